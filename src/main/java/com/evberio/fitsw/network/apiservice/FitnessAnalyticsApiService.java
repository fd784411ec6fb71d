/*
 * Declares one form-encoded POST to PATH whose reply maps string keys to Compliance values.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Compliance;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * API service for fitness statistics such as compliance
 */
public interface FitnessAnalyticsApiService {

    String PATH = "api/fit-stats/api.php";

    /**
     * from_date and to_date are sent as given, and a null one is omitted.
     */
    @POST(PATH)
    @FormUrlEncoded
    Single<ApiResponse<Map<String, Compliance>>> getCompliance(@Field("email") String email,
                                                      @Field("access_token") String accessToken,
                                                      @Field("action") String action,
                                                      @Field("from_date") String fromDateTime,
                                                      @Field("to_date") String toDateTime);
}
