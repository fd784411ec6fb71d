/*
 * Seeds one client workout of three exercises and follows it on the details screen: list layout,
 * the demo video, autofill and complete from a set row, favourite, copy, the attached file, the
 * interval timer and the guided player. Checks run both on the screen and on the exercise maps
 * captured in setUp, which the app's requests update in place. The app's clock only moves when the
 * test idles Robolectric's main looper: settle waits for the workout loads, and runUntil and run
 * advance time in 50 ms steps so the timers tick predictably.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.CopyEventActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.GuidedWorkoutPlayerFragment;
import com.evberio.fitsw.fragment.workout.YouTubeVideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client opens a workout of three exercises from the list and sees them one
 * under another, favourites it and starts a copy, watches a demo, autofills and completes a set from its row's buttons, opens the workout's file, uses the
 * interval timer and the guided play-through, all with a finger's taps on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class WorkoutFollowTest {

    private Backend backend;
    private Account amy;
    /**
     * Captured in setUp and kept so the test can read set_data, results and completion after the
     * app's requests.
     */
    private Map<String, Object> squat, lunge;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        coach.paid = true;
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Each exercise is given as name, set count, reps and weight, so Squat has two sets of 10
        // reps at 50, Lunge one set of 12 at 20, and Plank one set.
        Map<String, Object> w = WorkoutData.workout(backend, amy, "Leg day", "Squat", 2, "10", "50", "Lunge", 1, "12", "20", "Plank", 1, "1", "0");
        // The stored path has no scheme; the view intent opened from it is expected to carry an
        // https scheme.
        w.put("file", "files.example.com/leg-day.pdf");
        Map<String, Map<String, Object>> exercises = (Map<String, Map<String, Object>>) w.get("exerciseMap");
        // The exercises are found by name because the map's keys are not known to the test.
        for (Map<String, Object> e : exercises.values()) {
            if ("Squat".equals(e.get("name"))) squat = e;
            if ("Lunge".equals(e.get("name"))) lunge = e;
        }
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // The details screen loads the workout once more a second after it shows; that request ends against this test's
        // stand-in, not the next test's.
        Thread.sleep(2000);
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void followsAWorkout() {
        WorkoutDetailsActivity details = WorkoutData.open("amy@example.com", "pass12", "Leg day");
        View screen = WorkoutData.content(details);
        // The screen is expected to request the workout three times before it is stable.
        settle(details, 3);

        // The three exercises, scrolled to as a swipe would, show one under another within the window.
        RecyclerView exercises = details.findViewById(R.id.recyclerItems);
        NestedScrollView scroll = (NestedScrollView) details.findViewById(R.id.contentCL).getParent();
        // Scrolls by the offset between the list's top and the scroll view's top, so the list
        // starts at the top of the visible area.
        scroll.scrollBy(0, top(exercises) - top(scroll));
        shadowOf(Looper.getMainLooper()).idle();
        // Starting at -1 lets the first exercise pass the "below the previous one" check.
        int above = -1;
        for (String name : List.of("Squat", "Lunge", "Plank")) {
            TextView shown = AppDriver.text(exercises, name);
            assertNotNull(Screens.texts(exercises), shown);
            // Each name must sit lower than the previous one and lie wholly inside the visible
            // area.
            assertTrue(name + " at " + top(shown), top(shown) > above && top(shown) >= top(scroll)
                    && top(shown) + shown.getHeight() <= screen.getHeight());
            above = top(shown);
        }
        assertTrue(Screens.texts(screen), Screens.shows(exercises, "10") && Screens.shows(exercises, "50") && Screens.shows(exercises, "12"));

        AppDriver.touch(WorkoutData.near(screen, "Squat", R.id.btnDemo));
        YouTubeVideoFragment demo = (YouTubeVideoFragment) AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return details.getSupportFragmentManager().findFragmentById(R.id.ytPlayerFragment);
        });
        assertNotNull(demo);
        AppDriver.touch(demo.requireView().findViewById(R.id.btnBack));
        // The demo's back button removes its fragment from the container.
        assertTrue("the demo stayed open", Boolean.TRUE.equals(AppDriver.waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.ytPlayerFragment) == null)));

        // The Lunge set's row: its arrow reveals Autofill, which logs the set as assigned; then Complete.
        Map<String, Object> lungeSet = ((List<Map<String, Object>>) lunge.get("set_data")).get(0);
        // The arrow slides the row open to reveal its buttons. The row is looked up again each
        // time because the list may rebind it after a request.
        AppDriver.slideOpen(setRow(screen, "Lunge").findViewById(R.id.ivSlideButton));
        AppDriver.touch(setRow(screen, "Lunge").findViewById(R.id.slideAutofill));
        // Autofill copies the assigned 12 reps into the set's result.
        assertTrue("held: " + lungeSet, Boolean.TRUE.equals(AppDriver.waitFor(() -> "12".equals(((Map<String, Object>) lungeSet.get("result")).get("reps")))));
        // "12 / 12" is the logged result shown against the assigned value.
        assertTrue(Screens.texts(exercises), Screens.waitForText(exercises, "12 / 12"));
        AppDriver.waitForProgressGone(details);
        AppDriver.slideOpen(setRow(screen, "Lunge").findViewById(R.id.ivSlideButton));
        AppDriver.touch(setRow(screen, "Lunge").findViewById(R.id.slideComplete));
        // Complete sets the set's complete flag to 1.
        assertTrue("held: " + lungeSet, Boolean.TRUE.equals(AppDriver.waitFor(() -> Integer.valueOf(1).equals(lungeSet.get("complete")))));
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Exercise marked complete"));
        AppDriver.waitForProgressGone(details);

        // Favourite, copy and the workout's file, from the action buttons.
        AppDriver.touch(details.findViewById(R.id.btnFavorite));
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Workout Added to favorites"));
        // The favourites list gets an entry carrying the workout's name.
        assertEquals("Leg day", amy.list("favorites").get(0).get("note"));
        AppDriver.touch(details.findViewById(R.id.btnCopy));
        AppDriver.waitForProgressGone(details);
        View copy = WorkoutData.dialogShowing("Copy Workout");
        AppDriver.touch(copy, "OK");
        // Confirming the copy dialog starts the client chooser activity.
        Intent chooser = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        assertNotNull("no client chooser", chooser);
        assertEquals(CopyEventActivity.class.getName(), chooser.getComponent().getClassName());
        AppDriver.touch(details.findViewById(R.id.btnFile));
        // The file button starts a view intent straight away, so no wait is needed.
        Intent file = shadowOf(details).getNextStartedActivity();
        assertNotNull("the file did not open", file);
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals("https://files.example.com/leg-day.pdf", file.getDataString());

        // The interval timer: its button shows the card; the first tap on start opens the set-up dialog.
        AppDriver.touch(details.findViewById(R.id.btnTimer));
        assertEquals(View.VISIBLE, details.findViewById(R.id.timerCard).getVisibility());
        // With no interval set yet, the first tap on start opens the set-up dialog.
        AppDriver.touch(details.findViewById(R.id.timer_pause_work));
        View setup = WorkoutData.dialogWith(R.id.ok_timer);
        TextView sets = setup.findViewById(R.id.tv_sets_num_timer);
        AppDriver.touch(setup.findViewById(R.id.sets_plus_timer));
        AppDriver.touch(setup.findViewById(R.id.sets_plus_timer));
        AppDriver.touch(setup.findViewById(R.id.sets_minus_timer));
        // Two increments and one decrement leave the set count at 2.
        assertEquals("2", sets.getText().toString());
        AppDriver.touch(setup.findViewById(R.id.cancel_item_timer));
        assertFalse("the set-up stayed open", setup.isShown());
        TextView interval = details.findViewById(R.id.interval_text_work);
        // Cancelling the set-up leaves the timer unstarted, with no phase text.
        assertEquals("", interval.getText().toString());

        AppDriver.touch(details.findViewById(R.id.timer_pause_work));
        View setup2 = WorkoutData.dialogWith(R.id.ok_timer);
        ((NumberPicker) setup2.findViewById(R.id.work_picker_secs_timer)).setValue(2);
        ((NumberPicker) setup2.findViewById(R.id.rest_picker_secs_timer)).setValue(2);
        AppDriver.touch(setup2.findViewById(R.id.sets_plus_timer));
        AppDriver.touch(setup2.findViewById(R.id.ok_timer));
        assertFalse("the set-up stayed open", setup2.isShown());
        assertEquals("Work", interval.getText().toString());
        // The 2 s work phase must give way to rest within runUntil's 30 s of app time.
        assertTrue("the timer did not run into its rest", runUntil(() -> "Rest".contentEquals(interval.getText())));
        TextView clock = details.findViewById(R.id.timer_chrono_work);
        AppDriver.touch(details.findViewById(R.id.timer_pause_work));
        String paused = clock.getText().toString();
        // Two seconds of app time pass while paused, and the clock text must not change.
        run(Duration.ofMillis(2000));
        assertEquals("the paused timer ran on", paused, clock.getText().toString());
        AppDriver.touch(details.findViewById(R.id.timer_clear_work));
        assertEquals("", interval.getText().toString());
        // Clear empties the phase text and resets the clock to zero.
        assertEquals("00:00:00", clock.getText().toString());

        // The guided play-through: a 6 s count-in, the first set's work, then its rest; its back arrow closes it.
        AppDriver.touch(details.findViewById(R.id.btnPlay));
        GuidedWorkoutPlayerFragment player = (GuidedWorkoutPlayerFragment) AppDriver.waitFor(() ->
                details.getSupportFragmentManager().findFragmentById(R.id.guidedWorkoutFragmentHolder));
        View playing = player.requireView();
        assertEquals("Squat", ((TextView) playing.findViewById(R.id.exerciseTitle)).getText().toString());
        assertEquals("Set: 1", ((TextView) playing.findViewById(R.id.tvSet)).getText().toString());
        assertEquals("10", ((TextView) playing.findViewById(R.id.tvRepsValue)).getText().toString());
        TextView phase = playing.findViewById(R.id.tvIsActive), set = playing.findViewById(R.id.tvSet);
        // Waits for the count-in overlay to hide and the first set to turn active.
        assertTrue("the count-in did not end", runUntil(() -> !playing.findViewById(R.id.rlBeginHolder).isShown() && "Active".contentEquals(phase.getText())));
        assertTrue(Screens.texts(playing), runUntil(() -> "Rest".contentEquals(phase.getText())));
        assertEquals("Set: 1", set.getText().toString());
        // The finished set is logged as done as assigned.
        Map<String, Object> first = ((List<Map<String, Object>>) squat.get("set_data")).get(0);
        // The first set's result is expected to hold the assigned 10 reps, with the exercise
        // marked complete.
        AppDriver.waitFor(() -> Integer.valueOf(1).equals(squat.get("complete")) && "10".equals(((Map<String, Object>) first.get("result")).get("reps")));
        assertEquals(1, squat.get("complete"));
        assertEquals("50", ((Map<String, Object>) first.get("result")).get("weight"));
        // After the first rest, the player moves on to the second set's work.
        assertTrue(Screens.texts(playing), runUntil(() -> "Set: 2".contentEquals(set.getText()) && "Active".contentEquals(phase.getText())));
        // The second set, once done, is logged as assigned too (not the first set again).
        assertTrue(Screens.texts(playing), runUntil(() -> "Set: 2".contentEquals(set.getText()) && "Rest".contentEquals(phase.getText())));
        // The second set's own result is checked, so a repeated log of the first set would not
        // satisfy it.
        Map<String, Object> second = ((List<Map<String, Object>>) squat.get("set_data")).get(1);
        AppDriver.waitFor(() -> "10".equals(((Map<String, Object>) second.get("result")).get("reps")));
        assertEquals("10", ((Map<String, Object>) second.get("result")).get("reps"));
        AppDriver.waitForProgressGone(details);
        AppDriver.touch(playing.findViewById(R.id.ivBackArrow));
        // The back arrow removes the player fragment from its holder.
        assertTrue("the player stayed open", Boolean.TRUE.equals(AppDriver.waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.guidedWorkoutFragmentHolder) == null)));
    }

    /** Waits until the screen has asked for the workout this many times, shows no progress, and has drawn the answers. */
    private void settle(WorkoutDetailsActivity details, int loads) {
        // Counts only the recorded getWorkout calls on the events endpoint.
        AppDriver.waitFor(() -> backend.calls("api/events/api.php", "getWorkout").size() >= loads);
        AppDriver.waitForProgressGone(details);
        // A further 500 ms of wall time with one 16 ms frame idled per poll lets late answers
        // draw.
        long until = System.currentTimeMillis() + 500;
        AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return System.currentTimeMillis() > until;
        });
    }

    /** The (first) set row of the exercise with this name. */
    private static View setRow(View screen, String exercise) {
        // Idles a frame per poll and returns the first child of the exercise's set list, or null
        // until that list is there.
        View row = AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View list = WorkoutData.near(screen, exercise, R.id.rvExerciseList);
            return list == null ? null : ((RecyclerView) list).getChildAt(0);
        });
        assertNotNull("no set row under " + exercise, row);
        return row;
    }

    /**
     * Returns the view's vertical position within its window, which is used to compare rows and
     * the scroll view.
     */
    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Runs the clock in steps of 50 ms until the condition holds (for up to 30 s of the app's time). */
    private static boolean runUntil(java.util.function.BooleanSupplier condition) {
        // Checks before each step, for at most 600 steps of 50 ms, then gives the condition one
        // last check after the final step.
        for (long ms = 0; ms < 30_000; ms += 50) {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    private static void run(Duration time) {
        // Advances in 50 ms steps, so 2000 ms is 40 steps, and a duration that is not a multiple
        // of 50 is rounded up to the next step.
        for (long ms = 0; ms < time.toMillis(); ms += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
