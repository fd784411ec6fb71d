/*
 * Runs the account settings screen, where the user can switch to a client account by entering a
 * trainer code, open account cancellation, or read info dialogs. Clicks on the switch, code
 * button, beta text and cancel text all go through onClick, which dispatches on view id. The
 * code-button path checks the code, asks for confirmation, then hands the request to
 * SettingsDataPresenter. The presenter answers through the ISettingsDataView callbacks, and
 * validData uses lastClicked, set before the request, to decide whether to update the stored user
 * and open the home screen.
 */
package com.evberio.fitsw.activity.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider

import com.evberio.fitsw.R
import com.evberio.fitsw.activity.account.CancelAccountActivity
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.activity.base.HomeScreenActivity
import com.evberio.fitsw.databinding.ActivitySettingsAccountBinding
import com.evberio.fitsw.model.SettingsData
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.presenters.SettingsDataPresenter
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.view.ISettingsDataView
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

import me.drakeet.materialdialog.MaterialDialog

class SettingsAccountActivity : BaseActivity(), View.OnClickListener, ISettingsDataView {

    /**
     * Id of the view whose request is pending. Only the change-code button sets it, and validData
     * reads it when the presenter answers, so it must be set before profileChangeToClient runs.
     */
    var lastClicked: Int? = null
    private lateinit var binding: ActivitySettingsAccountBinding
    private lateinit var viewModel: SettingsViewModel
    private lateinit var pDialog: SweetAlertDialog
    private val context = this
    private var user: User? = null
    /**
     * Set to 1 while the account-type switch is checked and 0 otherwise. Only accountTypeChange
     * writes it, and profileChangeToClient sends it as the string "1" or "0".
     */
    private var accountType = 0

