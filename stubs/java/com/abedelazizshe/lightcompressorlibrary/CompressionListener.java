// Stand-in for LightCompressor com.abedelazizshe.lightcompressorlibrary.CompressionListener: what a
// compression of each video reports.
package com.abedelazizshe.lightcompressorlibrary;

public interface CompressionListener {

    void onStart(int index);

    void onSuccess(int index, long size, String path);

    void onFailure(int index, String failureMessage);

    void onProgress(int index, float percent);

    void onCancelled(int index);
}
