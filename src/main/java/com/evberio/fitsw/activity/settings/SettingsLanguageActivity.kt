/*
 * Shows a screen with one button that opens the system language settings through
 * Settings.ACTION_LOCALE_SETTINGS. The app keeps no language choice of its own and reads nothing
 * back when the user returns. The binding is created in onCreate before initListeners, which
 * depends on it.
 */
package com.evberio.fitsw.activity.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.base.BaseActivity
import com.evberio.fitsw.databinding.ActivitySettingsLanguageBinding

class SettingsLanguageActivity : BaseActivity() {
    private var binding: ActivitySettingsLanguageBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsLanguageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        initToolbar(getString(R.string.language_settings_title), null)
        initBackButton()

        initListeners()
    }

    private fun initListeners() {
        binding!!.btnChangeLanguageSettings.setOnClickListener {
            // Open the system language settings
            startActivity(Intent(Settings.ACTION_LOCALE_SETTINGS))
        }
    }
}
