package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ProfilePrsenter;

/**
 * Loads the user's profile; the result goes to the presenter.
 */
public interface IProfileInteractor {

    /**
     * Unlike the other interactors, the result goes straight to a ProfilePrsenter rather than a
     * listener interface.
     */
    void callWebserviceToProfileData(ProfilePrsenter profilePrsenter, User user, Context context, String action);
}
