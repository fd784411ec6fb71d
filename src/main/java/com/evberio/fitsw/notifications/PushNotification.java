/*
 * Builds and posts local notifications for incoming Firebase messages, through one lazily created
 * shared instance. showNotification picks an id from the group id or from the message's sent time.
 * It copies the message data into the extras of a LoginActivity intent, builds a group summary
 * plus either an inbox-style chat notification or a big-text notification, and hands them to
 * enableNotification. The last built notification and the NotificationManager live in fields, so
 * enableNotification depends on showNotification having set the notification first. The remove
 * methods do nothing until a manager was obtained by posting or by createNotificationChannels.
 */
package com.evberio.fitsw.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.LoginActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedMap;
import java.util.TreeMap;

import org.mortbay.log.Log;

public class PushNotification
{
    /**
     * Created by getInstance on its first call and reused afterwards.
     */
    private static PushNotification pushNotification = null;
    /**
     * Used only by removeNotifications, which cancels this id under MESSAGES_NOTIFICATION_TAG
     * before cancelling everything.
     */
    private static final int NOTIFICATION_ID = 69874;
    /**
     * Set by enableNotification and createNotificationChannels; while it is null,
     * removeNotifications and removeLastNotification do nothing.
     */
    private NotificationManager notificationManager;
    /**
     * Ids of notifications shown; showNotification checks it to skip a sent-time id already
     * posted, and removeLastNotification can take ids out again.
     */
    private final List<Integer> uniqueIdentifiers = new ArrayList<>();
    private final List<Integer> uniqueIdentifiersMessages = new ArrayList<>();
    /**
     * Last notification built by showNotification; enableNotification posts this field rather than
     * a parameter, so it must be set before that call.
     */
    private Notification notification;
    /**
     * True when the current notification came with a group id, in which case enableNotification
     * does not post the summary.
     */
    private Boolean isMessage;
    /**
     * Keyed by notification id as a string; within this class entries are only removed, in
     * removeLastNotification.
     */
    public static SortedMap<String, ArrayList<String>> notificationBodies = new TreeMap<>();

    public static PushNotification getInstance()
    {
        if (pushNotification == null)
            pushNotification = new PushNotification();
        return pushNotification;
    }

