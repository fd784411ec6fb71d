/*
 * Shows two groups of automated-email switches, one for client updates and one for trainer
 * notices, and sends each change the user makes to SettingsDataPresenter. onCreate sets up the
 * binding, stored user, progress dialog, view model and presenter, then observes the view model's
 * user preferences and attaches the switch listeners. Each preferences update repaints the
 * switches from their "1"/"0" strings with the listeners detached, then reattaches them, so only
 * user taps reach onCheckedChanged. The presenter reports back through the ISettingsDataView
 * callbacks, which drive the progress dialog and snackbars.
 */
package com.evberio.fitsw.activity.settings

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsAutoEmailBinding
import com.evberio.fitsw.model.SettingsData
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.presenters.SettingsDataPresenter
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.view.ISettingsDataView
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

class SettingsAutomatedEmailsActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, ISettingsDataView {

    private val context: Context = this
    private lateinit var binding: ActivitySettingsAutoEmailBinding
    private lateinit var pDialog: SweetAlertDialog
    /**
     * Read once in onCreate from PrefManager and passed to the presenter unchanged, even when
     * null.
     */
    private var user: User? = null
    private lateinit var prefs: SharedPreferences
    private lateinit var settingsDataPresenter: SettingsDataPresenter

    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsAutoEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.automated_emails), null)
        initBackButton()
        prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        user = PrefManager.getInstance(context).user
        pDialog = Utils.progressDialog(context)
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        settingsDataPresenter = SettingsDataPresenter(this, context)
        // Observation is registered before the listeners attach. A later emission calls
        // refreshLayout, which attaches the same listeners again, so each switch still ends up
        // with this activity as its only handler.
        getDataFromServer()
        initListeners()
    }

    /**
     * This activity is the one handler for all ten switches; onCheckedChanged tells them apart by
     * each view's tag, not by its id.
     */
    private fun initListeners() {
        binding.profileSwitchWork.setOnCheckedChangeListener(this)
        binding.profileSwitchDiet.setOnCheckedChangeListener(this)
        binding.profileSwitchTask.setOnCheckedChangeListener(this)
        binding.profileSwitchSchedule.setOnCheckedChangeListener(this)
        binding.profileSwitchMessageMe.setOnCheckedChangeListener(this)
        binding.profileSwitchMeWork.setOnCheckedChangeListener(this)
        binding.profileSwitchMeDiet.setOnCheckedChangeListener(this)
        binding.profileSwitchMeTask.setOnCheckedChangeListener(this)
        binding.profileSwitchMeNewMessageClient.setOnCheckedChangeListener(this)
        binding.profileSwitchCopyCertainEmails.setOnCheckedChangeListener(this)
    }

    /**
     * Must list the same switches as initListeners. Any switch left out here would fire
     * onCheckedChanged while refreshLayout sets it, and would send back a value that was just
     * loaded.
     */
    private fun removeListeners(){
        binding.profileSwitchWork.setOnCheckedChangeListener(null)
        binding.profileSwitchDiet.setOnCheckedChangeListener(null)
        binding.profileSwitchTask.setOnCheckedChangeListener(null)
        binding.profileSwitchSchedule.setOnCheckedChangeListener(null)
        binding.profileSwitchMessageMe.setOnCheckedChangeListener(null)
        binding.profileSwitchMeWork.setOnCheckedChangeListener(null)
        binding.profileSwitchMeDiet.setOnCheckedChangeListener(null)
        binding.profileSwitchMeTask.setOnCheckedChangeListener(null)
        binding.profileSwitchMeNewMessageClient.setOnCheckedChangeListener(null)
        binding.profileSwitchCopyCertainEmails.setOnCheckedChangeListener(null)
    }

    override fun validData(data: SettingsData?) {

    }

    override fun invalidData(message: String?) {
        Utils.showSnackbar(context, "$message")
    }

    override fun showProgress() {
        pDialog.show()
    }

    /**
     * The isShowing check skips dismiss when the dialog is already hidden, for example if a hide
     * callback comes without a matching show.
     */
    override fun hideProgress() {
        if (pDialog.isShowing)
            pDialog.dismiss()
    }

    override fun onError(error: String?) {
        Utils.showSnackbar(context, error)
    }

    override fun noInternetConnection(message: String?) {
        Utils.showSnackbar(context, "$message")
    }

    override fun validResponse(message: String?, action:String?) {

    }

    private fun getDataFromServer(){
        viewModel.userPreferences.observe(this) {
            // Null emissions are ignored, so the switches keep their last state.
            it?.let {
                refreshLayout(it)
            }
        }
    }

    private fun refreshLayout(userPrefs: UserPreferences?){
        // When automated_emails is null nothing changes, and the listeners stay attached as
        // before.
        userPrefs?.automated_emails?.let { autoEmail ->
            // Detach listeners so setting the switches here does not send updates back to the server
            removeListeners()
            // A switch is on only when its field equals the string "1"; null, "0" or any other
            // text turns it off. A missing client or trainer block leaves that group's switches as
            // they were.
            autoEmail.client?.let {
                binding.profileSwitchWork.isChecked = it.workout_update == "1"
                binding.profileSwitchDiet.isChecked = it.nutrition_update == "1"
                binding.profileSwitchTask.isChecked = it.task_update == "1"
                binding.profileSwitchSchedule.isChecked = it.schedule_update == "1"
                binding.profileSwitchMessageMe.isChecked = it.chat_message == "1"
            }

            autoEmail.trainer?.let {
                binding.profileSwitchMeWork.isChecked = it.workout_complete == "1"
                binding.profileSwitchMeDiet.isChecked = it.nutrition_complete == "1"
                binding.profileSwitchMeTask.isChecked = it.task_complete == "1"
                binding.profileSwitchMeNewMessageClient.isChecked = it.chat_message == "1"
                binding.profileSwitchCopyCertainEmails.isChecked = it.cc_on_emails == "1"
            }
            initListeners()
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The tag set on the switch in the layout names the setting field to update. Checking a
        // switch sends its tag with "1", and unchecking sends it with "0". A blank tag sends
        // nothing.
        val tagValue = buttonView.tag.toString()
        if (tagValue.isNotBlank())
            // The value is sent as the string "1" or "0", the same form refreshLayout compares
            // against when it reads the preferences back.
            settingsDataPresenter.sendSettingsDataField(
                user,
                context,
                tagValue,
                if (isChecked) 1.toString() else 0.toString(),
                ""
            )
    }

}
