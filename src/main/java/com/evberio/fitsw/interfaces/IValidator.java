/*
 * Single-method check that returns true when the given value passes.
 */
package com.evberio.fitsw.interfaces;

public interface IValidator<T> {
    boolean validated(T valueToBeValidated);
}
