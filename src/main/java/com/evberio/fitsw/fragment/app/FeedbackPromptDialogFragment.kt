/*
 * Shows a feedback prompt dialog whose message and button labels come from FeedbackPromptViewModel
 * LiveData, while button taps go back to that view model. The view model is scoped to the host
 * activity when one is attached, so the activity can share its state. When finished turns true,
 * the dialog may send the typed feedback, then dismisses itself and notifies each registered
 * OnCompleteListener.
 */
package com.evberio.fitsw.fragment.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.DialogFragmentPreliminaryFeedbackBinding
import com.evberio.fitsw.model.OnCompleteListener
import com.evberio.fitsw.viewmodel.FeedbackPromptViewModel

class FeedbackPromptDialogFragment : DialogFragment() {

    companion object {
        private const val TAG = "FeedbackPromptDialogFra"
    }

    private lateinit var binding : DialogFragmentPreliminaryFeedbackBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentPreliminaryFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    private lateinit var viewModel: FeedbackPromptViewModel
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment itself is the fallback owner when no activity is attached.
        viewModel = ViewModelProvider(
            activity ?: this).get(FeedbackPromptViewModel::class.java)

        // Observing with viewLifecycleOwner stops the callbacks once the view is destroyed, so
        // they never touch a stale binding.
        viewModel.message.observe(viewLifecycleOwner, this::setMessage)
        viewModel.finished.observe(viewLifecycleOwner, this::finish)
        viewModel.positive.observe(viewLifecycleOwner, this::setPositiveText)
        viewModel.negative.observe(viewLifecycleOwner, this::setNegativeText)

        binding.btnNegative.setOnClickListener {
            viewModel.onNegativeButtonPressed()
        }

        binding.btnPositive.setOnClickListener {
            viewModel.onPositiveButtonPressed(activity)
        }
    }

    fun setMessage(message: String){
        binding.tvMessage.text = message
        // The message text picks the stage: the third prompt swaps the graphic for the feedback
        // field, the second hides the negative button, and other messages only change the text.
        if (message == getString(R.string.feedback_prompt_3)) {
            binding.graphicCL.isVisible = false
            binding.etFeedback.isVisible = true
        }
        else if (message == getString(R.string.feedback_prompt_2)) {
            binding.btnNegative.isVisible = false
        }
    }

    fun setPositiveText(text: String){
        binding.btnPositive.text = text
    }

    fun setNegativeText(text: String){
        binding.btnNegative.text = text
    }

    fun finish(isFinished: Boolean){
        if (isFinished) {
            // Feedback is sent only when the text field is showing, the view model asks for
            // submission, and the text is not blank after line breaks become <br /> tags.
            if (binding.etFeedback.isVisible && viewModel.shouldSubmit){
                val emojiRegex = "(\r\n|\n)".toRegex()
                val feedback = binding.etFeedback.text.toString().replace(emojiRegex, "<br />")
                if (!feedback.isBlank()) {
                    // A fixed suffix is appended to the text before it is sent.
                    val sendingText = "$feedback 3.17-cscoaching"
                    viewModel.sendFeedback(sendingText)
                    dialog?.dismiss()
                }
            }
            // The dismiss runs on every finished path, including when nothing was sent, and the
            // listeners fire each time finished emits true.
            dialog?.dismiss()
            listeners.forEach { it.onComplete() }
        }
    }

    /**
     * Listeners are only ever added, never removed, by this class.
     */
    private val listeners = arrayListOf<OnCompleteListener>()
    fun addOnResultListener(onResultListener: OnCompleteListener) {
        listeners.add(onResultListener)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) //Controlling width and height.
            // With a transparent window background, only the inflated layout draws a background.
            window?.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }
}
