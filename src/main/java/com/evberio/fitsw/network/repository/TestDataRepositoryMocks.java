/*
 * Builds its service from the test Retrofit instance, not the shared createApiService factory, and
 * exposes one deauthorization test call through a lazily created synchronized shared instance.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.TestApiServiceMocks;

import io.reactivex.Single;

public class TestDataRepositoryMocks {

    private static final String TAG = "TestDataRepositoryMocks";

    private static TestDataRepositoryMocks instance;
    private TestApiServiceMocks service;

    private TestDataRepositoryMocks() {
        service = NetworkService.Factory.getTestRetrofit().create(TestApiServiceMocks.class);
    }

    public static synchronized TestDataRepositoryMocks getInstance() {
        if (instance == null) {
            instance = new TestDataRepositoryMocks();
        }
        return instance;
    }

    /**
     * Sends a fixed token string and false. No user is taken, so no stored credentials are
     * involved.
     */
    public Single<ApiResponse<User>> testDeauth() {
        return service.testDeauth("YOUR_TEST_TOKEN", false);
    }
}
