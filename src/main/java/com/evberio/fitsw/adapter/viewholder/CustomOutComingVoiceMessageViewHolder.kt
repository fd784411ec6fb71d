/*
 * Binds an outgoing voice chat message. The BaseMassageViewHelper helpers fill in the sender name,
 * avatar and reaction row, and then click, long-click and touch handlers are wired up. Taps on the
 * bubble or the reaction button go to callbacks on the payload only when it is a
 * ChatMessagePayload and no selection is active. Otherwise they are forwarded to itemView, so the
 * list's selection handling receives them. Listeners are reassigned on every bind, so a recycled
 * holder acts on the message it currently shows.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.helper.BaseMassageViewHelper
import com.evberio.fitsw.adapter.viewholder.helper.MessageType
import com.evberio.fitsw.model.Message
import com.evberio.fitsw.utils.ChatMessagePayload
import com.stfalcon.chatkit.messages.MessageHolders

class CustomOutComingVoiceMessageViewHolder(
    itemView: View,
    payload: Any?
) : MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload), BaseMassageViewHelper {

    private val duration: TextView? = itemView.findViewById(R.id.duration)
    private val reactionsContainer: LinearLayout = itemView.findViewById(R.id.reactionsContainer)
    private val userReaction: Button = itemView.findViewById(R.id.userReaction)
    private val user: TextView = itemView.findViewById(R.id.user)
    private val userAvatar: ImageView = itemView.findViewById(R.id.messageUserAvatar)


    /**
     * super.onBind runs first so the base text holder binds the message before the extra views are
     * filled and the listeners are attached.
     */
    override fun onBind(message: Message) {
        super.onBind(message)

        setUsernameView(user, message)
        setAvatarImageView(MessageType.OUTCOMING, imageLoader, userAvatar, message)
        setReactionsView(reactionsContainer, userReaction, itemView.context, message)

        setListeners(message)

        duration?.text = "Voice"
        // A voice message whose text is empty or only whitespace hides the text view and shows
        // just the bubble.
        text.visibility = if (message?.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setListeners(message: Message) {
        userReaction?.setOnClickListener {
            // While selection mode is on or the bubble is selected, the tap becomes a click on
            // itemView so it toggles selection instead of reacting.
            if (isSelectionModeEnabled() || bubble.isSelected) {
                itemView.performClick()
                return@setOnClickListener
            }
            // With any other payload type the tap does nothing.
            if (payload is ChatMessagePayload) {
                (payload as ChatMessagePayload).onReactionClickListener.onClick(message)
            }
        }
        // Returning true consumes the long press after forwarding it to the item.
        userReaction?.setOnLongClickListener {
            itemView.performLongClick()
            true
        }
        bubble?.setOnClickListener {
            if (!isSelectionModeEnabled() && !bubble.isSelected && payload is ChatMessagePayload) {
                (payload as ChatMessagePayload).onAudioClickListener.onClick(message)
            }
        }

        // This always returns true, so the long press is consumed even in selection mode, where
        // nothing is forwarded.
        bubble?.setOnLongClickListener {
            if (!isSelectionModeEnabled() && !bubble.isSelected) {
                itemView.performLongClick()
            }
            true
        }
        // In selection mode the bubble's touches are fed to itemView and consumed. Returning false
        // otherwise lets the bubble's own click handling run.
        bubble?.setOnTouchListener { _, event -> if (isSelectionModeEnabled()) {
            itemView.onTouchEvent(event)
            true
        } else false }
    }


}
