package com.evberio.fitsw.activity.account

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivityGoogleSettingsBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.Permission
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.viewmodel.user.GoogleSettingsViewModel

class GoogleSettingsActivity : BaseActivity(), View.OnClickListener {
    private val context = this
    /**
     * Read once when the activity is built; it may be null. updatePermission() skips the call when
     * it is null, but getPermissions() and the purge dialog pass it through unchecked.
     */
    private val user = PrefManager.getInstance(this).user
    private lateinit var binding: ActivityGoogleSettingsBinding
    private lateinit var viewModel: GoogleSettingsViewModel

    companion object {
        private const val TAG = "GoogleSettingsActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGoogleSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(GoogleSettingsViewModel::class.java)
        initToolbar(getString(R.string.google_settings), null)
        initBackButton()
        initViews()
        // The observer may fire more than once; each non-null map re-applies every switch state. A
        // null map leaves the switches as they are.
        viewModel.getPermissions(user).observe(this) {
            if (it != null) {
                updateSwitches(it)
            }
        }
    }

    /**
     * Every switch and button routes to onClick(), which dispatches on the view id.
     */
    private fun initViews() {
        binding.switchActivity.setOnClickListener(this)
        binding.switchBodyFat.setOnClickListener(this)
        binding.switchCalories.setOnClickListener(this)
        binding.switchHeartRate.setOnClickListener(this)
        binding.switchSteps.setOnClickListener(this)
        binding.switchWeight.setOnClickListener(this)
        binding.switchAllFitData.setOnClickListener(this)

        binding.btnInfoShare.setOnClickListener(this)
        binding.btnPurgeFitData.setOnClickListener(this)
    }

    private fun updateSwitches(permissions: Map<String, Permission?>) {
        Log.d(TAG, "updateSwitches: $permissions")
        // A stored "all_data" of 0 overrides every individual value: all individual switches are
        // forced off and greyed, whatever their own permissions hold.
        if (permissions["all_data"]?.value?.toInt() == 0) {
            // All permissions have been denied
            with(binding) {
                // Clear listeners so we don't get infinite loops
                switchAllFitData.setOnClickListener(null)
                // Set the values of the switches
                switchAllFitData.isChecked = false
                // Re-add the listeners
                switchAllFitData.setOnClickListener(this@GoogleSettingsActivity)
                // Set the values of the actual permissions in the UI
                individualPermissions.referencedIds.forEach { Id ->
                    findViewById<SwitchCompat>(Id).apply {
                        // Clear listeners so we don't get into a loop
                        setOnClickListener(null)
                        // Set the values of the switches
                        isChecked = false
                        // Grey out the switch
                        alpha = 0.35f
                        // Disable the view
                        isClickable = false
                        // Clicks are turned off by both removing the listener and clearing
                        // isClickable/isFocusable, so a greyed switch can send no update until
                        // "All Fit Data" is turned on again.
                        isFocusable = false
                    }
                }
            }
        }
        else {
            // Reached only when "all_data" is absent, null, or not 0. The map key is ignored here;
            // the switch is picked by each Permission's own type, and types not listed in the when
            // are skipped.
            permissions.forEach {
                Log.d(TAG, "updateSwitches: ${it.value}")
                with(binding) {
                    when (it.value?.type) {
                        "weight" -> switchWeight
                        "steps" -> switchSteps
                        "heart_rate" -> switchHeartRate
                        "calories_burned" -> switchCalories
                        "body_fat" -> switchBodyFat
                        "activity" -> switchActivity
                        "all_data" -> switchAllFitData

                        else -> null
                    }
                }?.apply {
                    // Clear listeners so we don't have infinite loops
                    this.setOnClickListener(null)
                    // Set the values of the switches
                    isChecked = it.value?.value == 1 || it.value?.value == 2
                    // Re-add the listeners
                    this.setOnClickListener(this@GoogleSettingsActivity)
                }
            }
        }
    }

