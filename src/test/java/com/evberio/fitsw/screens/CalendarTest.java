package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.fragment.calendar.CalendarTabFragmentHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Account;
import backend.Backend;

/** D1: a client's drawer Calendar shows the client's events day by day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class CalendarTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.addEvent(amy, "workout", "Leg day");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void drawerOpensTheClientsCalendar() {
        Fragment calendar = Screens.openFromDrawer("amy@example.com", "pass12", CalendarTabFragmentHolder.class, "Calendar");
        assertTrue(Screens.texts(calendar.getView()), Screens.waitForText(calendar.getView(), "Leg day"));
        assertEquals("" + amy.id, backend.calls("api/events/api.php", "getEventsInRange").get(0).get("client_id"));
    }
}
