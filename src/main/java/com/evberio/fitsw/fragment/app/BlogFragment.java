/*
 * Shows the blog page in a WebView with JavaScript, DOM storage, zoom and third-party cookies
 * enabled, at a URL built by NetworkService.Factory.host. A WebViewClient and a WebChromeClient
 * share the progress bar between them. The bar appears when a page starts, moves with each
 * progress callback and hides when the page finishes. The last reported progress is kept in
 * start_Progress, and a new load starts the bar from that value.
 */
package com.evberio.fitsw.fragment.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.ScheduleFragmentBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

public class BlogFragment extends Fragment {
    Context context;
    User user;
    private ScheduleFragmentBinding binding;
    /**
     * Starts at 0, so the first page load begins with an empty bar.
     */
    private int start_Progress;


    public BlogFragment() {
        // Required empty public constructor
    }

    public static BlogFragment newInstance(User user) {
        Bundle args = new Bundle();
        BlogFragment fragment = new BlogFragment();
        args.putParcelable("user", user);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = ScheduleFragmentBinding.inflate(inflater, container, false);  //initialize binding
        View view = binding.getRoot();
        view.findViewById(R.id.topLayout).setVisibility(View.GONE);

        binding.helpFragmentWebView.getSettings().setJavaScriptEnabled(true);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        user = PrefManager.getInstance(context).getUser();
        create_Web_View();
        return view;
    }

    private void create_Web_View() {
        binding.helpFragmentWebView.setWebChromeClient(new MyWebViewClient());
        ChildBrowserClient webViewClient = new ChildBrowserClient();
        binding.helpFragmentWebView.setWebViewClient(webViewClient);
        // An initial scale of 1 percent, together with the wide viewport set below, lets the page
        // open at its smallest zoom.
        binding.helpFragmentWebView.setInitialScale(1);
        WebSettings webSettings = binding.helpFragmentWebView.getSettings();
        webSettings.setAllowContentAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.helpFragmentWebView, true);
        // Loading starts only after both clients are attached, so the first start and progress
        // callbacks reach them.
        binding.helpFragmentWebView.loadUrl(NetworkService.Factory.host("https://www.coachsite.example/blog"));
    }

    private class ChildBrowserClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBarWebView.setVisibility(View.GONE);
            binding.progressBarWebView.setProgress(100);
            // Loads a javascript: URL that passes the document's root markup, wrapped back in html
            // tags, to window.HtmlViewer.showHTML.
            binding.helpFragmentWebView.loadUrl("javascript:window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Restarts the bar from the last recorded progress rather than from zero.
            binding.progressBarWebView.setVisibility(View.VISIBLE);
            binding.progressBarWebView.setProgress(start_Progress);
            super.onPageStarted(view, url, favicon);
        }
    }

    private class MyWebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            setValue(newProgress);
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Called by the chrome client for each progress step. It stores the value for the next
     * onPageStarted and moves the bar, for example to 45 when 45 is reported.
     */
    private void setValue(int progress) {
        this.start_Progress = progress;
        binding.progressBarWebView.setProgress(progress);

    }
}
