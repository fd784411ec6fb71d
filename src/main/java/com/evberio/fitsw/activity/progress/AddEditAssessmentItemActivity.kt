/*
 * Creates or edits a metric for one client. `init` reads the intent extras and fills a category
 * spinner and a unit spinner. The category spinner is built from the view model's observed
 * categories, with a "General" entry of id 0 put first. The unit spinner is built from the units
 * kept in `PrefManager`. Selections land in `selectedCategory` and `selectedUnitId`, which the
 * tick button sends to `updateMetric` or `createMetric`. The view model must exist before
 * `onStart` calls `queryMetricCategories`, since that query's result drives the category observer.
 * A success, or the back button, ends the activity with `RESULT_OK` and an "action" extra of
 * "success" or "btn".
 */
package com.evberio.fitsw.activity.progress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivityAddEditAssessmentBinding
import com.evberio.fitsw.model.AssessmentView
import com.evberio.fitsw.model.EnterAssessment
import com.evberio.fitsw.model.Metric
import com.evberio.fitsw.model.MetricCategory
import com.evberio.fitsw.model.MetricUnits
import com.evberio.fitsw.model.OnResultListener
import com.evberio.fitsw.model.User
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.view.IAssessmentView
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

class AddEditAssessmentItemActivity : BaseActivity(), IAssessmentView {
    private lateinit var binding: ActivityAddEditAssessmentBinding
    
