/*
 * Glide callback for a picked image. On success it stores the file as the activity's
 * selectedImage, shows the drawable in the send preview and enables the send button. On failure it
 * only shows an error snackbar. The cancel button it reveals undoes that state, so selectedImage
 * and the preview change together.
 */
package com.evberio.fitsw.activity.message

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evberio.fitsw.R
import com.evberio.fitsw.utils.Utils
import java.io.File

class ImagePickedGlideListener(
    private val activity: MessagesActivity,
    private val imageFile: File
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Utils.showSnackbarShort(activity.context, activity.getString(R.string.something_went_wrong))
        // Returning false lets Glide carry on with its default failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        activity.selectedImage = imageFile
        activity.binding.ivImageToSend.setImageDrawable(resource)

        activity.binding.ibCancelImage.visibility = View.VISIBLE
        activity.binding.ibCancelImage.setOnClickListener {
            activity.binding.ivImageToSend.setImageDrawable(null)
            activity.binding.ibCancelImage.visibility = View.GONE

            // Disable button if no message available
            val messageTyped = activity.binding.input.inputEditText
                .text.toString().trim().isEmpty() == false
            // Whitespace-only input such as "  " trims to empty, so the button is disabled. If
            // real text was typed, the button stays enabled for a text-only send.
            if (!messageTyped) { activity.binding.input.button.isEnabled = false }
            // Remove image
            activity.selectedImage = null
        }

        // Enable button to send image
        activity.binding.input.button.isEnabled = true
        return false
    }

}
