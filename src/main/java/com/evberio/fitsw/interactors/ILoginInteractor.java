package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IFCWTokenFinishListener;
import com.evberio.fitsw.listeners.ILoginFinishListener;
import com.evberio.fitsw.listeners.IUserAccessTokenListener;
import com.evberio.fitsw.model.User;

/**
 * Interface to call Login process
 */
public interface ILoginInteractor {

    /**
     * Registers a user through a Facebook token, along with the device token and an authentication
     * string.
     */
    void callWebserviceToRegisterNewUserFacebook(ILoginFinishListener iLoginFinishListener, String token, String deviceToken, Context context, String authentication);

    void callWebserviceToLinkNewUserFacebook(ILoginFinishListener iLoginFinishListener, String token, String deviceToken, String email, Context context);

    void callWebserviceToAuthenticateUserFacebook(ILoginFinishListener iLoginFinishListener, String tokenLogin, Context context);

    void callWebserviceToAuthenticateUserGoogle(ILoginFinishListener iLoginFinishListener, String token, String deviceToken, Context context);

    /**
     * Gets a new access token from the email and password; the result goes to
     * IUserAccessTokenListener, not the login listener.
     */
    void callWebserviceToGetNewAccessToken(IUserAccessTokenListener iUserAccessTokenListener, String emailId, String password, Context context);

    /**
     * The token parameter comes after the context here, while the Facebook and Google calls put it
     * first.
     */
    void callWebserviceToAuthenticateUserLogin(ILoginFinishListener iLoginFinishListener, User user, Context context, String token);

    void callWebserviceToForgot(ILoginFinishListener iLoginFinishListener, String username, Context context, String auth);

    /**
     * Sends the device token for push messages.
     */
    void callWebserviceToSendFirebaseToken(IFCWTokenFinishListener iFcmTokenFinishListener, User user, String deviceToken, Context context);
}
