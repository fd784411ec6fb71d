/*
 * Wraps the body of each outgoing request in a CountingRequestBody that reports upload progress to
 * the listener given at construction. Requests without a body pass through unchanged.
 */
package com.evberio.fitsw.network

import com.evberio.fitsw.utils.CountingRequestBody
import okhttp3.Interceptor
import okhttp3.Response

/*
    OkHttp3 Interceptor for upload progress
 */

class UploadProgressInterceptor (private val progressListener: CountingRequestBody.Listener)
    : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request() // Retrieve the original request from the chain

        // The null check guards the !! below; a body-less request such as a GET is sent as is.
        val response = if (originalRequest.body() == null) {
            chain.proceed(originalRequest)
        } else {
            // Keeps the original method and hands the original body, with the listener, to
            // CountingRequestBody.
            val newRequest = originalRequest.newBuilder()
                    .method(originalRequest.method(), CountingRequestBody(originalRequest.body()!!, progressListener))
                    .build()
            chain.proceed(newRequest)
        }

        return response
    }
}
