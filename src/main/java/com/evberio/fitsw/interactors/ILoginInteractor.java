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
     * Registers a user through a token, along with the Facebook token and the server action.
     */
    void callWebserviceToRegisterNewUserFacebook(ILoginFinishListener iLoginFinishListener, String token, String facebookToken, Context context, String action);

    void callWebserviceToLinkNewUserFacebook(ILoginFinishListener iLoginFinishListener, String email, String password, String token, Context context);

    void callWebserviceToAuthenticateUserFacebook(ILoginFinishListener iLoginFinishListener, String facebookAccessToken, Context context);

    void callWebserviceToAuthenticateUserGoogle(ILoginFinishListener iLoginFinishListener, String email, String accessToken, Context context);

    /**
     * Gets a new access token from the email and refresh token; the result goes to
     * IUserAccessTokenListener, not the login listener.
     */
    void callWebserviceToGetNewAccessToken(IUserAccessTokenListener iUserAccessTokenListener, String email, String refreshToken, Context context);

    void callWebserviceToAuthenticateUserLogin(ILoginFinishListener iLoginFinishListener, User user, Context context, String type);

    void callWebserviceToForgot(ILoginFinishListener iLoginFinishListener, String email, Context context, String type);

    /**
     * Sends the device token for push messages.
     */
    void callWebserviceToSendFirebaseToken(IFCWTokenFinishListener iFcmTokenFinishListener, User user, String deviceToken, Context context);
}
