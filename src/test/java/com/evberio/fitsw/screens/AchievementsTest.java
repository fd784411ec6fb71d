/*
 * Seeds a trainer and two clients before starting the backend. The client in amy gets two
 * achievements, one with share links and one without, and two levels; the second client gets one
 * Strength level, so the leaderboard has someone else to rank. One test signs the client in, waits
 * for the dashboard, opens an achievement's sharing dialog and presses each share button in turn.
 * The other signs the trainer in and swaps the achievements and levels fragments straight into the
 * content frame. tapAchievement serves both screens by accepting either recycler id.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.progress.LevelLeaderboardActivity;
import com.evberio.fitsw.fragment.achievements.AchievementsFragment;
import com.evberio.fitsw.fragment.app.LevelsFragment;
import com.evberio.fitsw.fragment.dashboard.DashboardFragment;
import com.evberio.fitsw.fragment.utility.AchievementSharingDialogFragment;
import com.evberio.fitsw.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.Account;
import backend.Backend;

/** Achievements to share from the client dashboard, touched as a finger would on a phone; the achievements and levels screens that nothing opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class AchievementsTest {

    private Backend backend;
    /**
     * Kept as a field because the second test builds its fragments from this account's id.
     */
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy");
        // This client exists only for the leaderboard, where the test expects its name and its
        // 7.0.
        Account ben = backend.addClient(coach, "ben@example.com", "ben12345", "Ben");
        // Per-network share images; the test later reads the facebook entry back from the dialog's
        // images.
        Map<String, Object> links = ProgressSteps.item("instagram", "http://localhost/badges/ten.png",
                "facebook", "http://localhost/badges/ten-fb.png", "twitter", "http://localhost/badges/ten-tw.png");
        amy.achievements.add(ProgressSteps.item("datetime", "2026-12-01 10:00:00", "title", "10 workouts",
                "body", "You completed 10 workouts", "icon", null, "iconOverlay", 10, "social_media_links", links));
        // All optional fields are null here, so the list must still show an entry without icon,
        // overlay or links.
        amy.achievements.add(ProgressSteps.item("datetime", "2026-12-05 09:00:00", "title", "First metric",
                "body", "You logged a measurement", "icon", null, "iconOverlay", null, "social_media_links", null));
        // The test later expects 5.0 on the levels screen, which neither level holds; it equals
        // the mean of these two values, (6 + 4) / 2.
        amy.list("levels").add(ProgressSteps.item("name", "Strength", "avg", "6.0", "level", "6", "hex_color", "3366cc", "value", 6));
        amy.list("levels").add(ProgressSteps.item("name", "Endurance", "avg", "4.0", "level", "4", "hex_color", "33cc66", "value", 4));
        ben.list("levels").add(ProgressSteps.item("name", "Strength", "avg", "7.0", "level", "7", "hex_color", "3366cc", "value", 7));
        // Started only after all lists are seeded, so every request sees the complete data.
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void dashboardAchievementOpensSharing() {
        HomeScreenActivity home = ProgressSteps.home("amy@example.com", "amy12345").get();
        // Yields null until the content fragment is a DashboardFragment and also has a view,
        // because tapAchievement searches that view.
        DashboardFragment dashboard = (DashboardFragment) AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof DashboardFragment && f.getView() != null ? f : null;
        });
        assertNotNull(dashboard);
        AchievementSharingDialogFragment share = tapAchievement(dashboard, "10 workouts");
        assertEquals("10 workouts", share.getText());
        assertEquals("http://localhost/badges/ten-fb.png", share.getImages().getFacebook());

        // Each share button hands the achievement's text to its app (More: to any app).
        View dialog = share.requireView();
        // Buttons and expected packages are paired by index; the last pair expects no package.
        int[] buttons = {R.id.btnFacebook, R.id.btnInstagram, R.id.btnTwitter, R.id.btnMore};
        String[] apps = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", null};
        for (int i = 0; i < buttons.length; i++) {
            AppDriver.touch(dialog.findViewById(buttons[i]));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own button started.
            Intent chooser = AppDriver.waitFor(() -> shadowOf(home).getNextStartedActivity());
            assertNotNull("share button " + i + " shared nothing", chooser);
            // The started intent is a chooser; the actual send intent is wrapped in its
            // EXTRA_INTENT.
            Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            assertEquals("10 workouts", sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void achievementsAndLevelsShowWhatIsHeld() {
        HomeScreenActivity home = ProgressSteps.home("coach@example.com", "coach123").get();
        // The client id is passed as a string, built by concatenation with an empty string.
        AchievementsFragment achievements = AchievementsFragment.newInstance(PrefManager.getInstance(home).getUser(), "" + amy.id);
        // commitNow runs the transaction synchronously, so the fragment's view exists when it is
        // read on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, achievements).commitNow();
        assertTrue(Screens.waitForText(achievements.getView(), "First metric"));
        // On this screen the list has the id recycler, so tapAchievement takes its fallback
        // branch.
        assertEquals("10 workouts", tapAchievement(achievements, "10 workouts").getText());

        LevelsFragment levels = LevelsFragment.newInstance("" + amy.id, "Amy");
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, levels).commitNow();
        View root = levels.getView();
        // Screens.texts serves as the failure message, listing what the screen actually showed.
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Strength"));
        assertTrue(Screens.shows(root, "Endurance"));
        assertTrue(Screens.texts(root), Screens.shows(root, "5.0"));
        root.findViewById(R.id.btnCommunityBoard).performClick();
        // The click on the community board starts the leaderboard activity; this step returns that
        // started activity so its list can be read.
        LevelLeaderboardActivity board = ProgressSteps.started(home, LevelLeaderboardActivity.class).get();
        View list = board.findViewById(R.id.recycler);
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Ben"));
        assertTrue(Screens.shows(list, "Amy"));
        assertTrue(Screens.shows(list, "7.0"));
    }

    /** Touches the achievement's title (the dashboard scrolls to it) and returns the sharing dialog it opens. */
    private static AchievementSharingDialogFragment tapAchievement(Fragment host, String title) {
        // The dashboard's list uses achievementsRecycler and the achievements screen uses
        // recycler; the first lookup runs twice rather than being stored.
        RecyclerView list = host.getView().findViewById(R.id.achievementsRecycler) != null
                ? host.getView().findViewById(R.id.achievementsRecycler) : host.getView().findViewById(R.id.recycler);
        assertTrue(Screens.texts(host.getView()), Screens.waitForText(list, title));
        AppDriver.touch(list, title);
        // The dialog must be added to the host's child fragment manager under the tag
        // share_dialog; the cast on a missing fragment is a cast of null, so the wait just keeps
        // polling.
        AchievementSharingDialogFragment share = AppDriver.waitFor(() ->
                (AchievementSharingDialogFragment) host.getChildFragmentManager().findFragmentByTag("share_dialog"));
        assertNotNull("no sharing dialog opened", share);
        return share;
    }
}
