/*
 * Lets the user enter progress values for one client's metrics on a chosen date and upload them
 * together. In onCreate the view model is observed so that each list of metric groupings builds or
 * refreshes the recycler adapter, and init then reads the intent extras, asks for the client's
 * groupings and puts today's date in the date field. Typed values live in insertedValues, a map
 * the adapter reads and the saved instance state carries across recreation. Save collects the
 * non-empty entries from the adapter, turns each into a StatToSend and hands them to the view
 * model. Once upload finishes, finishedUploadingStats closes the activity.
 */
package com.evberio.fitsw.activity.progress

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.adapter.metrics.EnterProgressGroupingAdapter
import com.evberio.fitsw.adapter.metrics.MetricsGroupingAdapter
import com.evberio.fitsw.adapter.metrics.MetricsListAdapter
import com.evberio.fitsw.databinding.ActivityEnterAssessmentBinding
import com.evberio.fitsw.fragment.app.MetricCategoryEditor
import com.evberio.fitsw.model.AssessmentView
import com.evberio.fitsw.model.EnterAssessment
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricGrouping
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.model.StatToSend
import com.evberio.fitsw.model.User
import com.evberio.fitsw.presenters.AssessmentListViewPresenter
import com.evberio.fitsw.presenters.IAssessmentListViewPresenter
import com.evberio.fitsw.utils.checkIfTime
import com.evberio.fitsw.utils.timeToSeparateValues
import com.evberio.fitsw.utils.NetworkHelper
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.view.IAssessmentView
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.util.ArrayList
import java.util.Calendar

import me.drakeet.materialdialog.MaterialDialog

/**
 * Receives presenter callbacks through IAssessmentView, date picks through OnDateSetListener and
 * row clicks, swipes and moves from the grouping adapter through its Listener.
 */
class EnterProgressActivity : BaseActivity(), IAssessmentView, DatePickerDialog.OnDateSetListener, MetricsGroupingAdapter.Listener {

    var user: User? = null
    var clientName: String? = null
    var clientId: String? = null
    private var pDialog: SweetAlertDialog? = null
    var assessmentViews: AssessmentView?=null

    var completeDataString = ""

    private var context : Context? = null
    private var adapter : EnterProgressGroupingAdapter? = null
    var assessmentListViewPresenter: IAssessmentListViewPresenter? = null
    private var binding: ActivityEnterAssessmentBinding? = null
    /**
     * dateToShow holds the locale-formatted copy of dateToSend, which uses zero-padded
     * year/month/day with slashes; dateToSend must be set before a save, because
     * parseAndSubmitData reads it with !!.
     */
    var dateToShow: String? = null
    var dateToSend: String? = null

    private var viewModel: MetricsListViewModel? = null
    private lateinit var metricUnits: MetricUnits
    var bundle: Bundle? = null

    /**
     * Only the value "client" sends the user on to the progress graph after a successful submit;
     * any other value, including null, just finishes.
     */
    var fromActivity : String? = ""

    /**
     * While this is true, the date field gaining focus does not open the picker; the click
     * listener still opens it.
     */
    var isDateShow = false

    var timeInSeconds = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bundle = savedInstanceState

        binding = ActivityEnterAssessmentBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this)

        context = this
        assessmentListViewPresenter = AssessmentListViewPresenter(this, context)

        // Scoped to this activity, so the same view model and its live data are used for the
        // activity's lifetime.
        viewModel = ViewModelProvider(this)[MetricsListViewModel::class.java]
        metricUnits = PrefManager.getInstance(this).metricUnits
        // metricUnits is assigned on the line above, before the observer is registered, so the
        // isInitialized guard passes for every emission.
        viewModel!!.metricGroupings.observe(this) { metricGroupings: List<MetricGrouping> ->
            if (::metricUnits.isInitialized) updateRecycler(metricGroupings, metricUnits)
        }
        // Any emission closes the screen, whatever value it carries.
        viewModel!!.finishedUploadingStats.observe(this) {
            finish()
        }
        // Must run before anything can call showProgress, which dereferences pDialog with !!.
        progressDialog()
        init()
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, so the top-right text and its click action are applied again each time
        // the activity becomes visible.
        setTopRight(BaseActivity.TopRightType.TEXT)
        getTvTopRightMessage().text = getString(R.string.category_editor)
        getTvTopRightMessage().setOnClickListener {
            MetricCategoryEditor().show(supportFragmentManager, "category_editor")
        }
    }



    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Values are saved by metric id, so each one goes back to its own metric's field.
        savedInstanceState.putSerializable("insertedValues", insertedValues)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key gives null through as?, leaving the map unchanged.
        @Suppress("UNCHECKED_CAST")
        val values = savedInstanceState.getSerializable("insertedValues") as? HashMap<Int, String>
        // The adapter reads this map, so the rows show the restored values once they are bound.
        values?.let { insertedValues.putAll(it) }
    }
    /**
     * Keyed by metric id, holding the text typed for that metric. The same instance is handed to
     * the adapter in updateRecycler, so it is filled in place and never replaced.
     */
    private val insertedValues = HashMap<Int, String>()
    private fun init() {
        initToolbar(resources.getString(R.string.enter_assessment),null)
        initBackButton()

        var intent: Intent =getIntent();
        user =intent.getParcelableExtra<User>("user_detail")
        clientName = intent.getStringExtra("client_name")
        clientId=intent.getStringExtra("client_id")
        fromActivity=intent.getStringExtra("from_activity")

        binding!!.tvClientName.text = clientName


        // Runs after the extras are read, because the query uses clientId.
        getDataFromServer()
        dateSetInField()

        // Uses request code 100, the same as editing; onActivityResult reloads the groupings when
        // that screen reports "success".
        binding!!.tvAddNewMetric.setOnClickListener {
            var intent = Intent(this, AddEditAssessmentItemActivity::class.java)
            var bundle = Bundle()
            bundle.putParcelable("user_detail", user)
            bundle.putString("action", "add")
            bundle.putString("client_name", clientName)
            bundle.putString("client_id", clientId)

            intent.putExtras(bundle)
            startActivityForResult(intent, 100)
        }

        binding!!.btnSave.setOnClickListener {
            checkIfDataIsEntered()
        }

        // The first focus is the initial one; later focuses open the date picker
        binding!!.etDate.onFocusChangeListener =
            object : View.OnFocusChangeListener {
                // The first focus event of any kind only raises the count, so the initial focus
                // doesn't pop the picker. For example, the first gain makes the count 1, the next
                // gain opens the picker, and each loss of focus adds 1.
                var focusCount = 0
                override fun onFocusChange(v: View, hasFocus: Boolean) {

                    if (hasFocus && focusCount > 0 && !isDateShow) {
                        pickDate()

                    } else {
                        focusCount++
                    }

                }
            }

        // Clicking opens the picker even when the field already has focus and so gets no new focus
        // event.
        binding!!.etDate.setOnClickListener {
            pickDate()
        }
    }

    /**
     * When the adapter doesn't exist yet because no groupings have arrived, this counts as nothing
     * entered and shows the blank-data snackbar.
     */
    private fun checkIfDataIsEntered() {
        var entries: ArrayList<Pair<Int, String>> = ArrayList()
        var isEntered = false
        adapter?.let {
            entries = it.getNonEmptyEntries()
            if (entries.size > 0) isEntered = true
        }
        if (!isEntered) {
            Utils.showSnackbar(context, "" + resources.getString(R.string.blank))
        } else {
            parseAndSubmitData(entries)
        }
    }

    /**
     * The adapter and its layout manager are created on the first emission only; later emissions
     * just swap the list, so the adapter keeps reading the same insertedValues map.
     */
    private fun updateRecycler(metricGroupings: List<MetricGrouping>, metricUnits: MetricUnits) {
        if (adapter == null) {
            adapter = EnterProgressGroupingAdapter(
                metricGroupings,
                metricUnits,
                this,
                insertedValues
            )
            binding!!.recycler.layoutManager = LinearLayoutManager(
                context,
                RecyclerView.VERTICAL,
                false
            )
            binding!!.recycler.adapter = adapter
        } else {
            adapter!!.updateList(metricGroupings)
        }
    }

    /**
     * Only metrics with an assessment_id open the editor in edit mode; a metric without a
     * categorization is sent with category 0.
     */
    override fun onMetricClicked(metric: Metric?) {
        if (metric?.assessment_id != null) {
            var assessmentItem = AssessmentView.AssessmentItem(
                metric.user_id_number,
                metric.assessment_id.toString(),
                metric.assessment_name,
                metric.description,
                null
            )
            val intent = Intent(this, AddEditAssessmentItemActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("user_detail", user)
            bundle.putParcelable("assessment_detail", assessmentItem)
            bundle.putString("action", "edit")
            bundle.putString("client_id", clientId)
            bundle.putString("client_name", clientName)
            bundle.putInt("metric_category", metric.categorization?.category_id?: 0)
            bundle.putString("metric_unit_id", metric.unit_id)
            intent.putExtras(bundle)
            startActivityForResult(intent, 100)
        }
    }

    override fun onTimeMetricClicked(metric: Metric?) {
    }

    /**
     * Confirming deletes through the view model when metric_id is present. Cancelling rebinds the
     * swiped row with notifyItemChanged so it is drawn back in place.
     */
    override fun onMetricSwiped(metric: Metric?, viewHolder: RecyclerView.ViewHolder, adapter: MetricsListAdapter) {
        val dialog = MaterialDialog(context)
        dialog.setTitle(getString(R.string.alert))
        dialog.setMessage(getString(R.string.are_you_sure_delete))
        dialog.setPositiveButton(getString(R.string.ok)) {
            if (metric?.metric_id != null) {
                viewModel!!.deleteMetric(metric.metric_id!!)
            }
            dialog.dismiss()
        }
        dialog.setNegativeButton(getString(R.string.cancel)) {
            adapter.notifyItemChanged(viewHolder.adapterPosition)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onMetricMoved(metrics: List<Metric>) {
    }

    var progressNote : String? = null
    private fun parseAndSubmitData(entries: ArrayList<Pair<Int, String>>) {


        Log.d(TAG, "parseAndSubmitData: $entries")
        // The trim drops every leading and trailing character at or below the space character,
        // which covers control characters as well as blanks.
        progressNote = binding!!.etNote.text.toString().trim { it <= ' ' }


        // Slashes become dashes, so yyyy/MM/dd is sent as yyyy-MM-dd.
        val statDate = dateToSend!!.replace("/".toRegex(), "-")

        val listToSend = ArrayList<StatToSend>()

        // Each pair is a metric id and its text. For a non-time entry, "12.5" gives value 12.5f,
        // "abc" gives a null value, and hours, minutes and seconds are always null.
        entries.forEach {

            // Entries that look like a time are also split into hours and minutes, with
            // seconds forced to "0". Other entries send only a score, which is null when
            // the text doesn't parse as a float.
            if (checkIfTime(it.second.trim())) {

                listToSend.add(
                    StatToSend(
                        metric_id = "${it.first}",
                        notes = progressNote ?: "",
                        date = statDate,
                        value = it.second.toFloatOrNull(),
                        seconds = "0",

                        hours = "${timeToSeparateValues(it.second).first}",
                        minutes = "${timeToSeparateValues(it.second).second}"))
            }
            else listToSend.add(StatToSend(
                metric_id = "${it.first}",
                notes = progressNote ?: "",
                date = statDate,
                value = it.second.toFloatOrNull(),
                seconds = null,

                hours = null,
                minutes = null))

        }
        // Every stat also carries the same note and date. The list goes out as a map built under
        // the "stats" key, alongside the top-level note and date.
        viewModel?.logMetricsProgress(
            notes = progressNote ?: "",
            date = statDate,
            stats = NetworkHelper.objectListToMap("stats", listToSend)
        )

    }

    /**
     * Calendar.MONTH counts from zero, hence the +1. For example, month index 2 becomes "03", and
     * day 7 is padded to "07".
     */
    private fun dateSetInField() {

        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH) + 1
        val day = c.get(Calendar.DAY_OF_MONTH)
        dateToSend = "$year" + "/" + (if (month < 10) "0$month" else "$month") + "/" +
                if (day < 10) "0$day" else "$day"
        Log.d(Utils.TAG(context), "dateSetInField: $dateToSend")
        binding!!.etDate.setText(Utils.formatSlashSeparatedToLocaleDefault(dateToSend))
    }


    /**
     * Not cancelable, so the user can't dismiss it by tapping outside or pressing back while a
     * request runs.
     */
    private fun progressDialog() {
        pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        pDialog!!.progressHelper.barColor = ContextCompat.getColor(context!!, R.color.app_base_color )
        pDialog!!.setTitleText(getString(R.string.progress_dialog_title))
        pDialog!!.setCancelable(false)
    }

    private fun getDataFromServer() {
        if (user == null)
            user = PrefManager.getInstance(this).user
        viewModel!!.queryMetricsByGroup(clientId,0)
    }

    /**
     * Reloads the groupings only for request 100 with RESULT_OK and an "action" extra of
     * "success"; any other result leaves the list as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode ==100){
            var result = data!!.getStringExtra("action")
            if(result == "success")
                getDataFromServer()
        }
    }

    override fun ValidDetails(assessmentView: AssessmentView) {
    }

    /**
     * Hides the date input layout as well as showing the message, in the same way onError does.
     */
    override fun inValidData(message: String) {
        binding!!.tilDate.visibility = View.GONE
        Utils.showSnackbar(context, "" + message)

    }
    override fun showProgress() {
        pDialog!!.show()
    }

    /**
     * Checks for null and isShowing, so onDestroy can call it whether or not the dialog is up.
     */
    override fun hideProgress() {
        if (pDialog != null && pDialog!!.isShowing)
            pDialog!!.dismiss()
    }

    override fun onDestroy() {
        hideProgress()
        super.onDestroy()
    }

    override fun onError(error: String) {
        binding!!.tilDate.visibility = View.GONE
        Utils.showSnackbar(context, "" + error)
    }

    override fun noInternetConnection(message: String) {
        Utils.showSnackbar(context, "" + message)

    }

    /**
     * A successful submit routes through goToNextActivity, carrying the progress-updated message.
     */
    override fun ValidAssessment_submitt(assessmentlistgraph: EnterAssessment) {
        var message = resources.getString(R.string.progress_update)
        goToNextActivity(message)
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing graph activity in the task is brought forward and
     * the activities above it, this one included, are cleared. The message travels as the
     * "snackbar" extra.
     */
    private fun goToNextActivity(snackbar: String) {
        if(fromActivity == "client") {
            val intent = Intent(this, MetricProgressGraphActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            val bundle = Bundle()
            bundle.putParcelable("user_detail", user)
            bundle.putString("client_id", clientId)
            bundle.putString("client_name", clientName)
            bundle.putString("snackbar", snackbar)
            intent.putExtras(bundle)
            startActivity(intent)
        } else {
            finish()
        }
    }

    /**
     * The picker always opens on today's date, not on the date already chosen.
     */
    private fun pickDate() {
        val now = Calendar.getInstance()
        val dpd = DatePickerDialog.newInstance(
            this,
            now[Calendar.YEAR],  // Initial year selection
            now[Calendar.MONTH],  // Initial month selection
            now[Calendar.DAY_OF_MONTH] // Inital day selection
        )
        dpd?.show(fragmentManager, "Datepickerdialog")

    }

    /**
     * monthOfYear is zero-based, so it is padded the same way as in dateSetInField. dateToSend
     * changes at once, but the field is rewritten only when formatting gives non-empty text.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {


        var month = "" + (monthOfYear + 1)
        var day = "" + dayOfMonth

        dateToSend = "$year" + "/" + (if (monthOfYear + 1 < 10) "0$month" else "$month") + "/" +
                if (dayOfMonth < 10) "0$day" else "$day"

        Log.d(Utils.TAG(context), "onDateSet: $dateToSend")
        dateToShow = Utils.formatSlashSeparatedToLocaleDefault(dateToSend)
        if (dateToShow != "")
            binding!!.etDate.setText(dateToShow)
    }


    companion object {
        /**
         * Used only by the log in parseAndSubmitData; the other logs take their tag from
         * Utils.TAG(context).
         */
        private const val TAG = "EnterProgressActivity"
    }
}
