package com.evberio.fitsw.utils

import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import com.facebook.FacebookSdk
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

/**
 * extension keeps the value from the last call on this instance.
 */
open class DownscaleImage {

    var extension: String = ""
    fun convertAndScale(image: Bitmap, stream: ByteArrayOutputStream, scaledWidth: Int, contentType: String): File
    {
        // Height keeps the aspect ratio, e.g. a 1000x500 image at width 400 gives 400 / 2.0 = 200.
        val scaledHeight = (scaledWidth / (image.width.toFloat() / image.height)).roundToInt()

        val bm = Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, false)

        // The content type is matched against imageTypes. An unmatched type writes nothing to the
        // stream and leaves extension unchanged.
        if (contentType == imageTypes[0].second) {
            bm.compress(Bitmap.CompressFormat.PNG,100,stream)
            extension = imageTypes[0].first
        }

        else if (contentType == imageTypes[1].second) {
            bm.compress(Bitmap.CompressFormat.JPEG,100, stream)
            extension = imageTypes[1].first
        }

        else if (contentType == imageTypes[2].second) {
            extension = imageTypes[2].first
            // WEBP_LOSSLESS exists only from API 30 (R). Older versions use WEBP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                bm.compress(Bitmap.CompressFormat.WEBP_LOSSLESS,100,stream)
            } else {
                bm.compress(Bitmap.CompressFormat.WEBP,100,stream)
            }
        }

        // A fixed name in the cache dir, so each call overwrites the previous file with the same
        // extension.
        val f = File(FacebookSdk.getCacheDir(), "image.$extension")

        try {
            val fo = FileOutputStream(f)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, fo)
            fo.flush()
            fo.close()
            bm.recycle()
        } catch (e: Exception) {
            Log.e("Downscale image error", e.toString())
        }

        return f
    }

    companion object {
        /**
         * Pairs of (file extension, MIME type). convertAndScale reads indices 0 to 2 directly.
         */
        val imageTypes: ArrayList<Pair<String, String>> = arrayListOf(Pair("png", "image/png"), Pair("jpg", "image/jpeg"), Pair("gif", "image/gif"))
    }
}
