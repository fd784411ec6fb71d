/*
 * Helpers that reach the event screens through their visible views. tapRow finds a row by its text
 * and touches a control inside that row. shown picks the newest dialog of a given type that is
 * still showing. openTasks and openTask chain a drawer login, row taps and AppDriver.next to land
 * on a client's task list or on one task's details. Each step waits for the screen's data before
 * asserting, so callers get a screen that has already been drawn.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity;
import com.evberio.fitsw.activity.task.OpenCompleteTaskActivity;
import com.evberio.fitsw.fragment.task.TasksDashboardFragment;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Reaching the event screens as a user does. */
final class EventScreens {

    private EventScreens() {
    }

    /** Touches the view with this id (the row's click target) in the list row that shows the text, as a finger would. */
    static void tapRow(View list, String text, int target) {
        AppDriver.touchFound(() -> {
            View shown = AppDriver.waitFor(() -> {
                // Each attempt advances the main looper by one 16 ms frame, so pending adapter and
                // layout work runs before the text is searched.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                return AppDriver.text(list, text);
            });
            assertNotNull("no \"" + text + "\" in " + Screens.texts(list), shown);
            View row = shown;
            while (row.findViewById(target) == null) row = (View) row.getParent();
            return row.findViewById(target);
        });
    }

    /** The newest dialog of this kind that is showing (the screens' progress dialogs come and go meanwhile). */
    static <D extends Dialog> D shown(Class<D> kind) {
        D dialog = AppDriver.waitFor(() -> {
            List<Dialog> all = ShadowDialog.getShownDialogs();
            // Scans from the end of the list, where the newest dialog is, and returns the first of
            // the kind that is still showing, so dismissed dialogs are skipped.
            for (int i = all.size() - 1; i >= 0; i--)
                if (kind.isInstance(all.get(i)) && all.get(i).isShowing()) return kind.cast(all.get(i));
            return null;
        });
        assertNotNull("no " + kind.getSimpleName() + " is shown", dialog);
        return dialog;
    }

    /** Trainer: Events > Tasks and the client's row: the client's open, complete and not-met tasks. */
    static OpenCompleteTaskActivity openTasks(String client) {
        Fragment dashboard = Screens.openFromDrawer("coach@example.com", "coach123", TasksDashboardFragment.class, "Events", "Tasks");
        tapRow(dashboard.getView(), client, R.id.client_box);
        return AppDriver.next(dashboard.requireActivity(), OpenCompleteTaskActivity.class);
    }

    /** Trainer: Events > Tasks, the client's row, then the task's row on the open tab: the task's details. */
    static TaskDetailsActivity openTask(String client, String task) {
        OpenCompleteTaskActivity tasks = openTasks(client);
        View list = tasks.getWindow().getDecorView();
        // The task's row must be drawn before tapRow looks for it; if it is not, the failure
        // message lists the texts on screen.
        assertTrue(Screens.texts(list), Screens.waitForText(list, task));
        tapRow(list, task, R.id.front_layout);
        return AppDriver.next(tasks, TaskDetailsActivity.class);
    }
}
