/*
 * Drives the client dashboard through Robolectric against a backend from AppDriver, seeded in
 * setUp with one trainer, one client and three events. The first test waits until the dashboard's
 * event list holds all three and checks where they sit on screen. It then opens the workout and
 * completes the task through its slide-out button, checking both the backend's recorded call and
 * the row's checkbox. Afterwards it closes the celebration dialog and moves on to compliance and
 * pictures. The second test seeds progress and health series, trims them while the home screen is
 * stopped, and expects the lists to follow on return. Every wait goes through AppDriver.waitFor,
 * and a null result is treated as a timeout.
 */
package com.evberio.fitsw.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.app.PictureFragment;
import com.evberio.fitsw.fragment.dashboard.DashboardFragment;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Received;

/**
 * A client sees today's three events one under another, opens one from its text, ticks one off with
 * its revealed button, picks the monthly compliance and opens the pictures row further down, each as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // Screens.PHONE (package-private in com.evberio.fitsw.screens)
public class ClientDashboardTest {

    private Backend backend;
    /**
     * Kept so the tests can read the backend's own copies of these events, such as their complete
     * flag.
     */
    private Map<String, Object> legDay;
    private Map<String, Object> water;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "amy12345", "Amy Client");
        legDay = backend.addEvent(amy, "workout", "Leg day");
        water = backend.addEvent(amy, "task", "Drink 2 litres");
        backend.addEvent(amy, "nutrition", "Oat breakfast");
        // The second test still adds series to the client account after this start and expects the
        // backend to serve them.
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientSeesTodaysEventsAndTicksOneOff() {
        LoginActivity login = AppDriver.logIn("amy@example.com", "amy12345");
        HomeScreenActivity home = AppDriver.next(login, HomeScreenActivity.class);

        // Returns the list only once the dashboard is in the content area and its adapter holds
        // all three seeded events; any earlier state gives null, so polling goes on.
        RecyclerView events = AppDriver.waitFor(() -> {
            boolean onDashboard = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof DashboardFragment;
            RecyclerView list = home.findViewById(R.id.eventRecycler);
            return onDashboard && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3 ? list : null;
        });
        assertNotNull("today's events did not show on the dashboard", events);
        AppDriver.waitForProgressGone(home);
        // A second of idle time lets pending layout settle before row positions are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The three rows show within the window, one under another.
        int windowHeight = home.getWindow().getDecorView().getHeight();
        // Bottom edge of the previous title: a title at y 300 with height 40 sets it to 340, so
        // the next title must start below 340.
        int above = 0;
        for (String title : new String[]{"Leg day", "Drink 2 litres", "Oat breakfast"}) {
            View text = AppDriver.text(events, title);
            assertNotNull("no row " + title, text);
            int[] at = new int[2];
            text.getLocationInWindow(at);
            assertTrue(title + " at y " + at[1] + " is not below the row before it (" + above + ")", at[1] > above);
            assertTrue(title + " at y " + at[1] + " is not within the window", at[1] + text.getHeight() <= windowHeight);
            above = at[1] + text.getHeight();
        }

        // A touch on the workout's text opens it.
        AppDriver.touch(events, "Leg day");
        // getNextStartedActivity gives null until an activity starts, which lets waitFor poll on
        // it.
        Intent opened = AppDriver.waitFor(() -> shadowOf(home).getNextStartedActivity());
        assertNotNull("the workout did not open", opened);
        assertEquals(WorkoutDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ClientOpenCompleteDashboard.OpenCompleteDetails details = opened.getParcelableExtra("event");
        // The parcelled event must carry the id the backend gave the seeded workout.
        assertEquals(legDay.get("event_id"), details.getWorkout_id());

        // The task's arrow reveals its buttons; Complete ticks it off.
        View waterRow = row(events, "Drink 2 litres");
        // The row is looked up again before the second touch because sliding its buttons open can
        // rebind the row's view.
        AppDriver.slideOpen(waterRow.findViewById(R.id.ivSlideButton));
        AppDriver.touch(row(events, "Drink 2 litres").findViewById(R.id.slide_complete));
        List<Received> updates = AppDriver.waitFor(() -> {
            // Only updateEvent calls to the events endpoint count; an empty list means the tap has
            // not reached the backend yet.
            List<Received> sent = backend.calls("api/events/api.php", "updateEvent");
            return sent.isEmpty() ? null : sent;
        });
        assertNotNull("the tick was not sent", updates);
        assertEquals(water.get("event_id"), updates.get(0).get("event_id"));
        // The backend records completion as 1 on its copy of the task.
        assertEquals(1, water.get("complete"));
        assertNotNull("the row was not ticked", AppDriver.waitFor(() ->
                ((CheckBox) row(events, "Drink 2 litres").findViewById(R.id.checkComplete)).isChecked()));
        // Only the ticked event changes; the workout keeps 0.
        assertEquals(0, legDay.get("complete"));
        assertTrue("no snackbar told of it", AppDriver.shows(home, "Complete Task"));

        // The high five that a first completion shows is closed with Back (its GIF, from a CDN, is not served here).
        DashboardFragment dashboard = (DashboardFragment) home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
        // The dialog is a child of the dashboard fragment, found by tag once it has been added.
        DialogFragment highFive = AppDriver.waitFor(() -> (DialogFragment) dashboard.getChildFragmentManager().findFragmentByTag("gif_dialog_fragment"));
        assertNotNull("no high five", highFive);
        // Back goes to the dialog itself, not the activity, so only the dialog handles it.
        highFive.requireDialog().onBackPressed();
        assertTrue("the high five stayed", AppDriver.waitFor(() -> highFive.getDialog() == null || !highFive.getDialog().isShowing()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the snackbar goes, as after a moment; it covers the window's foot

        // Further down: the monthly compliance, then the pictures row of the progress list.
        View root = dashboard.requireView();
        // Success is judged by the backend receiving a getMonthlyCompliance call, not by what is
        // drawn.
        AppDriver.touch(root, "Monthly");
        assertNotNull("the monthly compliance was not asked for",
                AppDriver.waitFor(() -> !backend.calls("api/fit-stats/api.php", "getMonthlyCompliance").isEmpty()));

        RecyclerView progress = root.findViewById(R.id.progressRecycler);
        assertNotNull("no pictures row", row(progress, "Pictures"));
        AppDriver.touch(progress, "Pictures");
        // Pictures replace the dashboard in the same content container, so the test waits for that
        // slot to hold a PictureFragment.
        Fragment pictures = AppDriver.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof PictureFragment
                ? home.getSupportFragmentManager().findFragmentById(R.id.fragment_content) : null);
        assertNotNull("the pictures row did not open the pictures", pictures);
    }

    @Test
    public void graphsShowWhatTheStandInHoldsAfterTheClientComesBack() {
        // Two progress and two health series are present before login, so the first load shows
        // both of each.
        amy.progress.add(Map.of("assessmentName", "Weight", "progressValue", List.of("62", "61"), "date", List.of("2026-12-01", "2026-12-02")));
        amy.progress.add(Map.of("assessmentName", "Waist", "progressValue", List.of("80", "79"), "date", List.of("2026-12-01", "2026-12-02")));
        // The weight of the second day has no reading.
        amy.health.add(Map.of("name", "weight", "healthData", new ArrayList<>(List.of(Map.of("date", "2026-12-01", "value", "61.5"), Map.of("date", "2026-12-02")))));
        amy.health.add(Map.of("name", "steps", "healthData", new ArrayList<>(List.of(Map.of("date", "2026-12-01", "value", "8000")))));
        LoginActivity login = AppDriver.logIn("amy@example.com", "amy12345");
        // Built through a controller from the intent the login started, so the test can later
        // drive the lifecycle by hand.
        ActivityController<HomeScreenActivity> controller = Robolectric.buildActivity(HomeScreenActivity.class,
                AppDriver.waitFor(() -> shadowOf(login).getNextStartedActivity())).setup();
        RecyclerView progress = AppDriver.waitFor(() -> controller.get().findViewById(R.id.progressRecycler));
        RecyclerView health = controller.get().findViewById(R.id.healthDataRecycler);
        assertNotNull("no waist graph", row(progress, "Waist"));
        assertNotNull("no weight health graph", row(health, "weight"));
        assertNotNull("no steps graph", row(health, "steps"));

        // Meanwhile the waist and the steps are gone; the client leaves the app and comes back.
        amy.progress.remove(1);
        amy.health.remove(1);
        // The lists can only follow if returning to the screen fetches again; with no reload, the
        // counts below keep their old values.
        controller.pause().stop().restart().resume();
        // Progress expects 2 items, the weight series and the pictures row, while health expects
        // only the weight series.
        assertNotNull("the graphs did not follow", AppDriver.waitFor(() -> progress.getAdapter().getItemCount() == 2 && health.getAdapter().getItemCount() == 1));
        assertNotNull("no weight graph", row(progress, "Weight"));
        assertNotNull("no pictures row", row(progress, "Pictures"));
        assertNotNull("no weight health graph", row(health, "weight"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Child counts check that the laid-out views, not only the adapters, dropped the removed
        // rows.
        assertEquals(2, progress.getChildCount());
        assertEquals(1, health.getChildCount());
    }

    /** The row of the list that shows this text (waits for it to be laid out). */
    private static View row(RecyclerView list, String text) {
        // Each poll idles the main looper by one frame and then scans only the attached children,
        // so a row scrolled out of view is not found.
        return AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (int i = 0; i < list.getChildCount(); i++) if (AppDriver.text(list.getChildAt(i), text) != null) return list.getChildAt(i);
            return null;
        });
    }
}
