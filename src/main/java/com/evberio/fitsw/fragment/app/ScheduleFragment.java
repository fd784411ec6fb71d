/*
 * Shows the user's scheduler web page in a WebView. The URL is built from the stored user's email
 * and access token. Two callbacks drive one progress bar: the chrome client feeds load progress
 * into it, and the page client shows it when a page starts and hides it when the page finishes.
 * The start_Progress field is shared between them, so a newly started page's bar begins at the
 * last progress value reported.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.databinding.ScheduleFragmentBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

public class ScheduleFragment extends Fragment {

    ScheduleFragmentBinding binding;
    Context context;
    /**
     * Last progress reported by the chrome client, reused by onPageStarted as the bar's starting
     * value.
     */
    private int start_Progress;
    User user;

    public static ScheduleFragment newInstance(User user) {
        Bundle args = new Bundle();

        args.putParcelable("user", user);

        ScheduleFragment fragment = new ScheduleFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        if (getArguments() != null) {
            user = getArguments().getParcelable("user");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ScheduleFragmentBinding.inflate(inflater, container, false);
        // The top layout is hidden so the web view fills the fragment.
        binding.topLayout.setVisibility(View.GONE);
        binding.helpFragmentWebView.getSettings().setJavaScriptEnabled(true);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        // The stored user replaces the argument user, and createWebView builds the URL from this
        // value.
        user = PrefManager.getInstance(context).getUser();
        createWebView();
        return binding.getRoot();
    }

    private void createWebView() {

        binding.helpFragmentWebView.setWebChromeClient(new MyWebViewClient());
        binding.helpFragmentWebView.setWebViewClient(new ChildBrowserClient());
        // Scale 1 combined with the wide viewport setting below opens the page zoomed out as far
        // as allowed; built-in zoom lets the user zoom in.
        binding.helpFragmentWebView.setInitialScale(1);

        WebSettings webSettings = binding.helpFragmentWebView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        // Third-party cookies must be enabled per WebView instance for embedded content that
        // relies on them.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.helpFragmentWebView, true);

        // Scheduler link for the logged-in user
        String h = "https://www.trainer-portal.example/scheduler/" + "?" +
                "email=" + Uri.encode(user.getDataNoArray().getEmail(), "@") +
                "&" + "access_token=" + user.getDataNoArray().getAccessToken() +
                "&" + "mobile=1" +
                "&" + "platform=android";

        binding.helpFragmentWebView.loadUrl(NetworkService.Factory.host(h));
    }

    private class ChildBrowserClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the bar and sets it to 100 so a late progress callback leaves it full rather
            // than partly filled.
            binding.progressBarWebView.setVisibility(View.GONE);
            binding.progressBarWebView.setProgress(100);
            // Runs a script on the loaded page that passes the page's HTML to
            // window.HtmlViewer.showHTML.
            binding.helpFragmentWebView.loadUrl("javascript:" +
                    "window.HtmlViewer.showHTML" +
                    "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            binding.progressBarWebView.setVisibility(View.VISIBLE);
            // Starts the bar from the last reported progress instead of 0.
            binding.progressBarWebView.setProgress(start_Progress);
            super.onPageStarted(view, url, favicon);
        }
    }

    private void setValue(int progress) {
        this.start_Progress = progress;
        // Stores the value for onPageStarted and updates the bar at once.
        binding.progressBarWebView.setProgress(progress);
    }

    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

}
