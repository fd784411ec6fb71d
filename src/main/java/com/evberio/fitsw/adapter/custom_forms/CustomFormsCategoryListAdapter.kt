/*
 * Lists question option categories in a RecyclerView, binding each row to the shared view model
 * and its category. onCreateViewHolder inflates a row and sets the view model once per holder.
 * onBindViewHolder then fills in the name and category by position. The holder's bind does
 * nothing, so all per-row state comes from onBindViewHolder.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.CustomFormsCategoryItemBinding
import com.evberio.fitsw.model.custom_forms.QuestionOptionsCategory
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class CustomFormsCategoryListAdapter(
    private val categoryList: List<QuestionOptionsCategory>?,
    private val viewModel: CustomFormsViewModel
) : RecyclerView.Adapter<CustomFormsCategoryListAdapter.ViewHolder>() {
    inner class ViewHolder(val binding: CustomFormsCategoryItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
        }
    }

    /**
     * The id is the position, so ids stay tied to an item only while the order is unchanged.
     * RecyclerView uses them only when stable ids are turned on.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: CustomFormsCategoryItemBinding =
            CustomFormsCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.model = viewModel
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
        // A null list gives a count of zero, so in that case no position is ever bound.
        val category = categoryList?.get(position)
        holder.binding.tvCategoryName.text = category?.categoryName
        // The category is replaced on every bind, so a recycled row never keeps the previous
        // category.
        holder.binding.category = category

    }


    override fun getItemCount(): Int {
        return categoryList?.size ?: 0
    }
}
