/*
 * A RecyclerView adapter that shows one card per Metric, each with a line chart of its progress
 * data built in code during bind. The card's header shows the metric name and its category label,
 * and the label is hidden when the previous item has the same category id. The edit and share
 * buttons pass the bound metric, and for share also its chart, to the Listener. updateList swaps
 * the list and redraws every row.
 */
package com.evberio.fitsw.adapter.metrics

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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricProgressGraphBinding
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricProgressDataPoint
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.MyValueFormatter
import com.evberio.fitsw.utils.MyYAxisValueFormatter

class MetricProgressGraphAdapter(var metrics: List<Metric>?, val metricUnits: MetricUnits, var listener: Listener?) :
    BaseAdapter() {

    /**
     * This is read on each bind, so changing it only affects rows once they are bound again, for
     * example after updateList.
     */
    var canEditTables: Boolean = true

    interface Listener {
        fun onEditDataClicked(metric: Metric?)
        fun onShareChartClicked(metric: Metric?, lineChart: LineChart?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterMetricProgressGraphBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GraphHolder(binding)
    }

    /**
     * A null list gives zero rows, so bind is never called against it.
     */
    override fun getItemCount(): Int = metrics?.size ?: 0

    fun updateList(list: List<Metric>?) {
        metrics = list
        // Every row is rebound, which also rebuilds every chart.
        notifyDataSetChanged()
    }

    inner class GraphHolder(var binding: AdapterMetricProgressGraphBinding) : BaseViewHolder(binding.root) {

        /**
         * The click lambdas read this field when clicked rather than capturing it, so after
         * recycling they report the item the holder is currently bound to.
         */
        var metric: Metric? = null
        /**
         * Stays null when the bound metric has no progress_data, and the share callback then gets
         * null.
         */
        var lineChart: LineChart? = null
        var context = itemView.context

        override fun bind(position: Int) {

            metric = metrics?.get(position)

            var categorizationId: Int? = null
            metric?.let { metric ->
                binding.tvMetricName.text = metric.assessment_name
                binding.tvCategoryLabel.text = metric.categorization?.name

                if (canEditTables) {
                    binding.btnEditDataTable.visibility = View.VISIBLE
                    binding.btnEditDataTable.setOnClickListener {
                        listener?.onEditDataClicked(this.metric)
                    }
                } else {
                    binding.btnEditDataTable.visibility = View.GONE
                }

                binding.btnShareChart.setOnClickListener {
                    listener?.onShareChartClicked(this.metric, lineChart)
                }

                categorizationId = metric.categorization?.category_id


                // Only the first item of each run of equal category ids shows the label. For
                // example, ids [A, A, B] show the label at positions 0 and 2 and hide it at 1, so
                // headers only group correctly if the list is ordered by category.
                if (position == 0) {
                    binding.tvCategoryLabel.visibility = View.VISIBLE
                }
                else if (metrics?.get(position - 1)?.categorization?.category_id == categorizationId) {
                    binding.tvCategoryLabel.visibility = View.GONE
                }
                else {
                    binding.tvCategoryLabel.visibility = View.VISIBLE
                }

                metric.progress_data?.let { dataPoints ->
                }
            }

            // graphFL is cleared first, so a recycled view never keeps the previous item's chart.
            binding.graphFL.removeAllViews()
            // Without this reset, a holder rebound to a metric without data would keep the
            // previous item's chart for sharing.
            lineChart = null
            metric?.let { metric ->
                metric.progress_data?.let { dataPoints ->
                    createLineChart(dataPoints, metric)
                    binding.graphFL.removeAllViews()
                    lineChart?.let { binding.graphFL.addView(it) }
                }
            }
        }

        private fun createLineChart(dataPoints: List<MetricProgressDataPoint>, metric: Metric) {

            var valueFormatter = MyValueFormatter("")
            var yAxisValueFormatter = MyYAxisValueFormatter("")

            lineChart = LineChart(context)
            lineChart?.setBackgroundColor(Color.WHITE)

            // The height of 700 and the margins are raw pixels, so the chart's height differs
            // across screen densities.
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 700)
            layoutParams.setMargins(10, 10, 10, 0)
            lineChart?.layoutParams = layoutParams

            val lineEntries = ArrayList<Entry>()
            val timeStampLabels = ArrayList<Any?>()

            // The count of entries added so far is used as the x position, so a point with a null
            // value is skipped in both x and labels, keeping them in step.
            dataPoints.forEachIndexed { index, dataPoint ->

                val yValue = dataPoint.value
                // The label is the prettified date. If prettifyDate throws, it falls back to the
                // raw date, or to an empty string when the date is null.
                var xValue: Any? = dataPoint
                try {
                    xValue = DateHelper.prettifyDate(dataPoint.date)
                }
                catch (_: Exception) {
                    xValue = dataPoint.date ?: ""
                }

                yValue?.let { y ->
                    lineEntries.add(Entry(y.toFloat(), lineEntries.size))
                    timeStampLabels.add(xValue)
                }
            }

            // The unit is null when no unit in metricUnits matches unit_id.
            var unit = metricUnits.units.find { it.id == metric.unit_id }?.unit

            // A null unit also passes this check and becomes an empty string through orEmpty.
            if (unit != "") {
                valueFormatter = MyValueFormatter(unit.orEmpty())
                yAxisValueFormatter = MyYAxisValueFormatter(unit.orEmpty())
            }

            val dataSet = LineDataSet(lineEntries, metric.assessment_name).also {
                it.valueFormatter = valueFormatter
            }

            // The chart was created above in this method, so its context is present here.
            val drawable = ContextCompat.getDrawable(lineChart?.context!!, R.drawable.red_button_background)
            dataSet.setDrawFilled(true)
            dataSet.fillDrawable = drawable
            dataSet.color = lineChart?.context!!.resources.getColor(R.color.red_btn_bg_color)

            @Suppress("UNCHECKED_CAST")
            val lineData = LineData(timeStampLabels as List<String>, dataSet as ILineDataSet)
            lineData.setValueTextSize(9f)
            lineChart?.data = lineData

            lineChart?.setDescription(metric.assessment_name)

            // Both y axes use the same unit formatter as the point values, so the axis ticks and
            // the point labels show the same unit.
            lineChart?.axisRight?.valueFormatter = yAxisValueFormatter
            lineChart?.axisLeft?.valueFormatter = yAxisValueFormatter
            lineChart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM
            lineChart?.xAxis?.setAvoidFirstLastClipping(true)

            lineChart?.setDoubleTapToZoomEnabled(false)

            lineChart?.legend?.also {
                it.formSize = 10f
                it.position = Legend.LegendPosition.BELOW_CHART_LEFT
                it.textSize = 16f
                it.textColor = Color.BLACK
            }
        }
    }
}
