/*
 * Keeps the app's local settings in one private SharedPreferences file through a single shared
 * instance. Objects such as the user, metric units and timer intervals are stored as Gson JSON
 * strings and parsed back on read, while counters, sort codes, flags, token dates and the key are
 * stored as plain values. Every write goes through apply, and every getter falls back to a default
 * when its key is absent.
 */
package com.evberio.fitsw.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.evberio.fitsw.model.MetricUnits;
import com.evberio.fitsw.model.RestInterval;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.WorkInterval;

public class PrefManager {

    /**
     * Shared preferences name
     */
    private static final String PREF_NAME = "PrefManager";

    /**
     * Private values
     */
    private final SharedPreferences sharedPreferences;

    /**
     * Shared preferences values
     */
    private static final String TAG = "PrefManager";
    /**
     * These strings are the stored keys; renaming one leaves values saved under the old name
     * unreachable.
     */
    private static final String USER = "user";
    private static final String FCM_TOKEN = "fcm_token";
    private static final String FCM_TOKEN_SENT = "fcm_token_sent";
    private static final String SECRET_KEY = "secret_key";
    private static final String REFRESH_TOKEN_DATE = "refresh_token_date";
    private static final String ACCESS_TOKEN_DATE = "access_token_date";
    public static final String NEW_MESSAGES = "new_message_flag";
    public static final String NEW_NOTIFICATIONS = "new_notification_flag";
    public static final String METRIC_CAT_SORT = "metric_category_sort";
    public static final String METRIC_SORT = "metric_sort";

    public static final String METRIC_UNITS = "metric_units";

    private static final String NUMBER_OF_SETS ="number_of_sets";
    private static final String WORK_INTERVAL ="work_interval_timer";
    private static final String REST_INTERVAL ="rest_interval_timer";

    public static final String PROSPECT_SHOWN = "prospect_shown";

    /**
     * Shared class instance
     */
    private static PrefManager prefManager;

    /**
     * Get instance of class
     * @param context - application context
     * @return class instance
     */
    public static PrefManager getInstance(Context context) {
        // The first caller's context builds the instance; contexts passed on later calls are
        // ignored.
        if (prefManager == null) {
            prefManager = new PrefManager(context);
        }
        return prefManager;
    }

    /**
     * Class constructor
     */
    private PrefManager(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void saveUser(User user) {
        Gson gson = new Gson();
        // Gson writes the object's fields as JSON; saving null stores the text "null", which
        // getUser parses back to null.
        String userString = gson.toJson(user);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER, userString);
        // apply updates the in-memory values at once, so a following getter sees the change, while
        // the disk write happens in the background.
        editor.apply();
    }

    public User getUser() {
        Gson gson = new Gson();
        String userString = this.sharedPreferences.getString(USER, "");
        // An empty string marks that nothing was saved, so this returns null instead of parsing.
        if (!userString.equals("")) return gson.fromJson(userString, User.class);
        else return null;
    }
    public void saveMetricUnits(MetricUnits metricUnits) {
        Gson gson = new Gson();
        String metricsString = gson.toJson(metricUnits);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(METRIC_UNITS, metricsString);
        editor.apply();
    }

