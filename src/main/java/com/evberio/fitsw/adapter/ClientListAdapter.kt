/*
 * Shows a list of clients, each row with a photo, profile info, tag chips and up to four
 * compliance pie charts, and hands every tap to a Listener. Incoming data goes through updateList
 * or filterByTags, which keeps only clients carrying every selected tag, copies them into
 * sortedList, re-sorts by the remembered sortBy id and refreshes the RecyclerView. ClientHolder
 * binds one row from sortedList, and createPieChart draws each chart. The slice colours are cached
 * in adapter fields that createResources fills once, and createPieChart dereferences them with !!,
 * so createResources must run before any chart is built.
 */
package com.evberio.fitsw.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterClientListRowBinding
import com.evberio.fitsw.model.revamped.Compliance
import com.evberio.fitsw.model.revamped.user.ExternalUser
import com.evberio.fitsw.model.revamped.user.TrainerFirstNameComparator
import com.evberio.fitsw.model.revamped.user.TrainerLastNameComparator
import com.evberio.fitsw.model.revamped.user.UserFirstNameComparator
import com.evberio.fitsw.model.revamped.user.UserLastNameComparator
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.zeroOrNull
import java.text.ParseException
import java.util.Collections

class ClientListAdapter(
    var clientList: List<ExternalUser>?,
    var listener: Listener?
) : BaseAdapter() {

    /**
     * Callbacks for row interactions. The eventType and chart-type strings this adapter passes are
     * "workout", "task" or "nutrition".
     */
    interface Listener {
        fun onNotesClicked(client: ExternalUser?)
        fun onAddEventClicked(client: ExternalUser?, eventType: String)
        fun onChartsClicked(eventType: String, client: ExternalUser?)
        fun onChartsLongClicked(client: ExternalUser)
        fun onClientClicked(client: ExternalUser?)
    }

    /**
     * Loaded together with the three slice colours by createResources. While any of the four is
     * null, the next createResources call reloads all of them.
     */
    private var tf: Typeface? = null
    private var colorBlue: Int? = null
    private var colorRed: Int? = null
    private var colorGreen: Int? = null

    /**
     * Last sort id passed to sortList, re-applied whenever the list is refiltered.
     */
    var sortBy = 0
    /**
     * Last tag filter, kept so that updateList can re-apply it to new data.
     */
    var selectedTagIds: List<Int> = ArrayList()

    /**
     * Rows actually displayed and indexed by bind. It starts as the same reference as clientList,
     * but after any filterByTags call it is a fresh copy, so sorting it no longer touches
     * clientList.
     */
    var sortedList: List<ExternalUser>? = clientList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return ClientHolder(
            AdapterClientListRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null sortedList counts as an empty list.
        return 0 + (sortedList?.size ?: 0)
    }

    /**
     * Both lists are set to the new data, then filterByTags rebuilds sortedList with the current
     * tags and sort order and notifies the view.
     */
    fun updateList(list: List<ExternalUser>?) {
        this.clientList = list
        this.sortedList = list
        filterByTags(selectedTagIds)
    }

    /**
     * Public entry point that stores the tags, rebuilds sortedList from the unfiltered clientList,
     * sorts it, then redraws all rows. Filtering always starts from clientList, so tags do not
     * narrow a previous result.
     */
    fun filterByTags(tagIds: List<Int>) {
        Log.d(TAG, "filterByTags: $tagIds")
        selectedTagIds = tagIds

        sortedList = filterByTags(clientList, tagIds)
        sortList(sortBy)
        notifyDataSetChanged()
    }

    /**
     * A client is kept only when its tag ids contain every requested id. For example, with tags
     * {1,2,3}, a filter of [1,3] keeps the client and [1,4] drops it. A null or empty filter
     * returns a copy of all clients, and clients with null tags are dropped whenever the filter is
     * non-empty.
     */
    private fun filterByTags(clients: List<ExternalUser>?, optionIds: List<Int>?): ArrayList<ExternalUser> {
        if (optionIds == null || optionIds.isEmpty())
            return ArrayList(clients ?: emptyList())

        return ArrayList<ExternalUser>().also { filterList ->
            clients?.forEach { client ->
                val userTags = client.tags
                val contains = userTags?.map { it.id }?.containsAll(optionIds) ?: false
                if (contains) {
                    filterList.add(client)
                }
            }
        }
    }

    /**
     * Sorts sortedList in place: 0 by UserFirstNameComparator, 1 by UserLastNameComparator, 2 by
     * TrainerFirstNameComparator, 3 by TrainerLastNameComparator. Any other id leaves the order
     * unchanged but is still stored in sortBy. This method does not notify the adapter, so a
     * caller that sorts directly must refresh the view itself.
     */
    fun sortList(sortId: Int) {
        Log.d(TAG, "sortList: $sortId")

        sortBy = sortId
        // The id is recorded before this early return, so a sort requested while there is no list
        // still applies after the next filterByTags.
        val list = sortedList ?: return

        when(sortId){
            0 -> {
                Collections.sort(list, UserFirstNameComparator())
            }
            1 -> {
                Collections.sort(list, UserLastNameComparator())
            }
            2 -> {
                Collections.sort(list, TrainerFirstNameComparator())
            }
            3 -> {
                Collections.sort(list, TrainerLastNameComparator())
            }
        }
    }

    inner class ClientHolder(var binding: AdapterClientListRowBinding) : BaseViewHolder(binding.root) {

        var client: ExternalUser? = null

        /**
         * Fills the shared colour cache as soon as the first holder is created.
         */
        init {
            val context = itemView.context!!
            createResources(context)
        }

        /**
         * Rows are recycled, so every part of the row is reset on each bind. Chart errors are
         * caught and logged so that a bad compliance record cannot stop the rest of the row from
         * binding.
         */
        override fun bind(position: Int) {
            client = sortedList?.get(position)

            GlideApp.with(itemView.context)
                .load(client?.profile_pic)
                .placeholder(R.drawable.ic_pic)
                .circleCrop()
                .into(binding.ivProfilePic)
            setInfo()
            binding.groupExtraInfo.visibility = View.GONE
            setTags()
            setListeners()
            try {
                setCharts()
            } catch (e: Exception) {
                Log.e(TAG, "bind: failed to generate charts", e)
            }
        }

        /**
         * An empty or missing birthdate shows "N/A". A date that prettifyDate cannot parse is
         * shown raw.
         */
        private fun setInfo() {
            binding.tvName.text = client?.user_name
            binding.tvDob.text = if (client?.birthdate != null && client?.birthdate != "") {
                try {
                    DateHelper.prettifyDate(client?.birthdate)
                } catch (e: ParseException) {
                    client?.birthdate
                }
            } else {
                "N/A"
            }

            val user = PrefManager.getInstance(itemView.context).getUser()
            // The trainer row is considered only when the logged-in user's
            // getDataNoArray().getGym() returns "1".
            val hasTrainer = user?.getDataNoArray()?.getGym() == "1"

            if (!hasTrainer) {
                binding.tvTrainerLabel.visibility = View.GONE
                binding.tvTrainer.visibility = View.GONE
            } else {
                // The email is used only when the name is null. A non-null blank name is kept and
                // then hides the row, even if an email exists.
                val usernameOrEmail = client?.trainer_user_name ?: client?.trainer_user_email

                if (usernameOrEmail.isNullOrBlank()) {
                    binding.tvTrainerLabel.visibility = View.GONE
                    binding.tvTrainer.visibility = View.GONE
                } else {
                    binding.tvTrainerLabel.visibility = View.VISIBLE
                    binding.tvTrainer.visibility = View.VISIBLE
                    binding.tvTrainer.text = client?.trainer_user_name ?: client?.trainer_user_email
                }
            }

            binding.tvEmail.text = client?.user_email
        }

        /**
         * Previous chips are removed first because the holder may have shown another client. Tags
         * without a colour get no chip.
         */
        private fun setTags() {
            binding.flexTagBubbles.removeAllViews()
            client?.tags
                ?.filter { it.color != null }
                ?.forEach {
                    val chip = LayoutInflater.from(itemView.context)
                        .inflate(R.layout.view_user_tag_bubble, binding?.root, false)
                    val colorString = "#${it.color}"
                    // Colours are stored without a leading "#". If Color.parseColor rejects the
                    // value, the chip keeps the tint from its layout.
                    try {
                        chip.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colorString))
                    } catch (ignored: Exception) {
                        //ignore and use default
                    }

                    binding.flexTagBubbles.addView(chip)
                }
        }

        /**
         * Both nutrition add buttons report the same "nutrition" event type.
         */
        private fun setListeners() {
            binding.btnClientNotes.setOnClickListener { listener?.onNotesClicked(client) }

            binding.contentCL.setOnClickListener { listener?.onClientClicked(client) }

            binding.workoutAddCL.setOnClickListener {
                listener?.onAddEventClicked(client, "workout")
            }

            binding.taskAddCL.setOnClickListener {
                listener?.onAddEventClicked(client, "task")
            }

            binding.nutritionAddCL.setOnClickListener {
                listener?.onAddEventClicked(client, "nutrition")
            }

            binding.simplifiedNutritionAddCL.setOnClickListener {
                listener?.onAddEventClicked(client, "nutrition")
            }
        }

        /**
         * The same steps run for each of the four compliance categories. A present record draws
         * its chart. If all three counts are zero or null, the add button is shown and the chart
         * is made non-clickable; otherwise a tap opens that chart type and the add button is
         * hidden. A missing record shows the add button, clears the chart and removes both
         * listeners.
         */
        private fun setCharts() {
            val context = itemView.context!!
            createResources(context)

            // workout pie chart
            val compWorkout = client?.compliance?.workout
            if (compWorkout != null) {
                createPieChart(context, compWorkout, binding.pcWorkouts, client)

                if (compWorkout.open.zeroOrNull() && compWorkout.genericComplete.zeroOrNull() && compWorkout.genericNotMet.zeroOrNull()) {
                    binding.workoutAddCL.visibility = View.VISIBLE
                    // This must run after createPieChart, which sets isClickable back to true.
                    binding.pcWorkouts.isClickable = false
                } else {
                    binding.pcWorkouts.setOnClickListener { listener?.onChartsClicked("workout", client) }
                    binding.workoutAddCL.visibility = View.GONE
                }
            } else {
                binding.workoutAddCL.visibility = View.VISIBLE
                binding.pcWorkouts.clear()
                binding.pcWorkouts.setOnClickListener(null)
                binding.pcWorkouts.setOnLongClickListener(null)
            }

            // nutrition pie chart
            val compNutrition = client?.compliance?.nutrition
            if (compNutrition != null) {
                createPieChart(context, compNutrition, binding.pcNutrition, client)

                if (compNutrition.open.zeroOrNull() && compNutrition.genericComplete.zeroOrNull() && compNutrition.genericNotMet.zeroOrNull()) {
                    binding.nutritionAddCL.visibility = View.VISIBLE
                    binding.pcNutrition.isClickable = false
                } else {
                    binding.pcNutrition.setOnClickListener { listener?.onChartsClicked("nutrition", client) }
                    binding.nutritionAddCL.visibility = View.GONE
                }
            } else {
                binding.nutritionAddCL.visibility = View.VISIBLE
                binding.pcNutrition.clear()
                binding.pcNutrition.setOnClickListener(null)
                binding.pcNutrition.setOnLongClickListener(null)
            }

            // task pie chart
            val compTasks = client?.compliance?.task
            if (compTasks != null) {
                createPieChart(context, compTasks, binding.pcTasks, client)

                if (compTasks.open.zeroOrNull() && compTasks.genericComplete.zeroOrNull() && compTasks.genericNotMet.zeroOrNull()) {
                    binding.taskAddCL.visibility = View.VISIBLE
                    binding.pcTasks.isClickable = false
                } else {
                    binding.pcTasks.setOnClickListener { listener?.onChartsClicked("task", client) }
                    binding.taskAddCL.visibility = View.GONE
                }
            } else {
                binding.taskAddCL.visibility = View.VISIBLE
                binding.pcTasks.clear()
                binding.pcTasks.setOnClickListener(null)
                binding.pcTasks.setOnLongClickListener(null)
            }

            // simplifiedNutrition pie chart
            val compSimplifiedNutrition = client?.compliance?.simplified_nutrition
            if (compSimplifiedNutrition != null) {
                createPieChart(context, compSimplifiedNutrition, binding.pcSimplifiedNutrition, client)

                if (compSimplifiedNutrition.open.zeroOrNull() && compSimplifiedNutrition.genericComplete.zeroOrNull() && compSimplifiedNutrition.genericNotMet.zeroOrNull()) {
                    binding.simplifiedNutritionAddCL.visibility = View.VISIBLE
                    binding.pcSimplifiedNutrition.isClickable = false
                } else {
                    // The simplified chart opens the same "nutrition" chart type as the regular
                    // nutrition chart.
                    binding.pcSimplifiedNutrition.setOnClickListener { listener?.onChartsClicked("nutrition", client) }
                    binding.simplifiedNutritionAddCL.visibility = View.GONE
                }
            } else {
                binding.simplifiedNutritionAddCL.visibility = View.VISIBLE
                binding.pcSimplifiedNutrition.clear()
                binding.pcSimplifiedNutrition.setOnClickListener(null)
                binding.pcSimplifiedNutrition.setOnLongClickListener(null)
            }

            //themaxchallenge shows the simplified nutrition chart instead of the regular one
            if ("cscoaching" == "themaxchallenge") {
                binding.simplifiedNutritionCL.visibility = View.VISIBLE
                binding.nutritionCL.visibility = View.GONE
            } else {
                binding.simplifiedNutritionCL.visibility = View.GONE
                binding.nutritionCL.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Adds one slice only for each non-zero count, pairing it with x index 0, 1 or 2, which point
     * at the open, complete and not-met labels below. Colours are appended in the same order, so
     * they line up with the slices. For example, open=3, complete=0 and notMet=2 gives the entries
     * (3,0) and (2,2) with the colours [blue, red].
     */
    private fun createPieChart(context: Context, compliance: Compliance, pieChart: PieChart, externalUser: ExternalUser?) {
        val yVals1: MutableList<Entry> = ArrayList()
        val colors = ArrayList<Int>()

        if (!compliance.open.zeroOrNull()) {
            yVals1.add(Entry(compliance.open!!.toFloat(), 0))
            colors.add(colorBlue!!)
        }
        if (!compliance.genericComplete.zeroOrNull()) {
            yVals1.add(Entry(compliance.genericComplete!!.toFloat(), 1))
            colors.add(colorGreen!!)
        }
        if (!compliance.genericNotMet.zeroOrNull()) {
            yVals1.add(Entry(compliance.genericNotMet!!.toFloat(), 2))
            colors.add(colorRed!!)
        }

        // create the chart
        pieChart.setCenterText("")
        pieChart.setDescription("")
        pieChart.isDrawHoleEnabled = true
        pieChart.setHoleColor(Color.TRANSPARENT)
        pieChart.setTransparentCircleColor(ResourcesCompat.getColor(context.resources, com.evberio.fitsw.R.color.secondary_dark_greyish_blue, null))
        pieChart.setTransparentCircleAlpha(110)
        pieChart.setHoleRadius(50f)
        pieChart.transparentCircleRadius = 55f
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = false
        pieChart.setDrawSliceText(false)

        //disable on touch function
        pieChart.setOnTouchListener(null)
        pieChart.isClickable = true
        //set long press listener
        pieChart.setOnLongClickListener { v ->
            return@setOnLongClickListener externalUser?.let {
                listener?.onChartsLongClicked(it)
                true
            } ?: false
        }

        // pie data
        val dataSet: PieDataSet? = PieDataSet(yVals1, "")
        dataSet!!.sliceSpace = 0f
        dataSet.selectionShift = 5f
        dataSet.colors = colors
        val xVals = listOf(
            context.getString(com.evberio.fitsw.R.string.open),
            context.getString(com.evberio.fitsw.R.string.complete),
            context.getString(com.evberio.fitsw.R.string.notmet)
        )
        val data: PieData? = PieData(xVals, dataSet)
        // Values and slice labels are hidden, and the legend is turned off below, so the chart
        // shows only coloured proportions.
        data!!.setDrawValues(false)
        pieChart.data = data

        // configure legend
        val l = pieChart.legend
        l.isEnabled = false
    }

    /**
     * Runs on every holder creation and every chart bind, but loads resources only while something
     * is still missing. The cache lives on the adapter, so all holders share one set.
     */
    private fun createResources(context: Context) {
        if (tf == null || colorBlue == null || colorRed == null || colorGreen == null) {
            // create typeface
            tf = Typeface.createFromAsset(context.assets, "fonts/Poppins-Regular.ttf")

            colorBlue = ResourcesCompat.getColor(context.resources, com.evberio.fitsw.R.color.compliance_open, null)
            colorRed = ResourcesCompat.getColor(context.resources, com.evberio.fitsw.R.color.compliance_notmet, null)
            colorGreen = ResourcesCompat.getColor(context.resources, com.evberio.fitsw.R.color.compliance_complete, null)
        }
    }

    companion object {
        private const val TAG = "ClientListAdapter"
    }
}
