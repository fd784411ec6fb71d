/*
 * Plays one audio source, taken from either a stream URL or a local file path in the fragment
 * arguments, with play, pause, seek-bar and one-second skip controls. onViewCreated turns the
 * arguments into a URI, creates the MediaPlayer and wires the buttons. Pressing play starts
 * updateSongTime, a 100 ms loop that copies the player's position and duration into playTime and
 * endTime and refreshes the labels and seek bar. The skip buttons read and write those same two
 * fields. onStop runs the dismiss listener and stops playback, and onDestroyView ends the loop and
 * releases the player once, guarded by playerReleased.
 */
package com.evberio.fitsw.fragment.utility

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.databinding.FragmentAudioPlayerBinding
import java.io.File
import java.util.concurrent.TimeUnit

class AudioPlayerFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentAudioPlayerBinding
    /**
     * Stays null when neither argument is set, and then no player is created.
     */
    private var streamUri: Uri? = null
    private var onDismissListener: Runnable? = null

    /* Initialization and configuration for audio play */
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Milliseconds, matching the seek bar's units once its max is set to the duration.
     */
    private var playTime = 0
    private var endTime = 0
    private var onTime = 0
    /**
     * Bound to the looper of the thread that constructs the fragment, and the !! throws if that
     * thread has none.
     */
    private var handler: Handler = Handler(Looper.myLooper()!!)
    /**
     * Skip steps in milliseconds, so 1000 moves one second.
     */
    private var forwardTime = 1000
    private var backwardTime = 1000
    /**
     * Zero-padded minutes and seconds, for example 5 and 3 become 05:03.
     */
    private var formatString: String = "%02d:%02d"
    /**
     * Set only after release in onDestroyView, and every later player call checks it first.
     */
    private var playerReleased = false

    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    fun setOnDismissListener(onDismissListener: Runnable): AudioPlayerFragment? {
        this.onDismissListener = onDismissListener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(streamUrl: String = "", filePath: String = "") =
            AudioPlayerFragment().apply {
                // Both keys are always written, and onViewCreated treats a blank value as absent.
                arguments = Bundle().apply {
                    putString("streamUrl", streamUrl)
                    putString("filePath", filePath)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAudioPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let { bundle ->
            bundle.getString("streamUrl", "").let {
                if (it.isNotBlank()) {
                    streamUri = it.toUri()
                }
            }
            // Read after the stream URL, so a non-blank file path overrides it.
            bundle.getString("filePath", "").let {
                if (it.isNotBlank()) {
                    streamUri = File(it).toUri()
                }
            }
        }

        // Returning here leaves mediaPlayer uninitialized, which is why onStop, onDestroyView and
        // pausePlaying check isInitialized.
        if (streamUri == null) {
            FirebaseCrashlytics.getInstance().log("Stream URI is null, audio playback is canceled")
            return
        }

        // Splits milliseconds into whole minutes plus leftover seconds: 125000 ms gives 2 minutes,
        // and 125 minus 120 gives 5 seconds, shown as 02:05.
        val startMinutes =
            TimeUnit.MILLISECONDS.toMinutes(playTime.toLong())
        val startSeconds = (TimeUnit.MILLISECONDS.toSeconds(playTime.toLong()) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        playTime
                            .toLong()
                    )
                ))
        val endMinutes =
            TimeUnit.MILLISECONDS.toMinutes(endTime.toLong())
        val endSeconds = (TimeUnit.MILLISECONDS.toSeconds(endTime.toLong()) -
                TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        endTime
                            .toLong()
                    )
                ))

        // MediaPlayer.create returns null when the source cannot be prepared.
        val player = MediaPlayer.create(requireContext(), streamUri)
        if (player == null) {
            FirebaseCrashlytics.getInstance().log("Audio could not be loaded, audio playback is canceled")
            return
        }
        mediaPlayer = player
        playerReleased = false

        binding.apply {
            seekBar.isClickable = false
            btnPause.isEnabled = true
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Loop updates set progress with fromUser false, so only a user drag seeks the
                    // player.
                    if (fromUser) mediaPlayer.seekTo(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })

            // Duration and position are read after start, and the seek bar max becomes the
            // duration so progress maps straight to milliseconds.
            btnPlay.setOnClickListener {
                mediaPlayer.start()
                endTime = mediaPlayer.duration
                playTime = mediaPlayer.currentPosition
                seekBar.max = endTime
                onTime = 1
                txtEndTime.text = String.format(formatString, endMinutes, endSeconds)
                txtStartTime.text = String.format(formatString, startMinutes, startSeconds)
                seekBar.progress = playTime
                handler.postDelayed(updateSongTime, 100)
            }

            btnPause.setOnClickListener { mediaPlayer.pause() }

            btnForward.setOnClickListener {
                // The skip counts from the last polled position. With playTime 59500 and endTime
                // 60000 the target 60500 is past the end, so nothing happens.
                if (playTime + forwardTime <= endTime) {
                    playTime += forwardTime
                    mediaPlayer.seekTo(playTime)
                }
                if (!binding.btnPlay.isEnabled) {
                    binding.btnPause.isEnabled = true
                }
            }

            btnBackward.setOnClickListener {
                // The check is strict, so from exactly 1000 ms the backward skip does nothing
                // instead of landing on 0.
                if (playTime - backwardTime > 0) {
                    playTime -= backwardTime
                    mediaPlayer.seekTo(playTime)
                }
                if (!binding.btnPlay.isEnabled) {
                    binding.btnPlay.isEnabled = true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, not only on final dismissal.
        onDismissListener?.run()
        // The player is never created when no stream or file was given
        if (::mediaPlayer.isInitialized && !playerReleased && mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the loop before release keeps it from querying a released player.
        handler.removeCallbacks(updateSongTime)
        if (::mediaPlayer.isInitialized && !playerReleased) {
            mediaPlayer.release()
            playerReleased = true
        }
    }

    /**
     * Re-posts itself every 100 ms and stops only when onDestroyView removes it or the activity is
     * gone.
     */
    private val updateSongTime = object : Runnable {
        override fun run() {
            playTime = mediaPlayer.currentPosition
            endTime = mediaPlayer.duration
            val startMinutes =
                TimeUnit.MILLISECONDS.toMinutes(playTime.toLong())
            val startSeconds = (TimeUnit.MILLISECONDS.toSeconds(playTime.toLong()) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            playTime
                                .toLong()
                        )
                    ))
            val endMinutes =
                TimeUnit.MILLISECONDS.toMinutes(endTime.toLong())
            val endSeconds = (TimeUnit.MILLISECONDS.toSeconds(endTime.toLong()) -
                    TimeUnit.MINUTES.toSeconds(
                        TimeUnit.MILLISECONDS.toMinutes(
                            endTime
                                .toLong()
                        )
                    ))

            // If the fragment is detached and activity is null, neither the UI update nor the
            // re-post happens, so the loop ends.
            activity?.runOnUiThread {
                binding.apply {
                    txtStartTime.text = String.format(formatString, startMinutes, startSeconds)
                    txtEndTime.text = String.format(formatString, endMinutes, endSeconds)
                    seekBar.progress = playTime
                }
                handler.postDelayed(this, 100)
            }
        }
    }

    fun pausePlaying() {
        // Pauses only while the fragment is visible and a live player is actually playing.
        if (isVisible) {
            if (::mediaPlayer.isInitialized && !playerReleased && mediaPlayer.isPlaying) {
                mediaPlayer.pause()
            }
        }
    }
}