    private lateinit  var context:Context
    var clientName: String? = null
    var clientId: String? = null
    var assessmentView: AssessmentView.AssessmentItem? = null
    var assessmentName: String? = null
    var assessmentDes: String? = null
    var action: String? = null
    private var pDialog: SweetAlertDialog? = null
    private lateinit var metricUnits:MetricUnits

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditAssessmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this)

        context = this
        progressDialog()
        init()
        setCustomFonts()
    }
    var viewModel: MetricsListViewModel? = null
    var user: User? = null
    var selectedUnitId: Int? = null
    /**
     * Unit id as a string, matched against each unit's string id; when the extra is absent it
     * becomes "", which parses to a null `selectedUnitId`.
     */
    var metricUnitId: String = "0"
    /**
     * Category id to preselect and send; 0 is the id given to the "General" entry.
     */
    var selectedCategory: Int = 0
    private fun init() {
        val intent = intent
        action = intent.getStringExtra("action")
        clientName = intent.getStringExtra("client_name")
        clientId = intent.getStringExtra("client_id")
        user = intent.getParcelableExtra("user_detail")
        selectedCategory = intent.getIntExtra("metric_category", 0)
        metricUnitId = intent.getStringExtra("metric_unit_id") ?: ""
        selectedUnitId = metricUnitId.toIntOrNull()
        metricUnits = PrefManager.getInstance(this).metricUnits
        if (action == "edit") {
            Log.d(TAG, "init: edit")
            assessmentView = intent.getParcelableExtra("assessment_detail")
            initToolbar(resources.getString(R.string.edit_metric), null)
            setDataInField(assessmentView!!)
            binding.assessmentTick.text = resources.getString(R.string.update)
        } else {
            Log.d(TAG, "init: add")
            initToolbar(resources.getString(R.string.add_metric), null)
        }
        initBackButton()
        binding.nameClientAssessment.text = clientName
        viewModel = ViewModelProvider(this).get(MetricsListViewModel::class.java)
        viewModel!!.categories.observe(this) { metricCategories ->
            Log.d(TAG, "init: metricCategories retrieved")
            (metricCategories as MutableList<MetricCategory>).add(0, MetricCategory(0,getString(R.string.general)))
            val adapter = ArrayAdapter(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                metricCategories
            )
            // The old listener is cleared before the adapter and preselection change, so each new
            // emission is not reported to the listener from the previous one.
            binding.spinnerCategory.onItemSelectedListener = null
            binding.spinnerCategory.adapter = adapter

            var index = 0
            for (i in metricCategories.indices) {

                // Categories with a null id are skipped. If nothing matches, index stays 0, the
                // "General" entry. Example: with [General(0), A(3), B(5)] and `selectedCategory`
                // 5, index becomes 2.
                val id = metricCategories[i].id ?: continue
                if (id == selectedCategory) {
                    index = i
                }
            }
            binding.spinnerCategory.setSelection(index,false)
            binding.spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    Log.d(TAG, "onItemSelected: metric category selected")
                    if (position < metricCategories.size) {
                        // Destructuring takes the category's first component, its id.
                        val (categoryId) = metricCategories[position]
                        categoryId?.let {
                            selectedCategory = it
                        }
                        // In edit mode a category change is sent at once through
                        // `categorizeMetric`, apart from the tick button. A non-numeric
                        // `assessmentID` throws `NumberFormatException` in `toInt`; that exception
                        // and a `NullPointerException` are caught and ignored.
                        try {
                            if (assessmentView != null && assessmentView!!.assessmentID != null) {
                                viewModel!!.categorizeMetric(
                                    assessmentView!!.assessmentID.toInt(),
                                    categoryId
                                )
                            }
                        } catch (ignored: NullPointerException) {
                        } catch (e: NumberFormatException) {
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        val units = metricUnits.units
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            units
        )
        binding.spinnerUnits.onItemSelectedListener = null
        binding.spinnerUnits.adapter = adapter

        // Starts at -1 so a unit id that matches nothing (including the "" used when the extra is
        // absent) is visible in the log below before the first unit is selected in its place.
        var index = -1
        // The first unit whose string id equals `metricUnitId` wins.
        for (i in metricUnits.units!!.indices) {
            if (metricUnits.units!![i].id == metricUnitId) {
                index = i
                break
            }
        }

        Log.i("unit_index_is: ", index.toString())
        // With no match, the first unit is selected and its id is stored. Example: `metricUnitId`
        // "" gives index -1, so index becomes 0 and `selectedUnitId` is the first unit's id parsed
        // to Int. With an empty unit list, index stays -1.
        if (index < 0 && metricUnits.units!!.isNotEmpty()) {
            index = 0
            selectedUnitId = metricUnits.units!![0].id?.toIntOrNull()
        }
        
        binding.spinnerUnits.setSelection(index,false)
        binding.spinnerUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // `toIntOrNull` turns a non-numeric unit id into a null `selectedUnitId`.
                    selectedUnitId = metricUnits.units!![position].id!!.toIntOrNull()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }


        binding.assessmentTick.setOnClickListener {
            // Marks that the user has submitted, which `ValidDetails` requires before it finishes
            // the activity.
            isCa = true
            // Trimming with `it <= ' '` strips control characters as well as spaces from both
            // ends.
            assessmentName = binding.etAssessmentName.text.toString().trim { it <= ' ' }
            assessmentDes = binding.etAssessmentDetail.text.toString().trim { it <= ' ' }
            // Only the name is checked; an empty description is sent as "".
            if (isNameAndDescription((assessmentName)!!)) {
                if (action == "edit") {
                    viewModel?.apply {
                        // Only name, description, category and unit are sent; integration and
                        // preferred order are passed as null.
                        updateMetric(
                            metricId = this@AddEditAssessmentItemActivity.assessmentView!!.assessmentID.toInt(),
                            categoryId = selectedCategory,
                            name = assessmentName,
                            description = assessmentDes,
                            integrationId = null,
                            unitId = selectedUnitId,
                            preferredOrder = null,
                            object : OnResultListener<Metric>{
                                override fun onSuccess(result: Metric) {
                                    callDialogOfSuccessfully()
                                }

                                // On failure nothing happens and the activity stays open with the
                                // entered values.
                                override fun onFailure() {
                                }

                            }
                        )
                    }
                } else {
                    viewModel?.apply {

                    // Uses the `client_id` extra, the current category (0 for "General") and the
                    // chosen unit, which may be null.
                    createMetric(clientId, assessmentName!!,assessmentDes, selectedCategory, selectedUnitId ,object : OnResultListener<Metric>{
                        override fun onSuccess(result: Metric) {
                            callDialogOfSuccessfully()
                        }

                        override fun onFailure() {
                        }

                    })
                    }
                }
            }
        }
    }

    /**
     * Returns false and shows a snackbar when the trimmed name is empty.
     */
    private fun isNameAndDescription(assessment_name: String): Boolean {
        val isAssessmentRight = !TextUtils.isEmpty(assessment_name)
        if (!isAssessmentRight) {
            Utils.showSnackbar(this, "" + resources.getString(R.string.invalid_name_assessment))
        }
        return isAssessmentRight
    }

    /**
     * Only name and description are filled here; the category and unit preselections come from
     * separate extras.
     */
    private fun setDataInField(assessmentView: AssessmentView.AssessmentItem) {
        Log.d(
            TAG,
            "set_data_in_field: " + assessmentView.assessmentName + assessmentView.assessmentDesc
        )
        binding.etAssessmentName.setText(assessmentView.assessmentName)
        binding.etAssessmentDetail.setText(assessmentView.assessmentDesc)
    }

    /*Custom font selector  */
    private fun setCustomFonts() {
        Utils.FONTS(this, binding.nameClientAssessment)
        Utils.FONTS(this, binding.etAssessmentName)
        Utils.FONTS(this, binding.etAssessmentDetail)
    }

    /**
     * Built once and reused by `showProgress` and `hideProgress`. It relies on `context` being set
     * first, so `onCreate` assigns it before calling this.
     */
    private fun progressDialog() {
        pDialog = SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE)
        pDialog!!.progressHelper.barColor = ContextCompat.getColor(
            context, R.color.app_base_color
        )
        pDialog!!.titleText = getString(R.string.progress_dialog_title)
        pDialog!!.setCancelable(false)
    }
    private var isCa = false
    /**
     * Finishes only after a tick tap has set `isCa`; both branches lead to the same success
     * result.
     */
    override fun ValidDetails(assessmentView: AssessmentView) {
        if (isCa) {
            if (action == "edit") {
                callDialogOfSuccessfully()
            } else {
                callDialogOfSuccessfully()
            }
        }
    }
    
    override fun ValidAssessment_submitt(assessmentView: EnterAssessment) {
    }
    
    fun callDialogOfSuccessfully() {
        backPress("success")
    }

    /**
     * The result always uses `RESULT_OK`; only the "action" extra tells the caller whether a save
     * succeeded ("success") or the user left ("btn").
     */
    private fun backPress(action: String) {
        val intent = Intent()
        intent.putExtra("action", action)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The system back button also returns `RESULT_OK`, with "btn" as the action.
     */
    override fun onBackPressed() {
        backPress("btn")
    }

    override fun inValidData(message: String) {
        Utils.showSnackbar(context, "" + message)
    }

    override fun showProgress() {
        // Assumes `progressDialog` has already run in `onCreate`.
        pDialog!!.show()
    }

    override fun hideProgress() {
        if (pDialog != null && pDialog!!.isShowing) pDialog!!.dismiss()
    }

    /**
     * Categories are queried on every start, so the observer in `init` rebuilds the spinner and
     * reapplies `selectedCategory` each time.
     */
    override fun onStart() {
        super.onStart()
        viewModel!!.queryMetricCategories()
    }

    override fun onDestroy() {
        // The progress dialog is dismissed before the activity is destroyed, so its window does
        // not outlive the activity.
        hideProgress()
        super.onDestroy()
    }

    override fun onError(error: String) {
        Utils.showSnackbar(context, "" + error)
    }

    override fun noInternetConnection(message: String) {
        Utils.showSnackbar(context, "" + message)
    }

    companion object {
        private const val TAG = "AddEditAssessmentItemAc"
    }
}
