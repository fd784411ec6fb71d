/*
 * Drives the trainer's notifications feed under Robolectric, against a backend seeded in setUp
 * with one trainer, one client, a workout event and two notifications. The first test reads the
 * feed, reacts to the event's notification with an emoji and opens its workout, checking both the
 * request sent and the activity started. The second stops the home screen, shuts the backend down
 * and resumes, so the feed's reload fails and the screen must show the generic error text. Each
 * test gets its own backend, which is started only after seeding and shut down in tearDown.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.notifications.NotificationsFeedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Messaging;

/** The trainer's notification feed (Inbox > Notifications): the items held, an emoji reaction, an item's event. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationsFeedTest {

    private Backend backend;
    /**
     * The event_added notification, which setUp extends after it is made so that its row can lead
     * to the workout.
     */
    private Map<String, Object> added;
    /**
     * The workout event: its event_id links the notification to it, and its client_id is what the
     * opened screen must receive.
     */
    private Map<String, Object> workout;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Account amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        workout = backend.addEvent(amy, "workout", "Leg day");
        added = Messaging.notification(backend, coach, amy, "event_added", "Amy added Leg day");
        // Type and id are put on the map before start(), so they are in place when the app first
        // reads the feed.
        added.put("event_type", "workout");
        added.put("event_id", workout.get("event_id"));
        Messaging.notification(backend, coach, amy, "progress_pic_added", "Amy added a progress picture");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerReadsReactsAndOpensAnEvent() {
        Fragment feed = Screens.openFromDrawer("coach@example.com", "coach123", NotificationsFeedFragment.class, "Inbox", "Notifications");
        View root = feed.requireView();
        // Screens.texts(root) is the failure message, so a miss reports what the feed did show.
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Amy added Leg day"));
        assertTrue(Screens.waitForText(root, "Amy added a progress picture"));
        assertTrue(Screens.shows(root, "New event created"));

        View row = AppDriver.text(root, "Amy added Leg day");
        while (row.findViewById(R.id.reactionsLL) == null) row = (View) row.getParent();
        AppDriver.touch(row.findViewById(R.id.reactionsLL));
        // The reactions area opens a dialog, and its flexBox holds the emoji choices.
        ViewGroup emojis = ShadowDialog.getLatestDialog().findViewById(R.id.flexBox);
        AppDriver.touch(emojis.getChildAt(1));
        // The call list is polled until it is non-empty, so the assertion below never reads an
        // empty list.
        AppDriver.waitFor(() -> !backend.calls("api/notifications/api.php", "reactToNotification").isEmpty());
        // Touching the second emoji (index 1) must send reaction_id "2".
        assertEquals("2", backend.calls("api/notifications/api.php", "reactToNotification").get(0).get("reaction_id"));
        // The row's reaction count then shows 1.
        assertTrue("the reaction count", Screens.waitForText(root, "1"));

        row = AppDriver.text(root, "Amy added Leg day");
        while (row.findViewById(R.id.tvViewEvent) == null) row = (View) row.getParent();
        AppDriver.touch(row.findViewById(R.id.tvViewEvent));
        // Robolectric only records an activity start, so the intent is read from the activity's
        // shadow.
        Intent opened = shadowOf(feed.requireActivity()).getNextStartedActivity();
        assertNotNull("the event did not open", opened);
        assertEquals(WorkoutDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The opened screen must get the workout's client_id as the clientId extra.
        assertEquals(workout.get("client_id"), opened.getStringExtra("clientId"));
    }

    @Test
    public void aFailedReloadAfterComingBackShows() throws IOException {
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("coach@example.com", "coach123");
        NotificationsFeedFragment feed = ProgressSteps.open(home.get(), NotificationsFeedFragment.class, "Inbox", "Notifications");
        assertTrue(Screens.waitForText(feed.requireView(), "Amy added Leg day"));
        // Another screen comes to the front; back on the feed, its reload finds no connection.
        home.pause().stop();
        backend.shutdown();
        home.start().resume();
        // The error text is searched for across the whole window rather than the feed's view.
        assertTrue(Screens.waitForText(home.get().getWindow().getDecorView(), home.get().getString(R.string.something_went_wrong)));
    }
}
