/*
 * Shares a remote image through an Android send intent, and copies content-resolver URIs into
 * cache files. Each public share method launches a coroutine on the object's shared scope. That
 * coroutine downloads and decodes the image on the IO dispatcher, re-encodes it as a PNG temp file
 * in the external cache, and hands it to a chooser as a FileProvider URI, optionally limited to
 * one app package. resolveUri runs synchronously and on its own, copying a URI's content into a
 * temp file named after its MIME subtype.
 */
package com.evberio.fitsw.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import com.google.api.client.util.IOUtils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object MediaSharingUtil {

    private const val TAG = "MediaSharingUtil"

    /**
     * A plain scope on the Default dispatcher, shared by every share call and not bound to any
     * activity lifecycle; the returned Job is the only handle for cancelling a share.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    const val FACEBOOK_APP_PACKAGE = "com.facebook.katana"
    const val TWITTER_APP_PACKAGE = "com.twitter.android"
    const val INSTAGRAM_APP_PACKAGE = "com.instagram.android"

    @JvmStatic
    fun shareImageGeneral(activity: Activity, uriString: String, quote: String): Job =
        coroutineScope.launch {
            shareImage(activity, uriString, quote, null)
        }

    @JvmStatic
    fun shareImageToFacebook(activity: Activity, uriString: String, quote: String?): Job =
        coroutineScope.launch {
            shareImage(activity, uriString, quote, FACEBOOK_APP_PACKAGE)
        }

    @JvmStatic
    fun shareImageToTwitter(activity: Activity, uriString: String, quote: String): Job =
        coroutineScope.launch {
            shareImage(activity, uriString, quote, TWITTER_APP_PACKAGE)
        }

    @JvmStatic
    fun shareImageToInstagram(activity: Activity, uriString: String, quote: String): Job =
        coroutineScope.launch {
            shareImage(activity, uriString, quote, INSTAGRAM_APP_PACKAGE)
        }

    /**
     * A null appPackage lets the chooser offer any matching app. Exceptions from file creation,
     * FileProvider or startActivity are logged and not rethrown, so the caller's Job still
     * completes normally.
     */
    private suspend fun shareImage(
        activity: Activity,
        uriString: String,
        quote: String?,
        appPackage: String?
    ) {
        try {
            val file = File.createTempFile("exportedImage", ".png", activity.externalCacheDir)
            val bitmap = decodeUri(uriString)

            val fileOutputStream = FileOutputStream(file)
            // PNG is lossless, so the quality argument is ignored. When decoding returned null,
            // nothing is written and the temp file stays empty.
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()

            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"

            appPackage?.let { intent.setPackage(appPackage) }

            intent.putExtra(Intent.EXTRA_TEXT, quote)
            // getUriForFile needs this authority to match a provider declared in the manifest, and
            // the file to lie under that provider's configured paths; otherwise it throws.
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(activity, "com.evberio.fitsw.cscoaching.fileprovider", file)
            )

            // Lets the receiving app read the content URI without holding storage permission
            // itself.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            activity.startActivity(Intent.createChooser(intent, null))

        } catch (e: Exception) {
            Log.e(TAG, "shareImage to $appPackage: ", e)
        }
    }

    /**
     * Any scheme java.net.URL can open is accepted; any failure while connecting or decoding
     * yields null instead of throwing.
     */
    private suspend fun decodeUri(uri: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            val stream = URL(uri).openConnection().getInputStream()
            BitmapFactory.decodeStream(stream)
        } catch (e: Exception) {
            Log.e(TAG, "shareImageToFacebook: ", e)
            null
        }
    }

    @Throws(IOException::class)
    @JvmStatic
    fun resolveUri(context: Context, uri: Uri?): File {
        // A null URI or an unknown type fails with IOException before any temp file is created.
        if (uri == null) throw IOException("Uri not found")
        val mimeType = context.contentResolver.getType(uri) ?: throw IOException("MIME type unknown")
        // For "application/pdf" this yields "pdf", giving a name like contractUpload123.pdf; with
        // no slash, lastIndexOf gives -1 and the whole type is used.
        val mime = mimeType.substring(mimeType.lastIndexOf("/") + 1)
        val tempFile = File.createTempFile("contractUpload", ".$mime", context.externalCacheDir)
        val outputStream = FileOutputStream(tempFile)
        IOUtils.copy(context.contentResolver.openInputStream(uri)
            ?: throw IOException("Failed to open input stream"), outputStream)
        return tempFile
    }
}
