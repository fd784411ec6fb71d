/*
 * Runs the exercise create and edit screens under Robolectric against the local backend, and
 * checks what the backend holds after each save. setUp seeds one trainer with Push Up. The test
 * fills AddExerciseActivity through its views and reads the new entry from the trainer's exercises
 * list. It then reopens the entry by search from a fresh library fragment and saves a rename and a
 * new link. choose plays a user's spinner pick.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.exercise_progress.AddExerciseActivity;
import com.evberio.fitsw.fragment.utility.ImageUploadFragment;
import com.evberio.fitsw.fragment.workout.WorkoutExerciseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A trainer adds a custom exercise (muscle group, level, equipment, demo link) from the library's
 * "+", after trying an empty name; a search finds it, and its page renames it and, once its demo is removed,
 * gives it a new link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ExerciseCreateTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        // Push Up takes index 0 of the list, so the exercise the test creates lands at index 1.
        coach.list("exercises").add(ExerciseLibraryTest.exercise(802, "Push Up", 1, "Chest", 1, "None", "", ""));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerCreatesAndRenamesAnExercise() {
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", WorkoutExerciseFragment.class, "Libraries", "Exercises");
        HomeScreenActivity home = (HomeScreenActivity) library.requireActivity();
        library.getView().findViewById(R.id.add_exercise).performClick();
        AddExerciseActivity add = AppDriver.next(home, AddExerciseActivity.class);
        AppDriver.waitForProgressGone(add);

        add.findViewById(R.id.exercise_tick).performClick();
        // Saving with an empty name must show the validation text and keep the form open.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> AppDriver.shows(add, "Please enter an exercise name"))));

        // The preview picture, touched, opens the picture upload.
        AppDriver.touch(add.findViewById(R.id.preview_image_exercise));
        assertTrue(AppDriver.waitFor(() -> add.getSupportFragmentManager().findFragmentById(R.id.addEditImageFragment) instanceof ImageUploadFragment));
        assertTrue(Screens.waitForText(add.getWindow().getDecorView(), add.getString(R.string.lay_add_image)));

        ((EditText) add.findViewById(R.id.et_exercise_name_add)).setText("Goblet Squat");
        choose(add.findViewById(R.id.et_group_add), 2); // Legs
        choose(add.findViewById(R.id.spinner_level), 1); // Intermediate
        // The equipment chooser, put over the form, takes the touches on its rows and its Done.
        AppDriver.touch(add.findViewById(R.id.tv_equipment_name));
        ListView equipment = AppDriver.waitFor(() -> add.findViewById(R.id.workout_detail));
        // Waits until all four equipment rows are there, so the touch lands on a filled list.
        AppDriver.waitFor(() -> equipment.getAdapter() != null && equipment.getAdapter().getCount() == 4);
        AppDriver.touch(equipment, "Dumbbell");
        // A list's row is clicked once its press has shown, as the finger lifts before the next touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Done sits in the chooser's parent view, not in the list itself.
        AppDriver.touch((View) equipment.getParent(), add.getString(R.string.done));
        assertEquals("Dumbbell", ((TextView) add.findViewById(R.id.tv_equipment_name)).getText().toString());
        add.findViewById(R.id.btnAddLink).performClick();
        EditText link = add.findViewById(R.id.et_demo_link_add);
        link.requestFocus();
        link.setText("youtu.be/goblet");
        add.findViewById(R.id.exercise_note).requestFocus();
        assertEquals("https://youtu.be/goblet", link.getText().toString());
        add.findViewById(R.id.exercise_tick).performClick();

        assertTrue("the new exercise stayed open", Boolean.TRUE.equals(AppDriver.waitFor(add::isFinishing)));
        Map<String, Object> held = coach.list("exercises").get(1);
        assertEquals("Goblet Squat", held.get("name"));
        assertEquals("Legs", held.get("muscleGroup"));
        assertEquals("Intermediate", held.get("exerciseLevel"));
        // Picking Dumbbell stores its id as the single string "3".
        assertEquals(List.of("3"), held.get("equipment_ids"));
        assertEquals("https://youtu.be/goblet", held.get("link"));

        // A search finds it; its page renames it.
        Screens.tapDrawer(home, "Exercises");
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            // The f != library check makes sure this is the fragment created by the drawer tap,
            // not the first one still registered.
            return f != library && f instanceof WorkoutExerciseFragment && f.getView() != null ? f : null;
        });
        RecyclerView list = again.getView().findViewById(R.id.list_exercise);
        Lists.row(list, "Push Up");
        ((EditText) again.getView().findViewById(R.id.search_exercise)).setText("goblet");
        Lists.row(list, "Goblet Squat");
        assertFalse(Lists.has(list, "Push Up"));
        Lists.row(list, "Goblet Squat").findViewById(R.id.exercise_detail_btn).performClick();
        AddExerciseActivity edit = AppDriver.next(home, AddExerciseActivity.class);
        AppDriver.waitForProgressGone(edit);
        EditText name = edit.findViewById(R.id.et_exercise_name_add);
        assertEquals("Goblet Squat", name.getText().toString());
        // The rename happens only after the group spinner has its adapter, that is, once the page
        // has filled its choices.
        AppDriver.waitFor(() -> ((Spinner) edit.findViewById(R.id.et_group_add)).getAdapter() != null);
        name.setText("Goblet Squat Hold");
        // The demo removed, then a new link typed: the new link is saved.
        AppDriver.touch(edit.findViewById(R.id.btnRemoveVideo));
        AppDriver.tap(AppDriver.dialog(), "Yes");
        edit.findViewById(R.id.btnAddLink).performClick();
        EditText newLink = edit.findViewById(R.id.et_demo_link_add);
        newLink.requestFocus();
        newLink.setText("youtu.be/goblet2");
        edit.findViewById(R.id.exercise_note).requestFocus();
        edit.findViewById(R.id.exercise_tick).performClick();

        assertTrue("the exercise page stayed open", Boolean.TRUE.equals(AppDriver.waitFor(edit::isFinishing)));
        // held is the same map read before the edit, so these checks pass only if the save updates
        // that entry in place rather than adding another one.
        assertEquals("Goblet Squat Hold", held.get("name"));
        assertEquals("https://youtu.be/goblet2", held.get("link"));
        assertEquals("Legs", held.get("muscleGroup"));
        assertEquals(List.of("3"), held.get("equipment_ids"));
    }

    /** Chooses a spinner's item as a user's pick would. */
    private static void choose(Spinner spinner, int position) {
        // Waits until the position exists, so setSelection cannot go past the adapter's items.
        AppDriver.waitFor(() -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > position);
        spinner.setSelection(position);
        // Calling the listener directly runs the screen's handler now, with a null view, rather
        // than waiting for a layout pass. The spinner must already have a listener set.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }
}
