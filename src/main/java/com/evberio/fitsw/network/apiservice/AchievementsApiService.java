/*
 * Retrofit interface for the achievements endpoint. Both methods POST form-encoded credentials, an
 * action name and a client id to the same path, so the action field is what selects the
 * server-side operation. Each returns a Single ApiResponse holding a list.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.achievements.Achievement;
import com.evberio.fitsw.model.achievements.AvailableAchievement;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AchievementsApiService {

    /**
     * add_dev_achievements is an Integer, so passing null makes Retrofit leave that field out of
     * the form body.
     */
    @FormUrlEncoded
    @POST("api/achievements/api.php")
    Single<ApiResponse<List<Achievement>>> getAllAchievements(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId,
            @Field("add_dev_achievements") Integer addDevAchievements
    );

    @FormUrlEncoded
    @POST("api/achievements/api.php")
    Single<ApiResponse<List<AvailableAchievement>>> getAllAvailableAchievements(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId
    );
}
