/*
 * Shows an incoming image message in a ChatKit list. The image may come with a play button and a
 * caption. It builds on the incoming image holder and uses the BaseImageMessageViewHelper defaults
 * for the username, avatar, reactions and image-and-text content. onBind lets the base class bind
 * first, then runs the helpers and attaches the listeners. It fills the content last and then sets
 * up link handling on the caption. Tap callbacks are read from the payload only when it is a
 * ChatMessagePayload.
 */
package com.evberio.fitsw.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.helper.BaseImageMessageViewHelper
import com.evberio.fitsw.adapter.viewholder.helper.MessageType
import com.evberio.fitsw.model.Message
import com.evberio.fitsw.utils.ChatMessagePayload
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders

class CustomIncomingImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingImageMessageViewHolder<Message>(itemView, payload), BaseImageMessageViewHelper{
    private var user: TextView? = null
    private var btnPlay: ImageView? = null
    private var text: TextView? = null
    private var textContainer: LinearLayout? = null
    private var reactionsContainer : LinearLayout? = null
    private var userReaction : Button? = null
    private var imageWrapper: RelativeLayout? = null

    /**
     * Views are looked up once per holder. The caption is found by its messageText id and kept in
     * this holder's own text field.
     */
    init {
        user = itemView.findViewById(R.id.user)
        btnPlay = itemView.findViewById(R.id.btnPlay)
        text = itemView.findViewById(R.id.messageText)
        textContainer = itemView.findViewById(R.id.messageTextContainer)
        reactionsContainer = itemView.findViewById(R.id.reactionsContainer)
        userReaction = itemView.findViewById(R.id.userReaction)
        imageWrapper = itemView.findViewById(R.id.imageWrapper)
    }

    override fun setAvatarImageView(
        type: MessageType,
        loader: ImageLoader?,
        avatar: ImageView?,
        message: Message?
    ) {
        super<BaseImageMessageViewHelper>.setAvatarImageView(type, loader, avatar, message)
    }

    override fun setReactionsView(
        layout: LinearLayout?,
        button: Button?,
        context: Context,
        message: Message?
    ) {
        super<BaseImageMessageViewHelper>.setReactionsView(layout, button, context, message)
    }

    override fun setTextImageContentView(
        type: MessageType,
        playButton: ImageView?,
        textView: TextView?,
        textContainer: LinearLayout?,
        imageView: ImageView?,
        message: Message?
    ) {
        super<BaseImageMessageViewHelper>.setTextImageContentView(
            type,
            playButton,
            textView,
            textContainer,
            imageView,
            message
        )
    }

    override fun setUsernameView(usernameView: TextView?, message: Message?) {
        super<BaseImageMessageViewHelper>.setUsernameView(usernameView, message)
    }

    override fun onBind(message: Message) {
        super.onBind(message)
        setUsernameView(user, message)
        setAvatarImageView(MessageType.INCOMING, imageLoader, userAvatar, message)
        setReactionsView(reactionsContainer, userReaction, itemView.context, message)
        setListeners(message)

        // The helper gets the play button, caption, caption container and image, and decides from
        // the message what each one shows.
        setTextImageContentView(
            MessageType.INCOMING,
            btnPlay,
            text,
            textContainer,
            image,
            message
        )

        // Link handling runs last, after the caption has been filled in.
        configureLinksBehavior(text)
    }

    fun setListeners(message: Message){
        userReaction?.setOnClickListener {
            // During selection mode, or while the image overlay is selected, a reaction tap goes
            // to the item view instead of opening reactions.
            if(isSelectionModeEnabled || imageOverlay!!.isSelected) {
                itemView.performClick()
            }else{
                (payload as? ChatMessagePayload)?.onReactionClickListener?.onClick(message)
            }
        }

        userReaction?.setOnLongClickListener {
            itemView.performLongClick()
            true
        }

        // Taps are taken on the wrapper around the image. The image callback runs only outside
        // selection mode and only while the overlay is not selected.
        imageWrapper?.setOnClickListener {
            if(!isSelectionModeEnabled && !imageOverlay!!.isSelected) {
                (payload as? ChatMessagePayload)?.onImageClickListener?.onClick(message)
            }
        }

        // The long press is always consumed, but it is passed to the item view only outside
        // selection mode and only while the overlay is not selected.
        imageWrapper?.setOnLongClickListener {
            if(!isSelectionModeEnabled && !imageOverlay!!.isSelected) {
                itemView.performLongClick()
            }
            true
        }

        // In selection mode, touches go to the item view. Returning false also lets the wrapper
        // handle them, but its click and long-click handlers above skip their actions in that
        // mode.
        imageWrapper?.setOnTouchListener { v, event ->
            if(isSelectionModeEnabled) {
                itemView.onTouchEvent(event)
            }
            false
        }
    }
}
