/*
 * Settings presenter contract: write one named field's value for a user, or delete the user's
 * account giving a reason.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import com.evberio.fitsw.model.User;

/**
 * Saves one settings field and deletes the account.
 */
public interface ISettingsDataPresenter {

    void sendSettingsDataField(User user, Context context, String field, String value, String trainerIDCode);

    void deleteAccount(User user, Context context, String reason);
}
