// Stand-in for LightCompressor com.abedelazizshe.lightcompressorlibrary.config.Configuration: the
// settings of a compression.
package com.abedelazizshe.lightcompressorlibrary.config;

import com.abedelazizshe.lightcompressorlibrary.VideoQuality;

public class Configuration {

    private final VideoQuality mQuality;
    private final Integer mFrameRate;
    private final boolean mMinBitrateCheckEnabled;
    private final Integer mVideoBitrate;
    private final boolean mDisableAudio;
    private final boolean mKeepOriginalResolution;
    private final Double mVideoHeight;
    private final Double mVideoWidth;

    public Configuration(VideoQuality quality, Integer frameRate, boolean isMinBitrateCheckEnabled,
                         Integer videoBitrate, boolean disableAudio, boolean keepOriginalResolution,
                         Double videoHeight, Double videoWidth) {
        mQuality = quality;
        mFrameRate = frameRate;
        mMinBitrateCheckEnabled = isMinBitrateCheckEnabled;
        mVideoBitrate = videoBitrate;
        mDisableAudio = disableAudio;
        mKeepOriginalResolution = keepOriginalResolution;
        mVideoHeight = videoHeight;
        mVideoWidth = videoWidth;
    }

    @Override
    public String toString() {
        // This format differs from the library's Configuration, a Kotlin data class whose
        // generated toString prints Configuration(name=value, ...).
        return "Configuration{quality=" + mQuality + " frameRate=" + mFrameRate + " minBitrateCheck="
                + mMinBitrateCheckEnabled + " bitrate=" + mVideoBitrate + " disableAudio=" + mDisableAudio
                + " keepOriginalResolution=" + mKeepOriginalResolution + " size=" + mVideoWidth + "x" + mVideoHeight + "}";
    }
}
