/*
 * Declares Retrofit endpoints for users and clients: reading, creating and editing client
 * profiles, managing account tags, reading and updating preferences, push notification settings
 * and data permissions, and purging wearable data. Most methods post form-encoded fields to
 * USERS_PATH or PATH, each sending email, access_token and an action string. The two multipart
 * methods send text parts plus an image part instead.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.user.AccountTag;
import com.evberio.fitsw.model.revamped.user.ClientProfileData;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.model.revamped.user.Permission;
import com.evberio.fitsw.model.revamped.user.PushNotificationSetting;
import com.evberio.fitsw.model.revamped.user.UserPreferences;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@SuppressWarnings("unused")
public interface UserApiService {

    /**
     * The two paths differ by one letter: preference, notification and permission methods post to
     * PATH, while client and tag methods post to USERS_PATH.
     */
    String PATH = "api/user/api.php";
    String USERS_PATH = "api/users/api.php";
    String EDIT_TASK = "task";
    String EDIT_NUTRITION = "diet";
    String EDIT_WORKOUT = "workout";
    String EDIT_ASSESSMENT = "assessment";
    String EDIT_ASSESSMENT_LIST = "assessmentList";
    String ALL_DATA = "all_data";
    String WEIGHT = "weight";
    String ACTIVITY = "activity";
    String STEPS = "steps";
    String CALORIES = "calories_burned";
    String HEART_RATE = "heart_rate";
    String BODY_FAT = "body_fat";

    /**
     * Returns the tags of one client, given by client_id, whereas getAllTags sends no id.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<List<AccountTag>>> getClientTags(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId
    );

    /**
     * includeCompliance is an Integer written as decimal text, and fromDate and toDate are passed
     * through as given. Any null argument leaves its field out of the request.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<List<ExternalUser>>> getAllUsersByAccount(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("include_compliance") Integer includeCompliance,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate
    );

    /**
     * Decodes to ClientProfileData, the same type that both updateClientProfileData overloads and
     * createClient return.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<ClientProfileData>> getClientProfileData(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId
    );

    /**
     * Form-encoded overload; changedFields holds the changed fields. The multipart overload with the same
     * name further down also sends a file.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<ClientProfileData>> updateClientProfileData(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId,
            @FieldMap Map<String, String> changedFields
    );

    /**
     * sendWelcomeEmail and setupAccount are fixed Integer fields sent before allParams. Each map
     * entry then becomes a form field, and a null key or value makes Retrofit throw before
     * sending.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<ClientProfileData>> createClient(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("send_welcome_email") Integer sendWelcomeEmail,
            @Field("setup_account") Integer setupAccount,
            @FieldMap Map<String, String> allParams
    );

    /**
     * Removes a tag by its numeric tag_id, while addTagToClient attaches one by tag_name, so the
     * two calls take different identifiers.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<Object>> removeTagFromClient(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("client_id") String clientId,
            @Field("tag_id") Integer tagId
    );

    /**
     * Sends only tag_id, with no client_id, unlike removeTagFromClient.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<Object>> deleteTag(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("tag_id") Integer tag_id
    );


    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<AccountTag>> addTagToClient(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("tag_name") String tagName,
            @Field("client_id") String clientId
    );

    /**
     * Uses the same tag_name field as addTagToClient but sends no client_id; the result decodes as
     * an AccountTag.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<AccountTag>> createTag(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("tag_name") String tagName
    );

    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<List<AccountTag>>> getAllTags(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    /**
     * color is sent as a plain string, so the caller chooses its format; the updated tag decodes
     * as an AccountTag.
     */
    @FormUrlEncoded
    @POST(USERS_PATH)
    Single<ApiResponse<AccountTag>> updateTagColor(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("tag_id") Integer tagId,
            @Field("color") String color
    );

    @Multipart
    @POST(USERS_PATH)
    Single<ApiResponse<ClientProfileData>> updateClientProfileData(
            @Part("email") RequestBody email,
            @Part("access_token") RequestBody accessToken,
            @Part("action") RequestBody action,
            @Part("client_id") RequestBody clientId,
            @Part("old_contract") RequestBody oldContract,
            @Part("old_par_q") RequestBody oldParQ,
            @Part("mobile") RequestBody mobile,
            @Part("platform") RequestBody platform,
            @Part MultipartBody.Part image
    );

    /**
     * Sends the same parts as the overload above except old_contract and old_par_q.
     */
    @Multipart
    @POST(USERS_PATH)
    Single<ApiResponse<ClientProfileData>> updateClientProfileImage(
            @Part("email") RequestBody email,
            @Part("access_token") RequestBody accessToken,
            @Part("action") RequestBody action,
            @Part("client_id") RequestBody clientId,
            @Part("mobile") RequestBody mobile,
            @Part("platform") RequestBody platform,
            @Part MultipartBody.Part image
    );

    /**
     * Posts to the wearables path rather than PATH or USERS_PATH, and sends nothing beyond the
     * three shared fields.
     */
    @FormUrlEncoded
    @POST("api/wearables/api.php")
    Single<ApiResponse<Object>> purgeData(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<UserPreferences>> getUserPreferences(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    /**
     * system is sent as a plain string; nothing here checks its value.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> updateMeasurementSystem(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("system") String system
    );

    /**
     * The data decodes as a map from a string key to PushNotificationSetting, the same shape that
     * updatePushNotificationSettings returns.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Map<String, PushNotificationSetting>>> getPushNotificationSettings(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    /**
     * Each call sends one type together with allowEmit, which is a String rather than a Boolean.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Map<String, PushNotificationSetting>>> updatePushNotificationSettings(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("type") String type,
            @Field("allow_emit") String allowEmit
    );

    /**
     * The data decodes as a map from a string key to Permission, the same shape that
     * updateDataPermissions returns.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Map<String, Permission>>> getDataPermissions(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action
    );

    /**
     * Each updates entry becomes one form field, so several permissions can change in one request.
     * A null key or value makes Retrofit throw before sending.
     */
    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Map<String, Permission>>> updateDataPermissions(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @FieldMap Map<String, String> updates
    );

}
