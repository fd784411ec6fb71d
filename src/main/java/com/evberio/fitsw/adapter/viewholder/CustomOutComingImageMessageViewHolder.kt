/*
 * Binds an outgoing image message, which may also carry text, into a chat row, adding username,
 * avatar, reactions and link handling to the library's image binding. Views are looked up once
 * from itemView and are null if itemView is null. Each onBind refills them and reinstalls
 * listeners that open the image or the reactions through the payload's callbacks. While selection
 * mode is on or the image overlay is selected, taps and long presses go to the row instead.
 */
package com.evberio.fitsw.adapter.viewholder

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
import com.stfalcon.chatkit.messages.MessageHolders

class CustomOutComingImageMessageViewHolder(
    itemView: View?,
    payload: Any?
) :
    MessageHolders.OutcomingImageMessageViewHolder<Message>(itemView, payload),
    BaseImageMessageViewHelper {
  private var user: TextView? = itemView?.findViewById(R.id.user)
  private var userAvatar: ImageView? = itemView?.findViewById(R.id.messageUserAvatar)
  private var btnPlay: ImageView? = itemView?.findViewById(R.id.btnPlay)
  private var text: TextView? = itemView?.findViewById(R.id.messageText)
  private var textContainer: LinearLayout? = itemView?.findViewById(R.id.messageTextContainer)
  private var reactionsContainer: LinearLayout? =
      itemView?.findViewById<LinearLayout>(R.id.reactionsContainer)
  private var imageWrapper: RelativeLayout? = itemView?.findViewById<RelativeLayout>(R.id.imageWrapper)
  private var userReaction: Button? = itemView?.findViewById<Button>(R.id.userReaction)

  override fun onBind(message: Message) {
    super.onBind(message)
    setUsernameView(user, message)
    setAvatarImageView(MessageType.OUTCOMING, imageLoader, userAvatar, message)
    setReactionsView(reactionsContainer, userReaction, itemView.context, message)
    setTextImageContentView(MessageType.OUTCOMING, btnPlay, text, textContainer, image, message)
    setListeners(message)
    configureLinksBehavior(text)
  }

  fun setListeners(message: Message) {
    userReaction?.setOnClickListener {
      if (isSelectionModeEnabled() || imageOverlay.isSelected)
        itemView.performClick()
      else
        (payload as? ChatMessagePayload)?.onReactionClickListener?.onClick(message)
    }
    userReaction?.setOnLongClickListener {
      itemView.performLongClick()
      true
    }

    imageWrapper?.setOnClickListener {
      // The image listener runs only outside selection mode, with the overlay unselected and a
      // ChatMessagePayload supplied. In any other case the tap does nothing.
      if (isSelectionModeEnabled().not() && imageOverlay.isSelected.not() && payload is ChatMessagePayload)
        (payload as ChatMessagePayload).onImageClickListener.onClick(message)
    }
    imageWrapper
      ?.setOnLongClickListener {
        if (isSelectionModeEnabled().not() && imageOverlay.isSelected.not())
          itemView.performLongClick()

        true
      }
    imageWrapper?.setOnTouchListener { _, event ->
      if (isSelectionModeEnabled()) {
        itemView.onTouchEvent(event)
      }
      // This listener always returns false, so after forwarding the event to the row in selection
      // mode, the wrapper's own click and long-click listeners still receive it.
      false
    }
  }
}
