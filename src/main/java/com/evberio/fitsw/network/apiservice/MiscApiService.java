/*
 * Declares miscellaneous Retrofit POST calls: a client email request that returns the raw response
 * body, and two calls on the misc path that parse an ApiResponse wrapping a string.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MiscApiService {

	/**
	 * The raw OkHttp ResponseBody is not parsed, so the subscriber must read or close it to
	 * release the connection; no action field is sent.
	 */
	@POST("emailPARQMobWeb.php")
	@FormUrlEncoded
	Single<ResponseBody> emailClientParqRequest(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("client_email") String clientEmail,
			@Field("client_id") String clientId,
			@Field("client_name") String clientName
	);

	@POST("api/misc/api.php")
	@FormUrlEncoded
	Single<ApiResponse<String>> getSecretKey(
			@Field("email") String email,
			@Field("password") String password,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);

	@POST("api/misc/api.php")
	@FormUrlEncoded
	Single<ApiResponse<String>> getCustomLink(
			@Field("email") String email,
			@Field("access_token") String token,
			@Field("action") String action
	);
}
