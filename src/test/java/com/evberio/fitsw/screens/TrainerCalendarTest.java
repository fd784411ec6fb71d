/*
 * Seeds a trainer, two clients, and three events of different types for Amy. The trainer picks Amy
 * in the drawer's Calendar chooser, then uses the day list. The test deletes two events through
 * multi-select and adds a workout with the + button. After each step it compares the list with
 * Amy's events on the Backend.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.workout.AddEditWorkoutActivity;
import com.evberio.fitsw.fragment.app.ChooseClientFragment;
import com.evberio.fitsw.fragment.calendar.CalendarTabFragmentHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A trainer's drawer Calendar goes through the client chooser to the client's calendar, which shows a day's three
 * events one under another, deletes several events at once and adds one on a day; drawn on a phone and touched as a
 * finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class TrainerCalendarTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Waiting for "Bob" below means the chooser has loaded its client list before "Amy" is
        // tapped.
        backend.addClient(coach, "bob@example.com", "pass12", "Bob");
        backend.addEvent(amy, "workout", "Leg day");
        backend.addEvent(amy, "task", "Stretch");
        backend.addEvent(amy, "nutrition", "Lunch");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void deletesSeveralAndAddsOnADay() {
        Fragment chooser = Screens.openFromDrawer("coach@example.com", "coach123", ChooseClientFragment.class, "Calendar");
        HomeScreenActivity home = (HomeScreenActivity) chooser.requireActivity();
        assertTrue(Screens.texts(chooser.getView()), Screens.waitForText(chooser.getView(), "Bob"));
        AppDriver.tap(chooser.getView(), "Amy");
        Fragment calendar = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof CalendarTabFragmentHolder && f.getView() != null ? f : null;
        });
        View days = calendar.getView();
        assertTrue(Screens.texts(days), Screens.waitForText(days, "Lunch"));
        Rows.shownInOrder(days, "Leg day", "Stretch", "Lunch");

        // The first touch on this icon turns on the row checkboxes, and the second touch, after
        // two rows are checked, asks to delete them.
        AppDriver.touch(days.findViewById(R.id.ivDeleteMultiple));
        Screens.waitForText(days, "Lunch");
        AppDriver.touch(WorkoutData.near(days, "Leg day", R.id.checkDelete));
        AppDriver.touch(WorkoutData.near(days, "Stretch", R.id.checkDelete));
        AppDriver.touch(days.findViewById(R.id.ivDeleteMultiple));
        AppDriver.tap(WorkoutData.dialogShowing("Delete"), "Delete");
        AppDriver.waitFor(() -> amy.events.size() == 1);
        // Only "Lunch" is left, so it is event 0.
        assertEquals("Lunch", amy.events.get(0).get("note"));
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> Screens.shows(days, "Lunch") && !Screens.shows(days, "Leg day"))));

        // Add a workout on today's date.
        AppDriver.touch(days.findViewById(R.id.fab));
        // The + offers event types, and "Workout" opens the workout editor.
        WorkoutData.choose("Workout");
        AddEditWorkoutActivity editor = AppDriver.next(home, AddEditWorkoutActivity.class);
        // The event is created on the Backend as soon as the editor opens, before any name is
        // typed.
        AppDriver.waitFor(() -> amy.events.size() == 2);
        Map<String, Object> added = amy.events.get(1);
        assertEquals("workout", added.get("event_type"));
        // LocalDate.toString gives the ISO form, such as 2024-03-05, which is what the stored date
        // must equal.
        assertEquals(LocalDate.now().toString(), added.get("date"));
        EditText name = editor.findViewById(R.id.etEventName);
        name.requestFocus();
        name.setText("Run");
        editor.findViewById(R.id.etEventNote).requestFocus();
        // Moving focus to the note field sends the name, so the stored note becomes "Run".
        AppDriver.waitFor(() -> "Run".equals(added.get("note")));
        List<Object> notes = new ArrayList<>();
        for (Map<String, Object> e : amy.events) notes.add(e.get("note"));
        // Only the two events remain, in order: "Lunch" and "Run".
        assertEquals(List.of("Lunch", "Run"), notes);
    }
}
