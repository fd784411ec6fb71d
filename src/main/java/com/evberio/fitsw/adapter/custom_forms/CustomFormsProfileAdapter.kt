/*
 * Shows custom forms in a RecyclerView, binding each row to its form and giving each inflated row
 * the shared view model. updateList swaps in a new list and redraws every row, turning a null list
 * into an empty one.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterCustomFormProfileItemBinding
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class CustomFormsProfileAdapter(
    var forms: List<CustomForm>?,
    var viewModel: CustomFormsViewModel?
) : BaseAdapter() {

    /**
     * Keeps only the last inflated binding, because each holder stores its own.
     */
    lateinit var binding: AdapterCustomFormProfileItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        binding = AdapterCustomFormProfileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.model = viewModel
        return CustomFormViewHolder(binding)
    }

    inner class CustomFormViewHolder(binding: AdapterCustomFormProfileItemBinding) :
        BaseViewHolder(binding.root) {
        var binding: AdapterCustomFormProfileItemBinding

        init {
            this.binding = binding
        }

        override fun bind(position: Int) {
            // forms is read on each bind, so rows bound after updateList show the new list.
            val form: CustomForm? = forms?.get(position)
            binding.form = form

        }

    }


    override fun getItemCount(): Int {
        return forms?.size ?: 0
    }

    fun updateList(list: List<CustomForm>?) {
        // A null list is replaced by an empty one, so forms is non-null after this call and the
        // count is zero.
        this.forms = list ?: listOf()
        // No per-item change is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
