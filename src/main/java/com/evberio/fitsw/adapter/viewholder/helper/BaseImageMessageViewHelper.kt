/*
 * Lays out an image or video message bubble: a play button for video files, the caption text, and
 * image corners that depend on whether a caption is shown and on the message direction.
 */
package com.evberio.fitsw.adapter.viewholder.helper

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.model.Message
import com.stfalcon.chatkit.utils.RoundedImageView

interface BaseImageMessageViewHelper : BaseMassageViewHelper {

    fun setTextImageContentView(
        type: MessageType,
        btnPlay:ImageView?,
        text: TextView?,
        textContainer: LinearLayout?,
        image: ImageView?,
        message: Message?
    ) {
        // video messages show a play button over the preview
        val isImage =
            message?.imageUrl?.takeLast(4)==".mp4"

        // isImage is true only when the URL ends exactly in ".mp4", case-sensitive; a null message
        // or URL gives false and hides the button.
        if (isImage) {
            btnPlay?.visibility = View.VISIBLE
        }else{
            btnPlay?.visibility = View.GONE
        }


        text?.setText(message?.text)

        // A blank or null caption hides the text container, so the image is the whole bubble and
        // its last two corner values depend on direction; with a caption both are 0. The image
        // view must be a RoundedImageView in either branch.
        if (text?.text.isNullOrBlank()) {
            textContainer?.visibility = View.GONE
            (image as RoundedImageView).setCorners(
                R.dimen.message_bubble_corners_radius,
                R.dimen.message_bubble_corners_radius,
                if (type == MessageType.OUTCOMING) 0 else R.dimen.message_bubble_corners_radius,
                if (type == MessageType.OUTCOMING) R.dimen.message_bubble_corners_radius else 0
            )
        } else {
            textContainer?.visibility = View.VISIBLE
            (image as RoundedImageView).setCorners(
                R.dimen.message_bubble_corners_radius,
                R.dimen.message_bubble_corners_radius,
                0,
                0
            )
        }
    }
}
