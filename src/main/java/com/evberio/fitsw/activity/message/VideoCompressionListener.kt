/*
 * Handles LightCompressor callbacks for a chosen video. Success, failure and cancellation each
 * dismiss the progress dialog. Failure and cancellation also delete any selected file and clear
 * the reference. Progress values are posted with runOnUiThread before they update the dialog.
 */
package com.evberio.fitsw.activity.message

import android.util.Log
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.utils.ProgressAlertDialog
import com.evberio.fitsw.utils.Utils
import java.io.File

class VideoCompressionListener(
    private val activity: MessagesActivity,
    private val progressDialog: ProgressAlertDialog
): CompressionListener {

    override fun onStart(index: Int) { /* Called before compression - no action needed */ }

    /**
     * Replaces the activity's selectedVideo with the compressed file. It deletes the previous
     * selection first so that file does not stay on disk, then logs the size and builds the
     * preview.
     */
    override fun onSuccess(index: Int, size: Long, path: String?) {
        progressDialog.dismiss(activity)
        // Clean previous file
        activity.selectedVideo?.delete()
        // Set new selected video
        activity.selectedVideo = File(path!!)
        // Print size in console
        val mega = 1024 * 1024
        // Size is logged in whole megabytes: a 3,500,000-byte file gives 3,500,000 / 1,048,576 =
        // 3MB.
        Log.d(
            "videoMemo",
            "Compressed video memo length: " +
                    "${activity.selectedVideo!!.length() / mega}MB"
        )
        // Set video image preview
        activity.previewVideo()
    }

    override fun onFailure(index: Int, failureMessage: String) {
        FirebaseCrashlytics.getInstance().log(
            "Video compress failed with error: $failureMessage"
        )

        progressDialog.dismiss(activity)
        // Clean selected video and show error
        activity.selectedVideo?.delete()
        activity.selectedVideo = null
        Utils.showSnackbarShort(
            activity.context,
            activity.context!!.getString(R.string.something_went_wrong)
        )
    }

    override fun onProgress(index: Int, percent: Float) {
        activity.runOnUiThread { // Update progress value
            // The percent is truncated and shown out of 100, so 42.9 appears as 42.
            progressDialog.setProgress(percent.toInt(), 100)
        }
    }

    override fun onCancelled(index: Int) { progressDialog.dismiss(activity)
        // Delete selected video preview and file
        activity.selectedVideo?.delete()
        activity.selectedVideo = null
    }

}
