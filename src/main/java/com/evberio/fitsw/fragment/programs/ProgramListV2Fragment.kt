/*
 * Drives the program library from one NewProgramsViewModel. onResume requests programs and
 * categories, and observers push each result into the two list adapters, the filter spinners or
 * the open settings dialog. Category filters live in selectedFilters; every spinner change or
 * clear redraws the filter labels and refilters both adapters through applyFilters. Requests that
 * open a follow-up UI record their target first. assignmentsProgramId marks the program whose
 * assignments to show, and settingsDialog pairs the open settings dialog with the program it edits
 * so reloads can redraw it.
 */
package com.evberio.fitsw.fragment.programs

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.R
import com.evberio.fitsw.activity.program.AssignProgramActivity
import com.evberio.fitsw.activity.program.ProgramCreationActivity
import com.evberio.fitsw.activity.program.ProgramEditActivity
import com.evberio.fitsw.adapter.programs.ActiveProgramsAdapter
import com.evberio.fitsw.adapter.programs.ProgramListV2Adapter
import com.evberio.fitsw.databinding.DialogProgramEditSettingsBinding
import com.evberio.fitsw.databinding.FragmentProgramListV2Binding
import com.evberio.fitsw.databinding.LayoutProgramCategoryChipgroupBinding
import com.evberio.fitsw.databinding.TextviewProgramFilterSelectionBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.Assignment
import com.evberio.fitsw.model.revamped.Category
import com.evberio.fitsw.model.revamped.CategoryOption
import com.evberio.fitsw.model.revamped.Program
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Locale

/**
 * The program library: the programs (tab 0) and the active assignments (tab 1), filtered by
 * category options. Trainers create, edit, assign, categorize and delete programs and edit the
 * categories; clients enroll in the programs offered to them.
 */
