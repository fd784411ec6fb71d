/*
 * Declares the Retrofit calls for metrics, metric categories, progress entries, levels and the
 * leaderboard, all posted form-encoded to one metrics path. Each call carries email, access token
 * and an action string, and its reply is parsed into an ApiResponse wrapping the model the method
 * names, delivered through an RxJava Single. Boxed Integer and Float parameters let callers pass
 * null, in which case Retrofit leaves that field out, so one call can send only the values being
 * set.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.AssessmentView;
import com.evberio.fitsw.model.LeaderboardData;
import com.evberio.fitsw.model.Metric;
import com.evberio.fitsw.model.MetricCategory;
import com.evberio.fitsw.model.MetricGrouping;
import com.evberio.fitsw.model.MetricHolder;
import com.evberio.fitsw.model.MetricLevelData;
import com.evberio.fitsw.model.MetricUnits;
import com.evberio.fitsw.model.Stat;
import com.evberio.fitsw.model.StatHolder;
import com.evberio.fitsw.model.Stats;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MetricsApiService {
	String PATH = "api/metrics/api.php";

	String TYPE_CLIENT = "client";
	String TYPE_DEFAULT = "default";

	/**
	 * client_id and type are always among the named fields here, while category, integration and
	 * unit ids are boxed and dropped from the body when null.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Metric>> createMetric(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId,
			@Field("type") String type,
			@Field("name") String name,
			@Field("description") String description,
			@Field("category_id") Integer categoryId,
			@Field("integration_id") Integer integrationId,
			@Field("unit_id") Integer unitId
	);

	/**
	 * preferred_order appears only in the update call; a null leaves it out of the request, as
	 * with the other boxed ids.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<MetricHolder>> updateMetric(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("metric_id") Integer metricId,
			@Field("category_id") Integer categoryId,
			@Field("name") String name,
			@Field("description") String description,
			@Field("integration_id") Integer integrationId,
			@Field("unit_id") Integer unitId,
			@Field("preferred_order") Integer preferredOrder
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Object>> deleteMetric(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("metric_id") Integer metricId);

	/**
	 * categorizeMetric and removeMetricFromCategory send the same fields; only the action value
	 * separates the two requests.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Metric>> categorizeMetric(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("category_id") Integer categoryId,
			@Field("metric_id") Integer metricId);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Metric>> removeMetricFromCategory(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("category_id") Integer categoryId,
			@Field("metric_id") Integer metricId);

	/**
	 * Takes no id and parses the reply as a list of MetricCategory, while getCategoryById returns
	 * one category chosen by category_id.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<List<MetricCategory>>> getAllCategories(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<MetricCategory>> getCategoryById(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("category_id") Integer categoryId);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Object>> deleteCategory(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("category_id") Integer categoryId
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<MetricCategory>> createCategory(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("name") String name
	);

	/**
	 * getMetricsForAssessment and getAllMetricsByCategory send identical fields but parse
	 * different shapes, one AssessmentView versus a list of MetricGrouping; include_progress_data
	 * is an Integer that is omitted when null.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<AssessmentView>> getMetricsForAssessment(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId,
			@Field("type") String type,
			@Field("include_progress_data") Integer includeProgressData
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<List<MetricGrouping>>> getAllMetricsByCategory(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId,
			@Field("type") String type,
			@Field("include_progress_data") Integer includeProgressData
	);

	/**
	 * metrics entries are appended as form pairs with caller-chosen keys; Retrofit throws if the
	 * map itself, a key or a value is null, so pass an empty map instead.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<List<MetricGrouping>>> updateMetricGroupings(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId,
			@FieldMap Map<String, String> metrics
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<List<Metric>>> getClientMetrics(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId,
			@Field("type") String type
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<MetricUnits>> getMetricUnits(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);

	/**
	 * Logs several metrics at once through metricValues and answers with Stats, whereas
	 * logMetricProgress takes one metric_id and answers with a single Stat. The metricValues map
	 * must be non-null, and value, hours, minutes and seconds are each omitted when null, so a
	 * caller sends only the parts that apply, e.g. hours=1 and minutes=5 with value left null
	 * sends no value field.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Stats>> logMetricsProgress(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@FieldMap Map<String, String> metricValues,
			@Field("notes") String notes,
			@Field("date") String date,
			@Field("value") Float value,
			@Field("hours") Integer hours,
			@Field("minutes") Integer minutes,
			@Field("seconds") Integer seconds
	);

	/**
	 * Unlike the log calls, value here is a String, so it is sent exactly as the caller formats
	 * it; stat_id is likewise a string.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<StatHolder>> editMetricProgress(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("stat_id") String statId,
			@Field("value") String value,
			@Field("notes") String notes,
			@Field("date") String date,
			@Field("hours") Integer hours,
			@Field("minutes") Integer minutes,
			@Field("seconds") Integer seconds
	);

	/**
	 * Deletion sends only stat_id beside the credentials, yet the reply is still parsed as a
	 * StatHolder.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<StatHolder>> deleteMetricProgress(@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("stat_id") String statId
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<MetricLevelData>> getLevels(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("client_id") String clientId
	);

	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<Stat>> logMetricProgress(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action,
			@Field("metric_id") Integer metricId,
			@Field("notes") String notes,
			@Field("date") String date,
			@Field("value") Float value,
			@Field("hours") Integer hours,
			@Field("minutes") Integer minutes,
			@Field("seconds") Integer seconds
	);

	/**
	 * Leaderboard requests carry no client or metric id, only credentials and action.
	 */
	@POST(PATH)
	@FormUrlEncoded
	Single<ApiResponse<List<LeaderboardData>>> getLeaderboard(
			@Field("email") String email,
			@Field("access_token") String accessToken,
			@Field("action") String action
	);
}
