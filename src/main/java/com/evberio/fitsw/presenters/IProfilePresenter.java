/*
 * Declares the one call that loads the user's profile for a given action.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Loads the user's profile.
 */
public interface IProfilePresenter {
    void ProfileofUser(User user, String action);
}
