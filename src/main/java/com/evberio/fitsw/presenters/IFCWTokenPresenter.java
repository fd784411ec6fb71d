/*
 * Declares one call sending a user's FCM token string.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IFCWTokenPresenter {


    void sendFCMToken(User user, String token);
}
