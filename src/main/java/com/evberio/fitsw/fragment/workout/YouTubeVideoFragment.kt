/*
 * Shows a YouTube player for a video string passed through fragment arguments: newInstance stores
 * it, onCreate reads it back, and onViewCreated either starts the embedded player or shows a
 * fallback message. Starting the player opens a progress dialog, which the player listener closes
 * once the player reports ready or an error. Both the back button and the back press pop this
 * fragment from the parent's back stack.
 */
package com.evberio.fitsw.fragment.workout

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaedongchicken.ytplayer.YoutubePlayerView
import com.jaedongchicken.ytplayer.model.PlaybackQuality
import com.jaedongchicken.ytplayer.model.YTParams
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.YouTubeVideoFragmentBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.utils.Utils

class YouTubeVideoFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key that both newInstance and onCreate use for the video string.
         */
        private const val VIDEO_ID = "on_demand_video"

        @JvmStatic
        fun newInstance(video: String): YouTubeVideoFragment {
            val fragment = YouTubeVideoFragment()
            val args = Bundle()
            args.putString(VIDEO_ID, video)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before that callback runs.
     */
    private lateinit var binding: YouTubeVideoFragmentBinding
    /**
     * Null when there are no arguments or the key is missing, and onViewCreated then shows the
     * fallback message.
     */
    private var video: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            video = it.getString(VIDEO_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = YouTubeVideoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { parentFragmentManager.popBackStack() }
        // A non-empty string starts the player, while an empty string or null shows the
        // nothing-to-show text instead.
        video?.let {
            if (it.isNotEmpty()) {
                binding.tvAlternateMessage.visibility = View.GONE
                createWebView(it)
                binding.youtubeLayout.visibility = View.VISIBLE
            } else {
                binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
                binding.tvAlternateMessage.visibility = View.VISIBLE
            }
        } ?: run {
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.tvAlternateMessage.visibility = View.VISIBLE
        }
    }

    /**
     * A whitespace-only string such as "  " passes the emptiness check in onViewCreated but fails
     * the blank check here, so it gives a snackbar instead of a player.
     */
    private fun createWebView(url: String) {
        showProgressDialog()
        val angle = YTParams()
        angle.setVolume(50)
        angle.playbackQuality = PlaybackQuality.small
        if (url.isNotEmpty() && !url.isBlank()) {
            binding.youtubePV.initialize(url, angle, object : YoutubePlayerView.YouTubeListener {
                override fun onReady() {
                    Log.d("YoutubePlayer", "onReady: ")
                    // The dialog is hidden on the activity's UI thread, and if the fragment has no
                    // activity by then, the dialog is not touched.
                    activity?.runOnUiThread {
                        hideProgressDialog()
                    }
                }

                override fun onStateChange(state: YoutubePlayerView.STATE) {
                }

                override fun onPlaybackQualityChange(arg: String) {
                }

                override fun onPlaybackRateChange(arg: String) {
                }

                override fun onApiChange(arg: String) {
                }

                override fun onCurrentSecond(second: Double) {
                }

                override fun onDuration(duration: Double) {
                }

                override fun logs(log: String) {
                    Log.d("YoutubePlayer", "logs: $log")
                }

                override fun onError(arg: String) {
                    Log.d("YoutubePlayer", "onError: ")
                    // Errors hide the dialog the same way onReady does, and the player area stays
                    // visible.
                    activity?.runOnUiThread {
                        hideProgressDialog()
                    }
                }
            })
        } else {
            Utils.showSnackbar(context, getString(R.string.something_went_wrong))
        }
    }

    /**
     * Same effect as the back button, and returns true for the press.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }
}
