package com.evberio.fitsw.screens;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/** Robolectric's WebView with postUrl kept, as loadUrl is: the URL and the form body a page was posted. */
@Implements(WebView.class)
public class PostingWebView extends ShadowWebView {
    private String postedUrl, postedBody;

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        postedUrl = url;
        // Each post overwrites both fields, so only the last one is kept. The body is read as
        // UTF-8.
        postedBody = new String(postData, StandardCharsets.UTF_8);
    }

    public String getPostedUrl() {
        return postedUrl;
    }

    public String getPostedBody() {
        return postedBody;
    }
}
