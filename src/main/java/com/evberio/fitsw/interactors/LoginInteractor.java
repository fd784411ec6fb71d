/*
 * Sends the app's sign-in, sign-up, password-reset, token-refresh, push-token and Facebook account
 * requests to the backend, and reports each outcome to a listener. Each request is built with
 * NetworkService.Factory.create and a service name ("account", "user" or "fb_user"). Each one
 * subscribes on the application's default scheduler and observes on the Android main thread, so
 * the listener callbacks run on the UI thread. A response whose success field is "1" goes to a
 * success callback, and other values usually go to a failure callback with the server's message.
 * Transport errors become a localized generic message. No fields are kept, so each call stands
 * alone and can be made in any order.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.BuildConfig;
import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IFCWTokenFinishListener;
import com.evberio.fitsw.listeners.ILoginFinishListener;
import com.evberio.fitsw.listeners.IUserAccessTokenListener;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.UserAccessToken;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.TimeZone;

public class LoginInteractor implements ILoginInteractor {
    private static final String TAG = "LoginInteractor";

    /**
     * A type of exactly "login" (case-sensitive) posts email and password to the account service.
     * Any other value, including "signup" or "Login", takes the sign-up branch through the user
     * service instead. Both branches send the flavour suffix and the device's time zone id, such
     * as "Europe/Paris". A null type throws before any request is made.
     */
    @Override
    public void callWebserviceToAuthenticateUserLogin(ILoginFinishListener loginPresenter, User user,  final Context context, String type) {
        String applicationIdSuffix;

        // Derives the flavour name from the package, e.g. "com.evberio.fitsw.cscoaching" becomes
        // "cscoaching"; if APPLICATION_ID lacks that prefix the full id is sent unchanged.
        applicationIdSuffix = BuildConfig.APPLICATION_ID.replace("com.evberio.fitsw.", "");
        // The cscoaching flavour is reported to the server as sampleClientCoaching, and every
        // other suffix is sent exactly as derived.
        if (applicationIdSuffix.equals("cscoaching")) applicationIdSuffix = "sampleClientCoaching";
        if (type.equals("login")) {
            Log.i(TAG, "applicationIdSuffix : app version : - " + applicationIdSuffix);
            // FitswApplication supplies the background scheduler used by subscribeOn below.
            final FitswApplication application = FitswApplication.get(context);
            // The network work runs on application.getDefaultSchedule(), and observeOn moves the
            // result to the main thread, so the presenter may update views directly. The string
            // literals are fixed values the userLogin endpoint takes in this order, and swapping
            // them changes the request.
            NetworkService.Factory.create("account").userLogin(user.getDataNoArray().getEmail(), user.getDataNoArray().getPassword(), applicationIdSuffix, "1", "android", "1",TimeZone.getDefault().getID()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
                @Override
                public void onNext(User user) {
                    // Success is a string, so only the exact value "1" counts. "0", "", "01" and
                    // anything else pass the server's message to onInvalidLoginDetails.
                    if (user.getSuccess().equals("1")) {
                        loginPresenter.onValidLoginDetails(user);
                    } else loginPresenter.onInvalidLoginDetails(user.getMessage());
                }

                @Override
                public void onError(Throwable e) {
                    // The exception is recorded in Crashlytics first. The presenter then gets only
                    // the localized something_went_wrong text, never the exception's own message.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    loginPresenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    Log.e("Throwable", "Throwable" + e);
                }

                @Override
                public void onComplete() {
                    Log.v(TAG, "OnComplete");
                }
            });
        } else {
            final FitswApplication application = FitswApplication.get(context);
            // Sign-up sends a form map rather than positional arguments. loginType is "0" here,
            // while the Google method builds its map with "1".
            HashMap<String, String> params = new HashMap<>();
            params.put("email", user.getDataNoArray().getEmail());
            params.put("password", user.getDataNoArray().getPassword());
            params.put("loginType", "0");

            params.put("mobile", "1");
            params.put("platform", "android");
            params.put("customAppVersion", applicationIdSuffix);

            NetworkService.Factory.create("user").userSignUp(params,TimeZone.getDefault().getID()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
                @Override
                public void onNext(User user) {
                    if (user.getSuccess().equals("1")) {
                        // A new account reports through onValidLoginDetailsSignup rather than
                        // onValidLoginDetails, so the presenter can treat a fresh account apart
                        // from a returning user. Failures still share onInvalidLoginDetails.
                        loginPresenter.onValidLoginDetailsSignup(user);
                    } else {
                        loginPresenter.onInvalidLoginDetails(user.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    loginPresenter.onError(context.getResources().getString(R.string.something_went_wrong));
                    Log.e(TAG, "Login Throwable" + e);
                }

                @Override
                public void onComplete() {
                    Log.v(TAG, "OnComplete");
                }
            });
        }
    }

    /**
     * Sends the Facebook access token to the fb_user service with the fixed action
     * "facebookSignin". The response has three outcomes: "1" calls onValidLoginFb, "2" calls
     * onChoseLoginFb with the same user, and any other value sends the server message to
     * onInvalidLoginDetails.
     */
    @Override
    public void callWebserviceToAuthenticateUserFacebook(ILoginFinishListener loginPresenter, final String facebookAccessToken, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService.Factory.create("fb_user").userLoginFacebook("facebookSignin", TimeZone.getDefault().getID(), "1", facebookAccessToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
            @Override
            public void onNext(User user) {
                if (user != null) {
                    // The token used for the request is stored on the returned user's data, so
                    // whichever callback receives the user also carries the token.
                    if (user.getDataNoArray() != null) user.getDataNoArray().setFacebookToken(facebookAccessToken);
                }

                if(user.getSuccess().equals("1")){
                    loginPresenter.onValidLoginFb(user);
                }else if(user.getSuccess().equals("2")){
                    loginPresenter.onChoseLoginFb(user);
                } else {
                    loginPresenter.onInvalidLoginDetails(user.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                loginPresenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                Log.e(TAG, "Login Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "OnComplete");
            }
        });
    }

    @Override
    public void callWebserviceToAuthenticateUserGoogle(ILoginFinishListener loginPresenter, String email, String accessToken, Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("loginType", "1");
        params.put("access_token", accessToken);

        params.put("mobile", "1");
        params.put("platform", "android");
        String applicationIdSuffix = BuildConfig.APPLICATION_ID.replace("com.evberio.fitsw.", "");
        if (applicationIdSuffix.equals("cscoaching")) applicationIdSuffix = "sampleClientCoaching";
        params.put("customAppVersion", applicationIdSuffix);
    }

    @Override
    public void callWebserviceToForgot(ILoginFinishListener loginPresenter, String email, Context context, String type) {
        // The type argument is not read. The request sends only the email and fixed platform flags
        // to the account service.
        final FitswApplication application = FitswApplication.get(context);
        NetworkService.Factory.create("account").userForgot(email,"1","android").observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
            @Override
            public void onNext(User user) {
                if (user.getSuccess().equals("1")) {
                    // Both outcomes go through onInvalidLoginDetails, so the presenter shows a
                    // message either way. Success always shows the fixed text "Email Sent.", and
                    // failure shows the server's message.
                    loginPresenter.onInvalidLoginDetails("Email Sent.");
                } else {
                    loginPresenter.onInvalidLoginDetails(user.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                loginPresenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                Log.e(TAG, "Login Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "OnComplete");
            }
        });
    }

    /**
     * Exchanges the user's email and refresh token for a new UserAccessToken. Success hands the
     * whole token object to onValidNewAccessToken. A non-"1" reply reports the localized
     * no_new_token string instead of the server's text.
     */
    @Override
    public void callWebserviceToGetNewAccessToken(final IUserAccessTokenListener userAccessTokenListener, String email, String refreshToken, final Context context) {
        // The context is cast directly rather than going through FitswApplication.get. The caller
        // must therefore pass the FitswApplication instance itself, or the cast throws
        // ClassCastException.
        FitswApplication application = (FitswApplication) context;
        NetworkService.Factory.create("account").refreshAccessToken(email, refreshToken, "1","1").observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<UserAccessToken>() {
            @Override
            public void onNext(UserAccessToken userAccessToken) {

                Log.i(TAG, "callWebserviceToGetNewAccessToken");
                if (userAccessToken.getSuccess().equals("1")) {
                    Log.i(TAG, "callWebserviceToGetNewAccessToken,onNext token refreshing success");
                    userAccessTokenListener.onValidNewAccessToken(userAccessToken);
                }
                else {
                    userAccessTokenListener.onInvalidAccessToken(context.getResources().getString(R.string.no_new_token));
                    Log.e(TAG, "callWebserviceToGetNewAccessToken, onInvalidAccessToken");
                }
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                // Unlike the other methods here, the raw exception message is passed on.
                // Throwable.getMessage() can be null, so the listener may receive null.
                userAccessTokenListener.onError(e.getMessage());
                Log.e(TAG, "Login Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "callWebserviceToGetNewAccessToken OnComplete");
            }
        });
    }

    @Override
    public void callWebserviceToSendFirebaseToken(final  IFCWTokenFinishListener ftwTokenFinishListener, User user, String deviceToken, final Context context) {
        // When the user or its data is null, no request is made and no listener callback fires, so
        // the caller gets no result at all.
        if (user != null) {
            if (user.getDataNoArray() != null) {
                final FitswApplication application = FitswApplication.get(context);
                String applicationIdSuffix;

                applicationIdSuffix = BuildConfig.APPLICATION_ID.replace("com.evberio.fitsw.", "");
                if (applicationIdSuffix.equals("cscoaching"))
                    applicationIdSuffix = "sampleClientCoaching";

                NetworkService.Factory.create("account").enablePushNotification(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), deviceToken, "1", "android", applicationIdSuffix).observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        Log.i(TAG, "callWebserviceToSendFirebaseToken" + user.getSuccess());
                        if (user.getSuccess().equals("1")) {
                            ftwTokenFinishListener.onFcwTokenSent(user);
                        } else ftwTokenFinishListener.onInvalidFcwTokenSent(user.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors reach onFtwError with the generic string. This path
                        // only logs the error and does not record it in Crashlytics.
                        ftwTokenFinishListener.onFtwError(context.getResources().getString(R.string.something_went_wrong));
                        Log.e(TAG, "Login Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "callWebserviceToGetNewAccessToken OnComplete");
                    }
                });
            }
        }
    }

    @Override
    public void callWebserviceToRegisterNewUserFacebook(final ILoginFinishListener loginPresenter, final String token, final String facebookToken, final Context context, String action) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService.Factory.create("fb_user").userRegisterFb(action,token).observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
            @Override
            public void onNext(User user) {
                if (user.getSuccess().equals("1")) {
                    loginPresenter.onValidSignUpFb(facebookToken);
                } else loginPresenter.onInvalidLoginDetails(user.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                loginPresenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                Log.e(TAG, "Login Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "OnComplete");
            }
        });
    }

    @Override
    public void callWebserviceToLinkNewUserFacebook(final ILoginFinishListener loginPresenter, String email, String password, final String token, final Context context){
        final FitswApplication application = FitswApplication.get(context);
        String applicationIdSuffix = BuildConfig.APPLICATION_ID.replace("com.evberio.fitsw.", "");
        if (applicationIdSuffix.equals("cscoaching")) applicationIdSuffix = "sampleClientCoaching";
        NetworkService.Factory.create("account").userLoginLinkFacebookAccount(email, password, applicationIdSuffix, "1", "android", token , "1", TimeZone.getDefault().getID()).observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule()).subscribeWith(new DisposableObserver<User>() {
            @Override
            public void onNext(User user) {
                if (user.getSuccess().equals("1")) {
                    // A successful link reuses onValidLoginDetails, so the presenter continues
                    // exactly as after a normal email login.
                    loginPresenter.onValidLoginDetails(user);
                } else loginPresenter.onInvalidLoginDetails(user.getMessage());
            }

            @Override
            public void onError(Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                loginPresenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                Log.e("Throwable", "Throwable" + e);
            }

            @Override
            public void onComplete() {
                Log.v(TAG, "OnComplete");
            }
        });
    }
}
