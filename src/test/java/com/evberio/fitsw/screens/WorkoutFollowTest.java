package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.GuidedWorkoutPlayerFragment;
import com.evberio.fitsw.fragment.workout.YouTubeVideoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** D4: a client opens a workout from the list, sees its exercises, a demo, the interval timer and the guided play-through. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class WorkoutFollowTest {

    private Backend backend;
    private Map<String, Object> squat;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account amy = backend.addClient(backend.addTrainer("coach@example.com", "coach123", "Casey Coach"), "amy@example.com", "pass12", "Amy");
        Map<String, Object> w = WorkoutData.workout(backend, amy, "Leg day", "Squat", 2, "10", "50", "Lunge", 1, "12", "20");
        squat = ((Map<String, Map<String, Object>>) w.get("exerciseMap")).values().iterator().next();
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void followsAWorkout() {
        WorkoutDetailsActivity details = WorkoutData.open("amy@example.com", "pass12", "Leg day");
        View screen = WorkoutData.content(details);
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Squat"));
        assertTrue(Screens.texts(screen), Screens.shows(screen, "10") && Screens.shows(screen, "50"));
        RecyclerView exercises = details.findViewById(R.id.recyclerItems);
        exercises.scrollToPosition(1);
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Lunge"));
        assertTrue(Screens.texts(screen), Screens.shows(screen, "12"));
        exercises.scrollToPosition(0);
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, "Squat"));

        WorkoutData.near(screen, "Squat", R.id.btnDemo).performClick();
        assertTrue(AppDriver.waitFor(() -> details.getSupportFragmentManager().findFragmentById(R.id.ytPlayerFragment)) instanceof YouTubeVideoFragment);
        details.getSupportFragmentManager().popBackStackImmediate();

        // The interval timer card: the first tap on its start opens the setup dialog.
        details.findViewById(R.id.btnTimer).performClick();
        details.findViewById(R.id.timer_pause_work).performClick();
        View setup = WorkoutData.dialogWith(R.id.ok_timer);
        ((NumberPicker) setup.findViewById(R.id.work_picker_secs_timer)).setValue(2);
        ((NumberPicker) setup.findViewById(R.id.rest_picker_secs_timer)).setValue(2);
        setup.findViewById(R.id.ok_timer).performClick();
        TextView interval = details.findViewById(R.id.interval_text_work);
        run(Duration.ofMillis(1000));
        assertEquals("Work", interval.getText().toString());
        run(Duration.ofMillis(3000));
        assertEquals("Rest", interval.getText().toString());

        // The guided play-through: a 6 s count-in, the first set's work, then its rest.
        details.findViewById(R.id.btnPlay).performClick();
        GuidedWorkoutPlayerFragment player = (GuidedWorkoutPlayerFragment) AppDriver.waitFor(() ->
                details.getSupportFragmentManager().findFragmentById(R.id.guidedWorkoutFragmentHolder));
        View playing = player.requireView();
        assertEquals("Squat", ((TextView) playing.findViewById(R.id.exerciseTitle)).getText().toString());
        assertEquals("Set: 1", ((TextView) playing.findViewById(R.id.tvSet)).getText().toString());
        assertEquals("10", ((TextView) playing.findViewById(R.id.tvRepsValue)).getText().toString());
        run(Duration.ofMillis(9000));
        assertEquals("Active", ((TextView) playing.findViewById(R.id.tvIsActive)).getText().toString());
        run(Duration.ofMillis(3500));
        assertEquals(Screens.texts(playing), "Rest", ((TextView) playing.findViewById(R.id.tvIsActive)).getText().toString());
        // The finished set is logged as done as assigned.
        Map<String, Object> first = ((List<Map<String, Object>>) squat.get("set_data")).get(0);
        AppDriver.waitFor(() -> Integer.valueOf(1).equals(squat.get("complete")) && "10".equals(((Map<String, Object>) first.get("result")).get("reps")));
        assertEquals(1, squat.get("complete"));
        assertEquals("50", ((Map<String, Object>) first.get("result")).get("weight"));
        run(Duration.ofMillis(4000));
        assertEquals("Set: 2", ((TextView) playing.findViewById(R.id.tvSet)).getText().toString());
    }

    private static void run(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
