/*
 * Plays a Video's YouTube clip inside the fragment, or shows a "nothing to show" message when no
 * playable url exists. newInstance packs the Video into the arguments bundle, onCreate reads it
 * back, and onViewCreated picks between the player and the message. createWebView pulls a YouTube
 * id from the url and starts the player, keeping a progress dialog up until the player reports
 * ready or an error, or until no id is found.
 */
package com.evberio.fitsw.fragment.ondemand

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaedongchicken.ytplayer.YoutubePlayerView
import com.jaedongchicken.ytplayer.model.PlaybackQuality
import com.jaedongchicken.ytplayer.model.YTParams
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.OnDemandPlayerFragmentBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.model.ondemand.Video
import com.evberio.fitsw.utils.Utils

class OnDemandPlayerFragment : BaseFragment() {

    private lateinit var binding: OnDemandPlayerFragmentBinding
    private var video: Video? = null

    companion object {
        /**
         * Bundle key shared by newInstance (write) and onCreate (read).
         */
        private const val VIDEO_ID = "on_demand_video"

        @JvmStatic
        fun newInstance(video:Video) =
            OnDemandPlayerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(VIDEO_ID, video)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, video stays null and onViewCreated shows the message instead of the
        // player.
        arguments?.let {
            video = it.getParcelable(VIDEO_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = OnDemandPlayerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if ((video != null) &&
            !video!!.url.isNullOrEmpty()){
            binding.tvAlternateMessage.visibility = View.GONE

            // The check above guarantees url is non-null and non-empty here.
            var videoUrl : String = video!!.url!!
            createWebView(videoUrl)
            binding.youtubeLayout.visibility=View.VISIBLE

        } else{
            binding.tvAlternateMessage.text = getString(R.string.nothing_to_show)
            binding.tvAlternateMessage.visibility = View.VISIBLE
        }
    }

    private fun createWebView(videoUrl: String){
        showProgressDialog()
        var ytId: String? = null
        val playerVars = YTParams()
        playerVars.volume = 50
        playerVars.playbackQuality = PlaybackQuality.small

        // video urls come in different formats, so handle those cases:
        if (videoUrl.contains("https://youtu.be/")) {
            // Everything after the prefix is kept as the id, including any trailing query text.
            ytId = videoUrl.replace("https://youtu.be/", "")
        }
        if (videoUrl.contains("edit?o=U&video_id=")) {
            ytId = videoUrl.substringAfter("edit?o=U&video_id=").substringBefore("&")
        }
        if (videoUrl.contains("https://www.youtube.com/watch?v=")) {
            ytId = videoUrl.replace("https://www.youtube.com/watch?v=", "")
            if (ytId.contains("&")){
                ytId = videoUrl.substring( videoUrl.indexOf("=") + 1, videoUrl.indexOf("&"))
            }
        }
        // Other url formats fall back to Utils.extractYTId.
        if (ytId == null || ytId == "") {
            ytId = Utils.extractYTId(videoUrl)
        }


        if (ytId != null && ytId != "") {
            binding.youtubePV.initialize(ytId, playerVars, object : YoutubePlayerView.YouTubeListener {

                override fun onReady() {
                    Log.d("YoutubePlayer", "onReady: ")
                    // The dialog is hidden on the UI thread through the activity; if the fragment
                    // is detached, activity is null and nothing runs.
                    activity?.runOnUiThread {
                        hideProgressDialog()
                    }
                }

                override fun onApiChange(arg: String) {

                }

                override fun onPlaybackQualityChange(arg: String) {

                }

                override fun onCurrentSecond(second: Double) {

                }

                override fun onError(arg: String) {
                    Log.d("YoutubePlayer", "onError: ")
                    activity?.runOnUiThread {
                        hideProgressDialog()
                    }
                }

                override fun logs(log: String) {
                    Log.d("YoutubePlayer", "logs: " + log)
                }

                override fun onPlaybackRateChange(arg: String) {

                }

                override fun onDuration(duration: Double) {

                }

                override fun onStateChange(state: YoutubePlayerView.STATE) {
                }
            })
        } else {
            // No id means the player never starts, so the dialog is hidden here.
            hideProgressDialog()
        }
    }

    /**
     * Returning true reports the back press as handled after popping this fragment.
     */
    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

}
