/*
 * Converts Google Fit read responses into the app's wearable data models and builds MPAndroidChart
 * views from them or from stored HealthData, StepData and ActivityData lists. getFitnessOptions
 * declares the read permissions, and oAuthPermissionsApproved checks an account against them or
 * against given scopes. The parse functions turn either aggregated buckets or raw datasets into
 * lists dated "yyyy-MM-dd". The public chart functions collect parallel lists of entries and "MMM
 * dd" labels and pass them to private builders that set size, axes and styling. The only shared
 * state is the lazily built activities map, which supplies pie chart slice labels.
 */
package com.evberio.fitsw.utils.googlehelpers

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.FitnessOptions
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.model.revamped.wearables.ActivityData
import com.evberio.fitsw.model.revamped.wearables.HealthData
import com.evberio.fitsw.model.revamped.wearables.NewActivityData
import com.evberio.fitsw.model.revamped.wearables.NewHealthData
import com.evberio.fitsw.model.revamped.wearables.StepData
import com.evberio.fitsw.utils.DateHelper
import java.text.ParseException
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Singleton whose only state is the read-only activities map, so its functions can be called from
 * any caller without setup.
 */
object FitHelper {
    private const val TAG = "GoogleUtil.FitHelper"
    /**
     * Maps Fit activity type integers to display names, built once on first access; the pie chart
     * functions fall back to the number's text for codes not listed here, and several codes share
     * one name (for example 93, 94, 95 and 116 all give "Walking"), so a name does not identify a
     * single code.
     */
    val activities by lazy {
        mapOf(
            Pair(9, "Aerobics"),
            Pair(119, "Archery"),
            Pair(10, "Badminton"),
            Pair(11, "Baseball"),
            Pair(12, "Basketball"),
            Pair(13, "Biatholon"),
            Pair(1, "Biking"),
            Pair(14, "Handbiking"),
            Pair(15, "Mountain Biking"),
            Pair(16, "Road Biking"),
            Pair(17, "Spinning"),
            Pair(18, "Stationary Biking"),
            Pair(19, "Utility Biking"),
            Pair(20, "Boxing"),
            Pair(21, "Calisthenics"),
            Pair(22, "circuit Training"),
            Pair(23, "Cricket"),
            Pair(113, "Crossfit"),
            Pair(106, "Curling"),
            Pair(24, "Dancing"),
            Pair(102, "Diving"),
            Pair(117, "Elevator"),
            Pair(25, "Elliptical"),
            Pair(103, "Ergometer"),
            Pair(118, "Escalator"),
            Pair(26, "Fencing"),
            Pair(27, "Football (American)"),
            Pair(28, "Football (Australian)"),
            Pair(29, "Footbal (Soccer)"),
            Pair(30, "Frisbee"),
            Pair(31, "Gardening"),
            Pair(32, "Golf"),
            Pair(122, "Guided Breathing"),
            Pair(33, "Gymnastics"),
            Pair(34, "Handball"),
            Pair(114, "HIIT"),
            Pair(35, "Hiking"),
            Pair(36, "Hockey"),
            Pair(37, "Horseback Riding"),
            Pair(38, "Housework"),
            Pair(104, "Ice Skating"),
            Pair(0, "In Vehicle"),
            Pair(115, "Interval Training"),
            Pair(39, "Jumping Rope"),
            Pair(40, "Kayaking"),
            Pair(41, "Kettlebell Training"),
            Pair(42, "Kickboxing"),
            Pair(43, "Kitesurfing"),
            Pair(44, "Martial Arts"),
            Pair(45, "Meditation"),
            Pair(46, "MMA"),
            Pair(108, "Other"),
            Pair(47, "P90X"),
            Pair(48, "Paragliding"),
            Pair(49, "Pilates"),
            Pair(50, "Polo"),
            Pair(51, "Racquetball"),
            Pair(52, "Rock Climbing"),
            Pair(53, "Rowing"),
            Pair(54, "Rowing Machine"),
            Pair(55, "Rugby"),
            Pair(8, "Running"),
            Pair(56, "Jogging"),
            Pair(57, "Running on Sand"),
            Pair(58, "Running (Treadmill)"),
            Pair(59, "Sailing"),
            Pair(60, "Scuba Diving"),
            Pair(61, "Skateboarding"),
            Pair(62, "Skating"),
            Pair(63, "Cross Skating"),
            Pair(105, "Indoor Skating"),
            Pair(64, "Inline Skating"),
            Pair(65, "Skiing"),
            Pair(66, "Back-country Skiing"),
            Pair(67, "Cross-country Skiing"),
            Pair(68, "Downhill Skiing"),
            Pair(69, "Kite Skiing"),
            Pair(70, "Roller Skiing"),
            Pair(71, "Sledding"),
            Pair(73, "Snowboarding"),
            Pair(74, "Snowmobile"),
            Pair(75, "Snowshoeing"),
            Pair(120, "Softball"),
            Pair(76, "Squash"),
            Pair(77, "Stair Climbing"),
            Pair(78, "Stair Climbing"),
            Pair(79, "Paddleboarding"),
            Pair(3, "Still"),
            Pair(80, "Strength Training"),
            Pair(81, "Surfing"),
            Pair(82, "Swimming"),
            Pair(83, "Swimming"),
            Pair(84, "Swimming"),
            Pair(85, "Table Tennis"),
            Pair(86, "Team Sports"),
            Pair(87, "Tennis"),
            Pair(5, "Tilting"),
            Pair(88, "Treadmill"),
            Pair(4, "Unknown"),
            Pair(89, "Volleyball"),
            Pair(90, "Beach Volleyball"),
            Pair(91, "Indoor Volleyball"),
            Pair(92, "Wakeboarding"),
            Pair(7, "Walking"),
            Pair(93, "Walking"),
            Pair(94, "Walking"),
            Pair(95, "Walking"),
            Pair(116, "Walking"),
            Pair(96, "Waterpolo"),
            Pair(97, "Weightlifting"),
            Pair(98, "Wheelchair"),
            Pair(99, "Windsurfing"),
            Pair(100, "Yoga"),
            Pair(101, "Zumba")
        )
    }