    /**
     * Same rule as getUser: null when no metric units have been saved.
     */
    public MetricUnits getMetricUnits() {
        Gson gson = new Gson();
        String metricsString = this.sharedPreferences.getString(METRIC_UNITS, "");
        if (!metricsString.equals("")) return gson.fromJson(metricsString, MetricUnits.class);
        else return null;
    }
    public void saveCurrentAppVersion(Integer version) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Stored under a literal key rather than a constant; getSavedAppVersion reads the same key
        // and returns 0 when nothing has been saved.
        editor.putInt("app_version", version);
        editor.apply();
    }

    public Integer getSavedAppVersion() {
        return this.sharedPreferences.getInt("app_version", 0);
    }

    public void setNewMessages(int newMessages) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Stored as an int count; getNewMessages returns 0 until one is saved.
        editor.putInt(NEW_MESSAGES, newMessages);
        editor.apply();
    }

    public int getNewMessages() {
        return this.sharedPreferences.getInt(NEW_MESSAGES, 0);
    }

    public void setNewNotifications(int newMessages) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(NEW_NOTIFICATIONS, newMessages);
        editor.apply();
    }

    public int getNewNotifications() {
        return this.sharedPreferences.getInt(NEW_NOTIFICATIONS, 0);
    }

    public void setMetricCategorySortingPref(int sortCode) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Sort codes are opaque ints here; 0 is returned when none has been saved.
        editor.putInt(METRIC_CAT_SORT, sortCode);
        editor.apply();
    }

    public int getMetricCategorySortingPref() {
        return this.sharedPreferences.getInt(METRIC_CAT_SORT, 0);
    }
    public void setMetricSortingPref(int sortCode) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(METRIC_SORT, sortCode);
        editor.apply();
    }

    public int getMetricSortingPref() {
        return this.sharedPreferences.getInt(METRIC_SORT, 0);
    }

    public void saveLastTimerSetsData(int sets) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putInt(NUMBER_OF_SETS, sets);
        editor.apply();
    }

    public int getLastTimerSetsData() {
        // Defaults to 1, unlike the other counters here, which default to 0.
        return this.sharedPreferences.getInt(NUMBER_OF_SETS, 1);
    }

    public void saveLastTimerWorkInterval(int hours, int minutes, int seconds) {
        // Hours, minutes and seconds are wrapped in a WorkInterval and saved as one JSON string,
        // so they are read back together.
        WorkInterval workInterval = new WorkInterval(hours, minutes, seconds);
        Gson gson = new Gson();
        String workIntervalString = gson.toJson(workInterval);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(WORK_INTERVAL, workIntervalString);
        editor.apply();
    }

    public WorkInterval getWorkIntervalData() {
        Gson gson = new Gson();
        String workIntervalString = this.sharedPreferences.getString(WORK_INTERVAL, "");
        // With nothing saved this returns a fresh zero interval instead of null, so callers need
        // no null check.
        if (!workIntervalString.equals("")) return gson.fromJson(workIntervalString, WorkInterval.class);
        else return new WorkInterval(0, 0, 0);
    }

    public void saveLastTimerRestInterval(int hours, int minutes, int seconds) {
        RestInterval restInterval = new RestInterval(hours, minutes, seconds);
        Gson gson = new Gson();
        String restIntervalString = gson.toJson(restInterval);
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(REST_INTERVAL, restIntervalString);
        editor.apply();
    }

    public RestInterval getRestIntervalData() {
        Gson gson = new Gson();
        String restIntervalString = this.sharedPreferences.getString(REST_INTERVAL, "");
        // Same fallback as the work interval: a zero RestInterval when nothing is saved.
        if (!restIntervalString.equals("")) return gson.fromJson(restIntervalString, RestInterval.class);
        else return new RestInterval(0, 0, 0);
    }

    public void clearPreferences() {
        // Removes every key in this file, including user, tokens and secret key; the instance
        // stays usable and getters then return their defaults.
        this.sharedPreferences.edit().clear().apply();
    }

    public void saveUserFCMToken(String fcmToken) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putString(FCM_TOKEN, fcmToken);
        editor.apply();
    }

    public String getUserFCMToken() {
        // Returns an empty string until a token has been saved.
        return this.sharedPreferences.getString(FCM_TOKEN, "");
    }

    public void setFcmTokenSent(Boolean isFCMTokenSent) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(FCM_TOKEN_SENT, isFCMTokenSent);
        editor.apply();
    }

    public void saveRefreshTokenDate(Long tokenDate) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Stored as a long; getRefreshTokenDate returns 0 when none has been saved.
        editor.putLong(REFRESH_TOKEN_DATE, tokenDate);
        editor.apply();
    }

    public void saveAccessTokenDate(Long tokenDate) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putLong(ACCESS_TOKEN_DATE, tokenDate);
        editor.apply();
    }

    public Long getRefreshTokenDate() {
        return this.sharedPreferences.getLong(REFRESH_TOKEN_DATE, 0);
    }

    public Long getAccessTokenDate() {
        return this.sharedPreferences.getLong(ACCESS_TOKEN_DATE, 0);
    }

    public void writeKeyToSP(String key) {
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        // Stored as a plain string under SECRET_KEY; getSecretKey returns an empty string when
        // none has been written.
        editor.putString(SECRET_KEY, key);
        editor.apply();
    }

    public String getSecretKey() {
        return this.sharedPreferences.getString(SECRET_KEY, "");
    }

    public void writeIsProspectShown(boolean isShown){
        SharedPreferences.Editor editor = this.sharedPreferences.edit();
        editor.putBoolean(PROSPECT_SHOWN, isShown);
        editor.apply();
    }

    public Boolean getIsProspectShown(){
        // Returns false until writeIsProspectShown has saved a value.
        return this.sharedPreferences.getBoolean(PROSPECT_SHOWN, false);
    }

}
