// Stand-in for ytplayer com.jaedongchicken.ytplayer.model.YTParams: player settings.
package com.jaedongchicken.ytplayer.model;

public class YTParams {

    private int mVolume = 100;
    private PlaybackQuality mPlaybackQuality;

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int volume) {
        mVolume = volume;
    }

    public PlaybackQuality getPlaybackQuality() {
        return mPlaybackQuality;
    }

    public void setPlaybackQuality(PlaybackQuality playbackQuality) {
        mPlaybackQuality = playbackQuality;
    }
}
