/*
 * Lets the user pick a video from the camera or gallery, preview it and upload it, in one of two
 * modes set by the "is_result" argument. In plain mode, a save is allowed only while
 * VideoUploadViewModel reports videos remaining and the file is within a size cap. In result mode,
 * the video belongs to one set of an Exercise chosen in a spinner, and over-limit files are
 * compressed through MessengerViewModel before the preview. With "is_trainer" the result screen
 * becomes a player with an editable comment. A picked video is copied into the shared `video` temp
 * file, shown by setVideoPreview, uploaded on Save and, once the observed LiveData emits, the
 * screen closes, while setUploadValues reports upload progress.
 */
package com.evberio.fitsw.fragment.utility

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.MediaController
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.abedelazizshe.lightcompressorlibrary.CompressionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.FragmentVideoUploadBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.interfaces.UploadProgressInterface
import com.evberio.fitsw.model.revamped.Exercise
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.CustomAlertDialog
import com.evberio.fitsw.utils.ProgressAlertDialog
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.utils.VideoHelper
import com.evberio.fitsw.utils.copyInputStreamToFile
import com.evberio.fitsw.viewmodel.VideoUploadViewModel
import com.evberio.fitsw.viewmodel.app.MessengerViewModel
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog
import java.io.File

/**
 * The fragment passes itself to NetworkService.Factory in onViewCreated as the
 * UploadProgressInterface whose setUploadValues receives byte counts.
 */
class VideoUploadFragment : BaseFragment(), UploadProgressInterface {

    private lateinit var viewModel: VideoUploadViewModel
    private lateinit var messengerViewModel: MessengerViewModel
    private lateinit var binding: FragmentVideoUploadBinding
    private lateinit var pDialog: SweetAlertDialog
    /**
     * Filled only by the remainingVideos observer, so it stays 0 until the first value arrives and
     * a plain-mode Save before then shows the limit dialog.
     */
    private var remainingVideos = 0
    /**
     * Local cache copy of the picked video, or the compressor's output after a successful
     * compression; null until a video is picked.
     */
    private var video: File? = null
    private var isResult = false
    private var exercise: Exercise? = null
    /**
     * Zero-based set index, used both as the spinner selection and as the index into
     * exercise.set_data.
     */
    private var position = 0
    private val spinnerArray: MutableList<String> = ArrayList()
    private var isTrainer = false
    /**
     * Stored result video URL of the current set, set by setupPreview; empty when the set has
     * none.
     */
    private var previewVideoUrl: String = ""

