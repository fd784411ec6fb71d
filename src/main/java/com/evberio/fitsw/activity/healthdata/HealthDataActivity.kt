/*
 * Builds a health-data screen with a step count and step chart, a pageable activity-summary pie
 * chart, and cards for body fat, calories, heart rate and weight, all fed from the shared
 * GoogleUtil singleton. onCreate inflates the binding and starts observing user preferences. It
 * then shows any step data GoogleUtil already holds, sets up the cards and calls loadData to fire
 * fresh requests. Step results come back through the GoogleUtilListener callbacks, while every
 * other data type comes back through a success listener on the task its request returns, and that
 * listener fills the matching card. Tapping a card header toggles that card's chart section in
 * onClick.
 */
package com.evberio.fitsw.activity.healthdata

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.PieChart
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataPoint
import com.google.android.gms.fitness.data.DataSet
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.api.services.people.v1.model.Person
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivityHealthDataBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.googlehelpers.BodyFatPercentQuery
import com.evberio.fitsw.utils.googlehelpers.FitHelper
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil
import com.evberio.fitsw.utils.googlehelpers.HeartRateQuery
import com.evberio.fitsw.utils.googlehelpers.WeightQuery
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import java.text.DecimalFormat
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implementing GoogleUtilListener lets the activity pass itself to each GoogleUtil request, and
 * implementing OnClickListener lets it serve as the single click handler for the three card
 * headers.
 */
class HealthDataActivity : BaseActivity(), GoogleUtil.GoogleUtilListener, View.OnClickListener {

    companion object {
        private val TAG = "HealthDataActivity"
    }

    private lateinit var binding: ActivityHealthDataBinding
    private var user: User? = null

    /**
     * Captured at construction and used as the Context, the LifecycleOwner for the preferences
     * observer, and the click listener.
     */
    private val context = this
    /**
     * Holds the cached step values that onCreate reads before any new request has been made.
     */
    private val ggl: GoogleUtil
    /**
     * Holds only the buckets that passed the filter in the activity success listener, in response
     * order; activityIndex marks the one on screen.
     */
    private val activityBuckets: MutableList<Bucket>
    private var activityIndex = 0
    /**
     * Caches one chart per bucket so that paging back to a bucket reuses its chart instead of
     * asking FitHelper to build it again.
     */
    private val activityChartMap: MutableMap<Bucket, PieChart>

    /**
     * Stays null until the LiveData emits a non-null value; only the weight listener reads it, to
     * choose the unit.
     */
    private var userPrefs: UserPreferences? = null
    private lateinit var settingsViewModel: SettingsViewModel

    init {
        ggl = GoogleUtil.getInstance()
        activityBuckets = ArrayList()
        activityChartMap = HashMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHealthDataBinding.inflate(layoutInflater)

        setContentView(binding.root)

        initToolbar(getString(R.string.health_data), null)

        initBackButton()

        user = PrefManager.getInstance(context).user

        //load user prefs
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]

        // Null emissions are ignored, so the last non-null preferences are kept.
        settingsViewModel.userPreferences.observe(
            context, { preferences: UserPreferences? ->
                if (preferences != null) {
                    userPrefs = preferences
                }
            })

        // Shows whatever GoogleUtil already has straight away; the requests in loadData refresh it
        // later through the callbacks.
        if (ggl.aggregateSteps != null) {
            showAggregateStepData(ggl.aggregateSteps)
        }

        if (ggl.dailySteps != null) {
            binding.stepSummaryLayout.tvCount.text =
                ggl.dailySteps.asInt().toString()
        }

        // Runs before loadData so that the labels and listeners are in place before any result
        // arrives.
        initCards()

