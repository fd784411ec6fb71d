/*
 * Drives the client list screen under Robolectric against an in-process backend that setUp seeds
 * with one trainer, two clients, two workouts and one tag. Each test logs in through Screens.home
 * and reaches the ClientListFragment. It then works the fragment's views as a user would and
 * checks both what the screen shows and what the backend's Account objects now hold. All seeding
 * happens before backend.start(), and every test ends with shutdown(), so each test begins from
 * the same accounts.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.adapter.ClientListAdapter;
import com.evberio.fitsw.fragment.app.ClientListFragment;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** A trainer's client list (compliance, sort, tag filter, delete) and adding a client. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ClientListTest {

    /**
     * The in-process server the app talks to; its Account objects are read directly to check what
     * the app sent.
     */
    private Backend backend;
    /**
     * coach is the trainer of both clients; bob.trainer turns null once the list deletes bob.
     */
    private Account coach, amy, bob;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        // Clients are tied to coach when they are created, which is how they appear in the
        // trainer's list.
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy Zephyr");
        bob = backend.addClient(coach, "bob@example.com", "pass34", "Bob Adams");
        backend.addEvent(amy, "workout", "Leg day");
        // The second workout is marked complete through the map addEvent returns, so amy has one
        // open and one complete workout for the pie chart.
        backend.addEvent(amy, "workout", "Run").put("complete", 1);
        // The same tag map goes into the trainer's tags and into amy's tags only, so filtering on
        // it should leave amy's row alone.
        Map<String, Object> vip = new LinkedHashMap<>();
        vip.put("id", 7);
        vip.put("name", "VIP");
        vip.put("color", "FF0000");
        coach.tags.add(vip);
        amy.list("tags").add(vip);
        // Started only after all seeding, so the app's first load already sees the accounts,
        // events and tag.
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the backend after every test keeps one test's accounts and recorded calls out
        // of the next.
        backend.shutdown();
    }

    @Test
    public void listIsSortedFilteredAndAClientDeleted() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        ClientListFragment clients = ClientScreens.shown(home, ClientListFragment.class);
        // names() reads this list's adapter rather than its laid-out children, so the order checks
        // cover every client, shown or not.
        RecyclerView list = clients.getView().findViewById(R.id.list_detail);
        View amyRow = ClientScreens.row(clients, "Amy Zephyr");
        // The returned row is unused; the lookup itself is the step here.
        ClientScreens.row(clients, "Bob Adams");
        // Amy's workouts: one open, one complete; Bob has none, so his card offers an add.
        assertEquals(2, ((PieChart) amyRow.findViewById(R.id.pcWorkouts)).getData().getYValCount());
        assertEquals(View.VISIBLE, ClientScreens.row(clients, "Bob Adams").findViewById(R.id.workoutAddCL).getVisibility());
        // With the default sort amy's row comes first; the test pins only the resulting orders,
        // not which key each spinner entry stands for.
        assertEquals(List.of("Amy Zephyr", "Bob Adams"), names(list));

        ((Spinner) clients.getView().findViewById(R.id.spn_sort)).setSelection(1);
        // Selecting entry 1 reorders the list asynchronously, so waitFor polls until bob comes
        // first.
        assertTrue(AppDriver.waitFor(() -> List.of("Bob Adams", "Amy Zephyr").equals(names(list))));

        // Touching the tag chip keeps only clients carrying that tag, which leaves amy alone.
        AppDriver.touch(clients.getView().findViewById(R.id.flexTags), "VIP");
        assertTrue(AppDriver.waitFor(() -> List.of("Amy Zephyr").equals(names(list))));
        // A second touch on the same chip clears the filter, so bob's row is back for the swipe
        // below.
        AppDriver.touch(clients.getView().findViewById(R.id.flexTags), "VIP");

        // A swipe on the row asks for confirmation before any delete.
        ClientScreens.swipe(ClientScreens.row(clients, "Bob Adams"));
        AppDriver.tap(ClientScreens.dialogWith("Are you sure you want to delete this?"), "Cancel");
        // Cancel leaves the backend untouched: bob is still coach's client and his row is still
        // listed.
        assertSame(coach, bob.trainer);
        ClientScreens.row(clients, "Bob Adams");

        ClientScreens.swipe(ClientScreens.row(clients, "Bob Adams"));
        // OK removes bob from the list, and on the backend only his link to the trainer is
        // cleared.
        AppDriver.tap(ClientScreens.dialogWith("Are you sure you want to delete this?"), "OK");
        assertTrue(AppDriver.waitFor(() -> List.of("Amy Zephyr").equals(names(list))));
        assertNull(bob.trainer);
    }

    @Test
    public void gymSeesAllClientsWithTheirTrainers() {
        Account gym = backend.addGym("gym@example.com", "gym12345", "Gina Gym");
        // Linking the trainer to the gym is what lets the gym account reach the trainer's clients.
        coach.gym = gym;
        HomeScreenActivity home = Screens.home("gym@example.com", "gym12345");
        // The drawer entry opens the same ClientListFragment, now with each client's trainer
        // shown.
        Screens.tapDrawer(home, "All clients");
        ClientListFragment clients = ClientScreens.shown(home, ClientListFragment.class);
        View amyRow = ClientScreens.row(clients, "Amy Zephyr");
        // tvTrainer shows the client's trainer by display name.
        assertEquals("Casey Coach", ((TextView) amyRow.findViewById(R.id.tvTrainer)).getText().toString());
        // A gym also sorts by the trainers' names.
        assertEquals(4, ((Spinner) clients.getView().findViewById(R.id.spn_sort)).getAdapter().getCount());
    }

    /** The names of the list's rows, in the order it shows them. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // getSortedList holds the adapter's current order after sorting and filtering, including
        // rows not laid out.
        for (ExternalUser client : ((ClientListAdapter) list.getAdapter()).getSortedList()) names.add(client.getUser_name());
        return names;
    }

    @Test
    public void trainerAddsAClientBehindThePlanCheck() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        ClientListFragment clients = ClientScreens.shown(home, ClientListFragment.class);
        // With paid still false, the add button stops at the plan dialog and opens no editor.
        AppDriver.touch(clients.getView().findViewById(R.id.add));
        AppDriver.tap(ClientScreens.dialogWith("Your plan allows no more of these. Please upgrade."), "OK");

        // The flag is read from the live account on the next touch, so no restart or new login is
        // needed.
        coach.paid = true;
        AppDriver.touch(clients.getView().findViewById(R.id.add));
        ClientDetailsActivity editor = AppDriver.next(home, ClientDetailsActivity.class);
        // A new client has no note, no health data and no notes or preferences yet.
        for (int id : new int[]{R.id.topClientNote, R.id.stepSummaryLayout, R.id.weightSummaryLayout, R.id.btnAddNote, R.id.et_goals_update})
            assertFalse(editor.getResources().getResourceEntryName(id), editor.findViewById(id).isShown());
        AppDriver.type(editor, R.id.et_email_update, "carla@example.com");
        AppDriver.type(editor, R.id.et_password_update, "carla123");
        AppDriver.touch(editor.findViewById(R.id.btnTick));
        // With no name, the save stops at the field error before any request is sent.
        assertEquals("Please enter a name", ((EditText) editor.findViewById(R.id.et_display_name_update)).getError().toString());
        // backend.calls filters the recorded requests by path and action; none for createClient
        // proves nothing reached the server.
        assertEquals(0, backend.calls("api/users/api.php", "createClient").size());

        AppDriver.type(editor, R.id.et_display_name_update, "Carla New");
        AppDriver.type(editor, R.id.etPhoneNumber, "555-0123");
        AppDriver.type(editor, R.id.et_height, "170");
        // The message about the name lies over the bottom of the screen for a few seconds; a user waits for it to go.
        assertTrue(AppDriver.shows(editor, "Please enter a name"));
        // Advances the main looper four seconds of virtual time so the message's timeout runs and
        // it leaves the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertFalse(AppDriver.shows(editor, "Please enter a name"));
        // An email address that another client has is refused: the message shows and the editor stays.
        AppDriver.type(editor, R.id.et_email_update, "bob@example.com");
        AppDriver.touch(editor.findViewById(R.id.btnTick));
        // The refusal comes as a toast; waitFor returns Boolean.TRUE once its text matches.
        assertEquals(Boolean.TRUE, AppDriver.waitFor(() -> "This email address is already in use.".equals(ShadowToast.getTextOfLatestToast())));
        // No activity was started, so the editor is still the screen in front.
        assertNull(shadowOf(editor).getNextStartedActivity());
        AppDriver.type(editor, R.id.et_email_update, "carla@example.com");
        AppDriver.touch(editor.findViewById(R.id.btnTick));
        // A successful save returns to the home screen.
        HomeScreenActivity back = AppDriver.next(editor, HomeScreenActivity.class);
        Account carla = backend.find("carla@example.com");
        assertSame(coach, carla.trainer);
        assertEquals("carla123", carla.password);
        assertEquals("555-0123", carla.profile.get("phone"));
        // String.valueOf makes the check hold whether the server stored the height as text or as a
        // number.
        assertEquals("170", String.valueOf(carla.clientProfile.get("height")));
        ClientScreens.row(ClientScreens.shown(back, ClientListFragment.class), "Carla New");
    }
}
