/*
 * Lists the metrics of one grouping, with each row showing an editable input in place of its
 * description. Typed text is written into the shared `entries` map under the row's assessment_id.
 * On each bind the row reloads its text from that map, so a recycled view shows the value of the
 * metric it now holds. `getNonEmptyEntries` here reads the views themselves instead of the map.
 */
package com.evberio.fitsw.adapter.metrics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricListBinding
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricUnits

class EnterProgressMetricListAdapter(metrics: List<Metric>?, metricSortType: Int, metricUnits: MetricUnits,
                                      listener: MetricsGroupingAdapter.Listener? = null,
                                      private val entries: HashMap<Int, String> = HashMap()
                                     ) : MetricsListAdapter(metrics, metricSortType, metricUnits, listener) {

    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterMetricListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return EnterProgressViewHolder(binding)
    }

    inner class EnterProgressViewHolder(binding: AdapterMetricListBinding) : MetricHolder(binding) {

        /**
         * True only while `bind` runs, so text set by code is not recorded as if it were typed.
         */
        private var isBinding = false

        init {
            // Typed or picked text is kept by metric, as this field shows other metrics once the
            // row is reused.
            binding.etInput.doAfterTextChanged { text ->
                if (!isBinding) metric?.assessment_id?.let { entries[it] = text.toString() }
            }
        }

        override fun bind(position: Int) {
            isBinding = true
            super.bind(position)
            // A metric with no entry gets empty text, which clears whatever the reused view held.
            binding.etInput.setText(metric?.assessment_id?.let { entries[it] } ?: "")
            isBinding = false

            // These are set on every bind, so a reused view always hides the description and shows
            // the input.
            binding.tvDescription.visibility = View.GONE
            binding.etInput.visibility = View.VISIBLE
            binding.ivEditMetric.visibility = View.VISIBLE
        }
    }

    /**
     * Counts only rows attached to the RecyclerView. `getChildAt` takes a child index, so indexes
     * past the attached child count return null and are skipped. Blank text and metrics without an
     * assessment_id are left out, and an unattached adapter returns an empty list.
     */
    fun getNonEmptyEntries(): ArrayList<Pair<Int, String>> {
        val vals = ArrayList<Pair<Int, String>>()

        recyclerView?.let { recView ->
            for (pos in 0 until itemCount) {
                val child = recView.getChildAt(pos)
                val holder = if (child != null) recView.getChildViewHolder(child) else null
                if (holder is EnterProgressViewHolder) {
                    val input = holder.binding.etInput.text.toString()
                    if (input.isNotBlank() && holder.metric?.assessment_id != null) {
                        vals.add(Pair(holder.metric!!.assessment_id!!, input))
                    }
                }
            }
        }

        return vals
    }
}
