/*
 * Drives Libraries > Custom forms on a phone layout against a backend that setUp seeds with a
 * trainer, two clients and one form. The tests build a question inside a new form, then rename,
 * copy and delete forms through each row's slide-open buttons. They assign a form both from the
 * assign screen and from a client's details screen, and check that picking one client among many
 * survives row recycling while scrolling. Each step is confirmed on the trainer's lists in the
 * backend: customForms, formQuestions and formAssignments. setUp switches Robolectric to real
 * spinner selection, and tearDown switches it back.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.custom_forms.AddEditCustomFormActivity;
import com.evberio.fitsw.activity.custom_forms.AssignCustomFormActivity;
import com.evberio.fitsw.activity.custom_forms.SelectClientsActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.fragment.custom_forms.CustomFormsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/**
 * Libraries > Custom forms: a trainer creates a form and builds a question in a new category (an
 * empty question first), renames, duplicates and deletes forms, and assigns a form to two clients,
 * one from the list's assign screen and one from the client's screen. The forms list is drawn on a phone and
 * touched as a finger would: a row's arrow slides its duplicate, rename and delete buttons in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class CustomFormBuildTest {

    private Backend backend;
    /**
     * Two clients give the assign flows one to pick and one to leave out.
     */
    private Account coach, amy, ben;

    @Before
    public void setUp() throws Exception {
        // Spinners select as on a device: onItemSelected comes with the next layout, and never for "no selection" (-1).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        ben = backend.addClient(coach, "ben@example.com", "pass34", "Ben");
        // The seeded form every test finds by its title.
        coach.list("customForms").add(form(901, "Intake", coach));
        backend.start();
    }

    /**
     * Builds a form record as the backend stores it, owned by the given account, not assigned for
     * the future and not completed.
     */
    static Map<String, Object> form(int id, String title, Account owner) {
        Map<String, Object> f = new java.util.LinkedHashMap<>();
        f.put("form_id", id);
        f.put("form_title", title);
        f.put("form_type", "custom");
        f.put("owner_type", "trainer");
        f.put("user_id_number", owner.id);
        f.put("assign_future", 0);
        f.put("complete_status", 0);
        return f;
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the property keeps real spinner selection from reaching tests that do not set
        // it.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        backend.shutdown();
    }

    @Test
    public void trainerBuildsRenamesCopiesAndDeletesForms() {
        Fragment list = Screens.openFromDrawer("coach@example.com", "coach123", CustomFormsFragment.class, "Libraries", "Custom forms");
        HomeScreenActivity home = (HomeScreenActivity) list.requireActivity();
        assertTrue(Screens.waitForText(list.getView(), "Intake"));

        // The fab asks for a title first; Save opens the editor for the new form.
        AppDriver.touch(list.getView().findViewById(R.id.fab));
        ((EditText) AppDriver.dialog().findViewById(R.id.customFormCreateTitleEditText)).setText("Goals");
        AppDriver.tap(AppDriver.dialog(), "Save");
        AddEditCustomFormActivity editor = AppDriver.next(home, AddEditCustomFormActivity.class);
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(editor, "Goals")));

        AppDriver.touch(editor.findViewById(R.id.fabAddNewQuestion));
        View questionDialog = AppDriver.dialog();
        // Adding with an empty question is refused with a message instead of saving.
        questionDialog.findViewById(R.id.addQuestionButton).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.shows(editor, "Please enter a question")));
        // Creating a category opens a second dialog on top of the question dialog.
        questionDialog.findViewById(R.id.btnCreateCategory).performClick();
        View categoryDialog = AppDriver.dialog();
        ((EditText) categoryDialog.findViewById(R.id.categoryMaterialEditText)).setText("Lifestyle");
        categoryDialog.findViewById(R.id.doneCategoryButton).performClick();
        Spinner categories = questionDialog.findViewById(R.id.questionCategory);
        // The spinner reaches two entries once the new category is in, so selecting it below can
        // succeed.
        assertNotNull(AppDriver.waitFor(() -> categories.getCount() == 2 ? categories : null));
        ((EditText) questionDialog.findViewById(R.id.questionMaterialEditText)).setText("How many hours do you sleep?");
        Rows.select(categories, "Lifestyle");
        // With real spinner selection on, Rows.select has to let a layout pass run before the
        // choice takes effect.
        Rows.select(questionDialog.findViewById(R.id.questionTypeSpinner), "Textfield");
        questionDialog.findViewById(R.id.addQuestionButton).performClick();
        assertTrue(Screens.waitForText(editor.findViewById(R.id.questionRecyclerView), "How many hours do you sleep?"));
        // The only question so far must carry the new category and the answer type chosen through
        // the spinner.
        Map<String, Object> question = coach.list("formQuestions").get(0);
        assertEquals("Lifestyle", question.get("category_name"));
        assertEquals(3, question.get("answer_type_id"));
        // Closing the editor returns to the forms list for the row actions.
        editor.finish();

        RecyclerView forms = list.getView().findViewById(R.id.recycler);
        // The rename button is reachable only after the row's arrow slides the buttons in.
        touchRevealed(Rows.row(forms, "Intake"), R.id.renameTitleImageView);
        ((EditText) AppDriver.dialog().findViewById(R.id.customFormTitleEditText)).setText("Intake 2027");
        AppDriver.tap(AppDriver.dialog(), "Save");
        assertTrue(Screens.waitForText(forms, "Intake 2027"));
        // Renaming one form leaves the other form's row as it was.
        assertTrue(Screens.shows(forms, "Goals"));

        touchRevealed(Rows.row(forms, "Goals"), R.id.duplicateFormImageView);
        AppDriver.tap(AppDriver.dialog(), "OK");
        // The copy adds a third form, and the form's one question is copied with it, giving two
        // questions.
        assertNotNull(AppDriver.waitFor(() -> coach.list("customForms").size() == 3 ? forms : null));
        assertEquals(2, coach.list("formQuestions").size());
        // The copy is appended, so it is the third entry at index 2.
        Object copyId = coach.list("customForms").get(2).get("form_id");
        AppDriver.waitFor(() -> forms.getAdapter().getItemCount() == 3);
        // Lets posted layout work run so position 2 has a laid-out view holder before it is
        // touched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        touchRevealed(forms.findViewHolderForAdapterPosition(2).itemView, R.id.deleteImageView);
        AppDriver.tap(AppDriver.dialog(), "OK");
        assertNotNull(AppDriver.waitFor(() -> forms.getAdapter().getItemCount() == 2 ? forms : null));
        // Only the copy was deleted; its id is gone from the trainer's forms.
        for (Map<String, Object> f : coach.list("customForms")) assertFalse(copyId.equals(f.get("form_id")));
    }

    @Test
    public void trainerAssignsAFormFromTheListAndFromAClientsScreen() {
        Fragment list = Screens.openFromDrawer("coach@example.com", "coach123", CustomFormsFragment.class, "Libraries", "Custom forms");
        HomeScreenActivity home = (HomeScreenActivity) list.requireActivity();
        assertTrue(Screens.waitForText(list.getView(), "Intake"));
        // Each form row has its own assign button that opens the assign screen for that form.
        AppDriver.touch(Rows.row(list.getView().findViewById(R.id.recycler), "Intake").findViewById(R.id.assignButton));

        AssignCustomFormActivity assign = AppDriver.next(home, AssignCustomFormActivity.class);
        View newTab = newTab(assign);
        newTab.findViewById(R.id.btnSelectClients).performClick();
        // The client picker is started for a result; Robolectric does not launch it, so the test
        // builds it from the captured intent.
        Intent pick = AppDriver.waitFor(() -> shadowOf(assign).getNextStartedActivity());
        SelectClientsActivity select = Robolectric.buildActivity(SelectClientsActivity.class, pick).setup().get();
        RecyclerView clients = select.findViewById(R.id.rvClients);
        assertTrue(Screens.waitForText(clients, "Ben"));
        Rows.row(clients, "Amy").findViewById(R.id.cbSelect).performClick();
        select.findViewById(R.id.btnConfirm).performClick();
        // Hands the picker's result back to the assign screen as the system would.
        shadowOf(assign).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        RecyclerView chosen = newTab.findViewById(R.id.rvClients);
        // The New tab's list shows the one client just picked.
        assertNotNull(AppDriver.waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getItemCount() == 1 ? chosen : null));
        newTab.findViewById(R.id.btnAssign).performClick();
        // The assign screen finishes itself once the assignment is saved.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(assign::isFinishing)));
        List<Map<String, Object>> assigned = coach.list("formAssignments");
        assertEquals(1, assigned.size());
        // The single assignment is amy's, made from the list's assign screen.
        assertEquals(amy.id, assigned.get(0).get("client_id"));

        // Opens ben's details screen through the helper in OnlineParqTest.
        ClientDetailsActivity details = OnlineParqTest.clientScreen(home, ben);
        RecyclerView clientForms = details.findViewById(R.id.formsRecycler);
        AppDriver.waitFor(() -> clientForms.getAdapter() != null);
        AppDriver.touch(details.findViewById(R.id.btnAssignNewForm));
        View dialog = AppDriver.dialog();
        // Touching a form's card in the dialog assigns it to this client straight away.
        Rows.touch(dialog.findViewById(R.id.rvAssignForms), "Intake", R.id.rootCardView);
        // The client's forms list is given the newly assigned form.
        assertNotNull(AppDriver.waitFor(() -> clientForms.getAdapter() != null && clientForms.getAdapter().getItemCount() == 1 ? clientForms : null));
        // assigned is the same live list read earlier, so the second assignment shows in it
        // without another lookup.
        assertEquals(2, assigned.size());
        assertEquals(ben.id, assigned.get(1).get("client_id"));
    }

    @Test
    public void trainerPicksOneOfManyClientsAndScrollsThroughTheRest() {
        // Thirty more clients make the picker list long enough to scroll and reuse rows; there are
        // 32 clients in all.
        for (int i = 1; i <= 30; i++) backend.addClient(coach, "client" + i + "@example.com", "pass" + i, "Client " + i);
        Fragment list = Screens.openFromDrawer("coach@example.com", "coach123", CustomFormsFragment.class, "Libraries", "Custom forms");
        HomeScreenActivity home = (HomeScreenActivity) list.requireActivity();
        assertTrue(Screens.waitForText(list.getView(), "Intake"));
        AppDriver.touch(Rows.row(list.getView().findViewById(R.id.recycler), "Intake").findViewById(R.id.assignButton));
        AssignCustomFormActivity assign = AppDriver.next(home, AssignCustomFormActivity.class);
        View newTab = newTab(assign);
        newTab.findViewById(R.id.btnSelectClients).performClick();
        Intent pick = AppDriver.waitFor(() -> shadowOf(assign).getNextStartedActivity());
        SelectClientsActivity select = Robolectric.buildActivity(SelectClientsActivity.class, pick).setup().get();
        RecyclerView clients = select.findViewById(R.id.rvClients);
        assertTrue(Screens.waitForText(clients, "Ben"));
        Rows.row(clients, "Amy").findViewById(R.id.cbSelect).performClick();

        // Scrolled through the list, only Amy's row shows as picked.
        for (int page = 0; page < 8; page++) {
            // Each step scrolls half the list's height, and eight steps cover the reused rows, on
            // which a check box must never stay ticked for another name.
            clients.scrollBy(0, clients.getHeight() / 2);
            AppDriver.waitFor(() -> !clients.isLayoutRequested());
            for (int i = 0; i < clients.getChildCount(); i++) {
                View row = clients.getChildAt(i);
                String name = ((android.widget.TextView) row.findViewById(R.id.tvClientName)).getText().toString();
                // The name is the assertion message, so a failure names the row whose check state
                // is wrong.
                assertEquals(name, "Amy".equals(name), ((android.widget.CheckBox) row.findViewById(R.id.cbSelect)).isChecked());
            }
        }
        select.findViewById(R.id.btnConfirm).performClick();
        // The result's client_list carries only the picked client, whatever was scrolled past.
        List<com.evberio.fitsw.model.custom_forms.ClientObject> picked = shadowOf(select).getResultIntent().getParcelableArrayListExtra("client_list");
        assertEquals(1, picked.size());
        assertEquals("Amy", picked.get(0).getUserName());
    }

    /** The assign screen's New tab, once it shows. */
    private static View newTab(AssignCustomFormActivity assign) {
        // The New tab is the fragment whose clNewTab view is visible; the wait returns its view
        // once it has been laid out.
        View tab = AppDriver.waitFor(() -> {
            for (Fragment f : assign.getSupportFragmentManager().getFragments())
                if (f.getView() != null && f.getView().findViewById(R.id.clNewTab).getVisibility() == View.VISIBLE) return f.getView();
            return null;
        });
        assertNotNull(tab);
        return tab;
    }

    /** Opens the row's buttons, then touches the one with this id. */
    private static void touchRevealed(View row, int button) {
        // Slides the row's hidden buttons in by the arrow before the chosen button is touched.
        AppDriver.slideOpen(row.findViewById(R.id.ivSlideButton));
        AppDriver.touch(row.findViewById(button));
    }
}
