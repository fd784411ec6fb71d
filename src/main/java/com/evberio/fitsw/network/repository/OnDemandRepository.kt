/*
 * Fetches on-demand categories and videos through one shared OnDemandApiService. Each call sends
 * the user's email and access token, a fixed action name and a constant 1 as the last argument.
 * @JvmStatic lets Java callers use these as static methods.
 */
package com.evberio.fitsw.network.repository

import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.ondemand.OnDemandCategories
import com.evberio.fitsw.model.ondemand.OnDemandVideos
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.OnDemandApiService

import io.reactivex.Single

import kotlin.jvm.JvmStatic

object OnDemandRepository {
        private var service: OnDemandApiService = NetworkService.Factory.createApiService(OnDemandApiService::class.java)

        @JvmStatic
        fun getCategories(user: User): Single<ApiResponse<OnDemandCategories>> =
            service.categoryFetch(user.dataNoArray.email, user.dataNoArray.accessToken, "readOnDemandCategories", 1)

        /**
         * categoryId may be null and is passed through unchanged.
         */
        @JvmStatic
        fun getVideos(user: User, categoryId: Int?): Single<ApiResponse<OnDemandVideos>> =
            service.videoFetch(user.dataNoArray.email, user.dataNoArray.accessToken, "readOnDemandVideos", categoryId, 1)
}
