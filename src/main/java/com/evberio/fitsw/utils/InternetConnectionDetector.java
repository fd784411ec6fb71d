/*
 * Asks ConnectivityManager for the active network on every call, so each answer reflects the
 * network at that moment.
 */
package com.evberio.fitsw.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers whether the device has a connected network, and whether that network is Wi-Fi.
 */
public class InternetConnectionDetector {

    private final Context context;

    public InternetConnectionDetector(Context context) {
        // Only the application context is kept, so the detector holds no activity.
        this.context = context.getApplicationContext();
    }

    public boolean isConnectingToInternet() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    public boolean isWifiConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the absence of an active network both give null, which both checks
        // read as not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