class ProgramListV2Fragment : BaseFragment(), ProgramListV2Adapter.ProgramListListener,
    ActiveProgramsAdapter.ActiveProgramListListener,
    AssignedProgramsDialogFragment.AssignedProgramsDialogFragmentListener {

    companion object {
        @JvmStatic
        fun newInstance(user: User?): ProgramListV2Fragment {
            return ProgramListV2Fragment().apply {
                // The user travels in the arguments, but onViewCreated uses it only when
                // PrefManager holds no user.
                arguments = Bundle().apply { putParcelable("user", user) }
            }
        }
    }

    private var _binding: FragmentProgramListV2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: NewProgramsViewModel
    private lateinit var programsAdapter: ProgramListV2Adapter
    private lateinit var activeAdapter: ActiveProgramsAdapter
    private var user: User? = null
    /**
     * The last list received from the view model; single-program reloads replace entries in it in
     * place.
     */
    private var programs: List<Program> = emptyList()
    private var categories: List<Category> = emptyList()
    /** The option chosen in each category's filter spinner, by category id. */
    private val selectedFilters = LinkedHashMap<Int, CategoryOption>()
    /**
     * Set by onExistingClicked and cleared when that program's list arrives, so one tap opens the
     * assignments dialog once and other map updates are ignored.
     */
    private var assignmentsProgramId: Int? = null
    /**
     * Non-null only while the settings dialog is open: it is set in onCategorizeProgram and
     * cleared by the dialog's dismiss listener.
     */
    private var settingsDialog: Pair<DialogProgramEditSettingsBinding, Program>? = null

    /**
     * False when the user or its data is null, so an unknown user gets the trainer controls.
     */
    private val isClient get() = user?.dataNoArray?.isUserAClient() == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProgramListV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = PrefManager.getInstance(requireContext()).user ?: arguments?.getParcelable("user")
        // The category editor shares this view model (it is shown as a child of this fragment).
        viewModel = ViewModelProvider(this).get(NewProgramsViewModel::class.java)

        // Both adapters start empty and are filled by the observers below.
        programsAdapter = ProgramListV2Adapter(emptyList(), this)
        activeAdapter = ActiveProgramsAdapter(emptyList(), this)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        // Tab 0 shows programs by default; the tab listener swaps the adapter on the shared
        // RecyclerView.
        binding.recycler.adapter = programsAdapter

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.program))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.active))
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    binding.recycler.adapter = programsAdapter
                } else {
                    binding.recycler.adapter = activeAdapter
                    // Active programs are requested again on every switch to tab 1, while
                    // reselecting a tab does nothing.
                    viewModel.getActivePrograms()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        if (isClient) {
            binding.fab.visibility = View.GONE
            binding.btnEdit.visibility = View.GONE
        }
        binding.fab.setOnClickListener { startActivity(Intent(requireContext(), ProgramCreationActivity::class.java)) }
        binding.btnEdit.setOnClickListener { onConfigureCategoriesClicked() }
        // The spinners are rebuilt so they drop back to their Any entry, since clearing the map
        // alone would leave their old selections shown.
        binding.btnClearFilter.setOnClickListener {
            selectedFilters.clear()
            setUpFilterSpinners()
            applyFilters()
        }

        viewModel.getLoadingData().observe(viewLifecycleOwner) { handleProgress(it) }
        viewModel.programs.observe(viewLifecycleOwner) { list ->
            programs = list ?: emptyList()
            programsAdapter.updateList(programs)
        }
        viewModel.active.observe(viewLifecycleOwner) { activeAdapter.updateList(it) }
        // A category reload rebuilds the filter spinners, which restore selections by option id,
        // and redraws an open settings dialog against the new categories.
        viewModel.categories.observe(viewLifecycleOwner) { list ->
            categories = list ?: emptyList()
            setUpFilterSpinners()
            settingsDialog?.let { (dialogBinding, program) -> fillSettings(dialogBinding, program) }
        }
        // A categorization change reloads that one program.
        viewModel.program.observe(viewLifecycleOwner) { updated ->
            if (updated?.programID == null) return@observe
            // Only the entry with the same id is swapped. For example, with ids 3, 5 and 7 and an
            // update for 5, the middle entry is replaced and order is kept.
            programs = programs.map { if (it.programID == updated.programID) updated else it }
            programsAdapter.updateList(programs)
            // The stored pair is refreshed so later checkbox changes act on the reloaded program;
            // a dialog for another program is left alone.
            settingsDialog?.let { (dialogBinding, program) ->
                if (program.programID == updated.programID) {
                    settingsDialog = dialogBinding to updated
                    fillSettings(dialogBinding, updated)
                }
            }
        }
        // The map is keyed by program id. If the requested program has no list yet,
        // assignmentsProgramId stays set and a later update can still open the dialog.
        viewModel.assignments.observe(viewLifecycleOwner) { map ->
            val programId = assignmentsProgramId ?: return@observe
            val list = map?.get(programId) ?: return@observe
            assignmentsProgramId = null
            // The list is copied into an ArrayList because newInstance stores it with
            // putParcelableArrayList.
            AssignedProgramsDialogFragment.newInstance(ArrayList(list), this)
                .show(childFragmentManager, "AssignedProgramsDialogFragment")
        }
        // The assignments dialog uses its own view model, so this sees only deletions started by
        // onCancelClicked and then reloads the active tab.
        viewModel.activeAssignedDeleted.observe(viewLifecycleOwner) { deleted ->
            if (deleted == true) viewModel.getActivePrograms()
        }
    }

    override fun onResume() {
        super.onResume()
        // Programs created or edited in the screens opened from here show on return.
        viewModel.getPrograms()
        viewModel.getFilters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** One spinner per category, starting with "Any <category>". */
    private fun setUpFilterSpinners() {
        // Returns when the view is gone, since the method builds views into the binding.
        val binding = _binding ?: return
        binding.spinnersLL.removeAllViews()
        // The filter card is hidden when there are no categories.
        binding.filtersCard.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        for (category in categories) {
            val row = LayoutProgramCategoryChipgroupBinding.inflate(layoutInflater, binding.spinnersLL, false)
            row.tvCatLabel.text = category.name
            row.chipGroup.visibility = View.GONE
            val options = ArrayList<CategoryOption>()
            // Position 0 is always the Any entry, and the category's own options follow in order.
            options.add(CategoryOption.getAnyOption(category.name, category.id, category.user_id_number))
            options.addAll(category.options ?: emptyList())
            row.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options)
            // Restores the earlier choice by id. For example, a saved option with id 12 at index 3
            // selects 3, while a missing option gives -1 and leaves Any. The null check stops an
            // option without an id matching a category with no saved choice.
            val selected = options.indexOfFirst { it.id != null && it.id == selectedFilters[category.id]?.id }
            // A Spinner reports its initial selection to its listener once laid out, so each
            // rebuild runs applyFilters again with unchanged choices.
            if (selected > 0) row.spinner.setSelection(selected)
            row.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // A category without an id can never be filtered on.
                    val categoryId = category.id ?: return
                    // Each category holds at most one chosen option, and choosing Any removes that
                    // category's filter.
                    if (position == 0) selectedFilters.remove(categoryId) else selectedFilters[categoryId] = options[position]
                    applyFilters()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            binding.spinnersLL.addView(row.root)
        }
    }

    /**
     * Both adapters get the same chosen options and ids. The labels are rebuilt, and the clear
     * button shows only while a filter is set.
     */
    private fun applyFilters() {
        val binding = _binding ?: return
        // Options without an id still get a label but add nothing to the id filter.
        val optionIds = selectedFilters.values.mapNotNull { it.id }
        // Copies are handed to the adapters so later changes to selectedFilters do not reach them
        // until the next applyFilters.
        programsAdapter.selectedOptions = ArrayList(selectedFilters.values)
        activeAdapter.selectedOptions = ArrayList(selectedFilters.values)
        programsAdapter.filterAdapter(optionIds)
        activeAdapter.filterAdapter(optionIds)
        binding.flexFilters.removeAllViews()
        // LinkedHashMap keeps insertion order, so labels appear in the order categories were first
        // filtered, and changing a category's option keeps its place.
        for (option in selectedFilters.values) {
            val label = TextviewProgramFilterSelectionBinding.inflate(layoutInflater, binding.flexFilters, false)
            label.root.text = option.name
            binding.flexFilters.addView(label.root)
        }
        binding.btnClearFilter.visibility = if (selectedFilters.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onProgramClicked(program: Program?) {
        program ?: return
        // The program is passed whole as a parcelable extra under "program".
        val intent = Intent(requireContext(), ProgramEditActivity::class.java)
        intent.putExtras(Bundle().apply { putParcelable("program", program) })
        startActivity(intent)
    }

    /** Trainers assign the program to clients; clients enroll themselves from a start date. */
    override fun onAddClicked(program: Program?) {
        program ?: return
        // Trainers leave for AssignProgramActivity and never see the date picker.
        if (!isClient) {
            startActivity(Intent(requireContext(), AssignProgramActivity::class.java).putExtra("program", program))
            return
        }
        // The picker opens on today's date.
        val calendar = Calendar.getInstance()
        // DatePicker months are zero-based, hence month + 1. For example, month 0 and day 5 become
        // 01 and 05 in the yyyy-MM-dd string; Locale.US keeps the digits ASCII.
        DatePickerDialog(requireContext(), { _, year, month, day ->
            viewModel.assignToSelf(program.programID, String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onDeleteClicked(program: Program?) {
        // A program without an id opens no dialog.
        val programId = program?.programID ?: return
        ProgramDeleteTypeDialog(requireContext(), ProgramDeleteTypeDialog.Type.ENTIRE_PROGRAM) { option, _ ->
            viewModel.deleteProgram(programId, option)
        }.show()
    }

    override fun onExistingClicked(program: Program?) {
        val programId = program?.programID ?: return
        // The target is stored before the request so the assignments observer knows which entry of
        // the map to show.
        assignmentsProgramId = programId
        viewModel.getAssignments(programId)
    }

    /** Program settings: whether clients may pick it, and its category options. */
    override fun onCategorizeProgram(program: Program?) {
        program ?: return
        // The dialog view is inflated fresh for each program and is filled by fillSettings.
        val dialogBinding = DialogProgramEditSettingsBinding.inflate(layoutInflater)
        dialogBinding.tvTitle.text = program.programName
        // A value of 1 means clients may pick the program; any other value shows unchecked.
        dialogBinding.checkClientSelectable.isChecked = program.isClientSelectable == 1
        dialogBinding.checkClientSelectable.setOnCheckedChangeListener { _, isChecked ->
            val current = settingsDialog?.second ?: program
            current.programID?.let { viewModel.updateClientSelectable(if (isChecked) 1 else 0, it) }
            current.isClientSelectable = if (isChecked) 1 else 0
        }
        // Registered before filling and showing, so a category or program reload during display
        // redraws this dialog.
        settingsDialog = dialogBinding to program
        fillSettings(dialogBinding, program)
        // The dismiss listener clears settingsDialog, which stops later reloads from touching the
        // closed dialog's views.
        AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.done) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { settingsDialog = null }
            .show()
    }

    /** Per category: the program's options as removable chips, and a spinner to add one. */
    private fun fillSettings(dialogBinding: DialogProgramEditSettingsBinding, program: Program) {
        // A program without an id draws no category rows.
        val programId = program.programID ?: return
        // Rows are rebuilt from scratch on every category or program reload, so the chips always
        // match the latest categorization.
        dialogBinding.categoriesLL.removeAllViews()
        dialogBinding.tvCatLabel.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        for (category in categories) {
            val categoryId = category.id ?: continue
            // Each of the program's categorization entries for this category becomes a chip; its
            // close icon deletes that entry by its own id, and an entry without an id ignores the
            // tap.
            val row = LayoutProgramCategoryChipgroupBinding.inflate(layoutInflater, dialogBinding.categoriesLL, false)
            row.tvCatLabel.text = category.name
            program.categorization?.filter { it.category_id == categoryId }?.forEach { data ->
                val chip = layoutInflater.inflate(R.layout.material_chip_entry, row.chipGroup, false) as Chip
                chip.text = data.option_name
                chip.setOnCloseIconClickListener { data.id?.let { viewModel.deleteCategorization(programId, it) } }
                row.chipGroup.addView(chip)
            }
            val options = ArrayList<CategoryOption>()
            options.add(CategoryOption.getAnyOption(category.name, categoryId, category.user_id_number))
            options.addAll(category.options ?: emptyList())
            row.spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options)
            row.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // Position 0 is the Any entry. Ignoring it also makes the spinner's initial
                    // selection callback harmless, so opening the dialog categorizes nothing.
                    if (position == 0) return
                    options[position].id?.let { viewModel.categorizeProgram(it, categoryId, programId) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            dialogBinding.categoriesLL.addView(row.root)
        }
    }

    override fun onConfigureCategoriesClicked() {
        // Shown with the child fragment manager, so the editor is tied to this fragment's
        // lifecycle.
        ProgramCategoryEditorDialogFragment().show(childFragmentManager, "category_editor")
    }

    /** Ends an active assignment (a client's own enrollment, or a trainer's assignment). */
    override fun onCancelClicked(program: Program?) {
        // Only entries that carry an assignment_id can be cancelled.
        val assignmentId = program?.assignment_id ?: return
        // Clients end their own enrollment, while everyone else ends a single assignment.
        val type = if (isClient) ProgramDeleteTypeDialog.Type.CLIENT_ENROLLMENT else ProgramDeleteTypeDialog.Type.SINGLE_ASSIGNMENT
        ProgramDeleteTypeDialog(requireContext(), type) { option, _ ->
            viewModel.deleteAssignedProgram(assignmentId, option)
        }.show()
    }

    override fun fragmentDialogItemDeleted(assignment: Assignment?) {
        // Only shows a confirmation, because the active list reloads through the
        // activeAssignedDeleted observer instead.
        if (assignment != null) Utils.showSnackbarShort(context, getString(R.string.deleted_program))
    }
}
