/*
 * Runs the sign-in screen. On creation it reads a stored user from PrefManager, and if that user
 * has an email it skips the form and forwards to HomeScreenActivity; otherwise it waits for email
 * and password input. Login requests go to ILoginPresenter, which is built with this activity as
 * its view. The ILoginActivityView success callbacks store the user in userRemember and send the
 * FCM token, and each token-presenter callback then calls goToHomeScreenUser, whether or not the
 * send worked. goToHomeScreenUser saves the user, the app version code and a secret key, then
 * finishes this activity.
 */
package com.evberio.fitsw.activity.account;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.databinding.ActivityLoginBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.presenters.FcwTokenPresenter;
import com.evberio.fitsw.presenters.IFCWTokenPresenter;
import com.evberio.fitsw.presenters.ILoginPresenter;
import com.evberio.fitsw.presenters.LoginPresenter;
import com.evberio.fitsw.utils.AppUpdateChecker;
import com.evberio.fitsw.utils.CustomAlertDialog;
import com.evberio.fitsw.utils.LoginHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil;
import com.evberio.fitsw.view.ILoginActivityView;
import com.evberio.fitsw.viewmodel.MessagesViewModel;
import com.evberio.fitsw.viewmodel.validations.LoginViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseActivity implements ILoginActivityView, View.OnClickListener, AppUpdateChecker.OnUpdateNeededListener {

    private ActivityLoginBinding binding;
    /**
     * Built in onCreate with this activity as its view. The overridden ILoginActivityView methods
     * below are how login, Facebook and forgot-password results come back.
     */
    private ILoginPresenter iLoginPresenter;
    /**
     * Sends the FCM token after a successful login. Its onFcwTokenSent, onInvalidFcwTokenSent and
     * onFtwError callbacks are the points where this screen hands over to the home screen.
     */
    private IFCWTokenPresenter fcmTokenPresenter;
    private Context context;
    /**
     * One shared progress dialog, built once in progressDialog(). It must exist before
     * checkIfLogin() runs, because checkIfLogin may call showProgress.
     */
    private SweetAlertDialog pDialog;
    TextView error_messsage, message;
    EditText userInput;
    LinearLayout ll;
    /**
     * The user this screen is working with. checkIfLogin loads it from PrefManager, appLogin and
     * validLoginDetailsfb replace it, and getAndWriteSecretKey reads its email.
     */
    User user;
    /**
     * Stays null until a Facebook login starts. onActivityResult only forwards results to it once
     * it exists.
     */
    CallbackManager callbackManager;
    FirebaseAnalytics mFirebaseAnalytics;
    private LoginHelper loginHelper;
    /**
     * The user returned by the most recent successful authentication. It must be set before the
     * FCM token is sent, because all three token callbacks navigate with this value.
     */
    User userRemember;
    private LoginViewModel viewModel;
    private MessagesViewModel messagesViewModel;
    private SweetAlertDialog updateDialog;
    User.UserData user_d;
    private static final String TAG = "LoginActivity";

    /**
     * Call order matters here. The presenters and pDialog are created before checkIfLogin(),
     * because that method may authenticate and show progress. If checkIfLogin finishes the
     * activity, the rest of the setup still runs on the finishing instance.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        Log.i(TAG, "onCreate");
        context = this;

        // Takes the saved-state bundle as an argument but does not read it. It only sets up the
        // view models, data binding and the focus-loss field checks.
        loginFormValidate(savedInstanceState);

        loginHelper = new LoginHelper(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Logs a LOGIN analytics event with method "1" each time the screen is created, before any
        // credentials are entered.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "1");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);

        // Both helpers only hide their buttons. The sign-up and Facebook click handlers stay
        // registered but cannot be reached from the visible layout.
        setSignUpAsTrainerButton();
        setFacebookLoginButton();

        iLoginPresenter = new LoginPresenter(this, context);

        fcmTokenPresenter = new FcwTokenPresenter(this, context, false);

        progressDialog();

        checkIfLogin();

        // A login is replayed from saved state only when "autoLogin" is true and an "oldUser"
        // parcel is present. "fbLogin" then picks a fresh Facebook login over a password login
        // with the old user.
        if (savedInstanceState != null) {

            Log.e("Not null", "Not null");

            boolean autoLogin = savedInstanceState.getBoolean("autoLogin", false);
            boolean tLogin = savedInstanceState.getBoolean("fbLogin", false);
            User oldUser = savedInstanceState.getParcelable("oldUser");

            if (autoLogin && oldUser != null) {
                if (tLogin) {
                    callbackManager = CallbackManager.Factory.create();
                    iLoginPresenter.facebookLogin(callbackManager);
                } else
                    iLoginPresenter.authenticateUserLogin(oldUser, "login");
            }

        }

        binding.btLogin.setOnClickListener(this);
        binding.fbLogin.setOnClickListener(this);
        binding.signUp.setOnClickListener(this);
        binding.forgotPasswordLink.setOnClickListener(this);


        binding.etLogin.requestFocus();

        // Pressing the keyboard's Done key on the password field acts like tapping the login
        // button, so it goes through onClick and the same validation in appLogin.
        binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.btLogin.performClick();
                    return true;
                }
                return false;
            }
        });

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        setFontofViews();

        //updating provider
        ProviderInstaller.installIfNeededAsync(this, providerInstallListener);

    }

    private void setSignUpAsTrainerButton() {
        binding.signUp.setVisibility(View.GONE);
    }

    private void setFacebookLoginButton() {
        binding.dividerLl.setVisibility(View.GONE);
        binding.fbLogin.setVisibility(View.GONE);
    }

    /**
     * Listener for the provider install started in onCreate. Neither outcome is acted on.
     */
    private ProviderInstaller.ProviderInstallListener providerInstallListener = new ProviderInstaller.ProviderInstallListener() {
        @Override
        public void onProviderInstalled() {

        }

        @Override
        public void onProviderInstallFailed(int errorCode, Intent intent) {

        }
    };


    /**
     * Runs the update check on every start, not only on first creation. If the checker decides an
     * update is needed, it calls back into onUpdateNeeded.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppUpdateChecker.with(this)
                .onUpdateNeeded(this)
                .check();
    }

    /**
     * Validation here is only a hint. The errors are shown when a field loses focus, but they
     * never block submission, which is decided by isEmailAndPasswordValid.
     */
    private void loginFormValidate(Bundle savedInstanceState) {

        messagesViewModel = ViewModelProviders.of(this).get(MessagesViewModel.class);
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        binding.setModel(viewModel);
        binding.setLifecycleOwner(this);

        binding.etLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The value comes from the LiveData bound to the layout. A null value, meaning the
                // field was never edited, skips the check. For example, "abc" fails the email
                // pattern and gets the error.
                String le = viewModel.getEditTextEmail().getValue();
                if (!hasFocus) {
                    if (le != null && !Patterns.EMAIL_ADDRESS.matcher(le).matches()) {
                        binding.etLogin.setError("Invalid email address");
                    }
                }
            }
        });

        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String lp = viewModel.getEditTextPassword().getValue();
                if (!hasFocus) {
                    // A five-character password such as "abcde" shows this error when focus leaves
                    // the field. The login button itself only requires the password to be
                    // non-empty.
                    if (lp != null && lp.length() < 6) {
                        binding.etPassword.setError("Password requires 6 characters or longer");
                    }
                }
            }
        });
    }

    /**
     * Fetches the secret key at most once. An already stored non-empty key returns immediately.
     * Otherwise the key is requested for the current user, decrypted with Utils.decryptSecret and
     * written back to PrefManager.
     */
    private void getAndWriteSecretKey() {
        PrefManager prefManager = PrefManager.getInstance(this);
        String secret = prefManager.getSecretKey();
        if(!secret.equals("")){
            return;
        }
        // Lazily gets the view model, in case this runs before loginFormValidate has set it.
        if(viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        }
        if (user != null && user.getDataNoArray() != null && user.getDataNoArray().getEmail() != null) {
            // The request runs on an io thread and its result is delivered on the main thread.
            // goToHomeScreenUser calls finish() right after starting it, so the write usually
            // happens after this screen has closed.
            viewModel.getSecretKey(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<String>>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onSuccess(ApiResponse<String> data) {
                    prefManager.writeKeyToSP(Utils.decryptSecret(data.getData()));
                }

                @Override
                public void onError(Throwable e) {
                    Utils.showSnackbar(context, getString(R.string.something_went_wrong));
                }
            });
        }else{
            // Without a user email there is nothing to request the key for, so only the generic
            // error snackbar is shown.
            Utils.showSnackbar(context, getString(R.string.something_went_wrong));
        }
    }

