// Stand-in for Play Core 1.x com.google.android.play.core.review.ReviewInfo: the handle that
// requestReviewFlow gives and launchReviewFlow takes.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
