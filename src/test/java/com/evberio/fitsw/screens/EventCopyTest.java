/*
 * Drives a trainer through copying Amy's task to Ben, on a phone screen against a local backend
 * seeded with a trainer, two clients and one task. The coach starts unpaid, so the first Copy must
 * stop at the plan dialog before the test sets paid. copyTo walks the copy-option dialog and the
 * client chooser, which it builds from the captured intent, and relays the chooser's result back
 * to the details screen. laidOut advances frames until a window is drawn. The test then checks the
 * weekly copies, an edited copy, a favourite and an e-mail in Ben's and the coach's lists.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.CopyEventActivity;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity;
import com.evberio.fitsw.fragment.events.CopyDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A trainer copies a task to another client weekly (behind the plan check; the copy dialog's weekdays and OK, first
 * without an end date), copies and edits it, adds it to favourites and e-mails it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class EventCopyTest {

    private Backend backend;
    private Account coach, ben;
    /**
     * Kept so the original task's note and id can be compared after the edit and the e-mail.
     */
    private Map<String, Object> stretch;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        Account amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        ben = backend.addClient(coach, "ben@example.com", "pass12", "Ben");
        stretch = backend.addEvent(amy, "task", "Stretch");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // An event's details screen loads it once more a second after it shows (and sends a note half a second
        // after typing); those requests end against this test's stand-in, not the next test's.
        Thread.sleep(2000);
        backend.shutdown();
    }

    /** Taps Copy, picks the copy option and the client on the chooser screen, and hands its answer back as the system would. */
    private static void copyTo(TaskDetailsActivity details, int option, String client) {
        details.findViewById(R.id.btnCopy).performClick();
        AlertDialog options = EventScreens.shown(AlertDialog.class);
        ListView list = options.getListView();
        // The item click is given the row view, its position and its id, as a real tap on that row
        // would deliver them.
        list.performItemClick(list.getChildAt(option), option, list.getItemIdAtPosition(option));
        AppDriver.tap(options.getWindow().getDecorView(), "OK");
        Intent started = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        assertNotNull("the client chooser did not open", started);
        // The chooser is built from the captured intent because the details screen's start request
        // is only recorded, not run.
        CopyEventActivity chooser = Robolectric.buildActivity(CopyEventActivity.class, started).setup().get();
        View clients = chooser.getWindow().getDecorView();
        assertTrue(Screens.texts(clients), Screens.waitForText(clients, client));
        EventScreens.tapRow(clients, client, R.id.client_box_messages);
        // Tapping the client's row must finish the chooser with RESULT_OK.
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The chooser's result code and intent are handed back to the details screen as the answer
        // to the intent it sent.
        shadowOf(details).receiveResult(started, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /** Waits, as a user does, until the window has been drawn with its views in place. */
    private static void laidOut(View window) {
        // Each poll advances the looper one 16 ms frame; Boolean.TRUE.equals turns a timed-out
        // null into a failed assertion.
        assertTrue("the window was not drawn", Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return window.isLaidOut() && !window.isLayoutRequested();
        })));
    }

    @Test
    public void trainerCopiesATaskToAnotherClientCopiesAndEditsFavouritesAndEmails() {
        TaskDetailsActivity details = EventScreens.openTask("Amy", "Stretch");
        // Waits for the status text so the task has loaded before Copy is pressed.
        AppDriver.waitFor(() -> ((android.widget.TextView) details.findViewById(R.id.tvStatus)).getText().length() > 0);

        // The coach is not yet paid, so this first Copy must show the plan-limit dialog and copy
        // nothing.
        details.findViewById(R.id.btnCopy).performClick();
        View limit = EventScreens.shown(android.app.AlertDialog.class).getWindow().getDecorView();
        assertTrue(Screens.texts(limit), Screens.waitForText(limit, "Your plan allows no more of these. Please upgrade."));
        AppDriver.tap(limit, "OK");
        // From here the plan check passes.
        coach.paid = true;

        copyTo(details, 0, "Ben");
        CopyDialog copy = EventScreens.shown(CopyDialog.class);
        View form = copy.getWindow().getDecorView();
        laidOut(form);
        ((Spinner) form.findViewById(R.id.event_repeat_spinner)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spinnerStatus)).setSelection(1);
        // Idling delivers the spinners' selections before the weekday boxes are touched.
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.touch(form.findViewById(R.id.checkMon));
        AppDriver.touch(form.findViewById(R.id.checkWed));
        assertTrue(((CheckBox) form.findViewById(R.id.checkMon)).isChecked() && ((CheckBox) form.findViewById(R.id.checkWed)).isChecked());
        AppDriver.touch(form.findViewById(R.id.btnOk));
        // With no end date, OK must refuse with an error on the end-date field and copy nothing to
        // Ben.
        assertEquals("Please choose a valid end date", String.valueOf(((EditText) form.findViewById(R.id.etEndDate)).getError()));
        assertTrue(ben.events.isEmpty());
        // With the name focused, one touch on the end date opens its picker; the day is then set as the picker sets it.
        EditText newName = form.findViewById(R.id.etNewName);
        android.app.DialogFragment picker = AppDriver.datePickerWithFocusOn(details, newName, form.findViewById(R.id.etEndDate));
        // The picker is cancelled and the date is then set through onDateSet, with the month made
        // zero-based by subtracting 1.
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel));
        // Today through today plus 13 is 14 days, which hold each weekday exactly twice; that
        // matches the four Monday and Wednesday copies awaited below.
        LocalDate end = LocalDate.now().plusDays(13);
        copy.onDateSet(null, end.getYear(), end.getMonthValue() - 1, end.getDayOfMonth());
        AppDriver.touch(form.findViewById(R.id.btnOk));
        assertFalse("OK left the copy dialog open", copy.isShowing());

        // The message lists Ben's events so a wrong count shows what was made.
        assertTrue("the copies: " + ben.events, Boolean.TRUE.equals(AppDriver.waitFor(() -> ben.events.size() == 4)));
        for (Map<String, Object> e : ben.events) {
            DayOfWeek day = LocalDate.parse((String) e.get("date")).getDayOfWeek();
            assertTrue(e.toString(), day == DayOfWeek.MONDAY || day == DayOfWeek.WEDNESDAY);
            assertEquals("Stretch", e.get("note"));
            assertEquals(1, e.get("published"));
        }
        assertTrue(Screens.waitForText(details.getWindow().getDecorView(), "Task copied"));

        // Option 1 opens the copy in the task editor instead of the repeat dialog.
        copyTo(details, 1, "Ben");
        AddEditTaskActivity editor = AppDriver.next(details, AddEditTaskActivity.class);
        EditText name = editor.findViewById(R.id.etEventName);
        assertEquals("Stretch", name.getText().toString());
        name.requestFocus();
        name.setText("Stretch with Ben");
        // Moving focus to the note is followed by a fifth event for Ben whose note is the new
        // name, while the original task's note stays unchanged.
        editor.findViewById(R.id.etEventNote).requestFocus();
        assertTrue("the copy was not edited: " + ben.events,
                Boolean.TRUE.equals(AppDriver.waitFor(() -> ben.events.size() == 5 && "Stretch with Ben".equals(ben.events.get(4).get("note")))));
        assertEquals("Stretch", stretch.get("note"));

        details.findViewById(R.id.btnFavorite).performClick();
        assertTrue(Screens.waitForText(details.getWindow().getDecorView(), "Task Added to favorites"));
        assertEquals("Stretch", coach.list("favorites").get(0).get("note"));

        details.findViewById(R.id.btnEmail).performClick();
        // E-mailing needs the confirmation dialog's OK.
        AppDriver.tap(EventScreens.shown(android.app.AlertDialog.class).getWindow().getDecorView(), "OK");
        // The stand-in's lists are read once the app has its answer (the stand-in writes them on its own thread).
        AppDriver.waitFor(() -> "The task was e-mailed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("The task was e-mailed.", ShadowToast.getTextOfLatestToast());
        assertEquals("no e-mail was sent", 1, coach.list("emailed").size());
        // The single e-mailed record carries the original task's event id.
        assertEquals(stretch.get("event_id"), coach.list("emailed").get(0).get("event_id"));
    }
}
