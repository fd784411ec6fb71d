/*
 * Tests assigning a program and withdrawing it through the trainer's screens under Robolectric,
 * against a backend seeded with one trainer, one program in the trainer's library and three
 * clients. The first test assigns the program from the library to two clients, checks the single
 * assignProgram request and the held assignments, then deletes one client's assignment from that
 * client's details screen. The second starts with an assignment already held, recreates the
 * client's screen while its assignments list is open, and checks that the withdrawal still reaches
 * the new screen. Both tests use withdrawPastAndFuture for the delete steps.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.program.AssignProgramActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.fragment.app.ClientListFragment;
import com.evberio.fitsw.fragment.programs.ProgramListV2Fragment;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Account;
import backend.Backend;
import backend.Received;

/**
 * A trainer assigns a program to two of three clients from the library, then withdraws one
 * client's assignment (past and future) from that client's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ProgramAssignTest {

    private Backend backend;
    /**
     * amy and cal are kept for their ids, which the assignment records hold as strings.
     */
    private Account coach, amy, cal;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // The program is a plain map in the trainer's programs list, and the library must list it
        // under its programName.
        Map<String, Object> program = new LinkedHashMap<>();
        program.put("programID", 501);
        program.put("programName", "Strength Base");
        program.put("programNotes", "Four weeks of full-body lifting");
        program.put("programLength", 28);
        program.put("isClientSelectable", 0);
        coach.programs.add(program);
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        backend.addClient(coach, "ben@example.com", "pass12", "Ben");
        cal = backend.addClient(coach, "cal@example.com", "pass12", "Cal");
        backend.start();
        // The client's screen watches its uploads in WorkManager, which an app's merged manifest
        // starts at launch (the work library's initializer); this build merges no library manifest.
        Context app = RuntimeEnvironment.getApplication();
        // getInstance throws IllegalStateException when WorkManager has not been initialised, and
        // only then is it initialised with a default configuration; initialising a second time
        // would throw.
        try {
            WorkManager.getInstance(app);
        } catch (IllegalStateException notStarted) {
            WorkManager.initialize(app, new Configuration.Builder().build());
        }
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerAssignsToTwoClientsAndWithdrawsOne() {
        Fragment library = Screens.openFromDrawer("coach@example.com", "coach123", ProgramListV2Fragment.class, "Libraries", "Programs");
        HomeScreenActivity home = (HomeScreenActivity) library.requireActivity();
        assertTrue(Screens.waitForText(library.getView(), "Strength Base"));
        AppDriver.tap(library.getView(), "Add");
        AssignProgramActivity assign = AppDriver.next(home, AssignProgramActivity.class);

        // Nothing chosen yet: the form is refused.
        assign.findViewById(R.id.assign_program_fab).performClick();
        assertEquals("Cannot submit form!", ShadowToast.getTextOfLatestToast());
        // String.valueOf turns the layout's CharSequence error into a String so it can equal the
        // expected text.
        assertEquals("Please Choose A Valid Date", String.valueOf(((TextInputLayout) assign.findViewById(R.id.assign_program_date_layout)).getError()));

        // Today as the start date, through the date picker (one touch on the field opens it); then Amy and Cal.
        AppDriver.touch(assign.findViewById(R.id.assign_program_date_input));
        android.app.DialogFragment picker = AppDriver.datePicker(assign);
        // Right after the picker is shown its dialog may still be null, so the OK button is polled
        // for.
        View ok = AppDriver.waitFor(() -> picker.getDialog() == null ? null : picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        ok.performClick();
        RecyclerView clients = assign.findViewById(R.id.assign_program_client_list);
        // Lists.row finds each client's row in the list, and tapping the name selects that client.
        AppDriver.tap(Lists.row(clients, "Amy"), "Amy");
        AppDriver.tap(Lists.row(clients, "Cal"), "Cal");
        assign.findViewById(R.id.assign_program_fab).performClick();

        assertTrue("the assign screen stayed open", Boolean.TRUE.equals(AppDriver.waitFor(assign::isFinishing)));
        List<Received> sent = backend.calls("api/programs/api.php", "assignProgram");
        // A single request carries both clients, as tag_ids[0] and tag_ids[1] in the order they
        // were tapped, each given by email.
        assertEquals(1, sent.size());
        assertEquals("amy@example.com", sent.get(0).get("tag_ids[0]"));
        assertEquals("cal@example.com", sent.get(0).get("tag_ids[1]"));
        // Today was picked, and it is sent in the yyyy-MM-dd form that LocalDate.toString gives.
        assertEquals(LocalDate.now().toString(), sent.get(0).get("start_date"));
        List<Map<String, Object>> held = coach.list("assignments");
        // The two records are compared as a set, so either held order passes.
        assertEquals(Set.of("" + amy.id, "" + cal.id), Set.of(held.get(0).get("assigned_user_id_number"), held.get(1).get("assigned_user_id_number")));

        // Withdraw Amy's assignment from her screen: View all, delete, past and future.
        Screens.tapDrawer(home, "Clients");
        // Polls until the content fragment is a ClientListFragment with a view; returning null
        // keeps waiting.
        Fragment list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof ClientListFragment && f.getView() != null ? f : null;
        });
        AppDriver.touch(Lists.row(list.getView().findViewById(R.id.list_detail), "Amy"), "Amy");
        ClientDetailsActivity details = AppDriver.next(home, ClientDetailsActivity.class);
        View viewAll = details.findViewById(R.id.tvViewAllPrograms);
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(viewAll::isShown)));
        AppDriver.touch(viewAll);
        // The assignments list is found by its fragment tag in the details screen's fragment
        // manager.
        DialogFragment assigned = AppDriver.waitFor(() -> (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("AssignedProgramsDialogFragment"));
        assertNotNull("no assigned programs list", assigned);
        withdrawPastAndFuture(assigned);

        // held is the account's own list, so polling its size sees the delete.
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(() -> held.size() == 1)));
        assertEquals("" + cal.id, held.get(0).get("assigned_user_id_number"));
        // The past-and-future choice must send future_only as "0".
        assertEquals("0", backend.calls("api/programs/api.php", "deleteProgramAssignment").get(0).get("future_only"));
        assertTrue("the assigned programs list stayed open", Boolean.TRUE.equals(AppDriver.waitFor(() -> !assigned.isAdded())));
        assertTrue("the client's screen still lists the withdrawn program", Boolean.TRUE.equals(AppDriver.waitFor(() -> AppDriver.shows(details, "Program deleted"))));
    }

    @Test
    public void aWithdrawalAfterATurnReachesTheClientsScreen() {
        // An assignment for Amy, with id 700 plus her id, is held before the app starts, so this
        // test begins with something to withdraw.
        coach.list("assignments").add(ProgressSteps.item("id", 700 + amy.id, "program_id", 501, "assigned_user_id_number", "" + amy.id,
                "owner_user_id_number", "" + coach.id, "start_date", "2026-01-05", "end_date", "2026-02-01",
                "name", "Strength Base", "assigned_user_id", "amy@example.com"));
        HomeScreenActivity home = ProgressSteps.home("coach@example.com", "coach123").get();
        ClientListFragment list = ProgressSteps.open(home, ClientListFragment.class, "Clients");
        AppDriver.touch(Lists.row(list.getView().findViewById(R.id.list_detail), "Amy"), "Amy");
        // ProgressSteps.started gives a controller for the details screen, which the test needs in
        // order to recreate it.
        ActivityController<ClientDetailsActivity> details = ProgressSteps.started(home, ClientDetailsActivity.class);
        View viewAll = details.get().findViewById(R.id.tvViewAllPrograms);
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(viewAll::isShown)));
        AppDriver.touch(viewAll);
        AppDriver.waitFor(() -> details.get().getSupportFragmentManager().findFragmentByTag("AssignedProgramsDialogFragment"));

        // The phone is turned: the screen and its list of assignments are made again.
        details.recreate();
        // recreate puts a new activity in place, so it is read again from the controller, and only
        // this new one is used afterwards.
        ClientDetailsActivity turned = details.get();
        // The assignments list is looked up again by tag in the new screen's fragment manager.
        DialogFragment assigned = AppDriver.waitFor(() -> (DialogFragment) turned.getSupportFragmentManager().findFragmentByTag("AssignedProgramsDialogFragment"));
        View turnedViewAll = turned.findViewById(R.id.tvViewAllPrograms);
        assertTrue(Boolean.TRUE.equals(AppDriver.waitFor(turnedViewAll::isShown)));
        withdrawPastAndFuture(assigned);
        assertTrue("the client's screen was not told", Boolean.TRUE.equals(AppDriver.waitFor(() -> AppDriver.shows(turned, "Program deleted"))));
    }

    /** In the list of assignments, touches the first one's delete and chooses past and future events. */
    private static void withdrawPastAndFuture(DialogFragment assigned) {
        // The list's view may not exist yet, so the delete button is polled for; findViewById
        // returns the first match, which is the first assignment's.
        View delete = AppDriver.waitFor(() -> assigned.getView() == null ? null : assigned.getView().findViewById(R.id.btnDelete));
        delete.performClick();
        // The option is chosen by its text in the dialog that the delete opens.
        AppDriver.tap(AppDriver.dialog(), "Delete this assignment, past and future events");
    }
}