    /**
     * Builds a new options object on each call, requesting read access for each listed type; the
     * same set is what the single-argument oAuthPermissionsApproved checks, so adding a type here
     * also makes accounts that lack the new grant fail that check.
     */
    @JvmStatic
    fun getFitnessOptions(): FitnessOptions {
        return FitnessOptions.builder() // HEIGHT READ
            .addDataType(DataType.TYPE_HEIGHT, FitnessOptions.ACCESS_READ)
            .addDataType(DataType.AGGREGATE_HEIGHT_SUMMARY, FitnessOptions.ACCESS_READ) // STEPS RAED
            .addDataType(DataType.AGGREGATE_STEP_COUNT_DELTA, FitnessOptions.ACCESS_READ) // CALORIES READ
            .addDataType(DataType.AGGREGATE_CALORIES_EXPENDED, FitnessOptions.ACCESS_READ) // FAT READ
            .addDataType(DataType.TYPE_BODY_FAT_PERCENTAGE, FitnessOptions.ACCESS_READ) // WEIGHT READ
            .addDataType(DataType.TYPE_WEIGHT, FitnessOptions.ACCESS_READ) // HERATRATE READ
            .addDataType(DataType.TYPE_HEART_RATE_BPM, FitnessOptions.ACCESS_READ) // ACTIVITY READ
            .addDataType(DataType.TYPE_ACTIVITY_SEGMENT, FitnessOptions.ACCESS_READ) // ACTIVITY SUMMARY READ
            .addDataType(DataType.AGGREGATE_ACTIVITY_SUMMARY, FitnessOptions.ACCESS_READ).build()
    }

    @JvmStatic
    fun oAuthPermissionsApproved(account: GoogleSignInAccount?): Boolean {
        // Returns true only when the account holds every permission in getFitnessOptions, not just
        // some of them.
        return GoogleSignIn.hasPermissions(account, getFitnessOptions())
    }

    /**
     * Overload that checks an arbitrary set of scopes instead of the Fit options, for permissions
     * outside the fitness data types.
     */
    @JvmStatic
    fun oAuthPermissionsApproved(
        account: GoogleSignInAccount?,
        vararg scopes: Scope?
    ): Boolean {
        return GoogleSignIn.hasPermissions(account, *scopes)
    }