    private fun showDataShareDisclaimer() {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.data_sharing_title))
            .setMessage(getString(R.string.data_sharing_disclaimer))
            .setPositiveButton(R.string.ok) { d, i -> d.dismiss() }
            .show()
    }

    private fun showPurgeDialog() {
        AlertDialog.Builder(context)
            .setTitle(getString(R.string.alert))
            .setMessage(getString(R.string.purge_fit_data_message))
            .setPositiveButton(R.string.delete_all) { d, k ->
                // Set the "access to all data" permission to false
                viewModel.updatePermissions(user, "all_data", 0.toString())
                // Call purgeData()
                viewModel.purgeData(user)

                // The dialog closes without waiting for either view model call to finish.
                d.dismiss()
            }
            .setNegativeButton(R.string.cancel) { d, i -> d.dismiss() }
            .show()
    }

    private fun updatePermission(permission: String, value: String) {
        if (user != null) {
            viewModel.updatePermissions(user, permission, value)
        }
    }

    override fun onClick(view: View?) {
        // A null view, or an id not listed here, does nothing.
        when(view?.id) {
            R.id.btnInfoShare -> showDataShareDisclaimer()
            R.id.btnPurgeFitData -> showPurgeDialog()
            // Each switch sends its own state as "1" (checked) or "0" (unchecked). onClick runs
            // after the switch has toggled, so isChecked already holds the new state.
            R.id.switchActivity -> updatePermission(
                "activity", (if (binding.switchActivity.isChecked) 1 else 0).toString()
            )
            R.id.switchBodyFat -> updatePermission(
                "body_fat", (if (binding.switchBodyFat.isChecked) 1 else 0).toString()
            )
            R.id.switchCalories -> updatePermission(
                "calories_burned", (if (binding.switchCalories.isChecked) 1 else 0).toString()
            )
            R.id.switchHeartRate -> updatePermission(
                "heart_rate", (if (binding.switchHeartRate.isChecked) 1 else 0).toString()
            )
            R.id.switchSteps -> updatePermission(
                "steps", (if (binding.switchSteps.isChecked) 1 else 0).toString()
            )
            R.id.switchWeight -> updatePermission(
                "weight", (if (binding.switchWeight.isChecked) 1 else 0).toString()
            )
            R.id.switchAllFitData -> {
                // The new "all_data" value is sent before the individual switches are touched.
                // Turning it off unchecks them only in the UI; their own permissions are not sent
                // as 0 here.
                updatePermission(
                    "all_data", (if (binding.switchAllFitData.isChecked) 1 else 0).toString()
                )
                // "All FIT Data" is checked, set the alpha for the views to be 1 and re-enable them
                if (binding.switchAllFitData.isChecked) {
                    // Set the opacity to 1 to "enable" the elements
                    binding.individualPermissions.referencedIds.forEach { Id ->
                        findViewById<SwitchCompat>(Id).apply {
                            // Re-add the listener
                            setOnClickListener(this@GoogleSettingsActivity)
                            // Set the alpha value back to 1
                            alpha = 1.0f
                            // Re-enable the element
                            isClickable = true
                            // Turning "All Fit Data" back on only re-enables the individual
                            // switches; their checked state stays false until the user toggles
                            // each one or new permissions arrive.
                            isFocusable = true
                        }
                    }
                }
                // "All FIT Data" is not checked, set the alpha for the views to be 0.35 and disable them
                else {
                    // Set the opacity to 0.35 to "grey out" the elements
                    binding.individualPermissions.referencedIds.forEach { Id ->
                        findViewById<SwitchCompat>(Id).apply {
                            // Remove the listener
                            setOnClickListener(null)
                            // Uncheck the switch and set the alpha value to 0.35
                            isChecked = false
                            // 0.35 is the same greyed-out alpha used in updateSwitches(), so both
                            // paths leave the switches looking alike.
                            alpha = 0.35f
                            // Disable the element
                            isClickable = false
                            isFocusable = false
                        }
                    }
                }
            }
        }
    }
}
