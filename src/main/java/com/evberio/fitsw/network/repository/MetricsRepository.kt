/*
 * Forwards metric, category, level, leaderboard, unit and progress calls to MetricsApiService and
 * hands back the RxJava Single it returns, without subscribing or picking schedulers. Every method
 * reads the email and access token from user.dataNoArray and adds a fixed action string for the
 * server operation. All other arguments pass through unchanged, except where a method reorders,
 * fills in or drops them. The only shared state is the single service instance below, so calls can
 * come in any order.
 */
package com.evberio.fitsw.network.repository

import com.evberio.fitsw.model.AssessmentView
import com.evberio.fitsw.model.LeaderboardData
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricCategory
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricHolder
import com.evberio.fitsw.model.MetricLevelData
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.model.Stat
import com.evberio.fitsw.model.StatHolder
import com.evberio.fitsw.model.Stats
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.network.apiservice.MetricsApiService
import com.evberio.fitsw.utils.NetworkHelper

import io.reactivex.Single

object MetricsRepository {

        /**
         * Built once when the object is first used and shared by every method; because it is a
         * var, each call uses whatever instance it holds at that moment.
         */
        private var service: MetricsApiService = NetworkService.Factory.createApiService(MetricsApiService::class.java)

        /**
         * clientId and type may be null and are passed through as given.
         */
        fun getClientMetrics(user: User, clientId: String?, type: String?): Single<ApiResponse<MutableList<Metric>>> =
            service.getClientMetrics(user.dataNoArray.email, user.dataNoArray.accessToken, "getClientMetrics", clientId, type)

        /**
         * includeProgress is an optional Int, not a Boolean, and goes through as given.
         */
        fun getMetricGroupings(user: User, clientId: String?, type: String?, includeProgress: Int?): Single<ApiResponse<MutableList<MetricGrouping>>> =
            service.getAllMetricsByCategory(user.dataNoArray.email, user.dataNoArray.accessToken, "getAllMetricsByCategory", clientId, type, includeProgress)

        /**
         * Sends the same action string as getMetricGroupings but types the reply as a single
         * AssessmentView instead of a list of groupings.
         */
        fun getMetricsForAssessment(user: User, clientId: String?, type: String?, includeProgress: Int?): Single<ApiResponse<AssessmentView>> =
            service.getMetricsForAssessment(user.dataNoArray.email, user.dataNoArray.accessToken, "getAllMetricsByCategory", clientId, type, includeProgress)

        /**
         * The request body is the map NetworkHelper.metricsByCategoryToMap builds from
         * "update_map", categoryId and the metrics list, so the metrics' order travels inside that
         * map; the reply is typed as a list of groupings.
         */
        fun updateOrder(user: User, clientId: String, categoryId: Int, metrics: List<Metric>): Single<ApiResponse<MutableList<MetricGrouping>>> =
            service.updateMetricGroupings(user.dataNoArray.email, user.dataNoArray.accessToken, "updateMetricGroupings", clientId, NetworkHelper.metricsByCategoryToMap("update_map", categoryId, metrics))

        /**
         * Only type and name are required; clientId, description, categoryId, integrationId and
         * unitId may be null and are forwarded as is.
         */
        fun createMetric(user: User, clientId: String?, type: String, name: String, description: String?, categoryId: Int?, integrationId: Int?, unitId: Int?): Single<ApiResponse<Metric>> =
            service.createMetric(user.dataNoArray.email, user.dataNoArray.accessToken, "createMetric", clientId, type, name, description, categoryId, integrationId, unitId)

        // The API expects the preferred-order flag as 1/0
        fun updateMetric(user: User, metricId: Int, categoryId: Int?, name: String?, description: String?, integrationId: Int?, unitId: Int?, preferredOrder: Boolean?): Single<ApiResponse<MetricHolder>> =
            service.updateMetric(user.dataNoArray.email, user.dataNoArray.accessToken, "updateMetric", metricId, categoryId, name, description, integrationId, unitId, if (preferredOrder == true) 1 else 0)

        /**
         * The reply is typed ApiResponse<Any>, so callers can only check the outcome, not read a
         * typed payload.
         */
        fun deleteMetric(user: User, metricId: Int): Single<ApiResponse<Any>> =
            service.deleteMetric(user.dataNoArray.email, user.dataNoArray.accessToken, "deleteMetric", metricId)

