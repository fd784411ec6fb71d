package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.fragment.calendar.CalendarTabFragmentHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * D1: a client's drawer Calendar shows the client's events day by day; drawn on a phone, the date
 * opens a date picker, an event's slide button completes it and a touch on its title opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CalendarTest {

    private Backend backend;
    private Account amy;
    private Map<String, Object> legDay;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        legDay = backend.addEvent(amy, "workout", "Leg day");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void drawerOpensTheClientsCalendar() {
        Fragment calendar = Screens.openFromDrawer("amy@example.com", "pass12", CalendarTabFragmentHolder.class, "Calendar");
        View days = calendar.getView();
        assertTrue(Screens.texts(days), Screens.waitForText(days, "Leg day"));
        assertEquals("" + amy.id, backend.calls("api/events/api.php", "getEventsInRange").get(0).get("client_id"));

        AppDriver.touch(days.findViewById(R.id.tvDate));
        DatePickerDialog picker = (DatePickerDialog) AppDriver.waitFor(ShadowDialog::getLatestDialog);
        assertTrue(picker.isShowing());
        AppDriver.touch(picker.getButton(DialogInterface.BUTTON_NEGATIVE));

        AppDriver.slideOpen(WorkoutData.near(days, "Leg day", R.id.ivSlideButton));
        AppDriver.touch(WorkoutData.near(days, "Leg day", R.id.slide_complete));
        AppDriver.waitFor(() -> Integer.valueOf(1).equals(legDay.get("complete")));
        assertEquals(1, legDay.get("complete"));

        AppDriver.touch(days, "Leg day");
        assertEquals(WorkoutDetailsActivity.class.getName(),
                shadowOf(calendar.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