    /**
     * Does nothing unless the message has a notification payload. A non-empty groupid becomes the
     * id and the notification is always shown. Otherwise the sent time in milliseconds, cast to
     * int, is the id; the cast keeps only the low 32 bits. A repeat of an already recorded id is
     * skipped. messages supplies the lines of a chat inbox.
     */
    public void showNotification(RemoteMessage remoteMessage, ArrayList<String> messages, String groupid, Context context)
    {
        if (remoteMessage != null && remoteMessage.getNotification() != null)
        {
            int notificationId = 0;
            boolean showNotification = false;
            // The data payload's type field selects the chat style further down and may be null.
            String actionType = remoteMessage.getData().get("type");
            String title;
            // A missing or empty title falls back to the app name; HTML line breaks in a given
            // title become newlines.
            if (remoteMessage.getNotification().getTitle() != null && !remoteMessage.getNotification().getTitle().isEmpty())
            {
                title = remoteMessage.getNotification().getTitle().replaceAll("<br />", "\n");
            }
            else
            {
                title = context.getResources().getString(R.string.app_name);
            }

            String body = "";
            if (remoteMessage.getNotification().getBody() != null)
                body = remoteMessage.getNotification().getBody();
            PendingIntent intent = null;
            Notification notification_summary = null;
            Bundle notification_bundle = null;
            if (groupid != null && !groupid.equals(""))
            {
                // Integer.parseInt throws NumberFormatException for a non-numeric group id, and
                // nothing here catches it.
                notificationId = Integer.parseInt(groupid);
                isMessage = true;
                showNotification = true;
            }
            else
            {
                notificationId = (int) remoteMessage.getSentTime();
                showNotification = !uniqueIdentifiers.contains(notificationId);
                isMessage = false;

            }

            if (showNotification)
            {
                // Each data entry is copied as a string extra, so LoginActivity receives the
                // payload when the notification is tapped.
                Intent resultIntent = new Intent(context, LoginActivity.class);
                notification_bundle = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet())
                {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    notification_bundle.putString(key, value);
                }
                resultIntent.putExtras(notification_bundle);
                // From Android 12 (S) a PendingIntent must state its mutability;
                // FLAG_UPDATE_CURRENT lets a later intent with the same request code, here
                // notificationId, replace the extras of the earlier one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                {
                    intent = PendingIntent.getActivity(context, notificationId, resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else
                    intent = PendingIntent.getActivity(context, notificationId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                // The regex "\\\\n" matches one literal backslash followed by n, so escaped
                // newlines and escaped quotes in the payload become real characters.
                body = body.replaceAll("\\\\n", "\n");
                body = body.replaceAll("\\\\'", "'");

                Log.info("notification_bodies:" + messages.toString());
                // The summary uses the low-importance other channel and the notifications group;
                // enableNotification posts it with id 0 and only when isMessage is false.
                notification_summary = new NotificationCompat.Builder(context, "com.evberio.fitsw.other.identifier")
                        .setContentTitle(title).setGroupSummary(true)
                        .setContentIntent(intent)
                        .setGroup("com.evberio.fitsw.FITSW_NOTIFICATIONS")
                        .setSmallIcon(R.drawable.app_icon_notification)
                        .setColor(context.getResources().getColor(R.color.app_base_color))
                        .build();
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.evberio.fitsw.messages.identifier")
                        .setContentTitle(title).setAutoCancel(true)
                        .setContentIntent(intent)
                        .setSmallIcon(R.drawable.app_icon_notification)
                        .setShowWhen(true)
                        .setColor(context.getResources().getColor(R.color.app_base_color))
                        .setLocalOnly(true);

                // Chat messages show every entry of messages as inbox lines on the messages
                // channel, ignoring body; any other type shows body as big text on the other
                // channel and alerts once.
                if (actionType != null && actionType.equalsIgnoreCase("chat_message"))
                {

                    NotificationCompat.InboxStyle bigTextStyle = new NotificationCompat.InboxStyle();

                    for (String notification_body : messages)
                        bigTextStyle.addLine(notification_body);

                    // A zero id, from groupid "0" or a sent time whose low 32 bits are zero, is
                    // replaced with a random one, because enableNotification ignores id 0.
                    if (notificationId == 0)
                        notificationId = new Random().nextInt();

                    uniqueIdentifiersMessages.add(notificationId);

                    builder.setGroup("com.evberio.fitsw.FITSW_MESSAGES")
                            .setChannelId("com.evberio.fitsw.messages.identifier")
                            .setStyle(bigTextStyle);

                }
                else
                {
                    NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                            .bigText(body);
                    builder
                            .setGroup("com.evberio.fitsw.FITSW_NOTIFICATIONS")
                            .setOnlyAlertOnce(true)
                            .setGroup("com.evberio.fitsw.FITSW_NOTIFICATIONS")
                            .setChannelId("com.evberio.fitsw.other.identifier")
                            .setStyle(bigTextStyle);


                }
                // Stored in the field that enableNotification reads.
                notification = builder.build();
                // This second zero check covers the non-chat branch.
                if (notificationId == 0)
                    notificationId = new Random().nextInt();
                enableNotification(notificationId, notification_summary, context);
                // Recorded after posting, so a later message with the same sent-time id is not
                // shown again.
                uniqueIdentifiers.add(notificationId);
            }
        }
    }

    /**
     * Posts the stored notification under MESSAGES_NOTIFICATION_TAG with notificationId, skipping
     * id 0 or an unset notification. The untagged summary uses id 0, so each post replaces the
     * previous summary without clashing with tagged ids.
     */
    public void enableNotification(Integer notificationId, Notification notification_summary, Context context)
    {
        if (notification != null && notificationId != 0)
        {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify("MESSAGES_NOTIFICATION_TAG", notificationId, notification);
            if (notification_summary != null && !isMessage)
                notificationManager.notify(0, notification_summary);//Summary id is 0
        }
    }

    /**
     * cancelAll removes every notification of the app, which already covers the tagged cancel
     * before it.
     */
    public void removeNotifications()
    {
        if (notificationManager != null)
        {
            notificationManager.cancel("MESSAGES_NOTIFICATION_TAG", NOTIFICATION_ID);
            notificationManager.cancelAll();
        }
    }

    /**
     * Cancels the tagged notification with this id even when the id was never recorded. With
     * removeFromList it also forgets the id, so a message with that sent-time id can show again,
     * and removes the id's notificationBodies entry. Nothing happens while no id is recorded or no
     * manager is held.
     */
    public void removeLastNotification(int id, boolean removeFromList)
    {

        if (notificationManager != null && !uniqueIdentifiers.isEmpty())
        {
            notificationManager.cancel("MESSAGES_NOTIFICATION_TAG", id);
            if (removeFromList)
            {
                if (uniqueIdentifiers.contains(id))
                    uniqueIdentifiers.remove(Integer.valueOf(id));
                notificationBodies.remove(String.valueOf(id));
            }
        }
    }


    /**
     * Registers the messages channel at default importance and the other channel at low importance
     * on Android 8 (O) and later, where notifications need a channel. Creating an existing channel
     * again only updates its name and description. This call also sets notificationManager.
     */
    public void createNotificationChannels(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // Create the NotificationChannel
            NotificationChannel notificationChannel = new NotificationChannel("com.evberio.fitsw.messages.identifier", context.getString(R.string.messages), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(context.getString(R.string.fitsw_description));
            NotificationChannel other_notificationChannel = new NotificationChannel("com.evberio.fitsw.other.identifier", context.getString(R.string.other), NotificationManager.IMPORTANCE_LOW);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null)
            {
                notificationManager.createNotificationChannel(notificationChannel);
                notificationManager.createNotificationChannel(other_notificationChannel);
            }
        }
    }
}
