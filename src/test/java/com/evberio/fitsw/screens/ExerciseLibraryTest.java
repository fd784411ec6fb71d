/*
 * Tests the exercise library screen under Robolectric against the local backend. The backend is
 * seeded with Back Squat, which has a demo link and a preview picture, and Push Up, which has
 * neither. The test works through search, the muscle filter, preview, demo, loading the pre-made
 * exercises and deleting from an exercise's page. After each step it checks both the rows shown
 * and the trainer's exercises list. exercise builds the map a library entry is stored as, and
 * ExerciseCreateTest uses it as well.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.exercise_progress.AddExerciseActivity;
import com.evberio.fitsw.fragment.workout.WorkoutExerciseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A trainer browses the exercise library: searches, filters by muscle group, previews, opens a
 * demo link, loads the pre-made exercises and deletes one exercise from its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class ExerciseLibraryTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
        // Back Squat carries both a link and a preview, so the demo and preview buttons have
        // something to act on.
        coach.list("exercises").add(exercise(801, "Back Squat", 3, "Legs", 2, "Barbell", "https://example.com/squat", backend.url() + "uploads/squat.png"));
        coach.list("exercises").add(exercise(802, "Push Up", 1, "Chest", 1, "None", "", ""));
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerBrowsesTheExerciseLibrary() {
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", WorkoutExerciseFragment.class, "Libraries", "Exercises");
        HomeScreenActivity home = (HomeScreenActivity) library.requireActivity();
        View screen = library.getView();
        RecyclerView list = screen.findViewById(R.id.list_exercise);
        Lists.row(list, "Back Squat");
        Lists.row(list, "Push Up");

        // Search, then the muscle-group filter.
        EditText search = screen.findViewById(R.id.search_exercise);
        search.setText("squat");
        Lists.row(list, "Back Squat");
        assertFalse(Lists.has(list, "Push Up"));
        // Clearing the search first leaves the filter alone deciding the rows below.
        search.setText("");
        screen.findViewById(R.id.muscle_filter).performClick();
        AlertDialog filter = ShadowAlertDialog.getLatestAlertDialog();
        ListView muscles = filter.getListView();
        muscles.performItemClick(null, 0, 0); // Chest
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Lists.row(list, "Push Up");
        assertFalse(Lists.has(list, "Back Squat"));
        // The filter is cleared so the preview and load steps see both seeded exercises.
        screen.findViewById(R.id.clear_filter).performClick();

        // Preview shows the picture in the row; demo opens the exercise's link.
        View squat = Lists.row(list, "Back Squat");
        squat.findViewById(R.id.exercise_preview_btn).performClick();
        // The preview shows inside the row itself, so the same row view is checked.
        assertEquals(View.VISIBLE, squat.findViewById(R.id.preview_layout).getVisibility());
        squat.findViewById(R.id.exercise_demo_btn).performClick();
        Intent demo = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, demo.getAction());
        assertEquals("https://example.com/squat", String.valueOf(demo.getData()));

        // Load the pre-made exercises.
        screen.findViewById(R.id.add_precreated_exercices).performClick();
        // Two seeded exercises plus the pre-made ones make four; the name check below shows the
        // pre-made ones are Bench Press and Plank.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> coach.list("exercises").size() == 4)));

        // Delete Push Up from its page; the library no longer has it.
        Lists.row(list, "Push Up").findViewById(R.id.exercise_detail_btn).performClick();
        AddExerciseActivity page = AppDriver.next(home, AddExerciseActivity.class);
        page.findViewById(R.id.exercise_delete).performClick();
        assertTrue("the exercise page stayed open", Boolean.TRUE.equals(AppDriver.waitFor(page::isFinishing)));
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> e : coach.list("exercises")) names.add(e.get("name"));
        // Back Squat stays first, the pre-made exercises follow it, and Push Up is gone.
        assertEquals(List.of("Back Squat", "Bench Press", "Plank"), names);
        Screens.tapDrawer(home, "Exercises");
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            // Waiting for a new fragment makes the check below read the reloaded list rather than
            // the old view.
            return f != library && f instanceof WorkoutExerciseFragment && f.getView() != null ? f : null;
        });
        RecyclerView listed = again.getView().findViewById(R.id.list_exercise);
        Lists.row(listed, "Bench Press");
        assertFalse(Lists.has(listed, "Push Up"));
    }

    /** An exercise as the library lists it (ExercisesList.ExerciseDetail). */
    static Map<String, Object> exercise(int id, String name, int muscleId, String muscle, int equipmentId, String equipment, String link, String preview) {
        // LinkedHashMap keeps the keys in the order they were put. Ids are strings in muscle_id
        // and equipment_ids but ints inside muscleGroupData, and the level is always Beginner with
        // id 1. For example, exercise(802, "Push Up", 1, "Chest", 1, "None", "", "") gives
        // muscle_id "1" and equipment_ids ["1"].
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("exercise_db_id", id);
        e.put("name", name);
        e.put("isDefault", "0");
        e.put("muscle_id", "" + muscleId);
        e.put("muscleGroup", muscle);
        e.put("muscleGroupData", Map.of("id", muscleId, "muscle_id", muscleId, "muscle_group", muscle, "name", muscle));
        e.put("exerciseLevelID", "1");
        e.put("exerciseLevel", "Beginner");
        e.put("levelData", Map.of("id", 1, "exerciseLevelID", 1, "exerciseLevel", "Beginner", "name", "Beginner"));
        e.put("equipment", List.of(Map.of("equipmentID", "" + equipmentId, "equipment", equipment)));
        e.put("equipment_ids", List.of("" + equipmentId));
        e.put("link", link);
        e.put("exerciseNotes", "");
        // Map.of rejects null, so preview must not be null; link goes into the LinkedHashMap and
        // has no such rule.
        e.put("preview_data", Map.of("s3_url", preview));
        return e;
    }
}
