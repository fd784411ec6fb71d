/*
 * Fetches the external resources data for a user from the resources API. The private constructor
 * creates the service once for a lazily built, synchronized shared instance. The one request sends
 * the user's email, the access token and a fixed action string.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.resources.ResourcesData;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.ResourcesApiService;

import io.reactivex.Single;

public class ResourcesRepository {

    private static ResourcesRepository instance;
    private ResourcesApiService service;

    private ResourcesRepository() {
        service = NetworkService.Factory.createApiService(ResourcesApiService.class);
    }

    public static synchronized ResourcesRepository getInstance() {
        if (instance == null) {
            instance = new ResourcesRepository();
        }
        return instance;
    }

    public Single<ApiResponse<ResourcesData>> getExternalResources(User user) {
        return service.getExternalResources(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                "getExternalResources");
    }
}