        loadData()
    }


    /**
     * Points the three card headers at onClick and labels their summary layouts. The count views
     * are hidden because these cards show their headline value in separate views such as
     * tvWeightCount.
     */
    private fun initCards() {
        binding!!.apply {
            //card listeners
            bodyFatCL.setOnClickListener(context)
            weightCL.setOnClickListener(context)
            heartRateCL.setOnClickListener(context)

            weightSummaryLayout.tvDataTypeLabel.text = getString(R.string.weight)
            weightSummaryLayout.tvCount.visibility =
                View.GONE
            weightSummaryLayout.tvCountLabel.visibility =
                View.GONE
            bodyFatSummaryLayout.tvDataTypeLabel.text =
                context.getString(R.string.body_fat)
            bodyFatSummaryLayout.tvCount.visibility =
                View.GONE
            bodyFatSummaryLayout.tvCountLabel.visibility =
                View.GONE
            heartRateSummaryLayout.tvDataTypeLabel.text =
                context.getString(R.string.heart_rate)
            heartRateSummaryLayout.tvCount.visibility =
                View.GONE
            heartRateSummaryLayout.tvCountLabel.visibility =
                View.GONE
        }

    }



    /**
     * Picks a chart in three steps: the cached chart for the bucket, else one built by FitHelper,
     * else an empty PieChart, so a chart is always shown. It stores that chart in the map, labels
     * the date as "MMM dd" (for example "Mar 05") and falls back to Date.toString on
     * ParseException. Finally it swaps the chart into graphFrame.
     */
    private fun updateActivityCard(bucket: Bucket) {
        Log.d(TAG, "updateActivityCard: $bucket")
        var chart = activityChartMap[bucket]
        if (chart == null) {
            chart = FitHelper.getActivitySummaryChart(context, bucket)
        }
        if (chart == null) {
            chart = PieChart(context)
        }
        activityChartMap[bucket] = chart
        try {
            binding!!.activitySummaryLayout.tvDate
                .setText(
                    DateHelper.formatDate(
                        Date(
                            bucket.getStartTime(
                                TimeUnit.MILLISECONDS
                            )
                        ),
                        "MMM dd",
                        Locale.getDefault()
                    )
                )
        } catch (ex: ParseException) {
            binding!!.activitySummaryLayout.tvDate
                .setText(
                    Date(
                        bucket.getStartTime(
                            TimeUnit.MILLISECONDS
                        )
                    ).toString()
                )
        }

        // Clearing the frame first means exactly one chart is attached while paging.
        binding!!.activitySummaryLayout.graphFrame.removeAllViews()
        binding!!.activitySummaryLayout.graphFrame.addView(chart)
    }

    /**
     * Starts the two step requests, whose results arrive through the listener callbacks, then
     * wires the paging buttons. It then requests each other data type; when GoogleUtil returns a
     * null task, no listener is added and that card is left as initCards set it.
     */
    private fun loadData() {
        ggl.getTodaysGoogleStepData(this, this)
        ggl.getGoogleStepData(this, this)

        binding!!.activitySummaryLayout.btnNext.setOnClickListener {
            Log.d(TAG, "loadData: " + activityIndex + " " + (activityBuckets.size - 1))
            // Next moves only while the index is below the last position; with three buckets and
            // index 2 it does nothing.
            if (activityBuckets.isNotEmpty() && activityIndex < activityBuckets.size - 1) {
                activityIndex++
                updateActivityCard(activityBuckets[activityIndex])
            }
        }
        binding!!.activitySummaryLayout.btnPrevious.setOnClickListener {
            Log.d(TAG, "loadData: " + activityIndex + " " + (activityBuckets.size - 1))
            if (activityBuckets.isNotEmpty()) {
                // Previous stops at index 0, so the index stays within the bounds of
                // activityBuckets.
                if (activityIndex > 0) {
                    activityIndex--
                    updateActivityCard(activityBuckets[activityIndex])
                }
            }
        }

        // One variable is reused for every request, and each listener is attached before the
        // variable is reassigned.
        var task = ggl.getActivityData(this, this)
        if (task != null) {
            task.addOnSuccessListener {response ->
                activityBuckets.clear()
                response?.buckets?.let {
                    for (bucket in it) {
                        val dataSet: DataSet? = bucket.getDataSet(DataType.AGGREGATE_ACTIVITY_SUMMARY)
                        val dps: Collection<DataPoint>? = dataSet?.dataPoints
                        // A bucket is kept only if its activity-summary dataset has at least one
                        // point and FitHelper.validActivityBucket accepts it.
                        if (dps?.isNotEmpty() == true && FitHelper.validActivityBucket(bucket)) {
                            activityBuckets.add(bucket)
                        }
                    }
                }
                if (activityBuckets.isEmpty()) {
                    // With no usable buckets the whole activity card is hidden, and the paging
                    // buttons have nothing to move through.
                    binding!!.activitySummaryLayout.activitySummaryLayout.visibility =  View.GONE
                } else {
                    binding!!.activitySummaryLayout.activitySummaryLayout.visibility =  View.VISIBLE
                    // Opens on the newest (last) bucket, so only Previous changes the view at
                    // first.
                    activityIndex = activityBuckets.size - 1
                    updateActivityCard(activityBuckets.last())
                }
            }
        }

        task = ggl.getBodyFatPercentData(this, this)
        if (task != null) {
            task.addOnSuccessListener { response: DataReadResponse ->
                Log.d(TAG, "loadData body fat successful: $response")
                // Reads the dataset for the first data type in BodyFatPercentQuery; the card is
                // hidden when it has no points.
                val dps = response.getDataSet(BodyFatPercentQuery().type[0]).dataPoints
                if (dps.isNullOrEmpty()) {
                    binding!!.cardBodyFatPercent.visibility = View.GONE
                } else {
                    binding!!.cardBodyFatPercent.visibility = View.VISIBLE
                    // Shows the percentage of the last data point through Value.toString, or an
                    // empty string if any step is null.
                    binding!!.tvBodyFatCount.text = response.getDataSet(BodyFatPercentQuery().type[0]).dataPoints?.last()?.getValue(Field.FIELD_PERCENTAGE)?.toString() ?: ""
                }
                binding!!.bodyFatSummaryLayout.tvDataTypeLabel.text =
                    getString(R.string.body_fat)
                binding!!.bodyFatSummaryLayout.tvCount.visibility =  View.GONE
                binding!!.bodyFatSummaryLayout.tvCountLabel.visibility = View.GONE

                binding!!.bodyFatSummaryLayout.graphFrame.removeAllViews()
                // The frame was cleared just above, so a repeated success replaces the old chart
                // instead of stacking a second one.
                val chart = FitHelper.getLineChartFromDataset(
                    context, response,
                    DataType.TYPE_BODY_FAT_PERCENTAGE,
                    Field.FIELD_PERCENTAGE
                )
                if (chart != null) {
                    binding!!.bodyFatSummaryLayout.graphFrame.addView(chart)
                }
            }
        }

        task = ggl.getCaloriesBurnedData(this, this)
        if (task != null) {
            task.addOnSuccessListener { response: DataReadResponse ->
                Log.d(TAG, "loadData calories successful: $response")
                binding!!.caloriesSummaryLayout.tvDataTypeLabel.text =
                    getString(R.string.calories)
                //hide
                binding!!.caloriesSummaryLayout.tvCount.visibility =   View.GONE
                binding!!.caloriesSummaryLayout.tvCountLabel.visibility =  View.GONE

                binding!!.caloriesSummaryLayout.graphFrame.removeAllViews()
                // Calories get only a bar chart built from the response buckets; no headline
                // number is set.
                val chart = FitHelper.getBarChartFromBuckets(
                    context, response,
                    DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES
                )
                if (chart != null) {
                    binding!!.caloriesSummaryLayout.graphFrame.addView(chart)
                }
            }
        }

        task = ggl.getHeartRateData(this, this)
        if (task != null) {
            task.addOnSuccessListener { response: DataReadResponse? ->
                Log.d(TAG, "loadData bpm successful: $response")

                val dps = response!!.getDataSet(HeartRateQuery().type[0]).dataPoints
                if (dps.isNullOrEmpty()) {
                    binding!!.cardHeartRate.visibility  = View.GONE
                } else {
                    binding!!.cardHeartRate.visibility  = View.VISIBLE
                    // Shows the last BPM reading truncated to a whole number, so 72.8 becomes
                    // "72".
                    binding!!.tvHeartRateCount.text = response.getDataSet(HeartRateQuery().type[0]).dataPoints?.last()?.getValue(Field.FIELD_BPM)?.asFloat()?.toInt()?.toString() ?: ""
                }

                binding!!.heartRateSummaryLayout.graphFrame.removeAllViews()
                binding!!.heartRateSummaryLayout.tvDataTypeLabel.text =
                    getString(R.string.heart_rate)
                //hide
                binding!!.heartRateSummaryLayout.tvCount.visibility =
                    View.GONE
                binding!!.heartRateSummaryLayout.tvCountLabel.visibility = View.GONE

                // Heart rate is charted as bars from the dataset, not from buckets.
                val chart = FitHelper.getBarChartFromDataset(
                    context, response,
                    HeartRateQuery().type[0], Field.FIELD_BPM
                )
                if (chart != null) {
                    binding!!.heartRateSummaryLayout.graphFrame.addView(chart)
                }
            }
        }

        task = ggl.getWeightData(this, this)
        if (task != null) {
            task.addOnSuccessListener { response: DataReadResponse? ->
                Log.d(TAG, "loadData weight successful: $response")
                val dps = response!!.getDataSet(WeightQuery().type[0]).dataPoints
                if (dps.isNullOrEmpty()) {
                    binding!!.cardWeight.visibility  = View.GONE
                } else {
                    binding!!.cardWeight.visibility  = View.VISIBLE

                    // Typed as Any? so the same variable can later hold the converted value.
                    var weight : Any? = response.getDataSet(WeightQuery().type[0]).dataPoints?.last()?.getValue(Field.FIELD_WEIGHT)?.asFloat()
                    var unit = "kg"
                    if (userPrefs != null) {
                        // Converts kilograms to pounds only if the preferences have arrived and
                        // say "imperial"; for example 70 kg × 2.20462 = 154.3234. If the
                        // preferences have not loaded yet, the weight stays in kg.
                        if (weight != null && userPrefs!!.measurement_system == "imperial") {
                            unit = "lbs"
                            weight = (weight as Number).toFloat() * 2.20462f
                        }
                    }

                    // The pattern "0.#" keeps at most one decimal and drops a trailing zero, so
                    // 154.3234 shows as "154.3" and 70.0 as "70".
                    val pattern = "0.#"
                    val decimalFormat: DecimalFormat = DecimalFormat(pattern)
                    var output : Any? = weight
                    // If formatting throws, output keeps the raw value; a null weight produces
                    // "N/A".
                    try {
                        output = decimalFormat.format(weight)
                    } catch (e: Exception) {}

                    binding!!.tvWeightCount.text = if (output==null) "N/A" else "${output.toString()} ${unit}"
                }

                binding!!.weightSummaryLayout.graphFrame.removeAllViews()
                binding!!.weightSummaryLayout.tvDataTypeLabel.text = getString(R.string.weight)
                //hide
                binding!!.weightSummaryLayout.tvCount.visibility =   View.GONE
                binding!!.weightSummaryLayout.tvCountLabel.visibility =  View.GONE

                val chart = FitHelper.getLineChartFromDataset(
                    context, response,
                    WeightQuery().type[0], Field.FIELD_WEIGHT
                )
                if (chart != null) {
                    binding!!.weightSummaryLayout.graphFrame.addView(chart)
                }
            }
        }
    }

    /**
     * Rebuilds the step line chart from aggregated buckets. It is called both with the cached
     * response in onCreate and with fresh data from the callback, and it clears the frame each
     * time so only one chart remains.
     */
    private fun showAggregateStepData(dataReadResponse: DataReadResponse?) {
        binding!!.stepSummaryLayout.graphFrame.removeAllViews()
        val chart = FitHelper.getLineChartFromBuckets(
            context, dataReadResponse,
            DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS
        )

        if (chart != null) {
            binding!!.stepSummaryLayout.graphFrame.addView(chart)
        }
    }

    /**
     * Required by GoogleUtilListener; this screen does nothing with the imported profile.
     */
    override fun onImportFinished(person: Person?, height: Value?) {

    }

    /**
     * A null step value is shown as "0" instead of leaving the count blank.
     */
    override fun onTodayStepDataRetrieved(steps: Value?) {
        binding!!.stepSummaryLayout.tvCount.text = if (steps != null) steps.asInt().toString() else "0"
    }

    override fun onAggregateStepDataRetrieved(dataReadResponse: DataReadResponse?) {
        showAggregateStepData(dataReadResponse)
    }

    /**
     * Each header id toggles only its own card's expandable section between VISIBLE and GONE; any
     * other id, or a null view, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.weightCL -> {
                if (binding!!.weightSummaryLayout.stepSummaryLayout.visibility == android.view.View.VISIBLE) {
                    binding!!.weightSummaryLayout.stepSummaryLayout.visibility = android.view.View.GONE
                } else {
                    binding!!.weightSummaryLayout.stepSummaryLayout.visibility = android.view.View.VISIBLE
                }
            }
            R.id.bodyFatCL -> {
                if (binding!!.bodyFatSummaryLayout.stepSummaryLayout.visibility == android.view.View.VISIBLE) {
                    binding!!.bodyFatSummaryLayout.stepSummaryLayout.visibility = android.view.View.GONE
                } else {
                    binding!!.bodyFatSummaryLayout.stepSummaryLayout.visibility = android.view.View.VISIBLE
                }
            }
            R.id.heartRateCL -> {
                if (binding!!.heartRateSummaryLayout.stepSummaryLayout.visibility == android.view.View.VISIBLE) {
                    binding!!.heartRateSummaryLayout.stepSummaryLayout.visibility = android.view.View.GONE
                } else {
                    binding!!.heartRateSummaryLayout.stepSummaryLayout.visibility = android.view.View.VISIBLE
                }
            }
        }
    }
}
