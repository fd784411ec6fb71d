/*
 * Shows one line chart per health metric in a scrolling list. Each bind builds a fresh LineChart
 * from the row's entry in healthData and puts it in the row's graph container. The metric name is
 * shown above the chart. replaceGraphs swaps the list and redraws every row. Taps on the row or
 * the chart report the metric name to the listener, which stays null, so taps do nothing, until
 * setListener is called.
 */
package com.evberio.fitsw.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.evberio.fitsw.databinding.AdapterClientDashboardHealthGraphBinding
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses
import com.evberio.fitsw.utils.Utils

class ClientDashboardHealthGraphAdapter(
    var healthData: ArrayList<WearableAllHealthDataClasses.UserHealth>?,
    var context: Context?
) :RecyclerView.Adapter<BaseViewHolder>(){
    private var listener: HealthGraphAdapterListener? = null

    inner class ViewHolder(var binding: AdapterClientDashboardHealthGraphBinding) :BaseViewHolder(binding.root){
        var data : WearableAllHealthDataClasses.UserHealth? = null

        /**
         * Both the name and the chart come from healthData at this position. If the list is null,
         * the name is set to null and no chart is drawn.
         */
        override fun bind(position: Int) {
            binding.tvMetricName.text = healthData?.get(position)?.name
            // The listener gets the text currently in tvMetricName, not the model object.
            binding.topCL.setOnClickListener {
                listener?.goToHealthGraph(
                    binding.tvMetricName.text.toString()
                )
            }
            this.data = healthData?.get(position)
            this.data?.let {data ->
                //configure the graph
                binding.graph.removeAllViews()
                val chart = LineChart(context)
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                // This fixed pixel height replaces the MATCH_PARENT height set just above.
                params.height = 400
                params.setMargins(10,10,10,0)

                chart.layoutParams = params

                //get the data populated into arraylist
                val entries = ArrayList<com.github.mikephil.charting.data.Entry>()
                val axis = ArrayList<String>()

                // The x index is the point's place among the points with a value, so points are
                // evenly spaced regardless of the dates.
                for (i in 0 until data.healthData.count()){
                    // A point without a value (or a null point) is skipped and takes no x index.
                    val value = data.healthData[i]?.value ?: continue
                    val date = data.healthData[i]?.date ?: ""
                    // For example, values 5, null, 7 on dates d0, d1, d2 give entries (5, 0) and
                    // (7, 1) and axis labels d0 and d2. Entries and labels grow together, so they
                    // always have the same length.
                    entries.add(Entry(value.toFloat(), axis.size))
                    axis.add(date)
                }
                val set = LineDataSet(entries,"")
                set.setDrawValues(false)
                set.setDrawHighlightIndicators(false)
                context?.let { context ->
                    set.color = ContextCompat.getColor(context,Utils.getSupersetColor(((absoluteAdapterPosition + 1)) % 10))
                }
                // The labels in axis pair with entries by x index, which is why the loop above
                // adds one label for every entry.
                val lineData = LineData(axis,set as ILineDataSet?)
                lineData.setValueTextSize(9f)
                chart.data = lineData

                chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                chart.setDoubleTapToZoomEnabled(false)
                chart.legend.isEnabled = false
                // Labels are turned off on all three axes, so only the line and its border are
                // drawn.
                chart.xAxis.setDrawLabels(false)
                chart.axisLeft.setDrawLabels(false)
                chart.axisRight.setDrawLabels(false)
                chart.setDrawGridBackground(false)
                // Tapping the chart does the same as tapping the row, so it reports the metric
                // wherever the user taps.
                chart.setOnClickListener {
                    listener?.goToHealthGraph(
                        binding.tvMetricName.text.toString()
                    )
                }

                chart.setDescription("")
                chart.setDrawBorders(true)
                // The border uses the same colour index as the line, so each row is tinted in one
                // colour.
                context?.let { context ->
                    chart.setBorderColor(ContextCompat.getColor(context,Utils.getSupersetColor(((absoluteAdapterPosition + 1)) % 10)))
                }

                binding.graph.addView(chart)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ViewHolder(AdapterClientDashboardHealthGraphBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        // A null list still gives one row, which binds with an empty name and no chart.
        return healthData?.size ?: 1
    }

    /**
     * A null argument is ignored and the current list is kept.
     */
    fun replaceGraphs(data: ArrayList<WearableAllHealthDataClasses.UserHealth>?){
        if(data != null) {
            healthData = data
            // The new list may be shorter or longer than the old one, so every row is refreshed.
            notifyDataSetChanged()
        }
    }

    fun setListener(listener: HealthGraphAdapterListener){
        this.listener = listener
    }

    public interface HealthGraphAdapterListener{
        fun goToHealthGraph(graphName: String)
    }
}
