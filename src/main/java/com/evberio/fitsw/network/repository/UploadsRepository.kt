/*
 * Gets a signed upload URL from the backend for a user, sends a local file to that URL, and asks
 * the backend to clean up the upload record when sending fails. One uploadFileToS3 returns a
 * Single that chains getSignedUrl into uploadRx with flatMap and leaves subscription to the
 * caller. The other uploadFileToS3 subscribes itself, enqueues the Call from upload and reports
 * through an OnResultListener, deleting the local file on most outcomes. getSignedUrl and
 * cleanFailedUpload share one service instance, while each upload call builds its own Retrofit
 * client through getBasicRetrofit.
 */
package com.evberio.fitsw.network.repository

import android.util.Log
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.SignedUrlData
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.UploadsApiService
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Contains repository methods. Declares the service used to interact with network methods.
 */
object UploadsRepository {

    private val TAG = "UploadsRepository"

    /**
     * Created once when the object is first accessed and reused by getSignedUrl and
     * cleanFailedUpload; the upload methods never use it.
     */
    @JvmStatic
    private var service: UploadsApiService =
        NetworkService.Factory.createApiService(UploadsApiService::class.java)

    /**
     * Upload files
     */

    @JvmStatic
    fun getSignedUrl(
        user: User,
        fileExtension: String
    ): Single<ApiResponse<SignedUrlData>> {
        // The user's email and access token from dataNoArray act as credentials, sent with the
        // literal action name and the requested extension.
        return service.getSignedUrl(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "getSignedUrl",
            fileExtension
        )
    }

    @JvmStatic
    fun cleanFailedUpload(user: User, uploadId: Int):
            Single<ApiResponse<Any>> {
        // uploadId comes from the upload_id of an earlier getSignedUrl response, so only records
        // the backend already created can be cleaned.
        return service.cleanFailedUpload(
            user.dataNoArray.email,
            user.dataNoArray.accessToken,
            "cleanFailedUpload",
            uploadId
        )
    }

    /**
     * Returns an unexecuted Call, so nothing is sent until the caller enqueues or executes it;
     * interceptProgress is passed straight to getBasicRetrofit.
     */
    @JvmStatic
    fun upload(
        signedUrl: String,
        mimeType: String,
        file: File,
        interceptProgress: Boolean,
    ): Call<Void?> {
        // MediaType.parse yields null for an unparsable mime type, and the body is then sent
        // without a content type; the file is read when the request is written, not here.
        return NetworkService.Factory.getBasicRetrofit(
            false,
            interceptProgress
        )
            .create(UploadsApiService::class.java)
            .uploadFile(
                signedUrl,
                RequestBody
                    .create(
                        MediaType.parse(mimeType),
                        file
                    )
            )
    }

    @JvmStatic
    fun uploadRx(
            signedUrlData: SignedUrlData,
            mimeType: String,
            file: File,
    ): Single<Pair<SignedUrlData, ResponseBody>> {
        val body = RequestBody
                .create(
                        MediaType.parse("${MediaType.parse(mimeType)}"),
                    file
                )

        // Built without body logging; getBasicRetrofit always adds the RxJava adapter, which
        // lets uploadFileRx return a Single.
        return NetworkService.Factory.getBasicRetrofit(
                false,
                false
        )
                .create(UploadsApiService::class.java)
                .uploadFileRx(
                        signedUrlData.signed_url,
                        body
                )
                .map {
                    // Keeps the signed-URL data next to the response body so subscribers can tell
                    // which upload_id and URL the result belongs to.
                    Pair(signedUrlData, it)
                }
    }

    /**
     * Nothing runs until the returned Single is subscribed, so the caller picks the schedulers.
     */
    fun uploadFileToS3(
        user: User,
        file: File,
        mimeType: String
    ): Single<Pair<SignedUrlData, ResponseBody>> {
        // Stays null until the signed-URL response arrives; if getSignedUrl itself fails,
        // doOnError finds it null and requests no cleanup.
        var uploadId: Int? = null
        // Kotlin's File.extension is the text after the last dot, or empty when the name has none.
        return getSignedUrl(user, file.extension)
            .flatMap { response ->
                // Set uploadId
                uploadId = response.data.upload_id

                uploadRx(
                    signedUrlData = response.data,
                    mimeType = mimeType,
                    file = file
                )
            }
            .doOnSuccess {
                Log.d(TAG, "uploadFileToS3: success")
            }
            .doOnError {
                // Cleanup runs as a separate subscription; the original error still reaches the
                // downstream subscriber unchanged, and cleanup failures are only logged.
                uploadId?.let { id ->
                    cleanFailedUpload(user, id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : DisposableSingleObserver<ApiResponse<Any>>() {
                            override fun onSuccess(t: ApiResponse<Any>) {
                                Log.d(TAG, "onSuccess: cleaned failed upload")
                                dispose()
                            }

                            override fun onError(e: Throwable) {
                                Log.d(TAG, "onError: failed to clean failed upload")
                                dispose()
                            }
                        })
                }
            }
    }

