/*
 * Contract for validators: isValid checks input, showError displays the failure.
 */
package com.evberio.fitsw.utils.formvalidators;

public abstract class BaseFormValidator {
	public abstract boolean isValid();

	public abstract void showError();
}
