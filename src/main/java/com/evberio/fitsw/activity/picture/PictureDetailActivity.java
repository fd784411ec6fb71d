/*
 * Shows one client picture, loaded by URL with Glide, and acts as the view half of a presenter
 * pair. It reads the user, picture, host screen and a name from the launching intent, builds a
 * PictureDetailPresenter with them, and forwards clicks and menu choices to it. The presenter
 * calls back through the IPictureDetailView methods to show progress, confirm deletion, ask for
 * storage permission, report errors and report a finished delete or update. The activity announces
 * a finished delete or update as a broadcast and then closes. Progress pictures get editable date
 * and caption fields and a save action; other host screens hide those and offer saving to the
 * device and sharing instead.
 */
package com.evberio.fitsw.activity.picture;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.databinding.PictureDetailBinding;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.IPictureDetailPresenter;
import com.evberio.fitsw.presenters.PictureDetailPresenter;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IPictureDetailView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Wires view clicks, menu items, the date picker and permission results to the presenter, and owns
 * the two dialogs it shows.
 */
public class PictureDetailActivity extends BaseActivity implements View.OnClickListener, DatePickerDialog.OnDateSetListener, IPictureDetailView {
    private PictureDetailBinding binding;
    // call constants
    public static final String EXTRA_CLIENT_ID = "clickedClient";
    public static final String EXTRA_PARCELABLE_USER = "userData";
    public static final String EXTRA_PARCELABLE_IMAGE = "imgData";
    public static final String EXTRA_HOST_SCREEN = "hostScreen";


    /**
     * Permission checked below API 33. On API 33 and above, each check first replaces this array
     * with newPermissions, so after that it holds the media permissions.
     */
    private String permission[] = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * On API 33 (TIRAMISU) and above these two media read permissions are checked and requested
     * together.
     */
    private final String[] newPermissions = {
            android.Manifest.permission.READ_MEDIA_VIDEO,
            android.Manifest.permission.READ_MEDIA_IMAGES
    };


    public static final String HOST_COMPARISON_PICTURE = "comparisonPic";
    public static final String HOST_PROGRESS_PICTURE = "progressPicture";

    /**
     * Shared by both requestPermissions calls; onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;

    private String hostScreen;

    private IPictureDetailPresenter presenter;

    private MaterialDialog mMaterialDialog;
    private SweetAlertDialog pDialog;

    // data
    private User user;
    private ListClientPicture.ClientPicture pictureData;

    public static final String EXTRA_NEW_SHORT_DATE = "shortDate";
    public static final String EXTRA_NEW_CAPTION = "newCaption";

    /**
     * Zero-padded year-month-day string built by onDateSet. While it is empty, showDate falls back
     * to the picture's own short date.
     */
    public String selectedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PictureDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(getResources().getString(R.string.picture_detail), null);
        initBackButton();
        // get values from intent
        user = getIntent().getParcelableExtra(EXTRA_PARCELABLE_USER);
        pictureData = getIntent().getParcelableExtra(EXTRA_PARCELABLE_IMAGE);
        hostScreen = getIntent().getStringExtra(EXTRA_HOST_SCREEN);
        String comparisonPictureName = getIntent().getStringExtra(EXTRA_CLIENT_ID);

