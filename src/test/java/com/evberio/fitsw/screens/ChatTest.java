/*
 * Seeds a trainer, a client and a private room holding two of the trainer's messages: an audio
 * message with empty text, then a text message. The first test walks the client from the top-right
 * picture through the conversation list into MessagesActivity. There it copies a message, sends
 * blank and real text, sends a photo, reacts, deletes its own message and plays the voice message.
 * It checks the backend's recorded calls and room contents, the adapter and the activity's view
 * model. The second test opens the voice player with no media info registered. The third has the
 * trainer send a photo to a client with no room yet. pickPhoto, pick and row are the shared steps.
 */
package com.evberio.fitsw.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.message.MessagesActivity;
import com.evberio.fitsw.fragment.messages.MessagesFragmentHolder;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.viewmodel.app.MessengerViewModel;
import com.stfalcon.chatkit.messages.MessageInput;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.Account;
import backend.Backend;
import backend.Messaging;

/** A client opens the chat with the trainer (top-right picture): copies, sends text and a photo, reacts, deletes its own message, plays the trainer's voice message; an empty text sends nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = Screens.PHONE)
public class ChatTest {

    private Backend backend;
    private Account amy;
    private Map<String, Object> room;
    /**
     * The voice message's attachment. The first test registers this same string with
     * ShadowMediaPlayer so that the player can load it.
     */
    private static final String VOICE = "https://files.example.org/voice/hello.m4a";

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        Account coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        room = Messaging.privateRoom(backend, coach, amy);
        // The voice message is created first with empty text, so the room starts as voice message,
        // then Morning Amy.
        Map<String, Object> voice = Messaging.message(backend, room, coach, "");
        voice.put("media_type", "audio");
        voice.put("attachment", VOICE);
        Messaging.message(backend, room, coach, "Morning Amy");
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void clientSendsReactsCopiesAndDeletes() throws Exception {
        HomeScreenActivity home = Screens.home("amy@example.com", "pass12");
        // The top-right picture opens the messages list in the content frame; the wait yields its
        // view once a MessagesFragmentHolder is there.
        home.getIvTopRight().performClick();
        View list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof MessagesFragmentHolder ? f.getView() : null;
        });
        assertTrue(Screens.texts(list), Screens.waitForText(list, "Morning Amy"));
        ConversationsTest.tapRow(list, "Casey Coach");
        MessagesActivity chat = AppDriver.next(home, MessagesActivity.class);
        View screen = chat.getWindow().getDecorView();
        assertTrue(Screens.waitForText(screen, "Morning Amy"));

        // The long click selects the row, so the copy button acts on this message.
        row(screen, "Morning Amy").performLongClick();
        chat.findViewById(R.id.copySelectedMessagesBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("Morning Amy"));

        MessageInput input = chat.findViewById(R.id.input);
        EditText text = input.getInputEditText();
        // Whitespace-only text is sent first; the assertion below expects exactly one
        // createChatMessage call, which shows the blank send created none.
        text.setText("   ");
        input.getButton().performClick();
        text.setText("See you at 6");
        input.getButton().performClick();
        assertTrue(Screens.waitForText(screen, "See you at 6"));
        assertEquals(1, backend.calls("api/messaging/api.php", "createChatMessage").size());

        // pickPhoto returns only once the chat holds the selected image, so the next click sends
        // the photo.
        File photo = pickPhoto(chat, "photo.png");
        input.getButton().performClick();
        Map<String, Object> sent = AppDriver.waitFor(() -> last(Messaging.messages(room), "image"));
        assertNotNull("no photo message: " + Messaging.messages(room), sent);
        // Four messages: the voice message, Morning Amy, See you at 6 and the photo.
        AppDriver.waitFor(() -> shown(chat).size() == 4);
        assertTrue(sent.get("attachment").toString().contains("/uploads/"));
        // The size recorded for the client's first upload must equal the file's byte length, so
        // the whole PNG reached the backend.
        assertEquals(photo.length(), amy.list("uploads").get(0).get("size"));

        View theirs = row(screen, "Morning Amy");
        theirs.findViewById(R.id.userReaction).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AppDriver.waitFor(() -> !backend.calls("api/messaging/api.php", "reactToChatMessage").isEmpty());
        assertEquals("2", backend.calls("api/messaging/api.php", "reactToChatMessage").get(0).get("reaction_id"));
        // Waits until the view model's copy of the trainer's message carries a user reaction, not
        // just until the backend has recorded it.
        AppDriver.waitFor(() -> shown(chat).stream().anyMatch(m -> "Morning Amy".equals(m.getMessage()) && m.getUserReaction() != null));

        // Waits for the text again so that row() finds it before the long click; its result is not
        // asserted.
        Screens.waitForText(screen, "See you at 6");
        row(screen, "See you at 6").performLongClick();
        // The adapter count is taken before deleting, so the check below can require exactly one
        // row fewer.
        int rows = chat.<RecyclerView>findViewById(R.id.messagesList).getAdapter().getItemCount();
        chat.findViewById(R.id.deleteSelectedMessagesBtn).performClick();
        AppDriver.tap(AppDriver.dialog(), "Delete");
        // After the delete the room keeps three messages; the texts below are the voice message's
        // empty text, Morning Amy and the photo message's empty text.
        AppDriver.waitFor(() -> Messaging.messages(room).size() == 3);
        assertEquals(List.of("", "Morning Amy", ""), texts(Messaging.messages(room)));
        // Runs main-looper tasks due within the next three seconds before the screen is checked
        // for the removed text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(Screens.texts(screen), Screens.shows(screen, "See you at 6"));
        assertEquals(rows - 1, chat.<RecyclerView>findViewById(R.id.messagesList).getAdapter().getItemCount());

        // The trainer's voice message, touched, plays in the chat's player; its forward, touched as a finger would, moves on a second.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VOICE), new ShadowMediaPlayer.MediaInfo(5000, 0));
        AppDriver.touch(screen, "Voice");
        View forward = AppDriver.waitFor(() -> {
            View f = chat.findViewById(R.id.btnForward);
            return f != null && f.isShown() ? f : null;
        });
        assertNotNull("the voice message opened no player", forward);
        AppDriver.touch(chat.findViewById(R.id.btnPlay));
        AppDriver.touch(forward);
        // After Play and Forward, 150 ms of looper time lets the start-time label update; one
        // second shows as 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("00:01", ((TextView) chat.findViewById(R.id.txtStartTime)).getText().toString());
    }

    @Test
    public void aVoiceMessageThatCannotBeLoadedLeavesTheChatOpen() {
        HomeScreenActivity home = Screens.home("amy@example.com", "pass12");
        home.getIvTopRight().performClick();
        View list = AppDriver.waitFor(() -> {
            Fragment f = home.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
            return f instanceof MessagesFragmentHolder ? f.getView() : null;
        });
        ConversationsTest.tapRow(list, "Casey Coach");
        MessagesActivity chat = AppDriver.next(home, MessagesActivity.class);
        View screen = chat.getWindow().getDecorView();
        assertTrue(Screens.waitForText(screen, "Morning Amy"));

        // No player can read the trainer's voice file: its player opens, Play does nothing, and the chat stays.
        AppDriver.touch(screen, "Voice");
        // No media info is registered in this test, so the shadow player has nothing to load for
        // VOICE.
        View play = AppDriver.waitFor(() -> {
            View p = chat.findViewById(R.id.btnPlay);
            return p != null && p.isShown() ? p : null;
        });
        assertNotNull("the voice message opened no player", play);
        AppDriver.touch(play);
        assertFalse(chat.isFinishing());
        assertTrue(Screens.texts(screen), Screens.shows(screen, "Morning Amy"));
    }

    @Test
    public void trainerSendsAPhotoToAClientWithNoChatYet() throws Exception {
        // Added after the backend has started; the trainer's list is expected to show this client
        // even though no room exists.
        Account ben = backend.addClient(backend.find("coach@example.com"), "ben@example.com", "pass34", "Ben");
        Fragment holder = Screens.openFromDrawer("coach@example.com", "coach123", MessagesFragmentHolder.class, "Inbox", "Messages");
        ConversationsTest.tapRow(holder.requireView(), "Ben");
        MessagesActivity chat = AppDriver.next(holder.requireActivity(), MessagesActivity.class);
        pickPhoto(chat, "gym.png");
        chat.<MessageInput>findViewById(R.id.input).getButton().performClick();

        // The photo goes out as a private message that opens the chat; once sent, the picked photo and its progress go.
        assertNotNull("the sent photo stayed picked", AppDriver.waitFor(() -> chat.getSelectedImage() == null));
        assertFalse(chat.findViewById(R.id.progressImage).isShown());
        // Sending the photo must have created exactly one room for the new client, and that room
        // must hold an image message.
        List<Map<String, Object>> rooms = Messaging.rooms(backend, ben);
        assertEquals(1, rooms.size());
        assertNotNull(last(Messaging.messages(rooms.get(0)), "image"));
    }

    /** With the media permissions granted, picks a small PNG of this name from the gallery. */
    private static File pickPhoto(MessagesActivity chat, String name) throws Exception {
        // These permissions are granted up front, so the gallery request is started without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File photo = new File(chat.getCacheDir(), name);
        // Writes an 8 by 8 RGB image, all black since nothing is drawn, as a real PNG in the
        // chat's cache directory.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo);
        pick(chat, photo);
        AppDriver.waitFor(() -> chat.getSelectedImage() != null);
        return photo;
    }

    /** Attachment menu: Upload Image, then Gallery, answered with the file. */
    private static void pick(MessagesActivity chat, File file) {
        ((ViewGroup) chat.findViewById(R.id.input)).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The menu clicks above must have started the gallery request; it is taken back and
        // answered with RESULT_OK and the file's URI, as a gallery would answer.
        Intent request = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The messages the chat screen was given last (its view model's). */
    private static List<ChatData> shown(MessagesActivity chat) {
        // ViewModelProvider on the activity returns the activity's existing MessengerViewModel, so
        // this reads the list the screen was given.
        return new ViewModelProvider(chat).get(MessengerViewModel.class).getMessages().getValue();
    }

    /** The list row showing this text. */
    private static View row(View screen, String text) {
        View list = screen.findViewById(R.id.messagesList);
        // Forces a measure and layout pass at the list's current size, so the recycler binds rows
        // for new messages before the text is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        View view = AppDriver.text(screen, text);
        assertNotNull("no message " + text, view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        // Climbs from the text view to the recycler's direct child, which is the row that long
        // clicks and the reaction lookup need.
        return view;
    }

    /**
     * Scans every message and keeps the last match, so the newest message of that media type is
     * returned; null when none matches.
     */
    private static Map<String, Object> last(List<Map<String, Object>> messages, String mediaType) {
        Map<String, Object> found = null;
        for (Map<String, Object> m : messages) if (mediaType.equals(m.get("media_type"))) found = m;
        return found;
    }

    /**
     * A message with empty text maps to an empty string, which the delete check uses for the voice
     * and photo messages.
     */
    private static List<Object> texts(List<Map<String, Object>> messages) {
        return messages.stream().map(m -> m.get("message")).collect(java.util.stream.Collectors.toList());
    }
}
