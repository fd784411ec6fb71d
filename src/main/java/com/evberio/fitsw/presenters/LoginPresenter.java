/*
 * Drives the login screen. Each request method first checks connectivity; if connected, it shows
 * progress and hands the work to a freshly created LoginInteractor, passing itself as the finish
 * listener. If not connected, it only sends the view the no_internet_connection string. The
 * interactor answers through the ILoginFinishListener methods, and each of these hides progress
 * before it forwards the result to the view. Facebook sign-in goes through the Facebook SDK
 * instead: facebookLogin starts the SDK login, and on success a Graph request hands the access
 * token string to the view.
 */
package com.evberio.fitsw.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ILoginInteractor;
import com.evberio.fitsw.interactors.LoginInteractor;
import com.evberio.fitsw.listeners.ILoginFinishListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ILoginActivityView;

import java.util.Arrays;

import org.json.JSONObject;

public class LoginPresenter implements ILoginPresenter, ILoginFinishListener {
    private ILoginActivityView iLoginActivityView;
    /**
     * Used for the connectivity checks, string resources and the interactors' context.
     * facebookLogin casts it to Activity, so it must be an Activity whenever that method is
     * called.
     */
    private Context context;


    public LoginPresenter(ILoginActivityView iLoginActivityView, Context context) {
        this.iLoginActivityView = iLoginActivityView;
        this.context = context;
    }

    //Interactors
    ILoginInteractor iLoginInteractor;


    @Override
    public void onError(String message) {
        // Progress is hidden before the message is shown, so the view is not left busy after a
        // failed call.
        iLoginActivityView.hideProgress();
        iLoginActivityView.onError(message);
    }

    @Override
    public void onValidLoginDetails(User user) {
        iLoginActivityView.hideProgress();
        iLoginActivityView.validLoginDetails(user);
    }

    /**
     * Covers a successful Facebook login that already maps to a User. onValidSignUpFb below
     * receives only a token string.
     */
    @Override
    public void onValidLoginFb(User user) {
        iLoginActivityView.hideProgress();
        iLoginActivityView.validLoginDetailsfb(user);
    }

    @Override
    public void onValidSignUpFb(String facebookToken) {
        iLoginActivityView.hideProgress();
        iLoginActivityView.validSignupDetailsfb(facebookToken);
    }

    @Override
    public void onChoseLoginFb(User user) {
        iLoginActivityView.hideProgress();
        iLoginActivityView.validChoseLoginDetailsfb(user);
    }

    @Override
    public void onValidLoginGoogle(User user) {
        iLoginActivityView.hideProgress();
    }

    @Override
    public void onValidLoginDetailsSignup(User user) {
        iLoginActivityView.hideProgress();
        iLoginActivityView.validLoginDetailsSignup(user);
    }

    @Override
    public void onInvalidLoginDetails(String message) {
        iLoginActivityView.hideProgress();
        iLoginActivityView.onError(message);
    }

    @Override
    public void authenticateUserLogin(User user, String type) {
        // With no connection, no progress is shown and no interactor is created; the view only
        // gets the message.
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iLoginActivityView.showProgress();
            iLoginInteractor = new LoginInteractor();
            iLoginInteractor.callWebserviceToAuthenticateUserLogin(this, user, context, type);
        } else {
            iLoginActivityView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void facebookLogin(CallbackManager callbackManager) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {

            // WEB_ONLY makes the SDK use its web login dialog. The logOut call drops the current
            // access token, so each login starts without the previous session.
            LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
            LoginManager.getInstance().logOut();
            // Requests only the public_profile and email read permissions. The cast throws unless
            // context is an Activity.
            LoginManager.getInstance()
                    .logInWithReadPermissions((Activity) context, Arrays.asList("public_profile", "email"));
            // The callback is registered on the shared LoginManager and fires once the activity
            // passes its result on to callbackManager. A cancelled login does nothing.
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            getUserNameAndEmailOfUser(loginResult);

                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onError(FacebookException e) {
                            Log.e(Utils.TAG, "error" + e);
                            // Whatever the exception's cause, the view receives the
                            // error_invalid_email string.
                            iLoginActivityView.errorOnFacebookLoginAuthentication("" + context.getResources().getString(R.string.error_invalid_email));
                            e.printStackTrace();
                        }
                    });
        } else {
            iLoginActivityView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void authenticateFacebookUser(String token) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iLoginActivityView.showProgress();
            iLoginInteractor = new LoginInteractor();
            iLoginInteractor.callWebserviceToAuthenticateUserFacebook(this, token, context);
        } else {
            iLoginActivityView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));
        }

    }

    /**
     * Issues an asynchronous Graph "me" request for id, name, email, gender and birthday. The
     * callback ignores the returned JSON and response and forwards only the access token string.
     */
    private void getUserNameAndEmailOfUser(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback()

        {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // Any exception thrown by the view callbacks is logged, and progress is hidden
                // again in the catch.
                try {
                    iLoginActivityView.hideProgress();
                    iLoginActivityView.successFulFacebookLoginAuthentication(loginResult.getAccessToken().getToken());

                } catch (Exception e) {
                    iLoginActivityView.hideProgress();
                    Log.e("LoginPresenter", "Login exception" + e);
                    e.printStackTrace();
                }

            }
        }

        );
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday");
        request.setParameters(parameters);
        request.executeAsync();

    }

    @Override
    public void googleLogin() {

    }

    @Override
    public void forgotUserLogin(String email, String type) {
        if (Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iLoginActivityView.showProgress();
            iLoginInteractor = new LoginInteractor();
            iLoginInteractor.callWebserviceToForgot(this, email, context, type);

        }
        else 
        {
            iLoginActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }
    }


    @Override
    public void registerFacebookUser(String token, String facebookToken) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iLoginActivityView.showProgress();
            iLoginInteractor = new LoginInteractor();
            // The action name createAccountFromJWT is fixed here; token and facebookToken are
            // forwarded in that order.
            iLoginInteractor.callWebserviceToRegisterNewUserFacebook(this, token, facebookToken, context, "createAccountFromJWT");

        } else {

            iLoginActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }

    }

    @Override
    public void linkFacebookUser(String email, String password, String token) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iLoginActivityView.showProgress();
            iLoginInteractor = new LoginInteractor();
            iLoginInteractor.callWebserviceToLinkNewUserFacebook(this, email, password, token, context);

        } else {

            iLoginActivityView.noInternetConnection(context.getResources().getString(R.string.no_internet_connection));
        }

    }
}
