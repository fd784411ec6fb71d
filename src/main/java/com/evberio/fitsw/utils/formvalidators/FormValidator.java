/*
 * Validates one text field by passing its current text to an IValidator, then shows or clears the
 * field's error message. The three-argument constructor registers the object as a text listener,
 * so each edit reaches afterTextChanged, which calls isValid and either clears the error or calls
 * showError.
 */
package com.evberio.fitsw.utils.formvalidators;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.interfaces.IValidator;

/**
 * OVerview:Validator to be used for fields that have only one component
 * like text size..etc
 */
public class FormValidator extends BaseFormValidator implements TextWatcher {
    private IValidator<Editable> validator;
    private TextInputLayout form;
    private String errorMsg;


    /**
     * Sets no error message and registers no listener, so callers must run isValid and showError
     * themselves.
     */
    public FormValidator(TextInputLayout form, IValidator<Editable> validator) {
        this.form = form;
        this.validator = validator;
    }

    /**
     * The layout must already contain its EditText, since the listener is attached to it here.
     */
    public FormValidator(TextInputLayout form, String error, IValidator<Editable> validator) {
        this.form = form;
        this.validator = validator;
        this.errorMsg = error;
        this.form.getEditText().addTextChangedListener(this);
    }


    public TextInputLayout getForm() {
        return form;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    @Override
    public void afterTextChanged(Editable s) {
        if (isValid()) {
            // Passing null clears any error left by an earlier failed check.
            form.setError(null);
        } else {
            showError();
        }
    }


    @Override
    public boolean isValid() {
        // Reads the field's current text instead of the Editable from the text event, so it also
        // works when called directly.
        return validator.validated(form.getEditText().getText());
    }

    @Override
    public void showError() {
        form.setError(errorMsg);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


}
