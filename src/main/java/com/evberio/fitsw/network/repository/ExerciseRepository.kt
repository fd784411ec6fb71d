/*
 * Sends exercise-library requests to a shared ExerciseApiService, using the User's email and
 * access token as credentials. Create, update, delete and the remaining-video count all go through
 * executeCall. executeCall fills one wide exerciseCall request and turns the two delete flags into
 * 1 or 0. Each of these callers supplies its own action name and nulls for the fields it does not
 * use. getLibraryExercises instead calls a separate service method directly, and every method
 * returns the service's Single without subscribing to it.
 */
package com.evberio.fitsw.network.repository

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.exercise.ExerciseDataModel
import com.evberio.fitsw.model.exercise.ExercisesList
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.ExerciseApiService

import io.reactivex.Single

object ExerciseRepository {

    /**
     * Declared var, though nothing here reassigns it. It is created when the object is first
     * accessed and is shared by every call.
     */
    private var service: ExerciseApiService = NetworkService.Factory.createApiService(ExerciseApiService::class.java)

    /**
     * No id is sent, and usingSignedUrls is already a String here, unlike in updateExercise. Both
     * delete flags are passed as null, so they go out as 0.
     */
    fun createExercise(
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
    ): Single<ApiResponse<ExerciseDataModel>> {
        return executeCall(
            user = user,
            action = "createExercise",
            id = null,
            name = name,
            muscleGroupId = muscleGroupId,
            levelId = levelId,
            equipmentIds = equipmentIds,
            link = link,
            notes = notes,
            usingSignedUrls = usingSignedUrls,
            demoVideo = demoVideo,
            deleteDemoVideo = null,
            deletePreview = null,
            previewSrc = previewSrc,
            previewWidth = previewWidth,
            previewHeight = previewHeight
        )
    }

    /**
     * userIdNr may be null and is passed through as is. This is the only method here that does not
     * go through executeCall.
     */
    fun getLibraryExercises(user: User, userIdNr : Int?): Single<ApiResponse<ExercisesList>> {
        return service.getLibraryExercises(
            email = user.dataNoArray.email,
            token = user.dataNoArray.accessToken,
            action = "getLibraryExercises",
            userIdNr = userIdNr
        )
    }

    /**
     * usingSignedUrls arrives as Int? and is turned into text with toString, because executeCall
     * takes a String?. deleteDemoVideo and deletePreview stay nullable until executeCall resolves
     * them to 1 or 0.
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
    ): Single<ApiResponse<ExerciseDataModel>> {
        return executeCall(
            user = user,
            action = "updateExercise",
            id = id,
            name = name,
            muscleGroupId = muscleGroupId,
            levelId = levelId,
            equipmentIds = equipmentIds,
            link = link,
            notes = notes,
            usingSignedUrls = usingSignedUrls.toString(),
            demoVideo = demoVideo,
            deleteDemoVideo = deleteDemoVideo,
            deletePreview = deletePreview,
            previewSrc = previewSrc,
            previewWidth = previewWidth,
            previewHeight = previewHeight
        )
    }

    /**
     * The action sent is "getNumRemainingDemoVideos", and every field except the credentials is
     * null. The reply still uses the same ExerciseDataModel response type as the exercise calls.
     */
    fun getRemainingVideos(user: User): Single<ApiResponse<ExerciseDataModel>> {
        return executeCall(
            user = user,
            action = "getNumRemainingDemoVideos",
            id = null,
            name = null,
            muscleGroupId = null,
            levelId = null,
            equipmentIds = null,
            link = null,
            notes = null,
            usingSignedUrls = null,
            demoVideo = null,
            deleteDemoVideo = null,
            deletePreview = null,
            previewSrc = null,
            previewWidth = null,
            previewHeight = null
        )
    }

    /**
     * Besides the credentials and action, only the exercise id is sent; every other field is null
     * and both delete flags become 0.
     */
    fun deleteExercise(user: User, id: Int): Single<ApiResponse<ExerciseDataModel>> {
        return executeCall(
            user = user,
            action = "deleteExercise",
            id = id,
            name = null,
            muscleGroupId = null,
            levelId = null,
            equipmentIds = null,
            link = null,
            notes = null,
            usingSignedUrls = null,
            demoVideo = null,
            deleteDemoVideo = null,
            deletePreview = null,
            previewSrc = null,
            previewWidth = null,
            previewHeight = null
        )
    }

    /**
     * This method is public and accepts a null user, so it can also be called directly. Its
     * parameters map one for one onto exerciseCall's named arguments, so a field added there needs
     * a matching parameter here and in each caller.
     */
    fun executeCall(
        user: User?,
        action: String,
        id: Int?,
        name: String?,
        muscleGroupId: String?,
        levelId: String?,
        equipmentIds: ArrayList<Int>?,
        link: String?,
        notes: String?,
        usingSignedUrls: String?,
        demoVideo: String?,
        deleteDemoVideo: Boolean?,
        deletePreview: Boolean?,
        previewSrc: String?,
        previewWidth: Int?,
        previewHeight: Int?
    ): Single<ApiResponse<ExerciseDataModel>> {
        // The delete flags become integers: true gives 1, while false and null both give 0, so
        // null and false are sent the same way. All other values pass through unchanged.
        return service.exerciseCall(
            // Email and access token fall back to empty strings when the user is missing
            email = user?.dataNoArray?.email ?: "",
            token = user?.dataNoArray?.accessToken ?: "",
            action = action,
            id = id,
            name = name,
            muscleGroupId = muscleGroupId,
            levelId = levelId,
            equipmentIds = equipmentIds,
            link = link,
            notes = notes,
            usingSignedUrls = usingSignedUrls,
            demoVideo = demoVideo,
            deleteDemoVideo = if (deleteDemoVideo == true) 1 else 0,
            deletePreview = if (deletePreview == true) 1 else 0,
            previewSrc = previewSrc,
            previewWidth = previewWidth,
            previewHeight = previewHeight
        )
    }
}