        // Built before the presenter exists because showProgress calls pDialog.show() without a
        // null check.
        progress_dialog();

        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);

        // create our presenter
        presenter = new PictureDetailPresenter(this, getApplicationContext(), user, pictureData, comparisonPictureName, hostScreen);

        // loadData and onPrepareOptionsMenu call equals on hostScreen, so the launching intent
        // must supply EXTRA_HOST_SCREEN, and it must also supply the image extra.
        loadData();
    }

    private void loadData() {
        // Progress pictures show editable date and caption fields, and only here does tapping the
        // date open the picker. The save-to-device button is hidden in this mode.
        if (hostScreen.equals(HOST_PROGRESS_PICTURE)) {
            binding.etDate.setText(Utils.getFormattedDatePicture(pictureData.getShortDate()));
            if(pictureData.getCaption() != null)
                binding.etCaption.append("" + pictureData.getCaption());
            binding.etDate.setOnClickListener(this);
            binding.saveToPhotos.setVisibility(View.GONE);
        } else {
            // Any other host screen hides the date and caption inputs. It also hides the save
            // button when a file with the picture's name already exists under
            // Constants.PICTURE_PATH.
            File file = new File(Constants.PICTURE_PATH + "/" + pictureData.getPictureName());
            if (file.exists()) {
                binding.saveToPhotos.setVisibility(View.GONE);
            }
            binding.tInpCaption.setVisibility(View.GONE);
            binding.tInpDate.setVisibility(View.GONE);
        }

        binding.saveToPhotos.setOnClickListener(this);
        getSaveTick().setOnClickListener(this);
        binding.shareComparison.setOnClickListener(this);

        // A missing URL shows an error snackbar instead of loading the image, and it also makes
        // the image tap below do nothing.
        if (pictureData.getUrl() != null && binding.img != null) {
            GlideApp.with(getApplicationContext()).load(pictureData.getUrl()).into(binding.img);
        } else {
            Utils.showSnackbar(this, getResources().getString(R.string.error_showing_image));
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // On tablets the existing layout params object is changed in place: width becomes the
        // device width minus 100 pixels, and height becomes 450 converted by Utils.getPixelValue.
        if (Utils.isTablet(this)) {
            ViewGroup.LayoutParams params = binding.img.getLayoutParams();
            params.width = Utils.getDeviceWidth(getApplicationContext()) - 100;
            params.height = Utils.getPixelValue(450, getApplicationContext());
        }

        // open url in browser
        binding.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With no URL there is nothing to hand to ACTION_VIEW, so the tap is ignored.
                if (pictureData.getUrl() == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(pictureData.getUrl()));
                startActivity(intent);
            }
        });
    }

    private void progress_dialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(this, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }


    private void shareImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs on its own thread because it opens a network stream. It downloads the
                    // bitmap, stores it through MediaStore under a title from resources, and gets
                    // back the stored image's URI string.
                    Bitmap b = BitmapFactory.decodeStream(new URL(pictureData.getUrl()).openConnection().getInputStream());
                    final String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, getResources().getString(R.string.share_comparison_image), null);
                    // insertImage returns null when the insert fails; in that case no share
                    // chooser is started.
                    if (path != null) {
                        Uri uri = Uri.parse(path);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(intent, "Share image using"));
                    }
                } catch (IOException | IllegalStateException e) {
                    // A failed download or insert is only printed, so the user sees no feedback.
                    e.printStackTrace();
                }
            }
        }).start();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_picture_details, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mi = menu.findItem(R.id.itemSave);
        // The Save item is visible only for progress pictures, which matches loadData, where only
        // that mode shows editable fields.
        if (hostScreen.equals(HOST_PROGRESS_PICTURE)) {
            if (mi != null) {
                mi.setVisible(true);
            }
        } else {
            if (mi != null) {
                mi.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.itemDelete:
                this.presenter.onDeleteClicked();
                break;

            case R.id.itemSave:
                // The shown date is converted back into the format
                // Utils.getFormattedDatePictureSend produces before it goes to the presenter. The
                // save_tick button makes the same call.
                this.presenter.updateProgressImage(Utils.getFormattedDatePictureSend(binding.etDate.getText().toString()), binding.etCaption.getText().toString());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showDate() {
        final Calendar now = Calendar.getInstance();
        Date date;
        // A date picked earlier in this screen wins over the stored one, so reopening the picker
        // starts from the last choice.
        if (selectedDate != null && selectedDate.length() > 0) {
            date = Utils.getDate(selectedDate);
        } else {
            date = Utils.getDate(pictureData.getShortDate());
        }

        // If Utils.getDate returns null, the picker opens on today's date.
        if (date != null) now.setTime(date);

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker gives a zero-based month, so one is added. For example, month index 2 and day
        // 5 produce the middle part "-03-05".
        int month = monthOfYear + 1;
        selectedDate = year + "-" + ((month < 10) ? "0" + month : month) + "-" + ((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
        binding.etDate.setText(Utils.getFormattedDatePicture(selectedDate));
    }

    @Override
    public void ask_storage_permission() {
        // Called by the presenter. When permission is already held it continues straight away;
        // otherwise the result arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = newPermissions;
        }
        if ((Utils.hasPermission(getApplicationContext(), permission))) {
            this.presenter.permission_granted();
        } else {
            ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void on_picture_saved() {
        Utils.showSnackbar(this, this.getResources().getString(R.string.picture_saved) + " " + Constants.PICTURE_PATH.getPath());
        binding.saveToPhotos.setVisibility(View.GONE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_EXTERNAL_STORAGE) {
            return;
        }

        // The follow-up action runs once after the loop if any entry in the result was granted, so
        // on API 33+ where two media permissions are requested together, granting both runs the
        // share or save only once.
        boolean granted = false;
        // permissions and grantResults are parallel arrays, so index i of one matches index i of
        // the other.
        for (int i = 0; i < permissions.length; i++) {
            String per = permissions[i];
            int result = grantResults[i];

            if (result == PackageManager.PERMISSION_DENIED) {
                // The snackbar shows only when the system says a rationale is appropriate; a
                // denial without that is silent.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, per)) {
                    Utils.showSnackbar(this, "Permission not granted");
                }
            } else if (result == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            }
        }
        if (granted) {
            // lastClicked tells the two requesters apart: a share click resumes sharing, while any
            // other last click resumes the presenter's pending save.
            if (lastClicked == R.id.share_comparison) {
                shareImage();
            } else {
                this.presenter.permission_granted();
            }
        }
    }

    /**
     * Holds the id of the most recent click; -1 until the first click. Permission results arrive
     * after onClick has set it.
     */
    int lastClicked = -1;

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            // This listener is registered only in progress-picture mode, so the picker opens only
            // there.
            case R.id.etDate:
                showDate();
                break;

            case R.id.imgDel:
                this.presenter.onDeleteClicked();
                break;

            case R.id.save_to_photos:
                // The presenter may call back ask_storage_permission before it saves.
                this.presenter.save_image_to_disk();
                break;

            case R.id.save_tick:
                this.presenter.updateProgressImage(Utils.getFormattedDatePictureSend(binding.etDate.getText().toString()), binding.etCaption.getText().toString());
                break;

            case R.id.share_comparison:
                // Repeats the permission check from ask_storage_permission, but on success it
                // shares directly instead of going through the presenter.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = newPermissions;
                }
                if ((Utils.hasPermission(getApplicationContext(), permission))) {
                    shareImage();
                } else {
                    ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_EXTERNAL_STORAGE);
                }
                break;
        }
        // Set after the switch. The permission result comes back asynchronously, so by then this
        // already names the clicked view.
        lastClicked = id;
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Checks for null and for isShowing, so this can be called when no dialog is visible.
        if (pDialog != null) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    @Override
    public void showDeleteConfirmation() {
        mMaterialDialog = new MaterialDialog(this)
                .setTitle(getResources().getString(R.string.delete_title))
                .setMessage(getResources().getString(R.string.are_you_sure_delete))
                .setPositiveButton(getResources().getString(R.string.yes), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                        // The dialog is dismissed before the presenter deletes, so the
                        // confirmation disappears even if deletion then shows progress.
                        presenter.delete();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.no), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });

        mMaterialDialog.show();
    }

    @Override
    public void onDeleted(String action) {
        // send a broadcast
        Intent intent = new Intent();
        // The action string comes from the presenter. The "com.fitsw.action" extra marks this as a
        // delete, in contrast to the update sent by onPictureUpdated.
        intent.setAction(action);
        intent.putExtra("com.fitsw.action", "com.fitsw.deleted");
        sendBroadcast(intent);

        this.finish();
    }

    @Override
    public void onPictureUpdated(String action) {
        // send a broadcast
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("com.fitsw.action", "com.fitsw.updated");
        // The new date is read back from the field and converted to send format, matching what was
        // passed to updateProgressImage.
        intent.putExtra(EXTRA_NEW_SHORT_DATE, Utils.getFormattedDatePictureSend(binding.etDate.getText().toString()));
        intent.putExtra(EXTRA_NEW_CAPTION, binding.etCaption.getText().toString());
        sendBroadcast(intent);
        this.finish();
    }

    @Override
    public void onError(String tag, String error) {
        // The tag and error text are ignored, and the user sees only a generic message.
        Utils.showSnackbar(this, this.getResources().getString(R.string.something_went_wrong));
    }


    @Override
    public void onInvalidResponse(String tag, String message) {
        // Concatenating with "" turns a null message into the text "null" instead of failing.
        Utils.showSnackbar(this, "" + message);
    }


    @Override
    public void close() {
        this.finish();
    }
}
