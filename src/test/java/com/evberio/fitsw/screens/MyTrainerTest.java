/*
 * Checks the client's trainer page and its contact buttons against a backend seeded with two
 * trainers, one with a full profile and a phone and one without. Each contact button starts an
 * activity, which the started helper polls for; the test then reads the intent's data or the
 * intent wrapped inside a chooser.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.app.MyTrainerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Account;
import backend.Backend;

/** Trainer > Trainer page shows the client's trainer from the stand-in; call, text and e-mail start their intents. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class MyTrainerTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // The phone is stored with dashes; the dial and text intents carry only its digits.
        coach.profile.put("phone", "555-123-4567");
        coach.profile.put("generalInformation", "Ten years of coaching");
        coach.profile.put("specialties", "Strength, mobility");
        coach.profile.put("certifications", "NASM CPT");
        backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // A second trainer with no phone, whose client Bo is used in the no-phone test.
        backend.addClient(backend.addTrainer("quiet@example.com", "quiet123", "Quinn Quiet"), "bo@example.com", "pass34", "Bo");
        backend.start();
        // The picture URL is set after start() because it is built from backend.url().
        coach.profile.put("profilePic", backend.url() + "uploads/casey.jpg");
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientSeesAndContactsTheTrainer() {
        Fragment page = Screens.openFromDrawer("amy@example.com", "pass12", MyTrainerFragment.class, "Trainer", "Trainer page");
        View root = page.getView();
        assertTrue(Screens.waitForText(root, "Casey Coach"));
        assertTrue(Screens.shows(root, "Ten years of coaching"));
        assertTrue(Screens.shows(root, "NASM CPT"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.profile_picture_my_trainer).getVisibility());

        root.findViewById(R.id.client_phone).performClick();
        // 555-123-4567 becomes tel:5551234567.
        assertEquals("tel:5551234567", started(page).getData().toString());
        root.findViewById(R.id.client_message).performClick();
        // Texting goes through a chooser; the wrapped intent carries the digits under "address".
        assertEquals("5551234567", started(page).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra("address"));
        root.findViewById(R.id.client_email).performClick();
        // E-mail also goes through a chooser, with the trainer's address in EXTRA_EMAIL.
        assertArrayEquals(new String[]{"coach@example.com"}, started(page).<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void trainerWithoutPhoneCannotBeCalled() {
        Fragment page = Screens.openFromDrawer("bo@example.com", "pass34", MyTrainerFragment.class, "Trainer", "Trainer page");
        assertTrue(Screens.waitForText(page.getView(), "Quinn Quiet"));
        page.getView().findViewById(R.id.client_phone).performClick();
        // Instead of an intent, the no-phone message is shown on the activity's window.
        assertTrue(Screens.waitForText(page.requireActivity().getWindow().getDecorView(), page.getString(R.string.no_phone_supplied)));
    }

    private static Intent started(Fragment page) {
        // Waits until the activity has a started intent and returns the next one, so each call
        // takes one intent.
        return AppDriver.waitFor(() -> shadowOf(page.requireActivity()).getNextStartedActivity());
    }
}
