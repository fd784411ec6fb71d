/*
 * Binds one custom-form question row with a multi-line answer field, taking the stored answer and
 * ids from the question's first answer entry. Clients see the stored text with the edit button
 * hidden, and the field's text goes to answerFormQuestion whenever it loses focus.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.evberio.fitsw.databinding.CustomFormTextareaBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

/**
 * Same flow as the text-field row, but without a completed-form lock.
 */
class TextareaQuestionViewHolder(
    var binding: CustomFormTextareaBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    private val clientId: String
) : BaseViewHolder(binding.root) {

    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel

        val answer = question.answers?.getOrNull(0)
        val questionType = question.answers?.getOrNull(0)?.answerValues?.answerID ?: "standard"
        // Missing or unknown answer types become "standard", while answerValueId below reads the
        // same answerID as an Int, null when it is not numeric.
        val questionTypeF = if (questionType in Constants.ANSWER_TYPES) questionType else "standard"
        val placeholderText = question.answers?.getOrNull(0)?.placeholderText

        val answerFieldId = answer?.answerFieldId ?: -1
        val answerValueId = answer?.answerValues?.answerID?.toIntOrNull()

        val displayPosition = position + 1
        binding.questionNumberTextarea.text = "$displayPosition"
        binding.questionTextarea.text = question.question

        if (isUserAClient) {

            binding.answerEtTextarea.setText(answer?.answerValues?.answer)

            binding.btnEdit.visibility = View.GONE

            // Tapping the row clears focus from the answer field, which triggers the save in the
            // listener below.
            binding.root.setOnClickListener { it.clearFocus() }
        }

        // The listener is attached for every user, but the isUserAClient check inside means only
        // clients send answers.
        binding.answerEtTextarea.setOnFocusChangeListener { v, focused ->
            if (!focused && isUserAClient) {
                viewModel?.answerFormQuestion(
                    questionTypeF,
                    (v as TextView).text.toString(),
                    answerFieldId, answerValueId,
                    clientId
                )
            }
        }
    }
}
