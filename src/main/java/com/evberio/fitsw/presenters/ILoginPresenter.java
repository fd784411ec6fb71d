package com.evberio.fitsw.presenters;

import com.facebook.CallbackManager;
import com.evberio.fitsw.model.User;

/**
 * Login contract; email login and Facebook login paths take different inputs.
 */
public interface ILoginPresenter {
    void authenticateUserLogin(User user, String channelType);

    void forgotUserLogin(String email, String channelType);

    void facebookLogin(CallbackManager callbackManager);

    void authenticateFacebookUser(String facebookId);

    void registerFacebookUser(String facebookId, String email);

    /**
     * Linking needs the account password besides the Facebook id and email.
     */
    void linkFacebookUser(String facebookId, String email, String password);

    void googleLogin();
}
