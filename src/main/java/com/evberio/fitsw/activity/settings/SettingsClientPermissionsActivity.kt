/*
 * Shows the client permission switches and keeps them in sync with the server. The view model's
 * user preferences arrive through LiveData, and refreshLayout sets each switch from the
 * edit_permissions map, where "1" means on. Each switch the user toggles is then sent through
 * SettingsDataPresenter as a single field update of "1" or "0". Switch listeners are removed while
 * the values are applied, so only user taps are sent. The presenter reports progress and errors
 * back through the ISettingsDataView callbacks.
 */
package com.evberio.fitsw.activity.settings

import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsClientPermissionsBinding
import com.evberio.fitsw.model.SettingsData
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.presenters.SettingsDataPresenter
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.view.ISettingsDataView
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

class SettingsClientPermissionsActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, ISettingsDataView {

    private lateinit var binding: ActivitySettingsClientPermissionsBinding

    /**
     * The activity itself, used wherever a Context or ViewModelStoreOwner is needed.
     */
    private val context = this
    private lateinit var pDialog: SweetAlertDialog
    private lateinit var viewModel: SettingsViewModel
    private lateinit var settingsDataPresenter: SettingsDataPresenter
    /**
     * Read once in onCreate and passed unchanged, possibly null, with every update.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsClientPermissionsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(getString(R.string.client_permissions), null)
        initBackButton()
        user = PrefManager.getInstance(context).user

        pDialog = Utils.progressDialog(context)
        // Scoped to this activity, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(context)[SettingsViewModel::class.java]
        settingsDataPresenter = SettingsDataPresenter(this, context)

        getDataFromServer()
        initListeners()
    }

    private fun getDataFromServer() {
        // Bound to this activity's lifecycle and run for each new value; null values are skipped,
        // so the switches keep their current state.
        viewModel.userPreferences.observe(this) {
            if (it != null) {
                refreshLayout(it)
            }
        }
    }

    /**
     * Keys not handled in the when are ignored, and a switch whose key is missing keeps its state;
     * any value other than "1", such as "0" or "true", turns a switch off.
     */
    private fun refreshLayout(userPrefs: UserPreferences) {
        val editPermissions = userPrefs.edit_permissions
        if (editPermissions != null) {
            // Detach listeners so setting the switches does not send updates back to the server
            removeListeners()
            for ((key, value) in editPermissions) {
                when (key) {
                    "workout" -> binding.switchEditWorkout.isChecked = value == "1"
                    "assessment" -> binding.switchEditAssessmentProgress.isChecked = value == "1"
                    "assessmentList" -> binding.switchEditAssessmentList.isChecked = value == "1"
                    "food" -> binding.switchFoodList.isChecked = value == "1"
                    "exercise" -> binding.switchExerciseList.isChecked = value == "1"
                    "diet" -> binding.switchEditNutrition.isChecked = value == "1"
                    "task" -> binding.switchEditTask.isChecked = value == "1"
                }
            }
            // Listeners are reattached only after every switch has been set; setting a listener
            // again replaces the previous one rather than adding a second.
            initListeners()
        }
    }

    private fun removeListeners() {
        binding.switchEditWorkout.setOnCheckedChangeListener(null)
        binding.switchEditAssessmentList.setOnCheckedChangeListener(null)
        binding.switchEditNutrition.setOnCheckedChangeListener(null)
        binding.switchEditTask.setOnCheckedChangeListener(null)
        binding.switchEditAssessmentProgress.setOnCheckedChangeListener(null)
        binding.switchFoodList.setOnCheckedChangeListener(null)
        binding.switchExerciseList.setOnCheckedChangeListener(null)
    }

    private fun initListeners() {
        binding.switchEditWorkout.setOnCheckedChangeListener(this)
        binding.switchEditAssessmentList.setOnCheckedChangeListener(this)
        binding.switchEditNutrition.setOnCheckedChangeListener(this)
        binding.switchEditTask.setOnCheckedChangeListener(this)
        binding.switchEditAssessmentProgress.setOnCheckedChangeListener(this)
        binding.switchFoodList.setOnCheckedChangeListener(this)
        binding.switchExerciseList.setOnCheckedChangeListener(this)
    }

    override fun invalidData(message: String?) {
        Utils.showSnackbar(context, message)
    }

    override fun validResponse(message: String?, action: String?) {

    }

    override fun showProgress() {
        pDialog.show()
    }

    /**
     * Dismisses only a dialog that is showing, so calling this twice does nothing the second time.
     */
    override fun hideProgress() {
        if (pDialog.isShowing) pDialog.dismiss()
    }

    override fun onError(error: String) {
        Utils.showSnackbar(context, error)
    }

    override fun noInternetConnection(message: String) {
        Utils.showSnackbar(context, message)
    }

    override fun validData(data: SettingsData?) {

    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The action names sent here differ from the keys read in refreshLayout; for example, the
        // key "assessmentList" is read, but "assessmentlist_edit" is sent.
        val action = when (buttonView.id) {
            R.id.switchEditWorkout -> "workout_edit"
            R.id.switchEditAssessmentList -> "assessmentlist_edit"
            R.id.switchEditAssessmentProgress -> "assessment_edit"
            R.id.switchEditNutrition -> "diet_edit"
            R.id.switchEditTask -> "task_edit"
            R.id.switchFoodList -> "food_edit"
            R.id.switchExerciseList -> "exercise_edit"
            else -> ""
        }

        // An unknown switch id maps to "", which is skipped; for example, turning Edit Workout on
        // sends action "workout_edit" with value "1", and the final argument is always empty.
        if (action.isNotBlank()) {
            settingsDataPresenter.sendSettingsDataField(user, context, action, if (isChecked) "1" else "0", "")
        }
    }
}
