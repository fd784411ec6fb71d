/*
 * Declares Retrofit endpoints for wearable step, health and activity data, each returning an
 * RxJava Single that emits the parsed response once or an error. Every wearable call posts a form
 * to the same script, so the server tells operations apart only by the "action" value the caller
 * passes, not by which method is called. Email and access token go in each request, and most calls
 * also name a client_id. The last method posts to a different script and uses an "operation" field
 * instead.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.wearables.ActivityData;
import com.evberio.fitsw.model.revamped.wearables.HealthData;
import com.evberio.fitsw.model.revamped.wearables.StepData;
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WearablesApiService {

  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<Object>> createSteps(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId,
      @FieldMap Map<String, String> args);

  /**
   * The signature matches createSteps, so the request differs only in the action and args the
   * caller supplies.
   */
  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<Object>> deleteSteps(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId,
      @FieldMap Map<String, String> args);

  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<Object>> updateSteps(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId,
      @FieldMap Map<String, String> args);

  /**
   * Carries no extra args; the converter parses the response data as a list of StepData.
   */
  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<List<StepData>>> readSteps(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId);

  /**
   * The "type" field selects which kind of health record the args describe.
   */
  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<Object>> createHealthData(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId,
      @Field("type") String type,
      @FieldMap Map<String, String> args);

  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<List<HealthData>>> readHealthData(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId,
      @Field("type") String type);

  /**
   * Returns a single holder object for all health data rather than a list.
   */
  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<WearableAllHealthDataClasses.HealthDataHolder>> readAllData(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId);

  /**
   * Sends no client_id, so the request carries only email, token and action.
   */
  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<Object>> purgeData(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action);

  @FormUrlEncoded
  @POST("api/wearables/api.php")
  Single<ApiResponse<List<ActivityData>>> readActivityData(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("action") String action,
      @Field("client_id") String clientId,
      @Field("type") String type);


  /**
   * Uses a different relative path against the same base URL; the response is parsed straight into
   * ClientUpdateAddGoals without the ApiResponse wrapper.
   */
  @FormUrlEncoded
  @POST("clientAddEditDeleteMobWeb.php")
  Single<ClientUpdateAddGoals> updateClientCharacteristics(
      @Field("email") String email,
      @Field("access_token") String accessToken,
      @Field("operation") String operation,
      @FieldMap Map<String, String> args);
}
