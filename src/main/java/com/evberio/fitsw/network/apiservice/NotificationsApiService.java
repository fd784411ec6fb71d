/*
 * Declares the Retrofit calls that list notifications, react to one and fetch the reaction
 * choices, each a form-encoded POST to the notifications path returning an ApiResponse through an
 * RxJava Single.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.notifications.Notification;
import com.evberio.fitsw.model.notifications.ReactionOption;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NotificationsApiService {
	@POST("api/notifications/api.php")
	@FormUrlEncoded
	Single<ApiResponse<List<Notification>>> getNotifications(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);

	/**
	 * All three ids are passed as strings; Retrofit leaves a null one out of the form body rather
	 * than sending it empty.
	 */
	@POST("api/notifications/api.php")
	@FormUrlEncoded
	Single<ApiResponse<Notification>> reactToNotification(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("notification_type") String notificationType,
			@Field("notification_id") String notificationId,
			@Field("reaction_id") String reactionId
	);

	/**
	 * Sends the same fields as getNotifications; only the action value and the parsed list type
	 * differ.
	 */
	@POST("api/notifications/api.php")
	@FormUrlEncoded
	Single<ApiResponse<List<ReactionOption>>> getReactionOptions(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);
}
