/*
 * Signs in as a client and as a trainer and opens drawer items that show web pages. Purchase pages
 * post to the Backend's URL, and the posted URL and body are read from the PostingWebView shadow.
 * The schedule and blog pages are loaded by GET, so they are read from the last URL Robolectric's
 * WebView shadow recorded. Each page must carry the user's email and access token as shown.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.app.BlogFragment;
import com.evberio.fitsw.fragment.app.PaymentFragment;
import com.evberio.fitsw.fragment.app.ScheduleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import com.evberio.fitsw.AppDriver;

import backend.Account;
import backend.Backend;

/** Purchase, the trainer's schedule and the blog open their web pages at the stand-in's host, signed in with the user's email and token. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE, shadows = PostingWebView.class)
public class WebPagesTest {

    private Backend backend;
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientOpensPurchaseScheduleAndBlog() {
        Fragment purchase = Screens.openFromDrawer("amy@example.com", "pass12", PaymentFragment.class, "Purchase");
        PostingWebView page = Shadow.extract(webView(purchase));
        assertEquals(backend.url() + "www.trainer-portal.example/clientPayments/?specificPageToVisit=1", page.getPostedUrl());
        // The posted body encodes "@" as %40 and begins with "&".
        assertEquals("&email=amy%40example.com&access_token=" + amy.accessToken + "&mobile=1&platform=android", page.getPostedBody());

        HomeScreenActivity home = (HomeScreenActivity) purchase.requireActivity();
        Screens.tapDrawer(home, "Trainer");
        Screens.tapDrawer(home, "Trainer schedule");
        // The schedule page puts the email in the query string unencoded, unlike the posted body
        // above.
        assertEquals(backend.url() + "www.trainer-portal.example/scheduler/?email=amy@example.com&access_token=" + amy.accessToken
                + "&mobile=1&platform=android", shadowOf(webView(shown(home, ScheduleFragment.class))).getLastLoadedUrl());

        Screens.tapDrawer(home, "Blog");
        // The blog URL carries no email or token.
        assertEquals(backend.url() + "www.coachsite.example/blog", shadowOf(webView(shown(home, BlogFragment.class))).getLastLoadedUrl());
    }

    @Test
    public void trainerPurchaseOpensThePaymentsPage() {
        // The trainer's Purchase sits under "Tools", so the drawer path has two labels.
        Fragment purchase = Screens.openFromDrawer("coach@example.com", "coach123", PaymentFragment.class, "Tools", "Purchase");
        PostingWebView page = Shadow.extract(webView(purchase));
        assertEquals(backend.url() + "www.trainer-portal.example/payments/?specificPageToVisit=1", page.getPostedUrl());
        assertEquals("&email=coach%40example.com&access_token=" + coach.accessToken + "&mobile=1&platform=android", page.getPostedBody());
    }

    /**
     * All three web fragments use the same view id for their WebView.
     */
    private static WebView webView(Fragment f) {
        return f.getView().findViewById(R.id.help_fragment_Web_View);
    }

    /**
     * Polls fragment_content until it holds a fragment of the given type that has a view, then
     * returns it cast to that type.
     */
    private static <F extends Fragment> F shown(HomeScreenActivity home, Class<F> type) {
        return type.cast(AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return type.isInstance(f) && f.getView() != null ? f : null;
        }));
    }
}
