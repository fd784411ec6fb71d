/*
 * Exercises the conversation lists under Inbox > Messages and the member editing of a group chat.
 * setUp seeds a private room between coach and amy holding a message from amy, and a group room of
 * coach and ben holding a message from coach. The tests move through the holder's tabs with tab(),
 * open rows with tapRow() and check(), and reach the per-type list fragments through byType().
 * Results are read back through Messaging's views of the backend's rooms and members.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.message.MessagesActivity;
import com.evberio.fitsw.fragment.messages.EditChatMembersFragment;
import com.evberio.fitsw.fragment.messages.MessagesByTypeFragment;
import com.evberio.fitsw.fragment.messages.MessagesFragmentHolder;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Account;
import backend.Backend;
import backend.Messaging;

/** A trainer's conversations (Inbox > Messages): open one, delete a group; a gym's trainer (its gym's room under Gym) makes a group of two clients and edits its members. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ConversationsTest {

    private Backend backend;
    private Account coach, amy, ben;
    /**
     * withAmy is the private room with amy; team is the group with ben that the first test
     * deletes.
     */
    private Map<String, Object> withAmy, team;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        ben = backend.addClient(coach, "ben@example.com", "pass12", "Ben");
        withAmy = Messaging.privateRoom(backend, coach, amy);
        Messaging.message(backend, withAmy, amy, "Hi coach");
        team = Messaging.groupRoom(backend, coach, ben);
        Messaging.message(backend, team, coach, "Morning team");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void trainerOpensAConversationAndDeletesAGroup() {
        // openFromDrawer logs in, follows the drawer path Inbox then Messages, and returns the
        // MessagesFragmentHolder.
        Fragment holder = Screens.openFromDrawer("coach@example.com", "coach123", MessagesFragmentHolder.class, "Inbox", "Messages");
        View root = holder.requireView();
        tab(root, 0);
        // Screens.texts(root) as the message lists what is on screen when the text never appears.
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Hi coach"));
        // amy's one message is unread by the trainer, so the row carries a count of 1.
        assertTrue("unread badge", Screens.waitForText(root, "1"));
        tapRow(root, "Amy");
        MessagesActivity chat = AppDriver.next(holder.requireActivity(), MessagesActivity.class);
        assertTrue(Screens.texts(chat.getWindow().getDecorView()), Screens.waitForText(chat.getWindow().getDecorView(), "Hi coach"));

        // Tab indexes and byType's type numbers are separate: this tab shows the group, yet byType
        // below is asked for type 2.
        tab(root, 1);
        assertTrue(Screens.texts(root), Screens.waitForText(root, "Casey Coach, Ben"));
        // Calls the swipe handler directly for the first row, which asks for confirmation before
        // deleting.
        byType(holder, 2).onItemSwiped(0);
        AppDriver.tap(AppDriver.dialog(), "OK");
        // The delete is sent in the background, so the test waits until the backend no longer
        // lists the group for coach.
        AppDriver.waitFor(() -> !Messaging.rooms(backend, coach).contains(team));
        // Only the private room with amy is left.
        assertEquals(List.of(withAmy), Messaging.rooms(backend, coach));
    }

    @Test
    public void gymTrainerMakesAGroupOfTwoClientsAndEditsItsMembers() {
        Account gym = backend.addGym("gym@example.com", "gym12345", "Iron Gym");
        // Linking the trainer to a gym gives the trainer the gym's room and gym tab.
        coach.gym = gym;
        Fragment holder = Screens.openFromDrawer("coach@example.com", "coach123", MessagesFragmentHolder.class, "Inbox", "Messages");
        FragmentActivity home = holder.requireActivity();
        tab(holder.requireView(), 2);
        AppDriver.tap(holder.requireView(), "Create group");
        // Create group puts a second MessagesFragmentHolder into the content area; the wait takes
        // one that is not the original and has a view.
        Fragment select = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof MessagesFragmentHolder && f != holder && f.getView() != null ? f : null;
        });
        assertNotNull("Create group opened no member list", select);
        // The Gym tab's one row: the gym, as the gym's room with its trainers names it.
        assertTrue(Screens.texts(select.requireView()), Screens.waitForText(select.requireView(), "Iron Gym"));
        tab(select.requireView(), 1);
        check(select.requireView(), "Amy");
        check(select.requireView(), "Ben");
        AppDriver.tap(select.requireView(), "Done");
        // The new group is found by its member list, in the order coach, amy, ben.
        Map<String, Object> group = AppDriver.waitFor(() -> {
            for (Map<String, Object> r : Messaging.rooms(backend, coach))
                if (Messaging.members(r).equals(List.of(coach.id, amy.id, ben.id))) return r;
            return null;
        });
        assertNotNull("no group of Amy and Ben: " + Messaging.rooms(backend, coach), group);

        // Returns to the conversation lists through the drawer, which puts a fresh holder in the
        // content area.
        Screens.tapDrawer((HomeScreenActivity) home, "Messages");
        View list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof MessagesFragmentHolder && f.getView() != null ? f.getView() : null;
        });
        tab(list, 0);
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Iron Gym"));
        tab(list, 2);
        // The group row is named after its members in the same order.
        AppDriver.tap(list, "Casey Coach, Amy, Ben");
        MessagesActivity chat = AppDriver.next(home, MessagesActivity.class);
        // The chat room loads asynchronously; the menu below needs it loaded.
        AppDriver.waitFor(() -> chat.getChatRoom() != null);
        ((ViewGroup) chat.findViewById(R.id.input)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        // The member editor is a fragment inside the chat activity; the wait returns it once it
        // has a view.
        EditChatMembersFragment members = AppDriver.waitFor(() -> {
            for (Fragment f : chat.getSupportFragmentManager().getFragments())
                if (f instanceof EditChatMembersFragment && f.getView() != null) return (EditChatMembersFragment) f;
            return null;
        });
        assertTrue(Screens.waitForText(members.requireView(), "Ben"));
        // Position 2 in the member list is expected to be ben, matching the member order coach,
        // amy, ben.
        members.onItemSwiped(2);
        AppDriver.tap(AppDriver.dialog(), "OK");
        AppDriver.waitFor(() -> !Messaging.members(group).contains(ben.id));
        // Only coach and amy stay in the group after the removal.
        assertEquals(List.of(coach.id, amy.id), Messaging.members(group));

        // Removing ben also takes the group out of ben's own room list.
        assertFalse(Messaging.rooms(backend, ben).contains(group));
    }

    /** Selects the tab at this index, as a tap on it would. */
    private static void tab(View root, int index) {
        TabLayout tabs = root.findViewById(R.id.tabs);
        // Selecting the tab in code runs the same listeners as a tap.
        tabs.getTabAt(index).select();
        // Its condition is always true; the call passes once through AppDriver's wait after the
        // selection.
        AppDriver.waitFor(() -> true);
    }

    /** Touches the conversation row that shows this name, as a finger would. */
    static void tapRow(View root, String name) {
        assertTrue(Screens.texts(root), Screens.waitForText(root, name));
        View row = AppDriver.text(root, name);
        while (row.findViewById(R.id.client_box_messages) == null) row = (View) row.getParent();
        AppDriver.touch(row.findViewById(R.id.client_box_messages));
    }

    /** Ticks the check box in the list row that shows this name. */
    private static void check(View root, String name) {
        assertTrue(Screens.texts(root), Screens.waitForText(root, name));
        TextView label = AppDriver.text(root, name);
        View row = label;
        while (row.findViewById(R.id.cbSelect) == null) row = (View) row.getParent();
        ((CheckBox) row.findViewById(R.id.cbSelect)).performClick();
    }

    /** The conversation list of this type (0 gym, 1 clients, 2 groups) that the holder's tabs hold. */
    private static MessagesByTypeFragment byType(Fragment holder, int type) {
        for (Fragment f : holder.getChildFragmentManager().getFragments())
            if (f instanceof MessagesByTypeFragment && f.requireArguments().getInt("type") == type && f.getView() != null)
                return (MessagesByTypeFragment) f;
        // Failing here means the holder has no laid-out list of that type.
        throw new AssertionError("no list of type " + type);
    }
}
