/*
 * Loads notifications and the reaction options a user can pick from, and posts a reaction to one
 * notification, through the notifications API. A lazily created shared instance owns the service.
 * Each call sends the user's email and access token with a fixed action string, and the reaction
 * call returns a single Notification rather than a list.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.notifications.Notification;
import com.evberio.fitsw.model.notifications.ReactionOption;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.NotificationsApiService;

import io.reactivex.Single;

import java.util.List;

public class NotificationsRepository {

    private static NotificationsRepository instance;
    private NotificationsApiService service;

    private NotificationsRepository() {
        service = NetworkService.Factory.createApiService(NotificationsApiService.class);
    }

    public static synchronized NotificationsRepository getInstance() {
        if (instance == null) {
            instance = new NotificationsRepository();
        }
        return instance;
    }

    /**
     * Both read calls take only the user and send no filter or paging values.
     */
    public Single<ApiResponse<List<ReactionOption>>> getReactionOptions(User user) {
        return service.getReactionOptions(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getReactionOptions");
    }

    public Single<ApiResponse<List<Notification>>> getNotifications(User user) {
        return service.getNotifications(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getNotifications");
    }

    /**
     * All three ids are strings and are sent unparsed.
     */
    public Single<ApiResponse<Notification>> reactToNotification(User user, String notificationId, String notificationType, String reactionId) {
        // The service takes notificationType before notificationId, the reverse of this method's
        // parameter order; keep the swap when changing either signature.
        return service.reactToNotification(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "reactToNotification", notificationType, notificationId, reactionId);
    }
}
