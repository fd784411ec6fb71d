/*
 * Drives the whole program-building path on a phone-sized screen against a backend that setUp
 * seeds and starts and tearDown shuts down: the library's list, the creation form, the day dialogs
 * of the schedule, then the program editor. After each step the test checks both what the screens
 * show and what the backend's account and recorded calls hold. The steps depend on their order,
 * since later ones use the program, link and message made earlier. Each new dialog is told apart
 * from the one before it by object identity, because the latest dialog stays recorded after it
 * closes.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Received;

/**
 * A trainer creates a program from the library's "+", links a favourite workout to day 1 (after
 * reading its info), tries a message on day 2, changes one day's message, then opens the linked workout and renames the program
 * in the editor, turned once as it opens. Days, info buttons and dialog buttons are touched as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ProgramCreateTest {

    /**
     * Made fresh for each test; the trainer and its favourites are seeded before start() is
     * called.
     */
    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Two favourites give the workout spinner the count of 2 that the day dialog waits for;
        // the second, event_id 702, is the one that gets linked.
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
        // Logs in as the trainer and follows the drawer path Libraries > Programs to the program
        // list fragment.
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
        // The assertNotNull below covers the case where the wait ends without the schedule list
        // appearing.
        RecyclerView days = AppDriver.waitFor(() -> creation.findViewById(R.id.event_day_list));
        assertNotNull("the schedule did not open", days);
        assertEquals("Summer Shred", coach.programs.get(0).get("programName"));
        // The length typed as the text "14" is held by the backend as the integer 14.
        assertEquals(14, coach.programs.get(0).get("programLength"));

        // Day 1, touched at its label: the info shows the chosen workout; the second favourite is added.
        AppDriver.waitFor(() -> days.getChildCount() > 0);
        AppDriver.touch(days, "Day 1");
        // The day dialog is the only dialog opened so far, so the latest one is it.
        Dialog dialog = AppDriver.waitFor(ShadowDialog::getLatestDialog);
        Spinner workouts = dialog.findViewById(R.id.eventTypeDetailsSpinner);
        // Waits until both favourites fill the spinner, so that position 1 exists when it is
        // selected below.
        AppDriver.waitFor(() -> workouts.getAdapter() != null && workouts.getAdapter().getCount() == 2);
        // The info for the preselected first favourite names "Full Body A"; Done closes only the
        // info, and the day dialog must stay open.
        AppDriver.touch(dialog.findViewById(R.id.ivEventInfo));
        View info = AppDriver.dialog();
        assertTrue(Screens.texts(info), Screens.waitForText(info, "Full Body A"));
        AppDriver.touch(info, home.getString(R.string.done));
        assertTrue(dialog.isShowing());
        workouts.setSelection(1);
        // The selection listener is also called directly, so the dialog takes position 1 as its
        // choice without waiting for the spinner to report it.
        workouts.getOnItemSelectedListener().onItemSelected(workouts, null, 1, 1);
        AppDriver.touch(dialog.findViewById(R.id.add_event_btn));
        assertTrue(Screens.waitForText(days, "Full Body B"));
        List<Map<String, Object>> links = coach.list("programLinks");
        assertEquals(1, links.size());
        // The link's id and start day are held as the strings "702" and "1", not as numbers.
        assertEquals("702", links.get(0).get("event_id"));
        assertEquals("1", links.get(0).get("start_day"));

        // Day 2, a message: the name fields go into its body, its info buttons explain, Cancel sends nothing.
        AppDriver.touch(days, "Day 2");
        // Returns null while the latest dialog is still the day-1 dialog, so the wait goes on
        // until the day-2 dialog is a different object.
        Dialog message = AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != dialog ? ShadowDialog.getLatestDialog() : null);
        Rows.select(message.findViewById(R.id.event_type_spinner), "Message");
        AppDriver.touch(message.getWindow().getDecorView(), "Full name");
        // Touching "Full name" inserts the placeholder "[fullName]" into the message body, which
        // was empty.
        assertEquals("[fullName]", ((EditText) message.findViewById(R.id.edittextMessageBody)).getText().toString());
        // Each pair holds an info button's id and the string its explanation must show.
        for (int[] button : new int[][]{{R.id.ivNameInfo, R.string.replace_client_name}, {R.id.ivTimeZoneInfo, R.string.time_zone_extra_info}}) {
            AppDriver.touch(message.findViewById(button[0]));
            View explained = AppDriver.dialog();
            assertTrue(Screens.texts(explained), Screens.shows(explained, home.getString(button[1])));
            AppDriver.tap(explained, home.getString(R.string.ok));
        }
        AppDriver.touch(message.findViewById(R.id.cancel_event_btn));
        assertFalse(message.isShowing());
        // Cancel must close the dialog without adding anything, so the only link is still the one
        // from day 1.
        assertEquals(1, coach.list("programLinks").size());

        // Day 2 again, a message repeated weekly on the seventh weekday until day 14: it is sent for days 7 and 14.
        AppDriver.touch(days, "Day 2");
        // Compared against the cancelled dialog so that it is not found again.
        Dialog weekly = AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != message ? ShadowDialog.getLatestDialog() : null);
        Rows.select(weekly.findViewById(R.id.event_type_spinner), "Message");
        ((EditText) weekly.findViewById(R.id.edittextMessageBody)).setText("Rest day");
        Rows.select(weekly.findViewById(R.id.event_repeat_spinner), "Weekly");
        AppDriver.touch(weekly.findViewById(R.id.day7));
        ((TextInputLayout) weekly.findViewById(R.id.daily_unit_text_layout)).getEditText().setText("14");
        AppDriver.touch(weekly.findViewById(R.id.add_event_btn));
        // Returns null while no addMessagesToProgram call has been recorded, so the wait continues
        // until one arrives.
        List<Received> sent = AppDriver.waitFor(() -> {
            List<Received> calls = backend.calls("api/programs/api.php", "addMessagesToProgram");
            return calls.isEmpty() ? null : calls;
        });
        assertNotNull("no message was sent", sent);
        Map<String, String> sentDays = new LinkedHashMap<>();
        // Keeps only the indexed days[...] fields; from day 2, weekly on the seventh weekday until
        // day 14 gives days 7 and 14, and map equality ignores order.
        sent.get(0).fields.forEach((field, value) -> {
            if (field.startsWith("days[")) sentDays.put(field, value);
        });
        assertEquals(Map.of("days[0]", "7", "days[1]", "14"), sentDays);

        // Day 7's message is changed alone: the screen closes once the change is saved, not before.
        AppDriver.touch(days, "Rest day");
        Dialog change = AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != weekly ? ShadowDialog.getLatestDialog() : null);
        ((EditText) change.findViewById(R.id.edittextMessageBody)).setText("Stretch day");
        change.findViewById(R.id.saveEventBtn).performClick();
        // Checked right after the click: the creation screen may only finish once the save has
        // come back.
        assertFalse("the screen closed before the change was saved", creation.isFinishing());
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(creation::isFinishing)));
        // The first stored program message carries the changed body.
        assertEquals("Stretch day", coach.list("programMessages").get(0).get("message_body"));

        // The library shows the new program; its editor shows the day's workout and saves a new name.
        Screens.tapDrawer(home, "Programs");
        // A new list fragment is recognised by being a different object from the first library,
        // being a program list and having its view built.
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f != library && f instanceof ProgramListV2Fragment && f.getView() != null ? f : null;
        });
        assertTrue(Screens.waitForText(again.getView(), "Summer Shred"));
        AppDriver.tap(again.getView(), "Summer Shred");
        // The phone is turned as the editor opens: the editor is made again and stays an editor.
        ProgramEditActivity editor = Robolectric.buildActivity(ProgramEditActivity.class,
                AppDriver.waitFor(() -> shadowOf(home).getNextStartedActivity())).setup().recreate().get();
        TextInputLayout newName = AppDriver.waitFor(() -> editor.findViewById(R.id.program_name_input_layout));
        assertEquals("Summer Shred", newName.getEditText().getText().toString());
        // The start-building button stays hidden, which shows that the recreated screen is still
        // an editor and not a creation form.
        assertEquals(View.GONE, editor.findViewById(R.id.start_building_btn).getVisibility());
        newName.getEditText().setText("Summer Shred 2");
        ((ViewPager2) editor.findViewById(R.id.program_edit_view_pager)).setCurrentItem(1, false);
        assertTrue(Screens.waitForText(editor.getWindow().getDecorView(), "Full Body B"));
        AppDriver.touch(editor.getWindow().getDecorView(), "Full Body B");
        Dialog edit = AppDriver.waitFor(ShadowDialog::getLatestDialog);
        Spinner linked = edit.findViewById(R.id.eventTypeDetailsSpinner);
        AppDriver.waitFor(() -> linked.getAdapter() != null && linked.getAdapter().getCount() == 2);
        AppDriver.touch(edit.findViewById(R.id.ivEventInfo));
        View editInfo = AppDriver.dialog();
        // For a linked workout the info offers the view-workout action, built from the two strings
        // joined by a space.
        assertTrue(Screens.texts(editInfo), Screens.waitForText(editInfo, home.getString(R.string.view) + " " + home.getString(R.string.workout)));
        AppDriver.touch(editInfo, home.getString(R.string.done));
        AppDriver.touch(edit.findViewById(R.id.cancel_event_dialog_btn));
        assertFalse(edit.isShowing());
        editor.findViewById(R.id.save_program_fab).performClick();

        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        assertEquals("Summer Shred 2", coach.programs.get(0).get("programName"));
        // Exactly one editProgram call is expected, so the rename is saved once and not again
        // after the recreate.
        assertEquals(1, backend.calls("api/programs/api.php", "editProgram").size());
    }

    /**
     * Reads the arguments as key and value pairs; a later duplicate key overwrites an earlier one,
     * an odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
     * ClassCastException.
     */
    private static Map<String, Object> item(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
