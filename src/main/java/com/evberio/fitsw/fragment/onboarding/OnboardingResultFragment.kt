/*
 * Shows the outcome of onboarding from a HomeScreenViewModel shared through the activity: an
 * auto-assigned program card with an optional cancel button, a list of programs to choose from, or
 * a no-match message. Chosen category options come in through sendResult, which passes their ids
 * to applyOnboarding, or holds them until onViewCreated if the fragment is not yet added. Tapping
 * add on a listed program opens a date picker and assigns that program with a start date in
 * year-month-day form. Once isProgramChosen turns true, the list is hidden and the title changes.
 */
package com.evberio.fitsw.fragment.onboarding

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.programs.ProgramListV2Adapter
import com.evberio.fitsw.databinding.FragmentOnboardingResultBinding
import com.evberio.fitsw.model.revamped.CategoryOption
import com.evberio.fitsw.model.revamped.Program
import com.evberio.fitsw.viewmodel.app.HomeScreenViewModel
import java.util.Calendar
import java.util.Date

class OnboardingResultFragment : Fragment(), ProgramListV2Adapter.ProgramListListener {

    private lateinit var binding: FragmentOnboardingResultBinding
    private lateinit var homeViewModel: HomeScreenViewModel
    /**
     * Kept so that later list emissions update the existing adapter instead of building a new one.
     */
    private var programAdapter: ProgramListV2Adapter? = null
    /**
     * Holds options that sendResult received before the fragment was added. onViewCreated applies
     * them once and then clears this field.
     */
    private var optionsToUseOnStart: List<CategoryOption>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        binding = FragmentOnboardingResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to the activity, so this is the same view model instance that
        // other code gets from that activity.
        homeViewModel = ViewModelProvider(requireActivity()).get(
            HomeScreenViewModel::class.java
        )

        // Null emissions change nothing on screen. The auto-assigned check comes first, then the
        // list check, and anything else shows the no-match state.
        homeViewModel.onboardingResult.observe(viewLifecycleOwner) {
            if(it != null){
                if(it.isAutoAssigned()){
                    binding.tvTitle.text = getString(R.string.program_auto_assigned)
                    binding.recyclerPrograms.visibility = View.GONE
                    binding.cardAssigned.visibility = View.VISIBLE
                    it.assignment_data?.program_data?.let { programData ->
                        binding.programRowToolbar.text = programData.programName
                        binding.programDescription.text = programData.programNotes
                        binding.programRowLength.text = getString(R.string.length_blank_days, programData.programLength)
                    }

                    // The cancel button is shown and wired only when an assignment id is present.
                    // Otherwise it keeps the visibility set in the layout.
                    it.assignment_data?.assignment_id?.let { id ->
                        binding.btnCancel.visibility = View.VISIBLE
                        binding.btnCancel.setOnClickListener { click->
                            homeViewModel.cancelAssignment(id)
                        }
                    }

                }else if(it.isProgramsList()){
                    binding.tvTitle.text = getString(R.string.program_please_choose_from_following)
                    binding.recyclerPrograms.visibility = View.VISIBLE
                    binding.cardAssigned.visibility = View.GONE

                    it.programs?.let { programList ->
                        val adapter = programAdapter?.takeIf { a -> binding.recyclerPrograms.adapter === a }
                        if(adapter == null){
                            binding.recyclerPrograms.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                            programAdapter = ProgramListV2Adapter(programList, this)
                            binding.recyclerPrograms.adapter = programAdapter
                        }else{
                            adapter.updateList(programList)
                        }
                    }
                }
                else{
                    binding.tvTitle.text = getString(R.string.programs_no_matches)
                    binding.recyclerPrograms.visibility = View.GONE
                    binding.cardAssigned.visibility = View.GONE
                }
            }
        }
        // When this is true, it hides the list and replaces whatever title the onboardingResult
        // branch set.
        homeViewModel.isProgramChosen.observe(viewLifecycleOwner){
            if(it){
                binding.recyclerPrograms.visibility = View.GONE
                binding.tvTitle.text = getString(R.string.programs_all_set)
            }
        }

        // Options sent before the fragment was added are applied now
        optionsToUseOnStart?.let {
            sendResult(it)
            optionsToUseOnStart = null
        }
    }

    /**
     * Options with a null id are skipped, so ids [3, null, 7] send [3, 7]. An empty options list
     * sends an empty id list.
     */
    fun sendResult(options: List<CategoryOption>){
        if(isAdded){
            val idList: MutableList<Int> = mutableListOf()
            options.forEach {
                it.id?.let { id-> idList.add(id) }
            }
            homeViewModel.applyOnboarding(idList)
        }else{
            optionsToUseOnStart = options
        }

    }

    override fun onProgramClicked(program: Program?) {

    }

    override fun onExistingClicked(program: Program?) {

    }

    override fun onAddClicked(program: Program?) {
        // DatePickerDialog reports a zero-based month, which is why one is added below.
        pickDate { _, year, month, day ->
            val monthString = if(month+1 < 10) "0${month+1}" else "${month+1}"
            val dayString = if(day<10) "0$day" else "$day"
            val startDate = "$year-$monthString-$dayString"
            // If the program is null, a null program id is passed on.
            homeViewModel.assignToSelf(program?.programID, startDate)
        }
    }

    private fun pickDate(listener: DatePickerDialog.OnDateSetListener) {
        // When the fragment has no context, no dialog is shown and the listener is never called.
        val context = context
        if(context != null){
            // The picker opens on the current date.
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val dialog = DatePickerDialog(context, listener, year, month, day)
            dialog.show()
        }
    }

    override fun onDeleteClicked(program: Program?) {

    }

    override fun onConfigureCategoriesClicked() {

    }

    override fun onCategorizeProgram(program: Program?) {
    }

    companion object {
        private const val TAG = "OnboardingResultFragmen"
        @JvmStatic
        fun newInstance() =
            OnboardingResultFragment().apply {
                // The arguments bundle is empty; newInstance adds no extras.
                arguments = Bundle().apply {

                }
            }
    }

}
