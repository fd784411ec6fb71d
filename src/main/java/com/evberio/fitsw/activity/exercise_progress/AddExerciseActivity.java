/*
 * Lets a user create a new exercise or edit an existing one, picked by the "exercise" intent
 * extra, and sends the form through ExerciseViewModel. onCreate sets up the view models, init
 * fills the form from the intent, and the presenter then loads muscle groups and levels, which
 * arrive in validListDetailsGet and fill two spinners. The fields are shared state: spinner
 * callbacks, the equipment picker, the upload observers and the removal dialogs each write them,
 * and editAddExerciseDetail reads them when the tick button is pressed. An uploaded video and a
 * typed demo link replace each other, and media removal is only flagged until the edit request is
 * built.
 */
package com.evberio.fitsw.activity.exercise_progress;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.adapter.CustomLevelSpinnerAdapter;
import com.evberio.fitsw.adapter.CustomMuscleSpinnerAdapter;
import com.evberio.fitsw.databinding.ActivityAddUpdateExerciseBinding;
import com.evberio.fitsw.fragment.utility.ImageUploadFragment;
import com.evberio.fitsw.fragment.utility.VideoUploadFragment;
import com.evberio.fitsw.fragment.workout.SelectEquipmentFragment;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.revamped.Equipment;
import com.evberio.fitsw.presenters.AddEditExercisePresenter;
import com.evberio.fitsw.presenters.IAddEditExercisePresenter;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IAddExerciseActivityView;
import com.evberio.fitsw.viewmodel.ExerciseViewModel;
import com.evberio.fitsw.viewmodel.ImageUploadViewModel;
import com.evberio.fitsw.viewmodel.VideoUploadViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AddExerciseActivity extends BaseActivity implements IAddExerciseActivityView, View.OnClickListener {
    /**
     * Created in onCreate after init, because its first request needs the user that init reads
     * from the intent.
     */
    IAddEditExercisePresenter exercisePresenter;
    protected Context context;
    private ArrayList equipmentNames;
    SweetAlertDialog pDialog;
    User user;
    GetExerciseType exerciseTypeDetail;
    SelectEquipmentFragment addEquipmentFragment;
    FragmentTransaction transaction;
    /**
     * Form values shared between init, the spinner listeners, setSelectedEquipment and the submit
     * path; only Exercise_Id starts as an empty string, the rest start null until assigned.
     */
    String _Exercise_Name, _Exercise_Demo_Link, _Exercise_Notes, _Exercise_Level, _Exercise_Level_ID, _Muscle_Id, _Equipment, _Equipment_IDs, Exercise_Id = "";
    String Name_Client, _Muscle_Group, add_or_edit, _Muscle_Name = "";
    String defaultItem = "";
    /**
     * Equipment IDs as integers, sent with both add and update requests; init fills it in edit
     * mode and setSelectedEquipment refills it after each pick.
     */
    ArrayList<Integer> _Equipment_IDsArray = new ArrayList<>();
    ExercisesList.ExerciseDetail exerciseDetail;
    /**
     * Set from the "on-the-fly" extra; when true, a successful save returns the new exercise to
     * the caller as an activity result.
     */
    Boolean onTheFly = false;
    private ExerciseViewModel exerciseViewModel;
    private ActivityAddUpdateExerciseBinding binding;
    private ImageUploadViewModel imageUploadViewModel;
    /**
     * Preview image URL, width and height come from ImageUploadViewModel or, in edit mode, from
     * the existing exercise; width and height stay null until an upload reports them.
     */
    private String previewSrc;
    private Integer previewWidth;
    private Integer previewHeight;
    /**
     * Pending removals set by the confirmation dialog; nothing is cleared until
     * sendEditExerciseRequest reads these flags.
     */
    Boolean deleteDemoVideo = false;
    Boolean deletePreview = false;
    /**
     * URL of an uploaded video; an empty string means none, which sendAddExerciseRequest turns
     * into null.
     */
    private String videoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before init and setCustomFont, since both read views from
        // it.
        binding = ActivityAddUpdateExerciseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        exerciseViewModel = new ViewModelProvider(this).get(ExerciseViewModel.class);
        imageUploadViewModel = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        VideoUploadViewModel videoUploadViewModel = new ViewModelProvider(this).get(VideoUploadViewModel.class);
        Log.i("AddExerciseActivity", "onCreate of Add_Exercise_Activity.");
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(AddExerciseActivity.this);
        // context has to be assigned before Progress_dialog, which resolves the bar color through
        // it.
        context = AddExerciseActivity.this;
        Progress_dialog();
        setCustomFont();
        init();
        exercisePresenter = new AddEditExercisePresenter(AddExerciseActivity.this, context);
        // Runs after init so that user is already read from the intent; the result comes back
        // through validListDetailsGet.
        getDataFromServer();
        binding.exerciseTick.setOnClickListener(this);
        binding.tvEquipmentName.setFocusable(false);
        Log.d("debug", "we are at Add_Exercise_Activity");
        // A non-empty uploaded video wins over a typed link: the link field is cleared and any
        // earlier video removal request is cancelled.
        videoUploadViewModel.getVideoUrl().observe(this, videoUrl -> {
            this.videoUrl = videoUrl;
            if (!videoUrl.equals("")) {
                deleteDemoVideo = false;
                _Exercise_Demo_Link = "";
                binding.etDemoLinkAdd.setText(_Exercise_Demo_Link);
            }
        });
        // Any completed add, update or delete from the view model closes the screen, whatever
        // value is emitted.
        exerciseViewModel.getOperationFinished().observe(this, operationFinished -> {
            finish();
        });


        imageUploadViewModel.getImageWidth().observe(this, previewWidth -> {
            this.previewWidth = previewWidth;
        });
        imageUploadViewModel.getImageHeight().observe(this, previewHeight -> {
            this.previewHeight = previewHeight;
        });
        // A fresh non-empty image URL cancels a pending image removal, and Glide reloads the
        // preview from the stored URL.
        imageUploadViewModel.getImageURL().observe(this, previewSrc -> {
            this.previewSrc = previewSrc;
            if (previewSrc != null && !previewSrc.isEmpty()) deletePreview = false;
            GlideApp.with(context)
                    .load(this.previewSrc)
                    .fitCenter()
                    .into(binding.previewImageExercise);
        });
    }

    private void getDataFromServer() {
        Log.e("app", "API Call to get the Equipment");
        // The "get" tag tells validListDetailsGet that this reply carries the muscle group and
        // level lists.
        exercisePresenter.get_all_exercise_group_name(user, "get");
    }

    private void Progress_dialog() {
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        // Not cancelable, so the user cannot dismiss it while a request runs; hideProgress closes
        // it.
        pDialog.setCancelable(false);
    }

    private void init() {
        Intent _Intent = getIntent();

        // The caller must pass the "exercise" extra; "add" selects add mode and any other value
        // takes the edit path, which also needs "exercise_detail".
        add_or_edit = _Intent.getStringExtra("exercise");
        onTheFly = _Intent.getBooleanExtra("on-the-fly", false);
        if (add_or_edit.equals("add")) {

            user = _Intent.getParcelableExtra("user_detail");
            Name_Client = "Exercise";
            initToolbar(getResources().getString(R.string.add_exercise), null);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

            binding.exerciseTick.setText(getResources().getString(R.string.add));

        } else {

            binding.exerciseDelete.setVisibility(View.VISIBLE);

            user = _Intent.getParcelableExtra("user_detail");
            exerciseDetail = _Intent.getParcelableExtra("exercise_detail");
            Name_Client = "Exercise";

            _Muscle_Name = exerciseDetail.getMuscleGroup();
            _Muscle_Id = exerciseDetail.getMuscleID();
            Exercise_Id = exerciseDetail.getExerciseID();
            List<String> equipmentsList = new ArrayList<>();
            // Null entries and entries named "None" are dropped; for example Barbell, None, Bench
            // is shown as "Barbell | Bench", and if nothing is left the none string resource is
            // shown.
            for (Equipment equipment : exerciseDetail.getEquipment()) {
                if (equipment != null && equipment.getEquipment() != null && !equipment.getEquipment().equals("None")) {
                    equipmentsList.add(equipment.getEquipment());
                }
            }
            String equipments = TextUtils.join(" | ", equipmentsList);
            if (equipmentsList.isEmpty()) equipments = context.getString(R.string.none);

            videoUrl = exerciseDetail.getVideo();
            _Exercise_Demo_Link = exerciseDetail.getLink();
            Log.i("dhl", "In Add_Exercise_Activity, _Equipment currently is: " + equipments);
            _Exercise_Level = exerciseDetail.getExerciseLevel();
            _Exercise_Level_ID = exerciseDetail.getExerciseLevelID();
            _Exercise_Notes = exerciseDetail.getExercisesNotes();
            Log.i("dhl", "Exercise Notes are: " + _Exercise_Notes);
            defaultItem = exerciseDetail.getDefaultItem();

            // The existing preview is loaded only when its link is non-empty, but previewSrc is
            // always copied so the remove-image button and the update request can see it.
            String imgSrc = exerciseDetail.getPreviewData().getImageLink();
            if (imgSrc != null && !imgSrc.equals("")) {
                GlideApp.with(context)
                        .load(imgSrc)
                        .fitCenter()
                        .into(binding.previewImageExercise);
            }
            previewSrc = imgSrc;

            StringBuilder equipment_Ids = new StringBuilder();
            // Cleared before refilling so the list matches exactly the stored equipment IDs.
            if (_Equipment_IDsArray.size() > 0) {
                _Equipment_IDsArray.clear();
            }
            int show_Ids;
            // Empty ID strings are skipped and the others are parsed as integers, so stored IDs
            // "3", "" and "7" give [3, 7]; a non-numeric ID would throw NumberFormatException.
            for (show_Ids = 0; show_Ids < exerciseDetail.getEquipmentIDs().size(); show_Ids++) {
                String equip_id = exerciseDetail.getEquipmentIDs().get(show_Ids);
                if (!equip_id.equals("")) {
                    equipment_Ids.append(exerciseDetail.getEquipment().get(show_Ids));
                    _Equipment_IDsArray.add(Integer.parseInt(equip_id));
                }
            }
            _Equipment_IDs = equipment_Ids.toString();

            initToolbar(getResources().getString(R.string.edit_exercise), null);

            binding.exerciseTick.setText(getResources().getString(R.string.update));

            binding.etExerciseNameAdd.setText(exerciseDetail.getExerciseName());
            binding.etDemoLinkAdd.setText(exerciseDetail.getLink());
            binding.tvEquipmentName.setText(equipments);
            if (_Exercise_Notes != null) {
                binding.exerciseNote.setText(_Exercise_Notes);
            } else {
                binding.exerciseNote.setText(getResources().getString(R.string.none));
            }
            // The link label is black when the stored link is a valid URL and warm grey otherwise,
            // which hints whether tapping it will open anything.
            if (URLUtil.isValidUrl(binding.etDemoLinkAdd.getText().toString())) {
                binding.tvDemoLink.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                binding.tvDemoLink.setTextColor(context.getResources().getColor(R.color.warm_grey));
            }

        }

        initBackButton();

        binding.etDemoLinkAdd.setOnFocusChangeListener((view, hasFocus) -> {
            String linkText = binding.etDemoLinkAdd.getText().toString();
            if (linkText.isEmpty()) {
                binding.tvDemoLink.setTextColor(context.getResources().getColor(R.color.warm_grey));
            } else {
                if (!URLUtil.isValidUrl(linkText)) {
                    String httpLink = "https://" + linkText;
                    binding.etDemoLinkAdd.setText(httpLink);
                }
                binding.tvDemoLink.setTextColor(context.getResources().getColor(R.color.black));
            }
        });

        binding.previewImageExercise.setFocusable(false);
        binding.previewImageExercise.setOnClickListener(this);
        binding.tapToUpload.setFocusable(false);
        binding.tapToUpload.setOnClickListener(this);

        binding.tvDemoLink.setOnClickListener(view -> {
            // open the link in browser
            String url = Objects.requireNonNull(binding.etDemoLinkAdd.getText()).toString();
            // An empty or invalid URL only shows a snackbar; otherwise an ACTION_VIEW intent is
            // started, and any failure, such as no app able to handle it, is reported instead of
            // crashing.
            if (url.equals("") || !URLUtil.isValidUrl(url)) {
                Utils.showSnackbar(context, getResources().getString(R.string.missing_or_invalid_link));
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Utils.showSnackbar(context, getResources().getString(R.string.error_opening_link));
                }
            }
        });

        binding.tvEquipmentName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker receives the user, the mode, both exercise models and the current
                // equipment label so it can mark what is already chosen.
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                bundle.putString("from", add_or_edit);
                bundle.putParcelable("exercise_detail", exerciseTypeDetail);
                bundle.putParcelable("exercise_list_detail", exerciseDetail);
                bundle.putString("selected_equipment", binding.tvEquipmentName.getText().toString().trim());
                addEquipmentFragment = new SelectEquipmentFragment().newInstance(user);
                addEquipmentFragment.setArguments(bundle);
                transaction = getSupportFragmentManager().beginTransaction();
                // Added to the back stack so Back returns to the form instead of closing the
                // activity.
                transaction.addToBackStack(null);
                transaction.replace(R.id.conttent, addEquipmentFragment);
                transaction.commit();
            }
        });

        binding.exerciseDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button is made visible only in the edit branch, where Exercise_Id is
                // filled from the exercise being edited; the operationFinished observer then
                // closes the screen.
                exerciseViewModel.deleteExercise(user, Integer.parseInt(Exercise_Id));
            }
        });

        Log.i("dhl", "Finishing init().");
        // The link input starts hidden; btnAddLink shows it and btnAddVideo hides it again before
        // opening the video upload.
        setLinkVisibility(false);
        binding.btnAddLink.setOnClickListener(view -> {
            setLinkVisibility(true);
        });
        // A new exercise has no stored media, so both remove buttons are hidden.
        if (add_or_edit.equals("add")) {
            //disable these buttons because we dont have any media for the new exercise
            binding.btnRemoveVideo.setVisibility(View.GONE);
            binding.btnRemoveImage.setVisibility(View.GONE);
            binding.btnAddVideo.setText(R.string.tap_to_upload_a_video);
        } else {
            // The remove-image button is offered only when the exercise already has a preview; it
            // opens the confirmation dialog with type 0.
            if (previewSrc != null && !previewSrc.isEmpty()) {
                binding.btnRemoveImage.setVisibility(View.VISIBLE);
                binding.btnRemoveImage.setOnClickListener(view -> {
                    showVideoImageDeleteAlert(0);
                });
            } else {
                binding.btnRemoveImage.setVisibility(View.GONE);
            }

            // The remove-video button appears when either an uploaded video or a demo link exists,
            // because confirming removal clears both in sendEditExerciseRequest.
            if ((videoUrl != null && !videoUrl.isEmpty()) || !_Exercise_Demo_Link.isEmpty()) {
                binding.btnRemoveVideo.setVisibility(View.VISIBLE);
                binding.btnRemoveVideo.setOnClickListener(view -> {
                    showVideoImageDeleteAlert(1);
                });
                binding.btnAddVideo.setText(R.string.tap_to_replace_the_video);
            } else {
                binding.btnRemoveVideo.setVisibility(View.GONE);
                binding.btnAddVideo.setText(R.string.tap_to_upload_a_video);
            }
        }
        binding.btnAddVideo.setOnClickListener(view -> {
            setLinkVisibility(false);
            openVideoFragment();
        });

    }

    private void setLinkVisibility(Boolean visible) {
        binding.llVideoLink.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 0 asks about the image and type 1 about the video; any other value throws
     * IllegalStateException. "Yes" only sets the matching flag and "No" does nothing.
     */
    private void showVideoImageDeleteAlert(Integer type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert!");
        switch (type) {
            case 0:
                builder.setMessage(R.string.do_you_wish_to_remove_this_image);
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    deletePreview = true;
                    Utils.showSnackbar(this, getString(R.string.image_removed));
                });
                break;
            case 1:
                builder.setMessage(R.string.do_you_wish_to_remove_this_video);
                builder.setPositiveButton("Yes", (dialog, which) -> {
                    deleteDemoVideo = true;
                    Utils.showSnackbar(this, getString(R.string.video_removed));
                });
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
        builder.setNegativeButton("No", (dialog, which) -> {
        });
        builder.show();
    }

    private void openVideoFragment() {

        transaction = getSupportFragmentManager().beginTransaction();
        VideoUploadFragment videoUploadFragment = new VideoUploadFragment();
        // The upload fragment is shown in its own container and kept on the back stack; its result
        // comes back through VideoUploadViewModel in onCreate.
        transaction.replace(R.id.addEditVideoFragment, videoUploadFragment.newInstance()).addToBackStack(null).commit();
    }

    private void openImageFragment() {
        transaction = getSupportFragmentManager().beginTransaction();
        ImageUploadFragment imageUploadFragment = new ImageUploadFragment();
        // As with video, the chosen image returns through the ImageUploadViewModel observers, not
        // through this method.
        transaction.replace(R.id.addEditImageFragment, imageUploadFragment.newInstance()).addToBackStack(null).commit();
    }

    private void setCustomFont() {
        Utils.FONTS(AddExerciseActivity.this, binding.etExerciseNameAdd);
        Utils.FONTS(AddExerciseActivity.this, binding.etDemoLinkAdd);
        Utils.FONTS(AddExerciseActivity.this, binding.tvDemoLink);
        Utils.FONTS(AddExerciseActivity.this, binding.tvEquipmentName);
    }

    @Override
    public void validListDetailsGet(GetExerciseType exerciseTypeDetail, String get_from) {
        Log.i("AddExerciseActivity", "In the block of validListDetailGet.");
        if (get_from.equals("get")) {
            this.exerciseTypeDetail = exerciseTypeDetail;
            if (exerciseTypeDetail.getData().size() > 0) {

                if (add_or_edit.equals("edit")) {
                    // In edit mode the saved muscle group is moved to index 0 so the spinner opens
                    // on it: with [A, B, C] and a match at C, add gives [C, A, B, C] and remove(i
                    // + 1) drops the old copy, leaving [C, A, B].
                    for (int i = 0; i < exerciseTypeDetail.getData().size(); ++i) {
                        if (_Muscle_Id.equals(exerciseTypeDetail.getData().get(i).getMuscleID())) {
                            exerciseTypeDetail.getData().add(0, exerciseTypeDetail.getData().get(i));
                            exerciseTypeDetail.getData().remove(i + 1);
                        }
                    }
                    // The same move-to-front is applied to the level list using the saved level
                    // ID.
                    for (int i = 0; i < exerciseTypeDetail.getDataLevel().size(); ++i) {
                        if (_Exercise_Level_ID.equals(exerciseTypeDetail.getDataLevel().get(i).getExerciseLevelID())) {
                            exerciseTypeDetail.getDataLevel().add(0, exerciseTypeDetail.getDataLevel().get(i));
                            exerciseTypeDetail.getDataLevel().remove(i + 1);
                        }
                    }
                }
                CustomMuscleSpinnerAdapter customSpinnerAdapter = new CustomMuscleSpinnerAdapter(context, exerciseTypeDetail.getData());
                binding.etGroupAdd.setAdapter(customSpinnerAdapter);
                CustomLevelSpinnerAdapter customLevelSpinnerAdapter = new CustomLevelSpinnerAdapter(context, exerciseTypeDetail.getDataLevel());
                binding.spinnerLevel.setAdapter(customLevelSpinnerAdapter);
            }
            // The listener indexes into the same reordered lists the adapters were built from, so
            // position i always matches what is shown.
            binding.etGroupAdd.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    _Muscle_Id = exerciseTypeDetail.getData().get(i).getMuscleID();
                    Log.d("AddExerciseActivity", "_muscle_group_spinner : " + exerciseTypeDetail.getData().get(i).getMuscleGroup());
                    _Muscle_Name = exerciseTypeDetail.getData().get(i).getMuscleGroup();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            binding.spinnerLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    // Both the level name and its ID are kept; only the ID is sent with the
                    // request.
                    _Exercise_Level = exerciseTypeDetail.getDataLevel().get(i).getExerciseLevel();
                    _Exercise_Level_ID = exerciseTypeDetail.getDataLevel().get(i).getExerciseLevelID();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    @Override
    public void validListDetailsUpdate_Get(UpdateAddExerciseType updateAddExerciseType, String get_from) {
        Log.e("AddExerciseActivity", "Exercise Added : " + updateAddExerciseType.getData().getItem_db_id());
        // A blank muscle group in the server reply is replaced by _Muscle_Group before the result
        // is returned to the caller.
        if (updateAddExerciseType.getData().getMuscleGroup().equals("")) {
            updateAddExerciseType.getData().setMuscleGroup(_Muscle_Group);
        }
        Log.e("AddExerciseActivity", "Final Muscle Group : " + updateAddExerciseType.getData().getMuscleGroup());
        // The "add" tag picks the added-message string; every other tag is treated as an update.
        if (get_from.equals("add")) {
            CallDialogOfSuccessfully(getResources().getString(R.string.succes_exercise_add), updateAddExerciseType);
        } else {
            CallDialogOfSuccessfully(getResources().getString(R.string.succes_exercise), updateAddExerciseType);
        }
    }

    @Override
    public void inValidDetailsGet(String msg) {
        Utils.showSnackbar(AddExerciseActivity.this, "" + msg);
    }

    @Override
    public void validExerciseDetailsList(ExercisesList exercisesList) {
        finish();
    }

    @Override
    public void inValidExerciseDetails(ExercisesList exercisesList) {
        Utils.showSnackbar(context, context.getResources().getString(R.string.something_went_wrong));
    }

    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Each check avoids a failed dismiss: no dialog yet, the dialog not showing, or the
        // activity already finishing.
        if (pDialog != null && pDialog.isShowing() && !isFinishing())
            pDialog.dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the progress dialog whenever the activity is paused, so it is not left showing
        // while the activity is in the background.
        hideProgress();
    }

    @Override
    public void onError(String errorMsg) {
        Utils.showSnackbar(AddExerciseActivity.this, "" + errorMsg);
    }

    @Override
    public void noInternetConnection(String errorMsg) {
        Utils.showSnackbar(AddExerciseActivity.this, "" + errorMsg);
    }


    @Override
    public void onClick(View v) {
        // The tick button submits in the mode read from the intent; the preview image and the
        // tap-to-upload label both open the image upload fragment.
        if (v.getId() == R.id.exercise_tick) {
            editAddExerciseDetail(add_or_edit);
        } else if (v.getId() == R.id.preview_image_exercise || v.getId() == R.id.tap_to_upload) {
            openImageFragment();
        }
    }

    private void editAddExerciseDetail(String get_from) {

        // Notes are read at submit time, so edits in the note field after the screen opened are
        // included.
        _Exercise_Notes = binding.exerciseNote.getText().toString();
        Log.d("AddExerciseActivity", _Exercise_Level_ID + " : " + _Equipment_IDs + " : " + _Exercise_Level + " : " + _Equipment + " : " + _Exercise_Notes);

        if (get_from.equals("edit")) {
            _Exercise_Name = binding.etExerciseNameAdd.getText().toString();
            _Exercise_Demo_Link = binding.etDemoLinkAdd.getText().toString().trim();
            // A non-empty demo link wins over an uploaded video, so the video URL is dropped from
            // the request.
            if (!_Exercise_Demo_Link.equals("")) videoUrl = "";
            // Typing a new link that differs from the stored one cancels a pending video removal;
            // otherwise the removal would blank the new link in sendEditExerciseRequest.
            if (!_Exercise_Demo_Link.equals("") && !_Exercise_Demo_Link.equals(exerciseDetail.getLink())) deleteDemoVideo = false;
            if (isDisplayNameValid(_Exercise_Name)) {
                sendEditExerciseRequest();
            }
        } else {
            _Exercise_Name = binding.etExerciseNameAdd.getText().toString();
            _Exercise_Demo_Link = binding.etDemoLinkAdd.getText().toString().trim();
            if (!_Exercise_Demo_Link.equals("")) videoUrl = "";
            if (isDisplayNameValid(_Exercise_Name)) {
                sendAddExerciseRequest();
            }
        }
    }

    private void sendAddExerciseRequest() {
        // An empty video URL is sent as null. previewSrc, previewWidth and previewHeight may still
        // be null when no image was uploaded.
        String videoPath = videoUrl.equals("") ? null : videoUrl;
        exerciseViewModel.addExercise(user, _Exercise_Name, _Muscle_Id, _Exercise_Level_ID, _Equipment_IDsArray, _Exercise_Demo_Link, _Exercise_Notes, "1", videoPath, previewSrc, previewWidth, previewHeight);
    }

    private void sendEditExerciseRequest() {
        // Confirmed removals are applied here: a removed video also clears the demo link, and a
        // removed preview is sent as an empty URL with 0 × 0 size, while the two flags go along as
        // well.
        if (deleteDemoVideo) {
            videoUrl = "";
            _Exercise_Demo_Link = "";
        }
        if (deletePreview) {
            previewSrc = "";
            previewWidth = 0;
            previewHeight = 0;
        }
        exerciseViewModel.updateExercise(user, _Exercise_Name, Integer.parseInt(Exercise_Id), _Muscle_Id, _Exercise_Level_ID, _Equipment_IDsArray, _Exercise_Demo_Link, _Exercise_Notes, 1, videoUrl, deleteDemoVideo, deletePreview, previewSrc, previewWidth, previewHeight);
    }

    private boolean isDisplayNameValid(String displayName) {
        // Only null or empty names are rejected; a name of spaces passes because the text is not
        // trimmed here.
        boolean isValid = displayName != null && !TextUtils.isEmpty(displayName);
        if (!isValid) {
            Utils.showSnackbar(AddExerciseActivity.this, "" + getResources().getString(R.string.invalid_exercise_namne));
        }
        return isValid;
    }

    private void CallDialogOfSuccessfully(String message, UpdateAddExerciseType updateAddExerciseType) {
        // No dialog is shown here. When the activity was started on-the-fly, the name, the muscle
        // group from the spinner, the link text and the server reply are returned with RESULT_OK;
        // in both cases the activity finishes.
        if (onTheFly) {
            Intent intent = new Intent();
            intent.putExtra("extra_exercise_name", _Exercise_Name);
            intent.putExtra("extra_exercise_group", _Muscle_Name);
            intent.putExtra("extra_exercise_demo_link", !TextUtils.isEmpty(binding.etDemoLinkAdd.getText().toString()) ? binding.etDemoLinkAdd.getText().toString() : "");
            Bundle bundle = new Bundle();
            bundle.putParcelable("updateAddExerciseType", updateAddExerciseType);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Requires a non-empty list, since item 0 is read before the loop. Names are joined with ", ",
     * so Barbell and Bench show as "Barbell, Bench", and each ID is parsed as an integer into
     * _Equipment_IDsArray, replacing the earlier selection.
     */
    public void setSelectedEquipment(ArrayList<GetExerciseType.Details_Exercise> selected_equipment) {
        StringBuilder equip_name = new StringBuilder();
        StringBuilder equip_id = new StringBuilder();
        equipmentNames = new ArrayList<>();
        equipmentNames.addAll(selected_equipment);
        equip_name.append(selected_equipment.get(0).getEquipmentItem());
        equip_id.append(selected_equipment.get(0).getEquipmentID());
        if (_Equipment_IDsArray.size() > 0) {
            _Equipment_IDsArray.clear();
        }
        for (int i = 0; i < selected_equipment.size(); ++i) {
            if (i > 0) {
                equip_name.append(", ").append(selected_equipment.get(i).getEquipmentItem());
            }
            equip_id.append(", ").append(selected_equipment.get(i).getEquipmentID());
            _Equipment_IDsArray.add(Integer.parseInt(selected_equipment.get(i).getEquipmentID()));
        }
        binding.tvEquipmentName.setText(equip_name.toString());
        _Equipment_IDs = equip_id.toString();
        _Equipment = equip_name.toString();
    }

    @Override
    public void onBackPressed() {
        // Acts only when a transaction was stored and the equipment picker exists but is not
        // currently added; default back handling then runs in every case.
        if (transaction != null && !transaction.isEmpty() && addEquipmentFragment != null && !addEquipmentFragment.isAdded()) {
            transaction.remove(addEquipmentFragment);
        }
        super.onBackPressed();
    }
}
