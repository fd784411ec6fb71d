/*
 * Keeps review-prompt state in shared preferences and wraps the in-app review API. initialize must
 * run first, because it assigns the manager and the preferences that every other method reads.
 * registerInteraction counts uses and reports once 15 are reached. launchFeedbackFlow shows a
 * feedback dialog only when the stored flag allows it and more than 30 whole days have passed, and
 * then records the time. launchReviewFlow requests review info and launches the review flow with
 * it.
 */
package com.evberio.fitsw.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.fragment.app.FragmentManager

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.evberio.fitsw.fragment.app.FeedbackPromptDialogFragment
import com.evberio.fitsw.model.OnCompleteListener

import java.util.Date

object ReviewsUtil {

    private const val TAG = "ReviewsUtil"

    /**
     * Both lateinit fields throw if they are read before initialize has assigned them.
     */
    private lateinit var manager: ReviewManager
    private lateinit var appPrefs: SharedPreferences

    private const val INTERACTIONS = "review_interactions"
    private const val REQUIRED_INTERACTIONS = 15

    private const val LAST_SHOWN = "last_shown_feedback_dialog"
    private const val SHOULD_SHOW = "should_show_feedback_dialog"
    private const val DAYS_BETWEEN_PROMPTS = 30

    @JvmStatic
    fun initialize(context: Context) {
        manager = ReviewManagerFactory.create(context)
        appPrefs = context.getSharedPreferences("com.fitsw.app_preferences", Context.MODE_PRIVATE)
    }

    @JvmStatic
    fun launchFeedbackFlow(
        fragmentManager: FragmentManager,
        onResultListener: OnCompleteListener?
    ) {
        Log.d(TAG, "launchFeedbackFlow: ")
        // When the prompt is not due, the listener is completed at once, so the caller continues
        // either way.
        if (shouldShow()) {
            val dialog = FeedbackPromptDialogFragment()
            if (onResultListener != null)
                dialog.addOnResultListener(onResultListener)
            dialog.show(fragmentManager, "feedback_prompt")
            // Saving the time right after showing makes later calls within the window take the
            // else branch.
            setLastShown()
        } else
            onResultListener?.onComplete()
    }

    @JvmStatic
    fun launchReviewFlow(
        activity: Activity,
        onCompleteListener: com.google.android.play.core.tasks.OnCompleteListener<Void>?
    ) {
        Log.d(TAG, "launchReviewFlow: ")
        val flow: Task<ReviewInfo> = manager.requestReviewFlow()
        flow.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Log.d(TAG, "launchReviewFlow: success")
                val reviewInfo: ReviewInfo = task.result
                val completeTask = manager.launchReviewFlow(activity, reviewInfo)
                // The caller's listener is attached only to the launch task. If the request fails,
                // only a log line is written and the listener is never called.
                onCompleteListener?.let { completeTask.addOnCompleteListener(it) }
            } else {
                Log.e(TAG, "launchReviewFlow: error: ${task.exception}")
            }
        }
    }

    @JvmStatic
    fun getInteractions(): Int = appPrefs.getInt(INTERACTIONS, 0)

    @JvmStatic
    fun registerInteraction(): Boolean {
        val interactions = getInteractions() + 1
        Log.d(TAG, "registerInteraction: $interactions")
        appPrefs.edit()
            .putInt(INTERACTIONS, interactions)
            .apply()
        // Returns true on the 15th call and on every call after it, because the counter is never
        // reset here.
        return interactions >= REQUIRED_INTERACTIONS
    }

    private fun shouldShow(): Boolean {
        val now = Date().time
        // The flag defaults to true. setShouldShow(false) turns the prompt off until it is set
        // back to true.
        val shouldShow = appPrefs.getBoolean(SHOULD_SHOW, true)
        // Integer division floors to whole days, so 30.9 days gives 30, which is not greater than
        // 30. With no stored time, the default 0 makes the elapsed days huge, so the first check
        // passes.
        val timeElapsed = (now - getLastShown()) / (1000 * 60 * 60 * 24) // milliseconds to days
        Log.d(TAG, "shouldShow: $shouldShow last shown: $timeElapsed")
        return shouldShow and (timeElapsed > DAYS_BETWEEN_PROMPTS)
    }

    fun setShouldShow(show: Boolean) {
        appPrefs.edit().putBoolean(SHOULD_SHOW, show).apply()
    }

    fun getLastShown(): Long = appPrefs.getLong(LAST_SHOWN, 0)

    fun setLastShown() {
        val now = Date().time
        appPrefs.edit().putLong(LAST_SHOWN, now).apply()
    }
}
