/*
 * Drives a client, on a phone screen with native graphics, through filling an assigned custom form
 * against a local backend that setUp seeds and starts and tearDown shuts down. setUp gives the
 * coach one form (902), one category and four questions, and gives Amy an open assignment for it.
 * The single test opens the form list from the drawer and answers a text field, a date picker and
 * a photo-based signature. It then marks the form complete. Every result is checked by polling
 * what the backend stored: formAnswers through answer(int), formAssignments, and its recorded
 * calls. The helper find advances the main looper one frame before each search so the question
 * list has laid out its rows.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.custom_forms.AddEditCustomFormActivity;
import com.evberio.fitsw.fragment.custom_forms.CustomFormsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * A client opens an assigned custom form from the drawer (a touch on its title, drawn on a phone), answers a text,
 * a date (its picker) and a signature question (a picked photo) and marks it complete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CustomFormFillTest {

    /**
     * A new backend per test; the coach owns every form list and Amy is the account that logs in.
     */
    private Backend backend;
    private Account coach, amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Form id 902 is the form_id that question() and the assignment both point at, so all four
        // questions and the assignment belong to this form.
        coach.list("customForms").add(CustomFormBuildTest.form(902, "Health check", coach));
        coach.list("formCategories").add(map("id", 951, "category_name", "Health", "user_id_number", "" + coach.id));
        // Each question's answer is stored under its first_field, 961 to 964, which answer(int)
        // looks up; for example the date question 974 answers under 964 and the signature question
        // 972 under 962.
        coach.list("formQuestions").add(question(971, 1, "Any injuries?", 3, 961));
        coach.list("formQuestions").add(question(972, 2, "Sign here", 12, 962));
        coach.list("formQuestions").add(question(973, 3, "How do you sleep?", 11, 963));
        coach.list("formQuestions").add(question(974, 4, "When did it start?", 7, 964));
        // complete_status starts at 0; this is the only assignment, so the final check reads index
        // 0 and expects 1.
        coach.list("formAssignments").add(map("form_id", 902, "client_id", amy.id, "complete_status", 0));
        // The lists are seeded before start so the app sees them on its first request.
        backend.start();
    }

    /**
     * question_number and question_sequence get the same value, and second_field is first_field
     * plus 100 (961 gives 1061); the second answer type is -1 with an empty placeholder.
     */
    private Map<String, Object> question(int id, int number, String text, int type, int field) {
        return map("question_id", id, "form_id", 902, "question_number", number, "question_sequence", number,
                "question_user_id_number", coach.id, "first_field", field, "second_field", field + 100, "question", text,
                "category_id", 951, "category_name", "Health", "answer_type_id", type, "placeholder_text", "",
                "second_answer_type_id", -1, "second_placeholder_text", "");
    }

    /**
     * Reads alternating keys and values into an insertion-ordered map; an odd count throws
     * ArrayIndexOutOfBoundsException, and a non-String key throws ClassCastException.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @After
    public void tearDown() throws Exception {
        // Shutting down after each test lets the next setUp start a fresh backend.
        backend.shutdown();
    }

    @Test
    public void clientAnswersSignsAndCompletesAForm() throws Exception {
        Fragment list = Screens.openFromDrawer("amy@example.com", "pass12", CustomFormsFragment.class, "Custom forms");
        HomeScreenActivity home = (HomeScreenActivity) list.requireActivity();
        assertTrue(Screens.waitForText(list.getView(), "Health check"));
        AppDriver.touch(list.getView(), "Health check");
        // AppDriver.next returns the activity the touch on the title started from home.
        AddEditCustomFormActivity form = AppDriver.next(home, AddEditCustomFormActivity.class);
        View questions = form.findViewById(R.id.questionRecyclerView);
        assertTrue(Screens.waitForText(questions, "Sign here"));
        // The message is the list's current texts, so a failed wait shows what was on screen.
        assertTrue(Screens.texts(questions), Screens.waitForText(questions, "How do you sleep?"));

        // find returns the first match in depth-first order, which is the answer field of question
        // 1 (injuries).
        EditText injuries = (EditText) find(questions, R.id.answer_et_only);
        // The field is focused first so the date touch below is checked while another field holds
        // focus.
        AppDriver.touch(injuries);
        assertTrue("the answer field took no focus", injuries.isFocused());
        injuries.setText("Left knee");
        // With the answer field focused, one touch on the date answer opens its picker.
        AppDriver.touch(find(questions, R.id.answer_date));
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue("one touch on the date did not open its picker", picker instanceof DatePickerDialog && picker.isShowing());
        ((DatePickerDialog) picker).updateDate(2025, 2, 14);
        AppDriver.touch(((DatePickerDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE));
        // waitFor polls until the lambda returns non-null; null here means the backend never got a
        // row for field 964.
        assertNotNull("the date answer was not sent", AppDriver.waitFor(() -> answer(964)));
        assertEquals("14-3-2025", answer(964).get("answer"));
        // The text answer is only checked later, after focus has left the field.
        injuries.clearFocus();

        find(questions, R.id.btnAddSignature).performClick();
        android.app.AlertDialog from = (android.app.AlertDialog) AppDriver.waitFor(ShadowDialog::getLatestDialog);
        ListView choices = from.getListView();
        // Item 1 of the source chooser is the one expected to start a content pick, as the
        // ACTION_GET_CONTENT assertion confirms.
        choices.performItemClick(null, 1, 1);
        Intent gallery = AppDriver.waitFor(() -> shadowOf(form).getNextStartedActivity());
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // A real 40 by 20 JPEG is written to the cache so the URI handed back points at a
        // decodable image.
        File photo = new File(form.getCacheDir(), "signature.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the picked file back to the form as the system's result for the gallery intent.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Polls until the save button both exists and is shown, returning null until then.
        View save = AppDriver.waitFor(() -> {
            View v = find(questions, R.id.btnSaveSignature);
            return v != null && v.isShown() ? v : null;
        });
        assertNotNull("the picked photo was not offered for saving", save);
        save.performClick();

        // The photo goes to the signed upload URL the stand-in gave; that URL then becomes the signature's answer.
        AppDriver.waitForProgressGone(form);
        backend.Received put = AppDriver.waitFor(() -> {
            // The upload is recognised as a PUT whose path starts with Amy's id and a slash.
            for (backend.Received r : backend.calls()) if (r.method.equals("PUT") && r.path.startsWith(amy.id + "/")) return r;
            return null;
        });
        assertNotNull("the photo was not uploaded", put);
        assertEquals("Left knee", answer(961).get("answer"));

        ((androidx.recyclerview.widget.RecyclerView) questions).scrollToPosition(1);
        View complete = AppDriver.waitFor(() -> find(questions, R.id.btnMarkComplete));
        assertNotNull("no mark-complete button", complete);
        complete.performClick();
        assertTrue(AppDriver.waitFor(() -> form.findViewById(R.id.customFormTitleCompleteTextView).isShown()));
        assertEquals(1, coach.list("formAssignments").get(0).get("complete_status"));
        Map<String, Object> signature = AppDriver.waitFor(() -> answer(962));
        assertNotNull("the signature's answer is not held", signature);
        // The signature's stored answer ends with "/uploads/" plus the uploaded path, which ties
        // the saved answer to the PUT found above.
        assertTrue(signature.toString(), ((String) signature.get("answer")).endsWith("/uploads/" + put.path));
    }

    /**
     * Scans formAnswers in order and returns the first row whose answer_field_id equals the boxed
     * int, or null; a value stored as another number type would not match.
     */
    private Map<String, Object> answer(int field) {
        for (Map<String, Object> a : coach.list("formAnswers")) if (Integer.valueOf(field).equals(a.get("answer_field_id"))) return a;
        return null;
    }

    /** The first view with this id under root, laying out lists a frame first. */
    private static View find(View root, int id) {
        // Only this top call advances the looper by one 16 ms frame; the recursion goes through
        // findIn, so each lookup costs one frame.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findIn(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }

    /**
     * The same depth-first search as find, without advancing the looper.
     */
    private static View findIn(View root, int id) {
        if (root.getId() == id) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findIn(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        return null;
    }
}
