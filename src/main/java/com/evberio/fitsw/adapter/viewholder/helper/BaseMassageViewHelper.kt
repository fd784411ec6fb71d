/*
 * Shared default methods for chat message view holders that fill in the avatar, the reactions row
 * and the username from a Message.
 */
package com.evberio.fitsw.adapter.viewholder.helper

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.helper.CustomMessageViewHelper.getReactionViews
import com.evberio.fitsw.adapter.viewholder.helper.CustomMessageViewHelper.getUnicodeChar
import com.evberio.fitsw.model.Message
import com.stfalcon.chatkit.commons.ImageLoader

interface BaseMassageViewHelper {

    fun setAvatarImageView(type: MessageType, imageLoader:ImageLoader?, userAvatar: ImageView?, message: Message?) {
        // An avatar is used only when the message asks for one and an image loader exists; a null
        // or empty URL hides the view.
        val avatar = if ((message?.isShowAvatar == true) && imageLoader != null) {
            message.user.avatar

        } else {
            null
        }
        val showAvatar = !avatar.isNullOrEmpty()
        userAvatar?.visibility = if (showAvatar) View.VISIBLE else View.GONE

        // Only outgoing messages load the image here; incoming ones are made visible but not
        // loaded by this method. The !! holds because showAvatar is true only when message was
        // non-null.
        if (type == MessageType.OUTCOMING && showAvatar) {
            imageLoader?.loadImage(userAvatar, message!!.user.avatar, null)
        }
    }

    fun setReactionsView(
        reactionsContainer:LinearLayout?,
        userReaction:Button?,
        context: Context,
        message: Message?
    ) {

        // Clearing first stops a reused view from keeping the previous message's reaction views.
        reactionsContainer?.removeAllViews()

        // gets views of reaction emojis/icons from reactions dictionary
        val reactionViews =
            getReactionViews(message?.reactions?.values, context)

        for (view in reactionViews) {
            reactionsContainer?.addView(view)
        }

        // Shows the user's own reaction via getUnicodeChar on its hex_code, or the
        // no_reaction_user_char string when there is none.
        if (message?.userReaction != null)
            userReaction?.setText(getUnicodeChar(message.userReaction!!.hex_code))
        else
            userReaction?.setText(context.getString(R.string.no_reaction_user_char))
    }

    fun setUsernameView(user: TextView?, message: Message?) {

        user?.setText(message?.user?.name)
        // message must be non-null: with null, isShowUsername reads as null and the !! throws.
        user?.visibility = if (message?.isShowUsername!!) View.VISIBLE else View.GONE
    }
}
