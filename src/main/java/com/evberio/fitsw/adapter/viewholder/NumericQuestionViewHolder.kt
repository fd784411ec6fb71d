/*
 * Binds one numeric custom-form question row: it shows the row number and question text, fills in
 * a typed value and a two-button unit toggle, and sends changes to CustomFormsViewModel. The
 * question's first answer holds the value and its second holds the unit choice, which is saved as
 * "0" for the first button or "1" for the second. The value is saved when the text field loses
 * focus, and the unit is saved when a toggle button becomes checked; both saves happen only for
 * clients. When isComplete is set, the field and buttons are disabled.
 */
package com.evberio.fitsw.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.CustomFormNumericBinding
import com.evberio.fitsw.model.custom_forms.AnswerTypeEnum
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel

/**
 * Holds the whole question list and reads one entry per bind; clientId goes with every save.
 */
class NumericQuestionViewHolder(
    var binding: CustomFormNumericBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    private val clientId: String
): BaseViewHolder(binding.root) {

    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel
        // Clearing first matters because a recycled holder would otherwise keep listeners that
        // write to the previous question's fields.
        binding.answerToggleGroupUnit.clearOnButtonCheckedListeners()

        val firstAnswers= question.answers?.getOrNull(0)
        val secondAnswers= question.answers?.getOrNull(1)

        // answerID serves both as a type name and, through toIntOrNull, as the field key. Any
        // value not in Constants.ANSWER_TYPES becomes "standard"; for example, "42" missing from
        // that list gives type "standard" and fieldKey 42.
        var questionType = firstAnswers?.answerValues?.answerID ?: "standard"
        var secondQuestionType = secondAnswers?.answerValues?.answerID ?: "standard"
        if (!Constants.ANSWER_TYPES.contains(questionType)) questionType = "standard"
        if (!Constants.ANSWER_TYPES.contains(secondQuestionType)) secondQuestionType = "standard"
        // -1 marks a missing answer field id.
        val fieldId = firstAnswers?.answerFieldId ?: -1
        val fieldKey = firstAnswers?.answerValues?.answerID?.toIntOrNull()
        val fieldId2 = secondAnswers?.answerFieldId ?: -1
        // The unit answer falls back to the value's key when it has none of its own
        val fieldKey2 = secondAnswers?.answerValues?.answerID?.toIntOrNull() ?: fieldKey
        binding.questionNumberNumeric.text = (position + 1).toString()
        binding.questionNumeric.text = question.question



        // The elvis binds tighter than the comparison, so this reads (size ?: -1) > 1: the toggle
        // shows only with two or more answers. With one answer, both the toggle and the separator
        // are hidden.
        if (question.answers != null && question.answers?.size ?: -1 > 1) {
            binding.answerToggleGroupUnit.visibility = View.VISIBLE
            val answerTypeID = secondAnswers?.answerTypeId

            // Labels come from the first two entries of the height or weight string array, chosen
            // by the second answer's answerTypeId. Any other type keeps the layout's labels.
            when {
                answerTypeID == AnswerTypeEnum.NUM_HEIGHT_QUESTION_TYPE.type -> {
                    binding.firstToggleBtn.text = binding.root.context.resources.getStringArray(R.array.spinner_height)[0]
                    binding.secondToggleBtn.text = binding.root.context.resources.getStringArray(R.array.spinner_height)[1]
                }
                answerTypeID == AnswerTypeEnum.NUM_WEIGHT_QUESTION_TYPE.type -> {
                    binding.firstToggleBtn.text = binding.root.context.resources.getStringArray(R.array.spinner_weight)[0]
                    binding.secondToggleBtn.text = binding.root.context.resources.getStringArray(R.array.spinner_weight)[1]
                }
            }
        } else {
            binding.answerToggleGroupUnit.visibility = View.GONE
            binding.separator.visibility = View.GONE

        }


        // Only clients see their stored value and unit, and only they lose the edit button.
        if (isUserAClient) {

            this.binding.answerEtNumeric.setText(firstAnswers?.answerValues?.answer)

            // The checked state is restored before the toggle listener is added below, so
            // restoring it does not save the unit again. With no second answer, the buttons are
            // left as they are.
            secondAnswers?.let{
                // A stored "1" checks the second button, any other non-null value checks the
                // first, and null unchecks both.
                when(secondAnswers.answerValues?.answer) {
                    null -> {
                        this.binding.firstToggleBtn.isChecked = false
                        this.binding.secondToggleBtn.isChecked = false
                    }
                    "1" -> {
                        this.binding.firstToggleBtn.isChecked = false
                        this.binding.secondToggleBtn.isChecked = true
                    }
                    else -> {
                        this.binding.firstToggleBtn.isChecked = true
                        this.binding.secondToggleBtn.isChecked = false
                    }
                }
            }
            this.binding.btnEdit.visibility = View.GONE
            // Tapping the row clears focus, which fires the focus listener below and so saves the
            // value.
            this.binding.root.setOnClickListener { this.binding.root.clearFocus() }
        }

        if (isComplete) {
            binding.answerEtNumeric.isEnabled = false
            binding.answerEtNumeric.isClickable = false
            binding.firstToggleBtn.isEnabled = false
            binding.firstToggleBtn.isClickable = false
            binding.secondToggleBtn.isEnabled = false
            binding.secondToggleBtn.isClickable = false
        }

        // Saves the field's current text each time it loses focus, even if the text is unchanged,
        // using the first answer's type, id and key.
        binding.answerEtNumeric.setOnFocusChangeListener { view, hasFocus ->
            val event = (view as TextView).text.toString()

            if (!hasFocus && isUserAClient) {
                viewModel?.answerFormQuestion(
                    questionType,
                    event,
                    fieldId,
                    fieldKey,
                    clientId
                )
            }
        }

        // Listeners from earlier binds are cleared at the start of bind, so only this position's
        // listener remains; only the checked event is saved, never the unchecking.
        binding.answerToggleGroupUnit.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked && isUserAClient) {
                // Either button saves to the second answer's field with secondQuestionType: the
                // first button sends "0" and the second sends "1".
                when(checkedId) {
                    binding.firstToggleBtn.id -> {
                        viewModel?.answerFormQuestion(
                            secondQuestionType,
                            "0",
                            fieldId2,
                            fieldKey2,
                            clientId
                        )
                    }
                    binding.secondToggleBtn.id -> {
                        viewModel?.answerFormQuestion(
                            secondQuestionType,
                            "1",
                            fieldId2,
                            fieldKey2,
                            clientId
                        )
                    }
                }
            }
        }
    }

}
