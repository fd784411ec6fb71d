/*
 * Drives the workout editor end to end on a simulated phone against a test backend whose accounts
 * and event maps the test reads directly, to check what the app sent. setUp seeds a trainer, a
 * client and two library exercises before starting the backend, and tearDown shuts it down. The
 * single test goes from the Workouts list through the plan check, naming, dating, picking an
 * exercise, editing sets, the repeat and time dialogs, publishing, the calendar and a second edit.
 * The private helpers poll the main looper until a view or dialog is really shown, because list
 * refreshes and dialogs settle asynchronously.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.workout.AddEditWorkoutActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.activity.workout.ExerciseListActivity;
import com.evberio.fitsw.fragment.calendar.CalendarTabFragmentHolder;
import com.evberio.fitsw.fragment.events.RepeatOptionsDialog;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;
import com.evberio.fitsw.fragment.workout.WorkoutFragment;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client adds a workout behind the plan check, picks exercises from the library, sets its sets and reps
 * (Done in the set editor), sets its repeat in the repeat options dialog (Back, Cancel, OK after a weekly repeat
 * with no day, Done), publishes it and edits it again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class WorkoutCreateTest {

    /**
     * A new backend is built for each test in setUp, used by the test through its accounts and
     * recorded calls, and shut down in tearDown.
     */
    private Backend backend;
    /**
     * The trainer account is kept so the test can switch its paid flag mid-test. The client
     * account's events list is where the saved workout is read back from.
     */
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // These two entries are the whole library, which is why the exercise list later must hold
        // exactly two items.
        coach.list("exercises").add(WorkoutData.libraryExercise("501", "Squat", ""));
        coach.list("exercises").add(WorkoutData.libraryExercise("502", "Lunge", ""));
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down after every test leaves the next setUp free to build and start its own
        // backend.
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void createsAndEditsAWorkout() throws Exception {
        // Logs in as the client and opens the Workouts screen from the drawer.
        Fragment workouts = Screens.openFromDrawer("amy@example.com", "pass12", WorkoutFragment.class, "Workouts");
        HomeScreenActivity home = (HomeScreenActivity) workouts.requireActivity();
        // The add button lives in the visible tab's child fragment, not in the holder fragment
        // itself.
        View add = openTab(workouts).findViewById(R.id.add_task);
        while (shadowOf(home).getNextStartedActivity() != null) ;
        add.performClick();
        // With the trainer unpaid, the add click shows the plan-limit dialog, and OK only
        // dismisses it.
        AppDriver.tap(WorkoutData.dialogShowing("Your plan allows no more of these. Please upgrade."), "OK");
        // The refused click must not have started the editor.
        assertTrue(shadowOf(home).peekNextStartedActivity() == null);
        // Changing the flag on the shared account object is enough for the next click to pass;
        // nothing is restarted.
        coach.paid = true;
        add.performClick();
        AddEditWorkoutActivity editor = AppDriver.next(home, AddEditWorkoutActivity.class);
        View screen = WorkoutData.content(editor);

        // Adding an item before the workout has a name only shows this hint and opens no library.
        AppDriver.<View>waitFor(() -> editor.findViewById(R.id.btnAddItem)).performClick();
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Please enter a workout name first"));
        EditText name = editor.findViewById(R.id.etEventName);
        name.requestFocus();
        name.setText("Leg day");
        // Moving focus off the name field is what hands the typed name to the editor.
        editor.findViewById(R.id.etEventNote).requestFocus();
        // The name creates the workout; its date is picked once the screen holds it (with its id) and no request is under way.
        AddEditWorkoutViewModel model = new ViewModelProvider(editor).get(AddEditWorkoutViewModel.class);
        // Picking the date before the created event has its id and the model is idle would race
        // the create request.
        AppDriver.waitFor(() -> model.getEvent().getValue() != null && model.getEvent().getValue().getEvent_id() != null && !model.isWorking());
        AppDriver.waitForProgressGone(editor);
        // With the note focused, one touch on the date opens its picker; its OK picks today.
        EditText note = editor.findViewById(R.id.etEventNote);
        // Opening the picker with the note focused makes one touch on the date field enough to
        // open it.
        android.app.DialogFragment picker = AppDriver.datePickerWithFocusOn(editor, note, editor.findViewById(R.id.etEventDate));
        // Confirming without changing anything keeps today's date, which the published workout's
        // date is checked against later.
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));

        editor.findViewById(R.id.btnAddItem).performClick();
        ExerciseListActivity library = AppDriver.next(editor, ExerciseListActivity.class);
        RecyclerView list = library.findViewById(R.id.list_exercise_add);
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Squat"));
        // Exactly the two seeded exercises are listed.
        assertEquals(2, list.getAdapter().getItemCount());
        WorkoutData.near(list, "Squat", R.id.exercise_item).performClick();
        // Choosing an exercise finishes the library screen with a result.
        assertTrue(library.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so the library's
        // result is handed to the editor here; that is what adds the exercise.
        shadowOf(editor).receiveResult(library.getIntent(), shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());

        // The new exercise opens in the set editor: two sets of 12 reps.
        DialogFragment sets = (DialogFragment) AppDriver.waitFor(() -> editor.getSupportFragmentManager().findFragmentByTag("EditExerciseDialog"));
        // The editor opens its set editor for the newly added exercise under this tag.
        assertNotNull("the set editor did not open", sets);
        View dialog = sets.requireDialog().getWindow().getDecorView();
        ViewGroup count = dialog.findViewById(R.id.iet_sets);
        // This first count change is sent as two sets.
        AppDriver.<EditText>waitFor(() -> count.findViewById(R.id.etIntegerValue)).setText("2");
        // As a user would: the progress dialog closes and the form shows its two rows, then they are typed in.
        AppDriver.waitForProgressGone(editor);
        // A second and a third change of the count are sent as well: three sets, then two again.
        EditText setCount = count.findViewById(R.id.etIntegerValue);
        // The first event in the client's list is this workout, and its only exercise map is kept
        // so its set_data can be watched as the count changes.
        Map<String, Object> added = ((Map<String, Map<String, Object>>) amy.events.get(0).get("exerciseMap")).values().iterator().next();
        setCount.setText("3");
        AppDriver.waitForProgressGone(editor);
        // Each count change rewrites set_data on the backend; after this change it holds three
        // entries.
        assertEquals(3, ((List<Object>) added.get("set_data")).size());
        setCount.setText("2");
        AppDriver.waitForProgressGone(editor);
        View form = dialog.findViewById(R.id.rvDynamicInput);
        // Two rows in the form mean two fields each labelled Reps and Weight.
        List<EditText> reps = WorkoutData.fields(form, "Reps", 2), weights = WorkoutData.fields(form, "Weight", 2);
        Map<String, Object> workout = amy.events.get(0);
        Map<String, Object> squat = ((Map<String, Map<String, Object>>) workout.get("exerciseMap")).values().iterator().next();
        // The count is back to two sets on the backend.
        assertEquals(2, ((List<Object>) squat.get("set_data")).size());
        reps.get(0).requestFocus();
        reps.get(0).setText("12");
        // Moving focus to the weight field commits the typed reps.
        weights.get(0).requestFocus();
        // The wait is on the second set (index 1), and then the first is checked too, so the reps
        // typed into the first row are expected in both sets' assigned values.
        AppDriver.waitFor(() -> "12".equals(assigned(squat, 1).get("reps")));
        assertEquals("12", assigned(squat, 0).get("reps"));
        // Done saves and closes the set editor.
        AppDriver.touch(dialog.findViewById(R.id.done_item));
        assertTrue("the set editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(
                () -> editor.getSupportFragmentManager().findFragmentByTag("EditExerciseDialog") == null)));
        RecyclerView items = editor.findViewById(R.id.recyclerItems);
        // The exercise row sits at position 1 below the header. The list is scrolled on every poll
        // because a refresh can put it back at its top.
        assertTrue(Screens.texts(screen), Boolean.TRUE.equals(AppDriver.waitFor(() -> {
            items.scrollToPosition(1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return Screens.shows(screen, "Squat");
        })));

        // The repeat options: Back and Cancel close them; a weekly repeat needs a day; OK and Done set the repeat.
        Spinner repeat = footer(items, R.id.et_routeen_diet_work);
        // Position 2 is the weekly repeat, and picking it opens the repeat options dialog.
        RepeatOptionsDialog options = repeatOptions(repeat, 2);
        AppDriver.touch(options.findViewById(R.id.back_ll));
        assertFalse("Back left the repeat options open", options.isShowing());
        options = repeatOptions(repeat, 1);
        AppDriver.touch(options.findViewById(R.id.cancel_ll));
        assertFalse("Cancel left the repeat options open", options.isShowing());
        // The end date is two weeks from today.
        LocalDate until = LocalDate.now().plusDays(14);
        options = repeatOptions(repeat, 2);
        // The date picker callback numbers months from 0, so for example March, whose
        // getMonthValue() is 3, is passed as 2.
        options.onDateSet(null, until.getYear(), until.getMonthValue() - 1, until.getDayOfMonth());
        AppDriver.touch(options.findViewById(R.id.ok_ll));
        // A weekly repeat with no day chosen is refused with this message, and the dialog stays
        // open.
        assertTrue(Screens.waitForText(screen, editor.getString(R.string.invalid_days_work)));
        assertTrue(options.isShowing());
        AppDriver.touch(options.findViewById(R.id.mon));
        AppDriver.touch(options.findViewById(R.id.wed));
        AppDriver.touch(options.findViewById(R.id.ok_ll));
        assertFalse("OK left the repeat options open", options.isShowing());
        // The two chosen days appear joined as "Mon, Wed" together with the prettified end date.
        assertEquals(editor.getString(R.string.repeats_every_blank_until_blank, "Mon, Wed", DateHelper.prettifyDate(until.toString())),
                ((TextView) footer(items, R.id.repeating_times)).getText().toString());
        // Position 1 is the daily repeat, and its day field holds the interval in days.
        options = repeatOptions(repeat, 1);
        ((EditText) options.findViewById(R.id.et_day_repeat)).setText("2");
        options.onDateSet(null, until.getYear(), until.getMonthValue() - 1, until.getDayOfMonth());
        // The daily options close through Done rather than OK.
        AppDriver.touch(options.findViewById(R.id.done));
        assertFalse("Done left the repeat options open", options.isShowing());
        // The footer now shows the daily repeat, replacing the weekly one.
        assertEquals(editor.getString(R.string.repeats_every_blank_days_until_blank, "2", DateHelper.prettifyDate(until.toString())),
                ((TextView) footer(items, R.id.repeating_times)).getText().toString());

        // With the note focused, one touch on the footer's time (once the message has gone from over it) opens the time
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppDriver.touch(editor.findViewById(R.id.etEventNote));
        assertTrue(editor.findViewById(R.id.etEventNote).isFocused());
        AppDriver.touch(footer(items, R.id.tv_set_time));
        // The newest shown dialog is expected to be the time dialog opened by that touch.
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue("the time took the touch as focus", time.isShowing() && time.findViewById(R.id.et_start_time) != null);
        // Its Done with no times refuses (the start time's error) and keeps it open; Cancel closes it.
        AppDriver.touch(time.findViewById(R.id.done_s));
        assertEquals(editor.getString(R.string.invalid_start_time), ((EditText) time.findViewById(R.id.et_start_time)).getError());
        assertTrue(time.isShowing());
        AppDriver.touch(time.findViewById(R.id.cancel_s));
        assertFalse(time.isShowing());

        // Publishing saves the workout and finishes the editor.
        footer(items, R.id.btnPublish).performClick();
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        // The workout's name is stored under "note" in the event map.
        assertEquals("Leg day", workout.get("note"));
        assertEquals(1, workout.get("published"));
        assertEquals(LocalDate.now().toString(), workout.get("date"));
        // The first recorded repeat call carries the last choice made (daily every 2 days until
        // the end date), not the earlier weekly one.
        Map<String, String> applied = backend.calls("api/events/api.php", "applyAdditionalOptions").get(0).fields;
        assertEquals("daily", applied.get("recurrence_type"));
        assertEquals("2", applied.get("day_string"));
        assertEquals(until.toString(), applied.get("end_date"));

        Screens.tapDrawer(home, "Calendar");
        // Polls until the content area holds the calendar holder with its view created.
        Fragment calendar = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof CalendarTabFragmentHolder && f.getView() != null ? f : null;
        });
        assertTrue(Screens.texts(calendar.getView()), Screens.waitForText(calendar.getView(), "Leg day"));

        // Edit it again: from the list, the workout's Edit.
        Screens.tapDrawer(home, "Workouts");
        // Polls until the Workouts fragment is back in the content area with its view.
        Fragment again = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof WorkoutFragment && f.getView() != null ? f : null;
        });
        View tab = openTab(again);
        assertTrue(Screens.texts(tab), Screens.waitForText(tab, "Leg day"));
        // Tapping the row's front layout opens the workout's details.
        WorkoutData.row(tab.findViewById(R.id.list_detail), "Leg day").findViewById(R.id.front_layout).performClick();
        WorkoutDetailsActivity details = AppDriver.next(home, WorkoutDetailsActivity.class);
        assertTrue(Screens.waitForText(WorkoutData.content(details), "Squat"));
        // The details screen's top-right message opens the editor again.
        details.getTvTopRightMessage().performClick();
        AddEditWorkoutActivity edit = AppDriver.next(details, AddEditWorkoutActivity.class);
        ((RecyclerView) edit.findViewById(R.id.recyclerItems)).scrollToPosition(1);
        assertTrue(Screens.waitForText(WorkoutData.content(edit), "Squat"));
        ((RecyclerView) edit.findViewById(R.id.recyclerItems)).scrollToPosition(0);
        Screens.waitForText(WorkoutData.content(edit), "Leg day");
        EditText rename = edit.findViewById(R.id.etEventName);
        rename.requestFocus();
        rename.setText("Leg day A");
        edit.findViewById(R.id.etEventNote).requestFocus();
        // The map kept from the first save changes, so the edit updates the same event rather than
        // adding another.
        AppDriver.waitFor(() -> "Leg day A".equals(workout.get("note")));
        assertEquals("Leg day A", workout.get("note"));
    }

    /** The footer's view with this id, scrolling the editor's list to its end as a user does (a refresh of the list puts it back at its top). */
    @SuppressWarnings("unchecked")
    private static <V extends View> V footer(RecyclerView items, int id) {
        // Scrolls to the last item on each poll and idles one 16 ms frame. The view is returned
        // only once it is attached and shown, otherwise null so the wait continues.
        V view = AppDriver.waitFor(() -> {
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View v = items.findViewById(id);
            return v != null && v.isShown() ? (V) v : null;
        });
        // Fails with a message instead of handing back null.
        assertNotNull("the editor's footer does not show", view);
        return view;
    }

    /**
     * Picks the repeat (1 daily, 2 weekly) as its drop-down does and waits until the repeat options that open are drawn
     * (the newest: once the list has been laid out anew, the footer's spinner may open the options of its old choice too).
     */
    private static RepeatOptionsDialog repeatOptions(Spinner repeat, int position) {
        // Selecting an item programmatically fires the spinner's listener, which opens the options
        // dialog.
        repeat.setSelection(position);
        RepeatOptionsDialog dialog = AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Walks from the newest shown dialog back to the oldest, so a stale dialog for the old
            // choice is passed over.
            for (int i = shown.size() - 1; i >= 0; i--) {
                View window = shown.get(i).getWindow().getDecorView();
                // Requires a finished layout with none pending, so touches land on laid-out views.
                if (shown.get(i) instanceof RepeatOptionsDialog && shown.get(i).isShowing() && window.isLaidOut() && !window.isLayoutRequested())
                    return (RepeatOptionsDialog) shown.get(i);
            }
            return null;
        });
        assertNotNull("the repeat options did not open", dialog);
        return dialog;
    }

    /**
     * Returns the view of whichever child tab fragment of the given Workouts fragment is currently
     * shown, and fails if none appears.
     */
    private static View openTab(Fragment workouts) {
        View tab = AppDriver.waitFor(() -> {
            for (Fragment c : workouts.getChildFragmentManager().getFragments())
                if (c instanceof WorkoutDietOpenCompleteFragment && c.getView() != null && c.getView().isShown()) return c.getView();
            return null;
        });
        assertNotNull("no open workouts tab", tab);
        return tab;
    }

    /**
     * Reads the assigned map of one set. For example, assigned(squat, 1) is set_data[1].assigned,
     * the second set's; an index past the list throws.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> assigned(Map<String, Object> exercise, int set) {
        return (Map<String, Object>) ((List<Map<String, Object>>) exercise.get("set_data")).get(set).get("assigned");
    }
}
