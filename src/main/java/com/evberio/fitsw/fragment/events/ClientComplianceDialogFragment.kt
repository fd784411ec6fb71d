/*
 * Shows a dialog with one donut chart for each event type in a client's compliance record, the
 * client being passed in as a parcelable argument. newInstance stores the user in the arguments
 * and onCreate reads it back. onViewCreated then loads the font and colors before building the
 * charts into graphFlex, because the chart builder reads them. Each chart is wrapped with a
 * caption, and tapping a chart notifies every registered Listener with that event type name and
 * the user. The exit button dismisses the dialog, and onStart stretches the window to full width
 * and clears its background.
 */
package com.evberio.fitsw.fragment.events

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.DialogFragmentClientComplianceBinding
import com.evberio.fitsw.model.revamped.Compliance
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.utils.zeroOrNull
import kotlin.properties.Delegates

class ClientComplianceDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogFragmentClientComplianceBinding

    private var user: ExternalUser? = null
    private lateinit var tf: Typeface

    /**
     * Keys follow the order of the list built in setupComplianceCharts, so an index there maps to
     * the matching event type name used for captions and click callbacks.
     */
    val eventMap = mapOf(
        0 to "workout",
        1 to "task",
        2 to "nutrition",
        3 to "simplified_nutrition"
    )

    /**
     * These delegates throw if read before createResources assigns them, so no chart may be built
     * before that call.
     */
    private var colorBlue by Delegates.notNull<Int>()
    private var colorGreen by Delegates.notNull<Int>()
    private var colorRed by Delegates.notNull<Int>()

    /**
     * Duplicates are allowed and are notified once per add. This is an instance field, so a
     * recreated fragment starts with no observers.
     */
    private val observers: ArrayList<Listener> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the argument is missing, user stays null, the title gets a null name, and no
            // charts are built.
            user = it.getParcelable(ARG_USER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentClientComplianceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnExit.setOnClickListener(this)
        binding.tvTitle.text = getString(R.string.compliance_for_blank, user?.user_name)
        // Must run before setupComplianceCharts, which reads tf and the three colors through
        // createPieChart.
        createResources()
        setupComplianceCharts()
    }

    fun registerObserver(observer: Listener) {
        observers.add(observer)
    }

    fun removeObserver(observer: Listener) {
        observers.remove(observer)
    }

    private fun createResources() {
        tf = Typeface.createFromAsset(resources.assets, "fonts/Poppins-Regular.ttf")
        colorBlue = ResourcesCompat.getColor(resources, R.color.compliance_open, null)
        colorRed = ResourcesCompat.getColor(resources, R.color.compliance_notmet, null)
        colorGreen = ResourcesCompat.getColor(resources, R.color.compliance_complete, null)
    }

    fun setupComplianceCharts() {
        // When user or compliance is null, nothing is built or cleared, and visibility below
        // depends only on whatever graphFlex already holds.
        user?.compliance?.let { compliance ->
            val chartViews: ArrayList<View> = ArrayList()
            listOf(compliance.workout, compliance.task, compliance.nutrition, compliance.simplified_nutrition).forEachIndexed { index, eventCompliance ->

                if ("cscoaching" == "themaxchallenge" && eventMap[index] == "nutrition") return
                // Event types with no record get no chart, so the displayed charts can be fewer
                // than four.
                if (eventCompliance == null) return@forEachIndexed
                // A record whose open, complete and not-met counts are all zeroOrNull would give
                // an empty pie, so it is skipped.
                if (eventCompliance.open.zeroOrNull() && eventCompliance.genericComplete.zeroOrNull() && eventCompliance.genericNotMet.zeroOrNull()) return@forEachIndexed

                val verticalLinearLayout = LinearLayout(context).also {
                    it.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    it.orientation = LinearLayout.VERTICAL
                }
                // If chart creation throws, the error is logged and only this event type is left
                // out; the loop continues with the rest.
                val pieChart = try {
                    createPieChart(eventCompliance).also {
                        it.setOnClickListener {
                            // Every registered observer receives this chart's event type name,
                            // with "workout" used if the index has no map entry.
                            observers.forEach { listener -> listener.onChartsClicked(eventMap[index] ?: "workout", user) }
                        }
                    }
                } catch (error: Exception) {
                    Log.e("DashboardFragment", "updateWeeklyCompliance: ${error.message}")
                    return@forEachIndexed
                }
                verticalLinearLayout.addView(pieChart)

                verticalLinearLayout.addView(TextView(context).also { textView ->
                    textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    textView.gravity = Gravity.CENTER
                    textView.typeface = tf
                    textView.setTextColor(Color.WHITE)
                    textView.text = Utils.getFormattedEventType(context, eventMap[index], true)
                })
                chartViews.add(verticalLinearLayout)
            }
            // Old charts are cleared first, so calling this again replaces the charts instead of
            // adding duplicates.
            binding.graphFlex.removeAllViews()
            chartViews.forEach {
                binding.graphFlex.addView(it)
            }
        }
        // Hides the container when no chart was added, so an empty frame is not shown.
        binding.graphFlex.visibility = if (binding.graphFlex.childCount == 0) View.GONE else View.VISIBLE
    }

    private fun createPieChart(compliance: Compliance): PieChart {
        // Create PieChart
        val pieChart = PieChart(context)

        // Entries and colors are appended in step, so the n-th color paints the n-th slice.
        val entries = ArrayList<Entry>()
        val colors = ArrayList<Int>()

        // Add entries and colors based on compliance data
        if (!compliance.open.zeroOrNull()) {
            // The x index is fixed per category (0 open, 1 complete, 2 not met), so each slice
            // keeps its matching label even when a category is skipped. For example, open 2 and
            // not met 6 give entries at indexes 0 and 2.
            entries.add(Entry(compliance.open?.toFloat() ?: 0f, 0))
            colors.add(colorBlue)
        }
        if (!compliance.genericComplete.zeroOrNull()) {
            entries.add(Entry(compliance.genericComplete?.toFloat() ?: 0f, 1))
            colors.add(colorGreen)
        }
        if (!compliance.genericNotMet.zeroOrNull()) {
            entries.add(Entry(compliance.genericNotMet?.toFloat() ?: 0f, 2))
            colors.add(colorRed)
        }

        // Styling chart and data
        val height = Utils.getPixelValue(135, context)
        val params = LinearLayout.LayoutParams(height, height).also {
            it.setMargins(10, 0, 10, 10)
        }
        pieChart.apply {
            layoutParams = params
            setExtraLeftOffset(10f) // Adjust padding
            setExtraRightOffset(10f)
            centerText = "" // Remove center text
            setDescription("") // Remove description
            isDrawHoleEnabled = true
            setHoleColor(Color.TRANSPARENT)
            setTransparentCircleColor(ResourcesCompat.getColor(resources, R.color.secondary_dark_greyish_blue, null))
            setTransparentCircleAlpha(110)
            holeRadius = 50f
            transparentCircleRadius = 55f
            isRotationEnabled = true
            isHighlightPerTapEnabled = true
            // Slice values become percentages of the total. For example, counts 2 and 6 show as 25
            // and 75.
            setUsePercentValues(true)
            setDrawSliceText(false) // This removes entry text
            setOnTouchListener(null)
            isClickable = true // Enable click handling on the chart

            // Adding entries and styling
            val dataSet = PieDataSet(entries, "").apply {
                setSliceSpace(0f)
                selectionShift = 5f
                setColors(colors)
            }

            // Labels are looked up by an entry's x index, which is why all three are listed even
            // when some slices are absent.
            val labels = listOf(context?.getString(R.string.open), context?.getString(R.string.complete), context?.getString(R.string.notmet))
            val data = PieData(labels, dataSet).apply {
                setValueTextSize(14f)
                setValueTypeface(tf)
                setValueTextColor(Color.WHITE)
                // Shows the percentage with the raw count from the entry. For example, an open
                // count of 2 out of a total of 8 prints "25% (2)".
                setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                    "${value.toInt()}% (${entry.`val`.toInt()})"
                }
            }
            this.data = data

            // Remove the legend
            legend.isEnabled = false
        }
        return pieChart
    }

    interface Listener {
        fun onChartsClicked(eventType: String, client: ExternalUser?)
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // Full-width window with a transparent background, applied on each start once the
            // dialog window exists.
            it.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            // Dismisses only if the dialog is currently showing.
            R.id.btnExit -> dialog?.takeIf { it.isShowing }?.dismiss()
        }
    }

    companion object {
        private const val TAG = "ClientComplianceDialogF"
        private const val ARG_USER = "user"

        @JvmStatic
        fun newInstance(user: ExternalUser): ClientComplianceDialogFragment = ClientComplianceDialogFragment().also {
            it.arguments = Bundle().also { arg ->
                arg.putParcelable(ARG_USER, user)
            }
        }
    }
}
