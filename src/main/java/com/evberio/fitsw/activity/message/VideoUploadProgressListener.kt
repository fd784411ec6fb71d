/*
 * Passes upload byte counts to the progress dialog in kibibytes. For example, 5,242,880 of
 * 10,485,760 bytes becomes 5120 of 10240, and integer division drops partial units.
 */
package com.evberio.fitsw.activity.message

import com.evberio.fitsw.interfaces.UploadProgressInterface
import com.evberio.fitsw.utils.ProgressAlertDialog

class VideoUploadProgressListener(private val progressDialog: ProgressAlertDialog):
    UploadProgressInterface {

    override fun setUploadValues(bytesWritten: Long, contentLength: Long) {
        val unit = 1024

        progressDialog.setProgress(
            (bytesWritten / unit).toInt(),
            (contentLength / unit).toInt()
        )
    }

}
