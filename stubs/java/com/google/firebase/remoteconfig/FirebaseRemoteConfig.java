// Stand-in for firebase-config com.google.firebase.remoteconfig.FirebaseRemoteConfig. No Remote
// Config project is published here: a fetch completes with no values, activate finds nothing new,
// and every string reads as the empty default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    private static final int LAST_FETCH_STATUS_SUCCESS = -1;
    private static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static FirebaseRemoteConfig sInstance;

    private int mLastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) sInstance = new FirebaseRemoteConfig();
        return sInstance;
    }

    /**
     * The interval is ignored and every fetch succeeds; the real one throttles.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        mLastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(null);
    }

    /** True when fetched values were activated; nothing is ever fetched here. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final int status = mLastFetchStatus;
        return () -> status;
    }

    /** The value of the key: with no values and no defaults set, the empty string. */
    public String getString(String key) {
        return "";
    }
}
