/*
 * Shows a dialog of share buttons for an achievement. The text and image links go into the
 * arguments bundle in newInstance and are read back in onCreate. Each click launches a coroutine
 * on the main thread that shows a progress bar, starts the share call matching the button, waits
 * for it and then hides the bar. onStop cancels any such coroutine that is still running.
 */
package com.evberio.fitsw.fragment.utility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.DialogShareContentBinding
import com.evberio.fitsw.model.achievements.ShareableImageLinks
import com.evberio.fitsw.utils.MediaSharingUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class AchievementSharingDialogFragment : DialogFragment(), View.OnClickListener {

    companion object {
        /**
         * These are the bundle keys that newInstance writes and onCreate reads, so both must use
         * these same constants.
         */
        private const val TEXT = "text"
        private const val IMAGES = "images"

        @JvmStatic
        fun newInstance(text: String?, socialMedia: ShareableImageLinks?) =
            AchievementSharingDialogFragment().apply {
                // Values kept in arguments are restored with the fragment when the system
                // recreates it, unlike values set directly on fields.
                arguments = Bundle().apply {
                    putString(TEXT, text)
                    putParcelable(IMAGES, socialMedia)
                }
            }
    }

    /**
     * Main.immediate runs a launch made from the main thread straight away, so the progress bar
     * appears before the share call starts.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)
    var text: String = ""
    var images: ShareableImageLinks? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing or null text falls back to an empty string, so the share calls never receive
            // null text.
            text = it.getString(TEXT) ?: ""
            images = it.getParcelable(IMAGES)
        }
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogShareContentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogShareContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnFacebook.setOnClickListener(this@AchievementSharingDialogFragment)
            btnInstagram.setOnClickListener(this@AchievementSharingDialogFragment)
            btnMore.setOnClickListener(this@AchievementSharingDialogFragment)
            btnTwitter.setOnClickListener(this@AchievementSharingDialogFragment)
        }
    }

    override fun onClick(v: View?) {
        // Returning here while the fragment is detached stops the requireActivity calls below from
        // throwing.
        activity ?: return
        coroutineScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            // Wait for the share job to finish before hiding the progress bar
            when (v?.id) {
                R.id.btnFacebook -> MediaSharingUtil.shareImageToFacebook(requireActivity(), images?.facebook ?: "", text)
                R.id.btnTwitter -> MediaSharingUtil.shareImageToTwitter(requireActivity(), images?.twitter ?: "", text)
                R.id.btnInstagram -> MediaSharingUtil.shareImageToInstagram(
                    requireActivity(),
                    images?.instagram ?: "",
                    text
                )
                else -> MediaSharingUtil.shareImageGeneral(
                    requireActivity(),
                    images?.instagram ?: "",
                    text
                )
            }.join()
            // If onStop cancels the coroutine during join, join throws CancellationException and
            // this line is skipped.
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onStop() {
        // Only the children are cancelled and the scope stays active, so clicks after a restart
        // can still launch.
        coroutineScope.coroutineContext.cancelChildren()
        super.onStop()
    }
}
