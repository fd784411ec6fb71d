/*
 * Lets the user pick a photo from the camera or gallery, preview it, shrink it and upload it
 * through an ImageUploadViewModel, then leave the screen once the upload reports a new URL. In
 * edit mode it also shows a preview row for the UserEvent passed in the arguments. Tapping Add
 * Image checks storage or media permissions and then opens a Camera/Gallery dialog, which may
 * itself ask for camera permission. Results come back through onRequestPermissionsResult and
 * onActivityResult. onImagePicked fills in the image file, its size and the isImageSelected flag
 * that Save relies on, while setUploadValues drives the progress bar during the upload.
 */
package com.evberio.fitsw.fragment.utility

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.evberio.fitsw.R
import com.evberio.fitsw.databinding.FragmentImageUploadBinding
import com.evberio.fitsw.fragment.base.BaseFragment
import com.evberio.fitsw.interfaces.UploadProgressInterface
import com.evberio.fitsw.model.revamped.UserEvent
import com.evberio.fitsw.network.NetworkService
import com.evberio.fitsw.utils.Constants
import com.evberio.fitsw.utils.DateHelper
import com.evberio.fitsw.utils.DownscaleImage
import com.evberio.fitsw.utils.GlideApp
import com.evberio.fitsw.utils.Utils
import com.evberio.fitsw.viewmodel.ImageUploadViewModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URLConnection

import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage

/**
 * Implements UploadProgressInterface so upload byte counts can be shown through setUploadValues.
 */
class ImageUploadFragment : BaseFragment(), UploadProgressInterface {
    /**
     * Only onImagePicked sets this flag to true. Save will not call uploadImage until that has
     * happened.
     */
    private var isImageSelected = false
    /**
     * Only assigned in onImagePicked, so Save reads it only after isImageSelected has guarded it.
     * Any other read before a pick throws the lateinit exception.
     */
    private lateinit var image: File
    private var extension: String = ""
    private lateinit var binding: FragmentImageUploadBinding
    private lateinit var userEvent: UserEvent
    private var isEdit = false
    private var selectfrom = ""
    /**
     * Both dimensions stay null until an image has been downscaled, and are then passed to
     * uploadImage.
     */
    private var imageWidth: Int? = null
    private var imageHeight: Int? = null
    private lateinit var viewModel: ImageUploadViewModel
    /**
     * Holds the last non-null URL from the view model. In edit mode it takes priority over the
     * event's own thumbnail.
     */
    private var imageURL = ""