    /**
     * Packs the options into the arguments bundle; the keys must match the ones onCreate reads
     * back.
     */
    @JvmOverloads
    fun newInstance(
        isResult: Boolean = false,
        exercise: Exercise? = null,
        position: Int = 0,
        isTrainer: Boolean = false
    ) =
        VideoUploadFragment().apply {
            arguments = Bundle().apply {
                putBoolean("edit", false)
                putBoolean("is_result", isResult)
                putParcelable("Exercise", exercise)
                putInt("position", position)
                putBoolean("is_trainer", isTrainer)
            }
        }

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches STARTED.
     */
    private val videoResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Captures the spinner's current set so a later saveVideoForSet targets the set
                // that was selected when the video came back.
                position = binding.spSets.selectedItemPosition
                // A result that carries no data URI is ignored.
                val videoUri = result.data?.data ?: return@registerForActivityResult
                // The content URI is copied into a new cache temp file because the size check,
                // compression bookkeeping and upload all work on a File.
                video = File.createTempFile("temp", ".mp4", requireContext().cacheDir)
                val stream = context?.contentResolver?.openInputStream(videoUri)
                if (stream != null) {
                    video!!.copyInputStreamToFile(stream)
                }
                stream?.close()
                // Only result mode checks duration and size here; plain mode goes straight to the
                // preview and checks size when saving.
                if (isResult) {
                    // check duration
                    val duration = VideoHelper().getVideoDurationFrom(videoUri)
                    // A duration from getVideoDurationFrom of 60 passes on to the size check,
                    // while 63 shows the warning and deletes the temp copy.
                    if (duration <= 62) {
                        // check size
                        if (video!!.length() > Constants.VIDEO_SIZE_LIMIT_BYTES) {
                            val dialog = ProgressAlertDialog(
                                requireContext(),
                                resources.getString(R.string.compresing_video)
                            ).show()
                            messengerViewModel.compressVideo(
                                requireContext(), videoUri, video!!.length(),
                                Constants.VIDEO_SIZE_LIMIT_BYTES, object : CompressionListener {
                                    override fun onStart(index: Int) {
                                    }

                                    // The uncompressed temp copy is removed and `video` now points
                                    // at the compressor's output, so a later save uploads the
                                    // compressed file.
                                    override fun onSuccess(index: Int, size: Long, path: String?) {
                                        dialog.dismiss(requireActivity())
                                        video!!.delete()
                                        video = File(path!!)
                                        Log.d(
                                            "videoMemo",
                                            "Compressed video memo length: ${video!!.length()/1024/1024}" +
                                                    "MB"
                                        )
                                        setVideoPreview(true)
                                    }

                                    // Records the message in the Crashlytics log, closes the
                                    // progress dialog and shows a generic error snackbar.
                                    override fun onFailure(index: Int, failureMessage: String) {
                                        FirebaseCrashlytics.getInstance()
                                            .log("Video compress failed with error: $failureMessage")
                                        dialog.dismiss(requireActivity())
                                        Utils.showSnackbarShort(
                                            context,
                                            context!!.getString(R.string.something_went_wrong)
                                        )
                                    }

                                    // Progress is pushed onto the UI thread before it touches the
                                    // dialog; the percent is truncated, so 47.8 shows as 47 of
                                    // 100.
                                    override fun onProgress(index: Int, percent: Float) {
                                        // Update UI with progress value
                                        requireActivity().runOnUiThread {
                                            dialog.setProgress(percent.toInt(), 100)
                                        }
                                    }

                                    override fun onCancelled(index: Int) {
                                        dialog.dismiss(requireActivity())
                                    }

                                })
                        } else {
                            setVideoPreview(true)
                        }
                    } else {
                        CustomAlertDialog.showInfoDialog(
                            requireContext(),
                            R.string.warning,
                            R.string.video_duration_exceeded,
                            R.string.ok
                        )
                        video!!.delete()
                    }
                } else {
                    setVideoPreview(true)
                }
            }
        }

    /**
     * Arguments are read before any view exists; without a bundle every option keeps its default
     * of false or 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This instance is replaced by setupProgressDialog in onCreateView, and that later dialog
        // is the one onViewCreated shows.
        pDialog = Utils.progressDialog(context)
        arguments?.let {
            isResult = it.getBoolean("is_result")
            exercise = it.getParcelable("Exercise")
            position = it.getInt("position")
            isTrainer = it.getBoolean("is_trainer")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setupProgressDialog()
        // Both view models are scoped to the activity, so upload results and the trainer comment
        // can be read by other components of the same activity.
        viewModel = ViewModelProvider(requireActivity())[VideoUploadViewModel::class.java]
        messengerViewModel = ViewModelProvider(requireActivity())[MessengerViewModel::class.java]
        binding = FragmentVideoUploadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isResult) {
            // The progress dialog stays up until the player is prepared or setupPreview finds
            // nothing to show.
            pDialog.show()
            binding.spSets.visibility = View.VISIBLE
            setupSpinner()
            binding.etTrainerComment.visibility = View.VISIBLE
            // The comment of the initial set; empty when exercise, set_data or its entry is null.
            val trainerComment = exercise?.set_data?.get(position)?.resultVideoNotes ?: ""
            if (trainerComment != "") {
                binding.etTrainerComment.setText(trainerComment)
            }
            // Trainer view: every upload control is hidden, the cancel button becomes a blue OK
            // button, and only the comment can be edited.
            if (isTrainer) {
                binding.btnAddVideo.visibility = View.GONE
                binding.btnDeleteVideo.visibility = View.GONE
                binding.btnAddVideo.visibility = View.GONE
                binding.btnSave.visibility = View.GONE
                binding.tvVideoUploadSubtitle.visibility = View.GONE
                binding.tvVideoUploadTitle.text = getString(R.string.video_player)
                binding.tvNoVideo.text = getString(R.string.no_video_uploaded)
                binding.btnCancel.text = getString(R.string.ok)
                binding.btnCancel.background = null
                binding.btnCancel.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.blue_button_white_text,
                        null
                    )
                binding.etTrainerComment.isEnabled = true
                // The comment is sent to the view model only when the field loses focus, together
                // with the exercise and the set shown at that moment.
                binding.etTrainerComment.setOnFocusChangeListener { view, state ->
                    if (!state) {
                        val comment = (view as EditText).text.toString()
                        viewModel.setTrainerComment(
                            Triple(
                                comment, exercise!!, position
                            )
                        )
                    }

                }
            } else {
                binding.tvVideoUploadSubtitle.text =
                    getText(R.string.maximum_video_duration_sixty)
                binding.btnAddVideo.visibility = View.VISIBLE
                binding.btnDeleteVideo.visibility = View.VISIBLE
                binding.btnSave.visibility = View.VISIBLE
                binding.tvVideoUploadSubtitle.visibility = View.VISIBLE
                binding.tvVideoUploadTitle.text = getString(R.string.video_uploader)
                binding.tvNoVideo.text = getString(R.string.no_video_selected)
                binding.btnCancel.background =
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.red_button,
                        null
                    )
                binding.etTrainerComment.isEnabled = false
            }
            // The remaining-videos count applies only to plain uploads, so it is hidden in result
            // mode.
            binding.tvUploadVideoRemaining.visibility = View.GONE
            setupPreview()
        } else {
            // Plain mode has no sets, no trainer comment and nothing stored to delete.
            binding.etTrainerComment.visibility = View.GONE
            binding.spSets.visibility = View.GONE
            binding.btnDeleteVideo.visibility = View.GONE
        }

        binding.dimView.setBackgroundResource(R.drawable.dim_background)
        binding.dimViewProgressContainer.setBackgroundResource(R.drawable.dim_background)
        binding.dimViewProgressContainer.visibility = View.GONE
        binding.uploadProgressContainer.visibility = View.GONE

        binding.btnAddVideo.setOnClickListener {
            showSelectVideoDialog()
        }

        // In result mode a missing or deleted file makes Save do nothing; in plain mode the
        // remaining count decides between uploading and the limit dialog.
        binding.btnSave.setOnClickListener {
            if (isResult) {
                video?.let { file ->
                    if (file.exists()) {
                        saveVideoForSet()
                    }
                }
            } else {
                if (remainingVideos > 0) {
                    saveVideo()
                } else {
                    //alert dialog for max exceeded
                    binding.uploadProgressContainer.visibility = View.GONE
                    binding.dimViewProgressContainer.visibility = View.GONE
                    showAlertDialog(2)
                }
            }
        }

        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
        }

        // Starts loading the remaining count; the observer keeps both the field and the label in
        // step with each new value.
        viewModel.loadRemainingVideos()
        val text = getString(R.string.videos_remaining)
        viewModel.remainingVideos.observe(requireActivity()) { remaining ->
            remainingVideos = remaining
            binding.tvUploadVideoRemaining.text = "$text $remainingVideos"
        }
        NetworkService.Factory(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any dialog that is still showing so it does not outlive the fragment's window.
        hidePDialog()
    }

    @SuppressLint("PrivateResource")
    private fun setupProgressDialog() {
        pDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.PROGRESS_TYPE)
        pDialog.progressHelper.barColor =
            ContextCompat.getColor(requireContext(), R.color.app_base_color)
        pDialog.setTitleText(getString(R.string.progress_dialog_title))
        pDialog.setCancelable(false)
    }

    private fun hidePDialog() {
        // Guards against reading the lateinit field before it has been assigned.
        if (::pDialog.isInitialized) {
            if (pDialog.isShowing) {
                pDialog.dismiss()
            }
        }
    }

    /**
     * Rebuilds the entries "Set 1" to "Set n" from exercise.sets; a null exercise or zero sets
     * leaves the spinner empty.
     */
    private fun setupSpinner() {
        if (spinnerArray.isNotEmpty()) {
            spinnerArray.clear()
        }
        for (i in 1..(exercise?.sets ?: 0)) {
            spinnerArray.add("Set $i")
        }
        // Create an ArrayAdapter using the string array and a default spinner layout
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item,
            spinnerArray
        )
        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Apply the adapter to the spinner
        binding.spSets.adapter = adapter
        // Preselects the set passed in; because position already equals this index, the first
        // onItemSelected callback changes nothing.
        binding.spSets.setSelection(position)
        binding.spSets.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Changing sets discards the local temp file and reloads the preview for the new
                // set, e.g. from index 0 to 2 it shows set 3's stored video.
                if (position != pos) {
                    position = pos
                    video?.delete()
                    pDialog.show()
                    setupPreview()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //do nothing
            }
        }
    }

    private fun showSelectVideoDialog() {
        // Item index 0 maps to Camera and 1 to Gallery, in the order of this array.
        val items = arrayOf<CharSequence>("Camera", "Gallery")
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.select_video_from)
        builder.setItems(items) { _, item ->
            when (item) {
                0 -> {
                    // select video from camera
                    startCameraForVideo()
                }

                1 -> {
                    // select video from gallery
                    openGalleryForVideo()
                }
            }
        }
        builder.create().show()
    }

    private fun startCameraForVideo() {
        // When permission is denied, this only asks for it; the capture starts on a later tap once
        // it has been granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_DENIED
        ) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.CAMERA),
                1001
            )
        } else {
            // On a device without any camera the tap does nothing.
            if (requireActivity().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                videoResultLauncher.launch(intent)
            }
        }
    }

    private fun openGalleryForVideo() {
        val intent = Intent()
        intent.type = "video/*"
        intent.action = Intent.ACTION_PICK
        videoResultLauncher.launch(intent)
    }

    /**
     * Without a picked video this only shows a snackbar asking the user to select one.
     */
    private fun saveVideo() {
        video?.let { video ->
            val size = video.length() / 1024
            // The size is in KB, so 2,000,000 bytes gives 1953 and uploads, while 3,000,000 bytes
            // gives 2929 and opens the too-large dialog.
            if (size.toString().toInt() <= 2048) {
                binding.uploadProgressContainer.visibility = View.VISIBLE
                binding.dimViewProgressContainer.visibility = View.VISIBLE
                binding.dimViewProgressContainer.setBackgroundResource(R.drawable.dim_background)
                viewModel.uploadVideo(video)
                // The first emitted URL hides the overlay, confirms with a snackbar and leaves the
                // screen.
                viewModel.videoUrl.observe(viewLifecycleOwner) {
                    binding.uploadProgressContainer.visibility = View.GONE
                    binding.dimViewProgressContainer.visibility = View.GONE
                    Utils.showSnackbar(
                        activity,
                        getString(R.string.video_successfully_saved)
                    )
                    activity?.onBackPressed()
                }
            } else {
                showAlertDialog(1)
            }
        } ?: Utils.showSnackbar(
            requireContext(),
            getString(R.string.please_select_a_video_to_upload)
        )
    }

    /**
     * Uploads the file for the current exercise and set; when the paired result is emitted the
     * overlay is hidden and the screen closes.
     */
    private fun saveVideoForSet() {
        video?.let { file ->
            binding.uploadProgressContainer.visibility = View.VISIBLE
            binding.dimViewProgressContainer.visibility = View.VISIBLE
            binding.dimViewProgressContainer.setBackgroundResource(R.drawable.dim_background)
            viewModel.uploadVideo(file, exercise, position)
            viewModel.videoUrlAndSet.observe(viewLifecycleOwner) {
                binding.uploadProgressContainer.visibility = View.GONE
                binding.dimViewProgressContainer.visibility = View.GONE
                activity?.onBackPressed()
            }
        }
    }

    /**
     * Flag 1 reports a file that is too large, and its Ok button reopens the picker; flag 2
     * reports the upload limit; any other value shows only the title.
     */
    private fun showAlertDialog(flag: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Alert!")
        when (flag) {
            1 -> {
                builder.setMessage(getString(R.string.video_too_large))

                builder.setPositiveButton("Ok") { _, _ ->
                    showSelectVideoDialog()
                }

                builder.setNegativeButton("Cancel") { _, _ ->

                }
            }

            2 -> {
                builder.setMessage(getString(R.string.upload_limit_reached))
                builder.setPositiveButton("Ok") { _, _ -> }
            }
        }
        builder.show()
    }

    /**
     * Every way out of the dialog deletes the local temp file, but only Ok also clears the set's
     * stored video and leaves the screen.
     */
    private fun showDeleteDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.delete_video))
        builder.setMessage(getString(R.string.are_you_sure_del_video))

        builder.setPositiveButton("Ok") { _, _ ->
            video!!.delete()
            // Publishes a Triple with an empty URL for this exercise and set through the same
            // LiveData that saveVideoForSet observes.
            viewModel.setVideoUrlAndSet(Triple("", exercise!!, position))
            requireActivity().onBackPressed()
        }

        builder.setNegativeButton("Cancel") { _, _ ->
            video!!.delete()
        }

        builder.setOnCancelListener() {
            video!!.delete()
        }

        builder.show()
    }

    /**
     * In result mode the local file is played after a fresh pick or when the set has no stored
     * URL, otherwise the stored URL; plain mode always plays the local file.
     */
    private fun setVideoPreview(isLauncherResult: Boolean = false) {
        if (isResult) {
            if (previewVideoUrl == "" || isLauncherResult) {
                setupMediaController(video!!.absolutePath)
            } else {
                setupMediaController(previewVideoUrl)
            }
        } else {
            setupMediaController(video!!.absolutePath)
        }
        // The progress dialog shown while loading is hidden only once the player has prepared the
        // source.
        binding.uploadVideoView.setOnPreparedListener {
            hidePDialog()
        }
        binding.uploadVideoView.start()
    }

    /**
     * Builds a fresh MediaController on each call; the path is parsed as a URI, so it can be a
     * local absolute path or a remote URL.
     */
    private fun setupMediaController(path: String): MediaController {
        val mediaController = MediaController(requireContext())
        mediaController.setAnchorView(binding.uploadVideoView)
        binding.uploadVideoViewContainer.visibility = View.VISIBLE
        binding.uploadVideoView.visibility = View.VISIBLE
        binding.uploadVideoView.setMediaController(mediaController)
        binding.uploadVideoView.setVideoURI(Uri.parse(path))
        binding.uploadVideoView.requestFocus()
        return mediaController
    }

    private fun setupPreview() {
        // Reads the stored URL for the current set; a null exercise, set_data or entry gives an
        // empty string.
        previewVideoUrl = exercise?.set_data?.get(position)?.resultVideoUrl ?: ""
        // The empty state applies only when there is neither a stored URL nor an existing local
        // file.
        if (previewVideoUrl == ""
            && (video == null || !video!!.exists())
        ) {
            binding.btnAddVideo.text = requireActivity().getText(R.string.choose_video)
            binding.btnDeleteVideo.visibility = View.GONE
            binding.uploadVideoViewContainer.visibility = View.GONE
            binding.uploadVideoView.setMediaController(null)
            binding.uploadVideoView.visibility = View.GONE
            hidePDialog()
        } else {
            binding.btnAddVideo.text = requireActivity().getText(R.string.replace_video)
            // Only non-trainers can delete, and the button is shown only once there is something
            // to delete.
            if (!isTrainer) {
                binding.btnDeleteVideo.visibility = View.VISIBLE
                binding.btnDeleteVideo.setOnClickListener {
                    // Creates a placeholder temp file when video or exercise is null, so the
                    // deletes inside showDeleteDialog have a file to act on.
                    if (video == null || exercise == null) {
                        video = File.createTempFile("temp", ".mp4", requireContext().cacheDir)
                    }
                    showDeleteDialog()
                }
            }
            setVideoPreview()
        }
    }

    override fun setUploadValues(bytesWritten: Long, contentLength: Long) {
        // Upload callbacks are posted to the main looper because they update views.
        Handler(Looper.getMainLooper()).post {
            Log.i("Bytes_written", "Bytes written = $bytesWritten Of $contentLength")
            // The bar works in raw bytes; 524288 written of 2097152 gives a bar at a quarter and
            // the text "Uploaded 512 KB of 2048 KB".
            binding.pbVideoUpload.max = contentLength.toInt()
            binding.pbVideoUpload.progress = bytesWritten.toInt()
            val uploadProgressString =
                "Uploaded ${bytesWritten / 1024} KB of ${contentLength / 1024} KB"
            binding.tvVideoUploadProgress.text = uploadProgressString
        }
    }
}
