// Stand-in for the YouTube Android Player API
// com.google.android.youtube.player.YouTubeInitializationResult: why a player could not be made.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    /** The YouTube app, which plays the videos, is not installed. */
    SERVICE_MISSING;

    /** A dialog that tells the user what is wrong. */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        // Ignores requestCode, which the real dialog uses.
        return new AlertDialog.Builder(activity)
                .setMessage("The YouTube app is not installed on this device.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
