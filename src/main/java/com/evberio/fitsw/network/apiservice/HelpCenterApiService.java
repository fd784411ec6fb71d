/*
 * Declares the Retrofit calls for help-center and welcome-link requests. Retrofit builds the
 * implementation, and each call sends a form-encoded POST with email, access token and an action
 * string, then delivers the parsed ApiResponse through an RxJava Single once subscribed.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.HelpCenterLinks;
import com.evberio.fitsw.model.revamped.WelcomeLinksData;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HelpCenterApiService {
	/**
	 * Only getWelcomeLinks posts here; every other call in this interface goes to PATH.
	 */
	String SETTINGS_PATH = "api/settings/api.php";
	String PATH = "api/help/api.php";

	/**
	 * getLinks and disableOnboarding send identical fields to the same path, so the action value
	 * is the only thing in the request that separates them.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<HelpCenterLinks>> getLinks(@Field("email") String email,
			@Field("access_token") String token,
			@Field("action") String action);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Object>> disableOnboarding(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Object>> deleteWelcomeLinks(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("account_type") String accountType
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Object>> updateWelcomeLinks(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("account_type") String accountType,
			@Field("link") String link
	);

	@POST(SETTINGS_PATH)
	@FormUrlEncoded
	Single<ApiResponse<WelcomeLinksData>> getWelcomeLinks(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action);
}
