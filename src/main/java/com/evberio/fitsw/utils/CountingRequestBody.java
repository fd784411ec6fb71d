/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo places a
 * counting ForwardingSink between the delegate and the real sink. The content type and length come
 * straight from the delegate.
 */
package com.evberio.fitsw.utils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports to the listener, after every chunk written, how many bytes of
 * it have been written so far and how long it is.
 */
public class CountingRequestBody extends RequestBody {

    public interface Listener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    private final RequestBody delegate;
    private final Listener listener;

    public CountingRequestBody(RequestBody delegate, Listener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The length is read once, before writing. It may be -1 when the delegate doesn't know its
        // length, and the listener then gets -1 on every call.
        final long contentLength = contentLength();
        Sink countingSink = new ForwardingSink(sink) {
            // The counter belongs to this one writeTo call, so a body written a second time starts
            // again from 0.
            private long bytesWritten = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                listener.onRequestProgress(bytesWritten, contentLength);
            }
        };
        BufferedSink bufferedSink = Okio.buffer(countingSink);
        delegate.writeTo(bufferedSink);
        // The buffered sink still holds the last bytes after the delegate returns. Without this
        // flush, those bytes and their progress report would not reach the real sink.
        bufferedSink.flush();
    }
}
