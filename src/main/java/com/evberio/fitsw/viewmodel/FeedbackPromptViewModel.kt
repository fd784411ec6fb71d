/*
 * Runs a three-step feedback prompt whose state is the string resource id held in currentMessage,
 * starting at ORIGINAL. The button handlers move between ORIGINAL, THANK_YOU and HOW_TO_IMPROVE
 * through setMessage, which updates the message and button-label LiveData. They end the prompt by
 * setting finished to true, with shouldSubmit recording whether the user chose to send feedback.
 * sendFeedback posts the text over the network separately from this state and reports the outcome
 * with a snackbar.
 */
package com.evberio.fitsw.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.evberio.fitsw.R
import com.evberio.fitsw.model.FeedbackData
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.utils.ReviewsUtil
import com.evberio.fitsw.utils.Utils

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class FeedbackPromptViewModel(application: Application) : BaseViewModel(application) {
    val app = application
    var currentMessage = ORIGINAL
    /**
     * Starts true and is set to false only when the negative button is pressed on HOW_TO_IMPROVE.
     */
    var shouldSubmit = true
    var mFirebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(app)

    private val _message = MutableLiveData<String>(application.getString(ORIGINAL))
    val message: LiveData<String>
        get() = _message

    private val _positive = MutableLiveData<String>(application.getString(R.string.awesome_exclamation))
    val positive: LiveData<String>
        get() = _positive

    private val _negative = MutableLiveData<String>(application.getString(R.string.could_be_better))
    val negative: LiveData<String>
        get() = _negative

    private val _finished = MutableLiveData<Boolean>(false)
    val finished: LiveData<Boolean>
        get() = _finished

    /**
     * From ORIGINAL, this logs a negative response, moves to HOW_TO_IMPROVE and turns off
     * ReviewsUtil's show flag; from HOW_TO_IMPROVE, it finishes without submitting. No branch
     * matches THANK_YOU, so the press does nothing there.
     */
    fun onNegativeButtonPressed() {
        when (currentMessage) {
            ORIGINAL -> {
                logResponse(NEGATIVE)
                setMessage(HOW_TO_IMPROVE)
                ReviewsUtil.setShouldShow(false)
            }
            HOW_TO_IMPROVE -> {
                shouldSubmit = false
                _finished.value = true
            }
        }
    }

    /**
     * From ORIGINAL, this logs a positive response and moves to THANK_YOU, either in the callback
     * given to the review flow when an Activity exists or at once when it does not. On THANK_YOU
     * or HOW_TO_IMPROVE, it finishes with shouldSubmit set to true.
     */
    fun onPositiveButtonPressed(activity: Activity?) {
        when (currentMessage) {
            ORIGINAL -> {
                logResponse(POSITIVE)

                if (activity != null) {
                    ReviewsUtil.launchReviewFlow(activity) { setMessage(THANK_YOU) }
                } else {
                    setMessage(THANK_YOU)
                }
            }


            THANK_YOU, HOW_TO_IMPROVE -> {
                shouldSubmit = true
                _finished.value = true
            }
        }
    }

    /**
     * The type becomes the Analytics event name (POSITIVE or NEGATIVE from the handlers), and the
     * method parameter identifies this prompt.
     */
    fun logResponse(type: String) {
        val bundle = Bundle()
        bundle.putString("method", "android_feedback_prompt")
        mFirebaseAnalytics.logEvent(type, bundle)
    }


    fun setMessage(promptId: Int) {
        currentMessage = promptId
        _message.value = app.getString(promptId)
        // Only THANK_YOU and HOW_TO_IMPROVE change the button labels; setting ORIGINAL updates the
        // message alone and keeps the earlier labels. THANK_YOU blanks the negative label.
        when (promptId) {
            THANK_YOU -> {
                _positive.value = app.getString(R.string.done)
                _negative.value = ""
            }
            HOW_TO_IMPROVE -> {
                _positive.value = app.getString(R.string.submit)
                _negative.value = app.getString(R.string.cancel)
            }
        }
    }

    fun sendFeedback(feedback: String?) {
        // Does nothing when checkReady() is false; otherwise the email and access token come from
        // user.dataNoArray.
        if (checkReady()) {

            NetworkService.Factory.create("mail")
                .sendFeedback(
                    user.dataNoArray.email,
                    user.dataNoArray.accessToken,
                    feedback,
                    "android",
                    "1"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Observer<FeedbackData> {
                    override fun onSubscribe(d: Disposable) {
                        disposable.add(d)
                    }

                    override fun onNext(value: FeedbackData) {
                        // Success is the string "1"; any other value shows the generic error
                        // snackbar and leaves the sent_feedback preference unset.
                        if (value.success == "1") {
                            app.getSharedPreferences(
                                app.packageName,
                                Context.MODE_PRIVATE
                            )
                                .edit()
                                .putBoolean("sent_feedback", true)
                                .apply()
                            Utils.showSnackbar(app, app.getString(R.string.feedback_sent))
                        } else {
                            Utils.showSnackbar(app, app.getString(R.string.something_went_wrong))
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("Throwable", "Throwable$e")
                        Utils.showSnackbar(app, app.getString(R.string.something_went_wrong))
                    }

                    override fun onComplete() {
                        Log.v(Utils.TAG, "OnComplete")
                    }
                })
        }
    }

    companion object {
        const val POSITIVE = "feedback_positive"
        const val NEGATIVE = "feedback_negative"

        /**
         * The prompt states are the string resource ids themselves, so setMessage can pass a state
         * straight to getString.
         */
        const val ORIGINAL = R.string.feedback_prompt_1
        const val THANK_YOU = R.string.feedback_prompt_2
        const val HOW_TO_IMPROVE = R.string.feedback_prompt_3
    }
}
