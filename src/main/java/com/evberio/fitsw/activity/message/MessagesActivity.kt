/*
 * Shows one chat conversation and lets the user send text or a single pending attachment (image,
 * video or voice) into it. On creation the activity reads its ids from the intent, observes
 * MessengerViewModel's LiveData and builds a chatkit adapter with custom holders; every messages
 * emission is turned by loadMessages into Message objects that replace the whole list. Loads are
 * started by getDataFromServer on each onResume and on each item from the application's
 * push-message subject. Pending attachments live in the selectedImage, selectedVideo and
 * selectedVoice files, and sendMessage picks the first one that exists. onStop drops the pending
 * attachment references, deleting the video and voice files.
 */
package com.evberio.fitsw.activity.message

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.ReactionsListAdapter
import com.evberio.fitsw.adapter.viewholder.CustomInComingVoiceMessageViewHolder
import com.evberio.fitsw.adapter.viewholder.CustomIncomingImageMessageViewHolder
import com.evberio.fitsw.adapter.viewholder.CustomIncomingTextMessageViewHolder
import com.evberio.fitsw.adapter.viewholder.CustomOutComingImageMessageViewHolder
import com.evberio.fitsw.adapter.viewholder.CustomOutComingTextMessageViewHolder
import com.evberio.fitsw.adapter.viewholder.CustomOutComingVoiceMessageViewHolder
import com.evberio.fitsw.application.FitswApplication
import com.evberio.fitsw.databinding.ActivityNewMessagesBinding
import com.evberio.fitsw.fragment.messages.EditChatMembersFragment
import com.evberio.fitsw.fragment.utility.AudioPlayerFragment
import com.evberio.fitsw.model.Author
import com.evberio.fitsw.model.Message
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ChatData
import com.evberio.fitsw.model.revamped.ChatRoom
import com.evberio.fitsw.model.revamped.Reaction
import com.evberio.fitsw.notifications.PushNotification
import com.evberio.fitsw.utils.AudioRecordHelper
import com.evberio.fitsw.utils.ChatMessagePayload
import com.evberio.fitsw.utils.CheckedChangeListener
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.CustomAlertDialog
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.OnAudioClickListener
import com.evberio.fitsw.utils.OnImageClickListener
import com.evberio.fitsw.utils.OnReactionClickListener
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.ProgressAlertDialog
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.utils.VideoHelper
import com.evberio.fitsw.utils.copyInputStreamToFile
import com.evberio.fitsw.utils.scaleImageByWidth
import com.evberio.fitsw.viewmodel.app.MessengerViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import com.stfalcon.chatkit.utils.RoundedImageView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Implementing ContentChecker lets the holders registered in init ask hasContentFor whether a
 * message belongs to the custom voice content type.
 */
class MessagesActivity() : BaseActivity(), MessageHolders.ContentChecker<Message?> {
    lateinit var binding: ActivityNewMessagesBinding
    /**
     * Set to true each time a push message arrives in subscribeToPushNotifications.
     */
    var needsUpdate = false
    private var pDialog: SweetAlertDialog? = null
    private val tag = "MessagesActivity"
    /**
     * Read by showProgress; the progress dialog can show only while this is true.
     */
    var firstLoad = true
    var user: User? = null
    /**
     * Pending attachment files. sendMessage tests them with exists() in the order image, video,
     * voice, so a non-null reference to a deleted file counts as no attachment.
     */
    var selectedImage: File? = null
    var selectedVideo: File? = null
    private var selectedVoice: File? = null
    /**
     * Filled from the "room_id" extra, or "" when it is absent; "" makes the chatRoomId observer
     * take the view model's value instead.
     */
    private lateinit var roomId: String
    /**
     * Filled from the "client_id" extra, or "" when it is absent. The send paths call toInt() on
     * it, and the attachment paths map "" to 0.
     */
    private lateinit var clientId: String
    var clientName: String? = null
    var clientAvatar: String? = null
    private var chatType: String? = null
    var context: Context? = null
    /**
     * Shut down and cleared by stopMessageHandler whenever it is non-null.
     */
    private var updateService: ScheduledExecutorService? = null
    var chatRoom: ChatRoom? = null
    private lateinit var messengerViewModel: MessengerViewModel
    /**
     * A single list that loadMessages clears and refills on each emission, then hands to the
     * adapter in full.
     */
    private val allMessages: ArrayList<Message?> = arrayListOf()
    /**
     * Starts as roomId and is replaced by the view model's id when roomId is "". The values "" and
     * "0" send requests down the client-id path instead of the room path.
     */
    private lateinit var chatRoomId: String
    private lateinit var messagesAdapter: MessagesListAdapter<Message>
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var logParams: Bundle? = null
    /**
     * Starts with the legacy storage permission; on API 33 and up, checkPermissionsAndDoAction
     * replaces it with the media permissions for the rest of the activity's life.
     */
    private var permission: Array<String> = arrayOf(WRITE_EXTERNAL_STORAGE)
    private val newPermissions: Array<String> = arrayOf(READ_MEDIA_VIDEO, READ_MEDIA_IMAGES)
    var myId: String? = null
    private var myAvatar: String? = null
    private var pushNotification: PushNotification? = null
    /**
     * Collects the push subscription, so onDestroy can end it with one dispose() call.
     */
    private var disposable: CompositeDisposable? = null
    private lateinit var pushNotificationsObservable: Observable<RemoteMessage>

    /**
     * The player currently added to a fragment holder. It is either the playback of a recorded
     * voice memo or the player for a tapped audio message, and it is removed before a new
     * recording starts.
     */
    private var audioPlayerFragment: AudioPlayerFragment? = null
    private var imageLoader: ImageLoader? = null

    private var mUser: User? = null

    private var isUserClient: Boolean = false

