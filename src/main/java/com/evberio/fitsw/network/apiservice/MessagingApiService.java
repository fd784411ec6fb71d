/*
 * Declares the Retrofit calls for chat rooms, chat messages, reactions, push-token registration
 * and scheduled messages. Every call here posts a form-encoded body to the messaging path, usually
 * email, access token and an action string plus call-specific fields, and Retrofit parses the
 * reply into an ApiResponse. Results come back through an RxJava Single, apart from
 * sendMessageMultiple, which returns an Observable. List and array parameters expand into repeated
 * name[] pairs, and FieldMap parameters add caller-built key/value pairs to the same body.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.ScheduledMessage;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.BaseChatRoomsData;
import com.evberio.fitsw.model.revamped.ChatData;
import com.evberio.fitsw.model.revamped.ChatRoomData;
import com.evberio.fitsw.model.revamped.MessageReactionData;
import com.evberio.fitsw.model.revamped.RecipientsData;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MessagingApiService {
	String PATH = "api/user/api.php";

	/**
	 * Limit and offset are boxed so a caller can pass null; Retrofit then omits the field rather
	 * than sending an empty value.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ChatRoomData>> getChatRoom(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("room_id") String roomId,
			@Field("fetch_by_member_id") String fetchByMemberId,
			@Field("member_id") String memberId,
			@Field("limit") Integer limit,
			@Field("offset") Integer offset);

	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<BaseChatRoomsData>> getChatRooms(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("limit") Integer limit,
			@Field("offset") Integer offset);

	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ChatData>> sendChatImage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("upload_id") Integer uploadId,
			@Field("recipient_id") String recipientId
	);

	/**
	 * recipients expands to one recipients[] pair per element, e.g. [4, 9] sends recipients[]=4
	 * and recipients[]=9; an empty list sends no recipient pair at all.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ChatRoomData>> broadcastPrivateMessage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("message") String message,
			@Field("attachment") String attachment,
			@Field("recipients[]") ArrayList<Integer> recipients
	);

	/**
	 * Each id becomes its own ids[] pair; an empty array sends only the credentials and action.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<Object>> deleteChatRoomMessages(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("ids[]") Integer[] messageIds
	);

	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<List<ChatData>>> getChat(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId,
			@Field("limit") Integer limit,
			@Field("offset") Integer offset
	);

	/**
	 * Here fetch_by_member_id is an Integer while getChatRoom sends it as a String; group_ids
	 * expands into repeated pairs like recipients in broadcastPrivateMessage.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ChatRoomData>> chatRoomCRUD(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("group_ids[]") ArrayList<Integer> group_ids,
			@Field("type") String type,
			@Field("room_id") String roomId,
			@Field("fetch_by_member_id") Integer fetch_by_member_id,
			@Field("member_id") String memberId
	);

	/**
	 * A null mediaTypeID leaves media_type_id out of the body; isMemo is sent exactly as the given
	 * string.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ChatRoomData>> createChatMessage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("message") String message,
			@Field("room_id") String roomId,
			@Field("attachment") String attachment,
			@Field("media_type_id") Integer mediaTypeID,
			@Field("is_memo") String isMemo
	);

	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<MessageReactionData>> reactToChatMessage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("message_id") String messageId,
			@Field("reaction_id") String reactionId
	);

	/**
	 * Unlike the other calls, no action field is sent; the request carries only credentials, the
	 * push token and customAppVersion.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<Object>> saveFirebaseToken(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("token") String token,
			@Field("customAppVersion") String version
	);

	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<List<ScheduledMessage>>> getScheduledMessages(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);

	/**
	 * Retrofit rejects a null FieldMap or a null key or value inside one, so recipients and tags
	 * must be non-null maps, possibly empty; a key present in both maps is sent twice rather than
	 * merged.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ScheduledMessage>> scheduleMessage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@FieldMap Map<String, String> recipients,
			@Field("message") String message,
			@Field("send_at") String sendAt,
			@Field("send_to_all") Integer sendToAll,
			@Field("specify_by_tag") Integer specifyByTag,
			@FieldMap Map<String, String> tags
	);

	/**
	 * Same map rules as scheduleMessage; the changed values go under new_-prefixed field names,
	 * while specify_by_tag keeps its plain name.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<ScheduledMessage>> updateScheduledMessage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("message_id") Integer messageId,
			@Field("new_message") String message,
			@Field("new_send_at") String sendAt,
			@FieldMap Map<String, String> newRecipients,
			@Field("new_send_to_all") Integer sendToAll,
			@Field("specify_by_tag") Integer specifyByTag,
			@FieldMap Map<String, String> tags
	);

	/**
	 * Returns an Observable rather than a Single; Retrofit's RxJava adapter emits one parsed
	 * response or an error per subscription.
	 */
	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Observable<ApiResponse<RecipientsData>> sendMessageMultiple(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("message") String message,
			@FieldMap Map<String, String> recipients,
			@Field("specify_by_tag")
					Integer specifyByTag,
			@FieldMap Map<String, String> tags,
			@Field("attachment") String attachmentId
	);

	@POST("api/messaging/api.php")
	@FormUrlEncoded
	Single<ApiResponse<Object>> deleteScheduledMessage(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("message_id") Integer messageId
	);

}
