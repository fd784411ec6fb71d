/*
 * Receives settings outcomes: saved data, a rejection message, an account deletion message with
 * its action, or an error.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.SettingsData;

/**
 * Results of saving a settings field and of deleting the account.
 */
public interface ISettingsListener {
    void onValidDetails(SettingsData data);
    void onInvalidDetails(String message);
    void onAccountDelete(String message, String action);
    void onError(String message);
}
