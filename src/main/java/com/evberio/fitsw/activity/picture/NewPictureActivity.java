package com.evberio.fitsw.activity.picture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.databinding.ActivityCameraBinding;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.INewPicturePresenter;
import com.evberio.fitsw.presenters.NewPicturePresenter;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.INewPictureView;

import java.io.File;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Adds a progress picture for a client (extras "clientId", "userData"): the picture is taken with
 * the camera or picked from the gallery, shown, and uploaded through NewPicturePresenter with
 * today's date, a caption and its type (front, side, back or other).
 */
public class NewPictureActivity extends BaseActivity implements INewPictureView {

    private static final int REQUEST_CAMERA_PERMISSION = 31;
    /** Type codes the server uses, in the order of the type spinner: front, side, back, other. */
    private static final int[] PICTURE_TYPES = {1, 2, 3, 0};

    private ActivityCameraBinding binding;
    private INewPicturePresenter presenter;
    private File selectedPicture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar(getString(R.string.new_progress_pic), null);
        initBackButton();

        Intent intent = getIntent();
        User user = intent.getParcelableExtra("userData");
        if (user == null) user = PrefManager.getInstance(this).getUser();
        String clientId = intent.getStringExtra("clientId");
        presenter = new NewPicturePresenter(this, this, user, clientId);

        // The picture comes from the system camera or the gallery, so no live preview is shown.
        binding.textureView.setVisibility(View.GONE);
        binding.overlay.setVisibility(View.GONE);
        binding.cameraCaptureButton.setOnClickListener(v -> {
            if (selectedPicture == null) presenter.on_select_picture_click();
            else showDetailsDialog();
        });
        binding.overlay.setOnClickListener(v -> presenter.on_retake_clicked());

        presenter.checkIfPicCanBeAdded();
    }

    @Override
    public void can_be_added(boolean can_be_added, String valid_until) {
        if (can_be_added) presenter.on_select_picture_click();
    }

    @Override
    public void ask_storage_permission() {
        if (Utils.hasPermission(this, Manifest.permission.CAMERA)) {
            presenter.permission_granted();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA_PERMISSION) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.permission_granted();
        } else {
            // Without the camera the picture can still come from the gallery.
            EasyImage.openGallery(this, 0);
        }
    }

    @Override
    public void show_select_picture_pop_up() {
        String[] sources = {getString(R.string.camera), getString(R.string.gallery)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_picture_from_colon)
                .setItems(sources, (dialog, which) -> {
                    if (which == 0) EasyImage.openCamera(this, 0);
                    else EasyImage.openGallery(this, 0);
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                presenter.on_picture_selected(source == EasyImage.ImageSource.CAMERA
                        ? NewPicturePresenter.PICTURE_SELECTED_CAMERA : NewPicturePresenter.PICTURE_SELECTED_IMAGE, imageFile);
            }

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Utils.showSnackbar(NewPictureActivity.this, getString(R.string.something_went_wrong));
            }
        });
    }

    @Override
    public void show_picture(File file) {
        selectedPicture = file;
        binding.overlay.setVisibility(View.VISIBLE);
        GlideApp.with(this).load(file).into(binding.overlay);
        showDetailsDialog();
    }

    @Override
    public void show_select_picture_container() {
        selectedPicture = null;
        binding.overlay.setImageDrawable(null);
        binding.overlay.setVisibility(View.GONE);
        presenter.on_select_picture_click();
    }

    /** Asks for the caption and the type of the picture, then uploads it dated today. */
    private void showDetailsDialog() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = Utils.getPixelValue(16, this);
        layout.setPadding(padding, padding, padding, 0);
        Spinner typeSpinner = new Spinner(this);
        String[] types = {getString(R.string.picture_front), getString(R.string.picture_side),
                getString(R.string.picture_back), getString(R.string.other)};
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types));
        EditText caption = new EditText(this);
        layout.addView(typeSpinner);
        layout.addView(caption);

        new AlertDialog.Builder(this)
                .setTitle(R.string.new_progress_pic)
                .setView(layout)
                .setPositiveButton(R.string.upload_image, (dialog, which) -> presenter.upload_picture(
                        DateHelper.getTodayFormatted(), caption.getText().toString().trim(),
                        PICTURE_TYPES[typeSpinner.getSelectedItemPosition()], ""))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void show_dialog() {
        showProgressDialog();
    }

    @Override
    public void hide_dialog() {
        hideProgressDialog();
    }

    @Override
    public void onInvalid(String message) {
        Utils.showSnackbar(this, message);
    }

    @Override
    public void onAddError(String error) {
        Utils.showSnackbar(this, error);
    }

    @Override
    public void onAdded() {
        finish();
    }
}
