/*
 * Declares the Retrofit endpoint contract for a trainer and client fitness backend, together with
 * the helpers that build HTTP clients for it. Each abstract method maps to a form or multipart
 * POST to a server script. Many scripts are shared, and the fields operation, selector, action or
 * view tell the server what to do; most calls repeat the caller's email along with an access token
 * or password. Factory.create picks a Gson setup and base URL from a service-type string, while
 * getRetrofitInstance keeps one lazily built Retrofit whose client runs MobileInterceptor and then
 * ResponseInterceptor. ResponseInterceptor and the upload-progress callback reach the app only
 * through static listeners that a Factory constructor must have stored first. Every client starts
 * from CustomCertHttpClient's timeouts.
 */
package com.evberio.fitsw.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.evberio.fitsw.converters.CountryListTypeAdapter;
import com.evberio.fitsw.converters.FoodListTypeAdapter;
import com.evberio.fitsw.converters.UserTypeAdapter;
import com.evberio.fitsw.interfaces.NetworkServiceInterface;
import com.evberio.fitsw.interfaces.UploadProgressInterface;
import com.evberio.fitsw.model.AddDiet;
import com.evberio.fitsw.model.AddWorkout;
import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.ClientUpdateProfilePicture;
import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.DeletePictureResponse;
import com.evberio.fitsw.model.DietFoodList;
import com.evberio.fitsw.model.EnterAssessment;
import com.evberio.fitsw.model.FeedbackData;
import com.evberio.fitsw.model.GenericWebResponse;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.GetOkToAddPicData;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.LastMessageData;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.MyTrainerData;
import com.evberio.fitsw.model.Notice;
import com.evberio.fitsw.model.OnNewPictureAddedResponse;
import com.evberio.fitsw.model.PARQData;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.ProfileData;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.Question;
import com.evberio.fitsw.model.SettingsData;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.UserAccessToken;
import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.ViewDietItems;
import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;
import com.evberio.fitsw.model.pictures.DatedPicturesList;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.ApiResponseData;
import com.evberio.fitsw.model.revamped.RecipientsData;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface NetworkService {

    /**
     * Form-encoded password login. Fields go into the body in parameter order. The reply is parsed
     * as User; when the service comes from Factory.create("user"), that parsing goes through the
     * registered UserTypeAdapter rather than default Gson reflection.
     */
    @FormUrlEncoded
    @POST("accesscontrol.php")
    Observable<User> userLogin(@Field("email") String email,
                               @Field("password") String password,
                               @Field("customAppVersion") String customAppVersion,
                               @Field("mobile") String mobile,
                               @Field("platform") String platform,
                               @Field("returnLoggedInUserInfo") String returnLoggedInUserInfo,
                               @Field("TZ") String userTimeZone);

    /**
     * Same script and fields as userLogin, with third_party_token inserted between platform and
     * returnLoggedInUserInfo, so one request carries both the password and the external token.
     * Passing a null fbToken drops that field, and the body then matches userLogin's field set.
     */
    @FormUrlEncoded
    @POST("accesscontrol.php")
    Observable<User> userLoginLinkFacebookAccount(@Field("email") String email,
                                                  @Field("password") String password,
                                                  @Field("customAppVersion") String customAppVersion,
                                                  @Field("mobile") String mobile,
                                                  @Field("platform") String platform,
                                                  @Field("third_party_token") String fbToken,
                                                  @Field("returnLoggedInUserInfo") String returnLoggedInUserInfo,
                                                  @Field("TZ") String userTimeZone);

    /**
     * Sends only action and token to api/auth/api.php. Factory.create("fb_user") resolves this
     * against the root base URL, while create("user") would resolve it under the mobile143
     * segment, because choseGameForService treats the two types differently even though both
     * register UserTypeAdapter.
     */
    @FormUrlEncoded
    @POST("api/auth/api.php")
    Observable<User> userRegisterFb(@Field("action") String action,
                                    @Field("token") String token);

    /**
     * Same script as userRegisterFb; the two differ only in the action value the caller supplies
     * and in the extra timezone and mobile fields. The time-zone field is named timezone here,
     * whereas the accesscontrol.php calls send it as TZ.
     */
    @FormUrlEncoded
    @POST("api/auth/api.php")
    Observable<User> userLoginFacebook(@Field("action") String action,
                                       @Field("timezone") String userTimeZone,
                                       @Field("mobile") String mobile,
                                       @Field("token") String token);

    /**
     * Carries no password or token, only email, mobile and platform. The reply is still typed as
     * User, so with create("user") it passes through UserTypeAdapter like a login reply.
     */
    @FormUrlEncoded
    @POST("forgotPasswordMobWeb.php")
    Observable<User> userForgot(@Field("email") String email,
                                @Field("mobile") String mobile,
                                @Field("platform") String platform);

    /**
     * The caller-built map supplies every sign-up field, and TZ is appended after the map's
     * entries. Field order in the body follows the map's iteration order, and a null key or value
     * in the map makes Retrofit reject the call before anything is sent.
     */
    @FormUrlEncoded
    @POST("loginTwoWebServices.php")
    Observable<User> userSignUp(@FieldMap Map<String, String> infoUser,
                                @Field("TZ") String userTimeZone);

    /**
     * Same script as userLogin, but it authenticates with access_token in place of password and
     * parses the reply as ProfileData. A User-specific adapter registered by create("user") does
     * not apply to this reply type.
     */
    @FormUrlEncoded
    @POST("accesscontrol.php")
    Observable<ProfileData> userProfileDetail(@Field("email") String email,
                                              @Field("access_token") String accessToken,
                                              @Field("mobile") String mobile,
                                              @Field("platform") String platform,
                                              @Field("returnLoggedInUserInfo") String returnLoggedInUserInfo,
                                              @Field("TZ") String userTimeZone);

    /**
     * Sends one field/value pair per request, so updating three profile attributes takes three
     * calls. trainerIDCode travels with every call; the reply type ProfileTrainerData is shared
     * with getProfileTrainerData and getCountryList.
     */
    @FormUrlEncoded
    @POST("profileMobWeb.php")
    Observable<ProfileTrainerData> sendProfileTrainerData(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("mobile") String mobile,
                                                @Field("field") String field,
                                                @Field("value") String value,
                                                @Field("trainerIDCode") String trainerIDCode,
                                                @Field("platform") String platform);

    /**
     * Multipart variant of sendProfileTrainerData on the same script. The caller must wrap each
     * text value in a RequestBody. The picture part has no name in its annotation, so the
     * MultipartBody.Part must carry its own form-data name and filename.
     */
    @Multipart
    @POST("profileMobWeb.php")
    Observable<ProfileTrainerData> userProfileUpdatePicture(@Part("email") RequestBody email,
                                                            @Part("access_token") RequestBody accessToken,
                                                            @Part("mobile") RequestBody mobile,
                                                            @Part("field") RequestBody field,
                                                            @Part("value") RequestBody value,
                                                            @Part("trainerIDCode") RequestBody trainerIDCode,
                                                            @Part MultipartBody.Part picture,
                                                            @Part("platform") String platform);

    /**
     * Uses the client add/edit/delete script, which also serves updateClientProfile and
     * userItemDelete; the caller's operation value selects the action. The new password goes in
     * clientPassword, alongside clientID and clientEmail, and the reply is read as
     * ClientUpdateAddGoals.
     */
    @FormUrlEncoded
    @POST("clientAddEditDeleteMobWeb.php")
    Observable<ClientUpdateAddGoals> changePassword(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("mobile") String mobile,
                                                    @Field("clientID") String clientID,
                                                    @Field("clientPassword") String newPassword,
                                                    @Field("operation") String operation,
                                                    @Field("clientEmail") String clientEmail,
                                                    @Field("platform") String platform);


    /**
     * The reason string is sent as typed; form encoding escapes spaces and symbols, so free text
     * needs no preparation by the caller. The reply is the shared GenericWebResponse.
     */
    @FormUrlEncoded
    @POST("cancelMobWeb.php")
    Observable<GenericWebResponse> deleteAccount(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("mobile") String mobile,
                                                 @Field("reason") String reason,
                                                 @Field("platform") String platform);

    /**
     * All include and exclude options are passed as strings rather than booleans; excludeClientID
     * names a single client to leave out. The same script also answers getClientDetails and
     * userTaskDetail, which differ in the fields they send and in the reply type Gson builds.
     */
    @FormUrlEncoded
    @POST("clientListMobWeb.php")
    Observable<ListDashboard> userListDetail(@Field("email") String email,
                                             @Field("access_token") String accessToken,
                                             @Field("includeFavorites") String includeFavorites,
                                             @Field("includeAllClients") String includeAllClients,
                                             @Field("includeDefaults") String includeDefaults,
                                             @Field("excludeClientID") String excludeClientID,
                                             @Field("getMessages") String getMessages,
                                             @Field("additionalData") String additionalData,
                                             @Field("mobile") String mobile,
                                             @Field("platform") String platform,
                                             @Field("TZ") String userTimeZone);

    /**
     * A narrower call to clientListMobWeb.php: clientID picks one client, and none of
     * userListDetail's include flags are sent. The reply still has the ListDashboard shape.
     */
    @FormUrlEncoded
    @POST("clientListMobWeb.php")
    Observable<ListDashboard> getClientDetails(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("clientID") String clientID,
                                               @Field("mobile") String mobile,
                                               @Field("platform") String platform,
                                               @Field("TZ") String userTimeZone);

    // List of items
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<DietFoodList> foodListDetail(@Field("email") String email,
                                            @Field("access_token") String accessToken,
                                            @Field("operation") String operation,
                                            @Field("selector") String selector,
                                            @Field("mobile") String mobile,
                                            @Field("platform") String platform);

    // Edit list item
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<DietFoodList> foodListDetailEdit(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform,
                                                @Field("operation") String operation,
                                                @Field("selector") String selector,
                                                @Field("param2") String calories,
                                                @Field("param3") String protein,
                                                @Field("param4") String carb,
                                                @Field("param5") String fat,
                                                @Field("link") String link,
                                                @Field("item_db_name") String itemBdName,
                                                @Field("item_db_id") String itemDbId,
                                                @Field("defaultItem") String default_item);

    // Delete list item
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<DietFoodList> foodListDetailItemDelete(@Field("email") String email,
                                                      @Field("access_token") String accessToken,
                                                      @Field("operation") String operation,
                                                      @Field("selector") String selector,
                                                      @Field("item_db_id") String itemDbId,
                                                      @Field("defaultItem") String default_item,
                                                      @Field("mobile") String mobile,
                                                      @Field("platform") String platform);

    // Add list item
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<DietFoodList> foodListDetailAdd(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("mobile") String mobile,
                                               @Field("platform") String platform,
                                               @Field("operation") String operation,
                                               @Field("selector") String selector,
                                               @Field("param2") String calories,
                                               @Field("param3") String protein,
                                               @Field("param4") String carb,
                                               @Field("param5") String fat,
                                               @Field("link") String link,
                                               @Field("item_db_name") String item_db_name);

    // Muscle group list
    @FormUrlEncoded
    @POST("muscleGroupListAddEditDeleteMobWeb.php")
    Observable<GetExerciseType> getExerciseGroupDetail(@Field("email") String email,
                                                       @Field("access_token") String accessToken,
                                                       @Field("mobile") String mobile,
                                                       @Field("platform") String platform,
                                                       @Field("operation") String operation);

    //Equipment detail
    @FormUrlEncoded
    @POST("api/events/api.php")
    Observable<AdditionalExerciseData> equipmentListDetail(@Field("email") String email,
                                                           @Field("password") String passwoard,
                                                           @Field("mobile") String mobile,
                                                           @Field("action") String action);

    // Client pictures grouped by date
    @FormUrlEncoded
    @POST("picturesGetMobWeb.php")
    Observable<ApiResponse<List<DatedPicturesList>>> getClientPicturesByDate(@Field("email") String email,
                                                                                 @Field("access_token") String accessToken,
                                                                                 @Field("clientID") String clientID,
                                                                                 @Field("operation") String operation,
                                                                                 @Field("mobile") String mobile,
                                                                                 @Field("platform") String platform);

    /**
     * Same script as getClientPicturesByDate, but without the operation field, and the reply is
     * parsed as a flat ListClientPicture rather than an ApiResponse wrapper around dated lists.
     */
    @FormUrlEncoded
    @POST("picturesGetMobWeb.php")
    Observable<ListClientPicture> getClientPictures(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("clientID") String clientID,
                                                    @Field("mobile") String mobile,
                                                    @Field("platform") String platform);

    //Graph detail
    @FormUrlEncoded
    @POST("getProgressData.php")
    Observable<GraphAssessment> graphListDetail(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("clientID") String clientID,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform);

    //Update graph data
    @FormUrlEncoded
    @POST("getProgressData.php")
    Observable<GraphAssessment> graphListUpdate(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("clientID") String clientID,
                                                @Field("operation") String operation,
                                                @Field("statID") String statID,
                                                @Field("assessmentName") String assessmentName,
                                                @Field("assessmentID") String assessmentID,
                                                @Field("progressDate") String progressDate,
                                                @Field("progressValue") String progressValue,
                                                @Field("notes") String notes,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform);


    //Assessment detail
    @FormUrlEncoded
    @POST("assessmentListAddEditDeleteMobWeb.php")
    Observable<AssessmentView> assessmentList(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("clientID") String clientID,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform,
                                                @Field("operation") String operation,
                                                @Field("param3") String param3);


    //Assessment add
    @FormUrlEncoded
    @POST("assessmentListAddEditDeleteMobWeb.php")
    Observable<AssessmentView> assessmentListAdd(@Field("email") String email,
                                                  @Field("access_token") String accessToken,
                                                  @Field("clientID") String clientID,
                                                  @Field("item_db_name") String item_db_name,
                                                  @Field("param2") String param2,
                                                  @Field("mobile") String mobile,
                                                  @Field("platform") String platform,
                                                  @Field("operation") String operation,
                                                  @Field("param3") String param3);




    //Assessment edit
    @FormUrlEncoded
    @POST("assessmentListAddEditDeleteMobWeb.php")
    Observable<AssessmentView> assessmentListEdit(@Field("email") String email,
                                                  @Field("access_token") String accessToken,
                                                  @Field("clientID") String clientID,
                                                  @Field("item_db_name") String item_db_name,
                                                  @Field("param2") String param2,
                                                  @Field("item_db_id") String item_db_id,
                                                  @Field("mobile") String mobile,
                                                  @Field("platform") String platform,
                                                  @Field("operation") String operation,
                                                  @Field("param3") String param3);


    //Assessment delete
    @FormUrlEncoded
    @POST("assessmentListAddEditDeleteMobWeb.php")
    Observable<AssessmentView> assessmentListDelete(@Field("email") String email,
                                                  @Field("access_token") String accessToken,
                                                  @Field("clientID") String clientID,
                                                  @Field("item_db_id") String item_db_id,
                                                  @Field("mobile") String mobile,
                                                  @Field("platform") String platform,
                                                  @Field("operation") String operation,
                                                  @Field("param3") String param3);

    //Assessment submit
    @FormUrlEncoded
    @POST("addProgressWebServices.php")
    Observable<EnterAssessment> assessmentListSubmit(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("clientID") String clientID,
                                                 @Field("datepicker") String date,
                                                 @Field("dataString") String dataString,
                                                 @Field("notes") String notes,
                                                 @Field("mobile") String mobile,
                                                 @Field("platform") String platform);

    // Add new picture
    @Multipart
    @POST("pictureAddEditDelMobWeb.php")
    Observable<OnNewPictureAddedResponse> addNewPicture(@Part MultipartBody.Part picture,
                                                        @Part("operation") RequestBody operation,
                                                        @Part("email") RequestBody email,
                                                        @Part("access_token") RequestBody accessToken,
                                                        @Part("clientID") RequestBody clientID,
                                                        @Part("mobile") RequestBody mobile,
                                                        @Part("platform") RequestBody platform,
                                                        @Part("pictureName") RequestBody pictureName,
                                                        @Part("date") RequestBody date,
                                                        @Part("caption") RequestBody caption,
                                                        @Part("type") RequestBody type,
                                                        @Part("otherType") RequestBody otherType);

    // Check if a picture can be added
    @FormUrlEncoded
    @POST("pictureAddEditDelMobWeb.php")
    Observable<GetOkToAddPicData> getOkToAddPic(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("clientID") String clientID,
                                                @Field("operation") String operation,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform);


    //Add comparison picture
    @FormUrlEncoded
    @POST("pictureAddEditDelMobWeb.php")
    Observable<DeletePictureResponse> addComparisonPicture(@Field("operation") String operation,
                                                           @Field("email") String email,
                                                           @Field("access_token") String accessToken,
                                                           @Field("mobile") String mobile,
                                                           @Field("platform") String platform,
                                                           @Field("clientID") String clientID,
                                                           @Field("picID") String picID,
                                                           @Field("pictureName") String pictureName,
                                                           @Field("date") String date,
                                                           @Field("caption") String caption,
                                                           @Field("picID2") String picID2,
                                                           @Field("pictureName2") String pictureName2,
                                                           @Field("date2") String date2,
                                                           @Field("caption2") String caption2);


    /**
     * Form-encoded, so it can change the name, date and caption stored for an existing picID but
     * cannot carry image bytes. New images go through the multipart addNewPicture. The operation
     * value tells the shared picture script which action to run.
     */
    @FormUrlEncoded
    @POST("pictureAddEditDelMobWeb.php")
    Observable<GenericWebResponse> updateProgressPicture(@Field("operation") String operation,
                                                         @Field("email") String email,
                                                         @Field("access_token") String accessToken,
                                                         @Field("clientID") String clientID,
                                                         @Field("mobile") String mobile,
                                                         @Field("platform") String platform,
                                                         @Field("picID") String picID,
                                                         @Field("pictureName") String pictureName,
                                                         @Field("date") String date,
                                                         @Field("caption") String caption);

    /**
     * Identifies the picture by both picID and pictureName. The reply type DeletePictureResponse
     * is also used by addComparisonPicture on the same script.
     */
    @FormUrlEncoded
    @POST("pictureAddEditDelMobWeb.php")
    Observable<DeletePictureResponse> deleteProgressPicture(@Field("operation") String operation,
                                                            @Field("email") String email,
                                                            @Field("access_token") String accessToken,
                                                            @Field("clientID") String clientID,
                                                            @Field("mobile") String mobile,
                                                            @Field("platform") String platform,
                                                            @Field("picID") String picID,
                                                            @Field("pictureName") String pictureName);

    //Check if the picture can be added
    @FormUrlEncoded
    @POST("pictureAddEditDelMobWeb.php")
    Observable<GenericWebResponse> ifProgressPicCanBeAdded(@Field("operation") String operation,
                                                           @Field("email") String email,
                                                           @Field("access_token") String accessToken,
                                                           @Field("clientID") String clientID,
                                                           @Field("mobile") String mobile,
                                                           @Field("platform") String platform);


    // Exercise progress graph
    @FormUrlEncoded
    @POST("exerciseProgressDataMobWeb.php")
    Observable<ExerciseProgressGraphAssessment> graphExerciseProgressDetails(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("clientID") String clientID,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform,
                                                @Field("operation") String operation,
                                                @Field("exerciseID") String exerciseID);




    @Multipart
    @POST("clientAddEditDeleteMobWeb.php")
    Observable<ClientUpdateProfilePicture> updateClientProfile(@Part("email") RequestBody email,
                                                         @Part("access_token") RequestBody accessToken,
                                                         @Part("trainer_id") RequestBody trainer_id,
                                                         @Part("clientEmail") RequestBody clientEmail,
                                                         @Part("clientPassword") RequestBody clientPassword,
                                                         @Part("clientDisplayName") RequestBody clientDisplayName,
                                                         @Part("dateOfBirth") RequestBody dateOfBirth,
                                                         @Part("phone") RequestBody phone,
                                                         @Part("goals") RequestBody goals,
                                                         @Part("likes") RequestBody likes,
                                                         @Part("dislikes") RequestBody dislikes,
                                                         @Part("injuries") RequestBody injuries,
                                                         @Part("mobile") RequestBody mobile,
                                                         @Part("platform") RequestBody platform,
                                                         @Part("operation") RequestBody operation,
                                                         @Part("clientID") RequestBody clientID,
                                                         @Part("operationProfileImage") RequestBody operationProfileImage,
                                                         @Part MultipartBody.Part picture);

    /**
     * Same client script as changePassword, with operation selecting deletion. The reply is parsed
     * as ListDashboard, the type the client list calls return.
     */
    @FormUrlEncoded
    @POST("clientAddEditDeleteMobWeb.php")
    Observable<ListDashboard> userItemDelete(@Field("email") String email,
                                             @Field("access_token") String accessToken,
                                             @Field("trainer_id") String trainer_id,
                                             @Field("clientID") String clientID,
                                             @Field("mobile") String mobile,
                                             @Field("platform") String platform,
                                             @Field("operation") String operation);


    // Task dashboard
    @FormUrlEncoded
    @POST("clientListMobWeb.php")
    Observable<TaskDashboard> userTaskDetail(@Field("email") String email,
                                             @Field("access_token") String accessToken,
                                             @Field("includeFavorites") String includeFavorites,
                                             @Field("includeAllClients") String includeAllClients,
                                             @Field("additionalData") String additionalData,
                                             @Field("mobile") String mobile,
                                             @Field("platform") String platform,
                                             @Field("TZ") String userTimeZone);

    // List of task open complete
    @FormUrlEncoded
    @POST("viewEventsWebServices.php")
    Observable<ClientOpenCompleteDashboard> userTaskOpenComplete(@Field("email") String email,
                                                                 @Field("access_token") String accessToken,
                                                                 @Field("clientID") String clientID,
                                                                 @Field("display") String display,
                                                                 @Field("event_typeCapPlural") String eventCap,
                                                                 @Field("showEventDetails") String showEventDetails,
                                                                 @Field("mobile") String mobile,
                                                                 @Field("platform") String platform,
                                                                 @Field("TZ") String userTimeZone);

    // Update task open complete
    @FormUrlEncoded
    @POST("eventCompleteMobWeb.php")
    Observable<ClientOpenCompleteDashboard> userTaskOpenCompleteUpdate(@Field("email") String email,
                                                                       @Field("access_token") String accessToken,
                                                                       @Field("clientID") String clientID,
                                                                       @Field("display") String display,
                                                                       @Field("event_type") String event_type,
                                                                       @Field("event_id") String event_id,
                                                                       @Field("complete") String complete,
                                                                       @Field("mobile") String mobile,
                                                                       @Field("platform") String platform);

    // Delete task open complete
    @FormUrlEncoded
    @POST("eventDeleteMobWeb.php")
    Observable<ClientOpenCompleteDashboard> userTaskOpenCompleteDelete(@Field("email") String email,
                                                                       @Field("access_token") String accessToken,
                                                                       @Field("clientID") String clientID,
                                                                       @Field("display") String display,
                                                                       @Field("eventID") String eventID,
                                                                       @Field("eventType") String eventType,
                                                                       @Field("mobile") String mobile,
                                                                       @Field("platform") String platform,
                                                                       @Field("recurID") String recurID);

    //Task item detail
    @FormUrlEncoded
    @POST("viewEventsWebServices.php")
    Observable<ViewDetailItems> userWorkoutItemDetail(@Field("email") String email,
                                                      @Field("access_token") String accessToken,
                                                      @Field("clientID") String clientID,
                                                      @Field("display") String display,
                                                      @Field("event_typeCapPlural") String eventTypePlural,
                                                      @Field("showEventDetails") String showEventDetails,
                                                      @Field("mobile") String mobile,
                                                      @Field("platform") String platform,
                                                      @Field("TZ") String userTimeZone);

    // Workout open complete
    @FormUrlEncoded
    @POST("viewEventsWebServices.php")
    Observable<ClientOpenCompleteDashboard> userWorkoutOpenCompleteUpdate(@Field("email") String email,
                                                                 @Field("access_token") String accessToken,
                                                                 @Field("clientID") String clientID,
                                                                 @Field("display") String display,
                                                                 @Field("event_typeCapPlural") String eventCap,
                                                                 @Field("showEventDetails") String showEventDetails,
                                                                 @Field("mobile") String mobile,
                                                                 @Field("platform") String platform,
                                                                 @Field("TZ") String userTimeZone);


    // Diet item details
    @FormUrlEncoded
    @POST("viewEventsWebServices.php")
    Observable<ViewDietItems> userDietItemDetail(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("clientID") String clientID,
                                                 @Field("display") String display,
                                                 @Field("event_typeCapPlural") String eventCap,
                                                 @Field("showEventDetails") String showEventDetails,
                                                 @Field("mobile") String mobile,
                                                 @Field("platform") String platform,
                                                 @Field("TZ") String userTimeZone);

    //send mail Task item detail
    @FormUrlEncoded
    @POST("emailEvent.php")
    Observable<ViewDetailItems> userWorkoutSendMail(@Field("email") String email,
                                                    @Field("access_token") String accessToken,
                                                    @Field("clientID") String clientID,
                                                    @Field("event_id") String eventID,
                                                    @Field("event_typeCap") String event_typeCap,
                                                    @Field("mobile") String mobile,
                                                    @Field("mobile") String platform2,
                                                    @Field("platform") String platform);


    // List of Gyms
    @FormUrlEncoded
    @POST("trainerListMobWeb.php")
    Observable<TrainerDashboard> gymListDetail(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("mobile") String mobile,
                                                @Field("trainerID") String trainerId,
                                                @Field("platform") String platform);


    // Delete trainer
    @FormUrlEncoded
    @POST("trainerAddEditDeleteMobWeb.php")
    Observable<TrainerDashboard> deleteTrainer(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("trainerID") String trainerId,
                                               @Field("mobile") String mobile,
                                               @Field("operation") String operation,
                                               @Field("platform") String platform);

    // Add or edit trainer
    @FormUrlEncoded
    @POST("trainerAddEditDeleteMobWeb.php")
    Observable<GenericWebResponse> addEditTrainer(@Field("email") String email,
                                 @Field("access_token") String accessToken,
                                 @Field("user_id") String user_id,
                                 @Field("user_password") String user_password,
                                 @Field("user_name") String user_name,
                                 @Field("user_email") String user_email,
                                 @Field("phone") String phone,
                                 @Field("bio") String bio,
                                 @Field("specialty") String specialty,
                                 @Field("certifications") String certifications,
                                 @Field("operation") String operation,
                                 @Field("trainerID") String trainerID,
                                 @Field("mobile") String mobile,
                                 @Field("platform") String platform);

    /**
     * Multipart counterpart of addEditTrainer: it sends the same trainer fields as RequestBody
     * parts, plus operationProfileImage and the image part. A null picture part is skipped by
     * Retrofit, so only the text parts are sent.
     */
    @Multipart
    @POST("trainerAddEditDeleteMobWeb.php")
    Observable<ClientUpdateProfilePicture> updateTrainerPicture(@Part("email") RequestBody email,
                                                                @Part("access_token") RequestBody accessToken,
                                                                @Part("user_id") RequestBody user_id,
                                                                @Part("user_password") RequestBody user_password,
                                                                @Part("user_name") RequestBody user_name,
                                                                @Part("user_email") RequestBody user_email,
                                                                @Part("phone") RequestBody phone,
                                                                @Part("bio") RequestBody bio,
                                                                @Part("specialty") RequestBody specialty,
                                                                @Part("certifications") RequestBody certifications,
                                                                @Part("operation") RequestBody operation,
                                                                @Part("trainerID") RequestBody trainerID,
                                                                @Part("mobile") RequestBody mobile,
                                                                @Part("platform") RequestBody platform,
                                                                @Part("operationProfileImage") RequestBody operationProfileImage,
                                                                @Part MultipartBody.Part picture);

    // Get assignable trainers
    @FormUrlEncoded
    @POST("trainerListMobWeb.php")
    Observable<TrainerDashboard> getAssignableTrainers(@Field("email") String email,
                                             @Field("access_token") String accessToken,
                                             @Field("mobile") String mobile,
                                             @Field("includeSharedAndUnassigned") String includeSharedAndUnassigned,
                                             @Field("platform") String platform);


    //Get trainer
    @FormUrlEncoded
    @POST("trainerListMobWeb.php")
    Observable<TrainerAddUpdateDashboard> getTrainerDetail(@Field("email") String email,
                                                           @Field("access_token") String accessToken,
                                                           @Field("mobile") String mobile,
                                                           @Field("trainerID") String trainerID,
                                                           @Field("platform") String platform);


    /**
     * customParqMobWeb.php also serves every question and notice method below; view and operation
     * tell it which action to run. Creating a question identifies the owner with trainerId,
     * whereas updateQuestionOnTheServer sends questionId in that slot.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Question> sendQuestionToTheServer(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("trainerId") String trainerId,
                                                 @Field("questType") String questType,
                                                 @Field("questCategory") String questCategory,
                                                 @Field("question") String question,
                                                 @Field("view") String view,
                                                 @Field("operation") String operation,
                                                 @Field("mobile") String mobile,
                                                 @Field("platform") String platform);

    /**
     * Same field set as sendQuestionToTheServer, except that questionId replaces trainerId to name
     * the question being rewritten; type, category and text are resent in full.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Question> updateQuestionOnTheServer(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("questionId") String questionId,
                                                 @Field("questType") String questType,
                                                 @Field("questCategory") String questCategory,
                                                 @Field("question") String question,
                                                 @Field("view") String view,
                                                 @Field("operation") String operation,
                                                 @Field("mobile") String mobile,
                                                 @Field("platform") String platform);


    /**
     * Sends only the new position, the question id and operation, with no email, token, mobile or
     * platform fields. Any of those that reach the server must come from an interceptor;
     * MobileInterceptor adds only mobile and platform.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Question> changeQuestionPositionOnTheServer(@Field("questPositionVal") String questPositionVal,
                                                   @Field("questionId") String questionId,
                                                   @Field("operation") String operation);

    /**
     * Sends both deleteQuestion and deleteCategory flags and names the target with questId.
     * deleteCategoryOnTheServer sends the same fields but names a category instead, so the flag
     * values the caller passes decide which kind of deletion the server sees.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Question> deleteQuestionOnTheServer(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("userIdNumber") String userIdNumber,
                                                 @Field("deleteQuestion") String deleteQuestion,
                                                 @Field("deleteCategory") String deleteCategory,
                                                 @Field("view") String view,
                                                 @Field("questId") String questId,
                                                 @Field("operation") String operation,
                                                 @Field("mobile") String mobile,
                                                 @Field("platform") String platform);


    /**
     * Mirror of deleteQuestionOnTheServer with category in place of questId; both flags are still
     * sent, and the caller's values choose the category path.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Question> deleteCategoryOnTheServer(@Field("email") String email,
                                                 @Field("access_token") String accessToken,
                                                 @Field("userIdNumber") String userIdNumber,
                                                 @Field("deleteQuestion") String deleteQuestion,
                                                 @Field("deleteCategory") String deleteCategory,
                                                 @Field("view") String view,
                                                 @Field("category") String category,
                                                 @Field("operation") String operation,
                                                 @Field("mobile") String mobile,
                                                 @Field("platform") String platform);


    /**
     * Creates a notice under trainerId; the text goes in the field named notice, while
     * updateNoticeOnTheServer sends it as noticeText.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Notice> sendNoticeToTheServer(@Field("email") String email,
                                                   @Field("access_token") String accessToken,
                                                  @Field("trainerId") String trainerId,
                                                  @Field("notice") String notice,
                                                  @Field("view") String view,
                                                  @Field("operation") String operation,
                                                   @Field("mobile") String mobile,
                                                   @Field("platform") String platform);



    /**
     * Names the notice by textId and sends the replacement text as noticeText; view and operation
     * route the request within the shared script.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Notice> updateNoticeOnTheServer(@Field("email") String email,
                                             @Field("access_token") String accessToken,
                                             @Field("textId") String textId,
                                             @Field("noticeText") String noticeText,
                                             @Field("view") String view,
                                             @Field("operation") String operation,
                                             @Field("mobile") String mobile,
                                             @Field("platform") String platform);



    /**
     * Needs only textId plus the routing fields view and operation; no text is sent.
     */
    @FormUrlEncoded
    @POST("customParqMobWeb.php")
    Observable<Notice> deleteNoticeOnTheServer(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("textId") String textId,
                                               @Field("view") String view,
                                               @Field("operation") String operation,
                                               @Field("mobile") String mobile,
                                               @Field("platform") String platform);


    /**
     * Read call for a client's questionnaire data, switched on by the getData flag; the reply type
     * PARQData is shared with the two write calls below.
     */
    @FormUrlEncoded
    @POST("parQMobWeb.php")
    Observable<PARQData> getPARQData(@Field("email") String email,
                                     @Field("access_token") String accessToken,
                                     @Field("clientID") String clientID,
                                     @Field("getData") String getData,
                                     @Field("mobile") String mobile,
                                     @Field("platform") String platform);

    /**
     * Writes one field/value pair per request; db is sent with every call so the server can tell
     * which store the field belongs to.
     */
    @FormUrlEncoded
    @POST("parQMobWeb.php")
    Observable<PARQData> sendPARQField(@Field("email") String email,
                                       @Field("access_token") String accessToken,
                                       @Field("clientID") String clientID,
                                       @Field("mobile") String mobile,
                                       @Field("platform") String platform,
                                       @Field("field") String field,
                                       @Field("value") String value,
                                       @Field("db") String db);

    /**
     * Uses a separate script for custom answers and sends both answer and integer_answer, so the
     * caller fills whichever matches question_type. This signature carries no mobile or platform
     * fields.
     */
    @FormUrlEncoded
    @POST("parQCustomizedMobWeb.php")
    Observable<PARQData> updateParqCustomField(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("action") String action,
                                               @Field("clientID") String clientID,
                                               @Field("question_type") String questionType,
                                               @Field("answer") String answer,
                                               @Field("integer_answer") String integerAnswer,
                                               @Field("answer_field_id") String answerFieldId);


    /**
     * Note the body order: platform is sent before mobile, the reverse of most methods here. The
     * order matters only to servers that read raw bodies.
     */
    @FormUrlEncoded
    @POST("feedbackMobWeb.php")
    Observable<FeedbackData> sendFeedback(@Field("email") String email,
                                          @Field("access_token") String accessToken,
                                          @Field("feedback") String feedback,
                                          @Field("platform") String platform,
                                          @Field("mobile") String mobile);


    /**
     * messageType selects which conversation kind the server summarizes; the reply is read as
     * LastMessageData.
     */
    @FormUrlEncoded
    @POST("messagesAddGetMobWeb.php")
    Observable<LastMessageData> getLastMessages(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("messageType") String messageType,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform);


    /**
     * Sends only identity and device fields; the reply is parsed as MyTrainerData.
     */
    @FormUrlEncoded
    @POST("trainerBioAddEditMobWeb.php")
    Observable<MyTrainerData> getMyTrainerData(@Field("email") String email,
                                                @Field("access_token") String accessToken,
                                                @Field("mobile") String mobile,
                                                @Field("platform") String platform);


    /**
     * The client id is sent under the fixed name additionalClients[0], so each request targets
     * exactly one client; copying to three clients takes three calls. Form encoding
     * percent-escapes the brackets, and standard form parsers decode them back.
     */
    @FormUrlEncoded
    @POST("eventsAddEditDeleteMobWeb.php")
    Observable<CopyWorkout> copyWorkoutToSelectedClient(@Field("email") String email,
                                                        @Field("access_token") String access_token,
                                                        @Field("mobile") String mobile,
                                                        @Field("eventType") String eventType,
                                                        @Field("eventID") String eventID,
                                                        @Field("operation") String operation,
                                                        @Field("note") String note,
                                                        @Field("platform") String platform,
                                                        @Field("startDate") String startDate,
                                                        @Field("additionalClients[0]") String clientID,
                                                        @Field("recurrenceType") String recurrenceType);




    // Delete exercise list item
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<ExercisesList> exerciseListDetailItemDelete(@Field("email") String email,
                                                           @Field("access_token") String accessToken,
                                                           @Field("operation") String operation,
                                                           @Field("selector") String selector,
                                                           @Field("item_db_id") String item_db_id,
                                                           @Field("defaultItem") String defaultItem,
                                                           @Field("mobile") String mobile,
                                                           @Field("platform") String platform);

    /**
     * routineOrder is an int, and Retrofit converts it with its string form, so 3 goes out as "3".
     * The same script also backs the copy and workout calls; operation and eventType route the
     * request.
     */
    @FormUrlEncoded
    @POST("eventsAddEditDeleteMobWeb.php")
    Observable<AddDiet> addFood(@Field("email") String email,
                                @Field("access_token") String accessToken,
                                @Field("mobile") String mobile,
                                @Field("eventType") String eventType,
                                @Field("clientID") String clientID,
                                @Field("name") String name,
                                @Field("notes") String note,
                                @Field("quantity") String quantity,
                                @Field("mealTime") String mealTime,
                                @Field("exerciseOrFoodID") String exerciseOrFoodID,
                                @Field("eventID") String eventID,
                                @Field("routineOrder") int routineOrder,
                                @Field("itemDBID") String itemDBID,
                                @Field("operation") String operation,
                                @Field("platform") String platform);

    @FormUrlEncoded
    @POST("eventsAddEditDeleteMobWeb.php")
    Observable<AddWorkout> addWorkoutAsPublishOrDraft(@Field("email") String email,
                                                      @Field("access_token") String accessToken,
                                                      @Field("eventType") String eventType,
                                                      @Field("eventID") String eventID,
                                                      @Field("operation") String operation,
                                                      @Field("published") String published,
                                                      @Field("clientID") String clientID,
                                                      @Field("recurrenceType") String recurrenceType,
                                                      @Field("startDate") String startDate,
                                                      @Field("endDate") String endDate,
                                                      @Field("dayString") String dayString,
                                                      @Field("showOnSchedule") String showOnSchedule,
                                                      @Field("alreadyOnSchedule") String alreadyOnSchedule,
                                                      @Field("startTime") String startTime,
                                                      @Field("endTime") String endTime,
                                                      @FieldMap Map<String, String> map,
                                                      @Field("note") String note,
                                                      @Field("longNote") String longNote,
                                                      @Field("updateAllRelatedEvents") String updateAllRelatedEvents,
                                                      @Field("recurringID") String recurringID,
                                                      @Field("mobile") String mobile,
                                                      @Field("platform") String platform);

    /**
     * Same script and identical signature as getPrecreatedFood; only the selector value the caller
     * passes distinguishes the two requests.
     */
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<PrecreatedData> getPrecreatedExercises(@Field("email") String email,
                                              @Field("access_token") String access_token,
                                              @Field("mobile") String mobile,
                                              @Field("operation") String operation,
                                              @Field("selector") String selector,
                                              @Field("platform") String platform);

    /**
     * Identical to getPrecreatedExercises in path, fields and reply type; the caller's selector
     * string decides what list the server returns.
     */
    @FormUrlEncoded
    @POST("exerFoodListAddEditDeleteMobWeb.php")
    Observable<PrecreatedData> getPrecreatedFood(@Field("email") String email,
                                              @Field("access_token") String access_token,
                                              @Field("mobile") String mobile,
                                              @Field("operation") String operation,
                                              @Field("selector") String selector,
                                              @Field("platform") String platform);

    /**
     * Reads the trainer page through profileMobWeb.php with the getTrainerPageInfo and newVersion
     * flags; the reply type ProfileTrainerData is shared with the profile write calls.
     */
    @FormUrlEncoded
    @POST("profileMobWeb.php")
    Observable<ProfileTrainerData> getProfileTrainerData(@Field("email") String email,
                                              @Field("access_token") String access_token,
                                              @Field("mobile") String mobile,
                                              @Field("getTrainerPageInfo") String getTrainerPageInfo,
                                              @Field("newVersion") String newVersion,
                                              @Field("platform") String platform);

    /**
     * event_type names the kind of item the caller wants to add, and the GetOkToAddData reply
     * tells the caller whether to proceed.
     */
    @FormUrlEncoded
    @POST("checkIfOkToAdd.php")
    Observable<GetOkToAddData> getOkToAdd(@Field("email") String email,
                                          @Field("access_token") String access_token,
                                          @Field("mobile") String mobile,
                                          @Field("platform") String platform,
                                          @Field("event_type") String event_type);

    /**
     * The reply is typed ProfileTrainerData, so when this service comes from
     * Factory.create("country") the CountryListTypeAdapter registered for that class does the
     * parsing, and the request goes to the root base URL.
     */
    @FormUrlEncoded
    @POST("profileMobWeb.php")
    Observable<ProfileTrainerData> getCountryList(@Field("email") String email,
                                              @Field("access_token") String access_token,
                                              @Field("mobile") String mobile,
                                              @Field("getCountryList") String getCountryList,
                                              @Field("platform") String platform);

    //Settings update
    @FormUrlEncoded
    @POST("settingsMobWeb.php")
    Observable<SettingsData> sendSettingsField(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("mobile") String mobile,
                                               @Field("field") String field,
                                               @Field("value") String value,
                                               @Field("trainerIDCode") String trainerIDCode,
                                               @Field("platform") String platform);

    /**
     * Sends refresh_token in place of password or access_token on the login script. The reply is
     * parsed as UserAccessToken, not User, so UserTypeAdapter never applies to it.
     */
    @FormUrlEncoded
    @POST("accesscontrol.php")
    Observable<UserAccessToken> refreshAccessToken(@Field("email") String email,
                                               @Field("refresh_token") String refreshToken,
                                               @Field("mobile") String mobile,
                                               @Field("returnLoggedInUserInfo") String returnLoggedInUserInfo);

    /**
     * Registers deviceToken together with the app version. The reply is typed User, so with
     * Factory.create("user") it goes through UserTypeAdapter.
     */
    @FormUrlEncoded
    @POST("pushNotifications.php")
    Observable<User> enablePushNotification(@Field("email") String email,
                                               @Field("access_token") String accessToken,
                                               @Field("deviceToken") String deviceToken,
                                               @Field("mobile") String mobile,
                                               @Field("platform") String platform,
                                               @Field("customAppVersion") String customAppVersion);


    /**
     * Separate comparison script, but it sends the same fields and returns the same
     * ListClientPicture type as getClientPictures, so both replies can be shown by the same code.
     */
    @FormUrlEncoded
    @POST("picturesComparisonGetMobWeb.php")
    Observable<ListClientPicture> getClientComparisonPics(@Field("email") String email,
                                                                           @Field("access_token") String accessToken,
                                                                           @Field("clientID") String clientID,
                                                                           @Field("mobile") String mobile,
                                                                           @Field("platform") String platform);

    // Send a message to multiple recipients
    @FormUrlEncoded
    @POST("api/messaging/api.php")
    Observable<ApiResponse<RecipientsData>> sendMessageMultiple(@Field("email") String email,
                                                                 @Field("access_token") String accessToken,
                                                                 @Field("action") String action,
                                                                 @Field("message") String message,
                                                                 @FieldMap Map<String, String> clientIds,
                                                                 @Field("mobile") String mobile,
                                                                 @Field("platform") String platform);


    // Appends the mobile and platform fields to every form body
    class MobileInterceptor implements Interceptor {

        /**
         * Rebuilds every request as a POST whose form body is the original body plus
         * mobile=1&platform=android. For example, an original body "email=a%40b&access_token=t"
         * becomes "email=a%40b&access_token=t&mobile=1&platform=android", and an empty or absent
         * body becomes "mobile=1&platform=android".
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The original request supplies the URL, headers and tags that the rebuilt one keeps.
            Request original = chain.request();
            // newBuilder copies method, URL, headers and tags; only the method and body are
            // replaced below.
            Request.Builder requestBuilder = original.newBuilder();
            // The rebuilt body is always labelled as UTF-8 form data, whatever content type the
            // original body declared.
            String contentType = "application/x-www-form-urlencoded;charset=UTF-8";

            // A FormBody is used so the two added pairs get the same form encoding Retrofit uses
            // for @Field values; "1" and "android" need no escaping.
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            bodyBuilder.add("mobile", "1"); // true as String
            bodyBuilder.add("platform", "android");

            // Building the FormBody lets requestBodyToString serialize it the same way it
            // serializes the original body.
            RequestBody newRequestBody = bodyBuilder.build();
            // Reads the whole original body into a string; a request without a body yields "", so
            // the result is just the two added fields.
            String oldBodyString = requestBodyToString(original.body());
            // The separator is added only when something precedes it, so an empty original body
            // does not produce a leading "&".
            oldBodyString += (oldBodyString.length() > 0) ? "&" : "";

            // Plain concatenation keeps the original pairs first, for example "a=1" plus
            // "mobile=1&platform=android" gives "a=1&mobile=1&platform=android".
            String postBodyString = oldBodyString + requestBodyToString(newRequestBody);
            // post() sets the method to POST with the joined string as body; the charset in the
            // media type makes OkHttp encode the string as UTF-8.
            Request request = requestBuilder.post(RequestBody.create(MediaType.parse(contentType),
                    postBodyString)).build();
            // This logs the request line and headers only, not the body. The HttpLoggingInterceptor
            // registered after this one logs only request lines and response status.
            Log.d(Utils.TAG, "intercept: " + request.toString());
            // Hands the rewritten request to the next interceptor; in getRetrofitInstance's client
            // that is ResponseInterceptor, so later stages see only the new body.
            Response response = chain.proceed(request);

            // The response passes back unchanged; this interceptor only alters the outgoing
            // request.
            return response;
        }

        /**
         * Serializes a body by writing it into an okio Buffer and decoding the bytes as UTF-8. A
         * null body gives "". It is public static, so other code can use it without an interceptor
         * instance.
         */
        public static String requestBodyToString(RequestBody requestBody) {
            try {
                // A fresh buffer for each call keeps one request's bytes from mixing with
                // another's.
                final Buffer buffer = new Buffer();
                // Requests without a body reach the else branch, which returns the empty string
                // the caller's separator check relies on.
                if (requestBody != null) {
                    // writeTo emits exactly the bytes that would go over the wire, including the
                    // form encoding already applied.
                    requestBody.writeTo(buffer);
                    // readUtf8 drains the buffer and returns its contents as text.
                    String initialString = buffer.readUtf8();
                    return initialString;
                } else return "";
            } catch (IOException e) {
                return "MobileInterceptor did not work";
            }
        }

    }

    // Logs the user out when the server reports an invalid token
    class ResponseInterceptor implements Interceptor {

        /**
         * Runs the call first and then inspects the reply, so it can act on server-reported token
         * failures. Only the getBasicRetrofit, getTestRetrofit and getRetrofitInstance clients
         * include it; services from Factory.create do not.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The request goes on unchanged; this interceptor looks only at the response.
            Response response = chain.proceed(chain.request());
            // peekBody copies up to Long.MAX_VALUE bytes, in effect the whole body, into memory
            // and leaves the original body unread. Retrofit's converter can still consume it
            // afterwards; reading response.body() directly here would leave nothing for the
            // converter.
            ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
            // A default Gson with no registered adapters, built per response, is enough because
            // only the generic ApiResponseData fields are needed.
            Gson gson = new Gson();
            // Any JSON reply is read through ApiResponseData; fields missing from the JSON stay
            // null, and Gson returns null for an empty body.
            ApiResponseData apiResponseData = gson.fromJson(responseBody.string(), ApiResponseData.class);

            // Guards the empty-body case, in which Gson produced no object.
            if (apiResponseData != null){
                // Only a success value equal to the string "2" triggers logout, for example a body
                // with "success":"2"; a reply with "1" or no success field does nothing. Until a
                // Factory has been built with a NetworkServiceInterface, the listener is null and
                // the check is skipped.
                if ("2".equals(apiResponseData.getSuccess()) && Factory.networkServiceInterface != null){
                    Log.e(Utils.TAG, "Intercept, invalid token : " + apiResponseData.getMessage());
                    // logoutUser runs on the thread executing the HTTP call, which, given the
                    // synchronous call adapter, is the subscribing thread and not necessarily the
                    // main thread.
                    Factory.networkServiceInterface.logoutUser();
                }
            }
            // The response is returned whether or not logout fired, so the subscriber still
            // receives the parsed reply.
            return response;
        }

    }


    /**
     * Holds shared static state and the builders for every client variant. As a class nested in an
     * interface, it is implicitly public and static. Its constructors exist only to store
     * listeners in static fields, and each new instance overwrites the listener stored by the
     * previous one.
     */
    class Factory {

        /**
         * Read by ResponseInterceptor on every response. It stays null, which disables
         * token-failure logout, until the constructor below has run.
         */
        static NetworkServiceInterface networkServiceInterface;

        /**
         * Stores the listener globally; the instance itself holds no state, so keeping or
         * discarding the returned object has no effect.
         */
        public Factory(NetworkServiceInterface networkServiceInterface) {
            Factory.networkServiceInterface = networkServiceInterface;
        }

        /**
         * Builds a service for one type string. The Gson configuration comes from the switch, and
         * the base URL from choseGameForService passed through host. For example, "dietfoodlist"
         * gets FoodListTypeAdapter and the root base URL, while "user" gets UserTypeAdapter and
         * the mobile143 path. A null typeService throws at the switch.
         */
        public static NetworkService create(String typeService) {
            GsonConverterFactory gsonConverterFactory;
            // A switch on a String compares with equals, so the type names are case-sensitive;
            // "User" falls through to default.
            switch (typeService) {
                // Both user types register UserTypeAdapter; they differ only in base URL, because
                // choseGameForService lists fb_user but not user.
                case "user":
                case "fb_user":
                    //The gson builder
                    gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(User.class, new UserTypeAdapter())
                            .create());
                    break;
                // Registers CountryListTypeAdapter for ProfileTrainerData, so every
                // ProfileTrainerData reply from this service, not only the country list, passes
                // through that adapter.
                case "country":
                    gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(ProfileTrainerData.class, new CountryListTypeAdapter())
                            .create());
                    break;
                // Registers FoodListTypeAdapter for DietFoodList, which the food list add, edit
                // and delete methods return.
                case "dietfoodlist":
                    gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder()
                            .registerTypeAdapter(DietFoodList.class, new FoodListTypeAdapter())
                            .create());
                    break;
                // "other" and any unlisted type, such as "mail", "account", "revamped" or "test",
                // get plain Gson; their base URL still depends on choseGameForService.
                case "other":
                default:
                    gsonConverterFactory = GsonConverterFactory.create();
                    break;
            }

            // Level.BASIC logs only request lines and response status, not bodies, so fields such
            // as password and access_token are not printed.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Besides this logger, the client has no MobileInterceptor and no ResponseInterceptor,
            // so mobile and platform come only from method parameters, and token failures do not
            // trigger logout here.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            // Each create call starts a new builder, so every service gets its own OkHttpClient
            // with its own connection pool and shares no connections with others.
            OkHttpClient okHttpClient = CustomCertHttpClient.getCustomCertHttpClient()
                    .addInterceptor(interceptor)
                    .build();

            // Retrofit requires a base URL ending in "/", and each URL choseGameForService can
            // return does; host keeps that slash when it rewrites the URL.
            return new Retrofit.Builder()
                    .baseUrl(host(choseGameForService(typeService)))
                    .client(okHttpClient)
                    .addConverterFactory(gsonConverterFactory)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(NetworkService.class);
        }

        /**
         * Read by the progress lambda at upload time rather than captured when the client is
         * built, so the most recently stored listener receives the counts.
         */
        static UploadProgressInterface uploadProgressInterface;

        /**
         * Same pattern as the other constructor: it only sets the static field that
         * getBasicRetrofit's progress callback reads.
         */
        public Factory(UploadProgressInterface uploadProgressInterface) {
            Factory.uploadProgressInterface = uploadProgressInterface;
        }

        /**
         * Returns a Retrofit rather than a service, so callers call create on it themselves. isLog
         * adds a full-body logger, isProgress adds upload progress reporting, and
         * ResponseInterceptor is always added. No MobileInterceptor is installed.
         */
        public static Retrofit getBasicRetrofit(boolean isLog, boolean isProgress) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // BODY level prints whole request and response bodies, form fields included, so it is
            // installed only when isLog is true.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // A fresh builder, so the optional interceptors below affect only this client.
            OkHttpClient.Builder okHttpClientBuilder = CustomCertHttpClient.getCustomCertHttpClient();
            if (isLog)
                okHttpClientBuilder.addInterceptor(interceptor);
            // Added as a network interceptor, so it sits next to the actual socket write and the
            // byte counts match what is sent. The lambda forwards bytesWritten and contentLength
            // to the stored listener.
            if (isProgress)
                okHttpClientBuilder.addNetworkInterceptor(new UploadProgressInterceptor(
                        (bytesWritten, contentLength) -> {
                            // The catch covers only Error and its subclasses, which it logs;
                            // exceptions thrown by the listener are not caught by this block.
                            try {
                                uploadProgressInterface.setUploadValues(bytesWritten, contentLength);
                            } catch (Error e) {
                                Log.e("Error", e.toString());
                            }
                        }));

            // Application interceptors run in the order added, so when isLog is set, the logger is
            // outer and prints the request before ResponseInterceptor runs and the response after
            // ResponseInterceptor has inspected it.
            OkHttpClient okHttpClient = okHttpClientBuilder
                    .addInterceptor(new ResponseInterceptor())
                    .build();

            // Uses the root base URL and plain Gson, so no custom type adapter applies to services
            // made from this Retrofit.
            return new Retrofit.Builder()
                    .baseUrl(host("https://www.trainer-app.example/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        /**
         * Always logs full bodies and installs ResponseInterceptor, with no upload progress and no
         * MobileInterceptor; its base URL is a different host, still passed through host.
         */
        public static Retrofit getTestRetrofit() {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder okHttpClientBuilder = CustomCertHttpClient.getCustomCertHttpClient();
            // Unlike getBasicRetrofit, the body logger here is unconditional.
            okHttpClientBuilder.addInterceptor(interceptor);
            OkHttpClient okHttpClient = okHttpClientBuilder
                    .addInterceptor(new ResponseInterceptor())
                    .build();

            // Plain Gson with the synchronous RxJava call adapter, matching the other factories.
            return new Retrofit.Builder()
                    .baseUrl(host("https://api.jsonbin.io/v3/"))
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }

        // Lazily created shared instance
        private static Retrofit customRetrofit = null;

        /**
         * Builds a proxy for any interface from the shared lazily created Retrofit, so every
         * service made this way gets MobileInterceptor and ResponseInterceptor. Retrofit caches
         * parsed method metadata per Retrofit instance, so repeated calls reuse that work.
         */
        public static <T> T createApiService(final Class<T> service) {
            return getRetrofitInstance().create(service);
        }

        /**
         * Builds the client on first use and returns the same one afterwards. Interceptors and
         * base URL are fixed at that moment: setting fitsw.backend after the first call does not
         * change this instance, though later Factory.create calls do see it.
         */
        static Retrofit getRetrofitInstance() {
            // The null check is what makes creation happen once; every later call skips straight
            // to the return.
            if (customRetrofit == null) {
                // BASIC level logs request lines and response codes, not bodies.
                HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
                interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
                // The order matters. MobileInterceptor runs first so that ResponseInterceptor and
                // the logger see the rewritten request. The logger is added last, so it
                // prints the request as finally sent.
                OkHttpClient okHttpClient = CustomCertHttpClient.getCustomCertHttpClient()
                        .addInterceptor(new MobileInterceptor())
                        .addInterceptor(new ResponseInterceptor())
                        .addInterceptor(interceptor)
                        .build();

                // Root base URL with plain Gson; services created from here must use paths
                // relative to the root.
                customRetrofit = new Retrofit.Builder()
                        .baseUrl(host("https://www.trainer-app.example/"))
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build();
            }
            // The same instance is returned on every call once built.
            return customRetrofit;
        }

        /**
         * The system property "fitsw.backend", when set to a base URL such as
         * "http://localhost:8080/", stands for every host: "https://www.trainer-app.example/api/x"
         * becomes "http://localhost:8080/www.trainer-app.example/api/x". Unset, the URL is kept.
         */
        public static String host(String url) {
            // The property is read on every call, so a value set at runtime affects every URL
            // built after that point.
            String backend = System.getProperty("fitsw.backend");
            // An empty property counts as unset. The backend value is joined directly to
            // everything after "://", so it must end in "/"; without that slash the host name
            // would run straight into the backend's last character.
            return backend == null || backend.isEmpty() ? url : backend + url.substring(url.indexOf("://") + 3);
        }

        /**
         * Maps a service type to a base URL. "mail", "account", "country", "dietfoodlist",
         * "revamped" and "fb_user" go to the root, "test" goes to a separate subdomain, and any
         * other type, including "user" and "other", goes to the mobile143 path. A null type throws
         * on the first equals call.
         */
        static String choseGameForService(String typeService) {
            if (typeService.equals("mail") || typeService.equals("account")
                    || typeService.equals("country") || typeService.equals("dietfoodlist")
                    || typeService.equals("revamped") || typeService.equals("fb_user")) {
                // Root base URL; relative paths such as api/auth/api.php then resolve directly
                // under it.
                return "https://www.trainer-app.example/";
            } else if (typeService.equals("test")) {
                // Only the exact string "test" reaches this host; Factory.create gives that type
                // plain Gson.
                return "https://new.trainer-app.example/";
            } else {
                // Default branch, so a mistyped service name silently lands here rather than
                // failing.
                return "https://www.trainer-app.example/mobile143/";
            }
        }
    }


    /**
     * Despite its name, it only returns a new OkHttpClient.Builder with three timeouts set and
     * adds no certificate settings. Every factory method starts from it.
     */
    class CustomCertHttpClient {
        // Base client builder with the connection timeouts
        public static OkHttpClient.Builder getCustomCertHttpClient() {
            // A new builder per call, so interceptors added by one factory method never appear in
            // another's client.
            OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
            // Connect is limited to 20 seconds, and each write or read to 30 seconds. These limits
            // apply per operation, so a slow but steady transfer can take longer overall, because
            // no overall call timeout is set.
            okBuilder.connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            // Returned unbuilt so callers can add interceptors before calling build().
            return okBuilder;
        }
    }

}
