/*
 * Uploads the file behind a content URI and then records its new location on a client's profile,
 * as a WorkManager RxWorker. createWork reads the uri, clientId, uploadType and oldPath entries
 * from input data built by getNecessaryInput. It resolves the URI to a File and uploads that file
 * with the stored user and the resolver's MIME type. It then hands the returned url to
 * updateFileUrl, which sends it as a profile field. The work ends as success carrying an output
 * "url" only when the profile response has success "1", otherwise as failure. A thrown exception
 * ends the Single with an error instead of a Result.
 */
package com.evberio.fitsw.service

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.Data
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.user.ClientProfileData
import com.evberio.fitsw.network.repository.UploadsRepository
import com.evberio.fitsw.network.repository.UserRepository
import com.evberio.fitsw.utils.MediaSharingUtil
import com.evberio.fitsw.utils.PrefManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

class ClientDocumentUploadWorker(val appContext: Context, workerParams: WorkerParameters) :
    RxWorker(appContext, workerParams) {

    private val userRepository: UserRepository = UserRepository.getInstance()
    /**
     * Read once when the worker is built; a null user makes the upload step throw and
     * updateFileUrl answer with a failure response.
     */
    val user: User? = PrefManager.getInstance(applicationContext).user

    override fun createWork(): Single<Result> {
        // The key matches the "uri" entry written by getNecessaryInput.
        val fileUri = Uri.parse(inputData.getString("uri"))
        Log.d(TAG, "doWork: uri: $fileUri")
        var contentType: String? = null
        if (fileUri != null) {
            val contentResolver = appContext.contentResolver
            // Null when the resolver cannot tell the type, which makes the upload step throw
            // IOException.
            contentType = contentResolver.getType(fileUri)
        }

        val clientId: String? = inputData.getString("clientId")
        val uploadType: String? = inputData.getString("uploadType")
        val oldPath: String? = inputData.getString("oldPath")

        // fromCallable defers resolving the URI until subscription, so a failure there becomes an
        // error of the returned Single.
        return Single.fromCallable {
            MediaSharingUtil.resolveUri(
                applicationContext,
                fileUri
            )
        }.flatMap { fileToShare: File ->
            if (user == null || contentType == null) throw IOException()
            // The emitted pair's first item carries the uploaded url, which becomes newPath for
            // the profile update.
            UploadsRepository.uploadFileToS3(user, fileToShare, contentType)
        }.flatMap { call ->
            updateFileUrl(
                clientId = clientId,
                uploadType = uploadType,
                newPath = call.first.url,
                oldPath = oldPath
            )

        }.map {
            // For example, uploadType "new_contract" outputs data.contract, while any other type,
            // "new_par_q" included, outputs data.par_q; a null data gives a null url.
            if (it.success == "1") {
                Log.d(TAG, "createWork: successful upload")
                Result.success(
                    createOutputData(
                        if (uploadType == "new_contract") it.data?.contract else it.data?.par_q
                    )
                )
            } else {
                Log.d(TAG, "createWork: failed upload")
                Result.failure()
            }
        }
    }

    /**
     * Only "url" is written to the output Data.
     */
    private fun createOutputData(url: String?, message: String? = null): Data {
        val builder = Data.Builder()
        return builder
            .putString("url", url)
            .build()
    }

    private fun updateFileUrl(
        clientId: String?,
        uploadType: String?,
        newPath: String?,
        oldPath: String?
    ): Single<ApiResponse<ClientProfileData>> {
        // Missing inputs yield a response with success "0", which createWork maps to
        // Result.failure.
        if (user == null || clientId == null || uploadType == null || newPath == null)
            return Single.just<ApiResponse<ClientProfileData>>(
                ApiResponse(
                    "0",
                    "Invalid input params",
                    null,
                    null
                )
            )

        val fields = mutableMapOf<String, String?>()
        // The field name is the upload type itself, e.g. "new_par_q" gives {new_par_q: newPath,
        // using_s3: "1", old_par_q: oldPath or ""}.
        fields[uploadType] = newPath
        fields["using_s3"] = "1"
        // The previous path is sent as old_par_q or old_contract only for those two types (empty
        // when there was none: a form field cannot be null). Other types send no old path.
        if (uploadType == "new_par_q") fields["old_par_q"] = oldPath ?: ""
        else if (uploadType == "new_contract") fields["old_contract"] =
            oldPath ?: ""

        val singleResult = userRepository.updateClientProfileData(user, clientId, fields)
        singleResult.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<ApiResponse<ClientProfileData>>() {
                // Logs the data only when success is "1" and data is present; both callbacks
                // dispose this observer once it has an outcome.
                override fun onSuccess(objectApiResponse: ApiResponse<ClientProfileData>) {
                    if (objectApiResponse.success == "1" && objectApiResponse.data != null)
                        Log.d(
                            TAG,
                            "onSuccess: ${objectApiResponse.data}"
                        )
                    dispose()
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: ", e)
                    dispose()
                }
            })
        // createWork subscribes to this returned Single on its own, apart from the logging
        // observer above.
        return singleResult
    }

    companion object {
        /**
         * Kept to 23 characters, the log tag length limit on older Android versions.
         */
        private const val TAG = "ClientDocumentUploadWor"

        @JvmStatic
        fun getNecessaryInput(
            uri: String,
            clientId: String?,
            uploadType: String?,
            oldPath: String?
        ): Map<String, Any?> {
            val retval = mutableMapOf<String, Any?>(
                "uri" to uri,
                "clientId" to clientId,
                "uploadType" to uploadType,
                "oldPath" to oldPath,
            )
            return retval
        }
    }
}