    /**
     * The order matters: getDataFromIntent must fill roomId before any observer reads it, and init
     * must create messagesAdapter. LiveData delivers values only once the activity is started, so
     * the messages observer runs after init has finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this@MessagesActivity
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(context)
        progressDialog()
        user = PrefManager.getInstance(context).user
        // False when the stored user or its data is missing.
        isUserClient = user?.dataNoArray?.isUserAClient ?: false

        getDataFromIntent()

        messengerViewModel = ViewModelProvider(this)[MessengerViewModel::class.java]
        // Example: with roomId "" and an emitted id "42", chatRoomId becomes "42". With roomId
        // "17", chatRoomId stays "17" and the notification for 17 is cleared, which requires
        // roomId to be numeric.
        messengerViewModel.chatRoomId.observe(this) { chat_room_id ->
            chatRoomId = if (roomId == "") chat_room_id else roomId
            // Fetched lazily, once, the first time an id is emitted.
            if (pushNotification == null) pushNotification = PushNotification.getInstance()
            if (roomId.isNotEmpty()) pushNotification?.removeLastNotification(
                roomId.toInt(),
                true
            )
        }

        messengerViewModel.chatRoom.observe(this) { chatRoom = it }

        // A null emission is ignored, so the list currently shown stays in place.
        messengerViewModel.messages.observe(this) {
            if (it != null) {
                loadMessages(it, allMessages)
                // Clearing before addToEnd makes each emission a full snapshot that replaces the
                // visible list instead of adding to it.
                messagesAdapter.clear()
                messagesAdapter.notifyDataSetChanged()
                messagesAdapter.addToEnd(allMessages, false)
            }
        }

        subscribeToPushNotifications()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // One Bundle, reused for every text-message analytics event that sendMessage logs.
        logParams = Bundle().apply {
            putString(FirebaseAnalytics.Param.METHOD, "send_message")
        }
        init()
    }

    /**
     * Each time the window gains focus, a non-empty room title from the view model replaces the
     * toolbar title that init set from clientName.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) messengerViewModel.chatRoomTitle.observe(this) { title ->
            run {
                if (title != null && title != "") {
                    initToolbar(title + " " + resources.getString(R.string.chat), null)
                }
            }
        }
    }

    /**
     * A missing client_id or room_id becomes "", and a missing type becomes "". The "user_detail"
     * parcelable must be present, because the !! below throws on null.
     */
    private fun getDataFromIntent() {
        intent.apply {
            clientId = this.getStringExtra("client_id") ?: ""
            roomId = this.getStringExtra("room_id") ?: ""
            chatRoomId = roomId
            clientName = this.getStringExtra("client_name")
            clientAvatar = this.getStringExtra("client_avatar")
            chatType = this.getStringExtra("type") ?: ""
            mUser = this.getParcelableExtra("user_detail")
        }

        // Covers the case where the preferences lookup in onCreate returned null.
        if (user == null) user = PrefManager.getInstance(context).user

        // myId comes from the intent's user, not from the stored user. loadMessages uses it as the
        // author id of right-aligned messages.
        myId = mUser!!.dataNoArray.userIdNumber
        myAvatar = mUser!!.dataNoArray.profilePic
    }