//***********************************************************************************************************************************************************************************
//******************************AUTO LOGIN AFTER APP ACCIDENTALLY OR DEFINITELY CLOSES**********************************************************************************************
//***********************************************************************************************************************************************************************************

    private void checkIfLogin() {
        Log.i(TAG, "checkIfLogin started");
        PrefManager prefManager = PrefManager.getInstance(this);
        user = prefManager.getUser();

        FitswApplication fs = FitswApplication.get(this);

        if (user != null && user.getDataNoArray() != null && (user.getDataNoArray().getEmail() != null && user.getDataNoArray().getEmail().length() > 0)) {

            Log.i(TAG, "checkIfLogin user exist");
            // If the application is refreshing tokens, this waits for the refreshed user instead
            // of navigating with a stale one. The progress dialog stays up until a later pass
            // reaches hideProgress.
            if (fs != null && fs.isRefreshingToken()) {
                ////If token is being refreshed
                showProgress();
                Log.i(TAG, "Refreshing access token");
                fs.getUserObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<User>() {
                    @Override
                    public void onNext(User user1) {
                        // Fills the form with the refreshed credentials, then runs the check
                        // again. The second pass reloads user from PrefManager, overwriting the
                        // assignment below.
                        binding.etLogin.setText(user1.getDataNoArray().getEmail());
                        binding.etPassword.setText(user1.getDataNoArray().getPassword());
                        LoginActivity.this.user = user1;
                        checkIfLogin();
                        Log.i(TAG, "checkIfLogin, on next,  user access token received");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
            } else {
                // Compares the installed version code with the one saved at the last home-screen
                // entry. For example, saved 41 and installed 42 means the app was updated, so the
                // stored credentials are authenticated again. Saved 42 and installed 42 skips that
                // step, and 0 means nothing was saved yet.
                PackageManager manager = context.getPackageManager();
                PackageInfo info = null;
                try {
                    info = manager.getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // If the package lookup failed, info is still null and requireNonNull throws here.
                int versionCode = Objects.requireNonNull(info).versionCode; //Note : versionCode is deprecated
                Integer savedVersionCode = prefManager.getSavedAppVersion();
                if (savedVersionCode == 0 || savedVersionCode < versionCode) {
                    if (user != null) {
                        iLoginPresenter.authenticateUserLogin(user, "login");
                    }
                }
                // Sets the "push_notification_data" flag in the package-named preferences before
                // leaving.
                SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
                sharedPreferences.edit().putBoolean("push_notification_data", true).apply();
                // Navigation happens even when re-authentication was started just above. That
                // request's callbacks can later call goToHomeScreenUser again.
                goToHomeScreenUser(user);
                hideProgress();
            }
        }
    }

    //***********************************************************************************************************************************************************************************
    //***********************PROGRESS DIALOG WHILE VALIDATION IS NOT COMPLETED YET*******************************************************************************************************
    //***********************************************************************************************************************************************************************************

    private void progressDialog() {
        // The dialog cannot be cancelled by the user, so it only goes away through hideProgress or
        // onDestroy.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    //***********************************************************************************************************************************************************************************
    //***************************************SETTING THE FONT OF THE WORDS TO BE LEGIBLE *********************************************************************************************
    //***********************************************************************************************************************************************************************************

    private void setFontofViews() {
        Utils.FONTS(context, binding.etLogin);
        Utils.FONTS(context, binding.etPassword);
        Utils.FONTS(context, binding.forgotPasswordLink);
    }

    /**
     * Success path for email/password login. Navigation is deferred until the FCM token presenter
     * reports back. The token is also registered through messagesViewModel under a fixed
     * package-style identifier.
     */
    @Override
    public void validLoginDetails(User user) {
        Log.i(TAG, "validLoginDetails, User refresh token received");
        Log.i(TAG, "validLoginDetails, User access token received");
        userRemember = user;
        loginHelper.setAccessAndRefreshTokenExpiration();
        loginHelper.setNewMessages(user);

        String ftwToken = PrefManager.getInstance(context).getUserFCMToken();
        Log.i(TAG, "validLoginDetails, ftwToken loaded");
        fcmTokenPresenter.sendFCMToken(user, ftwToken);
        messagesViewModel.sendFirebaseToken(userRemember, ftwToken, "com.evberio.fitsw.cscoaching");
    }

    /**
     * The single exit to the home screen. It saves the user, fetches the secret key, and records
     * the current version code that checkIfLogin compares against on the next launch.
     */
    private void goToHomeScreenUser(User user) {
        PrefManager prefManager = PrefManager.getInstance(this);
        prefManager.saveUser(user);
        getAndWriteSecretKey();

        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int versionCode = Objects.requireNonNull(info).versionCode; //Note : versionCode is deprecated
        prefManager.saveCurrentAppVersion(versionCode);
        Intent intent = new Intent(LoginActivity.this, HomeScreenActivity.class);
        Bundle bundle = new Bundle();
        // The user travels under "detail". Any extras this activity was started with are copied on
        // top afterward, so an incoming extra with the same key replaces it.
        bundle.putParcelable("detail", user);
        intent.putExtras(bundle);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        // REORDER_TO_FRONT brings an existing HomeScreenActivity forward instead of stacking a new
        // one. finish() then removes the login screen from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Same as validLoginDetails, except it does not call setNewMessages and it logs a sign-up
     * event instead of a sign-in.
     */
    @Override
    public void validLoginDetailsSignup(User user) {
        userRemember = user;

        loginHelper.setAccessAndRefreshTokenExpiration();

        String ftwToken = PrefManager.getInstance(context).getUserFCMToken();

        Log.i(TAG, "ftwToken loaded");

        fcmTokenPresenter.sendFCMToken(userRemember, ftwToken);
        messagesViewModel.sendFirebaseToken(userRemember, ftwToken, "com.evberio.fitsw.cscoaching");
        loginHelper.logSignUp("sign_up");
    }

    /**
     * After a Facebook sign-up, it logs the event and then authenticates with the same Facebook
     * token, so the new account goes through the normal Facebook login callbacks.
     */
    @Override
    public void validSignupDetailsfb(String fbToken) {
        //simulating the auto login to the app
        loginHelper.logSignUp("facebook");
        iLoginPresenter.authenticateFacebookUser(fbToken);
    }

    /**
     * Keeps the full response in userRemember for navigation. It also rebuilds user with only the
     * email, password and access token from it.
     */
    @Override
    public void validLoginDetailsfb(User user) {
        userRemember = user;
        user_d = new User.UserData();
        this.user = new User();

        user_d.setEmail(user.getDataNoArray().getEmail());
        user_d.setPassword(user.getDataNoArray().getPassword());
        user_d.setAccessToken(user.getDataNoArray().getAccessToken());

        this.user.setData(user_d);

        loginHelper.setAccessAndRefreshTokenExpiration();
        loginHelper.setNewMessages(userRemember);

        String ftwToken = PrefManager.getInstance(context).getUserFCMToken();

        Log.i(TAG, "ftwToken loaded");

        fcmTokenPresenter.sendFCMToken(userRemember, ftwToken);
        messagesViewModel.sendFirebaseToken(userRemember, ftwToken, "com.evberio.fitsw.cscoaching");
        loginHelper.logSignIn("facebook");
    }

    /**
     * Shown when the Facebook account has no matching app account. Choice 0 registers a new
     * account with the JWT and Facebook tokens, choice 1 asks for credentials to link to, and
     * choice 2 only closes the dialog.
     */
    @Override
    public void validChoseLoginDetailsfb(User user) {

        String[] items = {getString(R.string.facebook_login_account_not_exists_create_new), getString(R.string.facebook_login_account_not_exists_link_to_existing), getString(R.string.facebook_login_account_not_exists_cancel)};

        CustomAlertDialog.INSTANCE.showPollDialog(this, getString(R.string.facebook_login_account_not_exists_title), getString(R.string.facebook_login_account_not_exists_message), items, (dialog, item) -> {
            if (item == 0) { //CREATE NEW ACCOUNT
                iLoginPresenter.registerFacebookUser(user.getDataNoArray().getJwtToken(), user.getDataNoArray().getFacebookToken());
            } else if (item == 1) { //LINK TO EXISTING ACCOUNT
                inputCredentialsToLinkWithFbAccount(user);
            }
            dialog.cancel();
        });
    }

    /**
     * The dialog cannot be dismissed from outside and only closes through its own buttons. Empty
     * fields, checked after trimming, keep it open with a snackbar. Otherwise the credentials and
     * the user's JWT go to linkFacebookUser.
     */
    private void inputCredentialsToLinkWithFbAccount(User user) {
        View dialogView = LayoutInflater.from(this.context).inflate(R.layout.custom_dialog_login_credentials, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setCancelable(false);
        builder.setView(dialogView);
        EditText loginInput = dialogView.findViewById(R.id.et_login);
        EditText passwordInput = dialogView.findViewById(R.id.et_password);
        TextView btnLogin = dialogView.findViewById(R.id.bt_login);
        TextView btnCancel = dialogView.findViewById(R.id.bt_cancel);
        AlertDialog alertDialog = builder.create();
        btnLogin.setOnClickListener(v -> {
            String login = loginInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            if (login.isEmpty() || password.isEmpty()) {
                Utils.showSnackbar(this, getResources().getString(R.string.facebook_login_account_not_exists_credentials_empty));
            } else {
                iLoginPresenter.linkFacebookUser(login, password, user.getDataNoArray().getJwtToken());
                alertDialog.cancel();
            }
        });
        btnCancel.setOnClickListener(v -> alertDialog.cancel());
        alertDialog.show();
    }

    /**
     * Same flow as validLoginDetails for Google. newSignUp "1" logs a sign-up and "0" logs a
     * sign-in; any other value logs neither.
     */
    @Override
    public void validLoginDetailsGoogle(User user) {
        userRemember = user;

        loginHelper.setAccessAndRefreshTokenExpiration();
        loginHelper.setNewMessages(user);

        String ftwToken = PrefManager.getInstance(context).getUserFCMToken();

        Log.i(TAG, "fcmToken loaded");

        fcmTokenPresenter.sendFCMToken(userRemember, ftwToken);
        messagesViewModel.sendFirebaseToken(userRemember, ftwToken, "com.evberio.fitsw.cscoaching");
        if (user.getNewSignUp().equals("1")) {
            loginHelper.logSignUp("google");
        } else if (user.getNewSignUp().equals("0")) {
            loginHelper.logSignIn("google");
        }
    }

    @Override
    public void inValidLoginDetails(String message) {
        Utils.showSnackbar(this, message);
    }

    /**
     * Only shows the dialog when it is not already visible and the activity is neither destroyed
     * nor finishing. Showing a dialog on a dead window would throw.
     */
    @Override
    public void showProgress() {
        if (pDialog != null && !pDialog.isShowing() && !isDestroyed() && !isFinishing())
            pDialog.show();
    }

    @Override
    public void hideProgress() {
        if (pDialog != null && pDialog.isShowing() && !isFinishing())
            pDialog.dismiss();
    }

    /**
     * Besides the snackbar, it records a LOGIN analytics event with method "error". The
     * empty-string prefix turns a null message into the text "null".
     */
    @Override
    public void onError(String message) {
        Utils.showSnackbar(this, "" + message);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.METHOD, "error");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(this, message);
    }

    @Override
    public void successFulFacebookLoginAuthentication(String fbToken) {
        iLoginPresenter.authenticateFacebookUser(fbToken);
    }

    @Override
    public void errorOnFacebookLoginAuthentication(String baseError) {
        Utils.showSnackbar(this, "" + baseError);
    }

    /**
     * Marks the token as sent, then navigates. The two error callbacks below navigate too, so a
     * failed token upload never blocks login.
     */
    @Override
    public void onFcwTokenSent(User user) {
        Log.e(TAG, "Token sent fcw");
        PrefManager prefManager = PrefManager.getInstance(this);
        prefManager.setFcmTokenSent(true);
        goToHomeScreenUser(userRemember);
    }

    @Override
    public void onInvalidFcwTokenSent(String message) {
        Log.e(TAG, "Token not sent fcw error " + message);
        goToHomeScreenUser(userRemember);
    }

    @Override
    public void onFtwError(String message) {
        Log.e(TAG, "Token not sent error " + message);
        goToHomeScreenUser(userRemember);
    }

    /**
     * Dispatches on the view id. Each id has to match one of the four listeners registered in
     * onCreate.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                appLogin();
                break;
            case R.id.forgot_password_link:
                forgotUserPass();
                break;
            case R.id.fb_login:
                FbLogin();
                break;
            case R.id.sign_up:
                signUpUser();
                break;
        }
    }


    /**
     * Builds the forgot-password dialog. The positive button is given a no-op listener first, then
     * a real one after show(). The dialog's buttons only exist once it is shown, and replacing the
     * button's own listener keeps the dialog open when the email is invalid.
     */
    private void forgotUserPass() {
        AlertDialog.Builder builder;
        LayoutInflater l = LayoutInflater.from(LoginActivity.this);
        final View dialogView = l.inflate(R.layout.custom_dialog_forgot, null);
        builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setView(dialogView);
        userInput = (EditText) dialogView.findViewById(R.id.et_input);
        message = (TextView) dialogView.findViewById(R.id.title_mobicash);
        error_messsage = (TextView) dialogView.findViewById(R.id.error_mobicash);
        ll = (LinearLayout) dialogView.findViewById(R.id.ll_img);
        ll.setVisibility(View.GONE);
        // Tapping the input hides the error row again and makes the field focusable, undoing the
        // setFocusable(false) from a previous submit.
        userInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll.setVisibility(View.GONE);
                userInput.setFocusableInTouchMode(true);
            }
        });
        builder.setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alertDialog = builder.create();
        alertDialog.show();
        userInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        userInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The Done key reuses the positive button's listener, which is the replacement
                    // installed below.
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).callOnClick();
                    return true;
                }
                return false;
            }
        });

        Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String email = userInput.getText().toString().trim();
                // An empty or malformed email shows the ll error row and leaves the dialog open.
                // Only a matching email is sent to forgotUserLogin and closes the dialog.
                boolean emailOK = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
                if (emailOK == false) {
                    ll.setVisibility(View.VISIBLE);
                } else {
                    iLoginPresenter.forgotUserLogin(userInput.getText().toString(), "forgot");
                    alertDialog.dismiss();
                }
                userInput.setFocusable(false);
            }
        });
    }


    //***********************************************************************************************************************************************************************************
    //***********************LOGIN VIA REGISTRATION OF NEW USER **************************************************************************************************************************
    //***********************************************************************************************************************************************************************************

    private void signUpUser() {
        startActivity(new Intent(LoginActivity.this, SignUpActivity.class));
    }

    //***********************************************************************************************************************************************************************************
    //***********************LOGIN VIA FACEBOOK IS POSSIBLE*******************************************************************************************************
    //***********************************************************************************************************************************************************************************

    private void FbLogin() {
        callbackManager = CallbackManager.Factory.create();
        iLoginPresenter.facebookLogin(callbackManager);
    }

    /**
     * Starts Google sign-in. Its result comes back through onActivityResult with
     * GoogleUtil.RC_SIGN_IN.
     */
    private void googleLogin() {
        GoogleUtil.getInstance().startSignInActivity(this);
    }
    //***********************************************************************************************************************************************************************************
    //***********************LOGIN VIA APP (COACH/USER) *********************************************************************************************************************************
    //***********************************************************************************************************************************************************************************


    private void appLogin() {
        if (isEmailAndPasswordValid()) {
            user_d = new User.UserData();
            user = new User();
            user_d.setEmail(binding.etLogin.getText().toString());
            user_d.setPassword(binding.etPassword.getText().toString());
            user.setData(user_d);
            Utils.HIDE_KEYBOARD(binding.etLogin, this);
            iLoginPresenter.authenticateUserLogin(user, "login");
        }
    }


    private boolean isEmailAndPasswordValid() {
        String email = binding.etLogin.getText().toString().trim();
        String pswd = binding.etPassword.getText().toString().trim();

        // Both checks always run, so an invalid email and an empty password show their errors at
        // the same time rather than one after the other.
        boolean emailValid = !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
        if (!emailValid)
            binding.etLogin.setError("" + getResources().getString(R.string.invalid_email));

        boolean passwordValid = !TextUtils.isEmpty(pswd);
        if (!passwordValid)
            binding.etPassword.setError("" + getResources().getString(R.string.invalid_password));

        return emailValid && passwordValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GoogleUtil.RC_SIGN_IN is handled as the Google sign-in result. Every other code goes to
        // the Facebook callback manager, but only after a Facebook login has created one.
        if (requestCode != GoogleUtil.RC_SIGN_IN && callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == GoogleUtil.RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed, and only its status code is logged.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());

        }
    }

    /**
     * Rate-limits the update prompt using the date the user last chose "no thanks", stored as
     * yyyy-MM-dd. A fixed default date applies if they never declined. Today is formatted and
     * parsed back, so both dates fall at midnight and the gap is a whole number of days.
     */
    @Override
    public void onUpdateNeeded(final String updateUrl) {
        final SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String newUser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String dateUserDenied = prefs.getString("user_denied_update", "2019-08-01");
        Date currentDate = Calendar.getInstance().getTime();
        Date deniedDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            currentDate = simpleDateFormat.parse(newUser);
            deniedDate = simpleDateFormat.parse(dateUserDenied);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff = currentDate.getTime() - deniedDate.getTime();

        int days = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        // A decline eight days ago gives days = 8, which shows the dialog. Seven days gives 7,
        // which does not. Choosing update records nothing, so the prompt comes back on the next
        // check.
        if (days > 7) {
            if (!((Activity) context).isFinishing()) {
                updateDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
                updateDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
                updateDialog.setTitleText(getString(R.string.new_version_available));
                updateDialog.setContentText(getString(R.string.please_update_app));
                updateDialog.setConfirmText(getString(R.string.update));
                updateDialog.setCancelText(getString(R.string.no_thanks));
                updateDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        redirectStore(updateUrl);
                        updateDialog.dismiss();
                    }
                });
                updateDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Declining stores today's date, which suppresses the prompt until more
                        // than seven days have passed.
                        String newDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                        prefs.edit().putString("user_denied_update", newDate).apply();
                        updateDialog.dismiss();
                    }
                });
                updateDialog.show();
            }
        }
    }

    /**
     * Opens the store URL with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK starts the store in its own
     * task.
     */
    private void redirectStore(String updateUrl) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Dismisses the progress dialog before the window goes away, so the dialog does not outlive
     * this activity.
     */
    @Override
    protected void onDestroy() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }
}
