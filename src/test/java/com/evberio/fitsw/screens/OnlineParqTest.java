/*
 * Drives the trainer's online PAR-Q flow under Robolectric against the Backend that AppDriver
 * supplies. Each test seeds the client account's stored PAR-Q, opens the client's details screen
 * directly and moves into PARQActivity. The first test edits fields and switches. It then polls
 * the client account until every change is held, and ends with the request that e-mails the
 * client. The second test pauses the form while the backend is locked, before the form has loaded,
 * and checks that no field save was sent.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import android.content.Intent;


import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.parq.PARQActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Map;

import backend.Account;
import backend.Backend;

/** From a client's screen a trainer fills in the client's online PAR-Q (saved per change), then e-mails the client the PAR-Q link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class OnlineParqTest {

    /**
     * Created fresh by setUp for every test and shut down in tearDown; tests read both its
     * recorded calls and the accounts it holds.
     */
    private Backend backend;
    /**
     * The client whose PAR-Q and profile the tests seed and read back; it belongs to the trainer
     * created in setUp.
     */
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        // Both accounts are added before start is called; after that, tests seed data only through
        // the returned Account objects.
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        // JUnit runs this after every test, failed ones included, so each test's backend is
        // stopped.
        backend.shutdown();
    }

    @Test
    public void trainerFillsInAClientsParqAndAsksTheClientToUpdateIt() {
        // Seeds one PAR-Q entry with height and weight. The wrapper is needed because Map.of is
        // immutable, and the assertions later read answers from this same first entry.
        amy.list("parq").add(new java.util.LinkedHashMap<>(Map.of("height", "170", "weight", "70")));
        // Logs the trainer in, opens the client screen the way the client list would, and then
        // presses the button that starts the PAR-Q form.
        ClientDetailsActivity details = clientScreen(Screens.home("coach@example.com", "coach123"), amy);
        AppDriver.touch(details.findViewById(R.id.btnCreateOnlineParq));
        PARQActivity parq = AppDriver.next(details, PARQActivity.class);
        // Nothing is sent until the form has loaded.
        assertNotNull(AppDriver.waitFor(() -> loaded(parq) ? parq : null));
        // Once loaded, the form shows the seeded values.
        assertEquals("170", ((EditText) parq.findViewById(R.id.et_height)).getText().toString());
        assertEquals("70", ((EditText) parq.findViewById(R.id.et_weight)).getText().toString());

        // Each field is sent when it loses focus, each switch when it is tapped.
        // (Each answer fills the form again with what is held: a field typed while another's answer is
        // under way gets its held value back, so the weight, held already, goes first.)
        EditText weight = parq.findViewById(R.id.et_weight);
        // Touching the physician field a few lines on takes focus from this one, and losing focus
        // is what sends the weight typed here.
        AppDriver.touch(weight);
        weight.setText("72");
        EditText physician = parq.findViewById(R.id.et_physician_name);
        AppDriver.touch(physician);
        physician.setText("Dr. Lee");
        // With the physician's field focused, one touch on the form's date opens its picker.
        AppDriver.touch(parq.findViewById(R.id.et_date_parq));
        DatePickerDialog formDate = AppDriver.datePicker(parq);
        // The picker fills the field that holds the focus (getCurrentFocus), which Robolectric reports only when told.
        shadowOf(parq).setCurrentFocus(parq.getWindow().getDecorView().findFocus());
        // The picker's month is zero-based, so 2 becomes the third month, as the formatted text
        // checked below shows.
        formDate.onDayOfMonthSelected(2025, 2, 14);
        // The picked day reaches the focused field only when OK is pressed.
        AppDriver.touch(formDate.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals("Mar 14, 2025", ((EditText) parq.findViewById(R.id.et_date_parq)).getText().toString());
        // A switch sends its answer when tapped; a yes on general 9 is stored as 1 under
        // general9a.
        AppDriver.touch(parq.findViewById(R.id.switch_general_9));
        assertTrue("general 9's answer field shows once it is answered yes", parq.findViewById(R.id.et_question_general_9).isShown());
        AppDriver.touch(parq.findViewById(R.id.switch_physical_7));
        // The date of birth only through its picker.
        AppDriver.touch(parq.findViewById(R.id.tv_dob_parq));
        DatePickerDialog picker = AppDriver.datePicker(parq);
        shadowOf(parq).setCurrentFocus(parq.getWindow().getDecorView().findFocus());
        // Month 4 is the fifth month. The stored birthdate is matched only for holding the day and
        // ending in the year, so any format with that shape passes.
        picker.onDayOfMonthSelected(1990, 4, 17);
        AppDriver.touch(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        EditText phone = parq.findViewById(R.id.tv_phone_parq);
        AppDriver.touch(phone);
        phone.setText("555 0100");
        // Nothing is typed here: this touch only moves focus off the phone field, so that the
        // phone value is sent.
        AppDriver.touch(parq.findViewById(R.id.et_phone_physician_parq));

        // Each is sent by its own request, answered in any order.
        assertNotNull("the answers were not sent", AppDriver.waitFor(() -> allSent() ? amy : null));
        Map<?, ?> answers = amy.list("parq").get(0);
        assertEquals("Dr. Lee", answers.get("physician"));
        assertEquals("72", answers.get("weight"));
        assertEquals("1", answers.get("general9a"));
        assertEquals("1", answers.get("parq7"));
        // The birthdate lands in clientProfile and the phone in profile, not in the PAR-Q entry.
        assertTrue(String.valueOf(amy.clientProfile.get("birthdate")), String.valueOf(amy.clientProfile.get("birthdate")).matches(".*17.*1990"));
        assertEquals("555 0100", amy.profile.get("phone"));
        // Closing the form leaves the details screen, which the rest of the test drives.
        parq.finish();

        // Asks the client to update the PAR-Q; the confirm dialog's OK sends the request, which
        // the backend keeps under parqRequests.
        AppDriver.touch(details.findViewById(R.id.btnHaveClientUpdate));
        AppDriver.tap(AppDriver.dialog(), "OK");
        // waitFor keeps polling while the lambda returns null, so it returns the account once a
        // request is held.
        assertNotNull(AppDriver.waitFor(() -> amy.list("parqRequests").isEmpty() ? null : amy));
        assertEquals("amy@example.com", amy.list("parqRequests").get(0).get("to"));
    }

    @Test
    public void trainerLeavesTheParqBeforeItHasLoaded() {
        amy.list("parq").add(new java.util.LinkedHashMap<>(Map.of("height", "170", "weight", "70")));
        ClientDetailsActivity details = clientScreen(Screens.home("coach@example.com", "coach123"), amy);
        AppDriver.touch(details.findViewById(R.id.btnCreateOnlineParq));
        // The started intent is captured, not launched, so the test can build the PARQActivity
        // itself inside the lock.
        Intent open = AppDriver.waitFor(() -> shadowOf(details).getNextStartedActivity());
        // The stand-in answers nothing while the test holds it: the trainer is in the weight field and
        // leaves before the stored PAR-Q has come back.
        synchronized (backend) {
            // setup creates, starts and resumes the activity, which sends its load request while
            // the lock keeps it unanswered.
            ActivityController<PARQActivity> screen = Robolectric.buildActivity(PARQActivity.class, open).setup();
            EditText weight = screen.get().findViewById(R.id.et_weight);
            weight.requestFocus();
            // Sets focus in the shadow as well, so the activity's getCurrentFocus sees the weight
            // field as it pauses and stops.
            shadowOf(screen.get()).setCurrentFocus(weight);
            // Pausing and stopping with a field focused is the moment a field save could go out
            // before the form has loaded.
            screen.pause().stop();
        }
        // After the lock is released, waits until at least one PAR-Q call has arrived.
        assertNotNull(AppDriver.waitFor(() -> backend.calls("parQMobWeb.php", null).isEmpty() ? null : amy));
        // A field sent on leaving has landed within a second.
        long settled = System.currentTimeMillis() + 1000;
        AppDriver.waitFor(() -> System.currentTimeMillis() > settled ? amy : null);
        // Every recorded PAR-Q call must lack a field value, so none of them was a field save.
        for (backend.Received call : backend.calls("parQMobWeb.php", null)) assertEquals(null, call.get("field"));
        // The seeded weight is unchanged, so the unloaded form wrote nothing back.
        assertEquals("70", amy.list("parq").get(0).get("weight"));
    }

    /**
     * Returns true only when all of the first test's changes are held. The PAR-Q entry must have
     * the physician, both switch answers and weight 72, and the profiles must have a birthdate and
     * a phone. Because waitFor polls it, it returns false rather than failing while the list is
     * still empty.
     */
    private boolean allSent() {
        if (amy.list("parq").isEmpty()) return false;
        Map<?, ?> answers = amy.list("parq").get(0);
        for (String field : new String[]{"physician", "general9a", "parq7"}) if (answers.get(field) == null) return false;
        if (!"72".equals(answers.get("weight"))) return false;
        // A null phone passes this check; the exact phone value is asserted after the wait.
        return amy.clientProfile.get("birthdate") != null && !"".equals(amy.profile.get("phone"));
    }

    /**
     * Reads the private fullyLoaded flag of PARQActivity by reflection. If that field is renamed
     * or removed, the test fails with an AssertionError instead of waiting.
     */
    private static boolean loaded(PARQActivity parq) {
        try {
            java.lang.reflect.Field f = PARQActivity.class.getDeclaredField("fullyLoaded");
            f.setAccessible(true);
            return Boolean.TRUE.equals(f.get(parq));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The trainer opens the client's screen with what the client list's row sends (ClientListFragment
     * gotoNextActivity). The list itself is the Clients area's operation (api/users getAllClients), not this one's.
     */
    static ClientDetailsActivity clientScreen(HomeScreenActivity home, Account client) {
        // Fills the ExternalUser with the client's id as a string, name, e-mail as user id and the
        // client account type; the same id and name also go into the extras below.
        ExternalUser details = new ExternalUser();
        details.setUser_id_number("" + client.id);
        details.setUser_name(client.name());
        details.setUser_id(client.email);
        details.setAccount_type("client");
        Intent intent = new Intent(home, ClientDetailsActivity.class).putExtra("action", "listner")
                .putExtra("details", details).putExtra("client_id", "" + client.id).putExtra("client_name", client.name());
        // setup runs the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ClientDetailsActivity.class, intent).setup().get();
    }
}
