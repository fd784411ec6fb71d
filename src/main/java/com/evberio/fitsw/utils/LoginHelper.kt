package com.evberio.fitsw.utils

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.evberio.fitsw.model.User
import java.util.Calendar

class LoginHelper (val context: Context) {

    var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context);

    /**
     * Calculates, logs and saves the access/refresh tokens expiration dates
     */
    fun setAccessAndRefreshTokenExpiration() {
        // Both calendars start from the same current time, and each expiry is computed from that
        // start.
        val mCalendarRefreshToken = Calendar.getInstance()
        val mCalendarAccessToken = Calendar.getInstance()
        Log.i(TAG, "setAccessAndRefreshTokenExpiration Current date time in millis : ${mCalendarRefreshToken.timeInMillis}");
        Log.i(TAG, "setAccessAndRefreshTokenExpiration Current date time  : ${mCalendarRefreshToken.getTime()}");

        /*
        * Calculate the refresh token expiration date
        * One Year minus one day
        */
        mCalendarRefreshToken.add(Calendar.DAY_OF_YEAR, 364)
        Log.i(TAG, "setAccessAndRefreshTokenExpiration Refresh token expiration date in millis : ${mCalendarRefreshToken.timeInMillis}");
        Log.i(TAG, "setAccessAndRefreshTokenExpiration Refresh token expiration date time : ${mCalendarRefreshToken.getTime()}");
        // Stored as epoch milliseconds for later comparison against the current time.
        PrefManager.getInstance(context).saveRefreshTokenDate(mCalendarRefreshToken.timeInMillis)

        /*
        * Calculate the access token expiration date
        * One Day minus 1 hour
        */
        mCalendarAccessToken.add(Calendar.HOUR_OF_DAY, 23)
        Log.i(TAG, "setAccessAndRefreshTokenExpiration access token expiration date in millis : ${mCalendarAccessToken.timeInMillis}");
        Log.i(TAG, "setAccessAndRefreshTokenExpiration access token expiration date time : ${mCalendarAccessToken.getTime()}");
        PrefManager.getInstance(context).saveAccessTokenDate(mCalendarAccessToken.timeInMillis)
    }

    /**
     * Sets the system flag to indicate if the user has unread messages.
     *
     * @param user - The data to parse
     */
    fun setNewMessages(user: User?) {

        // Only writes the preference when user, dataNoArray and newMessageFlag are all non-null;
        // otherwise the stored value stays unchanged.
        user?.let { response ->
            response.dataNoArray?.let { data ->
                data.newMessageFlag?.let {
                    val messageFlag: Int = try {
                        response.dataNoArray!!.newMessageFlag!!.toInt()
                    } catch (e: NumberFormatException) {
                        0
                    }

                    PrefManager.getInstance(context).newMessages = messageFlag
                }
            }
        }
    }

    /**
     * Implement the "sign_up" firebase event
     *
     * @param method - The sign up method
     */
    fun logSignUp(method: String) {
        // The "method" parameter is attached to the standard sign-up analytics event.
        val mBundle = Bundle()
        mBundle.putString("method", method)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, mBundle)
    }

    /**
     * Implement the "login" firebase event
     *
     * @param method - The login method
     */
    fun logSignIn(method: String) {
        val mBundle = Bundle()
        mBundle.putString("method", method)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, mBundle)
    }

    companion object {

        /**
         * Debugging
         */
        private const val TAG = "LoginHelper"
    }
}
