package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.parq.NoticeFragment;
import com.evberio.fitsw.fragment.parq.QuestionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Account;
import backend.Backend;

/**
 * L2 (no entry point opens these screens): a trainer adds a custom PAR-Q question and a safety notice on
 * QuestionFragment and NoticeFragment, shown as their newInstance() makes them; an empty one first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class CustomParqBuildTest {

    private Backend backend;
    private Account coach;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerAddsAQuestionAndANotice() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        Fragment questions = show(home, QuestionFragment.newInstance());
        questions.getView().findViewById(R.id.addQuestionTv).performClick();
        View dialog = AppDriver.dialog();
        Rows.select(dialog.findViewById(R.id.questionTypeSpinner), "Yes/No");
        Rows.select(dialog.findViewById(R.id.questionCategory), "Medical");
        dialog.findViewById(R.id.addQuestionBtn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(home, "Please fill in this field")));
        ((EditText) dialog.findViewById(R.id.questionET)).setText("Do you smoke?");
        dialog.findViewById(R.id.addQuestionBtn).performClick();
        assertNotNull(AppDriver.waitFor(() -> coach.list("parqQuestions").isEmpty() ? null : coach));
        assertEquals("Do you smoke?", coach.list("parqQuestions").get(0).get("question"));
        assertEquals("Medical", coach.list("parqQuestions").get(0).get("questionCategoty"));
        assertTrue(Screens.waitForText(questions.getView().findViewById(R.id.list_detail), "Medical"));

        Fragment notices = show(home, NoticeFragment.newInstance());
        notices.getView().findViewById(R.id.addNoticeTV).performClick();
        View noticeDialog = AppDriver.dialog();
        noticeDialog.findViewById(R.id.addQuestionBtn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(home, "Please fill in this field")));
        ((EditText) noticeDialog.findViewById(R.id.questionET)).setText("Ask your doctor before you start.");
        noticeDialog.findViewById(R.id.addQuestionBtn).performClick();
        assertNotNull(AppDriver.waitFor(() -> coach.list("parqNotices").isEmpty() ? null : coach));
        assertTrue(Screens.waitForText(notices.getView().findViewById(R.id.list_detail_notice), "Ask your doctor before you start."));
    }

    /** Shows the fragment in the home screen's content area, as a screen that opened it would. */
    private static Fragment show(HomeScreenActivity home, Fragment fragment) {
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitNow();
        return fragment;
    }
}
