/*
 * Exposes the chat, chat-room, scheduled-message and push-token calls of MessagingApiService as
 * functions that Kotlin and Java can both call. Every method sends the email and access token from
 * user.dataNoArray. All but saveFirebaseToken also send an action string, which is fixed in the
 * method except in sendMessageMultiple, where the caller supplies it. Several room operations
 * share the one chatRoomCRUD endpoint and differ only in the action and in which trailing slots
 * they fill. Recipient and tag-id lists become keyed maps through NetworkHelper, and each call
 * returns the service's Single or Observable unchanged.
 */
package com.evberio.fitsw.network.repository

import com.evberio.fitsw.model.ScheduledMessage
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.BaseChatRoomsData
import com.evberio.fitsw.model.revamped.ChatData
import com.evberio.fitsw.model.revamped.ChatRoomData
import com.evberio.fitsw.model.revamped.MessageReactionData
import com.evberio.fitsw.model.revamped.RecipientsData
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.MessagingApiService
import com.evberio.fitsw.utils.NetworkHelper

import io.reactivex.Observable
import io.reactivex.Single

import kotlin.jvm.JvmStatic

object MessagingRepository {

	/**
	 * Built on first access to the object and shared by every method below.
	 */
	private val service: MessagingApiService =
		NetworkService.Factory.createApiService(MessagingApiService::class.java)

	@JvmStatic
	fun getChat(
		user: User,
		clientId: String,
		limit: Int?,
		offset: Int?
	): Single<ApiResponse<List<ChatData>>> {
		return service.getChat(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"getChat",
			clientId,
			limit,
			offset
		)
	}

	@JvmStatic
	fun getChatRooms(
		user: User,
		limit: Int?,
		offset: Int?
	): Single<ApiResponse<BaseChatRoomsData>> {
		return service.getChatRooms(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"getChatRooms",
			limit,
			offset
		)
	}

	/**
	 * Uses chatRoomCRUD with action getChatRoom. The member-id list and type slots stay null, and
	 * only the last three slots come from the arguments.
	 */
	@JvmStatic
	fun getChatRoom(
		user: User,
		room_id: String?,
		fetch_by_member_id: Int?,
		memberId: String?
	): Single<ApiResponse<ChatRoomData>> {
		return service.chatRoomCRUD(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"getChatRoom",
			null,
			null,
			room_id,
			fetch_by_member_id,
			memberId
		)
	}

	/**
	 * Same endpoint as getChatRoom, but only the type slot is set, and every other slot is null.
	 */
	@JvmStatic
	fun getChatRoomsByType(
		user: User,
		type: String
	): Single<ApiResponse<ChatRoomData>> {
		return service.chatRoomCRUD(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"getChatRoomsByType",
			null,
			type,
			null,
			null,
			null
		)
	}

	/**
	 * Calls the service's own getChatRoom rather than chatRoomCRUD. It passes null, then a
	 * constant "1", then memberId and the paging limit and offset.
	 */
	@JvmStatic
	fun getPrivateChatRoomMember(
		user: User,
		memberId: String,
		limit: Int?,
		offset: Int?
	)
			: Single<ApiResponse<ChatRoomData>> {
		return service.getChatRoom(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"getChatRoom",
			null,
			"1",
			memberId,
			limit,
			offset
		)
	}

	/**
	 * memberId must be a decimal integer string, because toInt() throws NumberFormatException
	 * before any request is built. The id is wrapped in a one-element list, so "42" becomes [42].
	 */
	@JvmStatic
	fun deleteChatRoomMember(
		user: User,
		memberId: String,
		roomId: String
	)
			: Single<ApiResponse<ChatRoomData>> {
		return service.chatRoomCRUD(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"removeMembersFromChatRoom",
			arrayListOf(memberId.toInt()),
			null,
			roomId,
			null,
			null
		)
	}

	/**
	 * Same as deleteChatRoomMember except for the add action, and the same toInt() rule applies to
	 * memberId.
	 */
	@JvmStatic
	fun addChatRoomMember(
		user: User,
		memberId: String,
		roomId: String
	)
			: Single<ApiResponse<ChatRoomData>> {
		return service.chatRoomCRUD(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"addMembersToChatRoom",
			arrayListOf(memberId.toInt()),
			null,
			roomId,
			null,
			null
		)
	}

	/**
	 * groupIds fill the id-list slot, and no room id, type or member is sent.
	 */
	@JvmStatic
	fun createChatRoom(
		user: User,
		groupIds: ArrayList<Int>
	): Single<ApiResponse<ChatRoomData>> {
		return service.chatRoomCRUD(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"createChatRoom",
			groupIds,
			null,
			null,
			null,
			null
		)
	}

	@JvmStatic
	fun deleteChatRoom(user: User, roomId: String): Single<ApiResponse<ChatRoomData>> {
		return service.chatRoomCRUD(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"deleteChatRoom",
			null,
			null,
			roomId,
			null,
			null
		)
	}

