package com.evberio.fitsw.utils.formvalidators;

import com.evberio.fitsw.interfaces.IMultiValidator;

/**
 * Overview:Validator to be used for fields that have multiple components
 * like dates or other forms have multiple flags as the checkbox
 */
public class MultiFormValidator<F, S> extends BaseFormValidator {
    protected F firstForm;
    protected S secondForm;

    protected IMultiValidator<F, S> validator;


    /**
     * Overview : constructor to be initialized with the components that are validated together.
     *
     * @param firstForm
     * @param secondForm
     * @param validator
     */
    public MultiFormValidator(F firstForm, S secondForm, IMultiValidator<F, S> validator) {
        // No listeners are attached here; subclasses register for changes on their own component
        // types.
        this.firstForm = firstForm;
        this.secondForm = secondForm;
        this.validator = validator;

    }

    @Override
    public boolean isValid() {

        return validator.validate(firstForm, secondForm);
    }

    @Override
    public void showError() {
        validator.showError(firstForm, secondForm);
    }


}
