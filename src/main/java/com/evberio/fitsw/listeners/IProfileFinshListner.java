package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ProfileData;

/**
 * Results of loading the user's profile.
 */
public interface IProfileFinshListner {
    /**
     * result is the loaded profile, delivered together with the reply's message.
     */
    void onValidProfileDetails(ProfileData result, String message);
    void onInvalidProfileDetails(String message);
    void onError(String message);
}
