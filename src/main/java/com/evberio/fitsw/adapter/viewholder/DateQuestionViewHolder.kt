/*
 * Binds one date question of a custom form, showing its 1-based number and text. Tapping the field
 * opens a DatePickerDialog preset to today. The picked date is written into the field as
 * day-month-year and, for client users only, sent to answerFormQuestion with the type, field id
 * and answer id taken from the question's first answer. Clients also see their saved answer and no
 * edit button, and a completed form disables the field.
 */
package com.evberio.fitsw.adapter.viewholder

import android.app.DatePickerDialog
import android.view.View
import com.evberio.fitsw.databinding.CustomFormDateBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel
import com.rengwuxian.materialedittext.MaterialEditText
import java.util.Calendar

class DateQuestionViewHolder(
    var binding: CustomFormDateBinding,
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

        val answers = question.answers
        val firstAnswer = answers?.getOrNull(0)
        // Unknown answer types fall back to "standard"
        val answerType = answers?.getOrNull(0)?.answerValues?.answerID ?: "standard"
        val validatedAnswerType = if (Constants.ANSWER_TYPES.contains(answerType)) {
            answerType
        } else {
            "standard"
        }

        // Without a first answer, answerFieldId is -1 and values is null; values is also null when
        // answerID is not numeric.
        val answerFieldId = firstAnswer?.answerFieldId ?: -1
        val values = firstAnswer?.answerValues?.answerID?.toIntOrNull()
        // Positions start at 0, so the first item is labelled "1".
        val questionNumic = position+1
        binding.questionNumberDate.setText(questionNumic.toString())

        binding.questionDateText.setText(question.question)

        binding.answerDate.setOnClickListener { view ->
            val calendar: Calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            // Calendar months are 0-based, matching what DatePickerDialog expects.
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // The picker's year and month shadow the outer ones. Its month is 0-based, so month 2
            // with dayOfMonth 5 gives "5-3-" followed by the year.
            DatePickerDialog(
                binding.root.context,
                { dialog, year, month, dayOfMonth ->
                    val selectedDate = "$dayOfMonth-${month + 1}-$year"
                    (view as MaterialEditText).setText("$dayOfMonth-${month + 1}-$year")
                    // Non-clients only see the picked text; nothing is submitted.
                    if (isUserAClient){
                        viewModel?.answerFormQuestion(
                            questionType = validatedAnswerType,
                            answer = selectedDate,
                            answerFieldId = answerFieldId,
                            answerId = values,
                            clientId = clientId
                        )
                    }
                },
                year,
                month,
                day
            ).show()
        }

        if (isUserAClient) {
            // Clients see their stored answer, which a new pick then overwrites in the field.
            binding.answerDate.setText(firstAnswer?.answerValues?.answer)
            binding.btnEdit.visibility = View.GONE
            binding.root.setOnClickListener { it.clearFocus() }
        }

        // A disabled field does not react to taps, so the picker cannot open on a completed form.
        if (isComplete) {
            binding.answerDate.isEnabled = false
            binding.answerDate.isClickable = false
        }

    }
}
