/*
 * Tests the health data screens from both sides against a backend whose client account holds two
 * kinds of health records and a settings map. The first client test walks the dashboard's Google
 * sign-in, the wearable health graphs, the profile's Google card and the health data boxes. The
 * second turns off weight sharing, then purges everything from the Google settings screen. The
 * trainer test checks that a kind the client stopped sharing stays hidden. shown() is how steps
 * wait for the home screen's content fragment to be a given type with its view created; assertions
 * read the account's health list and settings map.
 */
package com.evberio.fitsw.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.GoogleOptionsActivity;
import com.evberio.fitsw.activity.account.GoogleSettingsActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.healthdata.ClientWearableHealthDataActivity;
import com.evberio.fitsw.activity.healthdata.HealthDataActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.fragment.app.ClientListFragment;
import com.evberio.fitsw.fragment.app.ClientWearableHealthFragment;
import com.evberio.fitsw.fragment.app.ProfileFragment;
import com.evberio.fitsw.fragment.app.WearableHealthFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** A client's health data, what the trainer may see of it, and the trainer's view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HealthDataTest {

    private Backend backend;
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Two kinds, steps and weight, which become the two graphs counted later and the shared
        // and hidden kinds in the trainer test.
        amy.health.add(record("steps", "8000", "9500"));
        amy.health.add(record("weight", "61.5", "61.2"));
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** A kind of health data on two days, as the stand-in holds it (the app's userHealth). */
    private static Map<String, Object> record(String kind, String first, String second) {
        // Wrapped in a mutable ArrayList and HashMap so the backend can clear or change them,
        // which the immutable List.of and Map.of values alone would not allow.
        List<Map<String, Object>> days = new ArrayList<>(List.of(Map.of("date", "2026-12-01", "value", first),
                Map.of("date", "2026-12-02", "value", second)));
        return new java.util.HashMap<>(Map.of("name", kind, "healthData", days));
    }

    private static Fragment shown(HomeScreenActivity home, Class<? extends Fragment> type) {
        // Returns the content fragment only once it is of the asked type and its view exists;
        // waitFor gives null if that never happens.
        return AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return type.isInstance(f) && f.getView() != null ? f : null;
        });
    }

    @Test
    public void aClientSeesTheirHealthDataAndGoogleSignInTakesTheStandInsAnswer() {
        HomeScreenActivity home = AppDriver.home("amy@example.com", "pass12");
        View google = AppDriver.waitFor(() -> {
            View b = home.findViewById(R.id.btnGoogleSignIn);
            return b != null && b.isShown() ? b : null;
        });
        assertNotNull("the dashboard offers no Google sign-in", google);
        ((ViewGroup) google).getChildAt(0).performClick();
        // The shadow records the sign-in intent instead of launching it, and the test answers it
        // below.
        Intent signIn = shadowOf(home).getNextStartedActivity();
        assertNotNull(signIn);
        // No Google account on this machine: the sign-in comes back cancelled.
        shadowOf(home).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in must surface as the "Unable to sign in" text.
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(home, "Unable to sign in")));

        AppDriver.tapDrawer(home, "Progress");
        // Wearable health is tapped after Progress, which the drawer reaches it through.
        AppDriver.tapDrawer(home, "Wearable health");
        assertNotNull(shown(home, ClientWearableHealthFragment.class));
        // The graphs the stand-in holds, the first of them on the screen.
        assertTrue("no steps graph", AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return AppDriver.text(shown(home, ClientWearableHealthFragment.class).getView(), "steps") != null;
        }));
        androidx.recyclerview.widget.RecyclerView graphs = shown(home, ClientWearableHealthFragment.class).getView().findViewById(R.id.recycler);
        // Two records were seeded, so there must be two graphs.
        assertEquals(2, graphs.getAdapter().getItemCount());

        // The profile's Google card, touched as a finger would, opens the Google options.
        if (!AppDriver.drawerNames(home).contains("Profile")) AppDriver.tapDrawer(home, "Progress");
        AppDriver.tapDrawer(home, "Profile");
        Fragment profile = shown(home, ProfileFragment.class);
        AppDriver.waitForProgressGone(home);
        // The drawer is shut so the touch reaches the card, not the drawer over it.
        AppDriver.shutDrawer(home);
        AppDriver.touch(profile.getView().findViewById(R.id.googleOptionsCard));
        Intent options = shadowOf(home).getNextStartedActivity();
        assertNotNull("the Google card opened nothing", options);
        assertEquals(GoogleOptionsActivity.class.getName(), options.getComponent().getClassName());

        // The health data screen (its entry needs a linked Google account): each box, touched, shows its chart.
        HealthDataActivity health = Robolectric.buildActivity(HealthDataActivity.class).setup().get();
        // boxes and charts are parallel: touching boxes[i] must reveal charts[i], which starts
        // hidden.
        int[] boxes = {R.id.heartRateCL, R.id.weightCL, R.id.bodyFatCL};
        int[] charts = {R.id.heartRateSummaryLayout, R.id.weightSummaryLayout, R.id.bodyFatSummaryLayout};
        for (int i = 0; i < boxes.length; i++) {
            assertFalse(health.findViewById(charts[i]).isShown());
            AppDriver.touch(health.findViewById(boxes[i]));
            assertTrue(health.findViewById(charts[i]).isShown());
        }
        AppDriver.touch(health.findViewById(R.id.weightCL));
        // A second touch on the weight box hides its chart again.
        assertFalse(health.findViewById(R.id.weightSummaryLayout).isShown());
    }

    @Test
    public void aClientLimitsWhatTheTrainerSeesThenDeletesAll() {
        AppDriver.home("amy@example.com", "pass12");
        GoogleSettingsActivity settings = Robolectric.buildActivity(GoogleSettingsActivity.class).setup().get();
        CompoundButton weight = settings.findViewById(R.id.switchWeight);
        // Waits until the weight switch shows its loaded, checked state before flipping it.
        assertTrue(AppDriver.waitFor(weight::isChecked));
        weight.performClick();
        // Turning the switch off sends data_weight "0" to the backend.
        assertEquals("0", AppDriver.waitFor(() -> amy.settings.get("data_weight")));

        settings.findViewById(R.id.btnPurgeFitData).performClick();
        // The settings' own purge dialog: the home behind it may still show its onboarding or progress dialog.
        String deleteAll = settings.getString(R.string.delete_all);
        // The purge dialog is found among the shown dialogs by its delete_all text, then that
        // button is tapped.
        AppDriver.tap(AppDriver.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> d.getWindow().getDecorView()).filter(w -> AppDriver.text(w, deleteAll) != null).findFirst().orElse(null)), deleteAll);
        // The purge empties the health list, sets data_all_data to "0" and unchecks the all-data
        // switch.
        assertTrue(AppDriver.waitFor(() -> amy.health.isEmpty()));
        assertEquals("0", AppDriver.waitFor(() -> amy.settings.get("data_all_data")));
        assertTrue(AppDriver.waitFor(() -> !((CompoundButton) settings.findViewById(R.id.switchAllFitData)).isChecked()));
    }

    @Test
    public void aTrainerSeesWhatTheClientShares() {
        // Set before the trainer logs in, so the trainer's first load already sees weight
        // unshared.
        amy.settings.put("data_weight", "0");
        HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");
        AppDriver.waitFor(() -> AppDriver.drawerNames(home).contains("Health data"));
        AppDriver.tapDrawer(home, "Health data");
        Fragment clients = shown(home, WearableHealthFragment.class);
        AppDriver.tap(clients.getView(), "Amy");
        ClientWearableHealthDataActivity data = AppDriver.next(home, ClientWearableHealthDataActivity.class);
        View root = data.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "steps") != null));
        // The shared steps show while the unshared weight does not.
        assertFalse(AppDriver.shows(data, "weight"));

        // The client's screen shows the shared steps too.
        AppDriver.tapDrawer(home, "Clients");
        AppDriver.tap(shown(home, ClientListFragment.class).getView(), "Amy");
        ClientDetailsActivity details = AppDriver.next(home, ClientDetailsActivity.class);
        // The step summary is visible and the no-data text gone only once the client's steps have
        // loaded.
        assertTrue(AppDriver.waitFor(() -> details.findViewById(R.id.stepSummaryLayout).getVisibility() == View.VISIBLE
                && details.findViewById(R.id.tvNoData).getVisibility() == View.GONE));

    }
}
