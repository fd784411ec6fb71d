/*
 * Counts down an audio recording in one-second ticks, showing the whole seconds left. When time
 * runs out it unchecks the record toggle.
 */
package com.evberio.fitsw.activity.message

import android.os.CountDownTimer
import com.evberio.fitsw.R

class RecordingCountDownTimer(
    private val activity: MessagesActivity,
    millisInFuture: Long
): CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division rounds down, so 4999 ms left shows as 4.
        val currentSec = millisUntilFinished / 1000
        activity.binding.remainingRecordTime.text = activity.resources.getString(
            R.string.audio_recording_remaining_time,
            currentSec)
    }

    override fun onFinish() {
        activity.binding.recordAudioToggle.isChecked = false
    }

}
