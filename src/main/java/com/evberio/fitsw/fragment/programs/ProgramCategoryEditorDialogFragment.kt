/*
 * Shows a dialog for adding and deleting program categories and each category's options, using a
 * NewProgramsViewModel shared with the parent fragment. The view model's category list drives
 * setUpOptionTabs. That method gives each category one tab and installs a tab listener, which
 * fills the chip group with the selected category's options. Buttons and the keyboard's Enter or
 * Done action all go through onClick, which calls the view model's create and delete methods. The
 * dialog adds no tabs or chips itself, so changes appear only after the view model publishes an
 * updated list.
 */
package com.evberio.fitsw.fragment.programs

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.DialogProgramEditCategoriesBinding
import com.evberio.fitsw.fragment.onboarding.SimpleAlertDialogFragment
import com.evberio.fitsw.model.revamped.Category
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

class ProgramCategoryEditorDialogFragment : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogProgramEditCategoriesBinding

    private lateinit var viewModel: NewProgramsViewModel

    /**
     * Set by the tab listener when a tab is selected and null before that; while it is null,
     * adding an option and confirming a deletion do nothing.
     */
    private var selectedCategory: Category? = null

    companion object {
        private const val TAG = "ProgramCategoryEditorDi"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogProgramEditCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment so the dialog and its host share one view model;
        // requireParentFragment throws if the dialog was not shown from inside a fragment.
        viewModel = ViewModelProvider(requireParentFragment()).get(NewProgramsViewModel::class.java)
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            if (categories != null) {
                setUpOptionTabs(categories)
            }
        }
        binding.btnDeleteCategory.setOnClickListener(this)
        binding.btnAddNewCat.setOnClickListener(this)
        binding.btnOptionPlus.setOnClickListener(this)
        binding.btnAddOption.setOnClickListener(this)
        // Enter or IME Done acts like tapping the add button, so the typed text passes the same
        // blank check in onClick; returning true consumes the key event.
        binding.etNewCategory.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnAddNewCat.callOnClick()
                true
            } else {
                false
            }
        }
        binding.etNewOption.setOnEditorActionListener { v, actionId, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                binding.btnOptionPlus.callOnClick()
                true
            } else {
                false
            }
        }


    }

    fun setUpOptionTabs(categories: List<Category>) {
        // Walk backwards so removing a tab does not shift the tabs still to be visited
        for (i in binding.tabLayout.tabCount downTo 0) {
            // The loop starts at tabCount, one past the last index, where getTabAt returns null
            // and nothing happens. With 4 tabs and 2 categories, indices 3 and 2 are removed and
            // tabs 1 and 0 are renamed.
            binding.tabLayout.getTabAt(i)?.let { tab ->
                if (i >= categories.size) {
                    binding.tabLayout.removeTab(tab)
                } else {
                    tab.text = categories[i].name
                }
            }
        }
        // Appends tabs for categories beyond the existing ones; with 2 tabs and 5 categories,
        // subList(2, 5) adds three tabs in list order.
        if (categories.size > binding.tabLayout.tabCount) {
            for (c in categories.subList(binding.tabLayout.tabCount, categories.size)) {
                binding.tabLayout.newTab().also {
                    it.text = c.name
                }.also {
                    binding.tabLayout.addTab(it)
                }
            }
        }

        // At five or more categories, adding is disabled and the button is dimmed; below five it
        // is restored.
        if (categories.size >= 5) {
            binding.btnAddNewCat.isEnabled = false
            binding.btnAddNewCat.alpha = 0.4f
        } else {
            binding.btnAddNewCat.isEnabled = true
            binding.btnAddNewCat.alpha = 1f
        }

        Log.d(TAG, "setUpOptionTabs: " + categories)

        // Each call replaces the previous listener rather than stacking another, because the old
        // listener still reads the previous categories list.
        binding.tabLayout.clearOnTabSelectedListeners()

        if (categories.isNotEmpty()) {
            binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        setViews(tab)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        setViews(tab)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                private fun setViews(tab: TabLayout.Tab) {
                    // The tab position indexes the list captured by this listener, which lines up
                    // because the tabs were just matched one to one to that list.
                    selectedCategory = categories[tab.position]
                    binding.optionsLayout.visibility = View.VISIBLE

                    // Cleared first so that reselecting a tab does not add its chips a second
                    // time.
                    binding.optionsCG.removeAllViews()
                    selectedCategory?.options?.let { options ->
                        for (option in options) {
                            layoutInflater.inflate(R.layout.material_chip_entry, binding.optionsCG, false).let { chip ->
                                (chip as Chip).text = option.name
                                // Deletes through the view model by id; an option without an id
                                // gets no delete action, and its chip stays until an updated list
                                // rebuilds the chips.
                                chip.setOnCloseIconClickListener {
                                    option.id?.let {
                                        viewModel.deleteCategoryOption(it)
                                    }
                                }
                                binding.optionsCG.addView(chip)
                            }
                        }
                    }
                }
            })
        }

        binding.tabLayout.also {
            // Tabs added above may be selected before this listener exists, so reselecting the
            // current tab here is what refreshes the options panel with the new list; with no
            // selection, position -1 gives null and nothing runs.
            it.getTabAt(it.selectedTabPosition)?.select()
        }

    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.btnDeleteCategory -> {
                // Deletion waits for confirmation; only the OK button removes the selected
                // category, and only if it has an id.
                val confirmation = SimpleAlertDialogFragment.newInstance(
                    getString(R.string.alert),
                    getString(R.string.are_you_sure_delete),
                    true)
                confirmation.setPositiveButton(getString(R.string.ok)) {
                    selectedCategory?.id?.let {
                        viewModel.deleteCategory(it)
                    }
                    confirmation.dismiss()
                }.setNegativeButton(getString(R.string.cancel)) {
                    confirmation.dismiss()
                }.show(childFragmentManager, "confirmation")
            }

            R.id.btnAddNewCat -> {
                // Blank input is ignored, and the field is cleared only after the text is sent.
                if (!binding.etNewCategory.text.isNullOrBlank()) {
                    viewModel.createCategory(binding.etNewCategory.text.toString())
                    binding.etNewCategory.setText("")
                }
            }
            R.id.btnOptionPlus -> {
                if (!binding.etNewOption.text.isNullOrBlank()) {
                    // An option needs a selected category with an id; without one, the typed text
                    // is kept.
                    selectedCategory?.id?.let {
                        viewModel.createCategoryOption(binding.etNewOption.text.toString(), it)
                        binding.etNewOption.setText("")
                    }
                }
                // Always toggles the input area, so after a submit the new-option group hides and
                // the add-option button shows again.
                binding.btnAddOption.callOnClick()
            }
            R.id.btnAddOption -> {
                // The add-option button and the new-option input group are shown in turn, never
                // both at once.
                if (binding.groupNewOption.visibility == View.VISIBLE) {
                    binding.btnAddOption.visibility = View.VISIBLE
                    binding.groupNewOption.visibility = View.GONE
                } else {
                    binding.btnAddOption.visibility = View.GONE
                    binding.groupNewOption.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Set in onStart, once the dialog window exists, to stretch it to full width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

}
