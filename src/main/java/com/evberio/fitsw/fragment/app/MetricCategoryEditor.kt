/*
 * A dialog that lists metric categories as removable chips and lets the user add new ones.
 * onCreateView inflates the binding, and onViewCreated configures it, obtains the shared
 * MetricsListViewModel, requests the categories and observes them. Each emitted list rebuilds the
 * chip group. Adding and deleting go only through the ViewModel, so the chips change only when its
 * categories data emits again.
 */
package com.evberio.fitsw.fragment.app

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.FragmentTagEditorBinding
import com.evberio.fitsw.model.MetricCategory
import com.evberio.fitsw.viewmodel.metrics.MetricsListViewModel

class MetricCategoryEditor: DialogFragment(), OnClickListener {

    private lateinit var binding: FragmentTagEditorBinding
    private lateinit var viewModel: MetricsListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTagEditorBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reuses the tag editor layout: the title and hint are swapped for category strings and
        // the info text is hidden.
        binding.run {
            tvTitle.text = getString(R.string.category_editor)
            tilNewTag.hint = getString(R.string.new_category)
            btnAddNewTag.setOnClickListener(this@MetricCategoryEditor)
            tvInfo.visibility = GONE

            // Enter key or IME "done" submits the new category
            tietNewTag.setOnEditorActionListener { _, actionId, event ->
                if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                    // Routes through onClick so Enter, Done and the button share the same blank
                    // check and field clearing; returning true consumes the action.
                    btnAddNewTag.callOnClick()
                    true
                } else false
            }
        }

        // When hosted as a child fragment, the parent's ViewModel is used, so both share one
        // category list; otherwise the ViewModel is scoped to this dialog.
        viewModel = ViewModelProvider(parentFragment?.let { parent -> parent } ?: this)
            .get(MetricsListViewModel::class.java)
        viewModel.run {
            queryMetricCategories()

            // The observer is tied to the view lifecycle, so it stops updating chips once the
            // dialog's view is destroyed.
            categories.observe(viewLifecycleOwner) { categories: List<MetricCategory>? ->
                updateCategories(categories)
            }
        }
    }

    /**
     * Rebuilds the whole group on each emission; a null list leaves the current chips in place,
     * while an empty list removes them all.
     */
    private fun updateCategories(categories: List<MetricCategory>?) {
        categories?.let {
            binding.tagsCG.removeAllViews()
            it.forEach { category: MetricCategory ->
                val chip = createChip(category)
                binding.tagsCG.addView(chip)
            }
        } ?: return
    }

    private fun createChip(category: MetricCategory): Chip {
        return (layoutInflater.inflate(R.layout.material_chip_entry,
            binding.tagsCG, false) as Chip)
            .also { entry ->
                (entry).run {
                    text = category.name
                    setOnCloseIconClickListener {
                        // A category with a null id gets a close icon that does nothing.
                        category.id?.let{ id ->
                            viewModel.deleteCategory(id)
                        }
                    }
                }
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnAddNewTag -> {
                binding.tietNewTag.text?.run {
                    // Empty or whitespace-only input is ignored; otherwise "  Cardio " is sent as
                    // "Cardio" and the field is cleared.
                    if (!isBlank()) {
                        viewModel.addCategory(binding.tietNewTag.text?.trim().toString())
                        binding.tietNewTag.setText("")
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Makes the dialog full width, with its height wrapping the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        private const val TAG = "MetricCategoryEditor"
    }
}
