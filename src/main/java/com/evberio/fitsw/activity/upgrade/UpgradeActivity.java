/*
 * Shows an account-upgrade web page inside a WebView and watches the user's profile so it can tell
 * when the account has become a gym account. On creation it reads the stored user, logs a visit
 * event, asks the profile presenter for the current profile and POSTs the user's email and access
 * token to the upgrade page. Profile responses arrive in validDetailsList: the first usable one
 * records whether the account was already a gym account, and a later one showing a new gym flag
 * saves the user and opens the home screen. The profile is fetched again each time the activity
 * stops, so leaving the page triggers a fresh check.
 */
package com.evberio.fitsw.activity.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.databinding.ScheduleFragmentBinding;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.IProfilePresenter;
import com.evberio.fitsw.presenters.ProfilePrsenter;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IProfilefragmentView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UpgradeActivity extends BaseActivity implements IProfilefragmentView {


    User user;
    Context context;
    ScheduleFragmentBinding binding;
    /**
     * Last progress value reported by the chrome client; onPageStarted reuses it so a new page
     * load does not reset the bar to zero.
     */
    private int start_Progress;
    private Handler handler;
    private IProfilePresenter iprofilePresenter;
    /**
     * Tri-state gym flag: null until a profile response with a gym value arrives, then the
     * baseline that later responses are compared against.
     */
    private Boolean isGym;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        binding = ScheduleFragmentBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());
        binding.helpFragmentWebView.getSettings().setJavaScriptEnabled(true);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this.context);
        // The stored user must be present, because createWebView dereferences its data to build
        // the POST body.
        user = PrefManager.getInstance(this.context).getUser();
        iprofilePresenter = new ProfilePrsenter(this, context);
        handler = new Handler();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("method", "onCreate");
        mFirebaseAnalytics.logEvent("upgrade_visit", bundle);

        // This first fetch sets the isGym baseline in validDetailsList before any upgrade can be
        // detected.
        iprofilePresenter.ProfileofUser(user,"get");

        initToolbar(getResources().getString(R.string.upgrade), null);
        initBackButton();
        createWebView();
    }

    private void createWebView() {
        binding.helpFragmentWebView.setWebChromeClient(new MyWebViewClient());
        binding.helpFragmentWebView.setWebViewClient(new ChildBrowserClient());
        // Combined with setUseWideViewPort below, this opens the page at the smallest scale the
        // WebView allows, so its full width is visible.
        binding.helpFragmentWebView.setInitialScale(1);
        WebSettings settings = binding.helpFragmentWebView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.4; One Build/KTU84L.H4) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36 [FB_IAB/FB4A;FBAV/28.0.0.20.16;]");

        // Cookies set by other sites inside the page are stored for this WebView too.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.helpFragmentWebView, true);

        try {
            // Builds a form-encoded body such as
            // "&email=a%40b.com&access_token=...&mobile=1&platform=android"; only the email and
            // token need encoding, and "android" is encoded just to keep the pattern.
            StringBuilder postDataBuilder = new StringBuilder();
            postDataBuilder.append("&");
            postDataBuilder.append("email");
            postDataBuilder.append("=");
            postDataBuilder.append(URLEncoder.encode(user.getDataNoArray().getEmail(), "UTF-8"));
            postDataBuilder.append("&");
            postDataBuilder.append("access_token");
            postDataBuilder.append("=");
            postDataBuilder.append(URLEncoder.encode(user.getDataNoArray().getAccessToken(), "UTF-8"));
            postDataBuilder.append("&");
            postDataBuilder.append("mobile");
            postDataBuilder.append("=");
            postDataBuilder.append("1");
            postDataBuilder.append("&");
            postDataBuilder.append("platform");
            postDataBuilder.append("=");
            postDataBuilder.append(URLEncoder.encode("android", "UTF-8"));
            String postData = postDataBuilder.toString();
            // the post data carries the access token, so only the url is logged
            Log.d(Utils.TAG(context), "createWebView: url: " + "https://www.trainer-portal.example/accountMobile/?specificPageToVisit=1");
            // postUrl sends the bytes as the request body, so the credentials never appear in the
            // URL.
            binding.helpFragmentWebView.postUrl(NetworkService.Factory.host("https://www.trainer-portal.example/accountMobile/?specificPageToVisit=1"), postData.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If encoding fails, the page is never loaded and the WebView stays blank; the error
            // is only printed and reported.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Keeps start_Progress and the visible bar in step so both page callbacks read the same value.
     */
    private void setValue(int newProgress) {
        start_Progress = newProgress;
        binding.progressBarWebView.setProgress(newProgress);
    }

    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    private class ChildBrowserClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar once loading ends; it is set to 100 so a later onPageStarted begins
            // from a full value until new progress comes in.
            binding.progressBarWebView.setVisibility(View.GONE);
            binding.progressBarWebView.setProgress(100);
            Log.d(Utils.TAG(context), "onPageFinished url : " + url);
            // After every finished page, runs a script that passes the whole document's markup,
            // wrapped in an html tag, to showHTML on a page-side HtmlViewer object.
            binding.helpFragmentWebView.loadUrl(
                    "javascript:window.HtmlViewer.showHTML" +
                            "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');"
            );
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Shows the bar again for each navigation, including redirects inside the page.
            binding.progressBarWebView.setVisibility(View.VISIBLE);
            binding.progressBarWebView.setProgress(start_Progress);
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears every pending callback and message on the handler so none runs after the activity
        // is hidden.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Re-requests the profile whenever the screen stops; the answer goes through
        // validDetailsList, which may then switch the app to the gym home screen.
        iprofilePresenter.ProfileofUser(user,"get");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                iprofilePresenter.ProfileofUser(user,"get");
            }
        };
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void validDetailsList(ProfileData mProfileData, String jsonObject) {

        // The first response with a gym value only records the baseline: "1" gives true, anything
        // else gives false. A null profile or gym value leaves isGym null, so the next response is
        // treated as the baseline.
        if(isGym == null){
            if(mProfileData != null && mProfileData.getDataNoArray().getGym() != null) isGym = mProfileData.getDataNoArray().getGym().equals("1");
        }
        else{
            // Acts only on a change from false to "1", e.g. a baseline of "0" and then "1" after
            // an upgrade. Once isGym is true this branch never runs again.
            if(mProfileData != null && mProfileData.getDataNoArray().getGym() != null && !isGym && mProfileData.getDataNoArray().getGym().equals("1")){
                user.getDataNoArray().setGym("1");
                user.getDataNoArray().setTrainer("0");
                isGym = true;
                PrefManager.getInstance(this).saveUser(user);
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                Bundle bundle = new Bundle();
                bundle.putString("method", "gym");
                mFirebaseAnalytics.logEvent("upgrade_account", bundle);
                // Passes the updated user to the home screen under the "detail" key.
                Intent intent = new Intent(this, HomeScreenActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("detail",user);
                intent.putExtras(bundle1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void inValidDetails(String errorMsg) {

    }

    @Override
    public void onError(String error) {
        // Concatenating with "" turns a null message into the text "null" rather than failing.
        Utils.showSnackbar(context, "" + error);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    @Override
    public void onProfilePicUpdated(ProfileData mProfileData) {

    }

    @Override
    public void onFcwTokenSent(User user) {

    }

    @Override
    public void onInvalidFcwTokenSent(String errorMessage) {

    }

    @Override
    public void onFtwError(String error) {

    }

}
