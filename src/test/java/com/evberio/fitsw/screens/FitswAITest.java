/*
 * Checks that the FitswAI screen, opened from the home drawer, loads its coach page only after
 * both camera and microphone permissions are granted. setUp builds a fresh backend with a trainer
 * and one linked client and starts it, and tearDown shuts it down, so each run gets its own
 * server. The test grants only the camera, confirms the WebView is still empty and the microphone
 * was requested, then grants the microphone and hands the permission result to the activity
 * itself.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.webkit.WebView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.fitswai.StreamFitswAI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Account;
import backend.Backend;

/** The FitswAI row opens the coach page once the camera and the microphone are both granted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class FitswAITest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // addClient takes the account returned by addTrainer, so the client is linked to that
        // trainer; the returned client account carries the accessToken that appears in the
        // expected URL.
        amy = backend.addClient(backend.addTrainer("coach@example.com", "coach123", "Casey Coach"), "amy+ai@example.com", "pass12", "Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void coachPageLoadsWhenCameraAndMicrophoneAreGranted() {
        HomeScreenActivity home = Screens.home("amy+ai@example.com", "pass12");
        // The camera is granted after login but before the drawer tap, so the screen starts with
        // camera granted and microphone missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.tapDrawer(home, "FitswAI");
        StreamFitswAI coach = AppDriver.next(home, StreamFitswAI.class);
        WebView page = coach.findViewById(R.id.web_view);
        // The camera alone is not enough: the app asks for the microphone and loads nothing yet.
        assertNull(shadowOf(page).getLastLoadedUrl());
        // Only the first requested permission is checked, so the camera is not requested again.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(coach).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not answer permission requests by itself, so the callback is called
        // directly; a grant result of 0 is PackageManager.PERMISSION_GRANTED.
        coach.onRequestPermissionsResult(1003, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        // The token and email are percent-encoded with Uri.encode, so the plus and at sign in the
        // email become %2B and %40; a URL built from the raw email would not match.
        assertEquals(backend.url() + "www.trainer-app.example/coach-ai/?access_token=" + Uri.encode(amy.accessToken)
                + "&email=" + Uri.encode("amy+ai@example.com") + "&mobile=1&platform=android", shadowOf(page).getLastLoadedUrl());
    }
}