    /**
     * Picks the height point with the latest timestamp; returns null when the response has no
     * height dataset or the dataset has no points.
     */
    @JvmStatic
    fun readHeightData(dataReadResponse: DataReadResponse): Value? {
        var currentTimeStamp = 0L
        var height: Value? = null
        Log.d(TAG, "getHeightData: success " + dataReadResponse.dataSets)
        val dataSet = dataReadResponse.getDataSet(DataType.TYPE_HEIGHT)
        if (dataSet != null) {
            Log.d("ProfileFragment", "onHeightDataReceived: " + dataSet.dataPoints)
            for (dataPoint in dataSet.dataPoints) {
                Log.d(
                    TAG, "getHeightData: value = " + dataPoint
                        .getValue(Field.FIELD_HEIGHT)
                            + " time = " + dataPoint.getTimestamp(TimeUnit.DAYS)
                )
                // Timestamps are compared in whole days with a strict greater-than, so among
                // points on the same day the first one seen is kept; e.g. 1.70 then 1.72 both on
                // day 19000 yields 1.70, while a later point on day 19001 would replace it.
                if (dataPoint.getTimestamp(TimeUnit.DAYS) > currentTimeStamp) {
                    currentTimeStamp = dataPoint.getTimestamp(TimeUnit.DAYS)
                    height = dataPoint.getValue(Field.FIELD_HEIGHT)
                }
            }
        }
        return height
    }

    /**
     * Only logs the buckets, their start times and the datasets; it returns nothing and changes no
     * state.
     */
    @JvmStatic
    fun readStepData(dataReadResponse: DataReadResponse) {
        val buckets: List<Bucket> = dataReadResponse.buckets
        Log.d(TAG, "readStepData: buckets: $buckets")
        Log.d(TAG, "readStepData: datasets: ${dataReadResponse.dataSets}")
        for (bucket in buckets) {
            Log.d(TAG, "readStepData: bucket ${Date(bucket.getStartTime(TimeUnit.MILLISECONDS))}: ${bucket.dataSets}")
        }
    }

    /**
     * Returns one entry per bucket that has step data, dated by the bucket start; a null response
     * or null bucket list yields an empty list.
     */
    @JvmStatic
    fun parseStepData(dataReadResponse: DataReadResponse?): List<NewHealthData> {
        val newHealthDataList = mutableListOf<NewHealthData>()
        dataReadResponse?.buckets?.forEach { bucket ->
            try {
                // Only the first data point of the bucket is read; a missing dataset, point or
                // value raises the exception caught below, which drops that bucket.
                val steps = bucket.getDataSet(DataType.TYPE_STEP_COUNT_DELTA)?.dataPoints?.getOrNull(0)?.getValue(Field.FIELD_STEPS)?.asInt() ?: throw NullPointerException()
                // The fixed pattern and English locale keep the stored date text independent of
                // the device's locale settings.
                val formattedDate = DateHelper.formatDate(Date(bucket.getStartTime(TimeUnit.MILLISECONDS)), "yyyy-MM-dd", Locale.ENGLISH)
                val newHealthData = NewHealthData(value = steps, date = formattedDate)
                newHealthDataList.add(newHealthData)
            } catch (e: Exception) {
                // buckets without step data are skipped
            }
        }
        Log.d(TAG, "parseStepData: $newHealthDataList")
        return newHealthDataList
    }

    /**
     * Weight, heart rate and body fat are read point by point from the raw dataset, dated by each
     * point's own timestamp; every other type is read from aggregated buckets, one value per
     * bucket start, so the caller's read request must match the path chosen here.
     */
    @JvmStatic
    fun parseHealthData(dataReadResponse: DataReadResponse?, dataType: DataType, field: Field): List<NewHealthData> {
        return if (dataType == DataType.TYPE_WEIGHT || dataType == DataType.TYPE_HEART_RATE_BPM || dataType == DataType.TYPE_BODY_FAT_PERCENTAGE) {
            parseHealthDataFromDataset(dataReadResponse, dataType, field)
        } else {
            parseHealthDataFromBuckets(dataReadResponse, dataType, field)
        }
    }

