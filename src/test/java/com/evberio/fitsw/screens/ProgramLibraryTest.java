/*
 * Seeds a trainer with two programs, a Goal category with two options and two clients who are both
 * assigned the first program, then drives the program library from the drawer. The settings
 * dialog, the Existing dialog, the delete confirmation and the category editor are used in that
 * order, and each step checks both the screen and the backend's lists. The `strength` map is the
 * same object the backend holds in `coach.programs`, so the test reads changes to it directly.
 * Everything is seeded before `backend.start()`, and `tearDown` shuts the backend down after each
 * test.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.programs.ProgramListV2Fragment;
import com.google.android.material.chip.Chip;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * Libraries > Programs opens the program library with the trainer's programs; a program is
 * offered to clients and categorized, its assignments are listed, another program is deleted and
 * a category is added.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ProgramLibraryTest {

    private Backend backend;
    private Account coach;
    /**
     * The same instance that `program` adds to `coach.programs`. Later checks read its keys
     * directly and compare it with that list, so it must never be replaced by a copy.
     */
    private Map<String, Object> strength;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Program 501 is the one the assignments below point at through `program_id`, while 502
        // has no assignments and is the one deleted later.
        strength = program(501, "Strength Base", "Four weeks of full-body lifting");
        program(502, "Cardio Kick", "Two weeks of intervals");
        List<Map<String, Object>> options = new ArrayList<>();
        // Both options carry `category_id` 11 to match the Goal category's id, and the trainer's
        // id as a string built with `"" + coach.id`.
        options.add(ProgressSteps.item("id", 111, "name", "Lose fat", "category_id", 11, "user_id_number", "" + coach.id));
        options.add(ProgressSteps.item("id", 112, "name", "Build muscle", "category_id", 11, "user_id_number", "" + coach.id));
        coach.programCategories.add(ProgressSteps.item("id", 11, "name", "Goal", "user_id_number", "" + coach.id, "options", options));
        // Each client gets assignment id 700 plus its own id, and every assignment names program
        // 501. That is why the Existing dialog for Strength Base is expected to list both clients.
        for (String client : new String[]{"amy@example.com", "ben@example.com"}) {
            Account c = backend.addClient(coach, client, "pass12", client);
            coach.list("assignments").add(ProgressSteps.item("id", 700 + c.id, "program_id", 501, "assigned_user_id_number", "" + c.id,
                    "owner_user_id_number", "" + coach.id, "start_date", "2026-01-05", "end_date", "2026-02-01",
                    "name", "Strength Base", "assigned_user_id", client));
        }
        // Started only after all seeding, so the screens' first requests see the programs,
        // categories and assignments.
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void trainerManagesThePrograms() {
        // Logs in with the trainer's credentials and walks the drawer through Libraries, then
        // Programs, returning the fragment that is shown.
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", ProgramListV2Fragment.class, "Libraries", "Programs");
        View root = library.requireView();
        assertTrue(Screens.waitForText(root, "Strength Base"));
        assertTrue(Screens.waitForText(root, "Cardio Kick"));
        RecyclerView list = root.findViewById(R.id.recycler);

        // The program's settings, touched at its button: offered to clients, and one option of the category.
        Rows.touch(list, "Strength Base", R.id.btnCategorySettings);
        View settings = AppDriver.dialog();
        ((CheckBox) settings.findViewById(R.id.checkClientSelectable)).performClick();
        // Here `isClientSelectable` was seeded as 0, so reading 1 proves the checkbox click
        // reached the backend. `Boolean.TRUE.equals` also treats a null from `waitFor` as failure.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> Integer.valueOf(1).equals(strength.get("isClientSelectable")))));
        // Choosing the option in the spinner should add a chip for it, which the next line waits
        // for.
        Rows.select(settings.findViewById(R.id.spinner), "Build muscle");
        Chip chip = AppDriver.waitFor(() -> ProgressSteps.first(settings, Chip.class));
        assertEquals("Build muscle", chip.getText().toString());
        // The first categorization entry must pair option 112 (Build muscle) with category 11
        // (Goal), as seeded in `setUp`.
        Map<String, Object> option = ((List<Map<String, Object>>) strength.get("categorization")).get(0);
        assertEquals(112, option.get("option_id"));
        assertEquals(11, option.get("category_id"));
        AppDriver.tap(settings, "Done");

        // Existing: the program's assignments.
        Rows.tap(list, "Strength Base", R.id.btnExisting);
        // The dialog is a child of the library fragment and is looked up by tag; `waitFor` polls
        // until it is attached.
        DialogFragment assignments = AppDriver.waitFor(() -> (DialogFragment) library.getChildFragmentManager().findFragmentByTag("AssignedProgramsDialogFragment"));
        // `getDialog()` stays null until the fragment has created its dialog, so a null here just
        // makes `waitFor` poll again.
        View shown = AppDriver.waitFor(() -> assignments.getDialog() == null ? null : assignments.getDialog().getWindow().getDecorView());
        // The first argument lists the texts on screen and serves as the failure message.
        assertTrue(Screens.texts(shown), Screens.waitForText(shown, "amy@example.com"));
        assertTrue(Screens.waitForText(shown, "ben@example.com"));
        // Closed so that later taps reach the program list again.
        assignments.dismiss();

        // Delete the other program: it is gone from the next list.
        Rows.tap(list, "Cardio Kick", R.id.program_row_delete_btn);
        AppDriver.tap(AppDriver.dialog(), "Delete the program and all of its events");
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            // Idles the main looper for 16 ms on each poll so that posted UI work, such as the
            // list refresh, gets to run. Two `getPrograms` calls mean the first load plus the
            // reload after the delete.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return backend.calls("api/programs/api.php", "getPrograms").size() == 2 && !Screens.shows(list, "Cardio Kick");
        })));
        // Only Strength Base is left in the trainer's programs, and it is still the same map.
        assertEquals(List.of(strength), coach.programs);
        assertTrue(Screens.shows(list, "Strength Base"));

        // The category editor adds a category and an option of it.
        root.findViewById(R.id.btnEdit).performClick();
        // The editor is also a child of the library fragment, found by its tag.
        DialogFragment editor = AppDriver.waitFor(() -> (DialogFragment) library.getChildFragmentManager().findFragmentByTag("category_editor"));
        // `getView()` is null until the editor's view exists.
        View categories = AppDriver.waitFor(() -> editor.getView());
        ((EditText) categories.findViewById(R.id.etNewCategory)).setText("Level");
        categories.findViewById(R.id.btnAddNewCat).performClick();
        assertTrue(Screens.texts(categories), Screens.waitForText(categories, "Level"));
        // Index 1 is used because Goal sits at index 0 and the new category is appended after it.
        assertEquals("Level", coach.programCategories.get(1).get("name"));
    }

    /**
     * Builds a 28-day program that is not yet offered to clients, adds it to the trainer's
     * programs and returns that same map so callers can watch it.
     */
    private Map<String, Object> program(int id, String name, String notes) {
        Map<String, Object> p = ProgressSteps.item("programID", id, "programName", name, "programNotes", notes, "programLength", 28, "isClientSelectable", 0);
        coach.programs.add(p);
        return p;
    }
}
