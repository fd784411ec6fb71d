/*
 * Converts between a count of seconds and "mm:ss" text, and shows a dialog with minute and second
 * pickers. The dialog seeds the pickers from an optional "mm:ss" value and tracks the picked
 * values in captured locals. On OK it reports minutes*60+seconds to the listener, then dismisses.
 */
package com.evberio.fitsw.utils

import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.Button
import android.widget.NumberPicker
import android.widget.TextView

import com.evberio.fitsw.R

fun setTimeMetric(title: String, pastValue: String?, context: Context, listener: NewTimeMetric) {
    var selectedMinutes = 0
    var selectedSeconds = 0
    var finalValueSeconds = 0
    Dialog(context).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.metric_time_picker_layout)
        // Non-cancelable, so OK is the only way to close the dialog and every close reports a
        // value.
        setCancelable(false)

        val setTitle = findViewById<TextView>(R.id.title)
        val okBtn = findViewById<Button>(R.id.okBtn)
        val minutesPicker = findViewById<NumberPicker>(R.id.number_picker_minutes)
        val secondsPicker = findViewById<NumberPicker>(R.id.number_picker_seconds)

        setTitle.text = title

        minutesPicker.minValue = 0
        minutesPicker.maxValue = 99
        minutesPicker.setOnValueChangedListener { _, _, newVal -> selectedMinutes = newVal }

        secondsPicker.minValue = 0
        secondsPicker.maxValue = 59
        secondsPicker.setOnValueChangedListener { _, _, newVal -> selectedSeconds = newVal }

        // The locals are seeded as well because setting a picker's value does not fire its change
        // listener; an untouched picker would otherwise report 0. Parts that are not integers
        // throw NumberFormatException.
        if (pastValue != null) {
            selectedMinutes = pastValue.substringBefore(":").toInt()
            selectedSeconds = pastValue.substringAfter(":").toInt()
            minutesPicker.value = selectedMinutes
            secondsPicker.value = selectedSeconds
        }

        okBtn.setOnClickListener {
            finalValueSeconds = selectedMinutes*60 + selectedSeconds
            listener.setTimeSeconds(finalValueSeconds)
            dismiss()
        }
        show()
    }
}

/**
 * For example, 125 gives mins 2 and secs 5, so "02:05"; minutes of 100 or more print with all
 * their digits.
 */
fun metricToTime(metric: Int): String {
    val mins = metric / 60
    val secs = metric - (mins*60)
    return "${if (mins < 10) "0$mins" else mins}:${if (secs < 10) "0$secs" else secs}"
}

/**
 * "03:20" gives 200. Empty text, or a part that fails to parse, gives 0.
 */
fun timeToMetric(time: String): Int {
    if (time.isNotEmpty()) {
        val mins = time.substringBefore(":").toIntOrNull()
        val secs = time.substringAfter(":").toIntOrNull()
        if (mins != null && secs != null)
            return mins*60 + secs
    }
    return 0
}

/**
 * Unlike timeToMetric, non-numeric parts throw here.
 */
fun timeToSeparateValues(time: String): Pair<Int, Int> {
    val mins = time.substringBefore(":").toInt()
    val secs = time.substringAfter(":").toInt()
    return Pair(mins, secs)
}

/**
 * True for any five-character string that contains a colon and is not letters only, so both
 * "12:34" and "ab:cd" pass.
 */
fun checkIfTime(string: String): Boolean {
    return !string.matches(Regex("[a-zA-Z]+")) && string.contains(":") && string.length == 5
}
