/*
 * Seeds a client flagged for the menu tutorial and a client of account type prospect. The first
 * test stores an older app version in preferences before the home screen starts, so start-up
 * treats the run as following an update. It then expects the menu tutorial dialog, an onboarding
 * dialog with a what's-new page and a link-Google page, no new-version dialog, and Done to close
 * the onboarding. The second test expects a prospect to see the welcome dialog. `shown` looks
 * through every dialog Robolectric recorded.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import backend.Account;
import backend.Backend;

/**
 * On start after an update a client gets the menu tutorial (the menu answer asks for it) and
 * the onboarding pages link-Google and what's-new; the update check finds no newer version in the
 * Remote Config stand-in; a prospect is welcomed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartPromptsTest {

    private Backend backend;
    private Account amy, pat;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Setting 1 makes the login answer ask for the menu tutorial that the first test waits
        // for.
        amy.showMenuTutorial = 1;
        pat = backend.addClient(coach, "pat@example.com", "pass34", "Pat");
        // Marks this client as a prospect, which the second test expects to be welcomed.
        pat.accountType = "prospect";
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientGetsTutorialAndOnboardingAfterAnUpdate() {
        // The app ran before as version 316.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.fitsw.app_preferences", Context.MODE_PRIVATE)
                .edit().putInt("last_app_version", 316).commit();
        HomeScreenActivity home = Screens.home("amy@example.com", "pass12");
        // Polls until a showing dialog carries the menu tutorial title; a null from `waitFor`
        // counts as failure.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> shown(home.getString(R.string.menu_tutorial_title)))));

        DialogFragment onboarding = AppDriver.waitFor(() -> {
            DialogFragment f = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("onboarding");
            // A non-null view means the onboarding pages have been created and can be searched.
            return f != null && f.getView() != null ? f : null;
        });
        View pages = onboarding.requireView();
        // The pages: what's new, then link-Google; a page shows only the buttons it was given (no Cancel on either).
        assertTrue(Screens.waitForText(pages, home.getString(R.string.whats_new)));
        assertTrue(Screens.shows(pages, "Bug fixes and improvements."));
        ((ViewPager2) pages.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertTrue(Screens.waitForText(pages, home.getString(R.string.link_google_title)));
        // The link-Google page was given no Cancel button, so no Cancel text may show.
        assertFalse(Screens.shows(pages, home.getString(R.string.cancel)));
        AppDriver.touch(pages, home.getString(R.string.ok));
        // Touching OK must start some activity, taken here as the Google sign-in.
        assertNotNull("OK did not start the Google sign-in", shadowOf(home).getNextStartedActivity());
        // No newer version is found, so the new-version dialog must not appear.
        assertFalse(shown(home.getString(R.string.new_version_available)));
        AppDriver.touch(pages.findViewById(R.id.btnDone));
        // A null dialog or one no longer showing both count as closed.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> onboarding.getDialog() == null || !onboarding.getDialog().isShowing())));
    }

    @Test
    public void prospectIsWelcomed() {
        HomeScreenActivity home = Screens.home("pat@example.com", "pass34");
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> shown(home.getString(R.string.welcome)))));
    }

    /** Whether a shown dialog has this text. */
    private static boolean shown(String text) {
        // `getShownDialogs` keeps dialogs that were shown earlier, so `isShowing` skips those
        // already closed. The method returns false when no open dialog has the text.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && Screens.shows(d.getWindow().getDecorView(), text)) return true;
        return false;
    }
}
