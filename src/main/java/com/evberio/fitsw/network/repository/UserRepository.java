/*
 * Wraps the user and account endpoints as RxJava Singles, so nothing is sent until a caller
 * subscribes. One lazily built instance holds a single UserApiService created in the constructor.
 * Each method reads the email and access token from user.getDataNoArray() and passes them with a
 * fixed action string and the caller's arguments, so a null user or null getDataNoArray() throws
 * before any request. The two file-upload methods do not use the cached service. They build their
 * own multipart form parts and call a Retrofit instance from
 * NetworkService.Factory.getBasicRetrofit(false, false).
 */
package com.evberio.fitsw.network.repository;

import android.util.Log;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.user.AccountTag;
import com.evberio.fitsw.model.revamped.user.ClientProfileData;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.model.revamped.user.PushNotificationSetting;
import com.evberio.fitsw.model.revamped.user.UserPreferences;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.UserApiService;

import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserRepository {
    private static final String TAG = "UserRepository";
    /**
     * Created on the first getInstance call and shared by every later caller for the life of the
     * process.
     */
    private static UserRepository instance;
    /**
     * Built once in the constructor and reused by every non-upload method below.
     */
    private UserApiService service;

    private UserRepository() {
        service = NetworkService.Factory.createApiService(UserApiService.class);
    }

    /**
     * Synchronized so two threads racing on first use cannot each construct a repository; every
     * call takes the class lock, even after instance is set.
     */
    public static synchronized UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    /**
     * Differs from getTrainerList only in the action string and the integer argument, 1 here and 0
     * there; the last two arguments are always null from this method.
     */
    public Single<ApiResponse<List<ExternalUser>>> getClientList(User user) {
        return service.getAllUsersByAccount(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getAllClients",
                1,
                null,
                null);
    }

    /**
     * Same request as getClientList except for the "getAllTrainers" action and the integer 0.
     */
    public Single<ApiResponse<List<ExternalUser>>> getTrainerList(User user) {
        return service.getAllUsersByAccount(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getAllTrainers",
                0,
                null,
                null);
    }

    public Single<ApiResponse<AccountTag>> createTag(User user, String name) {
        return service.createTag(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "createTag",
                name);
    }

    public Single<ApiResponse<List<AccountTag>>> getAllTags(User user) {
        return service.getAllTags(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getAllTags");
    }

    /**
     * The tag is identified by its name here, while removeTagFromClient and deleteTag identify it
     * by the integer tag_id.
     */
    public Single<ApiResponse<AccountTag>> addTagToClient(User user, String tag_name, String client_id) {
        return service.addTagToClient(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "addTagToClient",
                tag_name,
                client_id);
    }


    public Single<ApiResponse<List<AccountTag>>> getClientTags(User user, String client_id) {
        return service.getClientTags(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getClientTags",
                client_id);
    }

    /**
     * Returns an untyped Object payload, so callers can rely only on the ApiResponse wrapper, not
     * on the contents.
     */
    public Single<ApiResponse<Object>> removeTagFromClient(User user, String client_id, Integer tag_id) {
        return service.removeTagFromClient(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "removeTagFromClient",
                client_id,
                tag_id);
    }

    public Single<ApiResponse<Object>> deleteTag(User user, Integer tag_id) {
        return service.deleteTag(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "deleteTag",
                tag_id);
    }

    public Single<ApiResponse<AccountTag>> updateTagColor(User user, Integer tag_id, String color) {
        return service.updateTagColor(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "updateTagColor",
                tag_id,
                color);
    }

    /**
     * Sends the "getUser" action and maps the reply to UserPreferences.
     */
    public Single<ApiResponse<UserPreferences>> getUserPreferences(User user) {
        return service.getUserPreferences(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getUser"
        );
    }

    /**
     * Both the type and the status are passed as strings, and the reply is a map of settings keyed
     * by string.
     */
    public Single<ApiResponse<Map<String, PushNotificationSetting>>> updatePushNotificationSetting(User user, String notification_type, String notification_status) {
        return service.updatePushNotificationSettings(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "updateNotificationSetting",
                notification_type,
                notification_status
        );
    }


    public Single<ApiResponse<Object>> updateMeasurementSystem(User user, String measurement_system) {
        return service.updateMeasurementSystem(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "updateMeasurementSystem",
                measurement_system
        );
    }


    /**
     * Sends only the fields in changedFields as a map; the File overload further down sends the
     * same action as a multipart upload.
     */
    public Single<ApiResponse<ClientProfileData>> updateClientProfileData(User user, String client_id, Map<String, String> changedFields) {
        return service.updateClientProfileData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "updateClientProfileData",
                client_id,
                changedFields
        );
    }

    /**
     * The two Integer flags are passed to the service before the fields map, which is the reverse
     * of this method's parameter order.
     */
    public Single<ApiResponse<ClientProfileData>> createClient(User user, Map<String, String> fields, Integer send_welcome_email, Integer setup_account) {
        return service.createClient(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "createClient",
                send_welcome_email,
                setup_account,
                fields);
    }

    /**
     * Sends the same "updateClientProfileData" action as the map overload, but as a multipart form
     * carrying one image part.
     */
    public Single<ApiResponse<ClientProfileData>> updateClientProfileImage(User user, String client_id, File image) {
        Log.d(TAG, "updateClientProfileData: creating MultipartBody");
        // The media type comes from the text after the last dot in the path; for "/pics/face.jpg"
        // that is "jpg", giving "file/jpg". With no dot, lastIndexOf gives -1, so substring(0)
        // puts the whole path after "file/".
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(
                                "file/" + image.getPath().substring(image.getPath().lastIndexOf(".") + 1)),
                        image
                );
        // The part is always named "new_profile_pic", and its file name is image.getName(), so the
        // directory is not sent.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("new_profile_pic", image.getName(), requestFile);

        // Logs only the toString of the part's RequestBody, not the file contents.
        Log.d(TAG, "updateClientProfileData: " + body.body().toString());

        // Each text field becomes its own form part so it can travel in the same multipart request
        // as the file.
        RequestBody email = RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getEmail());
        RequestBody rb_client_id = RequestBody.create(MultipartBody.FORM, client_id);
        RequestBody accessToken = RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getAccessToken());
        RequestBody action = RequestBody.create(MultipartBody.FORM, "updateClientProfileData");
        // mobile is always "1" and platform always "android" for both multipart uploads.
        RequestBody mobile = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody platform = RequestBody.create(MultipartBody.FORM, "android");

        // A new Retrofit instance and service proxy are built on every call here instead of using
        // the cached service field.
        return NetworkService.Factory.getBasicRetrofit(false, false)
                .create(UserApiService.class)
                .updateClientProfileImage(
                        email,
                        accessToken,
                        action,
                        rb_client_id,
                        mobile,
                        platform,
                        body
                );
    }

    /**
     * Uploads a file for a client; field_name is both the name of the file part and the switch
     * that decides which text part carries old_path.
     */
    public Single<ApiResponse<ClientProfileData>> updateClientProfileData(User user, String client_id, String field_name, String old_path, File image) {
        Log.d(TAG, "updateClientProfileData: creating MultipartBody");
        // The same extension-based media type rule as updateClientProfileImage; "/docs/form.pdf"
        // becomes "file/pdf".
        RequestBody requestFile =
                RequestBody.create(
                        MediaType.parse(
                                "file/" + image.getPath().substring(image.getPath().lastIndexOf(".") + 1)),
                        image
                );
        // Unlike updateClientProfileImage, the file part is named by the caller's field_name.
        MultipartBody.Part body =
                MultipartBody.Part.createFormData(field_name, image.getName(),
                        requestFile);

        Log.d(TAG, "updateClientProfileData: " + body.body().toString());

        // Only one of old_contract and old_par_q is set below; the other stays null and is passed
        // to the service as null.
        RequestBody old_contract = null;
        RequestBody old_par_q = null;


        // Only the exact name "new_contract" puts old_path into old_contract; any other field_name,
        // including a different case, puts it into old_par_q. A null field_name throws here.
        if(field_name.equals("new_contract")) {
            old_contract = RequestBody.create(MultipartBody.FORM, old_path);
        } else {
            old_par_q = RequestBody.create(MultipartBody.FORM, old_path);
        }

        RequestBody email = RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getEmail());
        RequestBody accessToken = RequestBody.create(MultipartBody.FORM, user.getDataNoArray().getAccessToken());
        RequestBody action = RequestBody.create(MultipartBody.FORM, "updateClientProfileData");
        RequestBody mobile = RequestBody.create(MultipartBody.FORM, "1");
        RequestBody platform = RequestBody.create(MultipartBody.FORM, "android");
        // Called client here, where updateClientProfileImage calls the same part rb_client_id.
        RequestBody client = RequestBody.create(MultipartBody.FORM, client_id);

        // Both old_contract and old_par_q are passed even though one of them is always null, and
        // the text parts go in a different order than in updateClientProfileImage.
        return NetworkService.Factory.getBasicRetrofit(false, false)
                .create(UserApiService.class)
                .updateClientProfileData(
                        email,
                        accessToken,
                        action,
                        client,
                        old_contract,
                        old_par_q,
                        mobile,
                        platform,
                        body
                );
    }

    /**
     * Fetches the same ClientProfileData type that the update and upload methods return.
     */
    public Single<ApiResponse<ClientProfileData>> getClientProfileData(User user, String client_id) {
        return service.getClientProfileData(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),
                "getClientProfileData",
                client_id);
    }
}
