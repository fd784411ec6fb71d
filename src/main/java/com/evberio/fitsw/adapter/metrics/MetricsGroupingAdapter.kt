/*
 * Shows metric groupings as category rows, each holding its own vertical RecyclerView of metrics
 * driven by a MetricsListAdapter. The adapter keeps the given list plus a sorted view of it. Rows
 * are bound from sortedList, while the row count comes from metricGroupings. updateList replaces
 * the data, reapplies the current category and metric sorts, then refreshes every row. Each inner
 * adapter receives the shared Listener, and the swipe callback reports swiped metrics to it along
 * with that row's inner adapter.
 */
package com.evberio.fitsw.adapter.metrics

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricCategoryBinding
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricUnits

open class MetricsGroupingAdapter(
    var metricGroupings: List<MetricGrouping>?,
    var metricUnits: MetricUnits,
    var listener: Listener? = null
) : BaseAdapter() {

    /**
     * Starts as the given list in its given order and is re-sorted only by sortCategories, which
     * updateList calls.
     */
    var sortedList: List<MetricGrouping>? = metricGroupings
    /**
     * Remembered so updateList can reapply the same category order to new data.
     */
    var categorySort = ALPHABETICAL
    /**
     * Passed to each inner adapter when a row is bound and checked by getDragDirs; CUSTOM is the
     * only value that allows dragging.
     */
    var metricSort = CUSTOM

    interface Listener {
        fun onMetricClicked(metric: Metric?)
        fun onTimeMetricClicked(metric: Metric?)
        fun onMetricSwiped(metric: Metric?, viewHolder: RecyclerView.ViewHolder, adapter: MetricsListAdapter)
        fun onMetricMoved(metrics: List<Metric>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = AdapterMetricCategoryBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return metricGroupings?.size ?: 0
    }

    open inner class ViewHolder(var binding: AdapterMetricCategoryBinding) : BaseViewHolder(binding.root) {

        var metricGrouping: MetricGrouping? = null
        var adapter: MetricsListAdapter? = null

        override fun bind(position: Int) {
            // Reads the sorted view, so position indexes the display order rather than
            // metricGroupings.
            metricGrouping = sortedList?.get(position)
            binding.tvCategoryName.text = metricGrouping?.category
            binding.contentCL.isClickable = false
            binding.contentCL.isFocusable = false
            binding.recycler.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            // A fresh inner adapter is built on every bind, so a changed metricSort reaches a row
            // only after it is rebound, for example through updateList.
            adapter = getNewAdapter(metricGrouping)
            binding.recycler.adapter = adapter

            ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(binding.recycler)
        }

        open fun getNewAdapter(metricGrouping: MetricGrouping?) : MetricsListAdapter {
            return MetricsListAdapter(
                metricGrouping?.metrics,
                metricSort,
                metricUnits,
                listener
            )
        }

        /**
         * The constructor limits swiping to LEFT; drag directions come from getDragDirs.
         */
        open val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object: ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Returning true tells ItemTouchHelper the move was accepted; the reorder itself
                // is left to the inner adapter.
                adapter?.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Only MetricHolder rows carry a metric, so other holder types are ignored;
                // nothing is removed here, and the listener decides what happens.
                if(viewHolder is MetricsListAdapter.MetricHolder) {
                    val metric = viewHolder.metric
                    adapter?.let { listener?.onMetricSwiped(metric, viewHolder, it) }
                }
            }

            // Dragging is only allowed while metrics are in custom order
            override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return if(metricSort == CUSTOM) ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT else 0
            }
        }
    }

    fun updateList(list: List<MetricGrouping>?) {
        metricGroupings = list
        // Re-sorting must come before notifyDataSetChanged so bind reads the new order; a CUSTOM
        // category sort keeps the list in the given order.
        sortCategories(categorySort)
        sortMetrics(metricSort)
        notifyDataSetChanged()
    }

    /**
     * An unknown sort value is stored but leaves sortedList unchanged. Comparison ignores case, so
     * "abs" and "Arms" sort as ABS before ARMS. Null categories come first in ALPHABETICAL and
     * last in REVERSE_ALPHABETICAL.
     */
    fun sortCategories(sortType : Int) {
        categorySort = sortType
        when(sortType) {
            CUSTOM -> {
                sortedList = metricGroupings
            }
            ALPHABETICAL -> {
                sortedList = metricGroupings?.sortedBy { it.category?.uppercase() }
            }
            REVERSE_ALPHABETICAL -> {
                sortedList = metricGroupings?.sortedByDescending { it.category?.uppercase() }
            }
        }
        Log.d(TAG, "sortCategories: $metricGroupings    ---    $sortedList")
    }

    /**
     * Only records the choice and does not notify, so existing rows pick it up only after a rebind
     * such as updateList.
     */
    fun sortMetrics(sortType : Int) {
        metricSort = sortType
    }

    companion object {
        const val CUSTOM = 0
        const val ALPHABETICAL = 1
        const val REVERSE_ALPHABETICAL = 2

        private const val TAG = "MetricsGroupingAdapter"
    }
}
