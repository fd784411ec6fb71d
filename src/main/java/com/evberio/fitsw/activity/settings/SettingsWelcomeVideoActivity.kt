/*
 * Shows the current client and trainer welcome video links and lets the user replace or reset them
 * through SettingsViewModel. Each onResume asks the view model to query the links, and the
 * welcomeLinksData observer writes them into the two text views. A new link is sent when its
 * EditText loses focus, and a reset asks for confirmation before deleting. Leaving the screen
 * clears focus first, so a pending edit is sent before the activity closes.
 */
package com.evberio.fitsw.activity.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsOnboardingBinding
import com.evberio.fitsw.model.revamped.WelcomeLinksData
import com.evberio.fitsw.viewmodel.user.SettingsViewModel

class SettingsWelcomeVideoActivity : BaseActivity() {

    private val context = this
    private lateinit var binding: ActivitySettingsOnboardingBinding
    private lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.welcome_video), null)
        initBackButton()
        viewModel = ViewModelProvider(context)[SettingsViewModel::class.java]
        viewModel.welcomeLinksData.observe(this) {
            if(it != null){
                refreshLayout(it)
            }
        }
        initListeners()

        // Trainer accounts, flagged "1", do not see the trainer link group, so only the client
        // link stays editable.
        val user = viewModel.user
        if(user?.dataNoArray?.trainer == "1"){
            binding.groupTrainerLink.visibility = View.GONE
        }

    }

    private fun initListeners() {

        // Blank or whitespace-only input is not sent. Non-blank input is sent untrimmed under the
        // "trainer" key.
        binding.etTrainerWelcomeLink.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                if(binding.etTrainerWelcomeLink.text.toString().trim().isNotBlank()) {
                    viewModel.updateWelcomeLinks("trainer", binding.etTrainerWelcomeLink.text.toString())
                }
            }
        }

        // Same rule as the trainer field, sent under the "client" key.
        binding.etClientWelcomeLink.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                if(binding.etClientWelcomeLink.text.toString().trim().isNotBlank()) {
                    viewModel.updateWelcomeLinks("client", binding.etClientWelcomeLink.text.toString())
                }
            }
        }

        binding.btnResetClientLink.setOnClickListener {
            resetLink("client")
        }

        binding.btnResetTrainerLink.setOnClickListener {
            resetLink("trainer")
        }
    }

    /**
     * accountType is passed as it is to deleteWelcomeLinks, and nothing is deleted unless OK is
     * pressed.
     */
    private fun resetLink(accountType: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.alert)
            .setMessage("This will reset the welcome link to the default welcome video. Are you sure?")
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                viewModel.deleteWelcomeLinks(accountType)
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            .create()
            .show()
    }

    override fun onResume() {
        super.onResume()

        // Running the query here rather than in onCreate reloads the shown links each time the
        // screen returns to the front.
        viewModel.queryWelcomeLinks()
    }

    private fun refreshLayout(welcomeLinksData: WelcomeLinksData?) {
        welcomeLinksData?.let {
            binding.tvClientCurrentLink.text = it.client?.welcome_link
            binding.tvTrainerCurrentLink.text = it.trainer?.welcome_link
        }
    }

    override fun onBackPressed() {
        // Clearing focus fires the EditText focus listeners with hasFocus false, which can start
        // an update before the loading check below.
        this.currentFocus?.clearFocus() //Clear focus from the EditText

        // While the view model reports loading, the exit waits until loadingData emits 0; any
        // other value keeps the screen open.
        if(viewModel.isLoading){
            viewModel.loadingData.observe(this, Observer { loading ->
                if(loading != null && loading == 0){
                    super.onBackPressed()
                }
            })
        } else {
            super.onBackPressed()
        }
    }
}
