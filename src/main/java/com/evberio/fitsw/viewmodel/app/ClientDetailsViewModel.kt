/*
 * Backs a client detail screen: achievements, account tags, profile documents and an uploaded
 * image. Apart from uploadImage, each public method first calls checkReady() from the base class
 * and stops there (or reports failure to its listener) when it returns false. Network calls run on
 * the io scheduler, deliver results on the main thread, and add their subscriptions to the shared
 * disposable container. A response counts as good only when success is "1" and data is non-null,
 * and good results are pushed into the LiveData fields the UI observes. Adding or removing a tag
 * triggers queryClientTags, so clientTags refreshes after a change.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evberio.fitsw.R
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.SignedUrlData
import com.evberio.fitsw.model.achievements.Achievement
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.user.AccountTag
import com.evberio.fitsw.model.revamped.user.ClientProfileData
import com.evberio.fitsw.network.repository.AchievementsRepository
import com.evberio.fitsw.network.repository.MiscRepository
import com.evberio.fitsw.network.repository.UploadsRepository
import com.evberio.fitsw.network.repository.UserRepository
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.BaseViewModel
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.io.File

class ClientDetailsViewModel(application: Application) : BaseViewModel(application) {
    private var achievementsRepository: AchievementsRepository = AchievementsRepository.getInstance()
    private val userRepository: UserRepository = UserRepository.getInstance()
    private val miscRepository: MiscRepository = MiscRepository.getInstance()
    private val uploadsRepository: UploadsRepository = UploadsRepository

    /**
     * Not exposed as its own property; getAllAchievements hands it out. It starts as an empty
     * list, so observers see empty before any response arrives.
     */
    private val achievements = MutableLiveData<List<Achievement>>(listOf())

    private val _tags = MutableLiveData<List<AccountTag>>(listOf())
    val tags: LiveData<List<AccountTag>> = _tags

    private val _clientTags = MutableLiveData<List<AccountTag>>(listOf())
    val clientTags: LiveData<List<AccountTag>> = _clientTags

    private val _clientProfileData = MutableLiveData<ClientProfileData>()
    val clientProfileData: LiveData<ClientProfileData> = _clientProfileData
    private val _imageUrl = MutableLiveData<String>()
    val imageUrl: LiveData<String> = _imageUrl

    /**
     * Always returns the same LiveData, even when checkReady() fails and no request is made. In
     * that case the caller just sees the current value, which is the empty list at first.
     */
    fun getAllAchievements(clientId: String?): LiveData<List<Achievement>> {
        if (checkReady()) {
            achievementsRepository.getAllAchievements(user, clientId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponse<List<Achievement>>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable.add(d)
                        }

                        override fun onSuccess(value: ApiResponse<List<Achievement>>) {
                            // A response that is not good leaves the previous list in place, with
                            // no message shown.
                            if (value.success == "1" && value.data != null) {
                                achievements.value = value.data
                            }
                        }

                        override fun onError(e: Throwable) {
                            // Unlike the other methods, a failed call here is not logged. A
                            // generic message goes to errorMessages for the UI to display.
                            errorMessages.onNext(getApplication<Application>().getString(R.string.something_went_wrong))
                        }
                    })
        }
        return achievements
    }

    fun queryAllTags() {
        if (!checkReady()) {
            return
        }

        userRepository.getAllTags(user)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<AccountTag>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    // Set to 1 when the request starts and back to 0 on both success and error, so
                    // it never stays stuck at 1 after the call finishes.
                    loadingData.value = 1
                }

                override fun onSuccess(value: ApiResponse<List<AccountTag>>) {
                    if (value.success == "1" && value.data != null) {
                        _tags.value = value.data
                    }
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    fun queryClientTags(clientId: String) {
        if (!checkReady()) {
            return
        }

        userRepository.getClientTags(user, clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<List<AccountTag>>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                    loadingData.value = 1
                }

                override fun onSuccess(value: ApiResponse<List<AccountTag>>) {
                    if (value.success == "1" && value.data != null) {
                        // Replaces the whole client tag list with the server's copy; tags are not
                        // merged.
                        _clientTags.value = value.data
                    }
                    loadingData.value = 0
                }

                override fun onError(e: Throwable) {
                    logError(e)
                    loadingData.value = 0
                }
            })
    }

    fun addTagToClient(clientId: String, tagName: String) {
        if (!checkReady()) {
            return
        }

        // The repository takes the tag name before the client id, which is the reverse of this
        // method's parameters.
        userRepository.addTagToClient(user, tagName, clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<AccountTag>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(value: ApiResponse<AccountTag>) {
                    // Runs for any response, even one where success is not "1". The returned tag
                    // is ignored, and the list refreshes through a new fetch instead.
                    queryClientTags(clientId)
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    fun removeTagFromClient(clientId: String, tagId: Int) {
        if (!checkReady()) {
            return
        }

        userRepository.removeTagFromClient(user, clientId, tagId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<Any>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(value: ApiResponse<Any>) {
                    // As with adding, the list is re-fetched instead of the tag being removed
                    // locally.
                    queryClientTags(clientId)
                }

                override fun onError(e: Throwable) {
                    logError(e)
                }
            })
    }

    /**
     * Delivers its result only through the listener. Exactly one of onSuccess or onFailure is
     * called: onFailure when not ready, on a bad response or on an error.
     */
    fun getSignedUrl(
        extension: String,
        listener: OnResultListener<SignedUrlData>
    ) {
        if (!checkReady()) {
            listener.onFailure()
            return
        }

        // Calls the same repository object that the uploadsRepository field holds.
        UploadsRepository.getSignedUrl(user, extension)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<SignedUrlData>> {
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<SignedUrlData>) {

                    if (t.success == "1" && t.data != null) {
                        listener.onSuccess(t.data)
                    } else{
                        listener.onFailure()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.d("BaseViewModel", "onError: getsignedurl")
                    logError(e)
                    listener.onFailure()
                }

            })

    }

    /**
     * The extension is taken from the file name. The repository reports the result to the listener
     * directly.
     */
    fun uploadFileToS3(file: File, mimeType: String, listener: OnResultListener<SignedUrlData>){
        if (!checkReady()) {
            listener.onFailure()
            return
        }

        uploadsRepository.uploadFileToS3(user, file, file.extension, mimeType, false, listener)
    }

    fun updateFileS3(clientId: String?, uploadType: String, newPath: String?, oldPath: String?){
        // A null newPath makes this a no-op, so nothing is sent.
        if (!checkReady() || newPath==null) return
        val params = mutableMapOf<String, String?>()
        // For example, uploadType "new_contract", newPath "a.pdf" and oldPath "b.pdf" give
        // {new_contract=a.pdf, using_s3=1, old_contract=b.pdf}. Any other uploadType gets no old_
        // key. The old path may be null and is sent as it is.
        params[uploadType] = newPath
        params["using_s3"] = "1"
        if (uploadType == "new_par_q"){
            params["old_par_q"] = oldPath
        } else if (uploadType == "new_contract"){
            params["old_contract"] = oldPath
        }

        userRepository.updateClientProfileData(user, clientId, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ClientProfileData>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(objectApiResponse: ApiResponse<ClientProfileData>) {
                        if (objectApiResponse.success == "1" && objectApiResponse.data != null) {
                            Log.d("BaseViewModel", "onSuccess: ${objectApiResponse.data}")
                            // Only this path shows a success snackbar. uploadFile updates the
                            // profile without one.
                            Utils.showSnackbarShort(fitswApplication, fitswApplication.getString(R.string.success))
                            _clientProfileData.value = objectApiResponse.data
                        } else {
                            // The server's message is preferred, with a generic string as the
                            // fallback when it is null.
                            Utils.showSnackbar(getApplication<Application>(),
                                    objectApiResponse.message
                                            ?: getApplication<Application>().getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        logError(e)
                    }
                })
    }

    /**
     * Sends the file itself, not an S3 path, along with the type and old path. A null file returns
     * before any request.
     */
    fun uploadFile(clientId: String, uploadType: String, oldPath: String, file: File?) {
        if (!checkReady() || file == null) {
            return
        }

        userRepository.updateClientProfileData(user, clientId, uploadType, oldPath, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<ClientProfileData>> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(t: ApiResponse<ClientProfileData>) {
                        if (t.success == "1" && t.data != null) {
                            Log.d("BaseViewModel", "onSuccess: ${t.data}")
                            _clientProfileData.value = t.data
                        } else {
                            Utils.showSnackbar(getApplication<Application>(),
                                    t.message
                                            ?: getApplication<Application>().getString(R.string.something_went_wrong)
                            )
                        }
                    }

                    override fun onError(e: Throwable) {
                        logError(e)
                    }
                })
    }

    fun emailClientParqRequest(clientId: String?, clientName: String?, clientEmail: String?) {
        // Only clientId is required; a null name or email is passed through unchanged.
        if (!checkReady() || clientId == null){
            return
        }

        miscRepository.emailClientParqRequest(user, clientId, clientName, clientEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ResponseBody> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onSuccess(t: ResponseBody) {
                        // The response body is not read, so any completed call shows the "message
                        // sent" snackbar.
                        Utils.showSnackbarShort(getApplication<Application>(), getApplication<Application>().getString(R.string.message_sent))
                    }

                    override fun onError(e: Throwable) {
                        logError(e)
                    }
                })
    }

    /**
     * Does not call checkReady(), so user is passed to the repository as it currently is.
     */
    fun uploadImage(image: File){
        val fileType = image.extension
        val mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileType) ?: ""
        // A file with no extension is labelled "jpg": "scan" gives "jpg", while "photo.png" keeps
        // "png".
        val fileNameDisplay = if (fileType == "") {
            "jpg"
        } else {
            fileType
        }
        // Used when MimeTypeMap has no type for the extension. A file that has an extension the
        // map does not know still sends that extension, with "image/jpg" as its type.
        val mimeType = if (mimeTypeFromExtension == "") {
            "image/jpg"
        } else {
            mimeTypeFromExtension
        }
        uploadsRepository.uploadFileToS3(user, image, fileNameDisplay, mimeType, false, object : OnResultListener<SignedUrlData> {
            override fun onSuccess(result: SignedUrlData) {
                // The UI gets the url from the upload result by observing imageUrl. A failed
                // upload leaves the previous value untouched.
                _imageUrl.value = result.url

                Log.i("BaseViewModel", "onSuccess: Image upload successfully")
            }

            override fun onFailure() {
                Log.e("BaseViewModel", "logError: Image not upload")
                Utils.showSnackbarShort(getApplication<Application>(), getApplication<Application>().getString(R.string.something_went_wrong))
            }
        })
    }
}
