/*
 * Exercises the group messenger from the trainer's Messages screen and checks delivery by reading
 * each client's rooms on the backend, not the screen. setUp creates three clients and a "Runners"
 * tag that only dan carries, so a message sent to the tag can reach dan alone. The test sends to
 * two picked clients, then to all clients, and then schedules a tagged message for tomorrow at
 * 15:30, checking that it is stored as scheduled and not delivered. The helpers send,
 * pickTomorrowAt, check and inbox wrap the dialog taps, the picker rows and the inbox reads.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.messages.GroupMessengerActivity;
import com.evberio.fitsw.fragment.messages.MessagesFragmentHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Messaging;

/** The group messenger (Messages > Group Messenger): to chosen clients and to all now, to a tag scheduled; an empty message sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Screens.PHONE)
public class GroupMessengerTest {

    private Backend backend;
    private Account coach, amy, ben, dan;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        ben = backend.addClient(coach, "ben@example.com", "pass12", "Ben");
        dan = backend.addClient(coach, "dan@example.com", "pass12", "Dan");
        // One map object is added both to the trainer's tags and to dan's, so both refer to the
        // same tag with id 501.
        Map<String, Object> runners = Map.of("id", 501, "name", "Runners", "color", "#ff0000");
        coach.tags.add(runners);
        dan.list("tags").add(runners);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerMessagesChosenClientsAllAndATagLater() {
        Fragment messages = Screens.openFromDrawer("coach@example.com", "coach123", MessagesFragmentHolder.class, "Inbox", "Messages");
        HomeScreenActivity home = (HomeScreenActivity) messages.requireActivity();
        home.getTvTopRightMessage().performClick();
        GroupMessengerActivity messenger = AppDriver.next(home, GroupMessengerActivity.class);
        View screen = messenger.getWindow().getDecorView();
        EditText text = messenger.findViewById(R.id.etMessage);

        messenger.findViewById(R.id.btnSend).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // No dialog, or one that is not showing, means the empty message never reached the OK
        // confirmation that send taps.
        assertTrue("an empty message asked to be sent", confirm == null || !confirm.isShowing());

        messenger.findViewById(R.id.etClients).performClick();
        // check ticks boxes in the picker opened by etClients; the top-right tap closes it, and
        // the chosen names then appear joined as "Amy, Ben".
        check(screen, "Amy", R.id.check_box_select_client);
        check(screen, "Ben", R.id.check_box_select_client);
        messenger.getTvTopRightMessage().performClick();
        assertTrue(Screens.waitForText(screen, "Amy, Ben"));
        text.setText("Session moved to 7");
        send(messenger, R.id.btnSend);
        // Only ben's inbox is waited for; amy's and dan's are read right away, and dan's must be
        // empty because he was not picked.
        AppDriver.waitFor(() -> inbox(ben).contains("Session moved to 7"));
        assertEquals(List.of("Session moved to 7"), inbox(amy));
        assertEquals(List.of(), inbox(dan));

        ((CheckBox) messenger.findViewById(R.id.checkAll)).setChecked(true);
        text.setText("Gym closed Friday");
        send(messenger, R.id.btnSend);
        AppDriver.waitFor(() -> inbox(dan).contains("Gym closed Friday"));
        assertEquals(List.of("Session moved to 7", "Gym closed Friday"), inbox(amy));

        ((CheckBox) messenger.findViewById(R.id.checkAll)).setChecked(false);
        messenger.findViewById(R.id.radBtnTag).performClick();
        messenger.findViewById(R.id.etClients).performClick();
        check(screen, "Runners", R.id.checkBoxSelectItem);
        messenger.getTvTopRightMessage().performClick();
        assertTrue(Screens.waitForText(screen, "Runners"));
        messenger.findViewById(R.id.btnSchedule).performClick();
        // Tomorrow at 3:30 pm; the date picked again goes on to the time picker, which keeps 3:30 pm.
        pickTomorrowAt(messenger, 15, 30);
        pickTomorrowAt(messenger, -1, 0);
        text.setText("Race day tomorrow");
        // btnSave is used here instead of btnSend, so the message is stored in the trainer's
        // scheduledMessages and not delivered.
        send(messenger, R.id.btnSave);
        assertTrue(Screens.waitForText(screen, "Race day tomorrow"));
        List<Map<String, Object>> scheduled = coach.list("scheduledMessages");
        assertEquals(1, scheduled.size());
        // Only the time is checked because the date depends on the day the test runs; the full
        // send_at text is the failure message.
        assertTrue((String) scheduled.get(0).get("send_at"), ((String) scheduled.get(0).get("send_at")).endsWith(" 15:30:00"));
        // The tag resolves to its single member, dan, with his id and name.
        assertEquals(List.of(Map.of("user_id_number", dan.id, "user_name", "Dan")), scheduled.get(0).get("recipients"));
        // dan still holds only the earlier message, which shows the scheduled one was not
        // delivered yet.
        assertEquals(List.of("Gym closed Friday"), inbox(dan));
    }

    /** Taps the send or save button and confirms with OK. */
    private static void send(GroupMessengerActivity messenger, int button) {
        messenger.findViewById(button).performClick();
        AppDriver.tap(AppDriver.dialog(), "OK");
    }

    /** Taps the send time, picks tomorrow and confirms the time picker, first set to this hour and minute unless hour is -1. */
    private static void pickTomorrowAt(GroupMessengerActivity messenger, int hour, int minute) {
        messenger.findViewById(R.id.etDateTime).performClick();
        // Polls until the latest dialog is a DatePickerDialog and returns null until then.
        DatePickerDialog date = AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog
                ? (DatePickerDialog) ShadowDialog.getLatestDialog() : null);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // Confirming the date opens the time picker, which is why the next wait looks for a
        // TimePickerDialog.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TimePickerDialog time = AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog
                ? (TimePickerDialog) ShadowDialog.getLatestDialog() : null);
        // An hour of -1 leaves the time the picker opened with, which is how the second pass
        // checks that the earlier 15:30 was kept.
        if (hour >= 0) time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Ticks the check box in the picker row that shows this name. */
    private static void check(View screen, String name, int box) {
        // If the name never shows, the failure message lists every text on the screen.
        assertTrue(Screens.texts(screen), Screens.waitForText(screen, name));
        // From the text view it climbs parent by parent until an ancestor contains the box id,
        // which is taken as that name's row.
        View row = AppDriver.text(screen, name);
        while (row.findViewById(box) == null) row = (View) row.getParent();
        ((CheckBox) row.findViewById(box)).performClick();
    }

    /** The texts of the messages the client has in its rooms. */
    private List<String> inbox(Account client) {
        List<String> out = new ArrayList<>();
        // Messages are collected from every room the client has, room by room and then in message
        // order.
        for (Map<String, Object> room : Messaging.rooms(backend, client))
            for (Map<String, Object> m : Messaging.messages(room)) out.add((String) m.get("message"));
        return out;
    }
}
