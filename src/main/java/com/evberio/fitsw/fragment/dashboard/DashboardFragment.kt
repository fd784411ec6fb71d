/*
 * Shows a client's dashboard: today's events, compliance pie charts, progress graphs and pictures,
 * wearable health graphs, achievements, and Google Fit cards for steps, activity, body fat,
 * calories, heart rate and weight. onViewCreated prepares the fonts, colors and compliance
 * controls, creates the view model and wires its LiveData to update methods; while a token refresh
 * is running, setup waits for the refreshed user. onStart then calls getData, which asks the view
 * model for user details and today's events and pulls Google Fit data through the GoogleUtil
 * singleton. Adapters are built on the first value and then have their data replaced. startDate,
 * endDate and whichDate are shared by the date picker, the compliance controls and onClick, while
 * activityBuckets, activityIndex and activityChartMap drive the paging of the activity card.
 */
package com.evberio.fitsw.fragment.dashboard

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.fitness.data.Bucket
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Field
import com.google.android.gms.fitness.data.Value
import com.google.android.gms.fitness.result.DataReadResponse
import com.google.android.gms.tasks.Task
import com.google.api.services.people.v1.model.Person
import com.google.firebase.messaging.RemoteMessage
import com.evberio.fitsw.BuildConfig
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.activity.base.HomeScreenActivity
import com.evberio.fitsw.activity.events.nutrition.NutritionDetailsActivity
import com.evberio.fitsw.activity.events.task.TaskDetailsActivity
import com.evberio.fitsw.activity.events.workout.WorkoutDetailsActivity
import com.evberio.fitsw.adapter.AchievementsAdapter
import com.evberio.fitsw.adapter.ClientDashboardEventAdapter
import com.evberio.fitsw.adapter.viewholder.ClientDashboardGraphAdapter
import com.evberio.fitsw.adapter.viewholder.ClientDashboardHealthGraphAdapter
import com.evberio.fitsw.application.FitswApplication
import com.evberio.fitsw.databinding.FragmentClientDashboardBinding
import com.evberio.fitsw.fragment.app.ClientProgressFragment
import com.evberio.fitsw.fragment.app.ClientWearableHealthFragment
import com.evberio.fitsw.fragment.app.GifDialogFragment
import com.evberio.fitsw.fragment.app.PictureFragment
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.fragment.messages.MessagesFragmentHolder
import com.evberio.fitsw.fragment.utility.AchievementSharingDialogFragment
import com.evberio.fitsw.model.ClientOpenCompleteDashboard
import com.evberio.fitsw.model.GraphAssessment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.achievements.Achievement
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.model.revamped.Compliance
import com.evberio.fitsw.model.revamped.Nutrition
import com.evberio.fitsw.model.revamped.UserEvent
import com.evberio.fitsw.model.revamped.Workout
import com.evberio.fitsw.model.revamped.events.MultiEventData
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.utils.googlehelpers.BodyFatPercentQuery
import com.evberio.fitsw.utils.googlehelpers.FitHelper
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil
import com.evberio.fitsw.utils.googlehelpers.HeartRateQuery
import com.evberio.fitsw.utils.googlehelpers.WeightQuery
import com.evberio.fitsw.utils.zeroOrNull
import com.evberio.fitsw.viewmodel.app.ClientDashboardViewModel
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates

/**
 * The fragment is the listener for its own click handling and for the event, graph, health graph
 * and achievement adapters and the date picker dialog, so all of those call back into the methods
 * below.
 */
