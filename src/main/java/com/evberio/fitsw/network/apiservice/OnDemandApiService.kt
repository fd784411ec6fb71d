/*
 * Declares the on-demand calls as Retrofit form-encoded POSTs to api/on-demand/, one for
 * categories and one for videos, each returning a Single of ApiResponse with its parsed type.
 */
package com.evberio.fitsw.network.apiservice

import com.evberio.fitsw.model.ondemand.OnDemandCategories
import com.evberio.fitsw.model.ondemand.OnDemandVideos
import com.evberio.fitsw.model.revamped.ApiResponse
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OnDemandApiService {

    /**
     * A null mobile leaves the "mobile" field out.
     */
    @FormUrlEncoded
    @POST("api/on-demand/")
    fun categoryFetch(@Field("email") email: String,
                      @Field("access_token") token: String,
                      @Field("action") action: String,
                      @Field("mobile") mobile: Int?): Single<ApiResponse<OnDemandCategories>>

    /**
     * Both categoryId and mobile are optional; a null for either drops its field, so a null
     * categoryId sends no category_id at all.
     */
    @FormUrlEncoded
    @POST("api/on-demand/")
    fun videoFetch(@Field("email") email: String,
                   @Field("access_token") token: String,
                   @Field("action") action: String,
                   @Field("category_id") categoryId: Int?,
                   @Field("mobile") mobile: Int?): Single<ApiResponse<OnDemandVideos>>


}
