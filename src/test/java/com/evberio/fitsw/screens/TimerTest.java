/*
 * Signs a client in, sets the drawer's Timer to two sets of 3 seconds of work and 2 seconds of
 * rest, and runs it by advancing the main looper in 50 ms steps through run. The first test checks
 * the interval name, clock and set count at chosen times through Pause, Resume, Reset and the end
 * of the program. The second checks that the countdown carries on across a stop and restart of the
 * home activity.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.app.TimerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import backend.Backend;

/** The drawer's Timer counts two sets of work and rest down as the clock runs; its set-up and its Pause, Resume and Reset are tapped as a finger would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class TimerTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        // The accounts exist only so the client can sign in.
        backend.addClient(backend.addTrainer("coach@example.com", "coach123", "Casey Coach"), "amy@example.com", "pass12", "Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void countsWorkAndRestDown() {
        Fragment timer = Screens.openFromDrawer("amy@example.com", "pass12", TimerFragment.class, "Timer");
        View root = timer.getView();
        TextView sets = root.findViewById(R.id.tv_sets_num);
        AppDriver.touch(root.findViewById(R.id.sets_minus));
        // One minus then one plus leaves two sets, checked after each touch.
        assertEquals("1", sets.getText().toString());
        AppDriver.touch(root.findViewById(R.id.sets_plus));
        assertEquals("2", sets.getText().toString());
        ((NumberPicker) root.findViewById(R.id.work_picker_secs)).setValue(3);
        ((NumberPicker) root.findViewById(R.id.rest_picker_secs)).setValue(2);
        AppDriver.touch(root, "Start");

        TextView interval = root.findViewById(R.id.interval_text), clock = root.findViewById(R.id.timer_chrono),
                set = root.findViewById(R.id.sets_remaining);
        // After 1.5 s of the 3-second work interval, the clock shows 00:00:02.
        run(Duration.ofMillis(1500));
        assertFalse("the set-up still shows", root.findViewById(R.id.setup_screen).isShown());
        assertEquals("Work", interval.getText().toString());
        assertEquals("00:00:02", clock.getText().toString());
        assertEquals("Set: 1/2", set.getText().toString());
        // Pause holds the clock; a second tap resumes it.
        AppDriver.touch(root, "Pause");
        run(Duration.ofMillis(3000));
        // Three seconds of pause leave the clock unchanged.
        assertEquals("00:00:02", clock.getText().toString());
        AppDriver.touch(root, "Resume");
        // Once resumed, 3 s covers the rest of the first work interval, which brings up Rest. The
        // next 3 s passes the 2-second rest, giving set 2's Work.
        run(Duration.ofMillis(3000));
        assertEquals("Rest", interval.getText().toString());
        run(Duration.ofMillis(3000));
        assertEquals("Work", interval.getText().toString());
        assertEquals("Set: 2/2", set.getText().toString());
        // Reset goes back to the first work interval, held until resumed.
        AppDriver.touch(root, "Reset");
        assertEquals("Work", interval.getText().toString());
        assertEquals("Set: 1/2", set.getText().toString());
        String held = clock.getText().toString();
        run(Duration.ofMillis(2000));
        assertEquals(held, clock.getText().toString());
        AppDriver.touch(root, "Resume");
        // Two sets of 3 s work and 2 s rest take at most 10 s, so 16 s is enough to reach Done.
        run(Duration.ofMillis(16000));
        assertTrue(Screens.texts(root), Screens.shows(root, "Done"));
        AppDriver.touch(root, "Back");
        assertTrue("the set-up is back", root.findViewById(R.id.setup_screen).isShown());
    }

    @Test
    public void keepsCountingWhenTheAppComesBack() {
        ActivityController<HomeScreenActivity> home = ProgressSteps.home("amy@example.com", "pass12");
        View root = ProgressSteps.open(home.get(), TimerFragment.class, "Timer").getView();
        ((NumberPicker) root.findViewById(R.id.work_picker_secs)).setValue(5);
        AppDriver.touch(root, "Start");
        run(Duration.ofMillis(1500));
        TextView clock = root.findViewById(R.id.timer_chrono);
        // 1.5 s into a 5-second work interval, the clock shows 00:00:04.
        assertEquals("00:00:04", clock.getText().toString());
        // Home pressed, and the app brought back as it was.
        home.pause().stop().saveInstanceState(new Bundle());
        home.restart().resume();
        run(Duration.ofMillis(2000));
        // 2 s after coming back, the clock is at 00:00:02 and Pause still shows. The countdown
        // continued and was not reset by the restart.
        assertEquals("00:00:02", clock.getText().toString());
        assertTrue(Screens.shows(root, "Pause"));
    }

    /**
     * Idles the main looper 50 ms at a time so each posted tick runs at its own moment rather than
     * all at once. 1500 ms gives 30 slices, and a time that is not a multiple of 50 is rounded up
     * to the next multiple.
     */
    private static void run(Duration time) {
        for (long ms = 0; ms < time.toMillis(); ms += 50) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
