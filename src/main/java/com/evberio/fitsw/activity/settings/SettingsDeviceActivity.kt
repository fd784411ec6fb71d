/*
 * Shows the device settings screen, covering the message sound and the timer sound. On API 26 and
 * up, the message sound row opens the system settings page for a notification channel. The timer
 * sound row checks storage or media permissions, asks for them if needed, and then opens the
 * ringtone picker. The chosen URI is saved under "timer_notification_sound" in the package-named
 * preferences file, and the label reads that same key on start. The permission callback and the
 * picker callback are matched to their requests only by the shared request codes, and the screen
 * also observes the SettingsViewModel's userPreferences.
 */
package com.evberio.fitsw.activity.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsDeviceBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.user.UserPreferences
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.user.SettingsViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog

class SettingsDeviceActivity : BaseActivity() {
    /**
     * Assigned in onCreate, and every listener and callback dereferences it with !!, so they all
     * rely on onCreate having run first.
     */
    private var binding: ActivitySettingsDeviceBinding? = null

    private val context = this
    private lateinit var viewModel: SettingsViewModel
    private lateinit var pDialog: SweetAlertDialog
    private lateinit var prefs: SharedPreferences
    private var user: User? = null
    /**
     * Starts as the legacy storage permission. On API 33 and up, the first tap on the timer row
     * replaces it for good, so later checks, including pickSound, use the media permissions.
     */
    private var permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private val newPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsDeviceBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initToolbar(getString(R.string.device), null)
        initBackButton()

        // This is the same file that onActivityResult writes to, so the label below shows whatever
        // sound was picked last.
        prefs = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        user = PrefManager.getInstance(context).user

        pDialog = Utils.progressDialog(context)

        // Passing the activity as the store owner gives back the same SettingsViewModel for this
        // activity across configuration changes.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner)[SettingsViewModel::class.java]

        // Must come after viewModel is assigned, because it subscribes to the view model's
        // LiveData.
        getDataFromServer()
        initListeners()

        // Message sound
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding!!.messageSoundBox.visibility = View.VISIBLE
            binding!!.tvMessageSoundName.text = resources.getString(R.string.notification_channel)
        } else {
            binding!!.messageSoundBox.visibility = View.GONE
        }

        // Timer sound
        val alert = Uri.parse(
            prefs.getString(
                "timer_notification_sound",
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString()
            )
        )
        // With no saved sound, the URI is the system default notification sound. getRingtone can
        // still give null, and then the label falls back to "N/A".
        val ringtone = RingtoneManager.getRingtone(context, alert)
        var title = ringtone?.getTitle(context)
        title = title ?: "N/A"
        binding!!.tvTimerSoundName.text = title
    }

    private fun initListeners() {
        // The identifier names the notification channel whose system settings page opens.
        binding!!.tvMessageSoundName.setOnClickListener { pickSound("com.evberio.fitsw.messages.identifier") }
        binding!!.tvTimerSoundName.setOnClickListener {
            // On API 33 and up, the legacy storage permission is swapped for READ_MEDIA_VIDEO and
            // READ_MEDIA_IMAGES before the check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = newPermissions
            }

            // The array is spread as varargs, so the picker opens at once only when hasPermission
            // accepts the whole set.
            if (Utils.hasPermission(context, *permission)) {
                openNotificationPicker()
            } else {
                // Request code REQUEST_CODE_EXTERNAL_STORAGE must match the check in
                // onRequestPermissionsResult, which opens the picker once access is granted.
                ActivityCompat.requestPermissions(this, permission, Constants.REQUEST_CODE_EXTERNAL_STORAGE)
            }
        }
    }

    /**
     * From API 26 the sound belongs to the channel, so the system page for it is opened. Older
     * versions fall back to the timer row's permission check and picker, so a sound picked there
     * is saved under the timer key.
     */
    private fun pickSound(notificationChannelID: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, notificationChannelID)
            startActivity(intent)
        } else {
            if (Utils.hasPermission(context, *permission)) {
                openNotificationPicker()
            } else {
                ActivityCompat.requestPermissions(this, permission, Constants.REQUEST_CODE_EXTERNAL_STORAGE)
            }
        }
    }

    private fun openNotificationPicker() {
        val existingUri = prefs.getString("timer_notification_sound", "")
        // Restricted to notification sounds, and the existing extra below preselects the stored
        // choice when the picker opens.
        val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_TYPE,
            RingtoneManager.TYPE_NOTIFICATION
        )
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "Select Timer Sound")
        intent.putExtra(
            RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
            existingUri?.let { Uri.parse(it) }
        )
        // Request code PICK_SOUND_RESULT must match the check in onActivityResult.
        startActivityForResult(intent, Constants.PICK_SOUND_RESULT)
    }

    private fun getDataFromServer() {
        // The observer is tied to this activity's lifecycle, and null values are skipped.
        viewModel.userPreferences.observe(this) { response ->
            if (response != null) {
                refreshLayout(response)
            }
        }
    }

    private fun refreshLayout(userPrefs: UserPreferences?) {
        userPrefs?.run {
            this.edit_permissions
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each permission is handled on its own. With two permissions both granted, the picker
        // opens on the first grant only.
        if (requestCode == Constants.REQUEST_CODE_EXTERNAL_STORAGE) {
            // Ensures at most one picker launch per callback, even when several permissions come
            // back granted.
            var opened = false
            for ((index, permission) in permissions.withIndex()) {
                // grantResults is parallel to permissions, so one index reads the result for the
                // same permission.
                val grantResult = grantResults[index]
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    // The snackbar shows only when the system reports that a rationale should be
                    // shown; any other denial passes without a message.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        Utils.showSnackbar(
                            context,
                            getString(R.string.permission_not_granted)
                        )
                    }
                } else if (grantResult == PackageManager.PERMISSION_GRANTED && !opened) {
                    opened = true
                    openNotificationPicker()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for any other request code go straight to super.
        if (requestCode == Constants.PICK_SOUND_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                // A null picked URI leaves both the stored sound and the label unchanged.
                val uri = data.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                data.getParcelableExtra<Parcelable>(RingtoneManager.EXTRA_RINGTONE_TITLE)
                if (uri != null) {
                    val sharedPref = getSharedPreferences(packageName, MODE_PRIVATE)
                    // apply writes in the background, and the label below is updated without
                    // waiting for it.
                    sharedPref.edit().putString("timer_notification_sound", uri.toString()).apply()

                    val ringtone = RingtoneManager.getRingtone(context, uri)
                    val finalName = ringtone.getTitle(context)
                    binding!!.tvTimerSoundName.text = finalName
                }
            }
        }
        // Super runs after the pick has been handled, for every request code.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
