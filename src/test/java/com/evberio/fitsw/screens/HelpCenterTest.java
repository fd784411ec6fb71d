/*
 * The help center reads its help and FAQ links from the backend, opens them as view intents, and
 * refuses empty feedback in its dialog. setUp builds both links from backend.url() after start and
 * adds them as one map to the trainer's help_links list. The test checks both link taps, an empty
 * submit that makes no feedbackMobWeb.php call, and a sent feedback stored on the client account.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.app.HelpCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** Help > Help center opens the links the stand-in holds and sends feedback; empty feedback is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class HelpCenterTest {

    private Backend backend;
    private Account amy;
    private String help, faq;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.start();
        help = backend.url() + "help.coach.example/start";
        faq = backend.url() + "help.coach.example/faq";
        Map<String, Object> links = new LinkedHashMap<>();
        links.put("help", help);
        links.put("faq", faq);
        coach.list("help_links").add(links);
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void linksOpenAndFeedbackIsSent() {
        Fragment center = Screens.openFromDrawer("amy@example.com", "pass12", HelpCenterFragment.class, "Help", "Help center");
        // The private faqLink field is read by reflection, and the taps wait until it holds the
        // FAQ link, so the links have loaded before anything is tapped.
        AppDriver.waitFor(() -> faq.equals(ReflectionHelpers.getField(center, "faqLink")));
        View root = center.getView();
        root.findViewById(R.id.tvHelpCenter).performClick();
        // The data string of the started intent is exactly the link held by the backend.
        assertEquals(help, shadowOf(center.requireActivity()).getNextStartedActivity().getDataString());
        root.findViewById(R.id.tvFAQ).performClick();
        assertEquals(faq, shadowOf(center.requireActivity()).getNextStartedActivity().getDataString());

        root.findViewById(R.id.tvFeedbackLink).performClick();
        View dialog = AppDriver.dialog();
        dialog.findViewById(R.id.done_feedback).performClick();
        // The refusal text is the app's enter_valid_feedback string and may appear anywhere in the
        // window.
        assertTrue(Screens.waitForText(center.requireActivity().getWindow().getDecorView(), center.getString(R.string.enter_valid_feedback)));
        // No call reached the backend, so the empty text was refused inside the app.
        assertEquals(0, backend.calls("feedbackMobWeb.php", null).size());

        ((EditText) dialog.findViewById(R.id.et_feedback)).setText("  Love the calendar\n");
        dialog.findViewById(R.id.done_feedback).performClick();
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> center.getString(R.string.feedback_sent).equals(ShadowToast.getTextOfLatestToast()))));
        assertEquals(1, amy.list("feedback").size());
        // The stored text has lost its leading spaces and trailing newline, and the app appends a
        // suffix after a single space.
        assertEquals("Love the calendar 3.17-client_a", amy.list("feedback").get(0).get("feedback"));
    }
}
