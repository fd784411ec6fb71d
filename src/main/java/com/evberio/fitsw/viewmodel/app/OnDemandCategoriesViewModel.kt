/*
 * Loads a user's on-demand category list and exposes it to the UI as LiveData. getCategories sends
 * the request through OnDemandRepository on the IO scheduler and handles the result on the main
 * thread. loadingData is set to 1 on subscribe and back to 0 on success or error. A response whose
 * success field is "1" replaces the value of resources; any other response, and any error, is
 * reported to Crashlytics and pushes a generic error string to errorMessages. Every call returns
 * the same resources object, so observers keep seeing the latest loaded value.
 */
package com.evberio.fitsw.viewmodel.app

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.ondemand.OnDemandCategories
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.repository.OnDemandRepository
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OnDemandCategoriesViewModel(application: Application) : BaseViewModel(application) {

    val repository = OnDemandRepository
    var resources = MutableLiveData<OnDemandCategories>()

    fun getCategories(user: User?): LiveData<OnDemandCategories> {
        // With no user, no request is made and resources is returned holding whatever value it
        // already had, possibly none.
        if(user == null){
            FirebaseCrashlytics.getInstance().recordException(Exception("User is null on fetch OnDemand categories"))
        } else {
            repository.getCategories(user).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object: SingleObserver<ApiResponse<OnDemandCategories>>{
                override fun onSubscribe(d: Disposable) {
                    loadingData.value = 1
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<OnDemandCategories>) {
                    loadingData.value = 0

                    if(t.success == "1"){
                        resources.value = t.data
                    } else {
                        FirebaseCrashlytics.getInstance().log("get on demand Categories: ${t.message}")
                        errorMessages.onNext(getApplication<Application>().getString(R.string.something_went_wrong))
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("BaseViewModel", "onError fetching on demand categories: ", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    errorMessages.onNext(getApplication<Application>().getString(R.string.something_went_wrong))
                    loadingData.value = 0
                }
            })
        }
        return resources
    }
}
