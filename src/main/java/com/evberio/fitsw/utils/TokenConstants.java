package com.evberio.fitsw.utils;

/**
 * Token lifetimes: 23 hours for access and 364 days for refresh. The TEST values are in seconds.
 */
public class TokenConstants {
    private static final String TAG = "TokenUtil";

    public static final int ACCESS_TOKEN_PERIOD_EXPIRATION_IN_HOURS = 23;
    public static final int REFRESH_TOKEN_PERIOD_EXPIRATION_IN_DAYS_IN_YEAR = 364;

    //Times to validate token change logics - in seconds
    public static final int TEST_TIME_PERIOD_FOR_ACCESS_TOKEN_SECONDS = 45;//45 sec
    public static final int TEST_TIME_PERIOD_FOR_REFRESH_TOKEN_SECONDS = 90000;//25 hour


}
