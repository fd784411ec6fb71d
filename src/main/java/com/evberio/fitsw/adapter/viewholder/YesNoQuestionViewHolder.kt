/*
 * Binds one custom-form question to a list row: a yes/no toggle pair for the first answer and,
 * when a second answer exists, one extra input picked by that answer's type id (plain text, a
 * normal/abnormal/never-taken toggle, date, number, text area or signature). bind reads
 * questions[position], sets every control from the stored answer values, and only then wires
 * listeners, so filling the row sends nothing. For client users, those listeners pass each new
 * value, with its answer type, field id, answer id and clientId, to
 * CustomFormsViewModel.answerFormQuestion, or to uploadSignature for a saved signature. isComplete
 * only disables controls. signatureBitmap, signatureStream and signaturePosition carry signature
 * state that bind shows or uploads.
 */
package com.evberio.fitsw.adapter.viewholder

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.evberio.fitsw.databinding.CustomFormYesNoBinding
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
 * Row holder for one question. questions is indexed directly by the adapter position, and
 * categoryPosition is sent back together with that position when a signature is requested. When
 * viewModel is null, every send in bind does nothing. signatureStream holds image bytes that are
 * shown only on the row whose position equals signaturePosition.
 */
class YesNoQuestionViewHolder(
    var binding: CustomFormYesNoBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    var signatureBitmap: Bitmap?,
    private var signatureStream: ByteArrayOutputStream?,
    private var signaturePosition: Int?,
    private val categoryPosition: Int,
    private val clientId: String
) : BaseViewHolder(binding.root) {

    /**
     * Rebuilds the whole row for questions[position]. Each branch sets the visibility of the
     * inputs it does not use, so a recycled holder does not keep the previous question's extra
     * input. The one-based number shown on screen is position + 1.
     */
    override fun bind(position: Int) {
        val question = questions[position]
        binding.question = question
        binding.model = viewModel
        // answerID serves two purposes: as a type string for the answer calls and, parsed to Int,
        // as the answer id. A missing first or second answer, or a null answerID, gives the type
        // "standard".
        var firstQuestionType = question.answers?.getOrNull(0)?.answerValues?.answerID?:"standard"
        var secondQuestionType = question.answers?.getOrNull(1)?.answerValues?.answerID?:"standard"
        val secondQuestionPlaceholder = question.answers?.getOrNull(1)?.placeholderText

        // Any type string outside Constants.ANSWER_TYPES is also replaced by "standard", so the
        // view model only receives listed types or "standard".
        if(firstQuestionType !in Constants.ANSWER_TYPES){
            firstQuestionType = "standard"
        }
        if(secondQuestionType !in Constants.ANSWER_TYPES){
            secondQuestionType = "standard"
        }

        // -1 stands in for a missing field id, so answerFormQuestion always receives an Int for
        // the field. The answer id can still be null when answerID is absent or not numeric.
        val firstQuestionFieldId = question.answers?.getOrNull(0)?.answerFieldId ?: -1
        val firstQuestionAnswerId = question.answers?.getOrNull(0)?.answerValues?.answerID?.toIntOrNull()
        val secondQuestionFieldId = question.answers?.getOrNull(1)?.answerFieldId ?: -1
        // Falls back to the first answer's id when the second one has none
        val secondQuestionAnswerId =
            question.answers?.getOrNull(1)?.answerValues?.answerID?.toIntOrNull() ?: firstQuestionAnswerId

        val questionNumber = position + 1
        binding.apply {
            questionYesno.text = question.question
            questionNumberYesno.text = questionNumber.toString()
            // The extra-answer block starts hidden on each bind and is shown again further down
            // only when the question has at least two answers.
            additionalQuestionHolder.visibility = View.GONE
            // Listeners from an earlier bind are removed before the checked states are set below.
            // Otherwise, setting isChecked on a recycled row would fire the old question's
            // listener and send a stale answer.
            answerToggleGroupYesno.clearOnButtonCheckedListeners()
            answerToggleGroupAbnormal.clearOnButtonCheckedListeners()

            // Client cannot edit
            if (isUserAClient) {
                // Non-clients keep the edit button. A tap on the row background clears focus from
                // whichever field inside holds it, which fires that field's focus listener below
                // and so sends its text.
                binding.btnEdit.visibility = View.GONE
                binding.root.setOnClickListener {
                    it.clearFocus()
                }
            }


            // With no first answer, the yes/no buttons keep whatever state the holder last had.
            question.answers?.getOrNull(0).let {
                if (it != null) {
                    // Only the exact string "1" counts as yes. Any other non-null value, for
                    // example "0" or "true", checks no, while null leaves both buttons unchecked.
                    when (it.answerValues?.answer) {
                        null -> {
                            yesToggleBtn.isChecked = false
                            noToggleBtn.isChecked = false
                        }
                        "1" -> {
                            yesToggleBtn.isChecked = true
                            noToggleBtn.isChecked = false
                        }
                        else -> {
                            yesToggleBtn.isChecked = false
                            noToggleBtn.isChecked = true
                        }
                    }
                    // Completed forms lock both buttons. This bind only disables them and never
                    // turns them back on.
                    if (isComplete) {
                        yesToggleBtn.isEnabled = false
                        yesToggleBtn.isClickable = false
                        noToggleBtn.isEnabled = false
                        noToggleBtn.isClickable = false
                    }
                }
            }
            // Only client users can send a yes/no answer. Yes sends "1" and no sends "0", both
            // under the first answer's type, field id and answer id.
            if (isUserAClient) {
                // Like the abnormal group, earlier listeners are cleared at the start of each
                // bind. It only reacts to a button becoming checked, so unchecking sends
                // nothing.
                answerToggleGroupYesno.addOnButtonCheckedListener { _, id, isChecked ->
                    if (isChecked) {
                        when (id) {
                            yesToggleBtn.id -> {
                                viewModel?.answerFormQuestion(
                                    firstQuestionType,
                                    "1",
                                    firstQuestionFieldId,
                                    firstQuestionAnswerId,
                                    clientId
                                )
                            }
                            noToggleBtn.id -> {
                                viewModel?.answerFormQuestion(
                                    firstQuestionType,
                                    "0",
                                    firstQuestionFieldId,
                                    firstQuestionAnswerId,
                                    clientId
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            // Handle additional question if exists
            if (question.answers?.size ?: -1 > 1) {
                // The size check treats null answers as -1. A question with zero or one answer
                // therefore skips this block and keeps the extra-answer holder hidden.
                additionalQuestionHolder.visibility = View.VISIBLE
                // The second answer's answerTypeId picks which single extra input to show. For a
                // null or unlisted type id, no branch changes the visibility of any child input.
                when (question.answers?.getOrNull(1)?.answerTypeId) {
                    // Free-text case: the stored text and the optional placeholder are filled in
                    // before the focus listener is set, so filling the field does not trigger a
                    // send.
                    AnswerTypeEnum.TEXT_FIELD_ONLY_QUESTION_TYPE.type -> {
                        question.answers?.getOrNull(1)?.let { answer ->
                            answerEtYesno.setText(answer.answerValues?.answer)
                        }
                        secondQuestionPlaceholder?.let { placeholder ->
                            answerEtYesno.hint = placeholder
                        }
                        if (isComplete) {
                            answerEtYesno.isEnabled = false
                            answerEtYesno.isClickable = false
                        }
                        answerEtYesno.visibility = View.VISIBLE
                        // The text is sent only when the field loses focus, not on each keystroke.
                        // The listener is set only for clients, so a non-client's text is never
                        // sent.
                        if (isUserAClient) {
                            answerEtYesno.onFocusChangeListener =
                                View.OnFocusChangeListener { v, hasFocus ->
                                    if (!hasFocus) {
                                        viewModel?.answerFormQuestion(secondQuestionType,
                                            (v as TextView).text.toString(),
                                            secondQuestionFieldId,
                                            secondQuestionAnswerId,
                                            clientId
                                        )
                                    }
                                }
                        }
                        // The other five extra inputs are hidden so that only the text field
                        // remains in the extra-answer block.
                        answerToggleGroupAbnormal.visibility = View.GONE
                        answerDate.visibility = View.GONE
                        answerEtNumeric.visibility = View.GONE
                        answerEtTextarea.visibility = View.GONE
                        answerClSignature.visibility = View.GONE
                    }
                    AnswerTypeEnum.ABNORMAL_QUESTION_TYPE.type -> {
                        // The stored value is parsed as an Int: 0 means normal, 1 means never
                        // taken, and any other number (2 or 7, say) means abnormal. A missing or
                        // non-numeric value such as "n/a" leaves all three unchecked. The sends
                        // below mirror this mapping: "0", "1" and "2".
                        question.answers?.getOrNull(1)?.let { answer ->
                            when (answer.answerValues?.answer?.toIntOrNull()) {
                                null -> {
                                    abnormalToggleBtn.isChecked = false
                                    normalToggleBtn.isChecked = false
                                    neverTakenToggleBtn.isChecked = false
                                }
                                0 -> {
                                    abnormalToggleBtn.isChecked = false
                                    normalToggleBtn.isChecked = true
                                    neverTakenToggleBtn.isChecked = false
                                }
                                1 -> {
                                    abnormalToggleBtn.isChecked = false
                                    normalToggleBtn.isChecked = false
                                    neverTakenToggleBtn.isChecked = true
                                }
                                else -> {
                                    abnormalToggleBtn.isChecked = true
                                    normalToggleBtn.isChecked = false
                                    neverTakenToggleBtn.isChecked = false
                                }
                            }
                        }
                        // All three buttons are locked on completed forms, just as the yes/no pair
                        // is.
                        if (isComplete) {
                            abnormalToggleBtn.isEnabled = false
                            normalToggleBtn.isEnabled = false
                            neverTakenToggleBtn.isEnabled = false
                            abnormalToggleBtn.isClickable = false
                            normalToggleBtn.isClickable = false
                            neverTakenToggleBtn.isClickable = false
                        }
                        answerToggleGroupAbnormal.visibility = View.VISIBLE
                        if (isUserAClient) {
                            // This listener is added on every bind after the earlier ones were
                            // cleared, so a recycled holder holds only the current question's
                            // listener.
                            answerToggleGroupAbnormal.addOnButtonCheckedListener { _, checkedId, isChecked ->
                                if (isChecked) {
                                    when (checkedId) {
                                        neverTakenToggleBtn.id -> {
                                            viewModel?.answerFormQuestion(
                                                secondQuestionType,
                                                "1",
                                                secondQuestionFieldId,
                                                secondQuestionAnswerId,
                                                clientId
                                            )
                                        }
                                        normalToggleBtn.id -> {
                                            viewModel?.answerFormQuestion(
                                                secondQuestionType,
                                                "0",
                                                secondQuestionFieldId,
                                                secondQuestionAnswerId,
                                                clientId
                                            )
                                        }
                                        abnormalToggleBtn.id -> {
                                            viewModel?.answerFormQuestion(
                                                secondQuestionType,
                                                "2",
                                                secondQuestionFieldId,
                                                secondQuestionAnswerId,
                                                clientId
                                            )
                                        }
                                        else -> {
                                        }
                                    }
                                }
                            }
                        }
                        answerEtYesno.visibility = View.GONE
                        answerDate.visibility = View.GONE
                        answerEtNumeric.visibility = View.GONE
                        answerEtTextarea.visibility = View.GONE
                        answerClSignature.visibility = View.GONE
                    }
                    // Date case: the stored answer text is shown as it is, and a picker opens when
                    // the field is tapped.
                    AnswerTypeEnum.DATE_QUESTION_TYPE.type -> {
                        question.answers?.getOrNull(1)?.let { answer ->
                            answerDate.setText(answer.answerValues?.answer)
                        }
                        answerDate.visibility = View.VISIBLE
                        // This click listener is set for every user, but only a client's choice is
                        // sent. Locking the field on completed forms further down stops the picker
                        // from opening.
                        answerDate.setOnClickListener {
                            val currentDate = Calendar.getInstance()
                            val currentYear = currentDate.get(Calendar.YEAR)

                            // The picker always opens on today's date, not on the stored answer.
                            // Its month is zero-based, so in the callback the day 5 with month
                            // index 2 becomes "5-3-" followed by the year, in day-month-year order
                            // with no leading zeros.
                            val datePickerDialog = DatePickerDialog(
                                binding.root.context,
                                { _, year, month, day ->
                                    // Handle the selected date
                                    val selectedDate = "$day-${month + 1}-$year"
                                    (it as MaterialEditText).setText(selectedDate)
                                    // The chosen date is shown on the tapped view in every case
                                    // but sent only for clients, using the second answer's type,
                                    // field id and answer id.
                                    if (isUserAClient) {
                                        viewModel?.answerFormQuestion(
                                            secondQuestionType,
                                            selectedDate,
                                            secondQuestionFieldId,
                                            secondQuestionAnswerId,
                                            clientId
                                        )
                                    }
                                },
                                currentYear,
                                currentDate.get(Calendar.MONTH),
                                currentDate.get(Calendar.DAY_OF_MONTH)
                            )
                            datePickerDialog.show()
                        }
                        // Disabling the field also blocks its click listener, so a completed form
                        // cannot open the picker.
                        if (isComplete) {
                            answerDate.isEnabled = false
                            answerDate.isClickable = false
                        }

                        answerEtYesno.visibility = View.GONE
                        answerToggleGroupAbnormal.visibility = View.GONE
                        answerEtNumeric.visibility = View.GONE
                        answerEtTextarea.visibility = View.GONE
                        answerClSignature.visibility = View.GONE
                    }
                    // Number case: the stored value is written in before the focus listener is
                    // set, so filling the field sends nothing.
                    AnswerTypeEnum.NUMERIC_TYPE.type -> {
                        question.answers?.getOrNull(1)?.let { answer ->
                            answerEtNumeric.setText(answer.answerValues?.answer)
                        }
                        answerEtNumeric.visibility = View.VISIBLE
                        if (isComplete) {
                            answerEtNumeric.isEnabled = false
                            answerEtNumeric.isClickable = false
                        }
                        // This listener is set for every user, and the client check happens inside
                        // it. The entered text is sent as it is when focus leaves the field.
                        answerEtNumeric.onFocusChangeListener =
                            View.OnFocusChangeListener { v, hasFocus ->
                                if (!hasFocus) {
                                    if (isUserAClient) {
                                        viewModel?.answerFormQuestion(secondQuestionType,
                                            (v as TextView).text.toString(),
                                            secondQuestionFieldId,
                                            secondQuestionAnswerId,
                                            clientId
                                        )
                                    }
                                }
                            }
                        // Hides the other extra inputs so only the number field stays visible.
                        answerEtYesno.visibility = View.GONE
                        answerToggleGroupAbnormal.visibility = View.GONE
                        answerDate.visibility = View.GONE
                        answerEtTextarea.visibility = View.GONE
                        answerClSignature.visibility = View.GONE
                    }
                    // Text-area case, handled like the number field: it is filled first, then the
                    // value is sent on focus loss, only for clients.
                    AnswerTypeEnum.TEXT_AREA_QUESTION_TYPE.type -> {
                        answerEtTextarea.visibility = View.VISIBLE
                        question.answers?.getOrNull(1)?.let { answer ->
                            answerEtTextarea.setText(answer.answerValues?.answer)
                        }
                        if (isComplete) {
                            answerEtTextarea.isEnabled = false
                            answerEtTextarea.isClickable = false
                        }
                        // Focus loss is the only moment a text-area answer is sent, for example
                        // when the row background is tapped or another field takes focus.
                        answerEtTextarea.onFocusChangeListener =
                            View.OnFocusChangeListener { v, hasFocus ->
                                if (!hasFocus) {
                                    if (isUserAClient) {
                                        viewModel?.answerFormQuestion(secondQuestionType,
                                            (v as TextView).text.toString(),
                                            secondQuestionFieldId,
                                            secondQuestionAnswerId,
                                            clientId
                                        )
                                    }
                                }
                            }
                        // Hides the other extra inputs so only the text area stays visible.
                        answerEtYesno.visibility = View.GONE
                        answerToggleGroupAbnormal.visibility = View.GONE
                        answerDate.visibility = View.GONE
                        answerEtNumeric.visibility = View.GONE
                        answerClSignature.visibility = View.GONE
                    }
                    // Signature case: the stored answer holds an image location, which is shown
                    // when present. Otherwise an add button is shown, and a new signature drawn on
                    // the pad can be saved and uploaded.
                    AnswerTypeEnum.SIGNATURE_QUESTION_TYPE.type -> {
                        // A missing answer value becomes the empty string, which picks the
                        // add-button layout further down.
                        var url = question.answers?.getOrNull(1)?.answerValues?.answer?:""
                        question.answers?.getOrNull(1)?.let {
                            // Glide is asked to load whenever a second answer exists, even when
                            // url is empty. The image view's visibility below decides whether
                            // anything is seen.
                            GlideApp.with(binding.root.context).load(url).fitCenter()
                                .into(binding.ivSignature)
                        }
                        // On completed forms the pad stops taking input, but the add, delete and
                        // save buttons keep their listeners.
                        if (isComplete) {
                            spAnswer.isClickable = false
                            spAnswer.isEnabled = false
                        }
                        // The description, date, delete and save controls stay hidden until
                        // something has been signed or a stored stream is restored below.
                        tvSignatureDesc.visibility = View.GONE
                        tvSignatureDate.visibility = View.GONE
                        btnDeleteSignature.visibility = View.GONE
                        btnSaveSignature.visibility = View.GONE
                        if (url != "") {
                            btnAddSignature.visibility = View.GONE
                            binding.ivSignature.visibility = View.VISIBLE
                        } else {
                            btnAddSignature.visibility = View.VISIBLE
                            binding.ivSignature.visibility = View.GONE
                        }
                        // The pad listener drives the save/delete controls. Only onSigned reacts,
                        // while starting a stroke or clearing the pad changes nothing here.
                        spAnswer.setOnSignedListener(object :
                            SignaturePad.OnSignedListener {
                            override fun onStartSigning() {
                            }

                            // Shows the controls, stamps today's date in month/day/year order
                            // (unlike the picker's day-month-year), and mirrors the pad's
                            // transparent bitmap into the preview.
                            override fun onSigned() {
                                tvSignatureDesc.visibility = View.VISIBLE
                                btnDeleteSignature.visibility = View.VISIBLE
                                btnSaveSignature.visibility = View.VISIBLE
                                tvSignatureDate.visibility = View.VISIBLE
                                val currentDate = Calendar.getInstance()
                                val year = currentDate.get(Calendar.YEAR)
                                val month = currentDate.get(Calendar.MONTH) + 1
                                val day = currentDate.get(Calendar.DAY_OF_MONTH)
                                val selectedDate = "$month/$day/$year"
                                tvSignatureDate.text = selectedDate
                                binding.ivSignature.setImageBitmap(spAnswer.transparentSignatureBitmap)
                                // Clearing signatureBitmap makes a later save fall back to the
                                // pad's own bitmap, so the freshly drawn strokes win over any
                                // bitmap set earlier.
                                signatureBitmap = null
                            }

                            override fun onClear() {
                            }
                        })

                        // Resets the pad, the preview and signatureBitmap, and hides every
                        // signature control, leaving the row as it was before signing.
                        btnDeleteSignature.setOnClickListener {
                            spAnswer.clear()
                            binding.ivSignature.setImageBitmap(null)
                            signatureBitmap = null
                            binding.ivSignature.visibility = View.GONE
                            btnDeleteSignature.visibility = View.GONE
                            btnSaveSignature.visibility = View.GONE
                            tvSignatureDesc.visibility = View.GONE
                            tvSignatureDate.visibility = View.GONE
                        }

                        // The add button does not open the pad itself. It reports this row's
                        // category and question position to the view model, which later code uses
                        // to find the row.
                        btnAddSignature.setOnClickListener {
                            viewModel?.setUploadVideoClicked(Pair(categoryPosition, position))
                        }

                        // Builds the PNG from signatureBitmap when it is set, or else from the
                        // current pad bitmap, writes it to the cache file and uploads it for
                        // clients.
                        btnSaveSignature.setOnClickListener {
                            //create the file
                            //get signature as bitmap
                            var finalBitmap: Bitmap?
                            finalBitmap = signatureBitmap ?: spAnswer.transparentSignatureBitmap
                            // Every save reuses the same cache file name. createNewFile does
                            // nothing if the file exists, and FileOutputStream then overwrites its
                            // contents.
                            val file = File(binding.root.context.cacheDir, "image.png")
                            file.createNewFile()
                            val bos = ByteArrayOutputStream()
                            // PNG is lossless, so the quality value 100 has no effect on it. When
                            // finalBitmap is null, nothing is compressed and an empty byte array
                            // is written.
                            finalBitmap?.compress(
                                Bitmap.CompressFormat.PNG, 100,
                                bos
                            )
                            val bitmapdata: ByteArray = bos.toByteArray()
                            val fos = FileOutputStream(file)
                            fos.write(bitmapdata)
                            fos.flush()
                            fos.close()
                            // Only clients upload. For other users the file is still written but
                            // not sent anywhere.
                            if (isUserAClient) {
                                viewModel?.uploadSignature(
                                    file,
                                    secondQuestionType,
                                    secondQuestionFieldId,
                                    secondQuestionAnswerId,
                                    clientId
                                )
                            }
                        }
                        // Restores a signature held outside the holder: it is shown only on the
                        // row at signaturePosition, and only when a byte stream was passed in. The
                        // date stamp shows the bind time, not the signing time.
                        if (signaturePosition != null && position == signaturePosition && signatureStream != null) {
                            binding.ivSignature.visibility = View.VISIBLE
                            // The pad is cleared so that the restored image, not leftover strokes,
                            // is what the preview shows. A later save still uses signatureBitmap
                            // or the now-empty pad, not this stream.
                            spAnswer.clear()
                            GlideApp.with(binding.root.context).asBitmap()
                                .load(signatureStream?.toByteArray()).fitCenter()
                                .into(binding.ivSignature)
                            tvSignatureDesc.visibility = View.VISIBLE
                            btnDeleteSignature.visibility = View.VISIBLE
                            btnSaveSignature.visibility = View.VISIBLE
                            tvSignatureDate.visibility = View.VISIBLE
                            val currentDate = Calendar.getInstance()
                            val year = currentDate.get(Calendar.YEAR)
                            val month = currentDate.get(Calendar.MONTH) + 1
                            val day = currentDate.get(Calendar.DAY_OF_MONTH)
                            val selectedDate = "$month/$day/$year"
                            tvSignatureDate.text = selectedDate
                        }
                        // The signature container is shown last, after the branch's own controls
                        // are set, and the other extra inputs are hidden.
                        binding.answerClSignature.visibility = View.VISIBLE
                        answerEtYesno.visibility = View.GONE
                        answerToggleGroupAbnormal.visibility = View.GONE
                        answerDate.visibility = View.GONE
                        answerEtNumeric.visibility = View.GONE
                        answerEtTextarea.visibility = View.GONE
                    }
                    // A second answer with a null type id leaves the extra-answer block visible
                    // without choosing any input.
                    null -> {

                    }
                    else -> {}
                }
            }
        }
    }
}
