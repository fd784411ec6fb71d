/*
 * Starts video capture or gallery picking through a launcher supplied by the caller, and reads a
 * video's length. startCameraForVideo first checks the camera permission. If it is denied, the
 * method only requests it with code 1001 and launches nothing, so the caller must call again after
 * the grant. Devices without any camera also launch nothing. getVideoDurationFrom reads the
 * duration metadata through the application context.
 */
package com.evberio.fitsw.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore

import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.evberio.fitsw.application.FitswApplication

import java.io.IOException

class VideoHelper {

    fun startCameraForVideo(
        activity: Activity,
        durationLimit: Int = 0,
        videoResultLauncher: ActivityResultLauncher<Intent>,
        sizeLimit: Int = Constants.VIDEO_SIZE_LIMIT_BYTES,
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_DENIED
        )
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 1001)
        else {
            // Without any camera feature the method returns silently, with no callback or result.
            if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                // Only with a positive duration limit is the size limit (VIDEO_SIZE_LIMIT_BYTES
                // by default) applied as well.
                if (durationLimit > 0) {
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, durationLimit)
                    // The size limit is passed as a long.
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, sizeLimit.toLong())
                }
                videoResultLauncher.launch(intent)
            }
        }
    }

    fun openGalleryForVideo(videoResultLauncher: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_PICK
        videoResultLauncher.launch(intent)
    }

    @Throws(IOException::class)
    fun getVideoDurationFrom(videoUri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(FitswApplication.getContext(), videoUri)
        // A missing duration key yields 0, so the method returns 0 instead of failing on the
        // conversion.
        val duration =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                ?: 0L //duration in mills
        retriever.release()
        // Divides the millisecond value by 1000, so 10240 ms gives 10.
        return duration / 1000
    }
}
