/*
 * Binds an outgoing text message into a chat row the same way the incoming text holder does, but
 * passes MessageType.OUTCOMING and uses an avatar view looked up here. onBind applies the
 * library's binding first, then the helpers, the listeners and the visibility rules. The listeners
 * are rebuilt on each bind so they capture the current message.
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

class CustomOutComingTextMessageViewHolder(
  itemView: View,
  payload: Any?
) :
  MessageHolders.OutcomingTextMessageViewHolder<Message>(itemView, payload), BaseMassageViewHelper {
  private var user: TextView? = itemView.findViewById(R.id.user)
  private var userAvatar: ImageView? = itemView.findViewById(R.id.messageUserAvatar)
  private var reactionsContainer: LinearLayout? = itemView.findViewById(R.id.reactionsContainer)
  private var userReaction: Button? = itemView.findViewById<Button>(R.id.userReaction)
  private var mediaRemovedInfo: TextView? = itemView.findViewById(R.id.mediaRemovedInfo)

  override fun onBind(message: Message) {
    super.onBind(message)
    setUsernameView(user, message)
    setAvatarImageView(MessageType.OUTCOMING, imageLoader, userAvatar, message)
    setReactionsView(reactionsContainer, userReaction, itemView.context, message)
    setListeners(message)

    mediaRemovedInfo?.visibility = if (message.isMediaRemoved()) View.VISIBLE else View.GONE
    // Example: with media removed and a blank text, the row shows the notice and no empty text
    // view. With non-blank text and media kept, it shows only the text.
    text.visibility = if (message.text.isNotBlank()) View.VISIBLE else View.GONE
  }

  fun setListeners(message: Message) {
    userReaction?.setOnClickListener {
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
        // Long presses on the bubble are always consumed. They reach the row only outside
        // selection mode and when the bubble is not already selected.
        if (isSelectionModeEnabled().not() && bubble.isSelected.not())
          itemView.performLongClick()

        true
      }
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
