/*
 * Declares one Retrofit endpoint that posts the email, access token and action as a form to the
 * tests path and emits the decoded ApiResponse, whose data is an untyped Object, through a Single.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@SuppressWarnings("unused")
public interface TestApiServiceProduction {

    @FormUrlEncoded
    @POST("api/tests/")
    Single<ApiResponse<Object>> failWithSuccess2(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

}
