/*
 * Binds an incoming text message into a chat row, adding username, avatar, reactions and a
 * media-removed notice to the library's default text binding. Each onBind refills the views looked
 * up once at construction and reinstalls the listeners, so every closure refers to the message now
 * shown. Taps normally go to the payload's reaction callback, and to the row itself during
 * selection.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.helper.BaseMassageViewHelper
import com.evberio.fitsw.adapter.viewholder.helper.MessageType
import com.evberio.fitsw.model.Message
import com.evberio.fitsw.utils.ChatMessagePayload
import com.stfalcon.chatkit.messages.MessageHolders

class CustomIncomingTextMessageViewHolder(
    itemView: View,
    payload: Any?
) : MessageHolders.IncomingTextMessageViewHolder<Message>(itemView, payload), BaseMassageViewHelper {

    private var user: TextView? = itemView.findViewById(R.id.user)
    private var reactionsContainer: LinearLayout? = itemView.findViewById(R.id.reactionsContainer)
    private var userReaction: Button? = itemView.findViewById(R.id.userReaction)
    private var mediaRemovedInfo: TextView? = itemView.findViewById(R.id.mediaRemovedInfo)

    override fun onBind(message: Message) {
        super.onBind(message)
        setUsernameView(user, message)
        setAvatarImageView(MessageType.INCOMING, imageLoader, userAvatar, message)
        setReactionsView(reactionsContainer, userReaction, itemView.context, message)
        setListeners(message)

        mediaRemovedInfo?.visibility = if (message.isMediaRemoved()) View.VISIBLE else View.GONE
        // A blank text hides the text view, so a message with only removed media shows just the
        // notice.
        text.visibility = if (message.text.isNotBlank()) View.VISIBLE else View.GONE
    }

    fun setListeners(message: Message) {
        userReaction?.setOnClickListener {
            // During selection, or when this bubble is already selected, a reaction tap acts as a
            // tap on the row. Otherwise the payload's reaction listener runs, and nothing happens
            // if the payload is not a ChatMessagePayload.
            if (isSelectionModeEnabled() || bubble.isSelected)
                itemView.performClick()
            else
                (payload as? ChatMessagePayload)?.onReactionClickListener?.onClick(message)
        }
        userReaction?.setOnLongClickListener {
            itemView.performLongClick()
            true
        }

        bubble
            ?.setOnLongClickListener {
                if (isSelectionModeEnabled().not() && bubble.isSelected.not())
                    itemView.performLongClick()

                true
            }
        // In selection mode the event is forwarded to the row and true is returned, so the
        // bubble's own long-click does not fire. Outside selection mode it returns false, which
        // leaves the bubble's normal handling in place.
        bubble?.setOnTouchListener { _, event ->
            if (isSelectionModeEnabled()) {
                itemView.onTouchEvent(event)
                true
            } else {
                false
            }
        }
    }
}
