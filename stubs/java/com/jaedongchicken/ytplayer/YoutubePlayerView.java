// Stand-in for ytplayer com.jaedongchicken.ytplayer.YoutubePlayerView, which plays a YouTube video in
// a WebView through YouTube's web player. That player can't be loaded here, so this view only shows
// the video it was given and, afterwards on the main thread, reports an error to the listener.
package com.jaedongchicken.ytplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.jaedongchicken.ytplayer.model.YTParams;

public class YoutubePlayerView extends TextView {

    /** Player states; none is reported, as nothing plays. */
    public enum STATE { }

    public interface YouTubeListener {
        void onReady();

        void onStateChange(STATE state);

        void onPlaybackQualityChange(String quality);

        void onPlaybackRateChange(String rate);

        void onError(String error);

        void onApiChange(String arg);

        void onCurrentSecond(double second);

        void onDuration(double duration);

        void logs(String log);
    }

    public YoutubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Ignores params; only onError fires, where the real view calls onReady.
     */
    public void initialize(String videoId, YTParams params, YouTubeListener listener) {
        show(videoId, listener);
    }

    public void initializeWithUrl(String video, YTParams params, YouTubeListener listener) {
        show(video, listener);
    }

    private void show(String video, YouTubeListener listener) {
        setText(video);
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError("YouTube player not available: " + video));
    }
}
