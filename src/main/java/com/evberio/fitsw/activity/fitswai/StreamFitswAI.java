/*
 * Hosts a web page in a WebView that uses the camera and microphone, and loads it only once both
 * runtime permissions are held. onCreate, configuration changes and the permission result all take
 * the same branch: with CAMERA and RECORD_AUDIO granted it calls stream, otherwise
 * requestPermissions asks for one missing permission. stream builds and loads the WebView on its
 * first call, with the access token and email of the User passed in the intent. Later calls clear
 * the cache and history and reload the page. onStop clears the cache and history but keeps the
 * WebView.
 */
package com.evberio.fitsw.activity.fitswai;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.Constants;

public class StreamFitswAI extends AppCompatActivity {

    private static String TAG = "FitSW_AI";

    /**
     * Extras key under which callers must put a User; onCreate reads it with no null check, so a
     * launch without it throws.
     */
    public static String USER_ARG = "user_arg";

    /**
     * Null until the first stream call; stream and onStop both branch on that null.
     */
    private WebView streamingWebView;

    private User.UserData userData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fitsw_ai);
        userData = ((User) getIntent().getExtras().getParcelable(USER_ARG)).getDataNoArray();


        if (hasPermissionsGranted()) {
            stream();
        } else {
            requestPermissions();
        }
    }

    /**
     * Takes the same permission branch as onCreate; once the page is loaded, stream reloads the
     * existing WebView rather than building a new one.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (hasPermissionsGranted()) {
            stream();
        } else {
            requestPermissions();
        }

    }

    private void stream() {
        if (streamingWebView != null) {
            // Reload path: the URL from the first load is fetched again with cache and history
            // cleared.
            streamingWebView.clearCache(true);
            streamingWebView.clearHistory();
            streamingWebView.reload();
        } else {
            streamingWebView = (WebView) findViewById(R.id.web_view);
            streamingWebView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of passing
            // it to another app.
            streamingWebView.setWebViewClient(new WebViewClient());

            // Page requests for camera or microphone are decided here, apart from the app's own
            // runtime permissions checked in hasPermissionsGranted.
            streamingWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // Only the own site gets camera/microphone access
                    if(request.getOrigin().toString().equals("https://www.trainer-app.example/")) {
                        request.grant(request.getResources());
                    } else {
                        request.deny();
                    }
                }
            });

            String webViewUrl = String.format("https://www.trainer-app.example/coach-ai/?access_token=%s&email=%s&mobile=1&platform=android",
                    Uri.encode(userData.getAccessToken()),
                    Uri.encode(userData.getEmail()));

            streamingWebView.loadUrl(NetworkService.Factory.host(webViewUrl));
        }
    }

    private boolean hasPermissionsGranted() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Asks for at most one permission per call, camera first; when neither is denied nothing is
     * requested. After the camera is granted, onRequestPermissionsResult calls back here for the
     * microphone.
     */
    private void requestPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CODE_VIDEO_CAMERA_PERMISSION);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, Constants.REQUEST_CODE_RECORD_AUDIO_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Checks the live permission state rather than grantResults. If the user keeps denying,
        // the request is made again each time, unless the system will no longer show the prompt.
        if (hasPermissionsGranted()) {
            stream();
        } else if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]))) {
            // For example, the camera was just granted while the microphone is still missing, so
            // this call now asks for the microphone.
            requestPermissions();
        }
    }

    /**
     * The WebView is kept, so a later stream call takes the reload branch.
     */
    @Override
    protected void onStop() {
        super.onStop();

        if (streamingWebView != null) {
            streamingWebView.clearCache(true);
            streamingWebView.clearHistory();
        }
    }

}
