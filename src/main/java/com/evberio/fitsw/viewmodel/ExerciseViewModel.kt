/*
 * Sends create, update and delete requests for exercises through ExerciseRepository and reports
 * completion through one Boolean LiveData. Each of these methods subscribes to the repository's
 * Single on the io scheduler and receives the result on the Android main thread, where onSuccess
 * sets operationFinished to true. Errors are only logged, so the flag keeps its value. All three
 * operations share the flag, so an observer cannot tell which request finished, and it stays true
 * until setOperationFinished(false) is called.
 */
package com.evberio.fitsw.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.exercise.ExerciseDataModel
import com.evberio.fitsw.model.exercise.ExercisesList
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.repository.ExerciseRepository

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.mortbay.log.Log

class ExerciseViewModel(application: Application) : BaseViewModel(application) {
    private val exerciseRepository = ExerciseRepository

    /**
     * Starts with no value, so observers receive nothing until the first successful request or an
     * explicit set.
     */
    private val _operationFinished = MutableLiveData<Boolean>()
    val operationFinished: LiveData<Boolean>
        get() = _operationFinished

    /**
     * Uses setValue, so it must run on the main thread; the request callbacks reach it there
     * because of observeOn(AndroidSchedulers.mainThread()).
     */
    fun setOperationFinished(isFinished: Boolean) {
        _operationFinished.value = isFinished
    }

    fun addExercise(
        user: User,
        name: String,
        muscleGroupId: String,
        levelId: String,
        equipmentIds: ArrayList<Int>?,
        link: String?,
        notes: String?,
        usingSignedUrls: String?,
        demoVideo: String?,
        previewSrc: String?,
        previewWidth: Int?,
        previewHeight: Int?
    ) {
        // Every argument goes to the repository unchanged, and absent optional fields such as
        // equipmentIds, link or the preview size are passed as null.
        exerciseRepository.createExercise(
            user,
            name,
            muscleGroupId,
            levelId,
            equipmentIds,
            link,
            notes,
            usingSignedUrls,
            demoVideo,
            previewSrc,
            previewWidth,
            previewHeight
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ExerciseDataModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Log.info("addExerciseError: $e")
                }

                // The response body is not inspected; any successful emission counts as finished.
                override fun onSuccess(t: ApiResponse<ExerciseDataModel>) {
                    setOperationFinished(true)
                }

            })
    }

    /**
     * Takes the view model's user property rather than a parameter and passes null as the second
     * argument; the caller must subscribe and choose schedulers itself.
     */
    fun getLibraryExercises(): Single<ApiResponse<ExercisesList>> = exerciseRepository.getLibraryExercises(user, null)

    /**
     * Unlike addExercise, this takes the exercise id and the deleteDemoVideo and deletePreview
     * flags, and usingSignedUrls is an Int rather than a String.
     */
    fun updateExercise(
        user: User,
        name: String,
        id: Int,
        muscleGroupId: String,
        levelId: String,
        equipmentIds: ArrayList<Int>?,
        link: String?,
        notes: String?,
        usingSignedUrls: Int?,
        demoVideo: String?,
        deleteDemoVideo: Boolean?,
        deletePreview: Boolean?,
        previewSrc: String?,
        previewWidth: Int?,
        previewHeight: Int?
    ) {
        exerciseRepository.updateExercise(
            user,
            name,
            id,
            muscleGroupId,
            levelId,
            equipmentIds,
            link,
            notes,
            usingSignedUrls,
            demoVideo,
            deleteDemoVideo,
            deletePreview,
            previewSrc,
            previewWidth,
            previewHeight
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ExerciseDataModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Log.info("updateExerciseError: $e")
                }

                override fun onSuccess(t: ApiResponse<ExerciseDataModel>) {
                    setOperationFinished(true)
                }

            })
    }

    fun deleteExercise(user: User, id: Int) {
        // Sends only the user and the exercise id; success sets the same flag as create and
        // update.
        exerciseRepository.deleteExercise(user, id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ApiResponse<ExerciseDataModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    Log.info("deleteExerciseError: $e")
                }

                override fun onSuccess(t: ApiResponse<ExerciseDataModel>) {
                    setOperationFinished(true)
                }

            })
    }
}