	/**
	 * The action comes from the caller. Recipients are keyed under "recipients" and tagIds under
	 * "tag_ids" by NetworkHelper before the call.
	 */
	@JvmStatic
	fun sendMessageMultiple(
		user: User,
		message: String,
		recipients: List<String>,
		action: String,
		specifyByTag: Int?,
		tagIds: List<Int>?,
		attachment: String?
	): Observable<ApiResponse<RecipientsData>> {
		return service.sendMessageMultiple(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			action,
			message,
			NetworkHelper.stringListToMap("recipients", recipients),
			specifyByTag,
			NetworkHelper.numberListToMap("tag_ids", tagIds),
			attachment
		)
	}

	@JvmStatic
	fun scheduleMessage(
		user: User,
		recipients: List<String>,
		message: String,
		sendAt: String,
		sendToAll: Int,
		specifyByTag: Int?,
		tagIds: List<Int>?
	): Single<ApiResponse<ScheduledMessage>> {
		// The argument order differs from this method's signature: recipients come before message
		// when passed to the service.
		return service.scheduleMessage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"scheduleMessage",
			NetworkHelper.stringListToMap("recipients", recipients),
			message,
			sendAt,
			sendToAll,
			specifyByTag,
			NetworkHelper.numberListToMap("tag_ids", tagIds)
		)
	}

	@JvmStatic
	fun updateScheduledMessage(
		user: User, messageId: Int,
		newRecipients: List<String>,
		newMessage: String, newSendAt: String, sendToAll: Int,
		specifyByTag: Int?,
		tagIds: List<Int>?
	): Single<ApiResponse<ScheduledMessage>> {
		// Recipients are keyed as "new_recipients" here, not "recipients" as in scheduleMessage.
		// messageId comes first after the action.
		return service.updateScheduledMessage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"updateScheduledMessage",
			messageId,
			newMessage,
			newSendAt,
			NetworkHelper.stringListToMap("new_recipients", newRecipients),
			sendToAll,
			specifyByTag,
			NetworkHelper.numberListToMap("tag_ids", tagIds)
		)
	}

	@JvmStatic
	fun deleteScheduledMessage(
		user: User,
		messageId: Int
	): Single<ApiResponse<Any>> {
		return service.deleteScheduledMessage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"deleteScheduledMessage",
			messageId
		)
	}

	@JvmStatic
	fun deleteChatRoomMessages(
		user: User,
		messageIds: Array<Int>
	): Single<ApiResponse<Any>> {
		// The action sent is removeChatRoomMessages, and the ids go to the service as the Array
		// given.
		return service.deleteChatRoomMessages(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"removeChatRoomMessages",
			messageIds
		)
	}

	@JvmStatic
	fun getScheduledMessages(user: User): Single<ApiResponse<List<ScheduledMessage>>> {
		return service.getScheduledMessages(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"getScheduledMessages"
		)
	}

	@JvmStatic
	@Deprecated("Picture messages are now sent via sendMessageMultiple method.")
	fun sendChatImage(
		user: User,
		uploadId: Int,
		recipientId: String?
	): Single<ApiResponse<ChatData>> {
		// Sends a picture by its uploadId. The deprecation directs callers to sendMessageMultiple.
		return service.sendChatImage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"sendChatImage",
			uploadId,
			recipientId
		)
	}

	@JvmStatic
	fun sendChatMessage(
		user: User,
		message: String?,
		roomId: String,
		attachment: String? = null,
		mediaTypeId: Int? = null,
		isMemo: Boolean = false
	): Single<ApiResponse<ChatRoomData>> {
		// Java callers must pass all six arguments, because defaults are not exposed without
		// @JvmOverloads. isMemo is sent as a string, so false gives "0" and true gives "1".
		return service.createChatMessage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"createChatMessage",
			message,
			roomId,
			attachment,
			mediaTypeId,
			if (isMemo) "1" else "0"
		)
	}

	@JvmStatic
	fun sendMessageReaction(
		user: User,
		messageId: String,
		reactionId: String
	)
			: Single<ApiResponse<MessageReactionData>> {
		return service.reactToChatMessage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"reactToChatMessage",
			messageId,
			reactionId
		)
	}

	/**
	 * The recipient ids go in the recipients[] field.
	 */
	@JvmStatic
	fun broadcastPrivateMessage(
		user: User, message: String?,
		recipients: ArrayList<Int>, attachment: String?
	)
			: Single<ApiResponse<ChatRoomData>> {
		// Attachment is passed before recipients here, which is the reverse of this method's
		// parameter order.
		return service.broadcastPrivateMessage(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			"broadcastPrivateMessage",
			message,
			attachment,
			recipients
		)
	}

	@JvmStatic
	fun saveFirebaseToken(
		user: User,
		token: String,
		customAppVersion: String
	): Single<ApiResponse<Any>> {
		// No action string is sent. The token and customAppVersion follow the credentials
		// directly.
		return service.saveFirebaseToken(
			user.dataNoArray.email,
			user.dataNoArray.accessToken,
			token,
			customAppVersion
		)
	}
}
