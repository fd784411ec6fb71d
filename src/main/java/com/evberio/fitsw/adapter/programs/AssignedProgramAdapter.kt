/*
 * Shows Assignment records as rows with the assignee name, start date and end date, each with a
 * delete button. The host supplies the list, a listener and a Context used for the colour lookup,
 * and updateList swaps in new data and redraws every row. A delete tap hands the row's Assignment
 * to AssignedProgramListener, and the adapter itself removes nothing.
 */
package com.evberio.fitsw.adapter.programs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterProgramAssignmentBinding
import com.evberio.fitsw.model.revamped.Assignment

class AssignedProgramAdapter(
    var list: List<Assignment>?,
    var listenerAssigned: AssignedProgramListener,
    var requireContext: Context
) : BaseAdapter() {

    interface  AssignedProgramListener
    {
        fun onAssignmentDeleteClicked(assignment: Assignment?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = AdapterProgramAssignmentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return AssignmentHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return list?.size ?: 0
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


            // These are set on every bind, so a reused row always shows the full start-to-end
            // range with the start date in blue.
            binding.tvEndDate.visibility = View.VISIBLE
            binding.tvTo.visibility = View.VISIBLE
            binding.tvStartDate.setTextColor(requireContext.resources.getColor(R.color.blue))

            binding.tvUserName.text = assignment?.name
            binding.tvStartDate.text = assignment?.start_date
            binding.tvEndDate.text = assignment?.end_date

            binding.btnDelete.setOnClickListener {
                // The click reads the holder's field at tap time, so it reports the Assignment
                // most recently bound to this row.
                listenerAssigned.onAssignmentDeleteClicked(assignment)
            }
        }

    }
}
