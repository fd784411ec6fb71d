/*
 * Loads the on-demand videos of a category for a user and exposes them to the UI as LiveData.
 * getVideos sends the request through OnDemandRepository on the IO scheduler and handles the
 * result on the main thread. loadingData is set to 1 on subscribe and back to 0 on success or
 * error. Only a response whose success field is "1" updates resources; other responses and errors
 * are reported to Crashlytics and push a generic error string to errorMessages. Each call starts a
 * new request but returns the same resources object.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.ondemand.OnDemandVideos
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.repository.OnDemandRepository
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OnDemandVideosViewModel(application: Application) : BaseViewModel(application) {

    val repository = OnDemandRepository
    var resources = MutableLiveData<OnDemandVideos>()

    /**
     * categoryId is passed to the repository as given, null included.
     */
    fun getVideos(user: User?, categoryId: Int?): LiveData<OnDemandVideos> {
        // With no user, the exception is recorded and resources is returned unchanged, without
        // touching loadingData.
        if(user == null){
            FirebaseCrashlytics.getInstance().recordException(Exception("User is null on fetch OnDemand categories"))
        } else {
            repository.getVideos(user, categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: SingleObserver<ApiResponse<OnDemandVideos>>{
                override fun onSubscribe(d: Disposable) {
                    loadingData.value = 1
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<OnDemandVideos>) {
                    loadingData.value = 0

                    if(t.success == "1"){
                        resources.value = t.data
                    } else {
                        FirebaseCrashlytics.getInstance().log("get on demand Videos: ${t.message}")
                        errorMessages.onNext(getApplication<Application>().getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("BaseViewModel", "onError fetching on demand videos: ", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    errorMessages.onNext(getApplication<Application>().getString(R.string.something_went_wrong))
                    loadingData.value = 0
                }
            })
        }
        return resources
    }
}
