/*
 * Declares trainer profile callbacks; country list and details both pass the data with an action
 * string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ProfileTrainerData;

public interface IProfileTrainerListener {
    void onValidCountryList(ProfileTrainerData data, String action);
    void onValidDetails(ProfileTrainerData data, String action);
    void onInvalidDetails(String message);
    void onError(String message);
}