    /**
     * Produces one entry per activity summary point, so a bucket containing three activity types
     * adds three entries sharing the bucket's date.
     */
    @JvmStatic
    fun parseActivityData(dataReadResponse: DataReadResponse?): List<NewActivityData> {
        val newActivityDataList = mutableListOf<NewActivityData>()
        dataReadResponse?.buckets?.forEach { bucket ->
            bucket.getDataSet(DataType.AGGREGATE_ACTIVITY_SUMMARY)?.dataPoints?.forEach { dataPoint ->
                Log.d(TAG, "parseActivityDataFromBuckets: $dataPoint")
                try {
                    // Duration is stored as read, whereas the pie chart path divides the same
                    // field by 60000 to show minutes.
                    val duration = dataPoint.getValue(Field.FIELD_DURATION).asInt()
                    val formattedDate = DateHelper.formatDate(Date(bucket.getStartTime(TimeUnit.MILLISECONDS)), "yyyy-MM-dd", Locale.ENGLISH)
                    val activityType = dataPoint.getValue(Field.FIELD_ACTIVITY).asInt()
                    val segments = dataPoint.getValue(Field.FIELD_NUM_SEGMENTS).asInt()
                    val newActivityData = NewActivityData(duration = duration, date = formattedDate, activityType = activityType, segments = segments)
                    newActivityDataList.add(newActivityData)
                } catch (e: Exception) {
                    Log.e(TAG, "parseHealthDataFromBuckets: ", e)
                }
            }
        }
        Log.d(TAG, "parseActivityData: $newActivityDataList")
        return newActivityDataList
    }

    /**
     * Reads the first data point of each bucket, converts its value through asFloat to Double and
     * dates it by the bucket start; buckets that fail are logged and left out, so the list can be
     * shorter than the bucket count.
     */
    @JvmStatic
    fun parseHealthDataFromBuckets(dataReadResponse: DataReadResponse?, dataType: DataType, field: Field): List<NewHealthData> {
        val newHealthDataList = mutableListOf<NewHealthData>()
        // The list returned by onEach is not used; it serves only as a loop here.
        dataReadResponse?.buckets?.onEach { bucket ->
            Log.d(TAG, "parseHealthDataFromBuckets: $bucket")
            try {
                val value = bucket.getDataSet(dataType)?.dataPoints?.getOrNull(0)?.getValue(field) ?: throw NullPointerException()
                // Any exception from reading the value as a float or from formatting the date
                // lands in the catch below and drops only this bucket.
                val doubleValue = value.asFloat().toDouble()
                val formattedDate = DateHelper.formatDate(Date(bucket.getStartTime(TimeUnit.MILLISECONDS)), "yyyy-MM-dd", Locale.ENGLISH)
                val newHealthData = NewHealthData(value = doubleValue, date = formattedDate)
                newHealthDataList.add(newHealthData)
            } catch (e: Exception) {
                Log.e(TAG, "parseHealthDataFromBuckets: ", e)
            }
        }
        Log.d(TAG, "parseHealthData: $newHealthDataList")
        return newHealthDataList
    }

    /**
     * Each raw point becomes one entry dated by its own timestamp, so several readings on the same
     * day give several entries with the same date string.
     */
    @JvmStatic
    fun parseHealthDataFromDataset(dataReadResponse: DataReadResponse?, dataType: DataType, field: Field): List<NewHealthData> {
        val newHealthDataList = mutableListOf<NewHealthData>()
        dataReadResponse?.getDataSet(dataType)?.dataPoints?.onEach { dataPoint ->
            Log.d(TAG, "parseHealthDataFromDataset: $dataPoint")
            try {
                val value = dataPoint?.getValue(field) ?: throw NullPointerException()
                val doubleValue = value.asFloat().toDouble()
                val formattedDate = DateHelper.formatDate(Date(dataPoint.getTimestamp(TimeUnit.MILLISECONDS)), "yyyy-MM-dd", Locale.ENGLISH)
                val newHealthData = NewHealthData(value = doubleValue, date = formattedDate)
                newHealthDataList.add(newHealthData)
            } catch (e: Exception) {
                Log.e(TAG, "parseHealthDataFromDataset: ", e)
            }
        }
        Log.d(TAG, "parseHealthData: $newHealthDataList")
        return newHealthDataList
    }


