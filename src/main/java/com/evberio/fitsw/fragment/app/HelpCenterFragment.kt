/*
 * Shows a help screen that opens help, FAQ, privacy and terms pages in an outside app, collects
 * feedback in a dialog, and embeds a welcome YouTube video. Links and the video id come from
 * HelpCenterViewModel, which onStart observes and which overwrites the default URLs. The video
 * needs a secret key: it is read from PrefManager, else fetched through LoginViewModel in
 * keyFallbackRoutine, and only then is the shared player fragment initialized. setUserVisibleHint
 * releases and removes the player when the page is hidden and rebuilds it when shown again.
 * Feedback is trimmed, its line breaks turned into HTML, tagged with build constants and sent
 * through the view model.
 */
package com.evberio.fitsw.fragment.app

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.FragmentHelpCenterBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.interfaces.FragmentWithBackPressed
import com.evberio.fitsw.model.User
import com.evberio.fitsw.model.revamped.ApiResponse
import com.evberio.fitsw.utils.PrefManager
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.app.HelpCenterViewModel
import com.evberio.fitsw.viewmodel.validations.LoginViewModel

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmStatic

class HelpCenterFragment : BaseFragment(), View.OnClickListener, YouTubePlayer.OnInitializedListener,
    FragmentWithBackPressed {
    private lateinit var binding: FragmentHelpCenterBinding
    private var alertDialog: AlertDialog? = null
    /**
     * Default used until the links observer supplies a non-null help URL; the FAQ link below works
     * the same way.
     */
    private var helpLink = "https://help.trainerapp.example/"
    private var faqLink = "https://www.trainerapp.example/faq/"
    /**
     * Stays null until the server sends one, so tapping the welcome image does nothing before
     * then.
     */
    private var welcomeLink: String? = null
    private var youtubeId: String? = null
    private var user: User? = null
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * Read from the links response; 1 makes the next player start by playing, not just cueing,
     * after which it is reset to 0.
     */
    private var showOnboarding = 0
    /**
     * Created once per fragment instance and reused each time it is added back, removed or
     * initialized again.
     */
    private val ytFragment =
        YouTubePlayerSupportFragmentX.newInstance()
    private var isVideoFullscreen = false
    private lateinit var viewModel: HelpCenterViewModel
    /**
     * Preferred from PrefManager; filled from the server only when no stored key exists.
     */
    private var key: String? = null
    /**
     * Holds pending key requests so onDestroyView can cancel them before their callbacks touch a
     * view that is gone.
     */
    private val keyRequests = CompositeDisposable()

    override fun onDestroyView() {
        keyRequests.clear()
        super.onDestroyView()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Initial user from newInstance; onViewCreated and onStart replace it with the stored
            // PrefManager user when one exists.
            user = requireArguments().getParcelable("user")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHelpCenterBinding.inflate(inflater, container, false)
        viewModel =
            ViewModelProvider(this).get(HelpCenterViewModel::class.java)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each check compares the companion constant CLIENT_NAME, so which views are hidden is
        // fixed per build rather than by user data.
        if (CLIENT_NAME.equals("_mainapp")) {
            binding.poweredByFitswFL.visibility = View.INVISIBLE
        }
        val user1 = PrefManager.getInstance(context).user
        if (user1 != null) {
            user = user1
        }
        if (CLIENT_NAME.equals("client_b")) {
            binding.tvTechTutorials.visibility = View.GONE
            binding.tvHelpCenter.visibility = View.GONE
            binding.tvSupport.visibility = View.GONE
            binding.poweredByFitswFL.visibility = View.INVISIBLE
        }
        if (CLIENT_NAME.equals("client_c")) {
            binding.poweredByFitswFL.visibility = View.INVISIBLE
        }
        if (CLIENT_NAME.equals("client_d")) {
            binding.poweredByFitswFL.visibility = View.INVISIBLE
        }
        binding.ivWelcomeLink.setOnClickListener(this)
        binding.tvHelpCenter.setOnClickListener(this)
        binding.tvFAQ.setOnClickListener(this)
        binding.tvFeedbackLink.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvTermsOfService.setOnClickListener(this)
        viewModel.loadingData
            .observe(viewLifecycleOwner) { this.handleProgress(it) }
    }

    /**
     * Pager-style visibility callback: hiding releases the player and removes its fragment;
     * showing re-adds and initializes it, but only once onStart's observer has set youtubeId.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            if (youtubePlayer != null) {
                // Released before removal so the player's resources are freed while the page is
                // off screen.
                youtubePlayer!!.release()
                childFragmentManager.beginTransaction().remove(ytFragment)
                    .commit()
            }
        }
        if (isVisibleToUser && youtubeId != null) {
            val keyTemp = PrefManager.getInstance(context).secretKey
            if (keyTemp != null) {
                key = keyTemp
            }

            val gymValue = user?.dataNoArray?.gym
            // No video when gym is "1"
            if (gymValue != "1") {
                childFragmentManager.beginTransaction()
                    .replace(binding.welcomeVideoFL.id, ytFragment).commit()
                // With no key in prefs either, the player is only initialized after the server
                // request in keyFallbackRoutine succeeds.
                if (key.isNullOrEmpty()) {
                    keyFallbackRoutine()
                } else {
                    ytFragment.initialize(key, this)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val user1 = PrefManager.getInstance(context).user
        if (user1 != null) {
            user = user1
        }

        // Any earlier observer for this view is removed first, so a stop and start without the
        // view being rebuilt leaves a single observer on the same view.
        viewModel.links.removeObservers(viewLifecycleOwner)
        viewModel.links
            .observe(viewLifecycleOwner) {
                // Each field changes only when the response carries it, so absent values keep the
                // current link.
                if (it?.help != null) helpLink = it.help!!
                if (it?.faq != null) faqLink = it.faq!!
                if (it?.welcome != null) welcomeLink = it.welcome
                if (it?.youtube_id != null) {
                    youtubeId = it.youtube_id
                    val gymValue = user?.dataNoArray?.gym
                    // No video when gym is "1"
                    if (gymValue != "1") {
                        val keyTemp = PrefManager.getInstance(context).secretKey
                        if (keyTemp != null) {
                            key = keyTemp
                        }

                        // The same path as setUserVisibleHint: attach the player fragment, then
                        // initialize with a stored key or fetch one first.
                        childFragmentManager.beginTransaction()
                            .replace(binding.welcomeVideoFL.id, ytFragment).commit()
                        if (key.isNullOrEmpty()) {
                            keyFallbackRoutine()
                        } else {
                            ytFragment.initialize(key, this)
                        }
                    } else {
                        // Either gym "1" or a missing youtube_id hides the video area altogether.
                        binding.welcomeVideoFL.visibility = View.GONE
                    }
                } else {
                    binding.welcomeVideoFL.visibility = View.GONE
                }
                // The string value is parsed with toInt, so a non-numeric showOnboarding throws
                // here.
                if (it?.showOnboarding != null) showOnboarding = it.showOnboarding!!.toInt()
            }
    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?, player: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        youtubePlayer = player
        binding.welcomeVideoFL.visibility = View.VISIBLE
        if (showOnboarding == 1) {
            // loadVideo starts playback while cueVideo only prepares the video; after an autoplay
            // the view model is told to turn onboarding off for this user.
            player?.loadVideo(youtubeId)
            viewModel.disableOnboarding(user)
            showOnboarding = 0
        } else player?.cueVideo(youtubeId)
        // Flag value 0 clears the player's fullscreen handling flags, so when fullscreen ends the
        // listener hands orientation back to the system itself.
        player?.setFullscreenControlFlags(0)
        player?.setOnFullscreenListener {
            isVideoFullscreen = it
            if (!it) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Hides the video area and, when a reason is given, shows the library's recovery dialog under
     * request code 256.
     */
    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        errorReason: YouTubeInitializationResult?
    ) {
        binding.welcomeVideoFL.visibility = View.GONE
        val REQUEST_CODE_RECOVER_FROM_YOUTUBE_API_ERROR = 256
        if (errorReason != null) {
            try {
                // Any exception from building or showing this dialog is ignored, so a failure only
                // leaves the video area hidden.
                errorReason.getErrorDialog(activity, REQUEST_CODE_RECOVER_FROM_YOUTUBE_API_ERROR)
                    ?.show()
            } catch (e: Exception) {
                //Do nothing
            }
        }
    }

    /**
     * Returns true when the back press was used to leave fullscreen video, false to let the host
     * handle it.
     */
    override fun onBackPressed(): Boolean {
        if (youtubePlayer != null && isVideoFullscreen) {
            youtubePlayer!!.setFullscreen(false)
            return true
        }
        return false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivWelcomeLink -> goToLink(welcomeLink)
            R.id.tvHelpCenter -> goToLink(helpLink)
            R.id.tvFAQ -> goToLink(faqLink)
            R.id.tvFeedbackLink ->                // Show dialog
                callDialogSubmitInfo()
            R.id.tvPrivacyPolicy -> goToLink("https://www.trainerapp.example/privacy/")
            R.id.tvTermsOfService -> goToLink("https://www.trainerapp.example/terms/")
        }
    }

    /**
     * Null or blank links are skipped; otherwise an implicit VIEW intent lets the system pick an
     * app for the URL.
     */
    private fun goToLink(link: String?) {
        if (link != null && !link.isBlank()) {
            val builder = Intent(Intent.ACTION_VIEW)
            builder.data = Uri.parse(link)
            startActivity(builder)
        }
    }

    /**
     * The dialog is kept in alertDialog so the button listeners, set up before it is created, can
     * dismiss it later; nothing is shown when the fragment has no context.
     */
    private fun callDialogSubmitInfo() {
        val viewConfirm = layoutInflater.inflate(R.layout.custom_dialog_feedback, null)
        val etFeedback = viewConfirm.findViewById<EditText>(R.id.et_feedback)
        val btnDone = viewConfirm.findViewById<Button>(R.id.done_feedback)
        val btnCancel = viewConfirm.findViewById<Button>(R.id.cancel_feedback)

        val context = context

        if (context != null) {

            Utils.FONTS(context, etFeedback)

            val alertDialogBuilder = AlertDialog.Builder(context)

            alertDialogBuilder.setView(viewConfirm)

            btnDone.setOnClickListener {
                // trim on the left side and right side
                var feedback = etFeedback.text.toString()
                // Trims characters at or below a space from both ends: st moves right to the first
                // visible character, then len moves left. For "  hi \n", st stops at 2 and len at
                // 3, giving "hi". Empty or all-whitespace input leaves st past len, so the result
                // is "".
                var len = feedback.length - 1
                var st = 0
                var startFound = false

                while (st <= len) {
                    val index = if (!startFound) st else len
                    val isWhitespace = feedback[index] <= ' '
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true
                        } else {
                            st++
                        }
                    } else {
                        if (!isWhitespace) {
                            break
                        }

                        len--
                    }
                }

                // len + 1 because subSequence excludes its end index.
                feedback = feedback.subSequence(st, len + 1).toString()
                // replace line breaks with HTML line breaks
                val pattern = "(\r\n|\n)"
                val regex = pattern.toRegex()
                feedback = feedback.replace(regex, "<br />")
                if (feedback.isNotEmpty()) {
                    // Appends " VERSION_NAME-CLIENT_NAME" so each message carries the build it
                    // came from.
                    feedback += " " + VERSION_NAME + "-" + CLIENT_NAME
                    viewModel.sendFeedback(user, feedback)
                    // The dialog closes only after a non-empty message is sent; empty input keeps
                    // it open and shows a prompt.
                    alertDialog?.dismiss()
                } else {
                    // Close keyboard
                    val imm =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(viewConfirm.windowToken, 0)
                    Utils.showSnackbar(
                        context,
                        resources.getString(R.string.enter_valid_feedback)
                    )
                }
            }

            // listen for canceling dialog
            btnCancel.setOnClickListener { alertDialog?.dismiss() }
            // Created only after both button listeners are attached; their lambdas read
            // alertDialog when tapped, so the field is set by then.
            alertDialog = alertDialogBuilder.create()
            // show it
            alertDialog?.show()

            // On select edittext show keyboard.
            etFeedback.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Asks the dialog window to keep the keyboard open once the feedback field
                        // gains focus.
                        alertDialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    }
                }
        }
    }

    /**
     * Asks the server for the YouTube key and initializes the player with it; a null user does
     * nothing, and a user without an email gets an error snackbar.
     */
    private fun keyFallbackRoutine() {
        // Fetch the secret key from the server when none is stored
        val loginViewModel = ViewModelProvider(this).get(
            LoginViewModel::class.java
        )
        val currentUser = user
        if (currentUser != null) {
            if (currentUser.dataNoArray?.email != null) {
                // Runs the request on the IO scheduler and delivers the result on the main thread,
                // where the player and snackbars are used.
                loginViewModel.getSecretKey(currentUser).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<ApiResponse<String>> {
                        // The Disposable is kept, so the request is cancelled when the view
                        // goes away.
                        override fun onSubscribe(d: Disposable) {
                            keyRequests.add(d)
                        }
                        override fun onSuccess(value: ApiResponse<String>) {
                            if (value.success == "1") {
                                // The fetched key is kept only in the field, so a later visibility
                                // change or links update with nothing in prefs fetches it again.
                                key = value.data
                                ytFragment.initialize(key, this@HelpCenterFragment)
                            } else Utils.showSnackbar(
                                context, getString(R.string.something_went_wrong)
                            )
                        }

                        override fun onError(e: Throwable) {
                            // The throwable's string form is appended to the generic message shown
                            // to the user.
                            Utils.showSnackbar(
                                context,
                                getString(R.string.something_went_wrong) + " \n " + e
                            )
                        }
                    })
            }
            else {
                Utils.showSnackbar(
                    context, getString(R.string.something_went_wrong)
                )
            }
        }
    }

    companion object {
        private const val CLIENT_NAME = "client_a"
        private const val VERSION_NAME = "3.17"

        @JvmStatic
        fun newInstance(user: User?): HelpCenterFragment {
            val fragment = HelpCenterFragment()
            val args = Bundle()
            args.putParcelable("user", user)
            fragment.arguments = args
            return fragment
        }
    }
}
