/*
 * Shows the general settings screen, where a spinner chooses between metric and imperial units.
 * When the view model's userPreferences arrive, the stored system sets the spinner position. A
 * real change by the user is sent through updateMeasurementSystem. The first selection event after
 * the listener is set is skipped, so laying out the spinner does not send an update.
 */
package com.evberio.fitsw.activity.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsGeneralBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

class SettingsGeneralActivity : BaseActivity() {
    private var binding: ActivitySettingsGeneralBinding? = null

    private val context = this
    private lateinit var viewModel: SettingsViewModel
    private lateinit var pDialog: SweetAlertDialog
    private var user: User? = null
    /**
     * Becomes true after the first onItemSelected call and is never reset, so only that one event
     * is ignored.
     */
    private var initialSelectionSeen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsGeneralBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initToolbar(getString(R.string.general), null)
        initBackButton()

        user = PrefManager.getInstance(context).user

        pDialog = Utils.progressDialog(context)

        viewModel = ViewModelProvider(context as ViewModelStoreOwner)[SettingsViewModel::class.java]

        getDataFromServer()
        initListeners()
    }

    private fun initListeners() {
        // Units of measurements
        binding!!.spinnerUnits.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                pos: Int,
                id: Long
            ) {
                // Position 1 gives "imperial" and every other position gives "metric", so position
                // 0 sends "metric".
                val measurement = if (pos == 1) "imperial" else "metric"

                // The spinner reports its initial selection when it is laid out; that is not the
                // user's choice, so it is not sent.
                if (!initialSelectionSeen) {
                    initialSelectionSeen = true
                    return
                }

                // The user comes from PrefManager in onCreate and may be null here.
                viewModel.updateMeasurementSystem(user, measurement)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun getDataFromServer() {
        // Must come after viewModel is assigned in onCreate. Null values are skipped.
        viewModel.userPreferences.observe(this) { response ->
            if (response != null) {
                refreshLayout(response)
            }
        }
    }

    private fun refreshLayout(userPrefs: UserPreferences?) {
        userPrefs?.run {
            // "metric" selects position 0 and "imperial" selects position 1. A null or any other
            // value leaves the spinner where it is.
            val system = this.measurement_system

            system?.let {
                val isMetric = it == "metric"
                if(isMetric){
                    binding!!.spinnerUnits.setSelection(0)
                }else if(it == "imperial"){
                    binding!!.spinnerUnits.setSelection(1)
                }
            }
        }
    }
}
