/*
 * Backs the messaging screens by calling the messaging, user and upload repositories and
 * publishing what they return through LiveData fields. Each RxJava request runs on the io
 * scheduler, its result is handled on the main thread, and its Disposable goes into the shared
 * disposable set. Chat-room responses pass through setChatData, which rebuilds the whole message
 * list and room id, while loadMessages merges pages into the list it already holds. lastClientId
 * is stored by the client-based loaders so that later sends can reload that client's newest 40
 * messages. Attachments go through getSignedUrl, then uploadFile, then a room send or private
 * broadcast, and each stage reports to an OnResultListener; compressVideo steps video quality down
 * until the output fits a byte limit.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.abedelazizshe.lightcompressorlibrary.VideoCompressor
import com.abedelazizshe.lightcompressorlibrary.VideoQuality
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.interfaces.UploadProgressInterface
import com.evberio.fitsw.model.ListDashboard
import com.evberio.fitsw.model.Message
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.ScheduledMessage
import com.evberio.fitsw.model.SignedUrlData
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.ChatData
import com.evberio.fitsw.model.revamped.ChatRoom
import com.evberio.fitsw.model.revamped.ChatRoomData
import com.evberio.fitsw.model.revamped.MessageReactionData
import com.evberio.fitsw.model.revamped.Messages
import com.evberio.fitsw.model.revamped.RecipientsData
import com.evberio.fitsw.model.revamped.user.AccountTag
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.repository.MessagingRepository
import com.evberio.fitsw.network.repository.UploadsRepository
import com.evberio.fitsw.network.repository.UserRepository
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.BaseViewModel
import com.stfalcon.chatkit.messages.MessagesListAdapter
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Most loaders set loadingData to 1 in onSubscribe and back to 0 in both onSuccess and onError, so
 * a screen observing it sees one busy period per request. The send, schedule and reaction calls
 * leave it untouched.
 */
class MessengerViewModel(application: Application) : BaseViewModel(application) {
    val repository = MessagingRepository
    val uploadsRepository: UploadsRepository = UploadsRepository
    private val userRepository: UserRepository = UserRepository.getInstance()

    /**
     * Starts as an empty list and is replaced only by getScheduledMessages_2, and only when the
     * response has success "1" and non-null data.
     */
    private val _scheduledMessages = MutableLiveData<List<ScheduledMessage>>(emptyList())
    val scheduledMessages: LiveData<List<ScheduledMessage>> get() = _scheduledMessages

    /**
     * Starts as a mutable ArrayList. That is why the `as? MutableList` casts in loadMessages and
     * setChatData can clear the previously published list object before a new one is assigned.
     * addNewReactionToMessage changes items inside this list in place.
     */
    private val _messages = MutableLiveData<List<ChatData>>(arrayListOf())
    val messages: LiveData<List<ChatData>> get() = _messages

    /**
     * Filled only by queryClients; a failed or non-"1" response keeps the previous list.
     */
    private val _clients = MutableLiveData<List<ExternalUser>>(arrayListOf())
    val clients: LiveData<List<ExternalUser>> get() = _clients

    private val _tags = MutableLiveData<List<AccountTag>>(arrayListOf())
    val tags: LiveData<List<AccountTag>> get() = _tags

    /**
     * Written by setChatData as the string form of the response room's id, each time a response
     * with a chat room is applied.
     */
    private val _chatRoomId = MutableLiveData<String>()
    val chatRoomId: LiveData<String> get() = _chatRoomId

    /**
     * Set by loadChatRoomMessages, addChatMember and deleteChatMember from the chat_room in their
     * responses.
     */
    private val _chatRoom = MutableLiveData<ChatRoom>()
    val chatRoom: LiveData<ChatRoom> get() = _chatRoom

    private val _chatRoomTitle = MutableLiveData<String>()
    val chatRoomTitle: LiveData<String> get() = _chatRoomTitle

    /**
     * Set by loadMessages and loadPrivateChatRoomMessages. sendToRecipients and
     * sendMessageMultipleWithIds read it to reload messages after a send, and they skip the reload
     * while it is still null.
     */
    var lastClientId: String? = null


    /**
     * Uses LiveData's value setter, so it must be called on the main thread; the member-change
     * callbacks that call it run there because of observeOn(mainThread).
     */
    fun setChatRoomTitle(roomTitle: String) {
        this._chatRoomTitle.value = roomTitle
        Log.i("BaseViewModel", chatRoomTitle.toString())
    }


