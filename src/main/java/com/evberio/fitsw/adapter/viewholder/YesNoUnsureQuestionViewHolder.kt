/*
 * Binds one row of a custom form that asks a yes/no/unsure question and may show one follow-up
 * field. bind reads the question's first answer to set the three-way toggle and its second answer
 * to choose which follow-up control to show: free text, abnormal/normal/never-taken toggles, date,
 * number, text area or signature. Client users get listeners that send each change to
 * CustomFormsViewModel.answerFormQuestion, or to uploadSignature for signatures. A completed form
 * disables the input controls. Constructor values carry a pending signature image and the row it
 * belongs to from outside the holder.
 */
package com.evberio.fitsw.adapter.viewholder

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.evberio.fitsw.databinding.CustomFormYesnoUnsureBinding
import com.evberio.fitsw.model.custom_forms.AnswerTypeEnum
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel
import com.rengwuxian.materialedittext.MaterialEditText
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Each holder receives the whole question list and indexes it by adapter position in bind.
 * signatureStream and signaturePosition carry an image for the signature pad that was produced
 * outside this row. signatureBitmap is cleared whenever the user draws or deletes here, so a save
 * then uses the pad's own drawing.
 */
class YesNoUnsureQuestionViewHolder(
    var binding: CustomFormYesnoUnsureBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    var signatureBitmap: Bitmap?,
    private var signatureStream: ByteArrayOutputStream?,
    private var signaturePosition: Int?,
    private val categoryPosition: Int,
    private val clientId: String,
) :
    BaseViewHolder(binding.root) {
    /**
     * Everything is rebuilt from questions[position] on each call, so a recycled row must have
     * every visible control and listener reset here. The first answer drives the main toggle and
     * the second drives the follow-up block.
     */
    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel
        // Both toggle groups lose the listeners from the previous binding. Without this, setting
        // isChecked below would send a stale answer for whichever question the row showed before.
        binding.answerToggleGroupYesnoUnsure.clearOnButtonCheckedListeners()
        binding.answerToggleGroupAbnormal.clearOnButtonCheckedListeners()

        val answers = question.answers
        // A missing first or second answer gives null rather than an exception, so questions with
        // zero or one answer still bind.
        val answer = answers?.getOrNull(0)
        val additionalAnswer = answers?.getOrNull(1)

        // The same answerID string serves as the answer type and, when numeric, as the id passed
        // to the view model. A missing answer gives "standard".
        var questionType = answer?.answerValues?.answerID ?: "standard"
        var additionalQuestionType = additionalAnswer?.answerValues?.answerID ?: "standard"
        val additionalPlaceHolderText = additionalAnswer?.placeholderText

        // Unknown answer types fall back to the standard type
        if (questionType !in Constants.ANSWER_TYPES) {
            questionType = "standard"
        }
        if (additionalQuestionType !in Constants.ANSWER_TYPES) {
            additionalQuestionType = "standard"
        }

        // -1 marks a question with no first answer. It is still passed to answerFormQuestion if a
        // client taps a toggle.
        val questionId = answer?.answerFieldId ?: -1
        // A non-numeric answerID gives null here, and that null is sent as the answer id.
        val questionAnswerId = answer?.answerValues?.answerID?.toIntOrNull()

        val additionalQuestionAnswerFieldId = additionalAnswer?.answerFieldId ?: -1
        // If the second answer has no numeric answerID, the first answer's id is reused for the
        // follow-up. For example, answerIDs "7" and "x" make both sends use 7.
        val additionalQuestionId =
            additionalAnswer?.answerValues?.answerID?.toIntOrNull() ?: questionAnswerId

        //Displays the question number and content
        binding.questionNumberYesnoUnsure.text = (position + 1).toString()
        // The number shown beside the question is the zero-based adapter position plus one, so
        // position 0 shows "1".
        binding.questionYesnoUnsure.text = question.question

        //Customer Module
        if (isUserAClient) {
            // Client users cannot edit the form definition. Tapping empty space on the row clears
            // focus, and the follow-up text fields send their answer only when they lose focus.
            binding.btnEdit.visibility = View.GONE
            binding.root.setOnClickListener {
                it.clearFocus()
            }
        }


        // With no first answer, the toggle states keep whatever the previous binding left on this
        // recycled row.
        if (answer != null) {
            //Sets the answer
            when (answer.answerValues?.answer) {
                // A null stored answer leaves all three buttons unchecked, which also clears a
                // selection left by an earlier binding.
                null -> {
                    binding.yesToggleBtn.isChecked = false
                    binding.noToggleBtn.isChecked = false
                    binding.unsureToggleBtn.isChecked = false
                }
                "1" -> {
                    binding.yesToggleBtn.isChecked = true
                    binding.noToggleBtn.isChecked = false
                    binding.unsureToggleBtn.isChecked = false
                }
                "0" -> {
                    binding.yesToggleBtn.isChecked = false
                    binding.noToggleBtn.isChecked = true
                    binding.unsureToggleBtn.isChecked = false
                }
                else -> {
                    // Any value other than null, "1" or "0" selects unsure. This includes "2",
                    // which the unsure button sends, and any unexpected string.
                    binding.yesToggleBtn.isChecked = false
                    binding.noToggleBtn.isChecked = false
                    binding.unsureToggleBtn.isChecked = true
                }
            }

            // Only a completed form locks the toggles. Nothing here turns them back on.
            if (isComplete) {
                binding.yesToggleBtn.isEnabled = false
                binding.yesToggleBtn.isClickable = false

                binding.noToggleBtn.isEnabled = false
                binding.noToggleBtn.isClickable = false

                binding.unsureToggleBtn.isEnabled = false
                binding.unsureToggleBtn.isClickable = false
            }
        }

        //Answers the first variable that is returned from the api
        if (isUserAClient) {
            // Listeners from an earlier bind are cleared at the top of bind, so the programmatic
            // isChecked changes above fire none and a recycled row holds only this listener.
            binding.answerToggleGroupYesnoUnsure.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    // Values sent are yes "1", no "0" and unsure "2". These match the mapping read
                    // above, so a saved answer restores the same button on the next bind.
                    when (checkedId) {
                        binding.yesToggleBtn.id -> {
                            viewModel?.answerFormQuestion(
                                questionType,
                                "1",
                                questionId,
                                questionAnswerId,
                                clientId
                            )
                        }
                        binding.noToggleBtn.id -> viewModel?.answerFormQuestion(
                            questionType,
                            "0",
                            questionId,
                            questionAnswerId,
                            clientId
                        )
                        binding.unsureToggleBtn.id -> viewModel?.answerFormQuestion(
                            questionType,
                            "2",
                            questionId,
                            questionAnswerId,
                            clientId
                        )
                    }

                }
            }
        }



        //Hides and shows additional question layouts based on the additional answer's type
        if (answers != null && answers.size > 1) {
            // The follow-up block only appears when a second answer exists; otherwise it is
            // hidden below.
            binding.additionalQuestionHolder.visibility = View.VISIBLE

            // The follow-up type comes from answerTypeId of the second answer, compared against
            // AnswerTypeEnum. An id matching none of the branches leaves the holder visible with
            // whatever child controls the last binding showed.
            if (additionalAnswer?.answerTypeId == AnswerTypeEnum.TEXT_FIELD_ONLY_QUESTION_TYPE.type) {
                //Sets the text of the edit text

                if (additionalAnswer != null) {
                    // The stored follow-up text is shown as is. The hint is replaced only when the
                    // answer supplies placeholder text.
                    binding.answerEtYesno.setText(additionalAnswer.answerValues?.answer)
                }

                if (additionalPlaceHolderText != null) {
                    binding.answerEtYesno.hint = additionalPlaceHolderText
                }

                if (isComplete) {
                    binding.answerEtYesno.isEnabled = false
                    binding.answerEtYesno.isClickable = false
                }

                binding.answerEtYesno.visibility = View.VISIBLE
                if (isUserAClient) {
                    // The text is sent once, when the field loses focus, not on every keystroke.
                    // Non-client users get no listener on this field.
                    binding.answerEtYesno.setOnFocusChangeListener { view, hasFocus ->
                        if (!hasFocus) {
                            viewModel?.answerFormQuestion(
                                additionalQuestionType,
                                (view as TextView).text.toString(),
                                additionalQuestionAnswerFieldId,
                                additionalQuestionId,
                                clientId
                            )
                        }
                    }
                }
                // Every other follow-up control is hidden, because a recycled row may have shown a
                // different follow-up type before.
                binding.answerToggleGroupAbnormal.visibility = View.GONE
                binding.answerDate.visibility = View.GONE
                binding.answerEtNumeric.visibility = View.GONE
                binding.answerEtTextarea.visibility = View.GONE
                binding.answerClSignature.visibility = View.GONE


            } else if (additionalAnswer?.answerTypeId == AnswerTypeEnum.ABNORMAL_QUESTION_TYPE.type) {
                if (additionalAnswer != null) {

                    // The stored value is parsed as an Int, so a non-numeric string behaves like
                    // null and leaves all three buttons unchecked.
                    when (additionalAnswer.answerValues?.answer?.toIntOrNull()) {
                        null -> {
                            binding.abnormalToggleBtn.isChecked = false
                            binding.normalToggleBtn.isChecked = false
                            binding.neverTakenToggleBtn.isChecked = false
                        }
                        // 0 maps to normal and 1 to never taken.
                        0 -> {
                            binding.abnormalToggleBtn.isChecked = false
                            binding.normalToggleBtn.isChecked = true
                            binding.neverTakenToggleBtn.isChecked = false
                        }
                        1 -> {
                            binding.abnormalToggleBtn.isChecked = false
                            binding.normalToggleBtn.isChecked = false
                            binding.neverTakenToggleBtn.isChecked = true
                        }
                        else -> {
                            // Any other integer selects abnormal. This includes 2, which the
                            // abnormal button sends.
                            binding.abnormalToggleBtn.isChecked = true
                            binding.normalToggleBtn.isChecked = false
                            binding.neverTakenToggleBtn.isChecked = false
                        }
                    }
                }

                if (isComplete) {
                    binding.abnormalToggleBtn.isEnabled = false
                    binding.normalToggleBtn.isEnabled = false
                    binding.neverTakenToggleBtn.isEnabled = false

                    binding.abnormalToggleBtn.isClickable = false
                    binding.normalToggleBtn.isClickable = false
                    binding.neverTakenToggleBtn.isClickable = false
                }


                binding.answerToggleGroupAbnormal.visibility = View.VISIBLE

                //Maps the abnormal, normal and never taken buttons to api answer values
                if (isUserAClient) {
                    // Values sent are never taken "1", normal "0" and abnormal "2", matching the
                    // read mapping above. Listeners from the previous binding were cleared at the
                    // top of bind.
                    binding.answerToggleGroupAbnormal.addOnButtonCheckedListener { _, checkedId, isChecked ->
                        if (isChecked) {
                            when (checkedId) {
                                binding.neverTakenToggleBtn.id -> {
                                    viewModel?.answerFormQuestion(
                                        additionalQuestionType,
                                        "1",
                                        additionalQuestionAnswerFieldId,
                                        additionalQuestionId,
                                        clientId
                                    )
                                }
                                binding.normalToggleBtn.id -> viewModel?.answerFormQuestion(
                                    additionalQuestionType,
                                    "0",
                                    additionalQuestionAnswerFieldId,
                                    additionalQuestionId,
                                    clientId
                                )
                                binding.abnormalToggleBtn.id -> viewModel?.answerFormQuestion(
                                    additionalQuestionType,
                                    "2",
                                    additionalQuestionAnswerFieldId,
                                    additionalQuestionId,
                                    clientId
                                )
                            }
                        }
                    }
                }

                // Only the abnormal toggle group stays visible in this branch.
                binding.answerEtYesno.visibility = View.GONE
                binding.answerDate.visibility = View.GONE
                binding.answerEtNumeric.visibility = View.GONE
                binding.answerEtTextarea.visibility = View.GONE
                binding.answerClSignature.visibility = View.GONE


            } else if (additionalAnswer?.answerTypeId == AnswerTypeEnum.DATE_QUESTION_TYPE.type) {
                //Sets the text of the edit text

                if (additionalAnswer != null) {
                    // The stored date string is shown unchanged. Only dates picked here are built
                    // in the day-month-year form below.
                    binding.answerDate.setText(additionalAnswer.answerValues?.answer)
                }

                binding.answerDate.visibility = View.VISIBLE
                // Each tap opens a new picker preset to today's date. The chosen date is written
                // into the field for every user, but only clients send it to the view model.
                binding.answerDate.setOnClickListener { editTextView ->
                    //Initialize calendar
                    val c: Calendar = Calendar.getInstance()
                    val year = c.get(Calendar.YEAR)
                    val month = c.get(Calendar.MONTH)
                    val day = c.get(Calendar.DAY_OF_MONTH)
                    // DatePickerDialog months are zero-based, so one is added. Day 5 with month
                    // index 2 produces "5-3-" followed by the year.
                    val datePickerDialog =
                        DatePickerDialog(
                            binding.root.context,
                            { _, dialogYear, dialogMonth, dialogDate ->
                                val date = "$dialogDate-${dialogMonth + 1}-$dialogYear"
                                (editTextView as MaterialEditText).setText(date)
                                // Non-client users see the picked date in the field, but it is not
                                // saved.
                                if (isUserAClient) {
                                    viewModel?.answerFormQuestion(
                                        additionalQuestionType,
                                        date,
                                        additionalQuestionAnswerFieldId,
                                        additionalQuestionId,
                                        clientId
                                    )
                                }
                            }, year, month, day
                        )

                    datePickerDialog.show()


                }

                // Disabling the field after the listener is attached blocks taps on completed
                // forms.
                if (isComplete) {
                    binding.answerDate.isEnabled = false
                    binding.answerDate.isClickable = false
                }

                binding.answerEtYesno.visibility = View.GONE
                binding.answerToggleGroupAbnormal.visibility = View.GONE
                binding.answerEtNumeric.visibility = View.GONE
                binding.answerEtTextarea.visibility = View.GONE
                binding.answerClSignature.visibility = View.GONE

            } else if (additionalAnswer?.answerTypeId == AnswerTypeEnum.NUMERIC_TYPE.type) {
                //Sets the text of the edit text
                if (additionalAnswer != null) {
                    // The number is stored and sent as text. Nothing here parses or validates it.
                    binding.answerEtNumeric.setText(additionalAnswer.answerValues?.answer)
                }

                binding.answerEtNumeric.visibility = View.VISIBLE

                if (isComplete) {
                    binding.answerEtNumeric.isEnabled = false
                    binding.answerEtNumeric.isClickable = false
                }

                // The listener is attached for every user, but the client check inside means only
                // client edits are sent when focus leaves the field.
                binding.answerEtNumeric.setOnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus && isUserAClient) {
                        viewModel?.answerFormQuestion(
                            additionalQuestionType,
                            (view as TextView).text.toString(),
                            additionalQuestionAnswerFieldId,
                            additionalQuestionId,
                            clientId
                        )
                    }
                }

                binding.answerEtYesno.visibility = View.GONE
                binding.answerToggleGroupAbnormal.visibility = View.GONE
                binding.answerDate.visibility = View.GONE
                binding.answerEtTextarea.visibility = View.GONE
                binding.answerClSignature.visibility = View.GONE

            } else if (additionalAnswer?.answerTypeId == AnswerTypeEnum.TEXT_AREA_QUESTION_TYPE.type) {
                // This works the same as the numeric branch: the stored text is shown and sent on
                // focus loss, for clients only.
                binding.answerEtTextarea.visibility = View.VISIBLE

                if (additionalAnswer != null) {
                    binding.answerEtTextarea.setText(additionalAnswer.answerValues?.answer)
                }

                if (isComplete) {
                    binding.answerEtTextarea.isEnabled = false
                    binding.answerEtTextarea.isClickable = false
                }

                binding.answerEtTextarea.setOnFocusChangeListener { view, hasFocus ->
                    if (!hasFocus && isUserAClient) {
                        viewModel?.answerFormQuestion(
                            additionalQuestionType,
                            (view as TextView).text.toString(),
                            additionalQuestionAnswerFieldId,
                            additionalQuestionId,
                            clientId
                        )
                    }
                }

                // Only the text area stays visible in this branch.
                binding.answerEtYesno.visibility = View.GONE
                binding.answerToggleGroupAbnormal.visibility = View.GONE
                binding.answerDate.visibility = View.GONE
                binding.answerEtNumeric.visibility = View.GONE
                binding.answerClSignature.visibility = View.GONE

            } else if (additionalAnswer?.answerTypeId == AnswerTypeEnum.SIGNATURE_QUESTION_TYPE.type) {
                // An empty string stands for no saved signature. It decides below whether the
                // stored image or the add button is shown.
                var additionalAnswerValue = ""
                if (additionalAnswer != null) {
                    additionalAnswerValue = additionalAnswer.answerValues?.answer ?: ""
                    // The stored answer string is handed to Glide as the image source for the
                    // saved signature.
                    GlideApp.with(binding.root.context).load(additionalAnswerValue).fitCenter()
                        .into(binding.ivSignature)

                }


                if (isComplete) {
                    binding.spAnswer.isClickable = false
                    binding.spAnswer.isEnabled = false
                }

                // The signature controls start hidden. Drawing or a matching pending image shows
                // them again.
                binding.tvSignatureDesc.visibility = View.GONE
                binding.tvSignatureDate.visibility = View.GONE
                binding.btnDeleteSignature.visibility = View.GONE
                binding.btnSaveSignature.visibility = View.GONE

                // A stored signature hides the add button and shows the image. Otherwise only the
                // add button appears.
                if (additionalAnswerValue != "") {
                    binding.btnAddSignature.visibility = View.GONE
                    binding.ivSignature.visibility = View.VISIBLE
                } else {
                    binding.btnAddSignature.visibility = View.VISIBLE
                    binding.ivSignature.visibility = View.GONE
                }


                binding.spAnswer.setOnSignedListener(object : SignaturePad.OnSignedListener {
                    override fun onStartSigning() {}

                    // After each stroke the preview shows the pad's transparent bitmap and today's
                    // date as month/day/year. Month index 0 on day 9 displays "1/9/" followed by
                    // the year.
                    override fun onSigned() {
                        binding.tvSignatureDesc.visibility = View.VISIBLE
                        binding.btnDeleteSignature.visibility = View.VISIBLE
                        binding.btnSaveSignature.visibility = View.VISIBLE
                        binding.tvSignatureDate.visibility = View.VISIBLE
                        val c: Calendar = Calendar.getInstance()
                        val year = c.get(Calendar.YEAR)
                        val month = c.get(Calendar.MONTH)
                        val day = c.get(Calendar.DAY_OF_MONTH)
                        val date = "${month + 1}/$day/$year"
                        binding.tvSignatureDate.text = date
                        binding.ivSignature.setImageBitmap(binding.spAnswer.transparentSignatureBitmap)
                        // Clearing the passed-in bitmap makes a later save use what was drawn on
                        // the pad instead.
                        signatureBitmap = null
                    }

                    override fun onClear() {}
                })

                // Clears the pad, the preview and the passed-in bitmap, then hides every signature
                // control. Nothing is sent to the view model.
                binding.btnDeleteSignature.setOnClickListener {
                    binding.spAnswer.clear()
                    binding.ivSignature.setImageBitmap(null)
                    signatureBitmap = null
                    binding.ivSignature.visibility = View.GONE
                    binding.btnDeleteSignature.visibility = View.GONE
                    binding.btnSaveSignature.visibility = View.GONE
                    binding.tvSignatureDesc.visibility = View.GONE
                    binding.tvSignatureDate.visibility = View.GONE

                }
                // Reports this row's category and question positions to the view model.
                binding.btnAddSignature.setOnClickListener {
                    viewModel?.setUploadVideoClicked(Pair(categoryPosition, position))
                }
                // Encodes the signature as PNG into a fixed cache file and, for clients, uploads
                // that file with the follow-up ids.
                binding.btnSaveSignature.setOnClickListener {
                    // The passed-in bitmap wins when present. Otherwise the pad's drawing is used.
                    val bitmap = signatureBitmap ?: binding.spAnswer.transparentSignatureBitmap

                    val strDirectory: String = binding.root.context.cacheDir.toString()
                    // The file name is fixed, so each save overwrites the previous one in the
                    // cache directory.
                    val f = File(strDirectory, "image.png")
                    f.createNewFile()

                    val bos = ByteArrayOutputStream()
                    // If both bitmaps are null, nothing is compressed, and an empty file is
                    // written and uploaded.
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    val bitMapData = bos.toByteArray()

                    //write the bytes in file
                    val fos = FileOutputStream(f)
                    fos.write(bitMapData)
                    fos.flush()
                    fos.close()

                    if (isUserAClient) {
                        viewModel?.uploadSignature(
                            f,
                            additionalQuestionType,
                            additionalQuestionAnswerFieldId,
                            additionalQuestionId,
                            clientId
                        )
                    }

                }
                // When the pending signature belongs to this row, its bytes are shown in the
                // preview and the pad is cleared. The save, delete and date controls appear as if
                // it had just been drawn.
                if (signaturePosition != null) {
                    if (position == signaturePosition) {
                        if (signatureStream != null) {
                            binding.ivSignature.visibility = View.VISIBLE
                            binding.spAnswer.clear()

                            GlideApp
                                .with(binding.root.context)
                                .asBitmap()
                                .load((signatureStream as ByteArrayOutputStream).toByteArray())
                                .fitCenter()
                                .into(binding.ivSignature)
                            binding.tvSignatureDesc.visibility = View.VISIBLE
                            binding.btnDeleteSignature.visibility = View.VISIBLE
                            binding.btnSaveSignature.visibility = View.VISIBLE
                            binding.tvSignatureDate.visibility = View.VISIBLE
                            val c: Calendar = Calendar.getInstance()
                            val year = c.get(Calendar.YEAR)
                            val month = c.get(Calendar.MONTH)
                            val day = c.get(Calendar.DAY_OF_MONTH)
                            val date = "${month + 1}/$day/$year"
                            binding.tvSignatureDate.text = date

                        }
                    }
                }

                // Only the signature section stays visible in this branch.
                binding.answerClSignature.visibility = View.VISIBLE
                binding.answerEtYesno.visibility = View.GONE
                binding.answerToggleGroupAbnormal.visibility = View.GONE
                binding.answerDate.visibility = View.GONE
                binding.answerEtNumeric.visibility = View.GONE
                binding.answerEtTextarea.visibility = View.GONE
            }

        } else {
            // With fewer than two answers the whole follow-up block is hidden, so a recycled row
            // shows no stale follow-up control.
            binding.additionalQuestionHolder.visibility = View.GONE
        }


    }
}
