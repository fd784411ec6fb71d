/*
 * Shows the payments website inside a WebView: client users get the client payments page and other
 * users get the trainer payments page. It logs in by POSTing the user's email and access token as
 * a form body. A WebChromeClient feeds load progress into a progress bar, and a WebViewClient
 * shows that bar when a page starts loading and hides it when the page finishes.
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

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.ScheduleFragmentBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Extends the plain Fragment rather than BaseFragment, so no progress dialog or presenter
 * callbacks are involved.
 */
public class PaymentFragment extends Fragment {
    Context context;
    User user;
    private int start_Progress;
    private ScheduleFragmentBinding binding;

    public static PaymentFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        user = getArguments().getParcelable("user");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScheduleFragmentBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // Hides the top section of the shared schedule layout that this screen reuses.
        view.findViewById(R.id.topLayout).setVisibility(View.GONE);
        binding.helpFragmentWebView.getSettings().setJavaScriptEnabled(true);
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context);
        user = PrefManager.getInstance(context).getUser();
        createWebView();
        return view;
    }

    private void createWebView() {
        binding.helpFragmentWebView.setWebChromeClient(new MyWebViewClient());
        binding.helpFragmentWebView.setWebViewClient(new ChildBrowserClient());
        // A scale of 1, together with the wide viewport below, opens the page fully zoomed out to
        // the screen width.
        binding.helpFragmentWebView.setInitialScale(1);
        WebSettings settings = binding.helpFragmentWebView.getSettings();
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.4; One Build/KTU84L.H4) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36 [FB_IAB/FB4A;FBAV/28.0.0.20.16;]");
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(binding.helpFragmentWebView, true);
        String payment_url;
        // Whether the user is a client picks which payments page is requested.
        if (user.getDataNoArray().isUserAClient()) {
            payment_url = "https://www.trainer-portal.example/clientPayments/?specificPageToVisit=1";
        } else {
            payment_url = "https://www.trainer-portal.example/payments/?specificPageToVisit=1";
        }
        try {
            // Email and token are URL-encoded so characters such as "+", "@" or "&" cannot break
            // the form body. The encoded text is ASCII, so the default-charset getBytes() gives
            // the same bytes.
            String params = "&email=" + URLEncoder.encode(user.getDataNoArray().getEmail(), "UTF-8") +
                    "&access_token=" + URLEncoder.encode(user.getDataNoArray().getAccessToken(), "UTF-8") + "&mobile=1&platform=android";
            binding.helpFragmentWebView.postUrl(NetworkService.Factory.host(payment_url), params.getBytes());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the last reported progress so onPageStarted can show it on the next load.
     */
    private void setValue(int progress) {
        this.start_Progress = progress;
        binding.progressBarWebView.setProgress(progress);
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
            // Finishing a load hides the bar and fills it. The injected script then passes the
            // page's full HTML to window.HtmlViewer.showHTML.
            binding.progressBarWebView.setVisibility(View.GONE);
            binding.progressBarWebView.setProgress(100);
            binding.helpFragmentWebView.loadUrl("javascript:window.HtmlViewer.showHTML" + "('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Each new page load, including redirects, shows the bar again at the last known
            // progress.
            binding.progressBarWebView.setVisibility(View.VISIBLE);
            binding.progressBarWebView.setProgress(start_Progress);
            super.onPageStarted(view, url, favicon);
        }
    }
}
