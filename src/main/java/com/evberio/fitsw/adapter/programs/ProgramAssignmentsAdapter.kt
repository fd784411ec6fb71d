/*
 * Lists Assignment records in the same row layout as AssignedProgramAdapter, but fills only the
 * name field, with the assigned user id, and the start date. updateList replaces the list
 * reference and redraws every row. A delete tap passes the bound Assignment to
 * ProgramAssignmentListener for the host to act on.
 */
package com.evberio.fitsw.adapter.programs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterProgramAssignmentBinding
import com.evberio.fitsw.model.revamped.Assignment

class ProgramAssignmentsAdapter(var list: List<Assignment>?,var listener:ProgramAssignmentListener) : BaseAdapter() {

    interface  ProgramAssignmentListener{
        fun onAssignmentDeleteClicked(assignment:Assignment?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterProgramAssignmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AssignmentHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows.
        return list?.size ?:0
    }

    fun updateList(list: List<Assignment>?) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class AssignmentHolder(var binding: AdapterProgramAssignmentBinding) :
        BaseViewHolder(binding.root) {

        var assignment: Assignment? = null

        override fun bind(position: Int) {
            assignment = list?.get(position)
            // Shows the raw assigned_user_id, not a name. The end date and the "to" label keep
            // whatever state the layout gives them.
            binding.tvUserName.text = assignment?.assigned_user_id
            binding.tvStartDate.text = assignment?.start_date
            binding.btnDelete.setOnClickListener {
                // The click reads the holder's field when tapped, so it reports the item bound
                // last.
                listener.onAssignmentDeleteClicked(assignment)
            }
        }

    }
}
