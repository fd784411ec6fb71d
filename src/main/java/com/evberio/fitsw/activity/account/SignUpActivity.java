/*
 * Reuses the login layout as an email and password sign-up screen, hiding the forgot-password link
 * and relabelling the buttons. Input is validated locally, wrapped in a User and handed to
 * LoginPresenter with the "signup" mode, and the presenter answers through the ILoginActivityView
 * callbacks. The callbacks that deliver a ready User all end in goToHomeScreen, which stores the
 * user in PrefManager, sets token expiration through LoginHelper, and opens HomeScreenActivity
 * before finishing this screen. Facebook sign-in creates a CallbackManager on tap, and
 * onActivityResult forwards results to it. One progress dialog is created in onCreate, configured
 * on each show and dismissed in onDestroy.
 */
package com.evberio.fitsw.activity.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.databinding.ActivityLoginBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ILoginPresenter;
import com.evberio.fitsw.presenters.LoginPresenter;
import com.evberio.fitsw.utils.LoginHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil;
import com.evberio.fitsw.view.ILoginActivityView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

public class SignUpActivity extends BaseActivity implements ILoginActivityView, View.OnClickListener {

    private static final String TAG = "SignUpActivity";
    /**
     * Request code that onActivityResult compares against to recognise the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 11;
    /**
     * Stays null until the Facebook button is tapped; onActivityResult forwards results only while
     * it is non-null.
     */
    CallbackManager callbackManager;
    private Context context;
    private ILoginPresenter iLoginPresenter; //Loginpresenter object
    private SweetAlertDialog pDialog;
    private ActivityLoginBinding binding;
    private LoginHelper loginHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        // There is no password reset during sign-up, so the shared layout's link is hidden.
        binding.forgotPasswordLink.setVisibility(View.GONE);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        context = this;
        loginHelper = new LoginHelper(this);
        iLoginPresenter = new LoginPresenter(this, context);
        binding.etLogin.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding.etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done on the password keyboard runs the same path as tapping the sign-up
                // button; other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.btLogin.performClick();
                    return true;
                }
                return false;
            }
        });
        binding.btLogin.setOnClickListener(this);
        binding.logIn.setOnClickListener(this);
        binding.fbLogin.setOnClickListener(this);
        // Created without styling; showProgress sets the colour, title and cancelability each time
        // it is shown.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        setFontofViews();
    }

    private void setFontofViews() {
        Utils.FONTS(context, binding.etLogin);
        Utils.FONTS(context, binding.etPassword);
        Utils.FONTS(context, binding.logIn);
        Utils.FONTS(context, binding.btLogin);
        Utils.FONTS(context, binding.signUp);
        Utils.FONTS(context, binding.forgotPasswordLink);
        // Besides fonts, this turns the login layout into a sign-up screen: new button labels, the
        // divider and sign-up row hidden, and the "log in" link shown.
        binding.btLogin.setText(getResources().getString(R.string.sign_up_as_trainer));
        binding.dividerLl.setVisibility(View.GONE);
        binding.view.setVisibility(View.VISIBLE);
        binding.forgotSignupLl.setVisibility(View.GONE);
        binding.logIn.setVisibility(View.VISIBLE);
        binding.facebookBtnText.setText(R.string.facebook_signup);
    }

    @Override
    public void validLoginDetails(User user) {
        goToHomeScreen(user);
    }

    private void goToHomeScreen(User user) {
        //Save the user info
        PrefManager.getInstance(this).saveUser(user);
        loginHelper.setAccessAndRefreshTokenExpiration();
        goToHomeActivity(user);
    }

    private void goToHomeActivity(User user) {
        //Navigate to home activity
        Intent intent = new Intent(this, HomeScreenActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", user);
        intent.putExtras(bundle);
        startActivity(intent);
        // Finishing removes sign-up from the back stack, so Back from the home screen does not
        // return here.
        finish();
    }

    @Override
    public void validLoginDetailsSignup(User user) {
        Log.e("asd", "User Saved : ");
        // Logged as a sign-up with the method label "sign_up" before the user is stored and the
        // app navigates home.
        loginHelper.logSignUp("sign_up");
        PrefManager.getInstance(context).saveUser(user);
        goToHomeScreen(user);
    }


    @Override
    public void validSignupDetailsfb(String fbToken) {
        // A Facebook sign-up is logged first, then its token is sent to the presenter for backend
        // authentication.
        loginHelper.logSignUp("facebook");
        iLoginPresenter.authenticateFacebookUser(fbToken);
    }

    @Override
    public void validLoginDetailsfb(User user) {
        loginHelper.logSignIn("facebook");
        goToHomeScreen(user);
    }

    @Override
    public void validChoseLoginDetailsfb(User user) {
        // Registers the Facebook user using both the JWT and the Facebook token from the returned
        // user data.
        iLoginPresenter.registerFacebookUser(user.getDataNoArray().getJwtToken(), user.getDataNoArray().getFacebookToken());

    }

    @Override
    public void validLoginDetailsGoogle(User user) {
        // "1" marks a newly created account and is logged as a sign-up, "0" as a sign-in; any
        // other value logs nothing but still navigates home.
        if (user.getNewSignUp().equals("1")) {
            loginHelper.logSignUp("google");
        } else if (user.getNewSignUp().equals("0")) {
            loginHelper.logSignIn("google");
        }

        goToHomeScreen(user);
    }

    @Override
    public void inValidLoginDetails(String s) {
        Utils.showSnackbar(this, s + "");
    }

    @Override
    public void showProgress() {
        pDialog.getProgressHelper().setBarColor(androidx.core.content.ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // A destroyed or finishing activity cannot safely dismiss dialogs; onDestroy dismisses any
        // dialog still showing instead.
        if (isDestroyed()) {
            return;
        }
        if (pDialog != null && pDialog.isShowing()) {
            if (!isFinishing()) {
                pDialog.dismiss();
            }

        }
    }

    @Override
    public void onError(String error) {
        Utils.showSnackbar(this, error + "");
    }

    @Override
    public void noInternetConnection(String error) {
        Utils.showSnackbar(this, error + "");
    }

    @Override
    public void successFulFacebookLoginAuthentication(String fcmToken) {
        iLoginPresenter.authenticateFacebookUser(fcmToken);
    }

    @Override
    public void errorOnFacebookLoginAuthentication(String s) {
        Utils.showSnackbar(this, s + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_login:
                appSign_Up();
                break;
            case R.id.fb_login:
                FbLogin();
                break;
            case R.id.log_in:
                // The "log in" link simply finishes, returning to the screen that opened sign-up.
                finish();
                break;
        }
    }

    private void FbLogin() {
        // Each tap creates a new CallbackManager that replaces the previous one, so
        // onActivityResult always forwards to the latest.
        callbackManager = CallbackManager.Factory.create();
        iLoginPresenter.facebookLogin(callbackManager);
    }

    private void googleLogin() {
        GoogleUtil.getInstance().startSignInActivity(SignUpActivity.this);
    }

    User user;
    User.UserData userData;

    private void appSign_Up() {
        // Nothing is sent when validation fails; the field errors set there explain why.
        if (isEmailAndPasswordValid()) {
            userData = new User.UserData();
            user = new User();
            userData.setEmail(binding.etLogin.getText().toString());
            userData.setPassword(binding.etPassword.getText().toString());
            user.setData(userData);
            Utils.HIDE_KEYBOARD(binding.etLogin, this);
            showProgress();
            // Passes "signup" as the mode, so the presenter's shared authenticate call registers
            // this user; success returns through validLoginDetailsSignup.
            iLoginPresenter.authenticateUserLogin(user, "signup");
        }
    }

    //Helper method
    private boolean isEmailAndPasswordValid() {
        String email = binding.etLogin.getText().toString();
        String password = binding.etPassword.getText().toString();
        boolean isEmailValid = false;
        boolean isPasswordValid = false;
        if (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            isEmailValid = true;
        }
        if (!isEmailValid) {
            binding.etLogin.setError("" + getResources().getString(R.string.invalid_email));
        }
        if (!TextUtils.isEmpty(password)) {
            isPasswordValid = true;
        }
        if (!isPasswordValid) {
            binding.etPassword.setError("" + getResources().getString(R.string.invalid_password));
        }
        return isEmailValid && isPasswordValid;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to Facebook only when a CallbackManager exists and the request is
        // not the Google sign-in; otherwise this branch does nothing.
        if (requestCode == RC_SIGN_IN || callbackManager == null) {
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach a listener
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when Google sign-in failed, and the failure is then
            // logged with its status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog's window is not left attached to a
        // destroyed activity.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onFcwTokenSent(User user) {

    }

    @Override
    public void onInvalidFcwTokenSent(String error) {

    }


    @Override
    public void onFtwError(String error) {

    }
}
