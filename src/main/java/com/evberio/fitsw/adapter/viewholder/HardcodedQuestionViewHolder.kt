/*
 * Binds a fixed question row: the layout receives the question and the view model, and the row
 * shows the 1-based number and the question text. For clients the edit button is hidden and
 * tapping the row clears its focus.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import com.evberio.fitsw.databinding.CustomFormHardcodedQuestionBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class HardcodedQuestionViewHolder(
    var binding: CustomFormHardcodedQuestionBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean
) : BaseViewHolder(binding.root) {



    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel
        // Position 0 is shown as "1".
        var questionNumic = position+1
        binding.questionNumberHardcoded.setText(questionNumic.toString())
        binding.generalQuestion.setText(question.question)

        if (isUserAClient) {
            binding.btnEdit.visibility = View.GONE
            binding.root.setOnClickListener { it.clearFocus() }
        }

    }
}