    /**
     * Resets every attachment and selection panel to its default visibility, then wires the image
     * loader, the view holders, the adapter, the input listeners and the date headers.
     */
    private fun init() {
        if (clientName != null && clientName != "") {
            initToolbar(clientName + " " + resources.getString(R.string.chat), null)
        }
        binding.messagesSelectionOverlay.visibility = View.GONE
        binding.input.setVisibility(View.VISIBLE)
        binding.selectedMessagesCountContainer.setVisibility(View.GONE)
        binding.videoCL.visibility = View.GONE
        binding.audioCL.visibility = View.GONE
        binding.playerFragmentHolder.visibility = View.GONE
        // Tapping the audio player's holder removes the player fragment. The holder itself is
        // hidden by the dismiss listener set in showPlayerForAudioMessage.
        binding.playerFragmentHolder.setOnClickListener {
            audioPlayerFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
        }
        binding.inputOverlay.visibility = View.GONE
        initBackButton()

        // Loads images for the chatkit holders. A RoundedImageView whose url contains "new" is
        // loaded through a GlideUrl that carries an authorization header; any other
        // RoundedImageView url loads plainly at original size. Every other view is loaded
        // center-cropped.
        imageLoader = ImageLoader { imageView, url, _ ->
            val glideUrl = GlideUrl(
                url,
                LazyHeaders.Builder()
                    .addHeader("authorization", "Basic dGVzdDp0ZXN0")
                    .build()
            )
            if (imageView is RoundedImageView) {
                if (url?.contains("new") == true) {
                    GlideApp.with(context!!)
                        .load(glideUrl)
                        .override(Target.SIZE_ORIGINAL)
                        .fitCenter()
                        .into(imageView)
                } else {
                    GlideApp.with(context!!)
                        .load(url)
                        .override(Target.SIZE_ORIGINAL)
                        .fitCenter()
                        .into(imageView)
                }
            } else {
                GlideApp.with(context!!)
                    .load(url)
                    .fitCenter()
                    .centerCrop()
                    .into(imageView!!)
            }
        }

        // One listener bundle shared by every holder. Audio taps open the player, image taps open
        // the url externally, and reaction taps open the reaction picker.
        val messagePayload = ChatMessagePayload(
            object : OnAudioClickListener {
                override fun onClick(msg: Message) { msg?.audioUrl?.let {
                    showPlayerForAudioMessage(it)
                }}
            },
            object : OnImageClickListener {
                override fun onClick(msg: Message) { msg?.imageUrl?.let { attemptToOpen(it)
                } }
            },
            object : OnReactionClickListener {
                override fun onClick(msg: Message) { if (msg != null) {
                    choseMessageReactionDialog(msg)
                } }
            }
        )

        // Voice messages use a custom content type whose membership hasContentFor decides. Text
        // and image messages keep chatkit's built-in types but use custom holders and layouts.
        val holders: MessageHolders = MessageHolders().registerContentType(
            CONTENT_TYPE_VOICE,
            CustomInComingVoiceMessageViewHolder::class.java,
            messagePayload,
            R.layout.item_custom_incoming_voice_message,
            CustomOutComingVoiceMessageViewHolder::class.java,
            messagePayload,
            R.layout.item_custom_outcoming_voice_message,
            this
        )

            .setIncomingTextHolder(CustomIncomingTextMessageViewHolder::class.java, messagePayload)
            .setIncomingTextLayout(R.layout.item_custom_incoming_text_message)
            .setOutcomingTextHolder(CustomOutComingTextMessageViewHolder::class.java, messagePayload)
            .setOutcomingTextLayout(R.layout.item_custom_outcoming_text_message)
            .setIncomingImageHolder(CustomIncomingImageMessageViewHolder::class.java, messagePayload)
            .setIncomingImageLayout(R.layout.item_custom_incoming_image_message)
            .setOutcomingImageHolder(CustomOutComingImageMessageViewHolder::class.java, messagePayload)
            .setOutcomingImageLayout(R.layout.item_custom_outcoming_image_message)

        // Built with the stored user's id, which comes from a different source than myId (the
        // user_detail extra).
        messagesAdapter = MessagesAdapter(holders, user!!.dataNoArray.userIdNumber, imageLoader!!)

        binding.cancelSelectionModeBtn.setOnClickListener { messagesAdapter.unselectAllItems() }
        binding.copySelectedMessagesBtn.setOnClickListener {
            // The toast appears only when the view model reports that the copy succeeded.
            val success = messengerViewModel.copyMessagesToClipboard(context, messagesAdapter)
            if (success) Toast.makeText(context, resources.getString(R.string.copy_messages_toast_msg), Toast.LENGTH_SHORT).show()
        }

        // The view model first decides whether the current selection may be deleted; if not, only
        // a snackbar is shown.
        binding.deleteSelectedMessagesBtn.setOnClickListener {
            val messages = messagesAdapter.selectedMessages
            val isDeletePermitted = messengerViewModel.isDeleteAllowed(messages)

            if (isDeletePermitted) {
                // The rows are removed from the adapter right after the delete request is made,
                // without waiting for MessagesResultListener to get a result.
                showDialogToConfirmMessageDeletion {
                    // The selection is read again when confirm is tapped, so the request matches
                    // what the adapter is about to remove.
                    val selectedMessages = messagesAdapter.selectedMessages
                    messengerViewModel.deleteChatRoomMessages(selectedMessages, MessagesResultListener(this))
                    messagesAdapter.deleteSelectedMessages()
                }
            } else {
                Utils.showSnackbar(context, context?.resources?.getString(R.string.no_permission_to_delete_message))
            }
        }

        // The count argument is ignored. On every selection change, the view model receives the
        // current selection and calls back whichever listener fits (selection on, selection off,
        // or validation).
        messagesAdapter.enableSelectionMode { count ->
            val selectedMessages = messagesAdapter.selectedMessages
            messengerViewModel.onMessagesSelected(
                selectedMessages = selectedMessages,
                onSelectionEnabled = SelectionModeEnabledListener(this),
                onSelectionDisabled = SelectionModeDisabledListener(this),
                onValidateMsgSelection = MessageSelectionValidationListener(this)
            )
        }

        binding.messagesList.setAdapter(messagesAdapter)
        // Returning true tells chatkit's input that the text was handled, so the field is cleared.
        binding.input.setInputListener {
            sendMessage()
            true
        }
        // When an attachment is already pending, the user must confirm; confirming cancels every
        // attachment through its cancel button before the menu opens. Declining leaves the pending
        // attachment as it is.
        binding.input.setAttachmentsListener {
            if (attachmentInProgress()) {
                CustomAlertDialog.showConfirmationDialog(
                    context,
                    getString(R.string.attachment_exists_title),
                    getString(R.string.attachment_exists_message),
                    getString(R.string.attachment_exists_confirm_btn),
                    getString(R.string.attachment_exists_cancel_btn)
                ) { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        cancelAnyAttachments()
                        choseActionDialog()
                    }
                }
            } else {
                choseActionDialog()
            }
        }

