/*
 * Puts PAR-Q screens straight into the home screen's content area and checks what each sends to a
 * backend seeded in setUp with one trainer and one client. The client's customised PAR-Q has seven
 * general questions and four others, each with numbered answer fields. Answers are read back from
 * the client's customParq list through answer(), which finds a question by id and returns the
 * value stored on one of its fields. Waits poll with AppDriver.waitFor, which keeps going while
 * its condition yields null, so conditions return an object to mean true.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.parq.ParqCustomActivity;
import com.evberio.fitsw.fragment.parq.NoticeFragment;
import com.evberio.fitsw.fragment.parq.PARQClientListFragment;
import com.evberio.fitsw.fragment.parq.PARQ_Fragment;
import com.evberio.fitsw.fragment.parq.QuestionFragment;
import com.evberio.fitsw.utils.PrefManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * No entry point opens these screens; each is shown as its newInstance() or its intent makes it. A trainer
 * adds a custom PAR-Q question and a safety notice (an empty one first) and answers a client's customised PAR-Q
 * from PARQClientListFragment's client list; a client answers their own PAR-Q on PARQ_Fragment.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CustomParqBuildTest {

    private Backend backend;
    private Account coach, amy;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Amy's customised PAR-Q: the seven general-information questions the screen reads by number, then a
        // medical and an occupational question.
        String[] general = {"Date", "Name", "Email", "Phone", "Birth date", "Height", "Weight"};
        // Their answer fields are numbered in turn (1 the date, 5 and 6 the birth date and age, ...), the ids the screen saves its header under.
        int field = 1;
        for (int i = 1; i <= 7; i++) {
            // Questions above 4 get two fields, and question()'s ids are replaced by the running
            // count, so height takes 7 and 8 and weight takes 9 and 10.
            Map<String, Object> q = question(i, "General", general[i - 1], "Textfield", i > 4 ? 2 : 1);
            for (Map<String, Object> f : (List<Map<String, Object>>) q.get("answer_array")) f.put("answer_field_id", field++);
            amy.list("customParq").add(q);
        }
        // Each choice in the type carries its stored value; the yes toggle is later expected to
        // save 1.
        amy.list("customParq").add(question(20, "Medical", "Do you have a heart condition?", "Yes=1,No=0,Unsure=2", 1));
        amy.list("customParq").add(question(30, "Occupational", "What is your job?", "Textfield", 1));
        // These two have two fields each; the ailment's explanation is read from its second field,
        // index 1.
        amy.list("customParq").add(question(21, "Recreational", "Do you run?", "Yes=1,No=0", 2));
        amy.list("customParq").add(question(40, "Ailments", "Your last blood test?", "Never Taken=1,Normal=0,Abnormal=2", 2));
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
        AppDriver.touch(questions.getView().findViewById(R.id.addQuestionTv));
        View dialog = AppDriver.dialog();
        Rows.select(dialog.findViewById(R.id.questionTypeSpinner), "Yes/No");
        Rows.select(dialog.findViewById(R.id.questionCategory), "Medical");
        // A tap with the question text empty must show the field error before anything is sent.
        AppDriver.touch(dialog.findViewById(R.id.addQuestionBtn));
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(home, "Please fill in this field")));
        ((EditText) dialog.findViewById(R.id.questionET)).setText("Do you smoke?");
        AppDriver.touch(dialog.findViewById(R.id.addQuestionBtn));
        // The account is returned only once the list has an entry, because waitFor keeps polling
        // on null.
        assertNotNull(AppDriver.waitFor(() -> coach.list("parqQuestions").isEmpty() ? null : coach));
        assertEquals("Do you smoke?", coach.list("parqQuestions").get(0).get("question"));
        assertEquals("Medical", coach.list("parqQuestions").get(0).get("questionCategoty"));
        assertTrue(Screens.waitForText(questions.getView().findViewById(R.id.list_detail), "Medical"));

        Fragment notices = show(home, NoticeFragment.newInstance());
        AppDriver.touch(notices.getView().findViewById(R.id.addNoticeTV));
        View noticeDialog = AppDriver.dialog();
        // The notice dialog uses the same button and text ids as the question dialog; the first
        // tap comes with the text empty.
        AppDriver.touch(noticeDialog.findViewById(R.id.addQuestionBtn));
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(home, "Please fill in this field")));
        ((EditText) noticeDialog.findViewById(R.id.questionET)).setText("Ask your doctor before you start.");
        AppDriver.touch(noticeDialog.findViewById(R.id.addQuestionBtn));
        assertNotNull(AppDriver.waitFor(() -> coach.list("parqNotices").isEmpty() ? null : coach));
        assertTrue(Screens.waitForText(notices.getView().findViewById(R.id.list_detail_notice), "Ask your doctor before you start."));
    }

    @Test
    public void trainerAnswersAClientsCustomisedParq() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        // The fragment is given the logged-in user from the preferences.
        Fragment clients = show(home, PARQClientListFragment.newInstance(PrefManager.getInstance(home).getUser()));
        ListView list = clients.getView().findViewById(R.id.workout_detail);
        assertTrue(Screens.waitForText(list, "Amy"));
        View amyRow = null;
        // Keeps the last laid-out child whose text shows the client's name.
        for (int i = 0; i < list.getChildCount(); i++) if (Screens.shows(list.getChildAt(i), "Amy")) amyRow = list.getChildAt(i);
        AppDriver.touch(amyRow.findViewById(R.id.client_box));
        ParqCustomActivity parq = AppDriver.next(home, ParqCustomActivity.class);

        View medical = parq.findViewById(R.id.medical_section_recycler_view);
        assertTrue(Screens.waitForText(medical, "Do you have a heart condition?"));
        // The medical question's yes toggle, later expected saved as 1 on question 20.
        AppDriver.touch(medical.findViewById(R.id.yes_toggle_btn));
        EditText job = parq.findViewById(R.id.occupational_section_recycler_view).findViewById(R.id.answer_et_only);
        // The job field is focused first, so the date picks below happen while another field holds
        // focus.
        AppDriver.touch(job);
        assertTrue("the answer field took no focus", job.isFocused());
        job.setText("Nurse");
        // With the answer field focused, one touch on each date opens its picker; the picked date is saved.
        pick(parq, R.id.et_date_parq, 2025, 2, 14);
        // Question 1's first field is the form's date.
        assertNotNull(AppDriver.waitFor(() -> answer(1) == null ? null : amy));
        assertEquals("Mar 14, 2025", answer(1));
        // The month is zero-based, so 4 is the fifth month; the birth date is saved as numeric
        // year-month-day, while the form date is saved spelled out.
        pick(parq, R.id.tv_dob_parq, 1990, 4, 17);
        assertNotNull(AppDriver.waitFor(() -> answer(5) == null ? null : amy));
        assertEquals("1990-05-17", answer(5));
        // The job answer is awaited only after focus leaves the field.
        job.clearFocus();
        assertNotNull(AppDriver.waitFor(() -> answer(30) == null ? null : amy));
        assertEquals("Nurse", answer(30));
        assertEquals("1", answer(20));
        // A yes/no question's switch and a blood-test question's explanation are saved too.
        View running = parq.findViewById(R.id.recreational_section_recycler_view);
        assertTrue(Screens.waitForText(running, "Do you run?"));
        AppDriver.touch(running.findViewById(R.id.answer_switch_yesno));
        ((EditText) parq.findViewById(R.id.ailments_section_recycler_view).findViewById(R.id.answer_et_yesno)).setText("Low iron");
        // Waits for both answers, since each is saved on its own.
        assertNotNull(AppDriver.waitFor(() -> answer(21) == null || answer(40, 1) == null ? null : amy));
        assertEquals("1", answer(21));
        assertEquals("Low iron", answer(40, 1));
    }

    @Test
    public void clientAnswersTheirOwnParqOnParqFragment() {
        HomeScreenActivity home = Screens.home("amy@example.com", "pass12");
        Fragment parq = show(home, PARQ_Fragment.newInstance(PrefManager.getInstance(home).getUser()));
        // Waits until the backend has recorded a call to the PAR-Q endpoint before any field is
        // touched.
        assertNotNull(AppDriver.waitFor(() -> backend.calls("parQMobWeb.php", null).isEmpty() ? null : parq));
        // With the phone field focused, one touch on the form's date opens its picker.
        View phone = parq.getView().findViewById(R.id.tv_phone_parq);
        DatePickerDialog picker = AppDriver.datePickerWithFocusOn(home, phone, parq.getView().findViewById(R.id.et_date_parq));
        // The picker only has to open; it is closed unused.
        picker.dismiss();
        AppDriver.touch(parq.getView().findViewById(R.id.switch_physical_2));
        // Answers land in the client's parq list, whose first entry's parq2 must become 1 once the
        // switch is on.
        assertNotNull(AppDriver.waitFor(() -> amy.list("parq").isEmpty() || amy.list("parq").get(0).get("parq2") == null ? null : amy));
        assertEquals("1", amy.list("parq").get(0).get("parq2"));
    }

    /** Touches the date field once, then gives the picker that opens this date and touches its OK. */
    private static void pick(ParqCustomActivity parq, int field, int year, int month, int day) {
        AppDriver.touch(parq.findViewById(field));
        // The picker is looked up from the activity after the touch, and its OK is found in the
        // picker's own dialog by the library's id.
        DatePickerDialog picker = AppDriver.datePicker(parq);
        picker.onDayOfMonthSelected(year, month, day);
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** The answer the stand-in holds for the question's first field, or null. */
    private String answer(int questionId) {
        return answer(questionId, 0);
    }

    /** The answer the stand-in holds for the question's field at this index, or null. */
    @SuppressWarnings("unchecked")
    private String answer(int questionId, int field) {
        // Ids are matched as Integer objects, as the seeded maps box them; a missing question, or
        // a field with no answer_values yet, gives null so callers can poll.
        for (Map<String, Object> q : amy.list("customParq"))
            if (Integer.valueOf(questionId).equals(q.get("question_id"))) {
                Map<String, Object> values = (Map<String, Object>) ((List<Map<String, Object>>) q.get("answer_array")).get(field).get("answer_values");
                return values == null ? null : (String) values.get("answer");
            }
        return null;
    }

    /**
     * Each field id is the question id times 100 plus its position, so question 20's only field is
     * 2001 and question 40's second is 4002; the id also serves as sequence and number.
     */
    private static Map<String, Object> question(int id, String category, String text, String type, int fields) {
        List<Map<String, Object>> answers = new ArrayList<>();
        for (int f = 1; f <= fields; f++) {
            Map<String, Object> field = new LinkedHashMap<>();
            field.put("answer_field_id", id * 100 + f);
            field.put("answer_type", type);
            field.put("answer_type_id", 1);
            field.put("answer_sequence", f);
            answers.add(field);
        }
        Map<String, Object> q = new LinkedHashMap<>();
        q.put("question_id", id);
        q.put("question_sequence", id);
        q.put("question_number", id);
        q.put("question", text);
        q.put("category_name", category);
        q.put("answer_array", answers);
        return q;
    }

    /** Shows the fragment in the home screen's content area, as a screen that opened it would. */
    private static Fragment show(HomeScreenActivity home, Fragment fragment) {
        // commitNow applies the replacement at once, so the fragment is attached before the test
        // reads its view.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, fragment).commitNow();
        return fragment;
    }
}
