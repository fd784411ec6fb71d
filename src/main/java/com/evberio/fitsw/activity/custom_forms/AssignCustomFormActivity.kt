/*
 * Shows the assignment screen for one custom form: a title naming the form and a pager with two
 * labelled tabs. The user and form come from the launching intent and are handed to
 * AssignDialogTabAdapter, which supplies the pages. TabLayoutMediator links the tab strip to the
 * pager and names each tab by its position.
 */
package com.evberio.fitsw.activity.custom_forms

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.custom_forms.AssignDialogTabAdapter
import com.evberio.fitsw.databinding.ActivityAssignCustomFormBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.custom_forms.CustomForm

class AssignCustomFormActivity : FragmentActivity() {

    /**
     * ========================= Class Variable Initialization =========================
     */
    private var user: User? = null
    private var customForm: CustomForm? = null
    private lateinit var binding: ActivityAssignCustomFormBinding

    /**
     * ========================= Default Override function =========================
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras may be absent, in which case they stay null and are passed on as null to the
        // title and the adapter.
        intent?.apply {
            user = getParcelableExtra("user")
            customForm = getParcelableExtra("custom_form")
        }

        binding = ActivityAssignCustomFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = getString(R.string.form_assignments, customForm?.formTitle)

        binding.pager.adapter = AssignDialogTabAdapter(this, user, customForm)
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = if (position == 0) {
                getString(R.string.string_new)
            } else {
                getString(R.string.existing_assignments)
            }
        }.attach()
    }
}