    /**
     * Declared as var because the Add Image handler replaces it with newPermissions on Android 13
     * and later.
     */
    private var permission = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val newPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_IMAGES
    )

    /**
     * Stores the event under "Exercise" and sets "edit" to true. onViewCreated reads both keys, so
     * these two keys and the ones in the overload below must stay in step with it.
     */
    fun newInstance(userEvent: UserEvent): ImageUploadFragment {
        val fragment = ImageUploadFragment()
        val args = Bundle()
        args.putParcelable("Exercise", userEvent)
        args.putBoolean("edit", true)
        fragment.arguments = args
        return fragment
    }

    /**
     * Sets only "edit" to false, so no event is read and the preview row stays hidden.
     */
    fun newInstance(): ImageUploadFragment {
        val fragment = ImageUploadFragment()
        val args = Bundle()
        args.putBoolean("edit", false)
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageUploadBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments
        binding.dimView.setBackgroundResource(R.drawable.dim_background);

        binding.uploadProgressContainer.visibility = View.GONE

        // Uses !!, so the fragment must be created with arguments from one of the newInstance
        // methods, or this line throws.
        isEdit = args?.getBoolean("edit", false)!!

        // Scoped to the activity when one is attached, so the same ImageUploadViewModel and its
        // imageURL are shared with the activity's other users of it.
        viewModel = ViewModelProvider(activity ?: this).get(ImageUploadViewModel::class.java)
        // Tied to the activity's lifecycle rather than the view's, so the removeObservers call in
        // the Save handler does not detach this one.
        viewModel.imageURL.observe(requireActivity() as LifecycleOwner) {
            if (it != null)
                imageURL = it
        }

        if (isEdit) {
            userEvent = args!!.getParcelable<UserEvent>("Exercise")!!
            binding.eventRowPreviewLayout.visibility = View.VISIBLE
            binding.tvEventRowPreview.visibility = View.VISIBLE
            binding.goalName.text = userEvent.note
            binding.goalTitle.text = userEvent.end_time
            if (userEvent.date != null) {
                binding.goalId.visibility = View.VISIBLE
                binding.goalId.text = DateHelper.prettifyDate(userEvent.date)
            } else binding.goalId.visibility = View.GONE

            var iconImage = userEvent.thumbnail.toString()
            // A URL already held by the view model, such as one from an earlier upload, replaces
            // the event's stored thumbnail in the preview.
            if (imageURL != "")
                iconImage = imageURL

            if (iconImage != "") {
                GlideApp.with(requireContext()).load(iconImage)
                    .fitCenter()
                    .centerCrop().into(binding.thumbnailImage)
            }

        } else {
            binding.tvEventRowPreview.visibility = View.GONE
            binding.eventRowPreviewLayout.visibility = View.GONE
        }

        binding.btnAddImage.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On Android 13 and later the media-read permissions are requested instead of
                    // the storage write permission.
                    permission = newPermissions
                }
                if (Utils.hasPermission(activity, *permission)) {
                    showSelectPicDialog()

                } else {// permission not granted, so request it
                    // REQUEST_CODE_EXTERNAL_STORAGE is matched in onRequestPermissionsResult to
                    // reopen the picker after a grant.
                    requestPermissions(
                        permission,
                        Constants.REQUEST_CODE_EXTERNAL_STORAGE
                    )

                }
            } else {
                showSelectPicDialog()
            }


        }
        binding.btnSave.setOnClickListener {
            if (isImageSelected) {
                // Removes observers attached to the view lifecycle, such as those added by earlier
                // taps on Save. Without this, repeated taps would stack more handlers that each
                // close the screen.
                viewModel.imageURL.removeObservers(viewLifecycleOwner)
                // LiveData gives its current value to a new observer straight away. Keeping that
                // value here lets the check below ignore it and react only to the result of this
                // upload.
                val previousURL = viewModel.imageURL.value
                viewModel.uploadImage(image, imageWidth, imageHeight)
                binding.uploadProgressContainer.visibility = View.VISIBLE
                // The screen closes on the first new value the URL LiveData emits; the observer is
                // tied to the fragment's view lifecycle.
                viewModel.imageURL.observe(viewLifecycleOwner) {
                    // Reference comparison: the value held before the upload, or null, is skipped.
                    // Any newly published object counts as success.
                    if (it == null || it === previousURL) return@observe
                    activity?.runOnUiThread {
                        binding.uploadProgressContainer.visibility = View.GONE
                        Utils.showSnackbar(activity, getString(R.string.image_successfully_saved))
                        activity?.onBackPressed()

                    }
                }
            } else {
                Utils.showSnackbar(requireContext(), getString(R.string.please_select_an_image_to_upload))
            }
        }

        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
            NetworkService.Factory(this)
        }
    }

    private fun showSelectPicDialog() {
        // The labels double as branch keys in the comparison below, so renaming them changes which
        // branch runs.
        val items = arrayOf<CharSequence>("Camera", "Gallery")
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(resources.getString(R.string.select_from))
        builder.setItems(items) { dialog, item ->
            if (items[item] == "Camera") {
                val cameraPermission = ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission
                        .CAMERA
                )
                if (cameraPermission == PackageManager.PERMISSION_DENIED) {
                    // REQUEST_CODE_CAMERA_PERMISSION is handled in onRequestPermissionsResult, which
                    // opens the camera once the grant arrives.
                    requestPermissions(
                        arrayOf<String>(Manifest.permission.CAMERA),
                        Constants.REQUEST_CODE_CAMERA_PERMISSION
                    )

                } else {
                    selectfrom = "Camera"
                    // The request code passed here comes back through onActivityResult, which
                    // gives it to EasyImage.handleActivityResult.
                    EasyImage.openCamera(this, 7459)
                }
            } else {
                selectfrom = "Image"
                EasyImage.openGallery(this, 7458)
            }
        }
        val dialog = builder.create()
        dialog.show()
        Log.i("Slika", selectfrom)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {

            Constants.REQUEST_CODE_EXTERNAL_STORAGE -> {
                // Checks each result in turn. A denial shows one of two messages, depending on
                // whether Android would still show a rationale. The first grant opens the picker
                // and stops the loop. For example, if video is denied and images are granted, a
                // snackbar appears and then the dialog opens.
                for ((index, permission_string) in permissions.withIndex()) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {

                        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                requireActivity(),
                                permission_string
                            )
                        ) {
                            Utils.showSnackbar(activity, getString(R.string.permission_not_granted))

                        } else {
                            Utils.showSnackbar(activity, getString(R.string.storage_permission_required))
                        }
                    } else if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        showSelectPicDialog()
                        break
                    }
                }
            }

            Constants.REQUEST_CODE_CAMERA_PERMISSION -> {
                // The emptiness check covers an interrupted request, where Android can return an
                // empty results array.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectfrom = "Camera"
                    EasyImage.openCamera(this, 7459)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // EasyImage reads the camera or gallery result and calls back into exactly one of the
        // three methods below.
        EasyImage.handleActivityResult(
            requestCode, resultCode, data, requireActivity(),
            object :
                DefaultCallback() {
                override fun onImagePickerError(
                    e: Exception,
                    source: EasyImage.ImageSource,
                    type: Int
                ) {
                    Utils.showSnackbar(activity, getString(R.string.error_picking_image))
                    Log.e("app", "Error is :" + e)
                }

                override fun onImagePicked(
                    imageFile: File,
                    source: EasyImage.ImageSource,
                    type: Int
                ) {
                    image = imageFile
                    val bm = BitmapFactory.decodeFile(image.path)
                    val bos = ByteArrayOutputStream()
                    // The content type is guessed only from the file name. If it matches none of
                    // the three DownscaleImage.imageTypes entries, bos stays empty and extension
                    // keeps its previous value.
                    val contentType = URLConnection.guessContentTypeFromName(image.name)
                    if (contentType == DownscaleImage.imageTypes[0].second) {
                        // Re-encodes the decoded bitmap at quality 100 into bos. These bytes feed
                        // both previews and the downscaling call.
                        bm.compress(Bitmap.CompressFormat.PNG, 100, bos)
                        extension = DownscaleImage.imageTypes[0].first
                    } else if (contentType == DownscaleImage.imageTypes[1].second) {
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                        extension = DownscaleImage.imageTypes[1].first
                    } else if (contentType == DownscaleImage.imageTypes[2].second) {
                        extension = DownscaleImage.imageTypes[2].first
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // From Android 11 the lossless WebP format is used; older versions use
                            // the plain WEBP format.
                            bm.compress(Bitmap.CompressFormat.WEBP_LOSSLESS, 100, bos)
                        } else {
                            bm.compress(Bitmap.CompressFormat.WEBP, 100, bos)
                        }
                    }

                    GlideApp.with(requireContext()).asBitmap().load(bos.toByteArray())
                        .into(binding.ivThumbnailImagePlaceholder)
                    GlideApp.with(requireContext()).asBitmap().load(bos.toByteArray())
                        .into(binding.thumbnailImage)

                    imageHeight = 0
                    //scale down the image
                    val downscaleImage = DownscaleImage()
                    // convertAndScale returns a new file that replaces the picked one, so Save
                    // uploads the downscaled image, not the original.
                    image = downscaleImage.convertAndScale(bm, bos, 256, contentType)
                    // The result is decoded again so that the width and height sent with the
                    // upload are those of the scaled file.
                    val downscaledImage = BitmapFactory.decodeFile(image.path)
                    imageWidth = downscaledImage.width
                    imageHeight = downscaledImage.height
                    extension = image.extension


                    isImageSelected = true
                }

                override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                    // Remove the photo that was taken but then cancelled
                    super.onCanceled(source, type)
                    if (source == EasyImage.ImageSource.CAMERA) {
                        // A cancelled camera capture can still leave a file behind. It is deleted
                        // here so it does not linger.
                        val photoFile = EasyImage.lastlyTakenButCanceledPhoto(activity)
                        photoFile?.delete()
                    }
                }
            })
    }

    override fun setUploadValues(bytesWritten: Long, contentLength: Long) {
        Log.i("Bytes_written", "Bytes written = $bytesWritten Of $contentLength")

        // The bar's maximum is the total byte count and its progress is the bytes written, both
        // narrowed to Int. The label uses integer division, so 1,536 of 10,240 bytes reads
        // "Uploaded 1 KB of 10 KB".
        binding.pbVideoUpload.max = contentLength.toInt()
        binding.pbVideoUpload.progress = bytesWritten.toInt()
        binding.tvVideoUploadProgress.text =
            "Uploaded ${bytesWritten / 1024} KB of ${contentLength / 1024} KB"
    }
}
