/*
 * Declares login and signup outcome callbacks. Most successes carry a User, while the Facebook
 * signup path passes only a token string.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.User;

public interface ILoginFinishListener {
    void onValidLoginDetailsSignup(User response);
    void onValidLoginDetails(User response);
    void onInvalidLoginDetails(String message);
    void onChoseLoginFb(User response);
    void onValidLoginFb(User response);
    void onValidLoginGoogle(User response);
    void onValidSignUpFb(String facebookToken);
    void onError(String message);
}