    /**
     * Builds a full-width line chart 600 pixels tall; entry i is shown against labels[i], so
     * callers must fill both lists in the same order.
     */
    private fun createLineChart(
        context: Context, entryValues: ArrayList<Entry>,
        labels: ArrayList<String>
    ): LineChart {
        val chart = LineChart(context)
        val childLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            600
        )
        childLayoutParams.setMargins(10, 10, 10, 0)
        chart.layoutParams = childLayoutParams
        // The dataset label is left empty because the legend is turned off further down.
        val dataSet = LineDataSet(entryValues, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawHighlightIndicators(true)
        dataSet.color = ContextCompat.getColor(context, R.color.app_base_color)
        // Passing the label list with the dataset is how this chart API draws the x-axis text by
        // entry index.
        val lineData = LineData(labels, dataSet as ILineDataSet)
        lineData.setValueTextSize(9f)
        chart.data = lineData
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.isDoubleTapToZoomEnabled = true
        chart.legend.isEnabled = false
        chart.xAxis.setDrawLabels(true)
        chart.axisLeft.setDrawLabels(true)
        chart.axisRight.setDrawLabels(false)
        chart.setDrawGridBackground(false)
        chart.setDescription("")
        chart.setDrawBorders(true)
        // A white border is requested while drawing of the grid background is turned off.
        chart.setBorderColor(ContextCompat.getColor(context, R.color.white))
        return chart
    }

    /**
     * Builds a full-width bar chart 600 pixels tall with both y-axes starting at zero, so negative
     * values fall below the visible range.
     */
    private fun createBarChart(
        context: Context,
        entryValues: ArrayList<BarEntry>,
        labels: ArrayList<String>
    ): BarChart {
        val chart = BarChart(context)
        val childLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            600
        )
        childLayoutParams.setMargins(10, 10, 10, 0)
        chart.layoutParams = childLayoutParams
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(true)
        chart.setDescription("")

