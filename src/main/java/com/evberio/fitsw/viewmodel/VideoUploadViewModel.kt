/*
 * Uploads a video file and publishes the resulting URL through LiveData, and also holds screen
 * state that the UI sets directly. uploadVideo picks an extension and media type and hands the
 * file to the uploads repository with a result callback. The callback routes the URL to videoUrl
 * or to videoUrlAndSet, depending on whether an exercise and set number came with it.
 * loadRemainingVideos fetches a count and stores it in remainingVideos.
 */
package com.evberio.fitsw.viewmodel

import android.app.Application
import android.webkit.MimeTypeMap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.SignedUrlData
import com.evberio.fitsw.model.exercise.ExerciseDataModel
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.network.repository.ExerciseRepository
import com.evberio.fitsw.network.repository.UploadsRepository

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

class VideoUploadViewModel(application: Application) : BaseViewModel(application) {
    private val uploadsRepository = UploadsRepository
    private val exerciseRepository = ExerciseRepository

    private val _videoUrl = MutableLiveData<String>()
    val videoUrl : LiveData<String> = _videoUrl

    fun setVideoUrl(videoUrl : String){
        _videoUrl.value = videoUrl
    }

    private val _videoUrlAndSet = MutableLiveData<Triple<String, Exercise, Int>>()
    val videoUrlAndSet : LiveData<Triple<String, Exercise, Int>> = _videoUrlAndSet

    fun setVideoUrlAndSet(videoUrlAndSet : Triple<String, Exercise, Int>){
        _videoUrlAndSet.value = videoUrlAndSet
    }

    private val _remainingVideos = MutableLiveData<Int>()
    val remainingVideos : LiveData<Int> = _remainingVideos

    fun setRemainingVideos(remainingVideos : Int){
        _remainingVideos.value = remainingVideos
    }

    /**
     * Same Triple shape as videoUrlAndSet, but written only through its setter; no request in this
     * class fills it.
     */
    private val _trainerComment = MutableLiveData<Triple<String, Exercise, Int>>()
    val trainerComment : LiveData<Triple<String, Exercise, Int>> = _trainerComment

    fun setTrainerComment(trainerComment : Triple<String, Exercise, Int>){
        _trainerComment.value = trainerComment
    }

    fun uploadVideo(video: File){
        uploadVideo(video, null, null)
    }

    /**
     * With no set number, the routing below drops the exercise and the URL still goes to videoUrl.
     */
    fun uploadVideo(video: File, exercise: Exercise){
        uploadVideo(video, exercise, null)
    }

    fun uploadVideo(video: File, exercise: Exercise? = null, setNr: Int? = null){
        var extension = video.extension
        // The lookup uses the file's own extension before any fallback; an extension the map
        // doesn't recognise yields null, turned into an empty string here.
        var mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: ""
        // Example: a file named clip has extension "" and is sent as mp4 with video/mp4. A file
        // clip.xyz whose extension the map doesn't know keeps xyz but gets video/mp4 as its media
        // type.
        extension = if(extension == "") "mp4" else extension
        mediaType = if(mediaType == "") "video/mp4" else mediaType
        uploadsRepository.uploadFileToS3(this.user, video, extension, mediaType, true, object : OnResultListener<SignedUrlData>{
            override fun onSuccess(data: SignedUrlData){
                // If both an exercise and a set number were given, the URL goes to
                // `videoUrlAndSet`. Otherwise only the bare URL goes to `videoUrl`.
                if(setNr != null && exercise != null) {
                    setVideoUrlAndSet(Triple(data.url.toString(), exercise, setNr))
                } else {
                    setVideoUrl(data.url.toString())
                }

            }

            override fun onFailure() {
            }
        })
    }

    fun loadRemainingVideos(){
        exerciseRepository.getRemainingVideos(this.user)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : SingleObserver<ApiResponse<ExerciseDataModel>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: ApiResponse<ExerciseDataModel>) {
                    setRemainingVideos(t.data.num_remaining)
                }

                override fun onError(e: Throwable) {
                }

            })
    }
}