    /**
     * Fetches one page of a client's chat through getChat, passing limit and offset unchanged, and
     * merges that page into the messages already shown instead of replacing them.
     */
    fun loadMessages(clientId: String, limit: Int?, offset: Int?) {
        if (!checkReady()) return

        lastClientId = clientId

        repository.getChat(user, clientId, limit, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<ChatData>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    loadingData.value = 1
                }

                override fun onSuccess(t: ApiResponse<List<ChatData>>) {
                    // Only a response with success "1" and non-null data changes the list. Any
                    // other response leaves the list as it was but still clears loadingData below.
                    if (t.success == "1" && t.data != null) {

                        // The current messages are copied here, before the old list object is
                        // cleared further down. Reversing that order would drop every earlier page
                        // from the merge.
                        val listData = ArrayList<ChatData>()
                        _messages.value?.let { listData.addAll(it) }
                        for (data in t.data!!) {
                            Log.d("BaseViewModel", "onSuccess: ${data.message}")
                            // Duplicates are detected with contains, so this depends on how
                            // ChatData defines equality. For example, if the current list holds A
                            // and B and the page returns B and C, only C is added.
                            if (!listData.contains(data)) {
                                Log.d("BaseViewModel", "onSuccess: not found in list, adding $data")
                                listData.add(data)
                            }
                        }
                        // List ordered.
                        if (listData.size > 1) {
                            listData.run {
                                // Sorts ascending by dateTime. Continuing the example, with C at
                                // 09:55, A at 10:00 and B at 10:05, the result is C, A, B. Items
                                // with equal dateTime keep their relative order because sortBy is
                                // stable.
                                sortBy { it.dateTime }
                            }
                        }

                        (_messages.value as? MutableList<ChatData>)?.clear()
                        // A new list object is assigned, so observers receive a fresh reference
                        // rather than the one that was just cleared.
                        _messages.value = listData

                    }
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    /**
     * Loads the private room shared with a client. Unlike loadMessages, the response replaces the
     * message list entirely through setChatData, and no merging takes place.
     */
    fun loadPrivateChatRoomMessages(clientId: String, limit: Int?, offset: Int?) {
        if (!checkReady()) return

        lastClientId = clientId

        repository.getPrivateChatRoomMember(user, clientId, limit, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    loadingData.value = 1
                }

                // setChatData does not reset loadingData, so the loading indicator set in
                // onSubscribe is reset here.
                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    Log.i("PRIVATE_CHAT_X123", t.toString())
                    setChatData(t, user)
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })

    }

