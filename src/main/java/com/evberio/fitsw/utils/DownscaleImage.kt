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

        // The stream may already hold the caller's full-size copy; only the scaled image is kept.
        stream.reset()
        // The content type is matched against imageTypes. An unmatched type is written as JPEG.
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

        else {
            bm.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            extension = imageTypes[1].first
        }

        // A fixed name in the cache dir, so each call overwrites the previous file with the same
        // extension.
        val f = File(FacebookSdk.getCacheDir(), "image.$extension")

        try {
            val fo = FileOutputStream(f)
            stream.writeTo(fo)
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
         * Pairs of (extension of the file written, MIME type of the image read). convertAndScale
         * reads indices 0 to 2 directly. A GIF is written as WebP, as a Bitmap has no GIF format.
         */
        val imageTypes: ArrayList<Pair<String, String>> = arrayListOf(Pair("png", "image/png"), Pair("jpg", "image/jpeg"), Pair("webp", "image/gif"))
    }
}
