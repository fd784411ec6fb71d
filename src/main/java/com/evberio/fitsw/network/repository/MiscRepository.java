/*
 * Wraps the miscellaneous API: a custom link lookup, the client parq email request and a
 * secret-key fetch. A lazily created shared instance holds the service. The first two calls
 * authenticate with the user's email and access token, while the key fetch chooses its credential
 * from what the user has stored.
 */
package com.evberio.fitsw.network.repository;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.apiservice.MiscApiService;

import io.reactivex.Single;

import okhttp3.ResponseBody;

public class MiscRepository {

    private static MiscRepository instance;
    private MiscApiService service;

    private MiscRepository() {
        service = NetworkService.Factory.createApiService(MiscApiService.class);
    }

    public static synchronized MiscRepository getInstance() {
        if (instance == null) {
            instance = new MiscRepository();
        }
        return instance;
    }

    public Single<ApiResponse<String>> getCustomLink(User user) {
        return service.getCustomLink(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "getCustomLink");
    }

    /**
     * The arguments are reordered for the service, which receives clientEmail first, then
     * clientId, then clientName.
     */
    public Single<ResponseBody> emailClientParqRequest(User user, String clientId, String clientName, String clientEmail) {
        return service.emailClientParqRequest(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(),
                clientEmail, clientId, clientName);
    }

    /**
     * Sends the password when one is stored and the access token otherwise. With pass "abc" it
     * sends ("abc", null). With pass null or "", it sends (null, accessToken), turning "" into
     * null so the empty string is never sent.
     */
    public Single<ApiResponse<String>> getSecretKey(User user) {
        String email = user.getDataNoArray().getEmail();
        String pass = user.getDataNoArray().getPassword();
        String token = null;
        if (pass == null || pass.isEmpty()) {
            token = user.getDataNoArray().getAccessToken();
            pass = null;
        }
        return service.getSecretKey(email,
                pass, token, "YOUR_SECRET_KEY");
    }
}
