/*
 * Lets a gym account add a trainer, or view and edit an existing one; the "action" intent extra
 * picks which. On create it reads the logged-in user from PrefManager and the optional
 * "trainer_detail" parcel. When that parcel is present it asks the presenter for the full record,
 * which comes back through validDetails with type "get" and fills the form via init. Saving from
 * the toolbar tick or the button goes through updateOrAddListDetail, which validates and then
 * calls addTrainer or editTrainer. The password dialog and the image picker reuse the same form
 * values, and a changed picture URL is handed back to the caller on back press.
 */
package com.evberio.fitsw.activity.trainer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.databinding.ActivityTrainerDashboardBinding;
import com.evberio.fitsw.model.TrainerAddUpdateDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ITrainerDetailPresenter;
import com.evberio.fitsw.presenters.TrainerDetailPresenter;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITrainerDetailView;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;

import me.drakeet.materialdialog.MaterialDialog;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * Acts as the ITrainerDetailView for TrainerDetailPresenter, so the presenter's asynchronous
 * results arrive in validDetails, inValidDetails, onError, noInternetConnection and
 * onPictureUpdated.
 */
public class TrainerAddEditDashboardActivity extends BaseActivity implements ITrainerDetailView, View.OnClickListener {
    ITrainerDetailPresenter trainerDetailPresenter;
    Context context;
    TextView changePasswordMessage, error_messsage;
    LinearLayout ll;
    EditText userInput;
    /**
     * Holds the stored password loaded by init, or the new one typed in the password dialog; every
     * edit and picture update sends this value, so an edit keeps the existing password unless the
     * dialog replaced it.
     */
    String currentPassword = "";
    /**
     * Set only by the password dialog so that the next non-"get" result shows a snackbar and stays
     * on screen instead of going home; validDetails clears it again.
     */
    boolean changedPassword = false;
    SharedPreferences prefs;
    public ImageView tickBtn;
    User user;
    /**
     * Parcel from the caller, null in add mode; the update branch of updateOrAddListDetail reads
     * its id directly, so edit mode needs it non-null.
     */
    TrainerDashboard.TrainerDashboard_Detail trainerDashboardDetail;
    /**
     * Record from the presenter's "get" response; its getUserEmail value is sent as the current
     * user id on edit and picture update, or an empty string before it arrives.
     */
    TrainerAddUpdateDashboard.TrainerAddUpdateDetail addUpdateTrainerDetail;
    private SweetAlertDialog pDialog;
    /**
     * The value "listner" selects the edit layout, and only "Add" selects the add branch when
     * saving; any other value shows the add layout but saves through the update branch.
     */
    String action;
    private ActivityTrainerDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because every later step reads views through it.
        binding = ActivityTrainerDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        context = this;
        initToolbar(getResources().getString(R.string.edit_trainer), null);
        initBackButton();
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);


        // calling font
        setFontAwsomeToViews();
        // The progress dialog is built before the presenter starts the detail fetch, since
        // showProgress calls pDialog.show() without a null check.
        Progress_dialog();

        // Created before gettingDataFromPreviousActivity, which uses it to start the fetch.
        trainerDetailPresenter = new TrainerDetailPresenter(this, context);
        prefs = this.getSharedPreferences(context.getPackageName(), MODE_PRIVATE);

        //getting trainer detail from previous activity
        gettingDataFromPreviousActivity();

        // The tick's id is save_tick, which onClick maps to the same save path as the button.
        tickBtn = getSaveTick();
        tickBtn.setOnClickListener(this);

        binding.buttonAddTrainer.setOnClickListener(this);
        binding.profileFrameGoals.setOnClickListener(this);
    }


    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    private void gettingDataFromPreviousActivity() {
        user = PrefManager.getInstance(this).getUser();
        Intent intent = getIntent();
        // A missing extra leaves action null, and the equals call below would then throw, so
        // callers must always pass "action".
        action = intent.getStringExtra("action");
        // Only a gym flag of exactly "1" counts as gym; it decides below whether the save button
        // is visible at all.
        isGym = user.getDataNoArray().getGym().equals("1");

        TrainerDashboard.TrainerDashboard_Detail td = intent.getParcelableExtra("trainer_detail");
        trainerDashboardDetail = td;
        // The fetch is asynchronous; the form stays empty until validDetails receives the "get"
        // result and calls init.
        if (td != null) {
            trainerDetailPresenter.getTrainerDashboardDetail(user, td.getTrainerIDNumber());
        }

        // Edit mode shows the contact buttons and info block and hides the password field, because
        // password changes there go through the dialog instead.
        if (action.equals("listner")) {
            binding.callButtons.setVisibility(View.VISIBLE);
            binding.trainerInfoLl.setVisibility(View.VISIBLE);
            binding.etPasswordUpdate.setVisibility(View.GONE);
            binding.buttonAddTrainer.setText(getResources().getString(R.string.update));
        } else {
            getTvToolBarTitle().setText(getResources().getString(R.string.add_trainer));
            binding.callButtons.setVisibility(View.GONE);
            binding.trainerInfoLl.setVisibility(View.GONE);
            binding.etPasswordUpdate.setVisibility(View.VISIBLE);
            binding.buttonAddTrainer.setText(getResources().getString(R.string.add));
        }
        if (isGym) {
            binding.buttonAddTrainer.setVisibility(View.VISIBLE);
        } else {
            binding.buttonAddTrainer.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the form from the fetched record and wires the email, message, call and
     * change-password actions to it; each "get" result calls it again and replaces the listeners.
     */
    private void init(TrainerAddUpdateDashboard.TrainerAddUpdateDetail td) {
        getTvToolBarTitle().setText(getResources().getString(R.string.edit_trainer));
        binding.etEmailUpdate.setText(td.getUserID());
        binding.etPhoneNumber.setText(td.getPhone());
        binding.etDisplayNameUpdate.setText(td.getUserName());
        binding.etBio.setText(td.getBio());
        binding.etSpecialty.setText(td.getSpecialty());
        binding.etCertifications.setText(td.getCertifications());
        binding.loginEmail.setText(getResources().getString(R.string.login_email) + "\n" + td.getUserEmail());
        binding.trainerId.setText(getResources().getString(R.string.trainer_code) + "\n" + td.getUserIDNumber());
        // Keeps the stored password so a plain edit resends it unchanged.
        currentPassword = td.getUserPassword();

        String url = td.getUrl();
        // With no URL only the placeholder is made visible; androidGoals is left in whatever state
        // the layout or an earlier load gave it.
        if (url != null && !url.isEmpty()) {
            //if user have a profile picture.
            GlideApp.with(context).load(url).fitCenter().centerCrop().into(binding.androidGoals);
            binding.androidGoals.setVisibility(View.VISIBLE);
            binding.profilePicture.setVisibility(View.GONE);
        } else {
            binding.profilePicture.setVisibility(View.VISIBLE);

        }

        // Captured at load time, so the email action uses the loaded address, not later edits to
        // the field.
        final String email = td.getUserID();
        binding.clientEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("plain/text");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_email)));
            }
        });

        binding.clientMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // The loaded phone wins; the edited field is used only when the loaded phone is
                // null or empty, and an empty result shows a snackbar instead.
                String s = td.getPhone();
                String s2 = binding.etPhoneNumber.getText().toString().trim();
                if (s == null || s.isEmpty()) s = s2;
                if (!s.isEmpty()) {
                    // Dashes are stripped before sending, e.g. "12-34" becomes "1234".
                    String s1 = s.replace("-", "");
                    i.setType("vnd.android-dir/mms-sms");
                    i.putExtra("address", s1);
                    startActivity(Intent.createChooser(i, getResources().getString(R.string.send_message)));
                } else {
                    Utils.showSnackbar(context, context.getResources().getString(R.string.no_phone_supplied));
                }


            }
        });

        binding.clientPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                String s = td.getPhone();
                String s2 = binding.etPhoneNumber.getText().toString().trim();
                if (s == null || s.isEmpty()) s = s2;

                if (!s.isEmpty()) {
                    // The prefix is added before dashes are removed, e.g. "12-34" gives
                    // "tel:1234".
                    String s1 = "tel:" + s;
                    s1 = s1.replace("-", "");
                    intent.setData(Uri.parse(s1));
                    startActivity(intent);
                } else {
                    Utils.showSnackbar(context, context.getResources().getString(R.string.no_phone_supplied));
                }
            }
        });
        binding.tvTrainerChangePw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Change_Password_Dialog();
            }
        });

    }

    private void setFontAwsomeToViews() {
        Utils.FONTS(this, binding.etEmailUpdate);
        Utils.FONTS(this, binding.etDisplayNameUpdate);
        Utils.FONTS(this, binding.etPhoneNumber);
        Utils.FONTS(this, binding.etPasswordUpdate);
        Utils.FONTS(this, binding.etBio);
        Utils.FONTS(this, binding.etSpecialty);
        Utils.FONTS(this, binding.etCertifications);
        Utils.FONTS(this, binding.loginEmail);
        Utils.FONTS(this, binding.tvTrainerChangePw);
        Utils.FONTS(this, binding.trainerId);
    }

    @Override
    public void validDetails(TrainerAddUpdateDashboard t, String type) {
        if (type.equals("get")) {
            if (t != null) {
                init(t.getData());
                // Stored after init so later saves can read the user email from it; a null
                // response leaves both the form and this field unchanged.
                addUpdateTrainerDetail = t.getData();
            }
        } else if (changedPassword) {
            changedPassword = false;
            Utils.showSnackbar(context, getResources().getString(R.string.pw_change_success));
        } else {
            Call_Dialog_Of_Succesfully();
        }


    }

    @Override
    public void inValidDetails(String error_message) {
        Utils.showSnackbar(this, "" + error_message);
    }

    @Override
    public void showProgress() {
        // Assumes Progress_dialog already ran, which onCreate guarantees.
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Guarded so a hide without a matching show does nothing.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onError(String error_mesage) {
        Utils.showSnackbar(this, "" + error_mesage);

    }

    @Override
    public void noInternetConnection(String noInternetConnection) {
        Utils.showSnackbar(this, "" + noInternetConnection);

    }

    @Override
    public void onClick(View v) {
        // The tick and the add/update button both save with the current action; the profile frame
        // starts the picture flow.
        switch (v.getId()) {
            case R.id.save_tick:
                updateOrAddListDetail(action);
                break;
            case R.id.button_add_trainer:
                updateOrAddListDetail(action);
                break;
            case R.id.profile_frame_goals:
                image_profile_clicked();
                break;
        }
    }

    private void Change_Password_Dialog() {
        LayoutInflater factory = LayoutInflater.from(context);
        final View view = factory.inflate(R.layout.custom_dialog_change_pw, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        userInput = view.findViewById(R.id.et_input);
        changePasswordMessage = view.findViewById(R.id.forgot_pw_title);
        error_messsage = view.findViewById(R.id.error_mobicash);
        ll = view.findViewById(R.id.ll_img);
        // The error row starts hidden and is shown only when OK is pressed with empty input.
        ll.setVisibility(View.GONE);
        userInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input hides the error and restores touch focus, which the OK handler
                // removes after every press.
                ll.setVisibility(View.GONE);
                userInput.setFocusableInTouchMode(true);

            }
        });

        // the positive button's real handler is set after show() so the dialog stays open on empty input
        builder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }

                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        final AlertDialog alertDialog = builder.create();
        // The dialog must be shown before getButton, because the button does not exist until then;
        // the replacement listener below never dismisses on its own.
        alertDialog.show();
        userInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });

        Button b = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String pw = userInput.getText().toString();
                // A non-empty entry becomes the password to send, and changedPassword makes
                // validDetails report a password change instead of navigating home.
                if (!TextUtils.isEmpty(pw)) {
                    currentPassword = pw;
                    changedPassword = true;
                    updateOrAddListDetail(action);
                    alertDialog.dismiss();
                } else {
                    ll.setVisibility(View.VISIBLE);
                }
                // Runs on both outcomes, so after an empty submit the user must tap the field
                // again to type.
                userInput.setFocusable(false);
            }
        });
        Utils.FONTS(context, changePasswordMessage);
        Utils.FONTS(context, userInput);
    }

    private void updateOrAddListDetail(String action) {
        // Email, name and phone are trimmed; bio, specialty and certifications are sent exactly as
        // typed.
        String email = binding.etEmailUpdate.getText().toString().trim();
        String password = binding.etPasswordUpdate.getText().toString().trim();
        String name = binding.etDisplayNameUpdate.getText().toString().trim();
        String phone = binding.etPhoneNumber.getText().toString().trim();
        String bio = binding.etBio.getText().toString();
        String specialty = binding.etSpecialty.getText().toString();
        String certification = binding.etCertifications.getText().toString();

        // Add sends the password field; the update branch sends currentPassword instead, since
        // that field is hidden in edit mode.
        if (action.equals("Add")) {
            if (isEmailDisplayNameValid(email, name)) {
                if (binding.etEmailUpdate.getText().toString().equals("No Email")) {
                    email = "";
                }
                // Both branches run only after validation passes; each invalid field shows its own
                // snackbar instead.
                trainerDetailPresenter.addTrainer(user, email, password, name, phone, bio, specialty, certification, "", context);
            }

        } else {   //update
            if (isEmailDisplayNameValid(email, name)) {
                String pid = trainerDashboardDetail.getTrainerIDNumber();
                if (binding.etEmailUpdate.getText().toString().equals("No Email")) {
                    email = "";
                }
                // Empty when the "get" response has not arrived yet.
                String currentUserId = addUpdateTrainerDetail != null ? addUpdateTrainerDetail.getUserEmail() : "";
                trainerDetailPresenter.editTrainer(user, email, currentPassword, name, currentUserId, phone, bio, specialty, certification, pid, context);

            }
        }
    }


    //********check the email and name are valid***********

    private boolean isEmailDisplayNameValid(String email, String name) {
        // Both checks always run, so an invalid email and an empty name show two snackbars; it
        // returns true only when both pass.
        boolean emailFlag = false;
        boolean email_flag = Patterns.EMAIL_ADDRESS.matcher(email)
                .matches();

        getTvToolBarTitle().getText().equals(getResources().getString(R.string.add_client));
        // An empty string fails here even if the pattern would accept it.
        if (email_flag && !TextUtils.isEmpty(email)) {
            emailFlag = true;
        }

        if (!emailFlag) {
            Utils.showSnackbar(this, "" + getResources().getString(R.string.invalid_email));
        }
        boolean nameFlag = false;
        if (!TextUtils.isEmpty(name)) {
            nameFlag = true;
        } else {
            Utils.showSnackbar(this, "" + getResources().getString(R.string.invalid_name));
        }
        return emailFlag && nameFlag;
    }

    private void Call_Dialog_Of_Succesfully() {
        // NEW_TASK with CLEAR_TASK removes this screen from the back stack, so the home screen
        // starts fresh with the user parcel under "detail".
        Intent intent = new Intent(this, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", user);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void call_dialog_for_alart(String message) {
        // Shows a message with one OK button; tapping outside also dismisses it.
        final MaterialDialog mMaterialDialog = new MaterialDialog(this);
        mMaterialDialog.setTitle(getResources().getString(R.string.alert));
        mMaterialDialog.setMessage(message);
        mMaterialDialog.setCanceledOnTouchOutside(true);
        mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMaterialDialog.dismiss();
            }
        });
        mMaterialDialog.show();

    }

    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    private boolean isPictureUpdated = false;
    private String updatedPicUrl = "";
    /**
     * Replaced by newPermissions on the first click on API 33 and above, and it stays replaced for
     * the rest of this activity's life.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String[] newPermissions = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES
    };

    private void image_profile_clicked() {
        // Below API 23, permissions are granted at install, so the chooser opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = newPermissions;
            }
            if (Utils.hasPermission(this, permission)) {
                show_select_pic_dialog();
            } else {
                ActivityCompat.requestPermissions(
                        this,
                        permission,
                        REQUEST_CODE_EXTERNAL_STORAGE
                );
            }
        } else {
            show_select_pic_dialog();
        }
    }

    private String selectfrom = "";

    //show_dialog

    private void show_select_pic_dialog() {
        // The labels are also what the click handler compares against, so they must match its
        // check for "Camera".
        final CharSequence[] items = {"Camera",
                "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.select_picture_from_colon);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {


                // Any item other than "Camera" opens the gallery.
                if (items[i].equals("Camera")) {
                    selectfrom = "Camera";
                    EasyImage.openCamera(TrainerAddEditDashboardActivity.this, 7459);

                } else {
                    selectfrom = "Image";
                    EasyImage.openGallery(TrainerAddEditDashboardActivity.this, 7458);
                }

            }

        });
        AlertDialog alert = builder.create();
        alert.show();

    }


    //called after the storage permission request.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Each denied permission shows its own snackbar, and the first granted one opens the
        // chooser and ends the loop. On API 33, if video is denied and images granted, the user
        // sees a snackbar and then the chooser.
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_EXTERNAL_STORAGE:
                for (int i = 0, len = permissions.length; i < len; i++) {
                    final String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                        if (!showRationale) {
                            Utils.showSnackbar(
                                    this,
                                    getString(
                                            R.string.permission_not_granted
                                    )
                            );
                        } else {
                            Utils.showSnackbar(
                                    this,
                                    getString(
                                            R.string.storage_permission_required
                                    )
                            );
                        }
                    } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        show_select_pic_dialog();
                        break;
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                Utils.showSnackbar(TrainerAddEditDashboardActivity.this, "Error picking image" + e.toString());
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                // The current form values go along with the image, so unsaved text edits are also
                // sent with the picture update.
                String email = binding.etEmailUpdate.getText().toString().trim();
                String name = binding.etDisplayNameUpdate.getText().toString().trim();
                String phone = binding.etPhoneNumber.getText().toString().trim();
                String bio = binding.etBio.getText().toString();
                String specialty = binding.etSpecialty.getText().toString();
                String certification = binding.etCertifications.getText().toString();
                // Empty in add mode, where there is no trainer parcel.
                String pid = trainerDashboardDetail != null ? trainerDashboardDetail.getTrainerIDNumber() : "";
                String currentUserId = addUpdateTrainerDetail != null ? addUpdateTrainerDetail.getUserEmail() : "";
                Log.e("Edit Trainer", "Picture: " + email + ":" + name + ":" + currentUserId + ":" + pid);
                trainerDetailPresenter.update_profile_picture(user, email, currentPassword, name, currentUserId, phone, bio, specialty, certification, pid, imageFile);

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                super.onCanceled(source, type);
                // A cancelled camera capture can leave a file behind, so it is deleted here;
                // gallery cancels need no cleanup.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getApplicationContext());
                    if (photoFile != null) photoFile.delete();
                }

            }


        });


    }

    @Override
    public void onPictureUpdated(String imageUrl) {
        isPictureUpdated = true;
        updatedPicUrl = imageUrl;
        if (trainerDashboardDetail != null) {
            trainerDetailPresenter.getTrainerDashboardDetail(user, trainerDashboardDetail.getTrainerIDNumber());
        }
    }

    @Override
    public void onBackPressed() {

        // After a picture change the new URL is returned to the caller with RESULT_OK; otherwise
        // back behaves normally with no result set.
        if (isPictureUpdated) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("5625", updatedPicUrl);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set once in gettingDataFromPreviousActivity from the user's gym flag, and used only to show
     * or hide the save button.
     */
    private boolean isGym;
}
