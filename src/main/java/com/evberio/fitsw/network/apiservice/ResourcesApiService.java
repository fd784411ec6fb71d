/*
 * Declares one Retrofit endpoint that posts the email, access token and action as a form to the
 * external resources path and emits the reply, with its data decoded as ResourcesData, through a
 * Single.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.resources.ResourcesData;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@SuppressWarnings("unused")
public interface ResourcesApiService {

    @FormUrlEncoded
    @POST("api/externalResources/api.php")
    Single<ApiResponse<ResourcesData>> getExternalResources(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

}
