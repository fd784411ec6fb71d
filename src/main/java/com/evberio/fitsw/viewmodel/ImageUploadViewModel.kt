/*
 * Uploads an image file with UploadsRepository.uploadFileToS3 and publishes the resulting URL and
 * image size as LiveData. uploadImage works out the extension and MIME type before the call. On
 * success the listener halves the given dimensions and then sets the URL; a failure changes
 * nothing.
 */
package com.evberio.fitsw.viewmodel

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.SignedUrlData
import com.evberio.fitsw.network.repository.UploadsRepository

import java.io.File

class ImageUploadViewModel(application: Application) : BaseViewModel(application) {
    private val uploadsRepository = UploadsRepository

    private val _imageUrl = MutableLiveData<String>()
    val imageURL: LiveData<String>
        get() = _imageUrl

    private val _imageWidth = MutableLiveData<Int>()
    val imageWidth: LiveData<Int>
        get() = _imageWidth

    private val _imageHeight = MutableLiveData<Int>()
    val imageHeight: LiveData<Int>
        get() = _imageHeight

    fun setImageUrl(imageUrl: String) {
        _imageUrl.value = imageUrl
    }

    fun setImageWidth(imageWidth: Int) {
        _imageWidth.value = imageWidth
    }

    fun setImageHeight(imageHeight: Int) {
        _imageHeight.value = imageHeight
    }

    fun uploadImage(image: File, imageWidth: Int?, imageHeight: Int?) {
        // The MIME lookup uses the file's own extension before any default applies: "photo" with
        // no extension gets "jpg" and "image/jpg", while an extension MimeTypeMap does not know
        // keeps its name but gets "image/jpg".
        var extension = image.extension
        var mime: String = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        if (extension == "") {
            extension = "jpg"
        }
        if (mime == "") {
            mime = "image/jpg"
        }
        uploadsRepository.uploadFileToS3(user, image, extension, mime, false, object : OnResultListener<SignedUrlData> {
            override fun onSuccess(result: SignedUrlData) {
                // The reported dimensions are half of the given ones
                imageWidth?.let { setImageWidth(it/2) }
                // Integer division truncates, so 1081 becomes 540, and a null dimension leaves its
                // LiveData unchanged.
                imageHeight?.let { setImageHeight(it/2) }
                // The URL is set last, so an observer reacting to it already finds the new width
                // and height.
                setImageUrl(result.url.toString())
            }

            override fun onFailure() {
            }

        })

    }
}
