/*
 * Declares Retrofit endpoints for file uploads. A form POST asks the uploads path for a signed
 * URL, two PUT methods send a request body straight to a full URL, and a final POST sends an
 * upload id.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.SignedUrlData;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

@SuppressWarnings("unused")
public interface UploadsApiService {

    String PATH = "api/uploads/api.php";

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<SignedUrlData>> getSignedUrl(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("file_extension") String fileExtension
    );

    @PUT
    Single<ResponseBody> uploadFileRx(
            @Url String url,
            @Body RequestBody img
    );

    @PUT
    Call<Void> uploadFile(
            @Url String url,
            @Body RequestBody img
    );

    @FormUrlEncoded
    @POST(PATH)
    Single<ApiResponse<Object>> cleanFailedUpload(
            @Field("email") String email,
            @Field("access_token") String accessToken,
            @Field("action") String action,
            @Field("upload_id") Integer uploadId
    );

}
