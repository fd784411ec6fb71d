/*
 * Wraps the init and menu endpoints of InitApiService so callers only pass a User. Each method
 * reads the email and access token from user.dataNoArray, adds a fixed action name, and returns
 * the service's Single unchanged.
 */
package com.evberio.fitsw.network.repository

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.AndroidInitData
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.InitData
import com.evberio.fitsw.model.revamped.MenuDataClass
import com.evberio.fitsw.model.revamped.RefreshMenuStatus
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.InitApiService

import io.reactivex.Single

object InitRepository {

	/**
	 * Created once, on first access to the object, and shared by all four methods.
	 */
	private val service: InitApiService = NetworkService.Factory.createApiService(InitApiService::class.java)

	fun getInitData(user: User): Single<ApiResponse<InitData>> {
		return service.getInitData(user.dataNoArray.email,
			user.dataNoArray.accessToken, "getInitData")
	}

	/**
	 * The version goes to the service as the last argument, after the action name.
	 */
	fun getAndroidInitData(user: User, version: String): Single<ApiResponse<AndroidInitData>> {
		return service.getAndroidInitData(user.dataNoArray.email,
			user.dataNoArray.accessToken, "getAndroidInitData", version)
	}

	fun getMenuData(user: User): Single<ApiResponse<MenuDataClass>> {
		return service.getMenuData(user.dataNoArray.email,
			user.dataNoArray.accessToken, "getMenu")
	}

	fun getMenuRefreshStatus(user: User): Single<ApiResponse<RefreshMenuStatus>> {
		return service.getMenuRefreshStatus(user.dataNoArray.email,
			user.dataNoArray.accessToken, "getMenuRefreshStatus")
	}
}
