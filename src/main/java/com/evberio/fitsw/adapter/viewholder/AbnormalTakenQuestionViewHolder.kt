/*
 * Shows one custom-form question as a row with three toggles: normal, never taken and abnormal. It
 * checks the toggle that matches the question's first stored answer, and for client users it sends
 * a new choice back through the view model. bind takes the question at the given position and gets
 * the answer type, field id and form id from that first answer. It then sets the checks and the
 * enabled state, and only after that adds the listener.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import com.evberio.fitsw.databinding.CustomFormAbnormalNevertakenBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.model.custom_forms.AnswerObject
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

class AbnormalTakenQuestionViewHolder(
    var binding: CustomFormAbnormalNevertakenBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    private val clientId: String
) : BaseViewHolder(binding.root) {
    override fun bind(position: Int) {
        val question: Question = questions[position]
        binding.question = question
        binding.setModel(viewModel)
        // Only the first answer is read, and it is null when the answers list is null or empty.
        val answerObject: AnswerObject? = question.answers?.getOrNull(0)
        val answerValueType: String =
            answerObject?.answerValues?.answerID ?: "standard"
        // unknown answer types fall back to "standard"
        val answerValueTypeWithDefault =
            if (!Constants.ANSWER_TYPES.contains(answerValueType)) "standard" else answerValueType
        // With no answer the field id is -1, and that value is still what the listener passes to
        // answerFormQuestion.
        val answerId: Int = answerObject?.answerFieldId ?: -1
        // This parses the same answerID string that gave the answer type. For example, "12" gives
        // a form id of 12 but a type of "standard" unless "12" is in ANSWER_TYPES, and "standard"
        // gives a null form id.
        val customFormId: Int? = question.answers?.getOrNull(0)?.answerValues?.answerID?.toIntOrNull()

        // add the question and the question number (position) to the view
        // position has to be incremented since it is 0-based
        val positionFinal: Int = position + 1
        binding.questionAbnormal.text = question.question
        binding.questionNumberAbnormal.text = positionFinal.toString()

        // Client users have the edit button hidden, and tapping the row clears focus.
        if (isUserAClient) {
            binding.btnEdit.visibility = View.GONE
            binding.root.setOnClickListener { it.clearFocus() }
        }

        // Clearing first means the checks set in code below cannot trigger a listener left by an
        // earlier bind, which would write an answer for another question.
        binding.answerToggleGroupAbnormal.clearOnButtonCheckedListeners()
        if (answerObject != null) {
            // can be null as not all questions will have been answered for a particular client
            val answer = answerObject.answerValues?.answer?.toIntOrNull()
            // The stored answer maps as follows: no number (null or non-numeric text) unchecks all
            // three, 0 checks normal, 1 checks never taken, and any other number, such as 2 or -3,
            // checks abnormal.
            if (answer == null) {
                binding.abnormalToggleBtn.isChecked = false
                binding.normalToggleBtn.isChecked = false
                binding.neverTakenToggleBtn.isChecked = false
            } else if (answer == 0) {
                binding.abnormalToggleBtn.isChecked = false
                binding.normalToggleBtn.isChecked = true
                binding.neverTakenToggleBtn.isChecked = false
            } else if (answer == 1) {
                binding.abnormalToggleBtn.isChecked = false
                binding.normalToggleBtn.isChecked = false
                binding.neverTakenToggleBtn.isChecked = true
            } else {
                binding.abnormalToggleBtn.isChecked = true
                binding.normalToggleBtn.isChecked = false
                binding.neverTakenToggleBtn.isChecked = false
            }
        }

        // the abnormal, never taken and normal radio buttons should not be selectable if the
        // form is highlighted as completed
        if (isComplete) {
            // Disabling and making the buttons unclickable both stop the user changing a completed
            // form.
            binding.abnormalToggleBtn.isEnabled = false
            binding.normalToggleBtn.isEnabled = false
            binding.neverTakenToggleBtn.isEnabled = false
            binding.abnormalToggleBtn.isClickable = false
            binding.normalToggleBtn.isClickable = false
            binding.neverTakenToggleBtn.isClickable = false
        }

        binding.answerToggleGroupAbnormal.visibility = View.VISIBLE
        // Only client users get a listener that saves answers.
        if (isUserAClient) {
            // Listeners from earlier binds are cleared above, so a recycled holder keeps only
            // this one. Checks set in code above run before this is added.
            binding.answerToggleGroupAbnormal.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    // Only check events send an answer, and uncheck events are ignored. The codes
                    // sent are "1", "0" and "2", the same ones the stored answer is read with
                    // above, so a saved choice shows as the same toggle when the row is bound
                    // again.
                    if (checkedId == binding.neverTakenToggleBtn.id) {
                        viewModel?.answerFormQuestion(
                            answerValueTypeWithDefault,
                            "1",
                            answerId,
                            customFormId,
                            clientId
                        )
                    } else if (checkedId == binding.normalToggleBtn.id) {
                        viewModel?.answerFormQuestion(
                            answerValueTypeWithDefault,
                            "0",
                            answerId,
                            customFormId,
                            clientId
                        )
                    } else if (checkedId == binding.abnormalToggleBtn.id) {
                        viewModel?.answerFormQuestion(
                            answerValueTypeWithDefault,
                            "2",
                            answerId,
                            customFormId,
                            clientId
                        )
                    }
                }
            }
        }
    }
}