    /**
     * Does not return a handle: the result arrives only through the listener. The file is deleted
     * after success, after a network failure and when no signed URL is obtained; after a rejected
     * upload it is deleted from inside the cleanup callbacks, so only when upload_id is present.
     */
    fun uploadFileToS3(
        user: User,
        file: File,
        extension: String,
        mimeType: String,
        interceptProgress: Boolean,
        listener: OnResultListener<SignedUrlData>
    ) {
        // observeOn runs onSuccess and onError on the main thread, while the request itself is
        // subscribed on the io scheduler.
        getSignedUrl(user, extension)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<ApiResponse<SignedUrlData>>() {
                override fun onSuccess(t: ApiResponse<SignedUrlData>) {

                    // The safe call guards against a response whose data is null before the check
                    // below.
                    val url = t.data?.signed_url

                    // A response without data or without signed_url is reported as a failure
                    // and the file is deleted.
                    if (t.data != null && url != null) {
                        upload(
                            url,
                            mimeType,
                            file,
                            interceptProgress
                        )
                            .enqueue(object : Callback<Void?> {
                                override fun onResponse(
                                    call: Call<Void?>,
                                    response: Response<Void?>
                                ) {
                                    Log.d(
                                        TAG, "onResponse: " +
                                                "call: $call  response: $response"
                                    )

                                    // isSuccessful is true only for HTTP status codes 200 to 299.
                                    if (response.isSuccessful) {
                                        listener.onSuccess(t.data)
                                        file.delete()
                                    } else {
                                        // Remove the upload
                                        // Get upload ID
                                        val uploadId = t.data.upload_id
                                        // When upload_id is null no cleanup is requested and the
                                        // local file is left in place.
                                        uploadId?.let {
                                            // Non-successful upload, delete created upload object
                                            UploadsRepository.cleanFailedUpload(
                                                user,
                                                uploadId
                                            )
                                                .observeOn(
                                                    AndroidSchedulers.mainThread()
                                                )
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(object :
                                                    DisposableSingleObserver<ApiResponse<Any>>() {
                                                    override fun onSuccess(t: ApiResponse<Any>) {
                                                        Log.d(
                                                            TAG,
                                                            "onSuccess: cleaned failed upload"
                                                        )

                                                        // Delete the local file
                                                        file.delete()

                                                        dispose()
                                                    }

                                                    override fun onError(e: Throwable) {
                                                        Log.d(
                                                            TAG,
                                                            "onError: failed to clean " +
                                                                    "failed upload"
                                                        )

                                                        // Delete the local file
                                                        file.delete()

                                                        dispose()
                                                    }
                                                })
                                        }
                                        // Called right away, before the cleanup request completes,
                                        // so the listener may hear of the failure while the file
                                        // still exists.
                                        listener.onFailure()
                                    }
                                }

                                // Reached when no HTTP response arrives at all; unlike the non-2xx
                                // branch, no cleanup of the backend upload record is requested
                                // here.
                                override fun onFailure(call: Call<Void?>, t: Throwable) {
                                    Log.e(
                                        TAG, "onFailure: " +
                                                "call: $call  t: $t"
                                    )

                                    // Upload file is not yet deleted since it is not
                                    // successfully uploaded. It should not persist:
                                    // Delete file on failure
                                    file.delete()
                                    listener.onFailure()
                                }
                            })
                    } else {
                        Log.d(TAG, "onSuccess: signed url missing from response")
                        listener.onFailure()
                        file.delete()
                    }
                    // Runs right after enqueue while the upload may still be in flight; the Call
                    // is not tied to this observer, so disposing does not cancel it.
                    dispose()
                }

                // No upload_id exists on this path, so only the local file is deleted and the
                // listener told.
                override fun onError(e: Throwable) {
                    Log.d(TAG, "onFailure: failed to get signed url")
                    listener.onFailure()
                    file.delete()
                    dispose()
                }
            })
    }

    /**
     * Same request as upload, but takes the file before the mime type and builds the body before
     * the client.
     */
    @JvmStatic
    fun uploadFile(
        signedUrl: String,
        file: File,
        fileMime: String,
        interceptProgress: Boolean,
    ): Call<Void?> {
        val body = RequestBody
            .create(
                MediaType.parse(fileMime),
                file
            )

        // A new Retrofit client is created on every call, carrying interceptProgress through to
        // getBasicRetrofit.
        return NetworkService.Factory.getBasicRetrofit(
            false,
            interceptProgress
        )
            .create(UploadsApiService::class.java)
            .uploadFile(signedUrl, body)
    }

}
