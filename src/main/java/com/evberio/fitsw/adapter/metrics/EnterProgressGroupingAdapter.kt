package com.evberio.fitsw.adapter.metrics

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterMetricCategoryBinding
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricUnits

class EnterProgressGroupingAdapter(metricGroupings: List<MetricGrouping>?, metricUnits: MetricUnits,
                                    listener: MetricsGroupingAdapter.Listener? = null
                                   ) : MetricsGroupingAdapter(metricGroupings, metricUnits, listener) {

    /**
     * Set only once attached; before that getNonEmptyEntries returns an empty list.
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

        override fun getNewAdapter(metricGrouping: MetricGrouping?): MetricsListAdapter {
            return EnterProgressMetricListAdapter(
                metricGrouping?.metrics,
                metricSort, metricUnits, listener
            )
        }

        /**
         * Swipe toward START only; dragging is disabled because onMove always returns false.
         */
        override val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.START) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean { return false }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // Only metric rows are reported, and only while this holder has an inner
                    // adapter, which the listener needs to act on the swiped row.
                    if (viewHolder is MetricsListAdapter.MetricHolder) {
                        if (adapter != null) {

                            listener?.onMetricSwiped(viewHolder.metric, viewHolder, adapter!!)
                        }
                    }
                }
            }

    }

    /**
     * Collects entered values from every grouping's inner metric list as pairs of assessment_id
     * and input text.
     */
    fun getNonEmptyEntries(): ArrayList<Pair<Int, String>> {
        val vals = ArrayList<Pair<Int, String>>()


        recyclerView?.let { recView ->
            for (outPos in 0 until itemCount) {
                val outChild = recView.getChildAt(outPos)
                // Past the last attached child getChildAt returns null, which is treated as no
                // holder.
                val outHolder = if (outChild != null) recView.getChildViewHolder(outChild) else null
                if (outHolder is EntryViewHolder) {
                    if (outHolder.adapter is EnterProgressMetricListAdapter) {
                        vals.addAll((outHolder.adapter as EnterProgressMetricListAdapter).getNonEmptyEntries())
                    }
                }
            }
        }

        return vals
    }

}
