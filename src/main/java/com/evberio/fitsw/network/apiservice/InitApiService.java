/*
 * Declares the Retrofit calls that fetch startup and menu data as form-encoded POSTs, each
 * returning an ApiResponse through an RxJava Single.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.revamped.AndroidInitData;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.InitData;
import com.evberio.fitsw.model.revamped.MenuDataClass;
import com.evberio.fitsw.model.revamped.RefreshMenuStatus;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface InitApiService {
	String PATH = "api/init/api.php";
	String SETTINGS_PATH = "api/settings/api.php";

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<InitData>> getInitData(@Field("email") String email,
			@Field("access_token") String token,
			@Field("action") String action);

	/**
	 * Same path and fields as getInitData plus app_version; Retrofit leaves a null appVersion out
	 * of the form body instead of sending an empty value.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<AndroidInitData>> getAndroidInitData(
			@Field("email") String email,
			@Field("access_token") String token,
			@Field("action") String action,
			@Field("app_version") String appVersion);

	/**
	 * getMenuData and getMenuRefreshStatus send identical fields to SETTINGS_PATH and differ only
	 * in the action value and the response type parsed.
	 */
	@POST(SETTINGS_PATH)
	@FormUrlEncoded
	Single<ApiResponse<MenuDataClass>> getMenuData(
			@Field("email") String email,
			@Field("access_token") String token,
			@Field("action") String action);

	@POST(SETTINGS_PATH)
	@FormUrlEncoded
	Single<ApiResponse<RefreshMenuStatus>> getMenuRefreshStatus(
			@Field("email") String email,
			@Field("access_token") String token,
			@Field("action") String action);

}
