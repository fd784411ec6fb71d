/*
 * The first test opens the upgrade page from the trainer's Account menu and checks the sign-in
 * data it posts. It then turns the account into a gym and checks that stopping the page starts
 * HomeScreenActivity again with the gym flag saved. The second test has a client of an unpaid
 * trainer touch "add task", which shows a plan-limit dialog whose Upgrade button starts
 * UpgradeActivity. PostingWebView is installed as the WebView shadow so posted URLs and bodies can
 * be read.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.upgrade.UpgradeActivity;
import com.evberio.fitsw.fragment.task.TaskFragment;
import com.evberio.fitsw.fragment.task.TaskOpenCompleteFragment;
import com.evberio.fitsw.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Account;
import backend.Backend;

/** Account > Upgrade (and a plan limit's Upgrade button) open the account page; a purchase that makes the account a gym rebuilds home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE, shadows = PostingWebView.class)
public class UpgradeTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void upgradeToGymRebuildsHome() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        Screens.tapDrawer(home, "Account");
        Screens.tapDrawer(home, "Upgrade");
        // The intent home started is used to build UpgradeActivity by hand. setup takes it through
        // create, start and resume.
        ActivityController<UpgradeActivity> upgrade = Robolectric.buildActivity(UpgradeActivity.class, started(home)).setup();
        PostingWebView page = Shadow.extract(upgrade.get().findViewById(R.id.help_fragment_Web_View));
        assertEquals(backend.url() + "www.trainer-portal.example/accountMobile/?specificPageToVisit=1", page.getPostedUrl());
        // The body is form-encoded, so the "@" in the email appears as %40, and it begins with
        // "&".
        assertEquals("&email=coach%40example.com&access_token=" + coach.accessToken + "&mobile=1&platform=android", page.getPostedBody());
        // The first profile answer only records that the account is not a gym yet.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> ReflectionHelpers.getField(upgrade.get(), "isGym") != null)));

        // The Backend account is changed directly, as if the purchase had happened on the page.
        coach.role = coach.accountType = Account.GYM; // bought on the page
        // Stopping the page makes it check the profile again. The activity it then starts is read
        // from upgrade, not from home.
        upgrade.pause().stop();
        Intent rebuilt = started(upgrade.get());
        assertEquals(HomeScreenActivity.class.getName(), rebuilt.getComponent().getClassName());
        // The saved user now reports gym as "1".
        assertEquals("1", PrefManager.getInstance(home).getUser().getDataNoArray().getGym());
    }

    @Test
    public void planLimitDialogOffersUpgrade() {
        Fragment tasks = Screens.openFromDrawer("amy@example.com", "pass12", TaskFragment.class, "Tasks");
        View add = AppDriver.waitFor(() -> {
            for (Fragment f : tasks.getChildFragmentManager().getFragments())
                if (f instanceof TaskOpenCompleteFragment && f.isResumed()) return f.getView().findViewById(R.id.add_task);
            return null;
        });
        add.performClick();
        // Matching on the string resource finds the dialog's button by the same label the app
        // uses.
        String upgrade = tasks.getString(R.string.upgrade);
        View limit = AppDriver.waitFor(() -> {
            // The dialog list is searched for one still showing that carries the Upgrade label.
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && Screens.shows(d.getWindow().getDecorView(), upgrade)) return d.getWindow().getDecorView();
            return null;
        });
        assertTrue(Screens.shows(limit, "Your plan allows no more of these. Please upgrade."));
        AppDriver.tap(limit, upgrade);
        assertEquals(UpgradeActivity.class.getName(), started(tasks.requireActivity()).getComponent().getClassName());
        // The add touch is expected to have asked the Backend checkIfOkToAdd.php at least once.
        assertTrue(backend.calls("checkIfOkToAdd.php", null).size() > 0);
    }

    /**
     * getNextStartedActivity takes each intent off the activity's queue, so repeated calls give
     * successive launches. waitFor polls until one is there.
     */
    private static Intent started(android.app.Activity from) {
        Intent intent = AppDriver.waitFor(() -> shadowOf(from).getNextStartedActivity());
        assertNotNull(intent);
        return intent;
    }
}