    private lateinit var settingsDataPresenter: SettingsDataPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.account), null)
        initBackButton()

        // Read once from preferences and may be null; the later safe calls allow for that, and it
        // is passed on as-is to the presenter and the cancel screen.
        user = PrefManager.getInstance(context).user
        pDialog = Utils.progressDialog(context)

        viewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        settingsDataPresenter = SettingsDataPresenter(this, context)

        getDataFromServer()
        initListeners()
    }

    private fun getDataFromServer() {
        // Null emissions are skipped, so refreshLayout only sees preference objects the view model
        // actually delivers.
        viewModel.userPreferences.observe(this){
            if (it != null){
                refreshLayout(it)
            }
        }
    }

    private fun refreshLayout(userPrefs: UserPreferences?) {
        if (userPrefs != null) {
            userPrefs.edit_permissions
        }
    }

    private fun initListeners() {
        binding.apply {
            // These four views share onClick below; the two info buttons get their own lambdas
            // instead.
            profileSwitchAccountType.setOnClickListener(this@SettingsAccountActivity)
            tvCancelAccountText.setOnClickListener(this@SettingsAccountActivity)
            changeCodeButton.setOnClickListener(this@SettingsAccountActivity)
            fitswBetaText.setOnClickListener(this@SettingsAccountActivity)

            // This is an informational dialog only, and OK just dismisses it.
            profileFitswBetaInfo.setOnClickListener {
                val mDialog = MaterialDialog(context)
                mDialog.setTitle(resources.getString(R.string.fitsw_beta))
                mDialog.setMessage(resources.getString(R.string.fitsw_beta_info_text))
                mDialog.setPositiveButton(resources.getString(R.string.ok)) {
                    mDialog.dismiss()
                }
                mDialog.show()
            }

            profileTrainerInfoButton.setOnClickListener {
                val mDialog = MaterialDialog(context)
                mDialog.setTitle(resources.getString(R.string.trainer_code))
                mDialog.setMessage(resources.getString(R.string.new_trainer_id))
                mDialog.setPositiveButton(resources.getString(R.string.ok)) {
                    mDialog.dismiss()
                }
                mDialog.show()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.profile_switch_account_type -> {
                accountTypeChange()
            }
            R.id.change_code_button -> {
                // Recorded before any request so validData can tell that the answer belongs to
                // this flow.
                lastClicked = R.id.change_code_button
                // The confirmation dialog is built here but shown only when the code passes both
                // checks below.
                val mDialog = MaterialDialog(context)
                mDialog.setTitle(getString(R.string.change_to_client))
                mDialog.setMessage(getString(R.string.change_to_client_warning))

                mDialog.setPositiveButton(getString(R.string.ok)) {
                    mDialog.dismiss()
                    profileChangeToClient()
                }
                mDialog.setNegativeButton(getString(R.string.cancel)) {
                    mDialog.dismiss()
                }

                // Trimmed so that " 12345 " compares as "12345". An entry of only spaces becomes
                // empty and gets the invalid-code snackbar.
                val traineeId = binding.etProfileTrainerId.text.toString().trim()

                if (traineeId.isEmpty()) {
                    Utils.showSnackbar(
                        context,
                        this@SettingsAccountActivity.getString(R.string.invalid_trainer_code)
                    )
                } else {
                    // If the code equals the user's own id number, a separate dialog explains that
                    // it cannot be used and no request is sent.
                    if (traineeId == user?.dataNoArray?.userIdNumber) {
                        showOwnTrainerIdDialog()
                    } else {
                        mDialog.show()
                    }
                }
            }
            R.id.fitsw_beta_text -> {
                val browserIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/apps/testing/com.evberio.fitsw"))
                // NEW_TASK opens the viewer in its own task rather than on this activity's stack.
                browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(browserIntent)
            }
            R.id.tv_cancel_account_text -> {
                val intent = Intent(context, CancelAccountActivity::class.java)
                val bundle = Bundle()
                // The cancel screen gets the cached user under the key user_detail, which is null
                // if none was stored.
                bundle.putParcelable("user_detail", user)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    private fun accountTypeChange() {
        // The click has already toggled the switch, so isChecked is the new state. Checked shows
        // the code field, button and warning, while unchecked hides them with GONE so they take no
        // space.
        if (binding.profileSwitchAccountType.isChecked) {
            binding.etProfileTrainerId.visibility = View.VISIBLE
            binding.changeCodeButton.visibility = View.VISIBLE
            binding.switchAccountTypeWarningTextView.visibility = View.VISIBLE
            accountType = 1
        } else {
            binding.etProfileTrainerId.visibility = View.GONE
            binding.changeCodeButton.visibility = View.GONE
            binding.switchAccountTypeWarningTextView.visibility = View.GONE
            accountType = 0
        }
    }

    private fun showOwnTrainerIdDialog() {
        val mDialog = MaterialDialog(context)
        mDialog.setTitle(resources.getString(R.string.invalid_trainer_code))
        mDialog.setMessage(resources.getString(R.string.cannot_use_own_id))
        mDialog.setPositiveButton(resources.getString(R.string.ok)) {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    private fun profileChangeToClient() {
        // Nothing is sent unless the switch is checked and the trimmed code is not blank. The mode
        // string changeToClient and accountType tell the presenter what to change.
        if (binding.profileSwitchAccountType.isChecked) {
            binding.etProfileTrainerId.visibility = View.VISIBLE

            var traineeId = binding.etProfileTrainerId.text.toString().trim()

            if (traineeId.isNotBlank()) {
                settingsDataPresenter.sendSettingsDataField(
                    user,
                    context,
                    "changeToClient",
                    accountType.toString(),
                    traineeId
                )
            }
        }
    }

    override fun validData(data: SettingsData?) {
        if (data != null && lastClicked != null) {
            // Looks up the pending view, and only a SwitchCompat has its checked state set, which
            // is true exactly when the server value is "1".
            when (val v = findViewById<View>(lastClicked!!)) {
                is SwitchCompat -> {
                    // Toggle the state in the UI only after confirmation from the server
                    v.isChecked = data.data.value == "1"
                }
            }

            if (lastClicked == R.id.change_code_button){
                // After a successful change, the trainer flag is set to "0" and the user is saved
                // so later PrefManager reads see it. The home screen then opens with the updated
                // user under the key detail.
                user?.dataNoArray?.setTrainer("0")

                PrefManager.getInstance(context).saveUser(user)

                val intent = Intent(context, HomeScreenActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("detail", user)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    override fun invalidData(message: String?) {
        Utils.showSnackbar(context, "$message")
    }

    override fun validResponse(message: String?, action: String?) {

    }

    override fun showProgress() {
        pDialog.show()
    }

    override fun hideProgress() {
        // Guarded so hiding when no dialog is visible does nothing.
        if (pDialog.isShowing) pDialog.dismiss()
    }

    override fun onError(error: String?) {
        // The error string is passed straight to the snackbar, unlike the templated messages in
        // the other callbacks.
        Utils.showSnackbar(context, error)
    }

    override fun noInternetConnection(message: String?) {
        Utils.showSnackbar(context, "$message")
    }
}
