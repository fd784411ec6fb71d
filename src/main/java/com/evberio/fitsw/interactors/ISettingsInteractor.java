/*
 * Declares the settings web calls: save one field and value per call, or delete the account with a
 * reason.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ISettingsListener;
import com.evberio.fitsw.model.User;

/**
 * Settings web calls: save one settings field and delete the account.
 */
public interface ISettingsInteractor {

    void callWebserviceToSendSettingsData(ISettingsListener iSettingsListener, User user, Context context, String field, String value, String trainerIDCode);

    void callWebserviceToDeleteAccount(ISettingsListener iSettingsListener, User user, Context context, String reason);
}
