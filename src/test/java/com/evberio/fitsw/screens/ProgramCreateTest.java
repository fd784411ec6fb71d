package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.program.ProgramCreationActivity;
import com.evberio.fitsw.activity.program.ProgramEditActivity;
import com.evberio.fitsw.fragment.programs.ProgramListV2Fragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** E2: a trainer creates a program from the library's "+", links a favourite workout to day 1, then renames it in the editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class ProgramCreateTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        coach.list("favorites").add(item("event_type", "workout", "event_id", 701, "note", "Full Body A"));
        coach.list("favorites").add(item("event_type", "workout", "event_id", 702, "note", "Full Body B"));
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerBuildsAndRenamesAProgram() {
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", ProgramListV2Fragment.class, "Libraries", "Programs");
        HomeScreenActivity home = (HomeScreenActivity) library.requireActivity();
        library.getView().findViewById(R.id.fab).performClick();
        ProgramCreationActivity creation = AppDriver.next(home, ProgramCreationActivity.class);

        TextInputLayout name = creation.findViewById(R.id.program_name_input_layout);
        ((TextInputLayout) creation.findViewById(R.id.program_length_input_layout)).getEditText().setText("14");
        creation.findViewById(R.id.start_building_btn).performClick();
        assertEquals("This Field is Required!", String.valueOf(name.getError()));
        assertTrue(coach.programs.isEmpty());

        name.getEditText().setText("Summer Shred");
        ((TextInputLayout) creation.findViewById(R.id.program_notes_input_layout)).getEditText().setText("Two weeks of circuits");
        creation.findViewById(R.id.start_building_btn).performClick();
        RecyclerView days = AppDriver.waitFor(() -> creation.findViewById(R.id.event_day_list));
        assertNotNull("the schedule did not open", days);
        assertEquals("Summer Shred", coach.programs.get(0).get("programName"));
        assertEquals(14, coach.programs.get(0).get("programLength"));

        // Day 1: pick the second favourite workout and add it.
        View day1 = AppDriver.waitFor(() -> days.getChildCount() > 0 ? days.getChildAt(0) : null);
        day1.findViewById(R.id.day_event_lin_layout).performClick();
        Dialog dialog = AppDriver.waitFor(ShadowDialog::getLatestDialog);
        Spinner workouts = dialog.findViewById(R.id.eventTypeDetailsSpinner);
        AppDriver.waitFor(() -> workouts.getAdapter() != null && workouts.getAdapter().getCount() == 2);
        workouts.setSelection(1);
        workouts.getOnItemSelectedListener().onItemSelected(workouts, null, 1, 1);
        dialog.findViewById(R.id.add_event_btn).performClick();
        assertTrue(Screens.waitForText(days, "Full Body B"));
        List<Map<String, Object>> links = coach.list("programLinks");
        assertEquals(1, links.size());
        assertEquals("702", links.get(0).get("event_id"));
        assertEquals("1", links.get(0).get("start_day"));

        // The library shows the new program; its editor shows the day's workout and saves a new name.
        Screens.tapDrawer(home, "Programs");
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f != library && f instanceof ProgramListV2Fragment && f.getView() != null ? f : null;
        });
        assertTrue(Screens.waitForText(again.getView(), "Summer Shred"));
        AppDriver.tap(again.getView(), "Summer Shred");
        ProgramEditActivity editor = AppDriver.next(home, ProgramEditActivity.class);
        TextInputLayout newName = AppDriver.waitFor(() -> editor.findViewById(R.id.program_name_input_layout));
        assertEquals("Summer Shred", newName.getEditText().getText().toString());
        newName.getEditText().setText("Summer Shred 2");
        ((ViewPager2) editor.findViewById(R.id.program_edit_view_pager)).setCurrentItem(1, false);
        assertTrue(Screens.waitForText(editor.getWindow().getDecorView(), "Full Body B"));
        editor.findViewById(R.id.save_program_fab).performClick();

        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        assertEquals("Summer Shred 2", coach.programs.get(0).get("programName"));
        assertEquals(1, backend.calls("api/programs/api.php", "editProgram").size());
    }

    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
