/*
 * Lists metric groupings on the screen where progress values are entered. Each grouping row builds
 * a nested EnterProgressMetricListAdapter, and all of them share the one `entries` map. Text typed
 * in any nested list is therefore stored under its assessment_id in that map, and
 * `getNonEmptyEntries` reads from there. Metric rows cannot be dragged, and a swipe toward start
 * is passed to `listener.onMetricSwiped` together with the nested adapter.
 */
package com.evberio.fitsw.adapter.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricCategoryBinding
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricUnits

/**
 * By default `entries` starts as a new empty map, but a caller may pass a map that outlives this
 * adapter.
 */
class EnterProgressGroupingAdapter(metricGroupings: List<MetricGrouping>?, metricUnits: MetricUnits,
                                    listener: MetricsGroupingAdapter.Listener? = null,
                                    /** Entered text by assessment_id, kept for rows that scroll out of view. */
                                    val entries: HashMap<Int, String> = HashMap()
                                   ) : MetricsGroupingAdapter(metricGroupings, metricUnits, listener) {

    /**
     * Set only once attached.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterMetricCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return EntryViewHolder(binding)
    }

    inner class EntryViewHolder(binding: AdapterMetricCategoryBinding) : ViewHolder(binding) {

        /**
         * The same map instance is handed over rather than a copy, so entries made in any grouping
         * end up in this adapter's `entries`.
         */
        override fun getNewAdapter(metricGrouping: MetricGrouping?): MetricsListAdapter {
            return EnterProgressMetricListAdapter(
                metricGrouping?.metrics,
                metricSort, metricUnits, listener, entries
            )
        }

        /**
         * No drag directions are allowed, and the only swipe direction is START (leftward in
         * left-to-right layouts).
         */
        override val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
                // Returning false refuses every move.
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean { return false }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Only metric rows are reported, and swipes on other holder types are ignored.
                    if (viewHolder is MetricsListAdapter.MetricHolder) {
                        // When the nested adapter is unset, the swipe is dropped and the listener
                        // is not called.
                        if (adapter != null) {

                            listener?.onMetricSwiped(viewHolder.metric, viewHolder, adapter!!)
                        }
                    }
                }
            }

    }

    /**
     * Collects entered values for every grouping's metrics, shown or scrolled away, as pairs of
     * assessment_id and input text.
     */
    fun getNonEmptyEntries(): ArrayList<Pair<Int, String>> {
        val vals = ArrayList<Pair<Int, String>>()


        // Each position is looked up in `sortedList`, and a null list, grouping or metrics list
        // skips that position. For example, groupings holding metrics 5 and 7 with entries {5:
        // "80", 7: "  "} give [(5, "80")], because blank text is dropped.
        for (outPos in 0 until itemCount) {
            sortedList?.get(outPos)?.metrics?.forEach { metric ->
                val input = metric.assessment_id?.let { entries[it] }
                // The `!!` holds here: a non-null input means `let` ran, so `assessment_id` was
                // not null.
                if (input != null && input.isNotBlank()) vals.add(Pair(metric.assessment_id!!, input))
            }
        }

        return vals
    }

}
