/*
 * Tests the rate-the-app prompt that appears after a client publishes a task. setUp seeds a paid
 * trainer, the client Amy and a stored interaction count. publishTask drives the task editor
 * through to a publish. prompt waits for the prompt fragment by its tag and returns its view. The
 * tests then press the prompt's buttons and check the message text, the client's feedback list and
 * the backend's logged calls.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.task.AddEditTaskActivity;
import com.evberio.fitsw.fragment.app.FeedbackPromptDialogFragment;
import com.evberio.fitsw.fragment.task.TaskFragment;
import com.evberio.fitsw.fragment.task.TaskOpenCompleteFragment;
import com.evberio.fitsw.viewmodel.events.task.AddEditTaskViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.Account;
import backend.Backend;

/** After the counted interactions the rate-the-app prompt shows; yes reaches the review stand-in (no Play Store), no sends the feedback text. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class FeedbackPromptTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        coach.paid = true;
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.start();
        // Fourteen interactions were counted before; publishing a task is the fifteenth.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.fitsw.app_preferences", Context.MODE_PRIVATE)
                .edit().putInt("review_interactions", 14).commit();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void yesReachesTheReviewStandInAndNoSendsFeedback() {
        AddEditTaskActivity editor = publishTask();
        View prompt = prompt(editor);
        TextView message = prompt.findViewById(R.id.tvMessage);
        assertEquals(editor.getString(R.string.feedback_prompt_1), message.getText().toString());
        prompt.findViewById(R.id.btnPositive).performClick();
        // Runs queued main-looper work, so the review flow's outcome has arrived before the
        // message is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        // No Play Store here: the review flow fails and the prompt stays as it was.
        assertEquals(editor.getString(R.string.feedback_prompt_1), message.getText().toString());

        prompt.findViewById(R.id.btnNegative).performClick();
        // No moves the prompt on to its feedback-text step.
        assertEquals(editor.getString(R.string.feedback_prompt_3), message.getText().toString());
        ((EditText) prompt.findViewById(R.id.etFeedback)).setText("More charts\nplease");
        prompt.findViewById(R.id.btnPositive).performClick();
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> amy.list("feedback").size() == 1)));
        // The newline is stored as <br /> and the text is followed by a suffix the app adds.
        assertEquals("More charts<br />please 3.17-cscoaching", amy.list("feedback").get(0).get("feedback"));
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
    }

    @Test
    public void blankFeedbackIsNotSent() {
        AddEditTaskActivity editor = publishTask();
        View prompt = prompt(editor);
        prompt.findViewById(R.id.btnNegative).performClick();
        ((EditText) prompt.findViewById(R.id.etFeedback)).setText("   ");
        prompt.findViewById(R.id.btnPositive).performClick();
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(editor::isFinishing)));
        // Whitespace-only text is not sent: the backend logged no call to the feedback endpoint,
        // although the editor still closes.
        assertEquals(0, backend.calls("feedbackMobWeb.php", null).size());
    }

    /** Publishes a task as TaskCreateTest does (a counted interaction). */
    private AddEditTaskActivity publishTask() {
        Fragment tasks = Screens.openFromDrawer("amy@example.com", "pass12", TaskFragment.class, "Tasks");
        View add = AppDriver.waitFor(() -> {
            for (Fragment f : tasks.getChildFragmentManager().getFragments())
                if (f instanceof TaskOpenCompleteFragment && f.isResumed()) return f.getView().findViewById(R.id.add_task);
            return null;
        });
        add.performClick();
        AddEditTaskActivity editor = AppDriver.next((HomeScreenActivity) tasks.requireActivity(), AddEditTaskActivity.class);
        EditText name = editor.findViewById(R.id.etEventName);
        name.requestFocus();
        name.setText("Stretch 10 minutes");
        // Focus leaves the name field, as a user's would, before publishing.
        editor.findViewById(R.id.etEventNote).requestFocus();
        AddEditTaskViewModel model = new ViewModelProvider(editor).get(AddEditTaskViewModel.class);
        // Publishes only once the view model holds an event with an id.
        AppDriver.waitFor(() -> model.getEvent().getValue() != null && model.getEvent().getValue().getEvent_id() != null);
        editor.findViewById(R.id.btnPublish).performClick();
        return editor;
    }

    private static View prompt(AddEditTaskActivity editor) {
        FeedbackPromptDialogFragment prompt = AppDriver.waitFor(() -> {
            Fragment f = editor.getSupportFragmentManager().findFragmentByTag("feedback_prompt");
            // Waits until the dialog fragment has a view, because the tests read its buttons and
            // message from that view.
            return f != null && f.getView() != null ? (FeedbackPromptDialogFragment) f : null;
        });
        assertTrue("no feedback prompt", prompt != null);
        return prompt.getView();
    }
}
