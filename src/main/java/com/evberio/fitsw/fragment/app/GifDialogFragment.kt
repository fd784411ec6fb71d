/*
 * Shows an animated image loaded by Glide from a URL in a dialog, and closes the dialog when its
 * content is tapped. The URL starts at a built-in default and is replaced in onCreate by the
 * arguments from newInstance, or earlier by setGif. onViewCreated then loads it into the bound
 * image view.
 */
package com.evberio.fitsw.fragment.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.target.Target
import com.evberio.fitsw.databinding.DialogFragmentGifBinding
import com.evberio.fitsw.utils.GlideApp
import kotlin.jvm.JvmStatic

class GifDialogFragment : DialogFragment() {

    private var gifUrl: String? = "https://cdn.trainer-portal.example/assets/img/badges/HighFive.gif"
    private lateinit var binding: DialogFragmentGifBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, getString replaces gifUrl even with null, which drops the default
        // and any setGif value, so nothing is loaded.
        arguments?.let {
            gifUrl = it.getString(GIF_URL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentGifBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SIZE_ORIGINAL asks for the source's full pixel size; fitCenter then scales it into the
        // view.
        context?.let { context ->
            gifUrl?.let { gifUrl ->
                GlideApp.with(requireContext())
                    .load(gifUrl)
                    .fitCenter()
                    .override(Target.SIZE_ORIGINAL)
                    .into(binding.ivGif)

            }
        }

        binding.root.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Takes effect only before onViewCreated, and only when no arguments bundle is set.
     */
    fun setGif(url: String) {
        gifUrl = url
    }

    companion object {
        private const val TAG = "GifDialogFragment"
        private const val GIF_URL = "gif_url"

        @JvmStatic
        fun newInstance(gifUrl: String?): GifDialogFragment {
            val fragment = GifDialogFragment()

            val args = Bundle()
            args.putString(GIF_URL, gifUrl)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onStart() {
        super.onStart()

        // The transparent window background leaves only the image visible.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
