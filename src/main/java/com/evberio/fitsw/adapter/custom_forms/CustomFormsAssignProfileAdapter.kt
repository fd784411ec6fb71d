/*
 * Shows custom forms in a RecyclerView, with each row data-bound to the shared view model, the
 * client id and its own form. onCreateViewHolder inflates a row and hands it to a holder, and the
 * holder's bind fills it by position. A null form list counts as empty, so no rows are shown.
 */
package com.evberio.fitsw.adapter.custom_forms

import android.view.LayoutInflater
import android.view.ViewGroup
import com.evberio.fitsw.adapter.BaseAdapter
import com.evberio.fitsw.adapter.viewholder.BaseViewHolder
import com.evberio.fitsw.databinding.AdapterCustomFormAssignProfileItemBinding
import com.evberio.fitsw.model.custom_forms.CustomForm
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class CustomFormsAssignProfileAdapter(
    var forms: List<CustomForm>?, var viewModel: CustomFormsViewModel?,
    val clientId: String
) :
    BaseAdapter() {

    /**
     * Holds only the most recently inflated binding, because each new holder keeps its own copy,
     * which is what bind uses.
     */
    lateinit var binding: AdapterCustomFormAssignProfileItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        binding = AdapterCustomFormAssignProfileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.model = viewModel
        return CustomFormViewHolder(binding)
    }

    inner class CustomFormViewHolder(binding: AdapterCustomFormAssignProfileItemBinding) :
        BaseViewHolder(binding.root) {
        var binding: AdapterCustomFormAssignProfileItemBinding

        init {
            this.binding = binding
        }

        override fun bind(position: Int) {
            // forms is a var read on every bind, so a list swapped in later is used for rows bound
            // after the swap.
            val form: CustomForm? = forms?.get(position)
            // The model and client id are set again on each bind, so a replaced viewModel also
            // reaches rows that were already created.
            binding.model = viewModel
            binding.clientId = clientId
            binding.form = form

        }

    }

    override fun getItemCount(): Int {
        return forms?.size ?: 0
    }
}
