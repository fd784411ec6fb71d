/*
 * Tests a trainer's live class screens in Robolectric, with a backend from AppDriver seeded with
 * one trainer, two clients, one upcoming class and two pieces of equipment. One test checks that a
 * form with a date but no time is refused. The long test fills the create form through each picker
 * and chooser, views participants, starts a class, edits, shares, notifies clients and deletes.
 * The last test deletes a class while the home screen is torn down. Assertions read both the views
 * and the account lists on the backend side.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.liveclass.CreateLiveClassActivity;
import com.evberio.fitsw.activity.message.MessageMultipleActivity;
import com.evberio.fitsw.fragment.liveclasses.LiveClassFragment;
import com.evberio.fitsw.fragment.liveclasses.LiveClassParticipantsFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.stfalcon.chatkit.messages.MessageInput;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** A trainer creates, edits, shares, notifies about, views and deletes live classes, and starts one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class LiveClassManageTest {

    /**
     * A new backend per test, created in setUp and shut down in tearDown.
     */
    private Backend backend;
    /**
     * Kept so the tests can read the trainer's class, equipment and sent-message lists on the
     * backend side.
     */
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Amy is the only participant of the seeded class; Ben is a client who is not in it.
        Account amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.addClient(coach, "ben@example.com", "pass34", "Ben");
        // The class is built by LiveClassJoinTest's helper with id 701 and starts nine minutes
        // from now. The tests later use 701 in the room and share links.
        Map<String, Object> yoga = LiveClassJoinTest.liveClass(701, "Morning Yoga", LocalDateTime.now().plusMinutes(9));
        List<Object> in = new ArrayList<>();
        in.add(amy.id);
        yoga.put("participants", in);
        // The trainer's only class at the start, so the class counts below start from one.
        coach.list("live_classes").add(yoga);
        // Two equipment rows, which the create form later loads as its equipment choices.
        coach.list("equipment").add(equipment("Mat", 3));
        coach.list("equipment").add(equipment("Dumbbells", 4));
        // Started after the seed data is added, so the first screen sees the class, clients and
        // equipment.
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed.
        backend.shutdown();
    }

    @Test
    public void aDateWithoutATimeIsRefused() {
        // Logs in as the trainer and opens Tools > Live classes from the drawer.
        Fragment classes = Screens.openFromDrawer("coach@example.com", "coach123", LiveClassFragment.class, "Tools", "Live classes");
        assertTrue(Screens.waitForText(classes.getView(), "Morning Yoga"));
        classes.getView().findViewById(R.id.add_live_class_fab).performClick();
        CreateLiveClassActivity form = AppDriver.next(classes.requireActivity(), CreateLiveClassActivity.class);
        AppDriver.type(form, R.id.class_title_edit, "Core Blast");
        LocalDate day = LocalDate.now().plusDays(2);
        // Sets the date through the form's picker callback directly, with no picker shown. Months
        // are counted from zero, so one is subtracted. No time is ever set.
        form.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        ((TextInputLayout) form.findViewById(R.id.class_duration_layout)).getEditText().setText("45");
        ((CheckBox) form.findViewById(R.id.client_free_checkbox)).setChecked(true);
        AppDriver.touch(form.findViewById(R.id.submit_live_class_form));
        // The refusal is shown on the time field, because only the date was given.
        assertEquals("Please choose a valid date and time", ((TextInputLayout) form.findViewById(R.id.edit_live_class_time_layout)).getError().toString());
        // No request reached the live class API path, so the form stopped before sending.
        assertEquals(0, backend.calls("api/trainer-gym/live/liveAPI.php/", null).size());
        // Still only the seeded class.
        assertEquals(1, coach.list("live_classes").size());
    }

    @Test
    public void trainerManagesLiveClasses() {
        Fragment classes = Screens.openFromDrawer("coach@example.com", "coach123", LiveClassFragment.class, "Tools", "Live classes");
        // The drawer's host activity, which later tests use to catch started activities and
        // fragments.
        HomeScreenActivity home = (HomeScreenActivity) classes.requireActivity();
        assertTrue(Screens.waitForText(classes.getView(), "Morning Yoga"));

        // Create: an empty form is refused, with its errors shown too (Submit then lies lower on the form), then the filled form is saved.
        classes.getView().findViewById(R.id.add_live_class_fab).performClick();
        CreateLiveClassActivity form = AppDriver.next(home, CreateLiveClassActivity.class);
        // The form is submitted twice with nothing filled in. The second touch checks that the
        // refusal still holds once the errors have moved Submit further down the form.
        AppDriver.touch(form.findViewById(R.id.submit_live_class_form));
        assertEquals(form.getString(R.string.form_required_msg), ((TextInputLayout) form.findViewById(R.id.class_title_edit_layout)).getError().toString());
        AppDriver.touch(form.findViewById(R.id.submit_live_class_form));
        assertEquals(form.getString(R.string.form_required_msg), ((TextInputLayout) form.findViewById(R.id.class_title_edit_layout)).getError().toString());
        // Read by reflection. A refused form must not leave its progress dialog up.
        assertFalse(((Dialog) ReflectionHelpers.getField(form, "progressDialog")).isShowing());
        assertEquals(1, coach.list("live_classes").size());
        // Waits until the form has loaded both equipment rows into its "equipment" map, so the
        // chooser opened later lists Mat and Dumbbells.
        AppDriver.waitFor(() -> ((Map<?, ?>) ReflectionHelpers.getField(form, "equipment")).size() == 2);
        // Each picker field opens its picker or chooser at the first touch, with another field focused.
        AppDriver.type(form, R.id.class_title_edit, "Core Blast");
        // The title field keeps focus, so the next touch on the date field tests the first-touch
        // opening from another focused field.
        assertTrue(form.findViewById(R.id.class_title_edit).isFocused());
        AppDriver.touch(form.findViewById(R.id.edit_live_class_date));
        DatePickerDialog date = AppDriver.datePicker(form);
        // The picker only proves that one touch opened it. It is dismissed and the date is set
        // through the form's callback instead.
        date.dismiss();
        LocalDate day = LocalDate.now().plusDays(2);
        form.onDateSet(null, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        AppDriver.touch(form.findViewById(R.id.edit_live_class_time));
        // The time picker is found by its fragment tag. The wait ends once the fragment manager
        // returns it.
        TimePickerDialog time = AppDriver.waitFor(() -> (TimePickerDialog) form.getFragmentManager().findFragmentByTag("Timepickerdialog"));
        assertTrue("no time picker", time != null && time.getDialog().isShowing());
        time.dismiss();
        // 18:30:00 becomes the "18:30:00" part of the stored startTime checked below.
        form.onTimeSet(null, 18, 30, 0);
        EditText description = ((TextInputLayout) form.findViewById(R.id.live_class_description_input)).getEditText();
        AppDriver.touch(description);
        description.setText("Abs and back");
        assertTrue(description.isFocused());
        // Touched while the description field is focused, to check that the chooser still opens at
        // the first touch.
        AppDriver.touch(form.findViewById(R.id.live_class_equipment_input));
        View equipment = AppDriver.dialog();
        assertTrue(Screens.shows(equipment, form.getString(R.string.choose_equipment_needed)));
        // The chooser ticks rows in the order touched, which is the order the stored equipment
        // list is checked in.
        touchRow(equipment, "Mat");
        touchRow(equipment, "Dumbbells");
        AppDriver.touch(equipment, "Ok");
        ((TextInputLayout) form.findViewById(R.id.class_duration_layout)).getEditText().setText("45");
        AppDriver.type(form, R.id.live_class_slots_input, "12");
        assertTrue(form.findViewById(R.id.live_class_slots_input).isFocused());
        // The slots field, read as a number on submit, takes no letters from the keyboard.
        EditText slots = form.findViewById(R.id.live_class_slots_input);
        // A letter key sent to the numeric slots field leaves its text at "12".
        slots.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_T));
        assertEquals("12", slots.getText().toString());
        AppDriver.touch(form.findViewById(R.id.live_class_type_edit_text));
        View types = AppDriver.dialog();
        // The chooser's title states its limit of two training types; one is picked.
        assertTrue(Screens.shows(types, form.getString(R.string.choose_training_type_max_2)));
        touchRow(types, "Yoga");
        AppDriver.touch(types, "OK");
        ((CheckBox) form.findViewById(R.id.client_free_checkbox)).setChecked(true);
        AppDriver.touch(form.findViewById(R.id.submit_live_class_form));
        // The form finishes once the backend has taken the new class.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(form::isFinishing)));
        // The new class is appended after the seeded one, at index 1.
        Map<String, Object> core = coach.list("live_classes").get(1);
        assertEquals("Core Blast", core.get("title"));
        assertEquals(day + " 18:30:00", core.get("startTime"));
        assertEquals(13, core.get("max_size"));
        // Names, not ids, in the order they were ticked.
        assertEquals(List.of("Mat", "Dumbbells"), core.get("equipment"));
        // The checked free box is stored as 1.
        assertEquals(1, core.get("free"));

        // View participants, then back to the list, which now holds the new class.
        LiveClassJoinTest.row(classes, "Morning Yoga").findViewById(R.id.live_class_view_participants_btn).performClick();
        // Waits until the content container holds a participants fragment with its view made. The
        // lambda returns null to keep waiting.
        Fragment participants = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof LiveClassParticipantsFragment && f.getView() != null ? f : null;
        });
        // Amy is the seeded class's only participant.
        assertTrue(Screens.waitForText(participants.getView(), "Amy"));
        // Back pops the participants fragment, and the list is found again the same way.
        home.onBackPressed();
        Fragment list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof LiveClassFragment && f.getView() != null ? f : null;
        });
        // The reloaded list includes the class created above.
        assertTrue(Screens.waitForText(list.getView(), "Core Blast"));

        // The instructor starts a class in its start window.
        LiveClassJoinTest.row(list, "Morning Yoga").findViewById(R.id.live_class_row_join_btn).performClick();
        // The join button starts an activity. Its Intent's data is the room address.
        Intent room = AppDriver.waitFor(() -> shadowOf(home).getNextStartedActivity());
        // The class id 701 appears both as room_id and in the room name.
        assertTrue(room.getDataString().startsWith(backend.url() + "www.gymbrook.example/live_class/?room_id=701&cn=room-701"));

        // Edit, share, notify clients.
        menu(list, "Morning Yoga", R.id.live_class_edit);
        // The edit item opens the same form activity used for creating.
        CreateLiveClassActivity edit = AppDriver.next(home, CreateLiveClassActivity.class);
        ((EditText) edit.findViewById(R.id.class_title_edit)).setText("Sunrise Yoga");
        edit.findViewById(R.id.submit_live_class_form).performClick();
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(edit::isFinishing)));
        // The edit is saved onto the seeded class at index 0 and does not add a new one.
        assertEquals("Sunrise Yoga", coach.list("live_classes").get(0).get("title"));

        menu(list, "Morning Yoga", R.id.live_class_share);
        // Sharing starts a chooser whose EXTRA_INTENT wraps the share Intent that holds the text.
        Intent share = AppDriver.waitFor(() -> shadowOf(home).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link carries the trainer's id and the class id.
        assertEquals("https://www.trainerfinder.example/search-trainers.php?findTrainer=" + coach.id + "&openClass=701", share.getStringExtra(Intent.EXTRA_TEXT));

        menu(list, "Morning Yoga", R.id.live_class_notify_clients);
        MessageMultipleActivity notify = AppDriver.next(home, MessageMultipleActivity.class);
        MessageInput input = notify.findViewById(R.id.input);
        // The message box opens already holding text that names the class.
        assertTrue(input.getInputEditText().getText().toString().contains("Morning Yoga"));
        input.getButton().performClick();
        // Sending asks for confirmation; OK goes ahead.
        AppDriver.tap(AppDriver.dialog(), notify.getString(R.string.ok));
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(notify::isFinishing)));
        // The message goes to both of the trainer's clients, including Ben, who is not a
        // participant.
        assertEquals(List.of("Amy", "Ben"), coach.list("sentToMany").get(0).get("recipients"));

        // Delete: the list is loaded again without it.
        menu(list, "Morning Yoga", R.id.live_class_delete);
        // The deletion message is searched for on the whole home window.
        assertTrue(Screens.waitForText(home.getWindow().getDecorView(), "Live Class Deleted"));
        // One class remains, the one created earlier.
        assertEquals(1, coach.list("live_classes").size());
        // The list reloads after the delete, and the wait ends once the deleted title is gone.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> !Screens.shows(list.getView(), "Morning Yoga"))));
        assertTrue(Screens.shows(list.getView(), "Core Blast"));
    }

    @Test
    public void aClassDeletedAsTheHomeScreenClosesIsGone() {
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("coach@example.com", "coach123");
        // Keeps the home controller so the test can tear the screen down by hand.
        LiveClassFragment classes = ProgressSteps.open(home.get(), LiveClassFragment.class, "Tools", "Live classes");
        assertTrue(Screens.waitForText(classes.getView(), "Morning Yoga"));
        // Sends the delete and does not wait for its answer.
        menu(classes, "Morning Yoga", R.id.live_class_delete);
        // The home screen goes through pause, stop and destroy while the delete is still
        // outstanding.
        home.pause().stop().destroy();
        // The backend has removed the class even though the screen that asked for it is gone.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> coach.list("live_classes").isEmpty())));
        // The answer reaches the closed screen's list within a second.
        long second = System.currentTimeMillis() + 1000;
        // waitFor serves only as a one-second pause. No assertion follows, so the test checks only
        // that the second passes with no error.
        AppDriver.waitFor(() -> System.currentTimeMillis() > second);
    }

    private static void menu(Fragment list, String title, int item) {
        // Each row has its own toolbar holding the item menu.
        Toolbar bar = LiveClassJoinTest.row(list, title).findViewById(R.id.live_class_row_menu);
        // Runs the menu item's action directly, without opening the menu.
        bar.getMenu().performIdentifierAction(item, 0);
    }

    /** Touches a chooser's row, then lets its pressed look end, when a list row acts (before a finger's next touch). */
    private static void touchRow(View chooser, String text) {
        AppDriver.touch(chooser, text);
        // 300 ms on the main looper lets the row's press finish before the next touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static Map<String, Object> equipment(String name, int id) {
        // Insertion order is kept, so each row serialises with "equipment" before "equipmentID".
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("equipment", name);
        e.put("equipmentID", id);
        return e;
    }
}
