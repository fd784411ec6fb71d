/*
 * Validates two text fields together, such as a date and a time, through an IMultiValidator. The
 * constructor attaches this one watcher to both fields, so an edit in either re-runs the combined
 * check. On success the validator's removeError clears both fields; otherwise showError from
 * MultiFormValidator lets the validator mark them.
 */
package com.evberio.fitsw.utils.formvalidators;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.interfaces.IMultiValidator;

public class FutureDateTimeValidator extends MultiFormValidator<TextInputLayout, TextInputLayout> implements TextWatcher {


    /**
     * Overview : constructor to be initialized with the components that are validated together.
     *
     * @param firstForm
     * @param secondForm
     * @param validator
     */
    public FutureDateTimeValidator(TextInputLayout firstForm, TextInputLayout secondForm, IMultiValidator<TextInputLayout, TextInputLayout> validator) {
        super(firstForm, secondForm, validator);
        this.firstForm.getEditText().addTextChangedListener(this);
        this.secondForm.getEditText().addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields share this listener, so the pair is always checked as a whole, whichever
        // field changed.
        if (isValid()) {
            validator.removeError(firstForm, secondForm);
        } else {
            showError();
        }
    }
}
