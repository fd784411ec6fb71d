/*
 * Formats chart values as whole numbers, or as mm:ss through metricToTime when type is "time".
 */
package com.evberio.fitsw.utils

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class MyValueFormatter (var type: String) : ValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        // toInt truncates toward zero, so 90.7 becomes "01:30" as time, or "90" otherwise.
        val str = if (type == "time") {
            metricToTime(value.toInt())
        } else {
            value.toInt().toString()
        }

        return str
    }

}
