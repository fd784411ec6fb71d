/*
 * Exercises the trainer's client-detail screen through Robolectric against a backend seeded with
 * one trainer and two clients, one of whom has goals and a phone number. Each test logs in with
 * Screens.home and opens a client by touching its row in the client list. It then acts on that
 * screen and checks the backend's account data directly, so a pass shows the request reached the
 * server and not only the UI. The contract test registers the file provider and a readable stream
 * for the picked document, so the upload job queued through WorkManager can read it. The notes
 * test seeds notes straight into the account and follows them through the notes list and the
 * client screen.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.notes.ClientNotesActivity;
import com.evberio.fitsw.activity.upgrade.ClientDetailsActivity;
import com.evberio.fitsw.fragment.app.ClientListFragment;
import com.evberio.fitsw.utils.FitswFileProvider;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;

/** A trainer opens a client from the list and edits the profile, uploads a contract, keeps notes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ClientProfileTest {

    private Backend backend;
    private Account amy;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy Zephyr");
        // Seeded so the first test can read a non-empty goals field before changing it.
        amy.clientProfile.put("goals", "Run 5k");
        amy.profile.put("phone", "555-0101");
        // A second client puts more than one row in the list, so the name must pick the right one.
        backend.addClient(coach, "bob@example.com", "pass34", "Bob Adams");
        backend.start();
        // Set up before any test queues background work such as the contract upload.
        ClientScreens.startWorkManager();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    /** Logs in and opens the client's screen from the client list. */
    private ClientDetailsActivity openClient(HomeScreenActivity home, String name) {
        // Touches the name inside the row found by that name; the next activity must be the client
        // screen.
        AppDriver.touch(ClientScreens.row(ClientScreens.shown(home, ClientListFragment.class), name), name);
        return AppDriver.next(home, ClientDetailsActivity.class);
    }

    @Test
    public void trainerEditsAClientProfileAndPassword() {
        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        ClientDetailsActivity client = openClient(home, "Amy Zephyr");
        assertEquals("Run 5k", ((EditText) client.findViewById(R.id.et_goals_update)).getText().toString());

        AppDriver.touch(client.findViewById(R.id.tvClientChangePw));
        View password = AppDriver.dialog();
        // The first OK comes with the field empty, and the ll_img view must then show; the
        // password is sent only after text is entered.
        AppDriver.tap(password, "OK");
        assertTrue(password.findViewById(R.id.ll_img).isShown());
        ((EditText) password.findViewById(R.id.et_input)).setText("newpass1");
        AppDriver.tap(password, "OK");
        // The backend's stored password changing shows the request went through.
        assertTrue(AppDriver.waitFor(() -> "newpass1".equals(amy.password)));

        AppDriver.type(client, R.id.et_display_name_update, "Amy Lee");
        AppDriver.type(client, R.id.et_goals_update, "Run 10k");
        AppDriver.type(client, R.id.etPhoneNumber, "555-0199");
        AppDriver.touch(client.findViewById(R.id.btnTick));
        // Saving returns to the home screen, after which the profile is checked on the backend and
        // again on a freshly opened screen.
        HomeScreenActivity back = AppDriver.next(client, HomeScreenActivity.class);
        assertEquals("Run 10k", amy.clientProfile.get("goals"));

        // The list now shows the new display name, so the client is opened by it.
        ClientDetailsActivity again = openClient(back, "Amy Lee");
        assertEquals("Run 10k", ((EditText) again.findViewById(R.id.et_goals_update)).getText().toString());
        assertEquals("555-0199", ((EditText) again.findViewById(R.id.etPhoneNumber)).getText().toString());
    }

    @Test
    public void trainerGivesAClientWithoutALoginAnEmailAndPassword() {
        // The client is added with no email or password, so the screen starts with both fields
        // blank.
        Account cal = backend.addClient(backend.find("coach@example.com"), "", "", "Cal Reed");
        ClientDetailsActivity client = openClient(Screens.home("coach@example.com", "coach123"), "Cal Reed");
        AppDriver.type(client, R.id.et_email_update, "cal@example.com");
        AppDriver.type(client, R.id.et_password_update, "calpass1");
        AppDriver.touch(client.findViewById(R.id.btnTick));
        AppDriver.next(client, HomeScreenActivity.class);
        assertEquals("cal@example.com", cal.email);
        assertEquals("calpass1", cal.password);
    }

    @Test
    public void contractIsUploadedInTheBackgroundAndOpened() throws Exception {
        // The provider must be registered for FileProvider to hand out a content URI, and the
        // mapping lets the file's type follow from its extension.
        Robolectric.setupContentProvider(FitswFileProvider.class);
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        File contract = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "contract.txt");
        Files.write(contract.toPath(), "Signed contract".getBytes(StandardCharsets.UTF_8));
        // The authority must match the provider's declared one, or getUriForFile throws.
        Uri picked = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.evberio.fitsw.cscoaching.fileprovider", contract);
        // The picked document's content, as the document provider streams it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picked, new FileInputStream(contract));

        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        ClientDetailsActivity client = openClient(home, "Amy Zephyr");
        AppDriver.touch(client.findViewById(R.id.btnUploadContract));
        // The upload starts a chooser for a result, and its wrapped intent must be an
        // open-document request.
        ShadowActivity.IntentForResult chooser = shadowOf(client).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The result is delivered by hand with the picked URI, as if the user had chosen the file.
        shadowOf(client).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Not on Wi-Fi: the upload asks first.
        AppDriver.tap(ClientScreens.dialogWith("You are not on Wi-Fi. Uploading may use mobile data. Continue?"), "OK");

        // The upload counts as done once the contract URL appears in the client profile; on
        // failure, the message shows the state of the unique work named from the contract tag and
        // client id.
        Object url = AppDriver.waitFor(() -> amy.clientProfile.get("contract"));
        assertNotNull("the contract URL was not stored; the upload: "
                + WorkManager.getInstance(client).getWorkInfosForUniqueWork(ClientDetailsActivity.TAG_CONTRACT + amy.id).get(), url);
        List<Map<String, Object>> uploads = backend.find("coach@example.com").list("uploads");
        // The trainer's uploads record must hold the same URL and be marked received.
        assertEquals(url, uploads.get(0).get("url"));
        assertEquals(true, uploads.get(0).get("received"));

        // Closing the screen and rebuilding the list from the drawer makes the reopened screen
        // load the stored contract afresh.
        client.finish();
        ClientListFragment before = ClientScreens.shown(home, ClientListFragment.class);
        Screens.tapDrawer(home, "Clients");
        // Waits for a new list fragment instance by comparing it with the one shown before.
        AppDriver.waitFor(() -> ClientScreens.shown(home, ClientListFragment.class) != before);
        ClientDetailsActivity again = openClient(home, "Amy Zephyr");
        View view = AppDriver.waitFor(() -> again.findViewById(R.id.btnViewContract).isShown() ? again.findViewById(R.id.btnViewContract) : null);
        AppDriver.touch(view);
        // Viewing must start an activity whose data is the stored URL.
        assertEquals(url, shadowOf(again).getNextStartedActivity().getDataString());
    }

    @Test
    public void notesAboutAClient() {
        // Seeded in reverse date order; addNote gives them ids 501 and 502.
        addNote("Knee feels better", "2026-01-05 10:00:00");
        addNote("Prefers mornings", "2026-01-02 09:00:00");

        HomeScreenActivity home = Screens.home("coach@example.com", "coach123");
        AppDriver.touch(ClientScreens.row(ClientScreens.shown(home, ClientListFragment.class), "Amy Zephyr").findViewById(R.id.btnClientNotes));
        ClientNotesActivity notes = AppDriver.next(home, ClientNotesActivity.class);
        RecyclerView list = notes.findViewById(R.id.recycler);
        assertTrue(Screens.waitForText(list, "Knee feels better"));
        assertTrue(Screens.waitForText(list, "Prefers mornings"));

        // A blank note closes the dialog and sends nothing.
        notes.findViewById(R.id.fab).performClick();
        AppDriver.tap(ClientScreens.dialogWith("Add Note"), "OK");
        // A blank entry must send no addNote call to the client endpoint.
        assertEquals(0, backend.calls("api/client/api.php", "addNote").size());
        notes.findViewById(R.id.fab).performClick();
        View add = ClientScreens.dialogWith("Add Note");
        ((EditText) add.findViewById(R.id.etNote)).setText("Ran 5k today");
        AppDriver.tap(add, "OK");
        assertTrue(Screens.waitForText(list, "Ran 5k today"));
        // Two seeded notes plus the one added through the screen.
        assertEquals(3, amy.list("notes").size());

        // Polls until the row for the note to edit is laid out.
        View mornings = AppDriver.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) if (Screens.shows(list.getChildAt(i), "Prefers mornings")) return list.getChildAt(i);
            return null;
        });
        mornings.findViewById(R.id.btnEdit).performClick();
        View edit = ClientScreens.dialogWith("Edit Note");
        AppDriver.tap(edit, "Change Date");
        // The picker is found by its tag in the activity's fragment manager once it has been
        // added.
        DatePickerDialog picker = AppDriver.waitFor(() -> (DatePickerDialog) notes.getFragmentManager().findFragmentByTag("Datepickerdialog"));
        // Months are zero-based here, so 0 is the first month; the saved dateCreated must then
        // begin with the picked day.
        picker.onDayOfMonthSelected(2026, 0, 3);
        AppDriver.tap(picker.getDialog().getWindow().getDecorView(), "OK");
        ((EditText) edit.findViewById(R.id.etNote)).setText("Prefers evenings");
        AppDriver.tap(edit, "OK");
        assertTrue(Screens.waitForText(list, "Prefers evenings"));
        Map<String, Object> edited = note("Prefers evenings");
        assertTrue((String) edited.get("dateCreated"), ((String) edited.get("dateCreated")).startsWith("2026-01-03"));

        // The client's screen shows the most recent note; deleting it there shows the next one.
        ClientDetailsActivity client = openClient(home, "Amy Zephyr");
        // The note added through the screen is expected on top.
        assertTrue(Screens.waitForText(client.findViewById(R.id.topClientNote), "Ran 5k today"));
        AppDriver.touch(client.findViewById(R.id.topClientNote).findViewById(R.id.btnDelete));
        AppDriver.tap(ClientScreens.dialogWith("Are you sure you want to delete this?"), "OK");
        // The next one shown is the seeded note that was not edited, since the edited note was
        // moved to an earlier day.
        assertTrue(Screens.waitForText(client.findViewById(R.id.topClientNote), "Knee feels better"));
        assertEquals(2, amy.list("notes").size());
    }

    /**
     * Ids grow with the list size, so an empty list gives 501 and a list of one gives 502; they
     * stay distinct while nothing is removed between adds.
     */
    private void addNote(String text, String date) {
        Map<String, Object> note = new java.util.LinkedHashMap<>();
        note.put("note_id", amy.list("notes").size() + 501);
        note.put("client_id", amy.id);
        note.put("note", text);
        note.put("dateCreated", date);
        amy.list("notes").add(note);
    }

    /**
     * Finds the backend's note by its text; a failure lists every note so the mismatch is visible.
     */
    private Map<String, Object> note(String text) {
        for (Map<String, Object> n : amy.list("notes")) if (text.equals(n.get("note"))) return n;
        throw new AssertionError("no note " + text + " in " + amy.list("notes"));
    }
}
