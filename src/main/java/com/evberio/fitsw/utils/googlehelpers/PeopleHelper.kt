/*
 * Exchanges a server auth code for OAuth tokens and wraps them in a People API client named after
 * the app. Any exception along the way is logged and yields null instead of a client.
 */
package com.evberio.fitsw.utils.googlehelpers

import android.content.Context
import android.util.Log
import com.google.api.client.googleapis.auth.oauth2.GoogleAuthorizationCodeTokenRequest
import com.google.api.client.googleapis.auth.oauth2.GoogleCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.people.v1.PeopleService
import com.evberio.fitsw.R
import kotlin.jvm.JvmStatic

object PeopleHelper {
    private const val TAG = "PeopleHelper"

    @JvmStatic
    fun initPeopleService(context: Context, serverAuthCode: String?): PeopleService? {
        val httpTransport = NetHttpTransport()
        val jsonFactory = JacksonFactory.getDefaultInstance()
        try {
            // execute() makes a blocking HTTP token request, so call this off the main thread;
            // web_client_id and wcs fill the client-id and client-secret arguments.
            val tokenResponse = GoogleAuthorizationCodeTokenRequest(
                httpTransport, jsonFactory,
                context.getString(R.string.web_client_id),
                context.getString(R.string.wcs), serverAuthCode, "")
                .execute()
            val credential = GoogleCredential.Builder().setClientSecrets(context.getString(R.string.web_client_id), context.getString(R.string.wcs))
                .setTransport(httpTransport).setJsonFactory(jsonFactory).build()
            // Loads the returned tokens into the credential so the client built below sends
            // authorised requests.
            credential.setFromTokenResponse(tokenResponse)
            return PeopleService.Builder(httpTransport, jsonFactory, credential)
                .setApplicationName(context.getString(R.string.app_name)).build()
        } catch (e : Exception) {
            Log.e(TAG, "initPeopleService: ",e )
        }
        return null
    }
}
