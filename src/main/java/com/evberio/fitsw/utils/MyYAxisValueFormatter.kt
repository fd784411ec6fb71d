/*
 * Formats chart y-axis labels: for type "time" the value's integer part goes through metricToTime,
 * otherwise it shows as a truncated integer.
 */
package com.evberio.fitsw.utils

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.YAxisValueFormatter

class MyYAxisValueFormatter(var type: String) : YAxisValueFormatter {

    override fun getFormattedValue(value: Float, yAxis: YAxis?): String {
        return if (type == "time")
            metricToTime(value.toInt())
        else value.toInt().toString()
    }
}
