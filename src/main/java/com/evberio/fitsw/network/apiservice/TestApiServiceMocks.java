/*
 * Declares a Retrofit GET whose key and metadata flag travel as HTTP headers instead of form
 * fields; the Boolean header is sent as true or false.
 */
package com.evberio.fitsw.network.apiservice;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface TestApiServiceMocks {

    @GET("b/BIN_ID_PLACEHOLDER/1")
    Single<ApiResponse<User>> testDeauth(
            @Header("X-Master-Key") String masterKey,
            @Header("X-BIN-META") Boolean binMeta
    );

}
