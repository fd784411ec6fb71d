package com.evberio.fitsw.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.AdapterClientDashboardGraphBinding
import com.evberio.fitsw.model.GraphAssessment.ProgressData
import com.evberio.fitsw.model.ListClientPicture.ClientPicture
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.Utils
import java.text.ParseException

/**
 * Shows one graph row per progress entry, followed by a single pictures row that always occupies
 * the last position, even when progressData is null.
 */
class ClientDashboardGraphAdapter(
    var progressData: List<ProgressData>?,
    var context: Context?
) : RecyclerView.Adapter<BaseViewHolder>() {
    private var listener: GraphAdapterListener? = null
    private var pictures: List<ClientPicture>? = null

    override fun getItemViewType(position: Int): Int {
        // The last position is always the pictures row, so graph rows run from 0 to itemCount - 2.
        return if (position == itemCount - 1) PICTURES_TYPE else GRAPH_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding =
            AdapterClientDashboardGraphBinding.inflate(layoutInflater, parent, false)
        return if (viewType == PICTURES_TYPE) {
            PicturesViewHolder(binding)
        } else {
            ViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(position)
    }

    override fun getItemCount(): Int {
        // The extra 1 is the pictures row. With null data the list holds only that row.
        return if(progressData != null) progressData!!.size + 1 else 1
    }

    fun replaceGraphs(data: List<ProgressData>?) {
        if (data != null) {
            progressData = data
            // The list length may change, so every row (the pictures row too) is refreshed. A
            // null argument keeps the old data.
            notifyDataSetChanged()
        }
    }

    fun setListener(listener: GraphAdapterListener) {
        this.listener = listener
    }

    fun loadPictures(pics: List<ClientPicture>?) {
        pictures = pics
        // The pictures row is the last item, so this refreshes only that row.
        notifyItemChanged(itemCount - 1)
    }

    inner class ViewHolder(var binding: AdapterClientDashboardGraphBinding) :
        BaseViewHolder(binding.root) {
        var data: ProgressData? = null

        override fun bind(position: Int) {
            binding.tvMetricName.text = progressData?.get(position)?.assessmentName

            // go to graph for a given type of measurement
            binding.topCL.setOnClickListener {
                listener?.goToGraph(binding.tvMetricName.text.toString())
            }

            data = progressData?.get(position)

            if (data != null) {
                // Recycled holders already hold a chart, so the old one is cleared before a new
                // chart is added.
                binding.graph.removeAllViews()
                val assGraph: LineChart = LineChart(context)

                var llp: LinearLayout.LayoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        400
                    )
                // left, top, right, bottom
                llp.setMargins(10, 10, 10, 0)
                assGraph.layoutParams = llp

                val xAxis: MutableList<Entry> = ArrayList()
                val xAxis2: MutableList<String> = ArrayList()

                // Dates are read by the same index as the values, so date needs at least as many
                // entries as progressValue. Each value must parse as a float, or toFloat throws.
                for (i in data!!.progressValue.indices) {
                    val value1: String = data!!.progressValue[i]
                    val value2: String = data!!.date[i]
                    // The entry's x index is the position in the list, not the date. The dates are
                    // only used as x labels.
                    xAxis.add(value1.toFloat().let { Entry(it, i) })
                    xAxis2.add(value2)
                }


                var set1: LineDataSet
                // create a dataset and give it a type
                set1 = LineDataSet(xAxis, "")

                //sets the data point (means the value) on each intersection point
                set1.setDrawValues(false)
                //sets the lines horizontal and vertical values when tap on the graph line
                set1.setDrawHighlightIndicators(false)
                context?.let {
                    // The colour comes from the row position. For example, adapter position 9
                    // gives (9 + 1) % 10 = 0, so the sequence repeats every ten rows.
                    set1.color = ContextCompat.getColor(it, Utils.getSupersetColor((adapterPosition + 1) % 10))
                }

                // create a data object with the datasets
                val data = LineData(xAxis2, set1)
                //sets the text size of the points value
                data.setValueTextSize(9f)

                // set data
                assGraph.setData(data)

                // this will make the bottom of the graph a line
                assGraph.xAxis.position = XAxis.XAxisPosition.BOTTOM

                // make it not zoomable
                assGraph.setDoubleTapToZoomEnabled(false)
                // hide the legend
                assGraph.legend.isEnabled = false
                // hide the labels on the 'bottom' ( - actually the outside on the left)
                assGraph.xAxis.setDrawLabels(false)
                // hide the labels on the left ( - actually the inside on the left)
                assGraph.axisLeft.setDrawLabels(false)
                // hide the labels on the right ( - actually the inside on the right)
                assGraph.axisRight.setDrawLabels(false)
                // stop the graph from having a background
                assGraph.setDrawGridBackground(false);
                assGraph.setOnClickListener {
                    listener?.goToGraph(binding.tvMetricName.text.toString())
                }

                assGraph.setDescription("")

                // effectively gets two touching lines that look like a rectangle
                assGraph.setDrawBorders(true)
                context?.let {
                    // Uses the same colour index as the line so that the border matches it.
                    assGraph.setBorderColor(ContextCompat.getColor(it, Utils.getSupersetColor((adapterPosition + 1) % 10)))
                }

                binding.graph.addView(assGraph)
            }
        }
    }

    inner class PicturesViewHolder(var binding: AdapterClientDashboardGraphBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Only the first picture is shown. No pictures (null or an empty list) give a null date
         * and url, and Glide then shows the error placeholder.
         */
        override fun bind(position: Int) {


            binding.tvProgressGraphLabel.text = context?.getString(R.string.picture)
            // if there is an exception parsing the date, simply display the date unformatted
            try {
                // A ParseException falls back to the raw short date. Other exceptions are not
                // caught.
                binding.tvMetricName.text =  DateHelper.prettifyDate(pictures?.firstOrNull()?.shortDate)
            } catch (ex: ParseException) {
                binding.tvMetricName.text = pictures?.firstOrNull()?.shortDate
            }

            binding.ivPictures.visibility = View.VISIBLE

            GlideApp.with(binding.root)
                .load(pictures?.firstOrNull()?.url)
                .error(R.drawable.no_image_placeholder)
                .into(binding.ivPictures)

            binding.topCL.setOnClickListener {
                listener?.goToPictures()
            }
        }
    }

    /**
     * Implemented by the host. Both callbacks are skipped when no listener has been set.
     */
    interface GraphAdapterListener {
        fun goToGraph(graphName: String)
        fun goToPictures()
    }

    companion object {
        private const val GRAPH_TYPE = 0
        private const val PICTURES_TYPE = 1
    }
}
