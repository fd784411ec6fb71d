/*
 * Seeds a club trainer with a client and two classes dated today: Spin 45 with five open spots and
 * Reformer Pilates with none and booking disallowed. The backend is then started. The test opens
 * Book a class from the drawer and checks both classes' labels. It touches the date to get its
 * picker, then books Spin 45 and cancels that booking, confirming each step with OK. Each step is
 * checked on the screen and in the class's bookings map, which the backend fills in the seeded map
 * itself.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.app.MaxScheduleFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** The "Book a class" row (feature key max_schedule) shows the club's schedule; a client books a class and cancels the booking. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ClassBookingTest {

    private Backend backend;
    private Map<String, Object> spin;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account club = backend.addTrainer("club@example.com", "club123", "Downtown Club");
        backend.addClient(club, "amy@example.com", "pass12", "Amy");
        // Kept as a field because the test reads the bookings the backend writes into this map.
        spin = clubClass(801, "Spin 45", 5);
        club.list("club_schedule").add(spin);
        Map<String, Object> pilates = clubClass(802, "Reformer Pilates", 0);
        // Zero spots and bookingAllowed false; the screen must label this class Cannot book.
        pilates.put("bookingAllowed", false);
        club.list("club_schedule").add(pilates);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientBooksAndCancelsAClass() {
        Fragment schedule = Screens.openFromDrawer("amy@example.com", "pass12", MaxScheduleFragment.class, "Book a class");
        View root = schedule.getView();
        assertTrue(Screens.waitForText(root, "Reformer Pilates"));
        assertTrue(Screens.shows(root, "Cannot book"));
        assertTrue(Screens.shows(root, "5 open spots"));
        // The date (the screen's one field) opens its picker at the first touch.
        AppDriver.touch(root.findViewById(R.id.etEventDate));
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("no date picker", picker instanceof DatePickerDialog && picker.isShowing());
        // Dismissed so the picker does not cover the Book button touched next.
        picker.dismiss();

        // The booking runs only after the OK in the confirmation dialog.
        AppDriver.tap(root, "Book");
        AppDriver.tap(AppDriver.dialog(), schedule.getString(R.string.ok));
        assertTrue(Screens.waitForText(root, "Unbook"));
        // Booking takes one spot, so the label goes from 5 open spots to 4.
        assertTrue(Screens.shows(root, "4 open spots"));
        // The backend adds a bookings map to the seeded class itself; after the unbook it must be
        // empty again.
        assertEquals(1, ((Map<?, ?>) spin.get("bookings")).size());

        AppDriver.tap(root, "Unbook");
        AppDriver.tap(AppDriver.dialog(), schedule.getString(R.string.ok));
        assertTrue(Screens.waitForText(root, "Book"));
        assertTrue(((Map<?, ?>) spin.get("bookings")).isEmpty());
    }

    /** A class today at the club, as ClubReadyClass (date MM-dd-yyyy), with this many open spots. */
    private static Map<String, Object> clubClass(int id, String title, int freeSpots) {
        // A LinkedHashMap keeps the fields in the order they are put.
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("scheduleId", id);
        c.put("title", title);
        // Today's date with a two-digit month, a two-digit day and a four-digit year, recomputed
        // on every run so the class always falls on the current day.
        c.put("date", LocalDate.now().format(DateTimeFormatter.ofPattern("MM-dd-yyyy")));
        c.put("startTime", "06:00 PM");
        c.put("endTime", "06:45 PM");
        c.put("duration", 45.0);
        c.put("instructorFirstName", "Casey");
        c.put("freeSpots", freeSpots);
        return c;
    }
}
