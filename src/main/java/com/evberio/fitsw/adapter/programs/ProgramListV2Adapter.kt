/*
 * Shows Program rows that can be narrowed to those tagged with chosen category options. list holds
 * the full data, while filteredList is what getItemCount and bind use. filterAdapter rebuilds
 * filteredList from option ids, and updateList rebuilds it from new data using the ids in
 * selectedOptions. filterAdapter does not write selectedOptions, so the host must keep that field
 * in step if a filter should survive updateList. Row buttons forward the bound Program to
 * ProgramListListener, and the logged-in user's role decides which buttons and row clicks appear.
 */
package com.evberio.fitsw.adapter.programs

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.R
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.ViewholderProgramListRowBinding
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.CategoryOption
import com.evberio.fitsw.model.revamped.Program
import com.evberio.fitsw.utils.PrefManager

class ProgramListV2Adapter(
    var list: List<Program>?,
    var listener: ProgramListListener
) : BaseAdapter() {

    /**
     * Set in onAttachedToRecyclerView. Because it is lateinit, reading it before attachment
     * throws.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Starts as an unfiltered copy of the constructor list.
     */
    var filteredList = ArrayList(list ?: emptyList())
    var selectedOptions: ArrayList<CategoryOption> = arrayListOf()

    companion object {
        private const val TAG = "ProgramListV2Adapter"
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    interface ProgramListListener {
        fun onProgramClicked(program: Program?)
        fun onAddClicked(program: Program?)
        fun onDeleteClicked(program: Program?)
        fun onExistingClicked(program: Program?)
        fun onCategorizeProgram(program: Program?)
        fun onConfigureCategoriesClicked()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ViewholderProgramListRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return ProgramViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return filteredList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterAdapter(options: List<Int>?) {
        Log.d(TAG, "filterAdapter: $options")
        // This always filters the full list, so calls do not stack: filtering by [1] and then by
        // [2] shows the programs tagged 2, whether or not they also carry 1.
        filteredList = filterByOption(list, options)
        notifyDataSetChanged()
    }

    // keeps only programs categorized under every given option; no options keeps all
    private fun filterByOption(programs: List<Program>?,optionIds:List<Int>?):ArrayList<Program>{
        if(optionIds == null || optionIds.isEmpty()){
            return ArrayList(programs?: emptyList())
        }
       val result = ArrayList<Program>()
       // Example: a program tagged with options 1, 2 and 3 passes for [1, 3] but not for [1, 4]. A
       // program with null categorization never passes a non-empty filter.
       programs?.filterTo(result) { program ->
           program.categorization?.map { it.option_id }
               ?.containsAll(optionIds) ?: false
       }
       return result
    }


    @SuppressLint("NotifyDataSetChanged")
    fun updateList(newList: List<Program>?) {
        list = newList

        val oldList = ArrayList(filteredList)
        //add new filtered values
        filteredList = filterByOption(newList,selectedOptions.mapNotNull { it.id })
        notifyDataSetChanged()
    }


    inner class ProgramViewHolder(var binding: ViewholderProgramListRowBinding) :
        BaseViewHolder(binding.root) {

        var program: Program? = null
        /**
         * Read once when the holder is created, so an existing row keeps the role it saw then.
         */
        val user: User? = PrefManager.getInstance(itemView.context).user

        override fun bind(position: Int) {

            program = filteredList[adapterPosition]

            //assigning text values
            binding.programRowToolbar.text = program?.programName
            binding.programRowLength.text =
                itemView.context.getString(R.string.length_blank_days, program?.programLength)
            binding.programDescription.text = program?.programNotes

            //if current logged in user is client
            if (user?.dataNoArray?.isUserAClient == true) {
                binding.programRowDeleteBtn.visibility = View.GONE
                binding.btnExisting.visibility = View.GONE
                binding.btnAdd.text = itemView.context.getString(R.string.enroll)
                binding.btnCategorySettings.visibility = View.GONE
            }

            // The trainer flag is compared with the string "1". For any other value, no row click
            // listener is set here.
            if (user?.dataNoArray?.trainer == "1") {
                //if logged in user is trainer open program details screen on program item row clicked
                itemView.setOnClickListener {
                    listener.onProgramClicked(program)
                }
            }

            // Each listener reads the holder's program at tap time, so it reports the item bound
            // last to this row.
            binding.btnAdd.setOnClickListener {
                listener.onAddClicked(program)
            }
            binding.programRowDeleteBtn.setOnClickListener {
                listener.onDeleteClicked(program)
            }
            binding.btnExisting.setOnClickListener {
                listener.onExistingClicked(program)
            }



            //on category config settings btn clicked
            binding.btnCategorySettings.setOnClickListener {
                listener.onCategorizeProgram(program)
            }
        }
    }
}
