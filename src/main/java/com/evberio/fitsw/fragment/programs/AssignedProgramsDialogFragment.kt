/*
 * Shows the assignments handed in through the arguments and withdraws one at a time through
 * NewProgramsViewModel. A delete tap opens a choice dialog, and the chosen option goes to
 * deleteAssignedProgram while the tapped assignment waits in deleting. When activeAssignedDeleted
 * reports true, that assignment leaves the local list, the arguments and the adapter. A listener
 * is then told, and the dialog closes once nothing is left. The listener is the one passed in,
 * else the parent fragment, else the activity.
 */
package com.evberio.fitsw.fragment.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evberio.fitsw.adapter.programs.ProgramAssignmentsAdapter
import com.evberio.fitsw.databinding.FragmentProgramAssignmentsBinding
import com.evberio.fitsw.model.revamped.Assignment
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel

/**
 * Lists program assignments; each can be withdrawn (its future events or all of them), and the
 * listener is told of every assignment withdrawn.
 */
class AssignedProgramsDialogFragment : DialogFragment(), ProgramAssignmentsAdapter.ProgramAssignmentListener {

    /**
     * Implemented by whatever must learn of each withdrawn assignment.
     */
    interface AssignedProgramsDialogFragmentListener {
        fun fragmentDialogItemDeleted(assignment: Assignment?)
    }

    companion object {
        private const val ASSIGNMENTS = "assignments"

        @JvmStatic
        fun newInstance(assignments: ArrayList<Assignment>, listener: AssignedProgramsDialogFragmentListener?): AssignedProgramsDialogFragment {
            return AssignedProgramsDialogFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(ASSIGNMENTS, assignments) }
                this.listener = listener
            }
        }
    }

    private var listener: AssignedProgramsDialogFragmentListener? = null
    private var _binding: FragmentProgramAssignmentsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: NewProgramsViewModel
    private lateinit var adapter: ProgramAssignmentsAdapter
    private var assignments = ArrayList<Assignment>()
    /**
     * The one assignment whose deletion is in flight; a second choice made before the first is
     * confirmed replaces it.
     */
    private var deleting: Assignment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProgramAssignmentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A copy: the list handed in is the caller's own, which the caller removes from when told.
        assignments = ArrayList(arguments?.getParcelableArrayList<Assignment>(ASSIGNMENTS) ?: ArrayList())
        binding.fab.visibility = View.GONE
        binding.cardDeleteAll.visibility = View.GONE
        binding.tvAlternateMessage.visibility = View.GONE

        adapter = ProgramAssignmentsAdapter(assignments, this)
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter

        viewModel = ViewModelProvider(this).get(NewProgramsViewModel::class.java)
        // A null or zero loading count hides the progress; any positive count shows it.
        viewModel.getLoadingData().observe(viewLifecycleOwner) { loading ->
            binding.recyclerProgress.visibility = if (loading != null && loading > 0) View.VISIBLE else View.GONE
        }
        viewModel.activeAssignedDeleted.observe(viewLifecycleOwner) { deleted ->
            val assignment = deleting
            // A true with nothing pending changes nothing, as when the observer attaches while an
            // earlier true is still held.
            if (deleted == true && assignment != null) {
                deleting = null
                assignments.remove(assignment)
                // Rewriting the arguments keeps the withdrawn assignment out of a dialog recreated
                // from them.
                arguments?.putParcelableArrayList(ASSIGNMENTS, assignments)
                adapter.updateList(assignments)
                // A dialog the system made again has no listener of its own: its host is told.
                (listener ?: parentFragment as? AssignedProgramsDialogFragmentListener ?: activity as? AssignedProgramsDialogFragmentListener)
                    ?.fragmentDialogItemDeleted(assignment)
                if (assignments.isEmpty()) dismiss()
            }
        }
    }

    override fun onAssignmentDeleteClicked(assignment: Assignment?) {
        // A tap on an assignment without an id does nothing.
        val assignmentId = assignment?.id ?: return
        ProgramDeleteTypeDialog(requireContext(), ProgramDeleteTypeDialog.Type.SINGLE_ASSIGNMENT) { option, _ ->
            deleting = assignment
            viewModel.deleteAssignedProgram(assignmentId, option)
        }.show()
    }

    override fun onStart() {
        super.onStart()
        // Widens the window in onStart, when the dialog's window exists, so the list spans the
        // screen width.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
