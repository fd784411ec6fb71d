/*
 * Binds one custom-form question row with a single-line answer field, reading the stored text,
 * placeholder and ids from the question's first answer entry. For clients the field is filled and
 * every loss of focus sends its text to answerFormQuestion, so each field saves on its own. A
 * completed form disables the field for all users.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.evberio.fitsw.databinding.CustomFormTextfieldOnlyBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class TextFieldOnlyQuestionViewHolder(
    var binding: CustomFormTextfieldOnlyBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    private val clientId: String
) : BaseViewHolder(binding.root) {

    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel

        val answer = question.answers?.getOrNull(0)
        val placeholderText = answer?.placeholderText
        // The type comes from the first answer's answerID and falls back to "standard" when it is
        // missing or not in Constants.ANSWER_TYPES.
        val questionType = question.answers?.getOrNull(0)?.answerValues?.answerID ?: "standard"
        val questionTypeF = if (questionType in Constants.ANSWER_TYPES) questionType else "standard"

        val answerFieldId = answer?.answerFieldId ?: -1
        // The same answerID string is also parsed as a number: "42" gives 42 here, a non-numeric
        // value gives null.
        val answerValueId = answer?.answerValues?.answerID?.toIntOrNull()

        // Positions are zero-based, so row 0 is shown as "1".
        val displayPosition = position + 1
        binding.questionTextfieldOnly.text = question.question
        binding.questionNumberTextfieldOnly.text = "$displayPosition"

        if (isUserAClient) {
            binding.btnEdit.visibility = View.GONE

            // Clearing focus on the root also drops it from the focused answer field, which fires
            // the save listener below.
            binding.root.setOnClickListener { it.clearFocus() }
        }

        if (isComplete) {
            binding.answerEtOnly.isEnabled = false
            binding.answerEtOnly.isClickable = false
        }

        if (isUserAClient) {

            binding.answerEtOnly.setText(answer?.answerValues?.answer)

            placeholderText?.let { binding.answerEtOnly.hint = it }

            binding.answerEtOnly.setOnFocusChangeListener { v, focused ->
                if (!focused) {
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
}
