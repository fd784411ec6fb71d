/*
 * Lists live classes for a client and checks sign-up, joining through a browser intent, the
 * not-started dialog and the rule for full classes. setUp seeds two classes with liveClass: yoga
 * starts in five minutes with nobody in it, and hiit starts tomorrow with amy already in it and
 * holding a room token. row polls the list for a row by its toolbar title. The class maps are kept
 * by the backend, so the tests read its changes from them and change max_size directly before the
 * screen loads.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.liveclasses.LiveClassFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** A client signs up for a free live class, joins it in its start window, and is told a later class has not started. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class LiveClassJoinTest {

    private Backend backend;
    private Account amy;
    private Map<String, Object> yoga, hiit;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Five minutes ahead falls inside the join window, while one day ahead is still treated as
        // not started.
        yoga = liveClass(701, "Morning Yoga", LocalDateTime.now().plusMinutes(5));
        coach.list("live_classes").add(yoga);
        hiit = liveClass(702, "Evening HIIT", LocalDateTime.now().plusDays(1));
        List<Object> in = new ArrayList<>();
        in.add(amy.id);
        hiit.put("participants", in);
        Map<String, Object> tokens = new LinkedHashMap<>();
        // The token is keyed by the client id as a string, the same way it is looked up after
        // sign-up.
        tokens.put("" + amy.id, "token-702");
        hiit.put("tokens", tokens);
        coach.list("live_classes").add(hiit);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientSignsUpJoinsAndIsToldWhenTooEarly() {
        Fragment classes = Screens.openFromDrawer("amy@example.com", "pass12", LiveClassFragment.class, "Classes");
        assertTrue(Screens.waitForText(classes.getView(), "Evening HIIT"));
        AppDriver.tap(row(classes, "Morning Yoga"), classes.getString(R.string.join_for_free));
        assertTrue(Screens.waitForText(classes.requireActivity().getWindow().getDecorView(), "You are signed up for this live class"));
        // Signing up adds amy's id to the yoga map's participants.
        assertEquals(List.of(amy.id), yoga.get("participants"));

        // The backend created this token during sign-up; the room URL carries the class id, the
        // crypto_name, the token and the user id.
        Object token = ((Map<?, ?>) yoga.get("tokens")).get("" + amy.id);
        String room = backend.url() + "www.gymbrook.example/live_class/?room_id=701&cn=room-701&t=" + token + "&user_id=" + amy.id;
        // The list is loaded again: the class now carries the client's room token.
        AppDriver.waitFor(() -> !classes.getString(R.string.join_for_free).contentEquals(
                ((TextView) row(classes, "Morning Yoga").findViewById(R.id.live_class_row_join_btn)).getText()));
        row(classes, "Morning Yoga").findViewById(R.id.live_class_row_join_btn).performClick();
        Intent browser = AppDriver.waitFor(() -> shadowOf(classes.requireActivity()).getNextStartedActivity());
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(room, browser.getDataString());

        // hiit starts tomorrow, so even with a token its join button shows the not-started dialog.
        row(classes, "Evening HIIT").findViewById(R.id.live_class_row_join_btn).performClick();
        assertTrue(Screens.shows(AppDriver.dialog(), classes.getString(R.string.class_hasnt_started_yet)));
    }

    @Test
    public void aFullClassIsShutOnlyToClientsNotInIt() {
        // max_size counts the instructor's seat, so 2 is the instructor plus amy, and 1 is the
        // instructor alone, which leaves no seat for her in yoga.
        hiit.put("max_size", 2); // full, with Amy in it
        yoga.put("max_size", 1); // full, without her
        Fragment classes = Screens.openFromDrawer("amy@example.com", "pass12", LiveClassFragment.class, "Classes");
        assertTrue(Screens.waitForText(classes.getView(), "Evening HIIT"));
        TextView yogaJoin = row(classes, "Morning Yoga").findViewById(R.id.live_class_row_join_btn);
        // A full class the client is not in shows full_cap and a disabled button.
        assertEquals(classes.getString(R.string.full_cap), yogaJoin.getText().toString());
        assertFalse(yogaJoin.isEnabled());
        TextView hiitJoin = row(classes, "Evening HIIT").findViewById(R.id.live_class_row_join_btn);
        // The button stays enabled because amy is already in the full class.
        assertTrue(hiitJoin.isEnabled());
        hiitJoin.performClick();
        assertTrue(Screens.shows(AppDriver.dialog(), classes.getString(R.string.class_hasnt_started_yet)));
    }

    /** The shown row of the class with this title. */
    static ViewGroup row(Fragment classes, String title) {
        ViewGroup list = classes.getView().findViewById(R.id.live_class_recycler_list);
        ViewGroup found = AppDriver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each row's toolbar holds the class title; getTitle returns a CharSequence, hence
                // contentEquals.
                Toolbar bar = list.getChildAt(i).findViewById(R.id.live_class_row_menu);
                if (title.contentEquals(bar.getTitle())) return (ViewGroup) list.getChildAt(i);
            }
            return null;
        });
        assertNotNull("no row " + title, found);
        return found;
    }

    /** A free class of 10 slots (the stand-in counts the instructor's seat in max_size), as the stand-in holds one. */
    static Map<String, Object> liveClass(int id, String title, LocalDateTime start) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("_id", id);
        c.put("crypto_name", "room-" + id);
        c.put("title", title);
        c.put("description", title + " for everyone");
        // Start times are formatted as local date and time text from LocalDateTime.now(), so they
        // move with the clock of the test run.
        c.put("startTime", start.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        c.put("duration", 45);
        c.put("max_size", 11);
        c.put("free", 1);
        c.put("isPublic", 1);
        return c;
    }
}
