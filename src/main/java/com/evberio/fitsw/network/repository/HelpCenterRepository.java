/*
 * Reads and changes help-center and welcome links, and turns off onboarding, through the
 * help-center API for one user. The private constructor builds the service once for a lazily
 * created shared instance. Every call sends the user's email and access token together with a
 * fixed action string naming the operation.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.HelpCenterLinks;
import com.evberio.fitsw.model.revamped.WelcomeLinksData;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.HelpCenterApiService;

import io.reactivex.Single;

public class HelpCenterRepository {

    private static HelpCenterRepository instance;
    private HelpCenterApiService service;

    private HelpCenterRepository() {
        service = NetworkService.Factory.createApiService(HelpCenterApiService.class);
    }

    /**
     * Synchronized so that two threads calling this at once cannot both see null and build two
     * instances, each with its own service.
     */
    public static synchronized HelpCenterRepository getInstance() {
        if (instance == null) {
            instance = new HelpCenterRepository();
        }
        return instance;
    }

    public Single<ApiResponse<HelpCenterLinks>> getLinks(User user) {
        return service.getLinks(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getLinks");
    }

    /**
     * The payload type is a plain Object, so callers get no typed result from this call.
     */
    public Single<ApiResponse<Object>> disableOnboarding(User user) {
        return service.disableOnboarding(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "disableOnboarding");
    }

    public Single<ApiResponse<WelcomeLinksData>> getWelcomeLinks(User user) {
        return service.getWelcomeLinks(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getWelcomeLinks");
    }

    /**
     * Account type and link are sent as given; no checks on empty values happen here.
     */
    public Single<ApiResponse<Object>> updateWelcomeLinks(User user, String accountType, String link) {
        return service.updateWelcomeLinks(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "updateWelcomeLinks", accountType, link);
    }

    /**
     * Only the account type selects what to delete; unlike updateWelcomeLinks, no link value is
     * sent.
     */
    public Single<ApiResponse<Object>> deleteWelcomeLinks(User user, String accountType) {
        return service.deleteWelcomeLinks(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "deleteWelcomeLinks", accountType);
    }
}
