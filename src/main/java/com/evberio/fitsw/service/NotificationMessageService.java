/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each message is logged, its
 * unread-count flags are stored through PrefManager, and it is handed to the application object.
 * If the messaging preference allows it, the message is then shown through the PushNotification
 * singleton. Chat messages build up in the static PushNotification.notificationBodies map, keyed
 * by room id, so a room's notification can be rebuilt with all its lines; the static roomIds list
 * records every room seen by this process. A new token is sent to the account endpoint through
 * sendFCMToken, saved through the messaging repository when a user is stored, and then kept in
 * preferences.
 */
package com.evberio.fitsw.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.repository.MessagingRepository;
import com.evberio.fitsw.notifications.PushNotification;
import com.evberio.fitsw.presenters.IFCWTokenPresenter;
import com.evberio.fitsw.utils.PrefManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class NotificationMessageService extends FirebaseMessagingService implements IFCWTokenPresenter {

  private static final String TAG = "NotifMessageService";

  /**
   * Field initialization passes the service itself as the context; only handleFlags uses this
   * instance.
   */
  private final PrefManager prefManager = PrefManager.getInstance(this);
  /**
   * Static, so it lasts as long as the process and is shared by every instance of the service;
   * this class adds entries but never removes them.
   */
  private static final ArrayList<String> roomIds = new ArrayList<>();

  /**
   * Handles an incoming message.
   * Chat messages are collected per room id in the notificationBodies map and shown under the room id,
   * replacing the previous notification of that room. Other messages are shown under their event id.
   *
   * @param remoteMessage the received message
   */
  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    super.onMessageReceived(remoteMessage);
    logNotification(remoteMessage);
    // Flags are stored before the preference check, so unread counts update even while
    // notifications are turned off.
    handleFlags(remoteMessage);
    Log.i(TAG, "Received");

    ((FitswApplication) getApplicationContext()).newRemoteMessage(remoteMessage);

    // Read from the preference file named after the package; the switch below counts as enabled
    // when its key is absent.
    SharedPreferences prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    PushNotification notification = PushNotification.getInstance();

    // Notifications are only shown while the messaging service preference is enabled.
    if (prefs.getBoolean("messaging_service", true)) {
      // A message with no notification body, or one that arrives when no PushNotification instance
      // exists, is dropped after the flag handling and the application hand-off above.
      if (notification != null && remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
        ArrayList<String> list = new ArrayList<>();
        // A message without a "type" entry is handled as a non-chat message.
        if ("chat_message".equals(remoteMessage.getData().get("type"))) {
          // The room id also serves as the notification id and is parsed with Integer.parseInt
          // below, so a missing or non-numeric id throws.
          String notificationId = remoteMessage.getData().get("room_id");
          // Turns a literal backslash followed by n into a real newline, and a backslash followed
          // by a quote into a plain quote.
          String message = Objects.requireNonNull(Objects.requireNonNull(remoteMessage.getNotification()).getBody()).replaceAll("\\\\n", "\n").replaceAll("\\\\\'", "\'");
          // The first message of a room stores the new list, and later ones are appended to the
          // stored list, so the map holds every body since it was last cleared.
          if (PushNotification.notificationBodies.get(notificationId) == null) {
            list.add(message);
            PushNotification.notificationBodies.put(notificationId, list);
          } else {
            Objects.requireNonNull(PushNotification.notificationBodies.get(notificationId)).add(message);
          }
          if (!roomIds.contains(notificationId)) {
            roomIds.add(notificationId);
          }
          // Reads the stored list again so the room's full history is shown, not only the new
          // line.
          list = PushNotification.notificationBodies.get(notificationId);
          // Removes the room's earlier notification before the rebuilt one is shown, so each room
          // keeps one notification.
          notification.removeLastNotification(Integer.parseInt(Objects.requireNonNull(notificationId)), false);
          notification.showNotification(remoteMessage, list, notificationId, this);
        } else {
          // Non-chat messages pass an empty list and use event_id as the notification key.
          notification.showNotification(remoteMessage, list, remoteMessage.getData().get("event_id"), this);
        }
      }
    } else {
      if (notification != null) {
        notification.removeNotifications();
      }
      // Turning messaging off also drops every buffered chat body, so after it is turned back on
      // each room starts again from its next message.
      PushNotification.notificationBodies.clear();
    }
  }


  /**
   * Writes every data entry as "key : value" on its own line, all in one info log.
   */
  private void logNotification(@NonNull RemoteMessage remoteMessage) {
    StringBuilder message = new StringBuilder();
    for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
      message.append(entry.getKey()).append(" : ").append(entry.getValue()).append("\n");
    }
    Log.i(TAG, "onMessageReceived:remoteMessage : " + message);
  }

  /**
   * Each flag is optional; a non-numeric value resets that count to 0 and also clears all buffered
   * chat bodies.
   */
  private void handleFlags(@NonNull RemoteMessage remoteMessage) {
    String newMessagesProp = remoteMessage.getData().get("newMessageFlag");
    if (newMessagesProp != null) {
      Log.d(TAG, "onMessageReceived: newMessages: " + newMessagesProp);
      try {
        prefManager.setNewMessages(Integer.parseInt(newMessagesProp));
      } catch (NumberFormatException e) {
        prefManager.setNewMessages(0);
        PushNotification.notificationBodies.clear();
      }
    }
    String newNotificationsProp = remoteMessage.getData().get("newNotificationFlag");
    if (newNotificationsProp != null) {
      Log.d(TAG, "onMessageReceived: newNotifications: " + newNotificationsProp);
      try {
        prefManager.setNewNotifications(Integer.parseInt(newNotificationsProp));
      } catch (NumberFormatException e) {
        prefManager.setNewNotifications(0);
        PushNotification.notificationBodies.clear();
      }
    }
  }

  /**
   * Sends the new FCM token to the server and stores it locally.
   *
   * @param token new push_token
   */
  @Override
  public void onNewToken(@NonNull String token) {
    super.onNewToken(token);
    PrefManager pref = PrefManager.getInstance(this);
    // The token goes to two places: the account service through sendFCMToken, which returns early
    // when no user is stored, and the messaging repository below.
    sendFCMToken(PrefManager.getInstance(this).getUser(), token);

    User user = pref.getUser();

    if (user != null) {
      // Runs on the io scheduler and only logs its result; the token is saved to preferences on
      // the following line without waiting for this call.
      MessagingRepository.saveFirebaseToken(
          user,
          token,
          "com.evberio.fitsw.cscoaching"
      ).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(response -> Log.i(TAG, "saveFirebaseToken " + response.getSuccess()),
              e -> Log.e(TAG, "saveFirebaseToken Throwable " + e));
    }

    // Saved even when no user is stored.
    pref.saveUserFCMToken(token);

    Log.i(TAG, "onMessageReceived:remoteMessage saved token");
  }

  @Override
  public void sendFCMToken(User user, String token) {
    // Both the user and its data object are needed, because their email and access token are sent
    // along with the push token.
    if (user == null || user.getDataNoArray() == null) {
      Log.e(TAG, "USER OBJECT IS NULL AT sendFCMToken method");
      return;
    }

    String gymId = "com.evberio.fitsw.cscoaching";
    // Strips the package prefix: "com.evberio.fitsw.cscoaching" becomes "cscoaching".
    gymId = gymId.replace("com.evberio.fitsw.", "");

    // The cscoaching app is registered on the server under a different gym id.
    if (gymId.equals("cscoaching")) {
      gymId = "janeDoeCoaching";
    }

    // Sends the email, the access token, the new push token, a fixed "1", the platform name and
    // the gym id to the account service; the response is only logged.
    NetworkService.Factory.create("account")
        .enablePushNotification(
            user.getDataNoArray().getEmail(),
            user.getDataNoArray().getAccessToken(),
            token,
            "1",
            "android",
            gymId
        )
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribeWith(
            new DisposableObserver<User>() {
              @Override
              public void onNext(User user) {
                Log.i(TAG, "callWebserviceToSendFirebaseToken" + user.getSuccess());
                if (user.getSuccess().equals("1")) {
                  Log.d(TAG, "onNext: " + user.getMessage());
                } else {
                  Log.d(TAG, "onNext: " + user.getMessage());
                }
              }

              @Override
              public void onError(Throwable e) {
                Log.e(TAG, "New FCM token Throwable " + e);
              }

              @Override
              public void onComplete() {
                Log.v(TAG, "sendFCMToken OnComplete");
              }
            }
        );
  }
}
