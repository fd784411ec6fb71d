/*
 * Draws one line chart per wearable health metric, with name labels and a share button. updateList
 * swaps the list and redraws every row. bind reads the UserHealth at its position, labels the row,
 * builds a new LineChart from its points and puts it into graphFL. The chart stays in the holder's
 * lineChart field, so the share callback gets the chart of the latest bind, or null when that
 * metric had no points. Entries are placed by an integer x index that matches a separate list of x
 * labels.
 */
package com.evberio.fitsw.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricProgressGraphBinding
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses.HealthData
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses.UserHealth
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.MyValueFormatter
import com.evberio.fitsw.utils.MyYAxisValueFormatter

class WearableHealthGraphAdapter(
    var healthData: ArrayList<UserHealth>?,
    var listener: Listener?
) : BaseAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterMetricProgressGraphBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GraphHolder(binding)
    }

    override fun getItemCount(): Int {
        return healthData?.size ?: 0
    }

    fun updateList(list: ArrayList<UserHealth>?) {
        healthData = list
        notifyDataSetChanged()
    }


    interface Listener {
        fun onShareChartClicked(
            healthDataHolder: UserHealth,
            lineChart: LineChart?
        )
    }

    inner class GraphHolder(var binding: AdapterMetricProgressGraphBinding) :
        BaseViewHolder(
            binding
                    .root
        ) {

        /**
         * Holds the latest bound metric and its chart, so the share click reads them when tapped,
         * not when bound.
         */
        var singleHealthData: UserHealth? = null
        var lineChart: LineChart? = null
        var context: Context? = itemView.context
        override fun bind(position: Int) {
            singleHealthData = healthData?.get(position)
            if (healthData != null) {
                binding.tvMetricName.text = singleHealthData?.name
                binding.tvCategoryLabel.text = singleHealthData?.name
                // The edit button is always hidden in this adapter.
                binding.btnEditDataTable.visibility = View.GONE
                binding.btnShareChart.setOnClickListener {
                    listener?.onShareChartClicked(singleHealthData!!, lineChart)
                }
            }

            // A fresh chart is built on every bind and replaces the previous view in graphFL; with
            // no health data graphFL is left empty.
            lineChart = null
            binding.graphFL.removeAllViews()
            singleHealthData?.healthData?.let {
                createLineChart(it)
                binding.graphFL.removeAllViews()
                if (lineChart != null) {
                    binding.graphFL.addView(lineChart)
                }
            }
        }

        /**
         * Builds the chart into the lineChart field instead of returning it, and bind reads that
         * field afterwards.
         */
        private fun createLineChart(dataPoints: ArrayList<HealthData>) {
            // linechart
            val xAxisFormatter =
                MyValueFormatter("")
            val yAxisFormatter =
                MyYAxisValueFormatter("")

            lineChart = LineChart(context).apply {
                setBackgroundColor(Color.WHITE)

                // Each chart fills the width and is 700 pixels tall, with 10-pixel margins on the
                // left, top and right and none below.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    700
                ).also { it.setMargins(10, 10, 10, 0) }

                val yVals1 = ArrayList<Entry>()
                val xVals = ArrayList<String>()
                // Points without a value are skipped and take no x position, so x indexes stay in
                // step with xVals labels.
                // Example: values [5, null, 7] give entries at x 0 and 1 with two labels.
                dataPoints.forEachIndexed { index, item ->
                    val value = item.value?.toFloat()
                    // When prettifyDate throws, the label falls back to the raw date string, or to
                    // an empty string when the date is null.
                    val date = try {
                        DateHelper.prettifyDate(item.date)
                    } catch (e: java.lang.Exception) {
                        item.date ?: ""
                    }
                    if (value != null) {
                        yVals1.add(Entry(value, xVals.size))
                        xVals.add(date)
                    }
                }

                // The data set is named after the metric, and that name also appears in the
                // legend.
                val set1 = LineDataSet(yVals1, singleHealthData?.name)
                // The value labels drawn on the points use MyValueFormatter, and both y axes use
                // MyYAxisValueFormatter.
                set1.valueFormatter = xAxisFormatter
                val drawable =
                    ContextCompat.getDrawable(context, R.drawable.red_button_background)

                set1.setDrawFilled(true)
                set1.fillDrawable = drawable
                set1.color = context.resources.getColor(R.color.red_btn_bg_color)
                val data: LineData?
                data = LineData(xVals, set1)
                data.setValueTextSize(9f)
                setData(data)
                setDescription(singleHealthData?.name)
                axisRight.valueFormatter = yAxisFormatter
                axisLeft.valueFormatter = yAxisFormatter

                // X labels sit below the chart, and the first and last labels are kept from being
                // clipped at its edges.
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                xAxis.setAvoidFirstLastClipping(true)
                // Double-tap zoom is turned off, and the other gestures keep the chart's defaults.
                setDoubleTapToZoomEnabled(false)
                val legend = legend
                legend.formSize = 10f
                legend.position = Legend.LegendPosition.BELOW_CHART_LEFT
                legend.textSize = 16f
                legend.textColor = Color.BLACK
            }
        }

    }
}
