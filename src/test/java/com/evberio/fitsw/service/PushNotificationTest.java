/*
 * Tests the app's Firebase messaging service and its message sync job against a backend with one
 * private room between a trainer and a client. The test logs in as the trainer and runs the
 * scheduled sync job by hand through JobProxy.Common. It then feeds the service RemoteMessages
 * built the way FCM bundles them and reads the notifications the shadow NotificationManager
 * recorded. Each tapped notification's saved intent is launched into LoginActivity, which passes
 * to the home screen and on to the chat or the workout details. A new token is checked on the
 * trainer's account.
 */
package com.evberio.fitsw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.evberio.fitsw.AppDriver;
import com.evberio.fitsw.activity.account.LoginActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity;
import com.evberio.fitsw.activity.message.MessagesActivity;
import com.evberio.fitsw.jobs.MessageSyncJob;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Account;
import backend.Backend;
import backend.Messaging;

/** Pushes as FCM hands them show notifications whose tap leads through login to the chat; a new token is registered; the message sync job runs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PushNotificationTest {

    private Backend backend;
    private Account coach, amy;
    /**
     * The room both the posted message and the chat push's room_id refer to.
     */
    private Map<String, Object> room;

    @Before
    public void setUp() throws Exception {
        backend = AppDriver.backend();
        coach = backend.addTrainer("coach@example.com", "coach123", "Casey Coach");
        amy = backend.addClient(coach, "amy@example.com", "pass12", "Amy");
        room = Messaging.privateRoom(backend, coach, amy);
        backend.start();
    }

    @After
    public void tearDown() throws Exception {
        backend.shutdown();
    }

    @Test
    public void pushesShowAndOpenTheChatTokensRegisterAndTheSyncJobReads() {
        HomeScreenActivity home = AppDriver.home("coach@example.com", "coach123");

        // Logging in schedules exactly one job request under MessageSyncJob.TAG, which the test
        // then runs.
        Set<JobRequest> jobs = JobManager.instance().getAllJobRequestsForTag(MessageSyncJob.TAG);
        assertEquals("the message sync job is scheduled", 1, jobs.size());
        // Posted before the job runs, so the job has a message to read and the chat later shows
        // it.
        Messaging.message(backend, room, amy, "Are we on today?");
        // Common is built with the home context, a logger and the scheduled job id;
        // getPendingRequest and executeJobRequest run the job now instead of waiting for the
        // scheduler.
        JobProxy.Common common = new JobProxy.Common(home, new JobCat("PushNotificationTest"), jobs.iterator().next().getJobId());
        common.executeJobRequest(common.getPendingRequest(true, false), null);
        assertNotNull("the job read no messages", AppDriver.waitFor(() -> !backend.calls("messagesAddGetMobWeb.php", null).isEmpty()));

        NotificationMessageService service = Robolectric.setupService(NotificationMessageService.class);
        // The chat push carries the room id and the sender's id and name as data pairs.
        service.onMessageReceived(push("Amy", "Are we on today?", "type", "chat_message", "room_id", "" + room.get("id"),
                "user_id_number", "" + amy.id, "user_name", "Amy"));
        service.onMessageReceived(push("New event", "Amy added Leg day", "type", "event_added", "event_id", "77",
                "event_type", "workout", "user_id_number", "" + amy.id));
        List<Notification> shown = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications();
        // Two pushes have been handled, so there must be two notifications.
        assertEquals(2, shown.size());
        Notification chat = shown.stream().filter(n -> "Amy".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
        assertNotNull("no chat notification", chat);

        // getSavedIntent returns the Intent the notification's PendingIntent wraps; launching it
        // into LoginActivity stands for the tap.
        Intent tap = shadowOf(chat.contentIntent).getSavedIntent();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, tap).setup().get();
        HomeScreenActivity again = AppDriver.next(login, HomeScreenActivity.class);
        MessagesActivity messages = AppDriver.next(again, MessagesActivity.class);
        // client_id carries the sender's id that came in the push's user_id_number.
        assertEquals("" + amy.id, messages.getIntent().getStringExtra("client_id"));
        assertNotNull(AppDriver.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return AppDriver.shows(messages, "Are we on today?");
        }));

        // A push with a body but no type is shown as well.
        service.onMessageReceived(push("Plan renewed", "Your plan runs for another month"));
        assertTrue(shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .anyMatch(n -> "Plan renewed".equals(n.extras.getString(Notification.EXTRA_TITLE))));

        service.onNewToken("token-from-fcm");
        AppDriver.waitFor(() -> "token-from-fcm".equals(coach.deviceToken) && !coach.list("firebaseTokens").isEmpty());
        assertEquals("token-from-fcm", coach.deviceToken);
        // The registered token must be the last entry of firebaseTokens, so entries added before
        // it don't matter.
        assertEquals("token-from-fcm", coach.list("firebaseTokens").get(coach.list("firebaseTokens").size() - 1).get("token"));

        // An event push without an event type opens the workout details when tapped.
        service.onMessageReceived(push("Event done", "Amy completed Leg day", "type", "event_completed", "event_id", "78",
                "user_id_number", "" + amy.id));
        Notification done = shadowOf(home.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(n -> "Event done".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().orElse(null);
        assertNotNull("no event notification", done);
        LoginActivity login2 = Robolectric.buildActivity(LoginActivity.class, shadowOf(done.contentIntent).getSavedIntent()).setup().get();
        HomeScreenActivity opened = AppDriver.next(login2, HomeScreenActivity.class);
        // The home screen starts the event screen itself after login, so the test waits for the
        // started intent.
        Intent details = AppDriver.waitFor(() -> shadowOf(opened).getNextStartedActivity());
        assertNotNull("no event screen was started", details);
        assertEquals(WorkoutDetailsActivity.class.getName(), details.getComponent().getClassName());
    }

    /** A push as FCM hands it to the service: a notification (title, body) with data pairs. */
    private static RemoteMessage push(String title, String body, String... data) {
        Bundle b = new Bundle();
        // Setting "gcm.n.e" to "1" marks the bundle as a notification message, so RemoteMessage
        // reads its title and body from the gcm.n.title and gcm.n.body keys.
        b.putString("gcm.n.e", "1");
        b.putString("gcm.n.title", title);
        b.putString("gcm.n.body", body);
        // Data comes as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing value.
        for (int i = 0; i < data.length; i += 2) b.putString(data[i], data[i + 1]);
        return new RemoteMessage(b);
    }
}
