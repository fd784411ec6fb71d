/*
 * Checks Firebase Remote Config for a newer store version and, if one is found, passes the store
 * URL to a listener. A caller gets a Builder from with(context), sets the listener and calls
 * check, which builds the checker and starts the fetch. The fetch result is handled
 * asynchronously. On success the config is activated, letters and hyphens are stripped from the
 * installed version name, and the two dotted versions are compared part by part. The listener is
 * not called when the fetch fails, when the remote version is empty or when the two versions are
 * equal.
 */
package com.evberio.fitsw.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AppUpdateChecker {

    private static final String TAG = AppUpdateChecker.class.getSimpleName();
    /**
     * The two Remote Config keys read in check: the latest version string and the store URL handed
     * to the listener.
     */
    public static final String APP_VERSION_CONFIG_KEY = "play_store_version";
    public static final String APP_URL_CONFIG_KEY = "play_store_url";

    public static Builder with(Context context) {
        return new Builder(context);
    }

    private Context context;
    private OnUpdateNeededListener onUpdateNeededListener;


    /**
     * @param context  context
     * @param onUpdateNeededListener listener
     */
    public AppUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener){
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    /**
     * It starts process to fetch play_store_version from Firebase remote config.
     */
    public void check(){
            final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

            // Requests a fetch with a 60-second cache expiration, so checks repeated within a
            // minute may reuse cached values instead of contacting the server.
            remoteConfig.fetch(60).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    if (task.isSuccessful()) {
                        Log.d(TAG, "remote config is fetched.");
                        remoteConfig.activate();
                        remoteConfig.getInfo().getLastFetchStatus();
                        String latestAppVersion = remoteConfig.getString(APP_VERSION_CONFIG_KEY);
                        String appVersion  = getAppVersion(context);
                        String storeAppUrl = remoteConfig.getString(APP_URL_CONFIG_KEY);
                        // hasNewerVersion alone returns true for equal versions, so the TextUtils
                        // check is what prevents a prompt when both strings match; for example 2.3
                        // against 2.4 passes, while 2.3 against 2.3 does not.
                        if (hasNewerVersion(appVersion, latestAppVersion) && !TextUtils.equals(appVersion, latestAppVersion)){
                            if (onUpdateNeededListener != null) {
                                // An empty remote value, which is what Remote Config returns for a
                                // key that is not set, never triggers the listener.
                                if(!latestAppVersion.equals(""))
                                    onUpdateNeededListener.onUpdateNeeded(storeAppUrl);
                            }
                        }
                    }
                }
            });
    }

    /**
     * @param currentVersion : current app version
     * @param latestVersion : latest app version from play store
     * @return false only if the current version is newer; true otherwise, also when parsing fails
     */
    private boolean hasNewerVersion(String currentVersion, String latestVersion){
        boolean flagforCurrentVesrionNewOrOlder = true;
        try {
            String[] versionA = currentVersion.split("\\.");
            String[] versionB = latestVersion.split("\\.");
            // Loops over the current version's parts, so "1.2" against "1.2.1" counts as equal. If
            // latest has fewer parts and the shared parts match, the current version counts as newer.
            for (int i = 0; i < versionA.length; i++) {
                if (i >= versionB.length) {
                    flagforCurrentVesrionNewOrOlder = false;
                    break;
                }
                // Parts are compared as numbers, so 1.10 against 1.9 stops at the second part with
                // 10 > 9 and returns false.
                if(Integer.parseInt(versionA[i])>Integer.parseInt(versionB[i])){
                    flagforCurrentVesrionNewOrOlder = false;
                    break;
                }else if (Integer.parseInt(versionA[i])<Integer.parseInt(versionB[i])){
                    flagforCurrentVesrionNewOrOlder = true;
                    break;
                }else
                    flagforCurrentVesrionNewOrOlder = true;


            }
        } catch (final Exception e) {
            e.getMessage(); // just ignore and continue
        }
        return flagforCurrentVesrionNewOrOlder;
    }

    private String getAppVersion(Context context) {
        // Stays empty when the package cannot be found.
        String result = "";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // Removes every letter and hyphen, so a version name of 2.1.0-beta becomes 2.1.0 and
            // only digits and dots reach the comparison.
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, e.getMessage());
        }
        return result;
    }

    public static class Builder {
        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public AppUpdateChecker build() {
            return new AppUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Builds the checker and starts the check in one call; the returned checker has already
         * begun fetching.
         */
        public AppUpdateChecker check(){
            AppUpdateChecker appUpdateChecker = build();
            appUpdateChecker.check();
            return appUpdateChecker;
        }
    }

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String url);
    }
}
