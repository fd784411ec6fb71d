/*
 * Validates a price text field together with a checkbox through an IMultiValidator. Typing in the
 * field or toggling the checkbox re-runs the combined check, then either clears both errors
 * through removeError or calls showError.
 */
package com.evberio.fitsw.utils.formvalidators;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.interfaces.IMultiValidator;

public class LiveClassPricingValidator extends MultiFormValidator<TextInputLayout, CheckBox> implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * Overview : constructor to be initialized with the components that are validated together.
     *
     * @param firstForm
     * @param secondForm
     * @param validator
     */
    public LiveClassPricingValidator(TextInputLayout firstForm, CheckBox secondForm, IMultiValidator<TextInputLayout, CheckBox> validator) {
        super(firstForm, secondForm, validator);
        firstForm.getEditText().addTextChangedListener(this);
        secondForm.setOnCheckedChangeListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isValid()) {
            validator.removeError(firstForm, secondForm);
        } else {
            showError();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box empties and disables the price field; unchecking re-enables it but
        // leaves it empty.
        if (isChecked) {
            // setText fires afterTextChanged synchronously, so the pair is checked once here and
            // again after setEnabled.
            firstForm.getEditText().setText("");
        }
        firstForm.setEnabled(!isChecked);
        // Runs after setEnabled, so the check sees the field's final state for this toggle.
        if (isValid()) {
            validator.removeError(firstForm, secondForm);
        } else {
            showError();
        }

    }
}
