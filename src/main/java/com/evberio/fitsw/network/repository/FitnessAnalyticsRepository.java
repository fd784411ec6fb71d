/*
 * Fetches per-key Compliance maps from the fitness analytics API for a user over a week, a month
 * or a caller-chosen date range. One lazily created shared instance holds the API service. Each
 * method reads the user's email and access token from getDataNoArray and passes a fixed action
 * string to the same getCompliance call.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Compliance;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.FitnessAnalyticsApiService;

import io.reactivex.Single;

import java.util.Map;

public class FitnessAnalyticsRepository {

    private static FitnessAnalyticsRepository instance;
    private FitnessAnalyticsApiService service;

    private FitnessAnalyticsRepository() {
        service = NetworkService.Factory.createApiService(FitnessAnalyticsApiService.class);
    }

    public static synchronized FitnessAnalyticsRepository getInstance() {
        if (instance == null) {
            instance = new FitnessAnalyticsRepository();
        }
        return instance;
    }

    /**
     * The weekly and monthly variants pass null for both dates, so only the action string tells
     * the server which period to use.
     */
    public Single<ApiResponse<Map<String, Compliance>>> getWeeklyCompliance(User user) {
        return service.getCompliance(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getWeeklyCompliance", null, null);
    }

    public Single<ApiResponse<Map<String, Compliance>>> getMonthlyCompliance(User user) {
        return service.getCompliance(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getMonthlyCompliance", null, null);
    }

    /**
     * startDate and endDate are forwarded as given, with no parsing and no check on their format
     * or order.
     */
    public Single<ApiResponse<Map<String, Compliance>>> getComplianceInRange(User user, String startDate, String endDate) {
        return service.getCompliance(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getComplianceInRange", startDate, endDate);
    }
}
