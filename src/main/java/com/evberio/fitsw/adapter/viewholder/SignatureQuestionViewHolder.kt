/*
 * Binds one signature question row: a saved signature image is shown when the first answer holds a
 * URL, and an add button is shown otherwise. The user can draw on a signature pad and then save
 * the drawing as a PNG file, which the view model uploads for clients. The add button reports the
 * category and row position to the view model. A signature passed in as signatureStream is shown
 * when the row matching signaturePosition binds. signatureBitmap, when set, is saved in place of
 * the pad's drawing, and it is reset when the user signs or deletes.
 */
package com.evberio.fitsw.adapter.viewholder

import android.graphics.Bitmap
import android.view.View
import com.github.gcacace.signaturepad.views.SignaturePad
import com.evberio.fitsw.databinding.CustomFormSignatureBinding
import com.evberio.fitsw.model.custom_forms.Question
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * The constructor sets signatureBitmap, signatureStream and signaturePosition; bind only reads the
 * stream and position, and clears signatureBitmap.
 */
class SignatureQuestionViewHolder(
    var binding: CustomFormSignatureBinding,
    val questions: List<Question>,
    val viewModel: CustomFormsViewModel?,
    val isUserAClient: Boolean,
    val isComplete: Boolean,
    var signatureBitmap: Bitmap?,
    private var signatureStream: ByteArrayOutputStream?,
    private var signaturePosition: Int?,
    private val categoryPosition: Int,
    private val clientId: String
): BaseViewHolder(binding.root) {

    override fun bind(position: Int) {

        val question = questions[position]
        binding.question = question
        binding.model = viewModel

        val firstAnswers= question.answers?.getOrNull(0)

        // As with numeric rows, answerID gives both the type, defaulting to "standard", and the
        // integer key.
        var questionType = firstAnswers?.answerValues?.answerID ?: "standard"
        if (!Constants.ANSWER_TYPES.contains(questionType)) questionType = "standard"
        val fieldId = firstAnswers?.answerFieldId ?: -1
        val fieldKey = firstAnswers?.answerValues?.answerID?.toIntOrNull()

        binding.questionNumberTextarea.text = (position + 1).toString()
        binding.questionTextarea.text = question.question

        if(isUserAClient) {
            binding.btnEdit.visibility = View.GONE
            binding.root.setOnClickListener { binding.root.clearFocus() }
        }

        // The first answer's value is loaded with Glide as an image URL. A missing answer or a
        // null value yields "", which drives the button state below.
        val uri = if(firstAnswers != null) {
            val url = firstAnswers.answerValues?.answer ?: ""
            GlideApp.with(binding.root.context).load(url).fitCenter().into(binding.ivSignature)
            url
        } else ""

        if (isComplete) {
            binding.spAnswer.isClickable = false
            binding.spAnswer.isEnabled = false
        }

        // The signing controls start hidden on every bind and appear only after onSigned or when a
        // passed-in signature is shown at the end of bind.
        binding.tvSignatureDesc.visibility = View.GONE
        binding.tvSignatureDate.visibility = View.GONE
        binding.btnDeleteSignature.visibility = View.GONE
        binding.btnSaveSignature.visibility = View.GONE

        if (uri != "") {
            binding.btnAddSignature.visibility = View.GONE
            binding.ivSignature.visibility = View.VISIBLE
        } else {
            binding.btnAddSignature.visibility = View.VISIBLE
            binding.ivSignature.visibility = View.GONE
        }

        binding.spAnswer.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {

            }

            // After a stroke ends, the controls and today's date appear and the image view shows
            // the pad's transparent bitmap. signatureBitmap is cleared so that saving uses the
            // drawing.
            override fun onSigned() {
                binding.tvSignatureDesc.visibility = View.VISIBLE
                binding.btnDeleteSignature.visibility = View.VISIBLE
                binding.btnSaveSignature.visibility = View.VISIBLE
                binding.tvSignatureDate.visibility = View.VISIBLE
                val now = Calendar.getInstance()
                val month = now.get(Calendar.MONTH)
                val year = now.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, hence +1; for example, March 5 gives "3/5/"
                // followed by the year, in month/day/year order.
                this@SignatureQuestionViewHolder.binding.tvSignatureDate.text = "${month+1}/${now.get(
                    Calendar.DAY_OF_MONTH)}/$year"
                binding.ivSignature.setImageBitmap(binding.spAnswer.transparentSignatureBitmap)
                signatureBitmap = null
            }

            override fun onClear() {

            }

        })

        // Clears the pad and any stored bitmap and hides the image and controls; the add button's
        // visibility is left as it was.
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

        binding.btnAddSignature.setOnClickListener {
            // Sends (categoryPosition, position) so the receiver can tell which row asked.
            viewModel?.setUploadVideoClicked(Pair(categoryPosition, position))
        }


        binding.btnSaveSignature.setOnClickListener {
            // signatureBitmap takes priority over the pad's current drawing.
            val image = if (signatureBitmap != null) {
                signatureBitmap
            } else {
                (binding.spAnswer.transparentSignatureBitmap)
            }

            // The cache file name is fixed, so each save replaces the previous file's contents;
            // createNewFile does nothing when the file already exists.
            val f = File(binding.root.context.cacheDir, "image.png")
            f.createNewFile()

            val bos = ByteArrayOutputStream()
            // A null image leaves the byte array empty, so an empty file gets written.
            image?.compress(Bitmap.CompressFormat.PNG, 100, bos)
            val bytesTemp = bos.toByteArray()

            val fos = FileOutputStream(f)
            fos.write(bytesTemp)
            fos.flush()
            fos.close()

            // The file is written for every user but uploaded only for clients.
            if (isUserAClient) {
                viewModel?.uploadSignature(f, questionType, fieldId, fieldKey, clientId)
            }
        }

        // This block runs last so that a passed-in signature overrides the URL-based state above
        // for the matching row. The pad is cleared, the controls are shown, and the date is set to
        // the time of the bind.
        if (signaturePosition != null && position == signaturePosition) {
            if (signatureStream != null) {
                this.binding.ivSignature.visibility = View.VISIBLE
                this.binding.spAnswer.clear()
                GlideApp.with(binding.root.context).asBitmap().load(signatureStream!!.toByteArray()).fitCenter().into(binding.ivSignature)
                binding.tvSignatureDesc.visibility = View.VISIBLE
                binding.btnDeleteSignature.visibility = View.VISIBLE
                binding.btnSaveSignature.visibility = View.VISIBLE
                binding.tvSignatureDate.visibility = View.VISIBLE
                val now = Calendar.getInstance()
                val month = now.get(Calendar.MONTH)
                val year = now.get(Calendar.YEAR)
                this@SignatureQuestionViewHolder.binding.tvSignatureDate.text = "${month+1}/${now.get(
                    Calendar.DAY_OF_MONTH)}/$year"
            }
        }
    }

}