        // no value labels are drawn on the bars
        chart.maxVisibleValueCount = 0

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false)

        chart.setDrawGridBackground(false)

        val xAxis: XAxis = chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setDrawGridLines(false)
        xAxis.setSpaceBetweenLabels(2)
        val leftAxis: YAxis = chart.getAxisLeft()
        // Eight labels are requested without forcing, so the axis may pick a nearby count; the 15
        // percent top space keeps the tallest bar off the top edge.
        leftAxis.setLabelCount(8, false)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        leftAxis.setAxisMinValue(0f)
        val rightAxis: YAxis = chart.getAxisRight()
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.setSpaceTop(15f)
        rightAxis.setAxisMinValue(0f)
        val l: Legend = chart.getLegend()
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT)
        l.setForm(Legend.LegendForm.SQUARE)
        l.setFormSize(9f)
        l.setTextSize(11f)
        l.setXEntrySpace(4f)

        //set data
        val dataSet = BarDataSet(entryValues, "")
        // Bars fill 65 percent of each slot, leaving 35 percent as the gap between bars.
        dataSet.setBarSpacePercent(35f)
        val dataSets: MutableList<IBarDataSet?> = ArrayList<IBarDataSet?>()
        dataSets.add(dataSet)
        val data: BarData = BarData(labels, dataSets)
        data.setValueTextSize(10f)
        chart.setData(data)
        return chart
    }

    /**
     * Builds a donut-style pie chart 800 pixels tall; a null context is passed on to the PieChart
     * constructor and leaves the center text null.
     */
    private fun createPieChart(
        context: Context?,
        entryValues: ArrayList<Entry?>,
        labels: ArrayList<String>
    ): PieChart {
        val chart = PieChart(context)
        val childLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            800
        )
        childLayoutParams.setMargins(10, 10, 10, 0)
        chart.layoutParams = childLayoutParams
        chart.setCenterText(context?.getString(R.string.activities))
        chart.setCenterTextSize(10f)
        chart.setDescription("")
        chart.setExtraOffsets(5f, 5f, 5f, 5f)
        chart.setDragDecelerationFrictionCoef(0.95f)
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)
        // The transparent ring (55) sits just outside the hole (50), giving a thin translucent
        // band around the center text.
        chart.setHoleRadius(50f)
        chart.setTransparentCircleRadius(55f)
        chart.setDrawCenterText(true)
        chart.setRotationAngle(0f)
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)
        val dataSet = PieDataSet(entryValues, "")
        dataSet.setSliceSpace(0f)
        dataSet.setSelectionShift(5f)
        // Colors are appended as joyful, colorful, pastel, then holo blue; the dataset cycles
        // through this list, so slices beyond its length reuse colors from the start.
        val colors: MutableList<Int?> = java.util.ArrayList<Int?>()
        for (c in ColorTemplate.JOYFUL_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.COLORFUL_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.PASTEL_COLORS) {
            colors.add(c)
        }
        colors.add(ColorTemplate.getHoloBlue())
        dataSet.setColors(colors)

        //set data
        val data = PieData(labels, dataSet as IPieDataSet)
        // Slice values are truncated to whole numbers and shown as minutes, e.g. 12.7 becomes "12
        // min.".
        data.setValueFormatter { value, _, _, _ -> value.toInt().toString() + " min." }
        data.setValueTextSize(11f)
        data.setValueTextColor(Color.WHITE)
        chart.setData(data)
        val l = chart.legend
        l.position = Legend.LegendPosition.ABOVE_CHART_RIGHT
        l.direction = Legend.LegendDirection.LEFT_TO_RIGHT
        return chart
    }

    /**
     * Plots each raw point of the dataset with its position as the x index; returns null when
     * there are no points so the caller can skip adding the chart.
     */
    @JvmStatic
    fun getLineChartFromDataset(
        context: Context, dataReadResponse: DataReadResponse?,
        dataType: DataType, field: Field
    ): LineChart? {
        val entryValues = ArrayList<Entry>()
        val labels = ArrayList<String>()
        dataReadResponse?.getDataSet(dataType)?.dataPoints?.forEachIndexed { index, dataPoint ->

            val value = dataPoint?.getValue(field)?.toString()
            val time = dataPoint.getTimestamp(TimeUnit.MILLISECONDS)
            // The value goes through its text form to a float; a point without the field is
            // plotted as 0.
            entryValues.add(Entry(value?.toFloat() ?: 0.0f, index))
            labels.add(
                DateHelper.formatDate(
                    Date(time), "MMM dd",
                    Locale.getDefault()
                )
            )
        }
        if (entryValues.size == 0) {
            return null
        }
        return createLineChart(context, entryValues, labels)
    }

    /**
     * Plots the first point of each bucket, so a bucket with no data for the type still appears as
     * a 0 entry rather than a gap on the time axis.
     */
    @JvmStatic
    fun getLineChartFromBuckets(
        context: Context,
        dataReadResponse: DataReadResponse?,
        dataType: DataType,
        field: Field
    ): LineChart? {
        val entryValues = ArrayList<Entry>()
        val labels = ArrayList<String>()
        dataReadResponse?.buckets?.forEachIndexed { index, bucket ->
            val value = bucket.getDataSet(dataType)?.dataPoints?.getOrNull(0)?.getValue(field)?.toString()
            val time = bucket.getStartTime(TimeUnit.MILLISECONDS)
            entryValues.add(Entry(value?.toFloat() ?: 0.0f, index))

            // Catching the parse error and adding an empty label keeps the label count equal to
            // the entry count.
            try {
                labels.add(
                    DateHelper.formatDate(
                        Date(time), "MMM dd",
                        Locale.getDefault()
                    )
                )
            } catch (e: ParseException) {
                labels.add("")
            }

        }
        if (entryValues.size == 0) {
            return null
        }
        return createLineChart(context, entryValues, labels)
    }

    /**
     * Same point-by-point plotting as getLineChartFromDataset, but as bars, with failures caught
     * per point.
     */
    @JvmStatic
    fun getBarChartFromDataset(
        context: Context, dataReadResponse: DataReadResponse?,
        dataType: DataType, field: Field
    ): BarChart? {
        val entryValues = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        dataReadResponse?.getDataSet(dataType)?.dataPoints?.forEachIndexed { index, dataPoint ->
            try {
                val value = dataPoint?.getValue(field)?.toString()
                val time = dataPoint.getTimestamp(TimeUnit.MILLISECONDS)
                entryValues.add(BarEntry(value?.toFloat() ?: 0.0f, index))
                labels.add(
                    DateHelper.formatDate(
                        Date(time), "MMM dd",
                        Locale.getDefault()
                    )
                )
            } catch (e: Exception) {
                // A point whose value or date fails is logged and skipped, and the loop continues
                // with the next point.
                Log.e(TAG, "getBarChartFromDataset: ", e)
            }

        }
        if (entryValues.size == 0) {
            return null
        }
        return createBarChart(context, entryValues, labels)
    }

    /**
     * Bar counterpart of getLineChartFromBuckets: empty buckets plot as 0, and a bucket whose
     * reading or formatting throws is logged and skipped.
     */
    @JvmStatic
    fun getBarChartFromBuckets(
        context: Context,
        dataReadResponse: DataReadResponse?,
        dataType: DataType,
        field: Field
    ): BarChart? {
        val entryValues = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        dataReadResponse?.buckets?.forEachIndexed { index, bucket ->
            try {
                val value = bucket.getDataSet(dataType)?.dataPoints?.getOrNull(0)?.getValue(field)?.toString()
                val time = bucket.getStartTime(TimeUnit.MILLISECONDS)
                entryValues.add(BarEntry(value?.toFloat() ?: 0.0f, index))
                labels.add(
                    DateHelper.formatDate(
                        Date(time), "MMM dd",
                        Locale.getDefault()
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "getBarChartFromDataset: ", e)
            }

        }
        if (entryValues.size == 0) {
            return null
        }
        return createBarChart(context, entryValues, labels)
    }

    /**
     * Charts stored step records in list order, using each record's position as the x index;
     * returns null for a null or empty list.
     */
    @JvmStatic
    fun getStepSummaryChart(context: Context, stepData: List<StepData>?): LineChart? {
        val entryValues = ArrayList<Entry>()
        val labels = ArrayList<String>()
        stepData?.forEachIndexed { index, stepData ->
            try {
                val date = stepData.date
                val steps = stepData.value
                entryValues.add(Entry(steps?.toFloat() ?: 0.0f, index))
                // Stored dates are tried first as "yyyy-MM-dd" and then as "yyyy-MM-dd HH:mm:ss";
                // if the second also fails, the outer catch logs the error.
                try {
                    labels.add(DateHelper.prettify(date, "yyyy-MM-dd", "MMM dd"))
                } catch (e: ParseException) {
                    labels.add(DateHelper.prettify(date, "yyyy-MM-dd HH:mm:ss", "MMM dd"))
                }

            } catch (e: Exception) {
                Log.e(TAG, "getStepSummaryChart: ", e)
            }

        }
        if (entryValues.size == 0) {
            return null
        }
        return createLineChart(context, entryValues, labels)
    }

    /**
     * Line chart of stored health records; missing values are drawn as 0 and the list order sets
     * the x axis.
     */
    @JvmStatic
    fun getLineChartFromHealthData(context: Context, healthData: List<HealthData>?): LineChart? {
        val entryValues = ArrayList<Entry>()
        val labels = ArrayList<String>()
        healthData?.forEachIndexed { index, newHealthData ->
            try {
                val date = newHealthData.date
                val value = newHealthData.value
                entryValues.add(Entry(value?.toFloat() ?: 0.0f, index))
                try {
                    labels.add(DateHelper.prettify(date, "yyyy-MM-dd", "MMM dd"))
                } catch (e: ParseException) {
                    // The third fallback puts the raw date text on the axis, or an empty string
                    // when the date is null, so a record with an unparseable date still gets a
                    // label.
                    try {
                        labels.add(DateHelper.prettify(date, "yyyy-MM-dd HH:mm:ss", "MMM dd"))
                    } catch (e: ParseException) {
                        labels.add(newHealthData.date ?: "")
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "getLineChartFromHealthData: ", e)
            }
        }
        if (entryValues.size == 0) {
            return null
        }
        return createLineChart(context, entryValues, labels)
    }

    /**
     * Bar version of getLineChartFromHealthData with the same three-step date fallback and 0 for
     * missing values.
     */
    @JvmStatic
    fun getBarChartFromHealthData(context: Context, healthData: List<HealthData>?): BarChart? {
        val entryValues = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        healthData?.forEachIndexed { index, newHealthData ->
            try {
                val date = newHealthData.date
                val value = newHealthData.value
                entryValues.add(BarEntry(value?.toFloat() ?: 0.0f, index))
                try {
                    labels.add(DateHelper.prettify(date, "yyyy-MM-dd", "MMM dd"))
                } catch (e: ParseException) {
                    try {
                        labels.add(DateHelper.prettify(date, "yyyy-MM-dd HH:mm:ss", "MMM dd"))
                    } catch (e: ParseException) {
                        labels.add(newHealthData.date ?: "")
                    }
                }

            } catch (e: Exception) {
                Log.e(TAG, "getBarChartFromHealthData: ", e)
            }
        }
        if (entryValues.size == 0) {
            return null
        }
        return createBarChart(context, entryValues, labels)
    }

    /**
     * Builds a pie of minutes per activity from one Fit bucket; returns null when the bucket is
     * null, has no summary points, or holds only skipped points.
     */
    @JvmStatic
    fun getActivitySummaryChart(context: Context?, bucket: Bucket?): PieChart? {
        val entryValues = ArrayList<Entry?>()
        val labels = ArrayList<String>()
        bucket?.getDataSet(DataType.AGGREGATE_ACTIVITY_SUMMARY)?.dataPoints?.forEachIndexed { index, dataPoint ->
            try {
                val activity = dataPoint.getValue(Field.FIELD_ACTIVITY).asInt()
                // The duration is divided by 60000 with integer division, so whole minutes are
                // kept and the remainder dropped, e.g. 150000 becomes 2.
                val duration = dataPoint.getValue(Field.FIELD_DURATION).asInt() / 60000
                // Activity 3, which the activities map labels "Still", is left out of the pie.
                if (activity == 3) return@forEachIndexed

                entryValues.add(Entry(duration.toFloat(), index))
                // Codes not found in activities are labelled with the number itself.
                labels.add(activities.get(activity) ?: "$activity")
            } catch (e: Exception) {
                // no-op
            }
        }

        Log.d(TAG, "getActivitySummaryChart: entryvalues: $entryValues \n $labels")
        if (entryValues.size == 0) {
            return null
        }
        var pieChart: PieChart? = null
        try {
            pieChart = createPieChart(context, entryValues, labels)
        } catch (e: Exception) {
            // Chart construction errors are sent to Crashlytics as a non-fatal with a message
            // naming the data source, and null is returned.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error creating pie chart from Fit Activity data", e))
        }
        return pieChart
    }

    /**
     * Same pie as the bucket overload, built from stored activity records whose type and duration
     * are read directly instead of from Fit fields.
     */
    @JvmStatic
    fun getActivitySummaryChart(context: Context, bucket: List<ActivityData>?): PieChart? {
        val entryValues = ArrayList<Entry?>()
        val labels = ArrayList<String>()
        bucket?.forEachIndexed { index, activityData ->
            try {
                val activity = activityData.type
                // A null duration throws into the catch below and drops that record; otherwise it
                // is converted to Int before the integer division into minutes.
                val duration = (activityData.duration
                    ?: throw Exception()).toInt() / 60000
                if (activity == 3) return@forEachIndexed

                entryValues.add(Entry(duration.toFloat(), index))
                // A null type skips the lookup, and string interpolation then labels the slice
                // "null".
                labels.add(activity?.let { activities[it] } ?: "$activity")
            } catch (e: Exception) {
                Log.e(TAG, "getActivitySummaryChart: ", e)
            }
        }

        Log.d(TAG, "getActivitySummaryChart: entryvalues: $entryValues \n $labels")
        if (entryValues.size == 0) {
            return null
        }
        var pieChart: PieChart? = null
        try {
            pieChart = createPieChart(context, entryValues, labels)
        } catch (e: Exception) {
            // The Crashlytics message differs from the other overload so reports show which data
            // source failed.
            FirebaseCrashlytics.getInstance().recordException(Throwable("Error creating pie chart from FitSW data", e))
        }
        return pieChart
    }


    /**
     * Returns false when the bucket, its activity summary dataset or its points are missing, when
     * there are no points, or when the only point is activity 3.
     */
    fun validActivityBucket(bucket: Bucket?): Boolean {
        val dataSet = bucket?.getDataSet(DataType.AGGREGATE_ACTIVITY_SUMMARY)
        val list = dataSet?.dataPoints ?: return false
        // A bucket with several points passes even if one of them is activity 3, e.g. points for 3
        // and 7 return true, because the activity is only inspected when the list holds exactly
        // one point.
        if (list.size == 0 || list.size == 1 && list[0].getValue(Field.FIELD_ACTIVITY).asInt() == 3) {
            return false
        }
        return true
    }
}
