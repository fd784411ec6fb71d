/*
 * Lets the user switch push notification types on or off. The messages switch is kept only on the
 * device, in the app's private SharedPreferences under "messaging_service". The other four
 * switches are sent to SettingsViewModel as a setting key with "1" or "0". Server state arrives
 * through the view model's userPreferences LiveData, and refreshLayout pushes it into the
 * switches. While it does so, refreshLayout detaches this activity as the listener, so the
 * restored states are not sent back as new changes.
 */
package com.evberio.fitsw.activity.settings

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsPushNotificationsBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.PushNotificationSetting
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.notifications.PushNotification
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

/**
 * Serves as the single checked-change listener for all five switches and tells them apart by view
 * id in onCheckedChanged.
 */
class SettingsPushNotificationsActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    private lateinit var binding: ActivitySettingsPushNotificationsBinding
    private lateinit var pDialog: SweetAlertDialog
    private lateinit var viewModel: SettingsViewModel
    /**
     * Null until onCreate; the reads and writes below go through safe calls and are skipped or
     * fall back when it is null.
     */
    private var prefs: SharedPreferences? = null
    private val context = this
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsPushNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar(getString(R.string.push_notifications), null)
        initBackButton()
        prefs = context.getSharedPreferences(context.packageName, MODE_PRIVATE)
        user = PrefManager.getInstance(context).user
        pDialog = Utils.progressDialog(context)
        viewModel = ViewModelProvider(context)[SettingsViewModel::class.java]
        getDataFromServer()
        initListeners()

        // Accounts whose gym flag is "1" get no messages switch or label; the switch is only
        // hidden and keeps its listener.
        if (user?.dataNoArray?.gym == "1"){
            binding.switchMessages.visibility = View.GONE
            binding.tvMessages.visibility = View.GONE
        }
    }

    private fun initListeners() {

        binding.switchMessages.setOnCheckedChangeListener(this)
        binding.switchClassSignUps.setOnCheckedChangeListener(this)
        binding.switchNewEvents.setOnCheckedChangeListener(this)
        binding.switchCompletedEvents.setOnCheckedChangeListener(this)
        binding.switchNewProgressPictures.setOnCheckedChangeListener(this)
    }

    /**
     * Must detach the same five switches that initListeners attaches, or a switch left attached
     * would fire onCheckedChanged during refreshLayout and send an update.
     */
    private fun removeListeners() {
        binding.switchMessages.setOnCheckedChangeListener(null)
        binding.switchClassSignUps.setOnCheckedChangeListener(null)
        binding.switchNewEvents.setOnCheckedChangeListener(null)
        binding.switchCompletedEvents.setOnCheckedChangeListener(null)
        binding.switchNewProgressPictures.setOnCheckedChangeListener(null)
    }

    private fun getDataFromServer() {
        viewModel.userPreferences.observe(this, Observer { response ->
            if (response != null){
                refreshLayout(response)
            }
        })
    }

    private fun refreshLayout(userPreferences: UserPreferences?) {
        // A missing key counts as enabled; only a null prefs yields false. This switch is set
        // before removeListeners runs, so setting it goes through onCheckedChanged, which writes
        // the same value back.
        val isMessagesEnabled: Boolean = prefs?.getBoolean("messaging_service", true) ?: false
        binding.switchMessages.isChecked = isMessagesEnabled

        if(userPreferences != null) {
            val notificationSettings: Map<String, PushNotificationSetting>? =
                userPreferences.notification_settings
            if(notificationSettings != null) {
                removeListeners()
                for (item in notificationSettings) {
                    // Only these four keys are read, and any other key in the map is ignored. A
                    // switch is on only when allow_emit is exactly 1, so 0 or any other value
                    // turns it off.
                    when (item.key) {
                        "class_signup" -> binding.switchClassSignUps.isChecked =
                            item.value.allow_emit == 1

                        "event_completed" -> binding.switchCompletedEvents.isChecked =
                            item.value.allow_emit == 1

                        "event_added" -> binding.switchNewEvents.isChecked =
                            item.value.allow_emit == 1

                        "progress_pic_added" -> binding.switchNewProgressPictures.isChecked =
                            item.value.allow_emit == 1
                    }

                }
                // Reattached only on this branch, because removeListeners also ran only when the
                // map was non-null.
                initListeners()
            }

        }
    }

    /**
     * For example, turning switchNewEvents on calls updatePushNotificationSettings(user,
     * "event_added", "1"). Turning switchMessages off stores false locally and clears shown
     * notifications through PushNotification, with no view model call.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switchMessages -> {
                val editor: SharedPreferences.Editor? = prefs?.edit()
                editor?.putBoolean("messaging_service", isChecked)?.apply()
                if (!isChecked) {
                    val pushNotifications = PushNotification.getInstance()
                    pushNotifications.removeNotifications()
                }
            }
            R.id.switchClassSignUps -> {
                viewModel.updatePushNotificationSettings(user, "class_signup", if (isChecked) "1" else "0")
            }
            R.id.switchCompletedEvents -> {
                viewModel.updatePushNotificationSettings(user, "event_completed", if (isChecked) "1" else "0")
            }
            R.id.switchNewEvents -> {
                viewModel.updatePushNotificationSettings(user, "event_added", if (isChecked) "1" else "0")
            }
            R.id.switchNewProgressPictures -> {
                viewModel.updatePushNotificationSettings(user, "progress_pic_added", if (isChecked) "1" else "0")
            }
        }
    }
}
