/*
 * Declares login calls: email login with a type, password reset, and Facebook sign-in,
 * registration and linking.
 */
package com.evberio.fitsw.presenters;

import com.facebook.CallbackManager;
import com.evberio.fitsw.model.User;

public interface ILoginPresenter {
    void authenticateUserLogin(User user, String type);

    void forgotUserLogin(String email, String type);

    /**
     * Takes the Facebook SDK CallbackManager that the sign-in result is routed through.
     */
    void facebookLogin(CallbackManager callbackManager);

    void authenticateFacebookUser(String token);

    void registerFacebookUser(String token, String facebookToken);

    /**
     * Linking needs the account password besides the token and email.
     */
    void linkFacebookUser(String email, String password, String token);

    /**
     * Google sign-in takes no arguments.
     */
    void googleLogin();
}