        binding.input.inputEditText.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Keeps the send button enabled while an attachment is pending, even if the text
            // becomes empty, so an attachment can be sent without a caption.
            override fun afterTextChanged(s: Editable?) {
                if (attachmentInProgress()) binding.input.button.isEnabled = true
            }
        })

        // Example headers: a message from today gets the "today" string, one from yesterday the
        // yesterday string, and older ones a formatted date such as "March 05, 2024".
        messagesAdapter.setDateHeadersFormatter {
            when {
                DateFormatter.isToday(it) -> getString(R.string.today)
                DateFormatter.isYesterday(it) -> getString(R.string.date_header_yesterday)
                else -> DateFormatter.format(it, "MMMM dd, yyyy")
            }
        }
    }

    /**
     * A modal confirm dialog. Cancel only closes it, the dialog cannot be dismissed by tapping
     * outside, and onConfirm runs only from the positive button.
     */
    private fun showDialogToConfirmMessageDeletion(onConfirm: Runnable) {
        val pad = 50

        val titleTextView = TextView(context)
        titleTextView.gravity = Gravity.CENTER
        titleTextView.setPadding(0, pad, 0, pad)
        titleTextView.textSize = 20F
        titleTextView.text = resources.getString(R.string.delete_messages_dialog_title)

        val dialog = AlertDialog.Builder(this)
            .setCustomTitle(titleTextView)
            .setMessage(R.string.delete_messages_dialog_message)
            .setCancelable(false)
            .setNegativeButton(R.string.delete_messages_dialog_cancel_btn, null)
            .setPositiveButton(R.string.delete_messages_dialog_confirm_btn) { _, _ ->
                onConfirm.run()
            }
            .create()

        dialog.show()
    }

    /**
     * The visible audio panel also counts as an attachment, so a recording that has not produced a
     * file yet still blocks opening a new attachment.
     */
    private fun attachmentInProgress(): Boolean {
        val image = selectedImage?.exists() ?: false
        val video = selectedVideo?.exists() ?: false
        val voice = selectedVoice?.exists() ?: false
        val audio = binding.audioCL.visibility == View.VISIBLE

        return image || video || voice || audio
    }

    /**
     * performClick runs whatever listener each cancel button currently holds; a button whose
     * listener was never set does nothing.
     */
    private fun cancelAnyAttachments() {
        binding.ibCancelImage.performClick()
        binding.ibCancelAudio.performClick()
        binding.ibCancelVideo.performClick()
    }

    /**
     * Runs from onStop, so a pending attachment does not outlive leaving the screen; the
     * references are cleared even when the files no longer exist.
     */
    private fun purgeAttachmentFiles() {
        selectedImage?.let {
            if (it.exists()) {
                // the image file itself is kept
            }
        }
        selectedImage = null

        selectedVideo?.let {
            if (it.exists()) it.delete()
        }
        selectedVideo = null

        selectedVoice?.let {
            if (it.exists()) it.delete()
        }
        selectedVoice = null
    }

    /**
     * Example: with a pending image and the text "hi", only the image is sent, with "hi" as its
     * caption. Text is sent only when no attachment file exists and the trimmed text is non-empty.
     */
    private fun sendMessage() {
        val message = binding.input.inputEditText.text.toString().trim()

        if (selectedImage?.exists() == true) { sendImageMessage(message); return }
        if (selectedVideo?.exists() == true) { sendVideoMessage(message); return }
        if (selectedVoice?.exists() == true) { sendVoiceMessage(message); return }

        if (message.isNotEmpty()) {
            // A room id that is missing, "" or "0" means no room is known, so the text is
            // broadcast to the client instead. That path needs clientId to be numeric.
            if (this::chatRoomId.isInitialized && chatRoomId != "" && chatRoomId != "0") {
                messengerViewModel.sendChatMessage(message, chatRoomId)
            } else {
                messengerViewModel.broadcastChatMessage(message, clientId.toInt(), null)
            }
            // Logged only for plain-text sends, never for attachments.
            mFirebaseAnalytics!!.logEvent("send_message", logParams)
        }
    }

    /**
     * Uploads the pending video with an upload-progress dialog. On success it tears down the
     * preview and deletes the temporary file; on failure the file and preview are kept, so sending
     * again retries.
     */
    private fun sendVideoMessage(message: String) {
        try {
            val progress = resources.getString(R.string.uploading)
            val progressDialog = ProgressAlertDialog(context!!, progress).show()

            // Playback is stopped before the upload starts, so the preview does not keep playing
            // under the progress dialog.
            binding.vvVideoToSend.stopPlayback()
            messengerViewModel.sendMessageWithAttachment(
                attachment = selectedVideo!!,
                chatRoom = chatRoomId,
                message = message,
                messageType = ChatData.MessageType.VIDEO,
                isMemo = true,
                clientId = if (clientId == "") 0 else clientId.toInt(),
                listener = object : OnResultListener<ChatData> {
                    override fun onSuccess(result: ChatData) {
                        binding.vvVideoToSend.setMediaController(null)
                        binding.vvVideoToSend.setVideoURI(null)
                        selectedVideo?.delete()
                        selectedVideo = null
                        progressDialog.dismiss(this@MessagesActivity)
                        binding.videoCL.visibility = View.GONE
                        // Leaves the send button enabled only if the user has typed a caption.
                        if (binding.input.inputEditText.text.toString().trim().isEmpty())
                            binding.input.button.isEnabled = false
                    }

                    override fun onFailure() {
                        Utils.showSnackbarShort(context, "Failed to send video")
                        progressDialog.dismiss(this@MessagesActivity)
                    }
                },
                progressListener = VideoUploadProgressListener(progressDialog)
            )

        } catch (e: Exception) {
            // Anything thrown while starting the send, such as a non-numeric clientId, is logged
            // and reported to Crashlytics instead of crashing the activity.
            Log.e(tag, "onCreateView: ", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Pauses any playing memo, then uploads the recorded file. Success removes the player, deletes
     * the file and hides the audio panel; failure keeps the file for another try.
     */
    private fun sendVoiceMessage(message: String) {
        try {
            audioPlayerFragment?.pausePlaying()
            val progressDialog = Utils.progressDialog(context)
            progressDialog.show()
            messengerViewModel.sendMessageWithAttachment(
                selectedVoice!!,
                chatRoomId,
                message,
                ChatData.MessageType.AUDIO,
                true,
                if (clientId == "") 0 else clientId.toInt(),
                object : OnResultListener<ChatData> {
                    override fun onSuccess(result: ChatData) {
                        audioPlayerFragment?.let {
                            supportFragmentManager
                                .beginTransaction()
                                .remove(it)
                                .commit()
                        }
                        selectedVoice?.delete()
                        selectedVoice = null
                        progressDialog.dismiss()
                        binding.audioCL.visibility = View.GONE
                        if (binding.input.inputEditText.text.toString().trim().isEmpty())
                            binding.input.button.isEnabled = false
                    }

                    override fun onFailure() {
                        Utils.showSnackbarShort(context, "Failed to send video")
                        progressDialog.dismiss()
                    }
                }
            )
        } catch (e: Exception) {
            Log.e(tag, "onCreateView: ", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Sends the pending image with a visible progress indicator. Success only drops the reference,
     * without deleting the file, and clears the preview; failure hides the progress indicator and
     * keeps the selection.
     */
    private fun sendImageMessage(message: String) {
        try {
            binding.progressImage.visibility = View.VISIBLE
            messengerViewModel.sendMessageWithAttachment(
                selectedImage!!,
                chatRoomId,
                message,
                ChatData.MessageType.IMAGE,
                false,
                if (clientId == "") 0 else clientId.toInt(),
                object : OnResultListener<ChatData> {
                    override fun onSuccess(result: ChatData) {
                        selectedImage = null
                        binding.ivImageToSend.setImageDrawable(null)
                        binding.ibCancelImage.visibility = View.GONE
                        binding.progressImage.visibility = View.GONE
                        if (binding.input.inputEditText.text.toString().trim().isEmpty())
                            binding.input.button.isEnabled = false
                    }

                    override fun onFailure() {
                        Utils.showSnackbarShort(context, "Failed to send image")
                        binding.progressImage.visibility = View.GONE
                    }
                }
            )
        } catch (e: Exception) {
            Log.e(tag, "onCreateView: ", e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Choosing the reaction the user has already applied does nothing, so a reaction is never
     * removed by choosing it again. Any other reaction is sent by its id as a string.
     */
    private fun sendMessageReaction(message: Message, reaction: Reaction) {
        if ((message.userReaction != null) && (message.userReaction!!.id == reaction.id)) {
            Log.d(this@MessagesActivity.localClassName, "Reaction '${reaction.name}' is already applied to a current message, skip calling API")
            return
        }
        messengerViewModel.sendMessageReaction(message.id, reaction.id.toString())
    }

    private fun attemptToOpen(url: String) {
        try {
            if (!url.isNullOrEmpty()){
                val urlS = if (!url.contains("http://") && !url.contains("https://") && !url.contains("http")) "https://$url" else url
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlS))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context!!.startActivity(intent)
            }
        } catch (t: java.lang.Exception) {
            Utils.showSnackbarShort(context!!, context!!.getString(R.string.something_went_wrong))
            Log.e(Utils.TAG(context), "attemptToOpen: ", t)
        }
    }

    /**
     * Lists the reactions from the message's reactions map in a dialog; the tapped position
     * indexes the same list the adapter shows.
     */
    private fun choseMessageReactionDialog(message: Message) {
        val pad = 50

        val titleTextView = TextView(context)
        titleTextView.gravity = Gravity.CENTER
        titleTextView.setPadding(0, pad, 0, pad)
        titleTextView.textSize = 20F
        titleTextView.text = resources.getString(R.string.choose_reaction_emoji)

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            .setCustomTitle(titleTextView)
            .setCancelable(true)
            .setNegativeButton(R.string.cancel_btn, null)

        val reactions = message.reactions.values.toMutableList()
        // Sorting happens before the adapter is built, so a tap index still points at the matching
        // reaction.
        if (reactions.size > 1) reactions.sortWith(ReactionIdComparator())

        builder.setAdapter(ReactionsListAdapter(context!!, reactions), DialogInterface.OnClickListener { dialog, which ->
            sendMessageReaction(message, reactions[which])
        })
        val dialog = builder.create()
        // The list is styled after create() and before show(), giving gray one-pixel dividers
        // between the reactions.
        dialog.listView.setFooterDividersEnabled(true)
        dialog.listView.setHeaderDividersEnabled(true)
        dialog.listView.divider = ColorDrawable(Color.GRAY)
        dialog.listView.dividerHeight= 1
        dialog.show()
    }

    /**
     * The indices are fixed: 0 image, 1 video, 2 audio, 3 edit members. The fourth item appears
     * only in group chats whose stored user is not marked as a client.
     */
    private fun choseActionDialog() {
        var menuItems = arrayOf(getString(R.string.upload_image), getString(R.string.upload_video),
            getString(R.string.upload_audio))

        if (chatType == "group") {
            menuItems = if (user?.dataNoArray?.isUserAClient == false) {
                arrayOf(getString(R.string.upload_image), getString(R.string.upload_video),
                    getString(R.string.upload_audio), getString(R.string.edit_members))
            } else {
                arrayOf(getString(R.string.upload_image), getString(R.string.upload_video),
                    getString(R.string.upload_audio))
            }
        }

        val builder = AlertDialog.Builder(this)
        builder.setItems(menuItems) { _, which  ->
            when (which) {
                // Each media choice first passes the storage or media permission check; if a
                // request has to go out, the result handler reopens this menu instead of running
                // the action.
                0 -> checkPermissionsAndDoAction { picSelectionDialog() }
                1 -> checkPermissionsAndDoAction { videoSelectionDialog() }
                2 -> checkPermissionsAndDoAction { audioSelectionDialog() }
                // Guarded again by chat type, so index 3 acts only in the group form of the menu.
                3 -> { if (chatType == "group") editMembers() }
            }
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Below API 23 the action runs at once. Otherwise it runs only when every permission in the
     * current set is already granted, and if not, a request goes out under
     * REQUEST_CODE_EXTERNAL_STORAGE.
     */
    private fun checkPermissionsAndDoAction(doThis: Runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) { permission = newPermissions }
            if (Utils.hasPermission(this, *permission)) doThis.run()
            else ActivityCompat.requestPermissions(this, permission, Constants.REQUEST_CODE_EXTERNAL_STORAGE)
        } else doThis.run()
    }

    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * starts. It copies the chosen video into a cache temp file, rejects clips whose reported
     * duration exceeds 62, and then either compresses the clip or shows its preview.
     */
    private var videoResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // A RESULT_OK with no Uri is logged to Crashlytics and reported with a snackbar.
            if (it.data?.data == null) {
                FirebaseCrashlytics.getInstance().log("Selected/Taken video Activity Result is null")
                Utils.showSnackbarShort(context!!, context!!.getString(R.string.something_went_wrong))
            } else {
                // The temp file is created before the copy, so if the stream cannot be opened it
                // stays empty.
                selectedVideo = File.createTempFile("temp", ".mp4", context?.cacheDir)
                val selectedVideoData = it.data?.data as Uri
                context?.contentResolver?.openInputStream(selectedVideoData)?.let { inputStream ->
                    selectedVideo!!.copyInputStreamToFile(inputStream)
                    inputStream.close()
                }
                val videoHelper = VideoHelper()
                val selectedVideoDuration = videoHelper.getVideoDurationFrom(selectedVideoData)

                Log.d("videoMemo", "Selected Video temp path: ${selectedVideo!!.absolutePath}")
                // Integer division: a 5.5 MB file is logged as 5MB, and anything under 1 MB as
                // 0MB.
                Log.d("videoMemo", "Original video memo length: ${selectedVideo!!.length() / 1024 / 1024}MB")
                Log.d("videoMemo", "Selected Video duration: $selectedVideoDuration")

                // A rejected clip has its temp file deleted and its reference cleared, so no
                // attachment is left pending.
                if (selectedVideoDuration > 62) {
                    CustomAlertDialog.showInfoDialog(context!!, R.string.warning, R.string.video_duration_exceeded, R.string.ok)
                    selectedVideo?.delete()
                    selectedVideo = null
                } else {
                    // Clips over VIDEO_SIZE_LIMIT_BYTES (20 MB) are handed to compressVideo with
                    // that same byte cap; smaller clips go straight to preview.
                    if (selectedVideo!!.length() > Constants.VIDEO_SIZE_LIMIT_BYTES) {
                        val progress = resources.getString(R.string.compresing_video)
                        val progressDialog = ProgressAlertDialog(context!!, progress).show()

                        messengerViewModel.compressVideo(
                            context = context!!,
                            videoUri = selectedVideoData,
                            videoSize = selectedVideo!!.length(),
                            sizeLimitInBytes = Constants.VIDEO_SIZE_LIMIT_BYTES,
                            compressionListener = VideoCompressionListener(this, progressDialog))
                    } else { previewVideo() }
                }
            }
        }
    }

    /**
     * Plays the pending video inline and enables the send button. It also installs the cancel
     * listener that stops playback, deletes the file and disables send when no text is typed.
     */
    fun previewVideo() {
        val mediaController = MediaController(context)
        mediaController.setAnchorView(binding.vvVideoToSend)
        binding.videoCL.visibility = View.VISIBLE

        binding.vvVideoToSend.setMediaController(mediaController)
        binding.vvVideoToSend.setVideoURI(Uri.parse(selectedVideo!!.absolutePath))
        binding.vvVideoToSend.requestFocus()
        binding.vvVideoToSend.start()
        binding.input.button.isEnabled = true
        binding.ibCancelVideo.setOnClickListener {
            binding.videoCL.visibility = View.GONE
            if (binding.input.inputEditText.text.toString().trim().isEmpty())
                binding.input.button.isEnabled = false
            binding.vvVideoToSend.stopPlayback()
            binding.vvVideoToSend.setMediaController(null)
            binding.vvVideoToSend.setVideoURI(null)
            selectedVideo?.delete()
            selectedVideo = null
        }
    }

    /**
     * Camera is index 0. When CAMERA is denied, a request goes out under the video-camera code and
     * onRequestPermissionsResult starts the capture after a grant; the gallery needs no extra
     * check here.
     */
    private fun videoSelectionDialog() {
        val camera = getString(R.string.camera)
        val gallery = getString(R.string.gallery)
        val items = arrayOf(camera, gallery)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.select_video_from))
        builder.setItems(items) { _, item ->
            val videoHelper = VideoHelper()

            if (item == 0) { // camera was tapped
                if (ContextCompat.checkSelfPermission(context!!, CAMERA) == PackageManager.PERMISSION_DENIED) ActivityCompat.requestPermissions(this, arrayOf(CAMERA), Constants.REQUEST_CODE_VIDEO_CAMERA_PERMISSION)
                else videoHelper.startCameraForVideo(this, Constants.VIDEO_AUDIO_DURATION_LIMIT_SECONDS, videoResultLauncher)
            } else videoHelper.openGalleryForVideo(videoResultLauncher)
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Recording starts at once when RECORD_AUDIO is granted; otherwise onRequestPermissionsResult
     * starts it after the grant.
     */
    private fun audioSelectionDialog() {
        if (ContextCompat.checkSelfPermission(context!!, RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(RECORD_AUDIO), Constants.REQUEST_CODE_RECORD_AUDIO_PERMISSION)
        } else startAudioRecording()
    }

    /**
     * Swaps the recorder panel for the playback panel and adds a new player fragment for the
     * recorded file. A blank path shows a snackbar instead.
     */
    private fun showRecordingPlayer(filePath: String) {
        if (filePath.isBlank()) Utils.showSnackbarShort(context!!, context!!.getString(R.string.something_went_wrong))
        else {
            binding.playbackAudio.visibility = View.VISIBLE
            binding.recordAudio.visibility = View.GONE
            val transaction = supportFragmentManager.beginTransaction()
            audioPlayerFragment = AudioPlayerFragment.newInstance("", filePath)
            transaction.add(R.id.playbackAudio, audioPlayerFragment!!).commit()
        }
    }

    /**
     * Opens the audio panel in recording mode and removes any earlier player. countDownTimer is a
     * local variable that both the toggle listener and the cancel listener capture, so either one
     * can stop it.
     */
    private fun startAudioRecording() {
        var countDownTimer: CountDownTimer? = null
        binding.audioCL.visibility = View.VISIBLE
        binding.recordAudio.visibility = View.VISIBLE
        binding.playbackAudio.visibility = View.GONE
        audioPlayerFragment?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commit()
        }

        // A new helper is created on each call, so the toggle and cancel listeners below always
        // act on the recorder of the current panel.
        val audioRecordHelper = AudioRecordHelper()

        // The old listener is removed before the toggle is reset to unchecked, so the reset does
        // not stop a recording or produce a voice file.
        binding.recordAudioToggle.setOnCheckedChangeListener(null)
        binding.recordAudioToggle.isChecked = false
        binding.recordAudioToggle.setBackgroundColor(Color.LTGRAY)
        binding.remainingRecordTime.text = resources.getString(R.string.audio_memo_label)

        binding.recordAudioToggle.setOnCheckedChangeListener(object : CheckedChangeListener(3000L){
            override fun onDebounceCheckedChanged(
                buttonView: CompoundButton,
                isChecked: Boolean
            ) {
                // Checked starts a fresh recording: any earlier recording is stopped and purged
                // first, and the overlay blocks the text input while recording runs.
                if (isChecked) {
                    binding.inputOverlay.visibility = View.VISIBLE
                    buttonView.setBackgroundColor(Color.RED)
                    audioRecordHelper.stopRecording()
                    audioRecordHelper.purgeRecording()
                    audioRecordHelper.startRecording()
                    // The recording is capped at VIDEO_AUDIO_DURATION_LIMIT_SECONDS by
                    // RecordingCountDownTimer; countDownTimer is kept so both stop and cancel can
                    // end it.
                    countDownTimer = RecordingCountDownTimer(this@MessagesActivity, Constants.VIDEO_AUDIO_DURATION_LIMIT_SECONDS * 1000L).start()
                } else {
                    // Unchecked stops the timer and the recorder, keeps the result as the pending
                    // voice file and shows a player for it.
                    countDownTimer?.cancel()
                    buttonView.setBackgroundColor(Color.LTGRAY)
                    selectedVoice = audioRecordHelper.stopRecording()
                    Log.d("audioMemo", "Voice file size: ${selectedVoice!!.length() / 1024 / 1024}MB")
                    showRecordingPlayer(selectedVoice!!.absolutePath)
                    binding.inputOverlay.visibility = View.GONE
                    binding.input.button.isEnabled = true
                }
            }
        })

        // Discards the recording, clears the pending voice reference and removes the player. Send
        // stays enabled only if text remains.
        binding.ibCancelAudio.setOnClickListener {
            countDownTimer?.cancel()
            audioRecordHelper.stopRecording()
            audioRecordHelper.purgeRecording()
            selectedVoice = null
            audioPlayerFragment?.let {
                supportFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
            binding.audioCL.visibility = View.GONE
            if (binding.input.inputEditText.text.toString().trim().isEmpty())
                binding.input.button.isEnabled = false
            binding.inputOverlay.visibility = View.GONE
        }
    }

    /**
     * Camera is index 0 and goes through the same CAMERA permission pattern as video. The photo or
     * gallery result returns through onActivityResult, where EasyImage handles it.
     */
    private fun picSelectionDialog() {
        val camera = getString(R.string.camera)
        val gallery = getString(R.string.gallery)
        val items = arrayOf(camera, gallery)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.select_from))
        builder.setItems(items) { _, item ->
            if (item == 0) { // camera was tapped
                if (ContextCompat.checkSelfPermission(context!!, CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(this, arrayOf(CAMERA), Constants.REQUEST_CODE_CAMERA_PERMISSION)
                } else EasyImage.openCamera(this, 7459)
            } else EasyImage.openGallery(this, 7458) // choose image from the gallery
        }

        val dialog = builder.create()

        dialog.show()
    }

    /**
     * Added to the back stack, so pressing back removes the members editor and returns to the
     * chat.
     */
    private fun editMembers() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.editUsersFragmentHolder, EditChatMembersFragment.newInstance(chatRoom, user))
            .addToBackStack(null).commit()
    }

    /**
     * A blank url shows a snackbar; otherwise the holder is shown, and the player's dismiss
     * listener hides it again.
     */
    private fun showPlayerForAudioMessage(url: String) {
        if (url.isBlank()) Utils.showSnackbarShort(context!!, context!!.getString(R.string.something_went_wrong))
        else {
            binding.playerFragmentHolder.visibility = View.VISIBLE
            val transaction = supportFragmentManager.beginTransaction()
            audioPlayerFragment = AudioPlayerFragment.newInstance(url).setOnDismissListener {
                binding.playerFragmentHolder.visibility = View.GONE
            }
            transaction.add(R.id.playerFragmentHolder, audioPlayerFragment!!).commit()
        }
    }

    /**
     * Every RemoteMessage, whatever it contains, triggers a full reload. observeOn keeps the
     * callback on the main thread, and the subscription is added to disposable so onDestroy can
     * end it.
     */
    private fun subscribeToPushNotifications() {
        disposable = CompositeDisposable()
        pushNotificationsObservable = FitswApplication.get(context).fcmSubject
        pushNotificationsObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<RemoteMessage> {
                override fun onSubscribe(d: Disposable) {
                    disposable!!.add(d)
                }

                override fun onNext(t: RemoteMessage) {
                    Log.d(Utils.TAG(context), "onNext: Getting chat data")
                    needsUpdate = true
                    getDataFromServer()
                }

                override fun onError(e: Throwable) {
                    Log.d(Utils.TAG(context), "onError: ")
                }

                override fun onComplete() {}
            })
    }

    /**
     * Loads by room when a usable room id exists. Otherwise it loads by clientId, using the same
     * room-id validity test as sendMessage.
     */
    fun getDataFromServer() {
        if (this::chatRoomId.isInitialized && chatRoomId != "" && chatRoomId != "0") {
            messengerViewModel.loadChatRoomMessages(chatRoomId, null, null)
        } else {
            messengerViewModel.loadChatRoomMessages(null, 1, clientId)
        }
    }

    /**
     * Builds the progress dialog once, without showing it; showProgress and hideProgress control
     * it later.
     */
    private fun progressDialog() {
        pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        val pHelper = pDialog!!.progressHelper
        pHelper.barColor = ContextCompat.getColor(context!!, R.color.app_base_color)
        pDialog!!.setTitleText(getString(R.string.progress_dialog_title))
        pDialog!!.setCancelable(false)
    }

    /**
     * Walks the server list from last to first, so [A, B, C] becomes [C, B, A]. Each "<br />" in a
     * message body becomes a newline, and the author id comes from the alignment through
     * getSenderID.
     */
    private fun loadMessages(message_data: List<ChatData>, array: ArrayList<Message?>) {
        array.clear()
        for (i in message_data.indices.reversed()) {
            val sender = message_data[i].sender
            val dateTime = message_data[i].dateTime
            val align = message_data[i].align
            val message = message_data[i].message.replace("<br />".toRegex(), "\n")
            val senderAvatar = message_data[i].senderProfilePic
            val date = Utils.getMessageDate(dateTime)
            val myID = getSenderID(align)
            val url = message_data[i].url
            val voiceMemoUrl = message_data[i].voiceUrl
            val author = Author(myID, sender, senderAvatar, true)
            val message_ = Message(message_data[i].message_id, author, message, date, url,
                voiceMemoUrl,
                message_data[i].isShowAvatar,
                message_data[i].isShowUsername,
                message_data[i].isMediaRemoved,
                message_data[i].reactions,
                message_data[i].userReaction
            )
            array.add(message_)
        }
    }

    /**
     * Shuts down and clears updateService only when one has been set.
     */
    private fun stopMessageHandler() {
        if (updateService != null) {
            updateService!!.shutdown()
            updateService = null
        }
    }

    /**
     * Example: align "right" gives myId; any other value, including "left" or "", gives clientId.
     */
    private fun getSenderID(align: String): String? {
        val myID: String?
        myID = if (align == "right") {
            myId
        } else {
            clientId
        }
        return myID
    }

    /**
     * Shows the dialog only on the main thread, only while firstLoad is true and never after the
     * activity has been destroyed.
     */
    fun showProgress() {
        if (firstLoad && pDialog != null && firstLoad && Looper.myLooper() == Looper.getMainLooper()) {
            if (isDestroyed) { return }
            if (firstLoad) pDialog!!.show()
        }
    }

    /**
     * Dismisses only when called on the main thread; a call from any other thread does nothing.
     */
    fun hideProgress() {
        if (pDialog != null && Looper.myLooper() == Looper.getMainLooper()) pDialog!!.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the foreground, in addition to the push-driven
        // reloads.
        getDataFromServer()
    }

    override fun onPause() {
        super.onPause()
        stopMessageHandler()
    }

    override fun onStop() {
        super.onStop()
        stopMessageHandler()
        // Pending attachments are dropped whenever the activity stops.
        purgeAttachmentFiles()
    }

    override fun onDestroy() {
        // disposable is created in onCreate through subscribeToPushNotifications, so it is
        // non-null here.
        disposable!!.dispose()
        if (pDialog != null && pDialog!!.isShowing) pDialog!!.dismiss()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // REQUEST_CODE_EXTERNAL_STORAGE comes from checkPermissionsAndDoAction.
            // choseActionDialog opens once, at the first granted permission.
            Constants.REQUEST_CODE_EXTERNAL_STORAGE -> { //Permissions
                // Denied entries each show a snackbar; the wording depends on whether Android
                // would still show a rationale for that permission.
                for (p in permissions.indices) {
                    val permission = permissions[p]
                    val result = grantResults[p]
                    when (result) {
                        PackageManager.PERMISSION_DENIED -> { //Denied
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission!!)) {
                                Utils.showSnackbar(this, getString(R.string.permission_not_granted))
                            } else {
                                Utils.showSnackbar(this, getString(R.string.storage_permission_required))
                            }
                        }
                        PackageManager.PERMISSION_GRANTED -> {
                            choseActionDialog()
                            break
                        }
                    }
                }
            }
            // The three codes below resume the camera-photo, camera-video and recording steps that
            // were waiting on their single permission. grantResults[0] throws if the request was
            // interrupted and came back empty.
            Constants.REQUEST_CODE_CAMERA_PERMISSION -> { // camera permission was granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) EasyImage.openCamera(this, 7459)
            }
            Constants.REQUEST_CODE_VIDEO_CAMERA_PERMISSION -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) VideoHelper().startCameraForVideo(this, Constants.VIDEO_AUDIO_DURATION_LIMIT_SECONDS, videoResultLauncher)
            Constants.REQUEST_CODE_RECORD_AUDIO_PERMISSION -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) startAudioRecording()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(tag, "onActivityResult: $requestCode resultCode $resultCode")
        // EasyImage checks the request code itself and calls back only for its own camera and
        // gallery requests.
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagePickerError(e: Exception, source: EasyImage.ImageSource, type: Int) {
                Utils.showSnackbar(context, getString(R.string.error_picking_image))
                Log.e(tag, "Error is :$e")
                hideProgress()
            }

            override fun onImagePicked(imageFile: File, source: EasyImage.ImageSource, type: Int) {
                //Handle the image
                if (imageFile.length() > 200 * 1024) {
                    val bitmap = BitmapFactory.decodeFile(imageFile.path)
                    try {
                        FileOutputStream(imageFile).use { fos ->
                            val scaledBitmap: Bitmap = scaleImageByWidth(bitmap, 600)!!
                            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                            fos.flush()
                            // Integer division: a rewritten file of 180,500 bytes logs as 176 KB.
                            Log.d(tag, "onImagePicked: new size: " + imageFile.length() / 1024 + " KB")
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Loaded into the preview, so that ImagePickedGlideListener runs on the main thread.
                GlideApp.with(context!!)
                    .load(imageFile)
                    .listener(ImagePickedGlideListener(this@MessagesActivity, imageFile))
                    .into(binding.ivImageToSend)
            }

            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                super.onCanceled(source, type)
                Log.d(tag, "onCanceled: ")
                // Only a cancelled camera capture leaves a file behind, so only that source has a
                // photo to delete.
                if (source == EasyImage.ImageSource.CAMERA) {
                    EasyImage.lastlyTakenButCanceledPhoto(context)?.delete()
                }
            }
        })
    }

    /**
     * Only a message whose audioUrl is neither null nor "" counts as voice.
     */
    override fun hasContentFor(message: Message?, type: Byte) =
        type == CONTENT_TYPE_VOICE && message?.audioUrl?.isNotEmpty() == true

    companion object {
        /**
         * The byte that init registers for voice holders and that hasContentFor matches; it must
         * not collide with any other content type registered with MessageHolders.
         */
        private const val CONTENT_TYPE_VOICE: Byte = 1
    }
}