    /**
     * Removes a member from a room and applies the returned room. That room becomes chatRoom, its
     * messages are rebuilt through setChatData, and the title is recomputed from the remaining
     * members.
     */
    fun deleteChatMember(memberId: String, roomId: String) {
        repository.deleteChatRoomMember(user, memberId, roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    loadingData.value = 1
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    if (t.data != null) {
                        val chat_room = t.data?.chat_room
                        _chatRoom.value = chat_room
                        setChatData(t, user)
                        val titles = ArrayList<String>()
                        // The title lists every member's user_name that is present, in the map's
                        // iteration order, joined with ", ". For example, members with names X, no
                        // name and Y give "X, Y".
                        t.data?.chat_room?.members_map?.entries?.forEach {
                            if (it.value.user_name != null) titles.add(it.value.user_name!!)
                        }
                        setChatRoomTitle(titles.joinToString())
                    }
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    /**
     * Same flow as deleteChatMember but calls the add endpoint. The title is rebuilt only when the
     * returned room is non-null, and an empty member map gives an empty title.
     */
    fun addChatMember(memberId: String, roomId: String) {
        repository.addChatRoomMember(user, memberId, roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    loadingData.value = 1
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    if (t.data != null) {
                        val chat_room = t.data?.chat_room
                        _chatRoom.value = chat_room
                        setChatData(t, user)
                        val titles = ArrayList<String>()
                        if (chat_room!= null){
                            chat_room.members_map?.entries?.forEach {
                                if (it.value.user_name != null) titles.add(it.value.user_name!!)
                            }
                        }
                        setChatRoomTitle(titles.joinToString())
                    }
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    /**
     * All three arguments go to getChatRoom unchanged. A response without data or without a chat
     * room shows the generic error snackbar instead of touching the room or messages.
     */
    fun loadChatRoomMessages(roomId: String?, fetch_by_member_id: Int?, memberId: String?) {
        if (!checkReady()) return

        repository.getChatRoom(user, roomId, fetch_by_member_id, memberId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    loadingData.value = 1
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    Log.i("PRIVATE_CHAT_X123", t.toString())
                    if (t.data != null && t.data?.chat_room != null) {
                        val chatRoom = t.data?.chat_room
                        // On a successful response the room is published first and then the
                        // messages are rebuilt, so observers of chatRoom see the new room before
                        // the message list changes.
                        if (chatRoom != null) {
                            _chatRoom.value = chatRoom
                            setChatData(t, user)
                        }
                        loadingData.value = 0
                    } else {
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                        loadingData.value = 0
                    }

                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    /**
     * Deletes the given messages on the server. The listener is told the outcome through onSuccess
     * with the server message, or through onFailure. When checkReady() is false, neither listener
     * callback runs.
     */
    fun deleteChatRoomMessages(
        messagesToDelete: List<Message>,
        listener: OnResultListener<String>
    ) {

        if (checkReady()) {
            // Each Message.id must parse as an Int, because toInt throws on any other string
            // before the request is built.
            val msgsId = messagesToDelete.map { msg -> msg.id.toInt() }.toTypedArray()
            repository.deleteChatRoomMessages(this.user!!, msgsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any>) {
                        // Only success "1" counts as deleted. A null message on success is passed
                        // to the listener as "", and any other success value is logged to
                        // Crashlytics and reported as a failure.
                        if (value.success == "1") {
                            listener.onSuccess(value.message ?: "")
                        } else {
                            Log.e("BaseViewModel", "DeleteChatRoomMessages: " + value.message)
                            FirebaseCrashlytics.getInstance()
                                .log("DeleteChatRoomMessages failed with message: " + value.message)
                            listener.onFailure()
                        }
                    }

                    override fun onError(e: Throwable) {
                        val msg = "onError: " + e.message
                        Log.e("BaseViewModel", msg)
                        FirebaseCrashlytics.getInstance().recordException(e)
                        listener.onFailure()
                    }
                })
        }
    }

    /**
     * Sends a message in "sendToRecipients" mode with an empty recipient list, a 0 flag and two
     * null arguments.
     */
    fun sendToRecipients(message: String) {
        if (!checkReady()) return

        repository.sendMessageMultiple(
            user,
            message,
            listOf(),
            "sendToRecipients",
            0,
            null,
            null
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ApiResponse<RecipientsData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onNext(t: ApiResponse<RecipientsData>) {
                    // The last client's chat is reloaded after both a response and an error,
                    // whatever the response's success value. That reload fetches 40 messages
                    // starting at offset 0.
                    lastClientId?.let { loadMessages(it, 40, 0) }
                }

                override fun onError(e: Throwable) {
                    lastClientId?.let { loadMessages(it, 40, 0) }
                    logError(e)
                }

                override fun onComplete() {}
            })

    }

    /**
     * Refreshes scheduledMessages from the server. A response that is not "1", or that has null
     * data, is ignored silently, and only a transport error shows the snackbar.
     */
    fun getScheduledMessages_2() {
        if (checkReady()) {

            repository.getScheduledMessages(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<List<ScheduledMessage>>> {
                    override fun onSuccess(value: ApiResponse<List<ScheduledMessage>>) {
                        if (value.success == "1" && value.data != null) {
                            _scheduledMessages.value = value.data
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        Log.e("BaseViewModel", "onError: ${e.message}")
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                })
        }
    }

    /**
     * Deletes one scheduled message, then reloads the whole scheduled list.
     */
    fun deleteScheduledMessage(messageId: Int) {
        if (checkReady()) {

            repository.deleteScheduledMessage(user!!, messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<Any>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<Any>) {
                        // Reloads on every response, including ones whose success value is not
                        // "1", so the list always reflects the server's current state.
                        getScheduledMessages_2()
                    }

                    override fun onError(e: Throwable) {
                        Log.e("BaseViewModel", "onError: ${e.message}")
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                })
        }
    }

    /**
     * Rewrites an existing scheduled message with new text, recipients, send time and targeting
     * flags, then reloads the scheduled list on any response.
     */
    fun updateScheduledMessage(
        messageId: Int,
        message: String,
        recipients: List<ListDashboard.ListDashboard_Detail?>,
        sendAt: String,
        sendToAll: Boolean,
        specifyByTag: Boolean,
        tags: List<AccountTag>?
    ) {
        // Null recipients and recipients without a clientIDNumber are dropped, as are tags without
        // an id. When tags itself is null, tagIds stays null rather than becoming empty.
        val clientIds = recipients.mapNotNull { it?.clientIDNumber }
        val tagIds = tags?.mapNotNull { it.id }

        if (checkReady()) {
            // The two booleans are sent as integer flags. For example, sendToAll=false with
            // specifyByTag=true goes out as 0 and 1.
            repository.updateScheduledMessage(
                user!!,
                messageId,
                clientIds,
                message,
                sendAt,
                if (sendToAll) 1 else 0,
                if (specifyByTag) 1 else 0,
                tagIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ScheduledMessage>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<ScheduledMessage>) {
                        getScheduledMessages_2()
                    }

                    override fun onError(e: Throwable) {
                        Log.e("BaseViewModel", "onError: ${e.message}")
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                })
        }
    }

    /**
     * Creates a scheduled message. It uses the same recipient, tag and flag conversion as
     * updateScheduledMessage and reloads the scheduled list on any response.
     */
    fun scheduleMessage(
        message: String,
        recipients: List<ListDashboard.ListDashboard_Detail?>,
        sendAt: String,
        sendToAll: Boolean,
        specifyByTag: Boolean,
        tags: List<AccountTag>?
    ) {
        val clientIds = recipients.mapNotNull { it?.clientIDNumber }
        val tagIds = tags?.mapNotNull { it.id }

        if (checkReady()) {
            repository.scheduleMessage(
                user!!,
                clientIds,
                message,
                sendAt,
                if (sendToAll) 1 else 0,
                if (specifyByTag) 1 else 0,
                tagIds
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ScheduledMessage>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(value: ApiResponse<ScheduledMessage>) {
                        getScheduledMessages_2()
                    }

                    override fun onError(e: Throwable) {
                        Log.e("BaseViewModel", "onError: ${e.message}")
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                })
        }
    }

    /**
     * Sends one message to many clients at once and reports the outcome with a toast or a
     * snackbar. It does not reload any chat afterwards.
     */
    fun sendMessageMultiple(
        message: String,
        recipients: List<ListDashboard.ListDashboard_Detail?>,
        sendToAll: Boolean,
        specifyByTag: Boolean,
        tags: List<AccountTag>?
    ) {
        val clientIds = recipients.mapNotNull { it?.clientIDNumber }
        val tagIds = tags?.mapNotNull { it.id }
        // The mode string is sent in place of a plain boolean. When sendToAll is true the client
        // ids are still passed along, and specifyByTag becomes a 1/0 flag next to tagIds.
        val sendTo = if (sendToAll) "sendToAll" else "sendToSpecified"

        if (checkReady()) {
            repository.sendMessageMultiple(
                user!!,
                message,
                clientIds,
                sendTo,
                if (specifyByTag) 1 else 0,
                tagIds,
                null
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<RecipientsData>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onNext(value: ApiResponse<RecipientsData>) {
                        // Only success "1" shows the "message sent" toast; any other value shows
                        // the generic error snackbar.
                        if (value.success == "1") {
                            Log.e("Multiple", "onNext: Success")
                            Toast.makeText(
                                getApplication(),
                                getApplication<Application>().getString(R.string.message_sent),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else
                            Utils.showSnackbarShort(
                                getApplication<Application>(),
                                getApplication<Application>().getString(R.string.something_went_wrong)
                            )
                    }

                    override fun onError(e: Throwable) {
                        Log.e("Throwable", "Throwable $e")
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                    override fun onComplete() {}
                })
        }

    }

    /**
     * Sends to recipients given as raw id strings, with no tag targeting. After a response it
     * reloads the last client's chat.
     */
    fun sendMessageMultipleWithIds(
        message: String,
        recipients: List<String>,
        sendToAll: Boolean
    ) {
        var sendTo = if (sendToAll) "sendToAll" else "sendToSpecified"

        if (recipients.isNotEmpty()) {
            // If the first id is the trainer's own id, the mode becomes "sendToRecipients" and
            // overrides sendToAll. For example, with recipients "42" and "7" and a trainer id of
            // "42", the request goes out as "sendToRecipients".
            if (user.dataNoArray.trainerUserIDNumber == recipients[0])
                sendTo = "sendToRecipients"
        }

        if (checkReady()) {
            repository.sendMessageMultiple(user!!, message, recipients, sendTo, 0, null, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ApiResponse<RecipientsData>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onNext(value: ApiResponse<RecipientsData>) {
                        if (value.success != "1") {
                            Utils.showSnackbarShort(
                                getApplication<Application>(),
                                getApplication<Application>().getString(R.string.something_went_wrong)
                            )
                        }
                        // The reload runs after every response, so even a failed send refreshes
                        // the visible chat.
                        lastClientId?.let { loadMessages(it, 40, 0) }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("Throwable", "Throwable $e")
                        Utils.showSnackbarShort(
                            getApplication<Application>(),
                            getApplication<Application>().getString(R.string.something_went_wrong)
                        )
                    }

                    override fun onComplete() {}
                })
        }

    }

    /**
     * Fetches the client list once and publishes it to clients when the response is "1" with data;
     * errors are only logged.
     */
    fun queryClients() {
        if (!checkReady()) return
        userRepository.getClientList(user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<List<ExternalUser>>> {
                override fun onSuccess(t: ApiResponse<List<ExternalUser>>) {
                    if (t.success == "1" && t.data != null) {
                        _clients.value = t.data
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Same pattern as queryClients, writing the account's tags into tags.
     */
    fun queryTags() {
        if (!checkReady()) return
        userRepository.getAllTags(user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<List<AccountTag>>> {
                override fun onSuccess(t: ApiResponse<List<AccountTag>>) {
                    if (t.success == "1" && t.data != null)
                        _tags.value = t.data
                }

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Requests a signed upload URL for a file extension. The listener receives exactly one
     * callback: onFailure immediately when checkReady() is false, otherwise onSuccess for a "1"
     * response with data and onFailure for anything else.
     */
    fun getSignedUrl(extension: String, listener: OnResultListener<SignedUrlData>) {
        if (!checkReady()) {
            listener.onFailure()
            return
        }
        uploadsRepository.getSignedUrl(user, extension)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<SignedUrlData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<SignedUrlData>) {
                    if (t.success == "1" && t.data != null) {
                        listener.onSuccess(t.data!!)
                    } else
                        listener.onFailure()
                }

                override fun onError(e: Throwable) {
                    Log.d("BaseViewModel", "onError: getsignedurl")
                    logError(e)
                    listener.onFailure()
                }
            })
    }

    /**
     * Uploads in two stages. It first gets a signed URL for the file's extension, then sends the
     * file to that URL through a Retrofit call. On success the listener receives the
     * SignedUrlData, whose url the caller later attaches to a message.
     */
    private fun uploadFile(
        file: File,
        fileMime: String,
        interceptProgress: Boolean,
        listener: OnResultListener<SignedUrlData>
    ) {
        if (!checkReady()) {
            listener.onFailure()
            return
        }
        // file.extension is the text after the last dot, so "clip.mp4" asks for "mp4" and a name
        // with no dot asks for an empty extension.
        getSignedUrl(file.extension, object : OnResultListener<SignedUrlData> {
            override fun onSuccess(result: SignedUrlData) {
                if (result.signed_url != null) {
                    uploadsRepository
                        .uploadFile(
                            result.signed_url!!,
                            file,
                            fileMime,
                            interceptProgress
                        ).enqueue(object : Callback<Void?> {
                            override fun onResponse(
                                call: Call<Void?>,
                                response: Response<Void?>
                            ) {
                                Log.d("BaseViewModel", "onResponse: call: $call  response: $response")
                                // isSuccessful covers HTTP status codes 200 to 299; any other
                                // status follows the cleanup path.
                                if (response.isSuccessful) {
                                    listener.onSuccess(result)
                                } else {
                                    // After a rejected upload, the server is asked to clean up the
                                    // failed upload. That request is not awaited and its result is
                                    // only logged, so the listener's onFailure below runs
                                    // immediately.
                                    if (user != null && result.upload_id != null) {
                                        uploadsRepository
                                            .cleanFailedUpload(
                                                user!!,
                                                result.upload_id!!
                                            )
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                                                override fun onSubscribe(d: Disposable) {
                                                    disposable.add(d)
                                                }

                                                override fun onSuccess(t: ApiResponse<Any>) {
                                                    Log.d(
                                                        "BaseViewModel",
                                                        "onSuccess: cleaned failed upload"
                                                    )
                                                }

                                                override fun onError(e: Throwable) {
                                                    Log.d(
                                                        "BaseViewModel",
                                                        "onError: failed to clean failed upload"
                                                    )
                                                }
                                            })
                                    }
                                    listener.onFailure()
                                }
                            }

                            override fun onFailure(call: Call<Void?>, t: Throwable) {
                                Log.e("BaseViewModel", "onFailure: call: $call  t: $t")
                                listener.onFailure()
                            }
                        })
                }
            }

            override fun onFailure() {
                Log.d("BaseViewModel", "onFailure: failed to get signed url")
                listener.onFailure()
            }
        })
    }

    /**
     * Uploads an attachment and then posts it either to a group room or as a private broadcast to
     * one client. The listener receives the ChatData that setChatData returns, or onFailure from
     * any stage.
     */
    fun sendMessageWithAttachment(
        attachment: File,
        chatRoom: String?,
        message: String,
        messageType: ChatData.MessageType,
        isMemo: Boolean,
        clientId: Int,
        listener: OnResultListener<ChatData>,
        progressListener: UploadProgressInterface? = null
    ) {
        if (!checkReady()) {
            listener.onFailure()
            return
        }
        // Progress interception is requested from the upload only when a progress listener is
        // given; that listener is passed to NetworkService.Factory before the upload starts.
        var interceptProgress = false
        if (progressListener != null) {
            interceptProgress = true
            NetworkService.Factory(progressListener)
        }
        // The upload's content type comes from the message type, so an AUDIO message uploads with
        // the audio type's mimeType.
        val mimeType = messageType.mimeType
        uploadFile(
            attachment,
            mimeType, interceptProgress,
            object : OnResultListener<SignedUrlData> {
                override fun onSuccess(result: SignedUrlData) {
                    if (result.url != null) {
                        // A room id of null, "" or "0" is treated as no room, and the message then
                        // goes to clientId through broadcastPrivateMessage.
                        if (chatRoom != null && chatRoom != "" && chatRoom != "0") {
                            repository.sendChatMessage(
                                user, message, chatRoom,
                                result.url!!,
                                messageType.mediaTypeId,
                                isMemo
                            )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                                    override fun onSubscribe(d: Disposable) {
                                    }

                                    override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                                        // A missing or failed response calls onFailure. A
                                        // transport error logs and also calls onFailure.
                                        if (t.success == "1" && t.data != null) {
                                            val mChatData =
                                                setChatData(t, user)
                                                listener.onSuccess(mChatData!!)
                                        } else listener.onFailure()
                                    }

                                    override fun onError(e: Throwable) {
                                        logError(e)
                                        listener.onFailure()
                                    }
                                })
                        } else {
                            // This branch reports the private broadcast result to the listener
                            // as success or failure.
                            repository
                                .broadcastPrivateMessage(
                                    user, message, arrayListOf(clientId), result.url
                                ).observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                                    override fun onSubscribe(d: Disposable) {
                                    }

                                    override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                                        // setChatData returns null when the response has no chat
                                        // room or every message in it was skipped, so a "1"
                                        // response can still end in onFailure.
                                        val mChatData = if (t.success == "1") setChatData(t, user) else null
                                        if (mChatData != null) listener.onSuccess(mChatData) else listener.onFailure()
                                    }

                                    override fun onError(e: Throwable) {
                                        logError(e)
                                        listener.onFailure()
                                    }
                                })
                        }
                    }
                }

                override fun onFailure() {
                    Log.d("BaseViewModel", "onFailure: failed to upload")
                    listener.onFailure()
                }
            })
    }

    /**
     * Turns the current selection into UI callbacks. With zero selected, only onDisabled runs.
     * Otherwise onEnabled receives the count and canDeleteMsg receives whether every selected
     * message is the user's own.
     */
    fun onMessagesSelected(
        selectedMessages: ArrayList<Message>,
        onSelectionEnabled: OnSelectionModeEnabled,
        onSelectionDisabled: OnSelectionModeDisabled,
        onValidateMsgSelection: OnValidateMsgSelection
    ) {
        val size = selectedMessages.size

        if (size > 0) {
            val write = isDeleteAllowed(selectedMessages)
            onSelectionEnabled.onEnabled(size)
            onValidateMsgSelection.canDeleteMsg(write)
        } else {
            onSelectionDisabled.onDisabled()
        }
    }

    /**
     * Counts selected messages whose user id differs from the signed-in user's userIdNumber, which
     * are the incoming ones.
     */
    private fun getNumberOfIncoming(messages: ArrayList<Message>): Int {
        var count = 0
        for (message in messages) {
            if (message.user.id != user.dataNoArray.userIdNumber) {
                count++
            }
        }
        return count
    }

    /**
     * For example, with three selected messages of which one came from another user, the count is
     * 1 and deletion is not allowed.
     */
    fun isDeleteAllowed(selectedMessages: ArrayList<Message>) =
        getNumberOfIncoming(selectedMessages) == 0

    /**
     * Posts a text message to a room; a null room is sent as "". The returned room replaces the
     * message list through setChatData, and errors are only logged.
     */
    fun sendChatMessage(message: String, chatRoom: String?) {
        if (!checkReady()) return
        repository.sendChatMessage(user, message, chatRoom ?: "")
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                    Log.i("chatRoomData", t.toString())
                    setChatData(t, user)
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })

    }

    /**
     * Sends a reaction and applies it locally only if the server says the reaction belongs to the
     * current user. Both ids are compared as strings.
     */
    fun sendMessageReaction(messageId: String, reactionId: String) {
        if (!checkReady()) return
        repository.sendMessageReaction(user, messageId, reactionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<MessageReactionData>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<MessageReactionData>) {
                    if (t.success.equals("1")) {
                        // A reaction returned for a different user is logged and not applied, so
                        // the local counts stay as they were.
                        if (t.data!!.messageReaction.userIdNumber.toString() == user.dataNoArray.userIdNumber) {
                            addNewReactionToMessage(t)
                        } else {
                            val message = String.format(
                                Locale.US,
                                "Reaction to Message returned successfully for the userId:'%s' where current one is:'%s', something is not right.",
                                t.data!!.messageReaction.userIdNumber.toString(),
                                user.dataNoArray.userIdNumber
                            )
                            Log.e("BaseViewModel", message)
                        }
                    } else {
                        Log.e("ReactToMessage", t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Sends a private message to one client. The response is ignored and errors are only logged,
     * so the message list is not refreshed here.
     */
    fun broadcastChatMessage(message: String, clientId: Int, attachment: String?) {
        if (!checkReady()) return
        repository.broadcastPrivateMessage(user, message, arrayListOf(clientId), attachment)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<ChatRoomData>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<ChatRoomData>) {
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Rebuilds the entire message list from a room response. It sets chatRoomId, converts each
     * server message into a ChatData row, replaces messages, and returns the last row built. It
     * returns null when the response carries no chat room or when no row was built.
     */
    internal fun setChatData(
        t: ApiResponse<ChatRoomData>,
        user: User
    ): ChatData? {
        if (t.data != null && t.data?.chat_room != null) {
            _chatRoomId.value = t.data?.chat_room?.id.toString()
            val list = ArrayList<ChatData>()
            list.clear()
            // Holds the last message actually added, which decides whether the next one starts a
            // new name header.
            var previousMessage: Messages? = null

            t.data?.chat_room?.messages!!.forEachIndexed { _, message ->
                val deliveryStatus = ""
                val screenMediaType = ChatData.MessageType.from(message.media_type)
                var video = ""
                var photo = ""

                // Audio attachments are stored in the video field and all other attachments in the
                // photo field. A message with no attachment, blank text and is_memo 0 is skipped
                // entirely.
                if (screenMediaType == ChatData.MessageType.AUDIO && message.attachment.isNotBlank()) {
                    video = message.attachment
                } else if (message.attachment.isNotBlank()) {
                    photo = message.attachment
                } else if (message.message.isNullOrBlank() && message.is_memo == 0)
                    return@forEachIndexed

                // The default user name shows in every group room (is_private 0), and in private
                // rooms only for other people's messages.
                val showDefaultUserName = t.data?.chat_room?.is_private == 0 ||
                        message.author_id != user.dataNoArray.userIdNumber

                // A name header appears only in group rooms, and only when one of three things
                // holds: this is the first message kept, the author changed, or compareDates says
                // the two sent_at values differ. For example, two consecutive group messages by
                // one author with equal dates give true then false.
                val showName =
                    ((t.data?.chat_room?.is_private == 0) &&
                            (previousMessage == null
                                    || previousMessage?.author_id != message.author_id
                                    || DateHelper.compareDates(
                                previousMessage?.sent_at,
                                message.sent_at
                            ) != 0))

                // Both the author's user_name and profile_pic come from members_map, and each
                // falls back to "" when the author is not a member or the value is null. The
                // profile_pic is stored as receiverId.
                val bearerName =
                    t.data?.chat_room?.members_map?.get(message.author_id)?.user_name ?: ""

                val receiverId =
                    t.data?.chat_room?.members_map?.get(message.author_id)?.profile_pic ?: ""

                // Rows written by the signed-in user are aligned "right" and everyone else's
                // "left". The memo flag is true only when the message is a memo and its media was
                // removed, and the user's own reaction is looked up in the reactions map by
                // author_reaction_id.
                list.add(
                    ChatData(
                        bearerName,
                        message.author_id,
                        receiverId,
                        deliveryStatus,
                        message.sent_at,
                        "",
                        if (message.author_id == user.dataNoArray.userIdNumber) "right" else "left",
                        message.message,
                        screenMediaType,
                        photo,
                        video,
                        message.id.toString(),
                        t.data?.chat_room?.members_map?.keys?.first(),
                        t.data?.chat_room?.members_map?.keys?.last(),
                        (message.is_memo == 1 && message.media_removed == 1),
                        showDefaultUserName,
                        showName,
                        message.reactions.map,
                        message.reactions.map[message.reactions.author_reaction_id]
                    )
                )

                previousMessage = message
            }
            (_messages.value as? MutableList<ChatData>)?.clear()
            // The previously published list object is cleared first, then replaced with the
            // freshly built list.
            _messages.value = list

            // Returns the newest row, which is what callers such as sendMessageWithAttachment hand
            // to their listener.
            return list.lastOrNull()
        }
        return null
    }

    /**
     * Moves the user's reaction on one message by adjusting counts inside the existing ChatData.
     * If no message in the current list has that id, nothing changes.
     */
    private fun addNewReactionToMessage(t: ApiResponse<MessageReactionData>) {
        val data =
            _messages.value?.firstOrNull { it.message_id == t.data!!.messageReaction.messageId.toString() }
                ?: return

        // The previous reaction's count drops first, so a change of reaction keeps the total
        // steady. For example, a "like" at 3 and a "love" at 1 become 2 and 2. Sending the same
        // reaction again goes 3 to 2 to 3.
        if (data.userReaction != null)
            data.userReaction!!.count = data.userReaction!!.count - 1

        // The reaction id from the response must be a key in this message's reactions map.
        val reaction = data.reactions[t.data!!.messageReaction.reactionId]!!

        reaction.count = reaction.count + 1

        data.userReaction = reaction

        // The items were changed in place, so the same list is assigned again; that notifies
        // observers even though the reference is unchanged.
        _messages.value = _messages.value
    }

    /**
     * Asks the ChatKit adapter to copy the selected messages' text using the formatter below, and
     * returns true only when the copied text is not blank.
     */
    fun copyMessagesToClipboard(context: Context?, messagesAdapter: MessagesListAdapter<Message>): Boolean {
        val textMessages = messagesAdapter.copySelectedMessagesText(
            context,
            getMessageCopyFormatter(context),
            true
        )
        return !textMessages.isBlank()
    }

    /**
     * Formats each message as its sender's name, then its quoted content, then the send time in
     * brackets, each on its own line.
     */
    private fun getMessageCopyFormatter(context: Context?) =
        MessagesListAdapter.Formatter { message: Message ->
            val createdAt = message.createdAt
            // Uses the pattern "MMM d, h:mm a" in the device locale; in English this gives, for
            // example, "Mar 5, 3:07 PM".
            val createdAtString: String =
                SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(createdAt)

            val audioUrl = message.audioUrl
            val imageUrl = message.imageUrl
            // A message counts as media when it has an audio URL or a non-blank image URL.
            if (audioUrl.isNotBlank() || (imageUrl != null && imageUrl.isNotBlank())) {
                // For a media message, non-blank text is quoted and put on its own line before the
                // media notice; blank text leaves just the notice. For example, sender A, text
                // "hi" and an image give A, then 'hi', then the notice, then the bracketed time.
                val messageText =
                    if (message.text.isBlank()) "" else "${"'" + message.text + "'"}\n"
                val mediaContentMessage =
                    context?.resources?.getString(R.string.copy_messages_media_content)
                val mediaContent = String.format(Locale.getDefault(), "%s%s", messageText, mediaContentMessage)
                return@Formatter String.format(
                    Locale.getDefault(), "%s:\n%s\n(%s)",
                    message.user.name, mediaContent, createdAtString
                )

            } else {
                // A text-only message is always quoted, even when its text is blank.
                val text = "'" + message.text + "'"
                return@Formatter String.format(
                    Locale.getDefault(), "%s:\n%s\n(%s)",
                    message.user.name, text, createdAtString
                )
            }
        }

    /**
     * Callback for onMessagesSelected, receiving the number of selected messages when the
     * selection is not empty.
     */
    interface OnSelectionModeEnabled {
        fun onEnabled(selectedCount: Int)
    }

    /**
     * Callback for onMessagesSelected, run when the selection becomes empty.
     */
    interface OnSelectionModeDisabled {
        fun onDisabled()
    }

    /**
     * Callback for onMessagesSelected, receiving whether every selected message is the user's own.
     */
    interface OnValidateMsgSelection {
        fun canDeleteMsg(canDelete: Boolean)
    }

    /**
     * Compresses one video and reports to compressionListener. If the output is larger than
     * sizeLimitInBytes, the file is deleted and the method calls itself one quality step lower:
     * MEDIUM, HIGH or VERY_HIGH go to LOW, LOW goes to VERY_LOW, and VERY_LOW fails. videoSize is
     * used only for logging.
     */
    fun compressVideo(
        context: Context,
        videoUri: Uri,
        videoSize: Long? = null,
        sizeLimitInBytes: Int,
        compressionListener: CompressionListener,
        videoQuality: VideoQuality = VideoQuality.MEDIUM
    ) {

        Log.d("videoCompress", "Video compress level: " + videoQuality.name)

        val fps: Int
        val bitrate: Int
        // MEDIUM, HIGH and VERY_HIGH share identical settings. Each lower step halves the bitrate,
        // from 2_113_536 to 1_056_768 to 528_384, and VERY_LOW also drops fps from 30 to 24.
        when (videoQuality) {
            VideoQuality.MEDIUM,
            VideoQuality.HIGH,
            VideoQuality.VERY_HIGH -> {
                fps = 30
                bitrate = 2_113_536
            }
            VideoQuality.LOW -> {
                fps = 30
                bitrate = 1_056_768
            }
            VideoQuality.VERY_LOW -> {
                fps = 24
                bitrate = 528_384
            }
        }

        // On API level R and above the output goes to Environment.DIRECTORY_MOVIES; on older
        // versions it goes to the app's cache directory.
        val destinationDirectory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.DIRECTORY_MOVIES
        } else {
            context.cacheDir.absolutePath
        }

        // The wrapper listener forwards progress, start, failure and cancel events unchanged, and
        // decides in onSuccess whether the result is accepted or compression is retried.
        VideoCompressor.start(
            context,
            listOf(videoUri),
            true,
            destinationDirectory,
            object : CompressionListener {
                override fun onProgress(index: Int, percent: Float) {
                    compressionListener.onProgress(index, percent)
                }

                override fun onStart(index: Int) {
                    if (videoSize != null) {
                        Log.d(
                            "videoCompress",
                            "Original video size: " + videoSize / 1024 / 1024 + "MB"
                        )
                    }
                    compressionListener.onStart(index)
                }

                override fun onSuccess(index: Int, size: Long, path: String?) {
                    Log.d("videoCompress", "Compressed video size: " + size / 1024 / 1024 + "MB")
                    Log.d("videoCompress", "Compressed video path: $path")

                    // The limit is inclusive. For example, with a 10 MB limit (10,485,760 bytes),
                    // a 15 MB result at MEDIUM is deleted and retried at LOW, and an 8 MB result
                    // there is passed to onSuccess.
                    if (size <= sizeLimitInBytes) {
                        compressionListener.onSuccess(index, size, path)
                    } else {
                        // A deletion error is reported through this wrapper's onFailure, which
                        // forwards it to compressionListener, and the quality step-down below
                        // still runs.
                        try {
                            File(path!!).delete()
                        } catch (ex: Exception) {
                            onFailure(0, ex.message.toString())
                        }
                        // Check level of compression
                        when (videoQuality) {
                            // Each retry starts a fresh compression of the original videoUri, so
                            // it never recompresses an already compressed file.
                            VideoQuality.MEDIUM,
                            VideoQuality.HIGH,
                            VideoQuality.VERY_HIGH -> {
                                Log.d(
                                    "videoCompress",
                                    "Video is larger than " + sizeLimitInBytes / 1024 / 1024 + "MB, try with higher compress level"
                                )
                                compressVideo(
                                    context,
                                    videoUri,
                                    videoSize,
                                    sizeLimitInBytes,
                                    compressionListener,
                                    videoQuality = VideoQuality.LOW
                                )
                            }
                            VideoQuality.LOW -> {
                                Log.d(
                                    "videoCompress",
                                    "Video is larger than " + sizeLimitInBytes / 1024 / 1024 + "MB, try with higher compress level"
                                )
                                compressVideo(
                                    context,
                                    videoUri,
                                    videoSize,
                                    sizeLimitInBytes,
                                    compressionListener,
                                    videoQuality = VideoQuality.VERY_LOW
                                )
                            }
                            // At the lowest level there is nothing left to try, so a too-large
                            // result ends with onFailure at index 0.
                            VideoQuality.VERY_LOW -> {
                                onFailure(
                                    0,
                                    "File is too large, please select smaller video"
                                )
                            }
                        }
                    }
                }

                override fun onFailure(index: Int, failureMessage: String) {
                    compressionListener.onFailure(index, failureMessage)
                }

                override fun onCancelled(index: Int) {
                    compressionListener.onCancelled(index)
                }
            },
            Configuration(
                videoQuality,
                fps,
                true,
                bitrate,
                false,
                false,
                768.0,
                1024.0
            )
        )
    }
}