class DashboardFragment : BaseFragment(), View.OnClickListener,
        ClientDashboardEventAdapter.ClientDashboardListener,
        ClientDashboardGraphAdapter.GraphAdapterListener,
        ClientDashboardHealthGraphAdapter.HealthGraphAdapterListener,
        DatePickerDialog.OnDateSetListener, AchievementsAdapter.Listener {

    /**
     * Assigned in onViewCreated. setUpObservers and onStart read it to check whether a token
     * refresh is running, and onStart always runs after onViewCreated.
     */
    private lateinit var app: FitswApplication

    /**
     * Inflated in onCreateView. Every view update in this class goes through it, including async
     * callbacks from Google Fit tasks and Rx subscriptions.
     */
    lateinit var binding: FragmentClientDashboardBinding

    /**
     * Holds the last value from clientIdLiveData and stays null until that value arrives.
     */
    var clientId: String? = null

    private lateinit var viewModel: ClientDashboardViewModel

    /**
     * Starts as the "user" argument, is replaced by the refreshed user during a token refresh, and
     * is reloaded from PrefManager in getData. Every view model request receives it.
     */
    var user: User? = null

    /**
     * Holds only the FCM message subscription, which is added in onSubscribe and disposed in
     * onDestroy.
     */
    private val disposable = CompositeDisposable()

    /**
     * Each of these adapters stays null until its first LiveData value arrives. The matching
     * update method then creates the adapter and attaches it; later values only replace its data.
     */
    internal var eventAdapter: ClientDashboardEventAdapter? = null
    private var graphAdapter: ClientDashboardGraphAdapter? = null
    private var healthGraphAdapter: ClientDashboardHealthGraphAdapter? = null
    private var achievementsAdapter: AchievementsAdapter? = null
    /**
     * Makes sure the high-five GIF dialog is shown at most once for each fragment instance.
     */
    private var highFiveShown: Boolean = false
    /**
     * Loaded from assets in createResources. Used for the compliance labels and the pie chart
     * values.
     */
    private lateinit var tf: Typeface
    /**
     * With Delegates.notNull, reading a color before createResources assigns it throws
     * IllegalStateException. onViewCreated therefore calls createResources before any compliance
     * chart can be built.
     */
    private var colorBlue by Delegates.notNull<Int>()
    private var colorRed by Delegates.notNull<Int>()
    private var colorGreen by Delegates.notNull<Int>()

    //Client Activity Summary
    private val activityBuckets = arrayListOf<Bucket>()
    /**
     * Caches one PieChart for each activity bucket, so paging back to a bucket reuses its chart
     * instead of building a new one. It is filled in updateActivityCard.
     */
    private val activityChartMap = hashMapOf<Bucket, PieChart>()
    /**
     * Index into activityBuckets of the card on screen. getGoogleData sets it to the last index,
     * and the next/previous buttons keep it between 0 and lastIndex.
     */
    private var activityIndex = 0

    /**
     * The shared GoogleUtil instance. It holds the signed-in account and the cached step values
     * that getData shows before fresh values arrive.
     */
    private val ggl = GoogleUtil.getInstance()
    /**
     * Six days before now, so together with endDate (today) the default custom range covers seven
     * calendar days. Only the date part is sent, because requests format it as yyyy-MM-dd.
     */
    private var startDate: Date = Calendar.getInstance().apply {
        add(Calendar.DATE, -6)
    }.time
    private var endDate: Date = Calendar.getInstance().time
    /**
     * Either "start" or "end". onClick sets it before opening the picker, so onDateSet knows which
     * field the chosen day belongs to.
     */
    private var whichDate: String = "start"

    /**
     * Receives step results from GoogleUtil for getGoogleData and the sign-in import. The import
     * callback is ignored here.
     */
    private val googleUtilListener: GoogleUtil.GoogleUtilListener = object : GoogleUtil.GoogleUtilListener {
        override fun onTodayStepDataRetrieved(steps: Value?) {
            // A null step value is shown as "0".
            binding.stepSummaryLayout.tvCount.text = steps?.asInt()?.toString() ?: "0"
        }

        override fun onAggregateStepDataRetrieved(dataReadResponse: DataReadResponse?) {
            context?.let {
                // The old chart is removed before the new one is added, so repeated callbacks
                // replace the chart instead of stacking charts. If the fragment is detached
                // (context is null), nothing happens.
                binding.stepSummaryLayout.graphFrame.removeAllViews()
                val lineChart = FitHelper.getLineChartFromBuckets(it, dataReadResponse, DataType.TYPE_STEP_COUNT_DELTA, Field.FIELD_STEPS)
                if (lineChart != null) {
                    binding.stepSummaryLayout.graphFrame.addView(lineChart)
                }
            }
        }

        // Intentionally empty: importing data after sign-in needs no change to the dashboard here.
        override fun onImportFinished(person: Person?, height: Value?) {}
    }

    /**
     * Restores the user that newInstance put under the "user" key. If there are no arguments, user
     * stays null until getData loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = arguments
        if (extras != null) {
            user = extras.getParcelable("user")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // Passing attachToRoot = false lets the fragment manager add the root view to the
        // container itself.
        binding = FragmentClientDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "DashboardFragment : onViewCreated ")
        app = FitswApplication.get(context)
        // Must run first: the font and the three colors are used by every compliance pie chart.
        createResources()
        // The radio listener registered here reads viewModel only when a button is checked later,
        // and by then the next line has assigned it.
        setUpCompliance()
        viewModel = ViewModelProvider(this).get(ClientDashboardViewModel::class.java)
        setUpObservers()

        // The logo is shown only for build flavors whose name does not contain that substring.
        if (!BuildConfig.FLAVOR.contains("fitsw")) {
            binding.ivLogo.visibility = View.VISIBLE
        }

        setOnClickListeners()

    }

    /**
     * Loads the Poppins font from assets and resolves the open, not-met and complete compliance
     * colors once, so each chart does not look them up again.
     */
    private fun createResources() {
        tf = Typeface.createFromAsset(resources.assets, "fonts/Poppins-Regular.ttf")
        colorBlue = ResourcesCompat.getColor(resources, R.color.compliance_open, null)
        colorRed = ResourcesCompat.getColor(resources, R.color.compliance_notmet, null)
        colorGreen = ResourcesCompat.getColor(resources, R.color.compliance_complete, null)
    }

    private fun setUpCompliance() {
        // The fields show dates in the device's short date format, while requests send the same
        // dates as yyyy-MM-dd.
        binding.etStartCompliance.setText(android.text.format.DateFormat.getDateFormat(context).format(startDate))
        binding.etEndCompliance.setText(android.text.format.DateFormat.getDateFormat(context).format(endDate))
        binding.radioGroupCompliance.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                // Weekly and monthly hide the custom date row and ask for that period at once.
                R.id.weekly -> {
                    binding.customTimeFrameLL.visibility = View.GONE
                    viewModel.getWeeklyCompliance(user)
                }
                R.id.monthly -> {
                    binding.customTimeFrameLL.visibility = View.GONE
                    viewModel.getMonthlyCompliance(user)
                }
                // Custom shows the date row and requests the range that is currently stored. Dates
                // are formatted with Locale.ENGLISH so the digits stay ASCII whatever the device
                // locale; the result is year, month and day, zero-padded and joined by hyphens.
                R.id.custom -> {
                    binding.customTimeFrameLL.visibility = View.VISIBLE
                    viewModel.getComplianceInRange(user, DateHelper.formatDate(startDate, "yyyy-MM-dd", Locale.ENGLISH), DateHelper.formatDate(endDate, "yyyy-MM-dd", Locale.ENGLISH))
                }
            }
        }

        // The two date fields and the apply button are all handled in onClick.
        binding.etStartCompliance.setOnClickListener(this)
        binding.etEndCompliance.setOnClickListener(this)
        binding.btnApplyComplianceDates.setOnClickListener(this)
    }

    /**
     * Runs one of three paths. While a token refresh is running, it waits for the refreshed user,
     * stores it and calls itself again; if the refresh is still running at that point, it
     * subscribes again. With a view present, it binds all LiveData to the view lifecycle and
     * subscribes to FCM messages. Otherwise it shows a generic error.
     */
    private fun setUpObservers() {
        when {
            app.isRefreshingToken() -> {
                Log.e(TAG, "DashboardFragment : refreshing token ")
                app.userObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : DisposableObserver<User>() {
                            // The recursive call checks the refresh state again, so the observers
                            // are bound only once no refresh is running.
                            override fun onNext(t: User) {
                                user = t
                                setUpObservers()
                            }

                            override fun onError(e: Throwable) {
                                dispose()
                            }

                            override fun onComplete() {
                                dispose()
                            }
                        })
            }
            // Observers use viewLifecycleOwner, so they stop delivering when the view is destroyed
            // and do not update a dead binding.
            view != null -> {
                Log.e(TAG, "DashboardFragment : not refreshing token ")
                viewModel.loadingData?.observe(viewLifecycleOwner, { handleProgress(it) })
                // Every non-null client id starts five requests: progress, pictures, achievements,
                // weekly compliance and health data. A null id is stored, but no request is sent.
                viewModel.clientIdLiveData.observe(viewLifecycleOwner, {
                    clientId = it
                    if (it != null) {
                        viewModel.getProgressData(user, it)
                        viewModel.getPictures(user, it)
                        viewModel.getAllAchievements(user)
                        viewModel.getWeeklyCompliance(user)
                        viewModel.getHealthData(user)
                    }
                })
                viewModel.multiEventDataLiveData.observe(viewLifecycleOwner, this::updateEventAdapter)
                viewModel.complianceDataLiveData.observe(viewLifecycleOwner, this::updateWeeklyCompliance)
                viewModel.progressDataLiveData.observe(viewLifecycleOwner, this::updateGraphAdapter)
                viewModel.healthDataLiveData.observe(viewLifecycleOwner, this::updateHealthAdapter)
                // Pictures reach graphAdapter only if it already exists. If they arrive before the
                // first progress data, the ?. call skips them.
                viewModel.clientPicturesLiveData.observe(viewLifecycleOwner, { graphAdapter?.loadPictures(it) })
                viewModel.achievementsLiveData.observe(viewLifecycleOwner, this::updateAchievementsAdapter)

                // Each push message only re-reads the stored unread count. The isAdded check keeps
                // a detached fragment from touching the badge.
                FitswApplication.get(activity).fcmSubject.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<RemoteMessage> {
                            override fun onSubscribe(d: Disposable) {
                                disposable.add(d)
                            }

                            override fun onNext(remoteMessage: RemoteMessage) {
                                if (activity != null && isAdded) {
                                    updateNewMessageBadge()
                                }
                            }

                            override fun onError(e: Throwable) {
                                if (activity != null && isAdded) {
                                    // If the message stream fails, the badge is hidden rather than
                                    // left showing a stale count.
                                    binding.tvNewMessageBadge.visibility = View.GONE
                                }
                            }

                            override fun onComplete() {}
                        })
            }
            else -> {
                // Reached when no token refresh is running and the view is null, so no observers
                // are bound.
                if (activity != null && isAdded) {
                    Utils.showSnackbar(requireContext(), activity?.getString(R.string.something_went_wrong))
                }
            }
        }
    }


    private fun setOnClickListeners() {
        binding.ivTrainerChat.setOnClickListener(this)

        // Paging is bounded by both buttons. With three buckets (lastIndex 2), the card starts at
        // index 2, so next does nothing; previous goes to 1 and then 0, and stops there.
        binding.activitySummaryLayout.btnNext.setOnClickListener {
            Log.d(TAG, "loadData: $activityIndex ${activityBuckets.lastIndex}")
            if (activityBuckets.isNotEmpty() && activityIndex < activityBuckets.lastIndex) {
                activityIndex++
                updateActivityCard(activityBuckets[activityIndex])
            }
        }
        binding.activitySummaryLayout.btnPrevious.setOnClickListener {
            Log.d(TAG, "loadData: $activityIndex ${activityBuckets.lastIndex}")
            if (activityBuckets.isNotEmpty() && activityIndex > 0) {
                activityIndex--
                updateActivityCard(activityBuckets[activityIndex])
            }
        }

        binding.btnCollapseToday.setOnClickListener(this)
        binding.btnCollapseCompliance.setOnClickListener(this)
        binding.btnCollapseProgress.setOnClickListener(this)
        binding.btnCollapseAchievements.setOnClickListener(this)
        binding.btnCollapseHealth.setOnClickListener(this)
    }

    /**
     * The dialog always opens on today, not on the stored start or end date, and reports the
     * chosen day to onDateSet on this fragment.
     */
    private fun pickDate() {
        val context = this.context
        if (context != null) {
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val datePicker = DatePickerDialog(context,
                    this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH))
            datePicker.show()
        }
    }

    /**
     * Calendar.set changes only the year, month and day, so the time of day stays the current one.
     * The month arrives zero-based from the picker, which is what Calendar expects. Only the field
     * and the stored date change here; no request is sent until the apply button is pressed, and
     * there is no check that start comes before end.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        c.set(year, month, dayOfMonth)

        if (whichDate == "start") {
            startDate = c.time
            binding.etStartCompliance.setText(android.text.format.DateFormat.getDateFormat(context).format(startDate))
        } else if (whichDate == "end") {
            endDate = c.time
            binding.etEndCompliance.setText(android.text.format.DateFormat.getDateFormat(context).format(endDate))
        }
    }

    /**
     * Does nothing for a null achievement or when the fragment is detached. Otherwise it opens the
     * sharing dialog with the achievement's title and links.
     */
    override fun onAchievementClicked(achievement: Achievement?) {
        if (achievement == null || activity == null) {
            return
        }
        AchievementSharingDialogFragment.newInstance(achievement.title, achievement.social_media_links)
                .show(childFragmentManager, "share_dialog")
    }

    /**
     * On each start, refreshes the unread badge, hides the host's top-right view and dismisses any
     * progress dialog. It then loads data at once, or, if a token refresh is running, after the
     * refresh emits.
     */
    public override fun onStart() {
        super.onStart()
        updateNewMessageBadge()
        val activity = activity
        if (activity != null) {
            if (activity is BaseActivity) {
                activity.hideTopRight()
            }
            hideProgress()
            if (app.isRefreshingToken()) {
                Log.e(TAG, "Token refreshing now fetching data")
                app.refreshObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : DisposableObserver<String>() {
                            override fun onNext(s: String) {
                                Log.d(TAG, "onStart: was refreshing token, now fetching data")
                                getData()
                                // Disposing after the first emission makes getData run only once
                                // for this start.
                                dispose()
                            }

                            override fun onError(e: Throwable) {
                                dispose()
                            }

                            override fun onComplete() {
                                dispose()
                            }
                        })
            } else {
                Log.e(TAG, "Token not refreshing, can fetch data")
                getData()
            }
        }
    }

    /**
     * Reloads the user from PrefManager, replacing the argument user, and requests user details
     * and today's events. The Google Fit section runs even when no stored user is found, with the
     * sign-in button or step card shown depending on whether GoogleUtil holds an account.
     */
    private fun getData() {
        val activity = this.activity
        if (activity != null) {
            user = PrefManager.getInstance(context).user
            if (user != null) {
                viewModel.getUserDetails(user, activity)
                viewModel.getTodaysEvents(user)
                // The trainer picture is observed with viewLifecycleOwner. Earlier observers for
                // this view are removed first, so each start keeps only one.
                val trainerPic = viewModel.getTrainerPic()
                trainerPic?.removeObservers(viewLifecycleOwner)
                trainerPic?.observe(viewLifecycleOwner, {
                    // The chat button always gets the trainer image. If loading fails, the profile
                    // drawable is shown and cropped to a circle.
                    GlideApp.with(activity)
                            .load(it.trim())
                            .error(ContextCompat.getDrawable(activity, R.drawable.ic_profile))
                            .circleCrop()
                            .into(binding.ivTrainerChat)
                    // The host's top-right image is set only when the host is a BaseActivity and
                    // the URL is not blank.
                    if (activity is BaseActivity && it.isNotBlank()) {
                        GlideApp.with(activity)
                                .load(it.trim())
                                .error(ContextCompat.getDrawable(activity, R.drawable.ic_profile))
                                .circleCrop()
                                .into(activity.getIvTopRight())
                    }
                })
            }

            //Get Google Fit data
            if (ggl.googleAccount != null) {
                binding.btnGoogleSignIn.visibility = View.GONE
                binding.stepSummaryLayout.stepSummaryLayout.visibility = View.VISIBLE
                // Step values cached by GoogleUtil are drawn at once. getGoogleData then fetches
                // fresh ones, and googleUtilListener replaces the chart and count when they
                // arrive.
                if (ggl.aggregateSteps != null) {
                    binding.stepSummaryLayout.graphFrame.removeAllViews()
                    val lineChart = FitHelper.getLineChartFromBuckets(activity, ggl.aggregateSteps, DataType.TYPE_STEP_COUNT_DELTA,
                            Field.FIELD_STEPS)
                    if (lineChart != null) {
                        binding.stepSummaryLayout.graphFrame.addView(lineChart)
                    }
                }

                if (ggl.dailySteps != null) {
                    binding.stepSummaryLayout.tvCount.text = ggl.dailySteps?.asInt()?.toString()
                }

                getGoogleData()
            } else {
                // Without an account, the step card is hidden and the button starts sign-in. A
                // result that carries GoogleUtil.RC_SIGN_IN is handled in onActivityResult.
                binding.btnGoogleSignIn.visibility = View.VISIBLE
                binding.btnGoogleSignIn.setOnClickListener {
                    ggl.startSignInActivity(activity)
                }
                binding.stepSummaryLayout.stepSummaryLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Starts seven reads. Today's steps and the aggregate steps report through googleUtilListener.
     * The other five return nullable Tasks with success listeners, so each card updates on its own
     * when its data arrives. There is no failure listener, so a failed read leaves that card as it
     * was.
     */
    private fun getGoogleData() {
        ggl.getTodaysGoogleStepData(activity, googleUtilListener)
        ggl.getGoogleStepData(activity, googleUtilListener)

        // activityBuckets is rebuilt on every success. It keeps only buckets whose activity
        // summary has data points and that pass FitHelper.validActivityBucket, then shows the last
        // kept bucket and sets the index to match.
        ggl.getActivityData(activity, googleUtilListener)?.addOnSuccessListener { response ->
            activityBuckets.clear()

            response?.buckets?.forEach { bucket ->
                if (bucket.getDataSet(DataType.AGGREGATE_ACTIVITY_SUMMARY)?.dataPoints?.isNotEmpty() == true && FitHelper.validActivityBucket(bucket)) {
                    activityBuckets.add(bucket)
                }
            }
            if (activityBuckets.isEmpty()) {
                binding.activitySummaryLayout.activitySummaryLayout.visibility = View.GONE
            } else {
                binding.activitySummaryLayout.activitySummaryLayout.visibility = View.VISIBLE
                activityIndex = activityBuckets.lastIndex
                updateActivityCard(activityBuckets.last())
            }
        }

        // The card is visible only when the body fat data set has points. The count and its label
        // are hidden because the card shows only a line chart, and the label falls back to literal
        // text when the fragment is detached.
        ggl.getBodyFatPercentData(activity, googleUtilListener)?.addOnSuccessListener { response ->
            Log.d(TAG, "loadData body fat successful: $response")
            run {
                val dataPoints = response.getDataSet(BodyFatPercentQuery().type[0])?.dataPoints
                if (dataPoints?.isNotEmpty() == true) {
                    binding.bodyFatSummaryLayout.stepSummaryLayout.visibility = View.VISIBLE
                } else {
                    binding.bodyFatSummaryLayout.stepSummaryLayout.visibility = View.GONE
                }
                binding.bodyFatSummaryLayout.tvDataTypeLabel.text = activity?.getString(R.string.body_fat) ?: "Body Fat %"
                binding.bodyFatSummaryLayout.tvCount.visibility = View.GONE
                binding.bodyFatSummaryLayout.tvCountLabel.visibility = View.GONE
                binding.bodyFatSummaryLayout.graphFrame.removeAllViews()
                val lineChart = context?.let {
                    FitHelper.getLineChartFromDataset(it, response, DataType.TYPE_BODY_FAT_PERCENTAGE,
                            Field.FIELD_PERCENTAGE)
                }
                if (lineChart != null) {
                    binding.bodyFatSummaryLayout.graphFrame.addView(lineChart)
                }
            }
        }

        // Visibility depends on the bucket list being non-empty, not on whether the buckets hold
        // data points. The calories are drawn as a bar chart built from the buckets.
        ggl.getCaloriesBurnedData(activity, googleUtilListener)?.addOnSuccessListener { response ->
            Log.d(TAG, "loadData calories successful: $response")
            run {
                val dataPoints = response.buckets
                if (dataPoints?.isNotEmpty() == true) {
                    binding.caloriesSummaryLayout.stepSummaryLayout.visibility = View.VISIBLE
                } else {
                    binding.caloriesSummaryLayout.stepSummaryLayout.visibility = View.GONE
                }
                binding.caloriesSummaryLayout.tvDataTypeLabel.text = activity?.getString(R.string.calories) ?: "Calories"
                binding.caloriesSummaryLayout.tvCount.visibility = View.GONE
                binding.caloriesSummaryLayout.tvCountLabel.visibility = View.GONE
                binding.caloriesSummaryLayout.graphFrame.removeAllViews()
                val barChart: BarChart? = context?.let { FitHelper.getBarChartFromBuckets(it, response, DataType.TYPE_CALORIES_EXPENDED, Field.FIELD_CALORIES) }
                if (barChart != null) {
                    binding.caloriesSummaryLayout.graphFrame.addView(barChart)
                }
            }
        }

        // Reads the data set of HeartRateQuery's first type, shows the card only when it has
        // points, and draws BPM values as a bar chart.
        ggl.getHeartRateData(activity, googleUtilListener)?.addOnSuccessListener { response ->
            Log.d(TAG, "loadData bpm successful: $response")
            run {
                val dataPoints = response.getDataSet(HeartRateQuery().type[0])?.dataPoints
                if (dataPoints?.isNotEmpty() == true) {
                    binding.heartRateSummaryLayout.stepSummaryLayout.visibility = View.VISIBLE
                } else {
                    binding.heartRateSummaryLayout.stepSummaryLayout.visibility = View.GONE
                }
                binding.heartRateSummaryLayout.graphFrame.removeAllViews()
                binding.heartRateSummaryLayout.tvDataTypeLabel.text = activity?.getString(R.string.heart_rate) ?: "Heart Rate"
                binding.heartRateSummaryLayout.tvCount.visibility = View.GONE
                binding.heartRateSummaryLayout.tvCountLabel.visibility = View.GONE
                val barChart: BarChart? = context?.let { FitHelper.getBarChartFromDataset(it, response, HeartRateQuery().type[0], Field.FIELD_BPM) }
                if (barChart != null) {
                    binding.heartRateSummaryLayout.graphFrame.addView(barChart)
                }
            }
        }

        // Works like the body fat card, but uses WeightQuery's first type and the weight field.
        ggl.getWeightData(activity, googleUtilListener)?.addOnSuccessListener { response ->
            Log.d(TAG, "loadData weight successful: $response")
            run {
                val dataPoints = response.getDataSet(WeightQuery().type[0])?.dataPoints
                if (dataPoints?.isNotEmpty() == true) {
                    binding.weightSummaryLayout.stepSummaryLayout.visibility = View.VISIBLE
                } else {
                    binding.weightSummaryLayout.stepSummaryLayout.visibility = View.GONE
                }
                binding.weightSummaryLayout.graphFrame.removeAllViews()
                binding.weightSummaryLayout.tvDataTypeLabel.text = activity?.getString(R.string.weight) ?: "Weight"
                binding.weightSummaryLayout.tvCount.visibility = View.GONE
                binding.weightSummaryLayout.tvCountLabel.visibility = View.GONE
                val lineChart = context?.let { FitHelper.getLineChartFromDataset(it, response, WeightQuery().type[0], Field.FIELD_WEIGHT) }
                if (lineChart != null) {
                    binding.weightSummaryLayout.graphFrame.addView(lineChart)
                }
            }
        }
    }

    /**
     * Takes the chart from the cache, otherwise builds one with FitHelper, otherwise falls back to
     * an empty PieChart. Whichever chart is chosen is cached, so the empty fallback is also reused
     * for that bucket. The date label uses "MMM dd" in the default locale, and if formatting
     * throws ParseException, Date.toString is shown instead.
     */
    private fun updateActivityCard(bucket: Bucket) {
        val context = context
        if (context != null) {
            val activityChart: PieChart = activityChartMap[bucket]
                    ?: (FitHelper.getActivitySummaryChart(context, bucket)
                            ?: PieChart(context)).also {
                        activityChartMap[bucket] = it
                    }

            try {
                binding.activitySummaryLayout.tvDate.text = DateHelper.formatDate(Date(bucket.getStartTime(TimeUnit.MILLISECONDS)), "MMM dd", Locale.getDefault())
            } catch (e: ParseException) {
                binding.activitySummaryLayout.tvDate.text = Date(bucket.getStartTime(TimeUnit.MILLISECONDS)).toString()
            }

            // A cached chart may still be a child of this frame. Removing all views first detaches
            // it, because adding a view that already has a parent throws IllegalStateException.
            binding.activitySummaryLayout.graphFrame.removeAllViews()
            binding.activitySummaryLayout.graphFrame.addView(activityChart)
        }
    }

    /**
     * Puts the home screen's top-right view back into text mode before the fragment stops, undoing
     * hideTopRight from onStart.
     */
    override fun onStop() {
        val activity = activity
        if (activity is HomeScreenActivity) {
            activity.setTopRight(BaseActivity.TopRightType.TEXT)
        }
        super.onStop()
    }

    /**
     * Ends the FCM subscription. The other Rx subscriptions in this class are not held here.
     */
    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Shows the badge only for a positive stored count and always sets the decimal text. For
     * example, 3 shows "3", and 0 hides the badge.
     */
    private fun updateNewMessageBadge() {
        val activity = activity
        if (activity == null) return

        val newMessages = PrefManager.getInstance(activity).newMessages
        if (newMessages > 0) {
            binding.tvNewMessageBadge.visibility = View.VISIBLE
        } else {
            binding.tvNewMessageBadge.visibility = View.GONE
        }
        binding.tvNewMessageBadge.text = newMessages.toString(10)
    }

    /**
     * The first event data creates a vertical layout manager and the adapter; later data replaces
     * the adapter's contents.
     */
    private fun updateEventAdapter(eventData: MultiEventData) {
        if (eventAdapter == null) {
            binding.eventRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            eventAdapter = ClientDashboardEventAdapter(eventData, context, this)
            binding.eventRecycler.adapter = eventAdapter
        } else {
            eventAdapter?.replaceData(eventData)
        }
    }

    /**
     * The first progress data sets up a two-column grid and registers this fragment for
     * goToPictures and goToGraph. Later data replaces the graphs in place.
     */
    private fun updateGraphAdapter(graphs: GraphAssessment) {
        if (graphAdapter == null && context != null) {
            binding.progressRecycler.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            graphAdapter = ClientDashboardGraphAdapter(graphs.data, context)
            graphAdapter?.setListener(this)
            binding.progressRecycler.adapter = graphAdapter
        } else {
            graphAdapter!!.replaceGraphs(graphs.data)
        }
    }

    /**
     * The first health data sets up a vertical list and registers this fragment for
     * goToHealthGraph. Later data replaces the graphs.
     */
    private fun updateHealthAdapter(healthData: WearableAllHealthDataClasses.HealthDataHolder) {
        if (healthGraphAdapter == null && context != null) {
            binding.healthDataRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            healthGraphAdapter = ClientDashboardHealthGraphAdapter(healthData.userHealth, context)
            healthGraphAdapter?.setListener(this)
            binding.healthDataRecycler.adapter = healthGraphAdapter
        } else {
            healthGraphAdapter?.replaceGraphs(healthData.userHealth)
        }
    }

    /**
     * The first list creates the adapter with this fragment as its click listener; later lists go
     * through updateList.
     */
    private fun updateAchievementsAdapter(achievements: List<Achievement>) {
        if (achievementsAdapter == null) {
            binding.achievementsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            achievementsAdapter = AchievementsAdapter(achievements, this)
            binding.achievementsRecycler.adapter = achievementsAdapter
        } else {
            achievementsAdapter?.updateList(achievements)
        }
    }

    /**
     * Builds one container for each event type whose open, complete or not-met count fails the
     * zeroOrNull test; each container holds a pie chart and a label under it. Nutrition is skipped
     * for one build flavor. A null map leaves the old charts in place, but the visibility check at
     * the end still runs.
     */
    private fun updateWeeklyCompliance(complianceMap: Map<String, Compliance>?) {
        if (complianceMap != null) {
            val viewList: ArrayList<View> = arrayListOf()
            complianceMap.entries.forEach {
                if (BuildConfig.FLAVOR != "themaxchallenge" || it.key != "nutrition") {
                    val compliance: Compliance? = it.value
                    if (compliance?.open.zeroOrNull().not() || compliance?.genericComplete.zeroOrNull().not() || compliance?.genericNotMet.zeroOrNull().not()) {
                        val container = LinearLayout(context)
                        container.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        container.orientation = LinearLayout.VERTICAL

                        val chart: PieChart?
                        try {
                            chart = createPieChart(compliance)
                        } catch (e: Exception) {
                            Log.e(TAG, "updateWeeklyCompliance: " + e.message)
                            // Skips only this entry, the same as continue, so one failing chart
                            // does not drop the other event types.
                            return@forEach
                        }

                        container.addView(chart)

                        val tv = TextView(context)
                        tv.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        tv.gravity = Gravity.CENTER
                        tv.typeface = tf
                        tv.setTextColor(Color.WHITE)
                        tv.text = Utils.getFormattedEventType(context, it.key, true)

                        container.addView(tv)

                        viewList.add(container)
                    }
                }
            }

            // Old charts are removed only after all new containers are built.
            binding.graphFlex.removeAllViews()
            viewList.forEach {
                binding.graphFlex.addView(it)
            }
        }
        // The whole flex area is hidden when no event type had any count to show.
        binding.graphFlex.visibility = if (binding.graphFlex.childCount == 0) View.GONE else View.VISIBLE
    }

    /**
     * Adds up to three slices in a fixed order: open, complete, not met. Each count that fails
     * zeroOrNull is unwrapped with !!, and its color is added in the same order so colors line up
     * with the entries. For example, if only open and not met pass, the chart gets two slices,
     * blue and red, with x indices 0 and 2.
     */
    private fun createPieChart(compliance: Compliance?): PieChart {
        val context = context

        val chart = PieChart(context)

        val entries: MutableList<Entry?> = ArrayList()
        val colors: MutableList<Int> = ArrayList()

        if (!compliance?.open.zeroOrNull()) {
            // The second Entry argument is the x index. It selects the name at that position in
            // the names list built below, so the index is tied to the kind of count, not to the
            // slice's position.
            entries.add(Entry(compliance!!.open!!.toFloat(), 0))
            colors.add(colorBlue)
        }

        if (!compliance?.genericComplete.zeroOrNull()) {
            entries.add(Entry(compliance!!.genericComplete!!.toFloat(), 1))
            colors.add(colorGreen)
        }

        if (!compliance?.genericNotMet.zeroOrNull()) {
            entries.add(Entry(compliance!!.genericNotMet!!.toFloat(), 2))
            colors.add(colorRed)
        }

        // The height is 5% larger than the width. For example, if getPixelValue returns 400, the
        // layout is 400 wide and 420 tall.
        val size = Utils.getPixelValue(135, context)
        val params = LinearLayout.LayoutParams(size, (size * 1.05).toInt())
        params.setMargins(10, 0, 10, 10)
        chart.layoutParams = params

        chart.setCenterText("")
        chart.setDescription("")
        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.TRANSPARENT)
        chart.setTransparentCircleColor(ResourcesCompat.getColor(resources, R.color.secondary_dark_greyish_blue, null))
        chart.setTransparentCircleAlpha(110)
        chart.setHoleRadius(50f)
        chart.setTransparentCircleRadius(55f)
        chart.isRotationEnabled = false
        chart.isHighlightPerTapEnabled = true
        // Percent mode hands the formatter each slice's share of the total. The formatter
        // truncates it, so counts of 1 and 2 show as "33%" and "66%".
        chart.setUsePercentValues(true)
        chart.setDrawSliceText(false)


        val set = PieDataSet(entries, "")
        set.sliceSpace = 0f
        set.selectionShift = 5f
        set.setColors(colors)

        // The order must match the x indices 0, 1 and 2 used above. Slice text and the legend are
        // both turned off, so these names are not drawn on the chart.
        val names = listOf(context?.getString(R.string.open), context?.getString(R.string.complete), context?.getString(R.string.notmet))
        val data = PieData(names, set)
        data.setValueTextSize(14f)
        data.setValueTypeface(tf)
        data.setValueTextColor(Color.WHITE)
        data.setValueFormatter { value, _, _, _ ->
            "${value.toInt()}%"
        }

        chart.data = data


        val legend = chart.legend
        legend.isEnabled = false

        return chart
    }

    companion object {
        const val TAG = "DashboardFragment"
        /**
         * Request code used when opening any of the three event detail screens. onActivityResult
         * here reacts only to the sign-in code.
         */
        const val DETAIL_WORKOUT_ACTIVITY = 300

        @JvmStatic
        fun newInstance(user: User?): DashboardFragment {
            val fragment = DashboardFragment()
            val bundle = Bundle()
            bundle.putParcelable("user", user)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The three navigation callbacks act only when the host is HomeScreenActivity; with any other
     * host they do nothing.
     */
    override fun goToPictures() {
        val activity = activity
        if (activity is HomeScreenActivity) {
            activity.replaceFragment(PictureFragment.newInstance(user, null), getString(R.string.picture))
        }
    }

    override fun goToGraph(graphName: String) {
        val activity = activity
        if (activity is HomeScreenActivity) {
            activity.replaceFragment(ClientProgressFragment.newInstance(user, graphName), getString(R.string.progress_text))
        }
    }

    override fun goToHealthGraph(graphName: String) {
        val activity = activity
        if (activity is HomeScreenActivity) {
            activity.replaceFragment(ClientWearableHealthFragment.newInstance(user, graphName), getString(R.string.wearable_health_text))
        }
    }

    /**
     * Picks a confirmation message from the event type and completion code, then sends the change.
     * For example, "task" with completion 2 gives notmet_task. An unknown type or code gives an
     * empty message, so even a successful reply then shows the error snackbar and leaves the row
     * unchanged. If setCompletion returns null, nothing is sent and no snackbar appears.
     */
    override fun onCompletionButtonPressed(event: UserEvent?, completion: Int) {
        val type = event?.eventType
        // completion: 0 = reopened, 1 = complete, 2 = not met
        val message = if (type != null) {
            when (type) {
                "workout" -> {
                    when (completion) {
                        0 ->  {
                            getString(R.string.reopen_workout)
                        }
                        1 -> {
                            getString(R.string.complete_workout)
                        }
                        2 -> {
                            getString(R.string.notmet_workout)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                "task" -> {
                    when (completion) {
                        0 ->  {
                            getString(R.string.reopen_task)
                        }
                        1 -> {
                            getString(R.string.complete_task)
                        }
                        2 -> {
                            getString(R.string.notmet_task)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                "nutrition" -> {
                    when (completion) {
                        0 ->  {
                            getString(R.string.reopen_diet)
                        }
                        1 -> {
                            getString(R.string.complete_diet)
                        }
                        2 -> {
                            getString(R.string.notmet_diet)
                        }
                        else -> {
                            ""
                        }
                    }
                }
                else -> {""}
            }
        } else {""}
        viewModel.setCompletion(user, event, completion)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : DisposableSingleObserver<ApiResponse<Any?>>() {
                    override fun onSuccess(t: ApiResponse<Any?>) {
                        // The row is updated only after the server reports success "1", so a
                        // failed request does not mark the event locally.
                        if (t.success == "1" && message.isNotEmpty()) {
                            Utils.showSnackbarShort(context, message)
                            eventAdapter?.updateItemCompletion(event, completion)
                        } else {
                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong))
                        }
                    }

                    override fun onError(e: Throwable) {
                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong))
                    }
                })

        // Runs right after the request is started, without waiting for its result. The GIF appears
        // on the first completion a client marks during this fragment's life.
        if (completion == 1 && !highFiveShown && user?.dataNoArray?.isUserAClient() == true) {
            GifDialogFragment.newInstance("https://cdn.app.example/assets/img/badges/HighFive.gif")
                    .show(childFragmentManager, "gif_dialog_fragment")
            highFiveShown = true
        }
    }

    /**
     * Thin wrappers over the base fragment's progress dialog.
     */
    protected fun showProgress() {
        showProgressDialog()
    }

    protected fun hideProgress() {
        hideProgressDialog()
    }

    /**
     * Picks the detail screen and the id setter from the event's runtime type, then passes the
     * details, user, status, schedule flag, client id and client name as extras. All three types
     * are started with the same request code.
     */
    override fun onEventPressed(event: UserEvent?) {
        Log.d(TAG, event.toString())
        val intent: Intent
        val eventDetails = ClientOpenCompleteDashboard.OpenCompleteDetails()
        when (event) {
            is Workout -> {
                intent = Intent(activity, WorkoutDetailsActivity::class.java)
                eventDetails.setWorkout_id(event.event_id)
            }
            is com.evberio.fitsw.model.revamped.Task -> {
                intent = Intent(activity, TaskDetailsActivity::class.java)
                eventDetails.setTaskId(event.event_id)
            }
            is Nutrition -> {
                intent = Intent(activity, NutritionDetailsActivity::class.java)
                eventDetails.diet_id = event.event_id
            }
            else -> {
                // Unknown/custom event type, do nothing
                return
            }
        }

        eventDetails.setNote(event.note)
        eventDetails.setShortDate(event.date)

        val bundle = Bundle()
        bundle.putParcelable("event", eventDetails)
        bundle.putParcelable("user", user)
        bundle.putString("status", event.complete.toString())
        bundle.putString("showOnSchedule", event.showOnSchedule.toString())
        bundle.putString("clientId", event.client_id)
        bundle.putString("clientName", user?.dataNoArray?.user_name)
        intent.putExtras(bundle)

        startActivityForResult(intent, DETAIL_WORKOUT_ACTIVITY)
    }

    /**
     * OnClickListener
     *
     * @param view View
     */
    override fun onClick(view: View?) {
        // Routes every control registered with this fragment as click listener.
        when (view?.id) {
            R.id.ivTrainerChat -> {
                val activity = activity
                if (activity is HomeScreenActivity) {
                    activity.replaceFragment(MessagesFragmentHolder
                            .newInstance(user, false, false,
                                    "", true), getString(R.string.messages_beta))
                    // Opening messages resets the stored unread count to 0, so the badge is hidden
                    // the next time updateNewMessageBadge runs.
                    PrefManager.getInstance(activity).setNewMessages(0)
                }
            }
            R.id.etStartCompliance -> {
                whichDate = "start"
                pickDate()
            }
            R.id.etEndCompliance -> {
                whichDate = "end"
                pickDate()
            }
            // Sends the same range request as choosing the custom option, using the dates picked
            // so far.
            R.id.btnApplyComplianceDates -> {
                viewModel.getComplianceInRange(user, DateHelper.formatDate(startDate, "yyyy-MM-dd", Locale.ENGLISH), DateHelper.formatDate(endDate, "yyyy-MM-dd", Locale.ENGLISH))
            }
            R.id.btnCollapseToday ->
                handleExpansion(view, binding.eventRecycler)
            R.id.btnCollapseCompliance ->
                handleExpansion(view, binding.complianceCard)
            R.id.btnCollapseHealth ->
                handleExpansion(view, binding.healthDataCL)
            R.id.btnCollapseProgress ->
                handleExpansion(view, binding.progressRecycler)
            R.id.btnCollapseAchievements ->
                handleExpansion(view, binding.achievementsRecycler)

        }
    }

    /**
     * The button's rotation stores the section's state: 180 means expanded, so a click collapses
     * it and sets 0; 0 means collapsed, so a click expands it and sets 180. Any other rotation,
     * such as one left mid-animation, makes the click do nothing.
     */
    private fun handleExpansion(clickedView: View, contentView: View) {
        if (clickedView.rotation == 180F) {
            contentView.visibility = View.GONE
            clickedView.rotation = 0F
        } else if (clickedView.rotation == 0F) {
            contentView.visibility = View.VISIBLE
            clickedView.rotation = 180F
        }
    }

    /**
     * On success, reloads the dashboard and hands the server auth code to GoogleUtil to import
     * data, with results going to googleUtilListener. An ApiException logs its status code and
     * shows a short snackbar.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account: GoogleSignInAccount = completedTask.getResult(ApiException::class.java)
            Log.d("GoogleUtil", "handleSignInResult: successful${account.displayName}")
            getData()
            GoogleUtil.getInstance().importData(activity, account.serverAuthCode, googleUtilListener)
        } catch (e: ApiException) {
            Log.w("GoogleUtil", "signInResult:failed code=" + e.statusCode + " " + e.message)
            Utils.showSnackbarShort(context, "Unable to sign in")
        }
    }

    /**
     * Only GoogleUtil.RC_SIGN_IN is handled here. Results from the event detail screens go only to
     * the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google sign-in request
        if (requestCode == GoogleUtil.RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }


}
