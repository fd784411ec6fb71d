// Stand-in for YouTubePlayerSupportFragmentX, the androidx port of the YouTube Android Player API's
// YouTubePlayerSupportFragment. Players are made by the YouTube app, which is not installed here,
// so initialize reports SERVICE_MISSING to the listener, afterwards on the main thread, as the real
// one does without it. The fragment has no view.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING));
    }
}
