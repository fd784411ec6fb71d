/*
 * Seeds a paid trainer and a client who already has one task, "Drink water". The client signs in,
 * opens Tasks, and adds a task through the editor, cancelling the date picker so no date is set.
 * The test waits for the server id before publishing, then checks the stored event. It finally
 * reopens Tasks to see both tasks listed in order.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
import com.evberio.fitsw.fragment.task.TaskFragment;
import com.evberio.fitsw.fragment.task.TaskOpenCompleteFragment;
import com.evberio.fitsw.viewmodel.events.task.AddEditTaskViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client adds a task from the drawer's Tasks list (drawn on a phone, its + touched) through the task editor and
 * publishes it with no date; it shows in the list with the dated one, one under another.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class TaskCreateTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Without this, the same + touch brings up the plan-limit dialog instead of the editor, as
        // UpgradeTest's planLimitDialogOffersUpgrade shows for an unpaid trainer.
        coach.paid = true;
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.addEvent(amy, "task", "Drink water");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientAddsATask() {
        Fragment tasks = Screens.openFromDrawer("amy@example.com", "pass12", TaskFragment.class, "Tasks");
        // Only the resumed TaskOpenCompleteFragment is the one on screen. Its add_task view is
        // returned once that fragment exists, and the search repeats until then.
        View add = AppDriver.waitFor(() -> {
            for (Fragment f : tasks.getChildFragmentManager().getFragments())
                if (f instanceof TaskOpenCompleteFragment && f.isResumed()) return f.getView().findViewById(R.id.add_task);
            return null;
        });
        AppDriver.touch(add);
        HomeScreenActivity home = (HomeScreenActivity) tasks.requireActivity();
        // AppDriver.next gives the editor activity started from home, so the touch must have
        // launched it.
        AddEditTaskActivity editor = AppDriver.next(home, AddEditTaskActivity.class);

        EditText name = editor.findViewById(R.id.etEventName);
        AppDriver.touch(name);
        assertTrue(name.isFocused());
        name.setText("Walk 10k steps");
        // With the name focused, one touch on the date opens its picker; the task is left with no date.
        AppDriver.touch(editor.findViewById(R.id.etEventDate));
        android.app.DialogFragment picker = AppDriver.datePicker(editor);
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_cancel));
        // Moving focus off the name is the same step TaskEventsTest takes before the stored note
        // changes.
        editor.findViewById(R.id.etEventNote).requestFocus();
        // Publish needs the id the server gave the new task.
        AddEditTaskViewModel model = new ViewModelProvider(editor).get(AddEditTaskViewModel.class);
        AppDriver.waitFor(() -> model.getEvent().getValue() != null && model.getEvent().getValue().getEvent_id() != null);
        editor.findViewById(R.id.btnPublish).performClick();

        // waitFor hands back the lambda's value, and Boolean.TRUE.equals treats a null result as a
        // failure.
        assertTrue("the editor stayed open", Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        // Index 1, because the seeded "Drink water" is event 0.
        Map<String, Object> task = amy.events.get(1);
        assertEquals("task", task.get("event_type"));
        assertEquals("Walk 10k steps", task.get("note"));
        // The published flag is stored as the integer 1, not a boolean.
        assertEquals(1, task.get("published"));
        // Published with no date: held as the app sent it, and listed with the dated one.
        assertEquals("", task.get("date"));
        Screens.tapDrawer(home, "Tasks");
        View list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            // f != tasks requires a fresh TaskFragment from the second drawer tap, so the list is
            // loaded again after the publish.
            return f instanceof TaskFragment && f != tasks && f.getView() != null ? f.getView() : null;
        });
        // On failure, the message lists every text the view shows.
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Walk 10k steps"));
        assertTrue(Screens.waitForText(list, "Drink water"));
        // The undated new task is listed above the dated seeded one.
        Rows.shownInOrder(list, "Walk 10k steps", "Drink water");
    }
}
