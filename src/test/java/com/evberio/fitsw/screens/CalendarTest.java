/*
 * Seeds a trainer and a client with two events: a workout kept in legDay, and a task whose
 * complete field is set to 2. The test signs the client in, opens the calendar from the drawer and
 * checks that the events request asked for this client. It compares each row's drawn status dot
 * with the app's colour resources, then opens and cancels the date picker. Next it slides the
 * workout's row open and completes it, waiting first for the backend record and then for the
 * redrawn dot. Finally it touches the title and expects WorkoutDetailsActivity. colour and dot
 * turn a resource id and a row into ARGB ints that can be compared.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client's drawer Calendar shows the client's events day by day; drawn on a phone, the date
 * opens a date picker, each event shows its status colour, an event's slide button completes it (its
 * colour turns) and a touch on its title opens it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CalendarTest {

    private Backend backend;
    private Account amy;
    /**
     * The workout's backend record; the test reads its complete field after the slide action, so
     * this must be the same map the backend updates.
     */
    private Map<String, Object> legDay;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        legDay = backend.addEvent(amy, "workout", "Leg day");
        // A complete value of 2 is expected to draw this row's dot in the not-met colour.
        backend.addEvent(amy, "task", "Drink 2 litres").put("complete", 2);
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
        // Only the first getEventsInRange call is checked, and its client_id must be the client's
        // id as a string.
        assertEquals("" + amy.id, backend.calls("api/events/api.php", "getEventsInRange").get(0).get("client_id"));
        // Each row's status dot shows its event's colour: open, then not met.
        assertEquals(colour(R.color.compliance_open), dot(days, "Leg day"));
        assertEquals(colour(R.color.compliance_notmet), dot(days, "Drink 2 litres"));

        AppDriver.touch(days.findViewById(R.id.tvDate));
        DatePickerDialog picker = (DatePickerDialog) AppDriver.waitFor(ShadowDialog::getLatestDialog);
        assertTrue(picker.isShowing());
        // The negative button dismisses the picker without setting a date, so later touches reach
        // the list and not the dialog.
        AppDriver.touch(picker.getButton(DialogInterface.BUTTON_NEGATIVE));

        // The complete control is only touched after the row's slide button has been slid open;
        // both are looked up next to the Leg day text.
        AppDriver.slideOpen(WorkoutData.near(days, "Leg day", R.id.ivSlideButton));
        AppDriver.touch(WorkoutData.near(days, "Leg day", R.id.slide_complete));
        // Two separate waits, each followed by an assertion: the stored value first, then the
        // redrawn colour, so a failure shows which step did not happen.
        AppDriver.waitFor(() -> Integer.valueOf(1).equals(legDay.get("complete")));
        assertEquals(1, legDay.get("complete"));
        AppDriver.waitFor(() -> dot(days, "Leg day") == colour(R.color.compliance_complete));
        assertEquals(colour(R.color.compliance_complete), dot(days, "Leg day"));

        AppDriver.touch(days, "Leg day");
        assertEquals(WorkoutDetailsActivity.class.getName(),
                shadowOf(calendar.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Resolves a colour resource to the ARGB int that the dot's pixel is compared against.
     */
    private static int colour(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    /** The colour drawn at the centre of the status dot of the event with this name. */
    private static int dot(View days, String event) {
        View dot = WorkoutData.near(days, event, R.id.ivEventStatus);
        // Bitmap.createBitmap throws on a zero width or height, so a row that has not been laid
        // out returns TRANSPARENT; the comparison then fails, or the wait keeps polling.
        if (dot.getWidth() == 0 || dot.getHeight() == 0) return Color.TRANSPARENT;
        Bitmap drawn = Bitmap.createBitmap(dot.getWidth(), dot.getHeight(), Bitmap.Config.ARGB_8888);
        dot.draw(new Canvas(drawn));
        // Samples the centre pixel, for example (12, 12) on a 24 by 24 dot, where a round dot is
        // filled and free of edge blending.
        return drawn.getPixel(dot.getWidth() / 2, dot.getHeight() / 2);
    }
}
