package com.evberio.fitsw.interfaces;

/**
 * Validates a pair of inputs together, such as two related fields.
 */
public interface IMultiValidator<F,S> {//F for first item, S second item
    boolean validate(F f, S s);
    void showError(F f,S s);
    void removeError(F f,S s);
}
