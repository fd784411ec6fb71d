/*
 * Lists programs in a RecyclerView and narrows them by category option ids. The full list is kept
 * in list and the shown rows in filteredList. filteredList starts as a copy of list, and
 * filterAdapter or updateList rebuild it before a full refresh. Each row shows the program's name,
 * length, notes and dates, and its cancel button reports the program to the listener.
 */
package com.evberio.fitsw.adapter.programs

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.ViewholderActiveProgramRowBinding
import com.evberio.fitsw.model.revamped.CategoryOption
import com.evberio.fitsw.model.revamped.Program

class ActiveProgramsAdapter(
    var list: List<Program>?,
    var listener: ActiveProgramListListener,
) : BaseAdapter() {

    interface ActiveProgramListListener {
        fun onCancelClicked(program: Program?)
    }

    /**
     * Set only in onAttachedToRecyclerView, so reading it before the adapter is attached throws.
     */
    lateinit var recyclerView: RecyclerView
    var filteredList: ArrayList<Program> = ArrayList(list ?: emptyList())
    var selectedOptions: ArrayList<CategoryOption> = arrayListOf()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ViewholderActiveProgramRowBinding.inflate(inflater, parent, false)
        return ActiveProgramHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    inner class ActiveProgramHolder(var binding: ViewholderActiveProgramRowBinding) : BaseViewHolder(binding.root) {

        var program: Program? = null

        override fun bind(position: Int) {
            program = filteredList[adapterPosition]

            binding.run {
                programRowToolbar.text = program?.programName
                tvDays.text = itemView.context.getString(R.string.length_blank_days, program?.programLength)
                programDescription.text = program?.programNotes
                startDate.text = program?.start_date
                endDate.text = program?.end_date
                btnCancel.setOnClickListener {
                    listener.onCancelClicked(program)
                }

            }
        }
    }

    /**
     * The ids passed here are not stored in selectedOptions, so a later updateList filters by
     * selectedOptions instead.
     */
    fun filterAdapter(options: List<Int>?) {
        Log.d(TAG, "filterAdapter: $options")
        filteredList = filterByOption(list, options)
        notifyDataSetChanged()
    }

    // Keeps the programs whose categorization contains every given option id
    private fun filterByOption(programs: List<Program>?, optionIds: List<Int>?): ArrayList<Program> {
        // With no filter every program is shown, copied into a new list so that filteredList does
        // not share storage with list.
        if (optionIds.isNullOrEmpty()) {
            return ArrayList(programs ?: emptyList())
        }

        // With filters set, a program whose categorization is null is dropped. For example, a
        // program with option ids 1, 2 and 3 passes a filter of [1, 3] but not [1, 4].
        val filteredOutput = ArrayList<Program>()
        programs?.forEach {
            if (it.categorization?.mapNotNull { option ->
                    option.option_id
                }?.containsAll(optionIds) == true
            ) {
                filteredOutput.add(it)
            }
        }
        return filteredOutput
    }

    fun updateList(newList: List<Program>?) {
        list = newList

        // Options with a null id are skipped, and if none remain the whole new list is shown.
        val ids = selectedOptions.mapNotNull { it.id }
        filteredList = filterByOption(newList, ids)
        notifyDataSetChanged()
    }

    companion object {
        private const val TAG = "ActiveProgramsAdapter"
    }
}
