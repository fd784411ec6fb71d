/*
 * Shows metrics in a RecyclerView, ordered once at construction by the sort type, and lets rows be
 * dragged to reorder them. The constructor builds sortedList, which getItemCount and each
 * MetricHolder.bind read by position. Each row looks up its unit in metricUnits by the metric's
 * unit_id. Time units turn the input into a tap target that opens a time dialog, while other units
 * leave it typed. Row clicks and drag moves go to the optional listener, and a move sends the
 * whole reordered list.
 */
package com.evberio.fitsw.adapter.metrics

import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricListBinding
import com.evberio.fitsw.interfaces.ItemTouchHelperAdapter
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.utils.metricToTime
import com.evberio.fitsw.utils.setTimeMetric
import com.evberio.fitsw.utils.NewTimeMetric
import java.util.Collections
import java.util.Locale

open class MetricsListAdapter(
    var metrics: List<Metric>?,
    metricSortType: Int,
    var metricUnits: MetricUnits,
    var listener: MetricsGroupingAdapter.Listener? = null,
) : BaseAdapter(), ItemTouchHelperAdapter {

    /**
     * Rows are bound from this list, and onItemMove swaps within it, so dragged rows and the
     * reported order stay in line for every sort type.
     */
    var sortedList: List<Metric>? = null

    /**
     * Any other sort type value matches no branch and leaves sortedList null, so getItemCount
     * reports 0 rows. Names are uppercased with the default locale so that case does not affect
     * the order. A metric with a null name sorts first ascending and last descending.
     */
    init {
        // CUSTOM keeps the given order, ALPHABETICAL sorts by name ascending, REVERSE_ALPHABETICAL
        // by name descending
        when (metricSortType) {
            MetricsGroupingAdapter.CUSTOM -> {
                sortedList = metrics
            }

            MetricsGroupingAdapter.ALPHABETICAL -> {
                sortedList = metrics?.sortedBy {
                    it.assessment_name?.uppercase(Locale.getDefault())
                }
            }

            MetricsGroupingAdapter.REVERSE_ALPHABETICAL -> {
                sortedList = metrics?.sortedByDescending {
                    it.assessment_name?.uppercase(Locale.getDefault())
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = AdapterMetricListBinding.inflate(inflater, parent, false)
        return MetricHolder(binding)
    }

    override fun getItemCount(): Int {
        return sortedList?.size ?: 0
    }

    open inner class MetricHolder(var binding: AdapterMetricListBinding) : BaseViewHolder(binding.root) {

        val context: Context = itemView.context
        var metric: Metric? = null
        /**
         * Captured once from the inflated layout, so a recycled holder that showed the time hint
         * can put the original hint back.
         */
        private val defaultHint: CharSequence? = binding.etInput.hint


        override fun bind(position: Int) {
            metric = sortedList?.get(position)
            // If metricUnits.units is null or no unit matches unit_id, units is null and the row
            // takes the typed-input branch.
            val units = metricUnits.units?.find {
                it.id == metric?.unit_id
            }
            // Declared per bind, so the last chosen time lasts only for this binding. The dialog
            // callback writes it, and the next tap passes it to setTimeMetric as the earlier
            // value.
            var pastTime: String? = null

            metric?.let { item ->
                binding.tvName.text = item.assessment_name
                binding.tvDescription.text = item.description
                binding.contentCL.setOnClickListener {
                    listener?.onMetricClicked(item)
                }

                // time metrics are picked from a dialog instead of being typed
                if (units?.unit == "time") {
                    // The int-valued focusable setter exists only from API 26, so older versions
                    // use the boolean property.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding.etInput.focusable = View.NOT_FOCUSABLE
                    } else {
                        binding.etInput.isFocusable = false
                    }
                    binding.etInput.hint = context.getString(R.string.tap_to_chose_time)
                    binding.etInput.setOnClickListener {
                        setTimeMetric("Chose time:", pastTime, context, object : NewTimeMetric {
                            override fun setTimeSeconds(seconds: Int) {
                                val time = metricToTime(seconds)
                                binding.etInput.setText(time)
                                binding.etInput.text?.let {
                                    if (it.isNotEmpty()) {
                                        pastTime = binding.etInput.text.toString()
                                    }
                                }
                            }
                        })
                    }
                } else {
                    // Holders are reused across rows, so this branch undoes the time branch. It
                    // drops the dialog click handler, makes the field focusable by touch again,
                    // restores the hint and clears any text left from the previous row.
                    binding.etInput.setOnClickListener(null)
                    binding.etInput.isFocusableInTouchMode = true
                    binding.etInput.hint = defaultHint
                    binding.etInput.setText("")
                }
            }
        }

    }

    override fun onItemDismiss(position: Int) {}

    /**
     * Returns the two positions joined as "from,to", so moving row 2 to 0 gives "2,0". The
     * listener receives the whole list after the swap, not just the two positions.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int): String {
        sortedList?.apply {
            // Swaps in place, so sortedList must be mutable at runtime even though it is typed as a
            // read-only List.
            Collections.swap(this, fromPosition, toPosition)
            Log.d("MetricsListAdapter", "onItemMove: $this")
            notifyItemMoved(fromPosition, toPosition)
            listener?.onMetricMoved(this)
        }
        return "$fromPosition,$toPosition"
    }

}
