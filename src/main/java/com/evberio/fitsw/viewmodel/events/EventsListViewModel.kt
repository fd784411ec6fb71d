/*
 * Deletes events and fetches a client's workouts for the current user through EventRepository,
 * reporting results through OnResultListener callbacks rather than LiveData. Both methods return
 * at once when checkReady fails. Otherwise they run the request on the IO scheduler, handle it on
 * the main thread and register the subscription with the base class's disposable. A response
 * succeeds only when its success field is "1"; any other value, or an error, calls onFailure, and
 * errors also go to logError. getWorkoutsForClient first waits out a token refresh before it sends
 * its request.
 */
package com.evberio.fitsw.viewmodel.events

import android.app.Application

import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.Workout
import com.evberio.fitsw.model.revamped.WorkoutsList
import com.evberio.fitsw.network.repository.EventRepository
import com.evberio.fitsw.viewmodel.BaseViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class EventsListViewModel(application: Application) : BaseViewModel(application) {

    val eventsRepository = EventRepository.getInstance()

    /**
     * callback is optional here; when it is null, results and failures are dropped and errors are
     * still logged.
     */
    fun deleteEvents(eventIds: List<String>, eventType: String, callback: OnResultListener<List<String>>? = null) {
        if(!checkReady()) return

        eventsRepository.deleteEvents(user, eventType, eventIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<ApiResponse<List<String>>>{
                override fun onSuccess(t: ApiResponse<List<String>>) {
                    if(t.success == "1"){
                        callback?.onSuccess(t.data)
                    } else {
                        callback?.onFailure()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onError(e: Throwable) {
                    callback?.onFailure()
                    logError(e)
                }

            })
    }

    fun getWorkoutsForClient(clientId: String, callback: OnResultListener<WorkoutsList<Workout>>){
        if(!checkReady()) return

        // While the token is being refreshed, repeat the request once the refreshed user arrives
        if(fitswApplication.isRefreshingToken()){
            // Each user emitted while this observer is live replaces the stored user and reruns
            // the method, which goes through checkReady and the refresh check again. The observer
            // disposes itself on completion or error, so if no user arrives, callback is never
            // called.
            fitswApplication.getUserObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<User>() {
                override fun onError(e: Throwable) {
                    dispose()
                }

                override fun onComplete() {
                    dispose()
                }

                override fun onNext(currentUser: User) {
                    user = currentUser
                    getWorkoutsForClient(clientId, callback)
                }
            })
            return
        }

        eventsRepository.getWorkoutsForClient(user, clientId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<ApiResponse<WorkoutsList<Workout>>>{
                override fun onSubscribe(d: Disposable) {
                    disposable.add(d)
                }

                override fun onSuccess(t: ApiResponse<WorkoutsList<Workout>>) {
                    if(t.success == "1"){
                        callback.onSuccess(t.data)
                    } else {
                        callback.onFailure()
                    }
                }

                override fun onError(e: Throwable) {
                    callback.onFailure()
                    logError(e)
                }
            })
    }
}
