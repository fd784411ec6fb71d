// Stand-in for LightCompressor com.abedelazizshe.lightcompressorlibrary.VideoCompressor. It has no
// video encoder, so, like the real one when a video can't be compressed, it starts each video and
// then reports onFailure for it (on the main thread); it writes no file and never passes the input
// on unchanged.
package com.abedelazizshe.lightcompressorlibrary;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.abedelazizshe.lightcompressorlibrary.config.Configuration;

import java.util.List;

public class VideoCompressor {

    public static void start(Context context, List<Uri> uris, boolean isStreamable, String saveAt,
                             CompressionListener listener, Configuration configuration) {
        // context, isStreamable, saveAt and configuration are ignored.
        Handler main = new Handler(Looper.getMainLooper());
        for (int i = 0; i < uris.size(); i++) {
            final int index = i;
            main.post(() -> {
                listener.onStart(index);
                listener.onFailure(index, "Video compression is not available: no video encoder");
            });
        }
    }
}