        fun getAllCategories(user: User): Single<ApiResponse<MutableList<MetricCategory>>> =
            service.getAllCategories(user.dataNoArray.email, user.dataNoArray.accessToken, "getAllCategories")

        fun createCategory(user: User, name: String): Single<ApiResponse<MetricCategory>> =
            service.createCategory(user.dataNoArray.email, user.dataNoArray.accessToken, "createCategory", name)

        fun getCategoryById(user: User, categoryId: Int): Single<ApiResponse<MetricCategory>> =
            service.getCategoryById(user.dataNoArray.email, user.dataNoArray.accessToken, "getCategoryById", categoryId)

        /**
         * Like deleteMetric, the reply carries no typed payload.
         */
        fun deleteCategory(user: User, categoryId: Int): Single<ApiResponse<Any>> =
            service.deleteCategory(user.dataNoArray.email, user.dataNoArray.accessToken, "deleteCategory", categoryId)

        /**
         * Both ids are Int and go categoryId first, then metricId; swapping them still compiles
         * but sends the wrong ids.
         */
        fun categorizeMetric(user: User, categoryId: Int, metricId: Int): Single<ApiResponse<Metric>> =
            service.categorizeMetric(user.dataNoArray.email, user.dataNoArray.accessToken, "categorizeMetric", categoryId, metricId)

        /**
         * Same argument order as categorizeMetric: categoryId, then metricId.
         */
        fun removeMetricFromCategory(user: User, categoryId: Int, metricId: Int): Single<ApiResponse<Metric>> =
            service.removeMetricFromCategory(user.dataNoArray.email, user.dataNoArray.accessToken, "removeMetricFromCategory", categoryId, metricId)

        fun getLevels(user: User, clientId: String?): Single<ApiResponse<MetricLevelData>> =
            service.getLevels(user.dataNoArray.email, user.dataNoArray.accessToken, "getLevels", clientId)

        // clientId is not sent with the request
        fun getLeaderboard(user: User, clientId: String?): Single<ApiResponse<List<LeaderboardData>>> =
            service.getLeaderboard(user.dataNoArray.email, user.dataNoArray.accessToken, "getLeaderboard")

        fun getMetricUnits(user: User): Single<ApiResponse<MetricUnits>> =
            service.getMetricUnits(user.dataNoArray.email, user.dataNoArray.accessToken, "getMetricUnits")

        /**
         * A reading can be given as a numeric value, as hours/minutes/seconds, or both; all four
         * are nullable and forwarded untouched.
         */
        fun logMetricProgress(user: User, metricId: Int, notes: String?, date: String, value: Float?, hours: Int?, minutes: Int?, seconds: Int?): Single<ApiResponse<Stat>> =
            service.logMetricProgress(user.dataNoArray.email, user.dataNoArray.accessToken, "logMetricProgress", metricId, notes, date, value, hours, minutes, seconds)

        /**
         * The four trailing nulls fill the slots where logMetricProgress sends value, hours,
         * minutes and seconds; here each metric's value travels in the stats map instead.
         */
        fun logMetricsProgress(user: User, stats: HashMap<String, String>, notes: String?, date: String): Single<ApiResponse<Stats>> =
            service.logMetricsProgress(user.dataNoArray.email, user.dataNoArray.accessToken, "logMetricsProgress", stats, notes, date, null, null, null, null)

        /**
         * Edits an existing stat under the action "editMetricStat"; the service takes value,
         * progressNote, date, whereas this method takes date, value, progressNote, so the order
         * changes here.
         */
        fun graphListUpdate(user: User, statId: String, date: String, value: String?, progressNote: String, hours: Int?, minutes: Int?, seconds: Int?): Single<ApiResponse<StatHolder>> =
            service.editMetricProgress(user.dataNoArray.email, user.dataNoArray.accessToken, "editMetricStat", statId, value, progressNote, date, hours, minutes, seconds)

        /**
         * The stat id is a String here, unlike the Int metric ids, and the action sent is
         * "deleteProgressStat".
         */
        fun deleteMetricProgress(user: User, statId: String): Single<ApiResponse<StatHolder>> =
            service.deleteMetricProgress(user.dataNoArray.email, user.dataNoArray.accessToken, "deleteProgressStat", statId)
}
