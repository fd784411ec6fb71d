/*
 * Gives a lazily created, synchronized shared instance over a test API service built by the shared
 * createApiService factory, unlike the mock repository, which uses the test Retrofit instance.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.TestApiServiceProduction;

import io.reactivex.Single;

public class TestDataRepositoryProduction {

    private static final String TAG = "TestDataRepositoryMocks";

    private static TestDataRepositoryProduction instance;
    private TestApiServiceProduction service;

    private TestDataRepositoryProduction() {
        service = NetworkService.Factory.createApiService(TestApiServiceProduction.class);
    }

    public static synchronized TestDataRepositoryProduction getInstance() {
        if (instance == null) {
            instance = new TestDataRepositoryProduction();
        }
        return instance;
    }

    /**
     * Sends the user's email and access token with the action string failWithSuccess2, and the
     * payload comes back as an untyped Object.
     */
    public Single<ApiResponse<Object>> failWithSuccess2(User user) {
        return service.failWithSuccess2(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "failWithSuccess2");
    }
}
