/*
 * Declares the exercise calls as Retrofit form-encoded POSTs to api/exercises/api.php, each
 * returning an RxJava Single of ApiResponse. exerciseCall carries every exercise attribute as an
 * optional field alongside email, token and action, so the caller fills only the fields the chosen
 * action needs. getLibraryExercises fetches an ExercisesList.
 */
package com.evberio.fitsw.network.apiservice

import com.evberio.fitsw.model.exercise.ExerciseDataModel
import com.evberio.fitsw.model.exercise.ExercisesList
import com.evberio.fitsw.model.revamped.ApiResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import java.util.ArrayList

/**
 * In exerciseCall, the Int? values such as the delete flags and preview sizes are sent as decimal
 * text when present, e.g. previewWidth 640 gives preview_width=640.
 */
interface ExerciseApiService {

    /**
     * Null values are omitted from the body; an empty or null equipmentIds list sends no
     * "equipment_ids[]" entries, and each element is sent as its own entry under that key.
     */
    @FormUrlEncoded
    @POST("api/exercises/api.php")
    fun exerciseCall(@Field("email") email: String,
                           @Field("access_token") token: String,
                           @Field("action") action: String,
                           @Field("id") id: Int?,
                           @Field("name") name: String?,
                           @Field("muscle_group_id") muscleGroupId: String?,
                           @Field("level_id")levelId: String?,
                           @Field("equipment_ids[]")equipmentIds: ArrayList<Int>?,
                           @Field("link")link: String?,
                           @Field("notes")notes: String?,
                           @Field("using_signed_urls")usingSignedUrls: String?,
                           @Field("demo_video")demoVideo: String?,
                           @Field("delete_demo_video")deleteDemoVideo: Int?,
                           @Field("delete_preview")deletePreview: Int?,
                           @Field("preview_src")previewSrc: String?,
                           @Field("preview_width")previewWidth: Int?,
                           @Field("preview_height")previewHeight: Int?): Single<ApiResponse<ExerciseDataModel>>

    /**
     * tgt_user_id_number is left out when userIdNr is null, so the request then carries only the
     * credentials and action.
     */
    @FormUrlEncoded
    @POST("api/exercises/api.php")
    fun getLibraryExercises(@Field("email") email: String,
                                  @Field("access_token") token: String,
                                  @Field("action") action: String,
                                  @Field("tgt_user_id_number") userIdNr: Int?): Single<ApiResponse<ExercisesList>>

}
