/*
 * Binds the footer row of a custom form by passing the question at this position and the view
 * model to the data-binding layout. For clients, tapping the row clears its focus.
 */
package com.evberio.fitsw.adapter.viewholder

import com.evberio.fitsw.databinding.CustomFormFooterBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class FooterViewHolder(
    var binding: CustomFormFooterBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean
) : BaseViewHolder(binding.root) {



    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel

        if (isUserAClient) {
            binding.root.setOnClickListener { it.clearFocus() }
        }

    }
}
