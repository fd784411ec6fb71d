// Stand-in for Play Core 1.x com.google.android.play.core.review.ReviewManagerFactory. There is no
// Play Store here, so requestReviewFlow fails as the real one does without it; launchReviewFlow
// completes without showing anything, as the real one may.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return new CompletedTask<>(null, new RuntimeException("Play Store not found: no review flow"));
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                return new CompletedTask<>(null, null);
            }
        };
    }

    /** A task that is already complete; it failed when it has an exception. */
    private static final class CompletedTask<ResultT> extends Task<ResultT> {

        private final ResultT mResult;
        private final Exception mException;

        CompletedTask(ResultT result, Exception exception) {
            mResult = result;
            mException = exception;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return mException == null;
        }

        @Override
        public ResultT getResult() {
            // A failed task throws IllegalStateException here, where Play Core throws
            // RuntimeExecutionException; both carry the cause.
            if (mException != null) throw new IllegalStateException("Task failed", mException);
            return mResult;
        }

        @Override
        public Exception getException() {
            return mException;
        }
    }
}
