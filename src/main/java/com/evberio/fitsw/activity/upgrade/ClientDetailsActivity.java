package com.evberio.fitsw.activity.upgrade;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.BaseActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.activity.custom_forms.AddEditCustomFormActivity;
import com.evberio.fitsw.activity.notes.ClientNotesActivity;
import com.evberio.fitsw.activity.parq.PARQActivity;
import com.evberio.fitsw.adapter.AchievementsAdapter;
import com.evberio.fitsw.adapter.CustomTrainerSpinnerAdapter;
import com.evberio.fitsw.adapter.custom_forms.CustomFormsAssignProfileAdapter;
import com.evberio.fitsw.adapter.custom_forms.CustomFormsProfileAdapter;
import com.evberio.fitsw.adapter.programs.AssignedProgramAdapter;
import com.evberio.fitsw.databinding.ActivityUpdateGoalBinding;
import com.evberio.fitsw.fragment.programs.AssignedProgramsDialogFragment;
import com.evberio.fitsw.fragment.programs.ProgramDeleteTypeDialog;
import com.evberio.fitsw.fragment.utility.AchievementSharingDialogFragment;
import com.evberio.fitsw.model.ClientUpdateAddGoals;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.achievements.Achievement;
import com.evberio.fitsw.model.custom_forms.CustomForm;
import com.evberio.fitsw.model.notes.ClientNote;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Assignment;
import com.evberio.fitsw.model.revamped.user.AccountTag;
import com.evberio.fitsw.model.revamped.user.ClientProfileData;
import com.evberio.fitsw.model.revamped.user.ExternalUser;
import com.evberio.fitsw.model.revamped.wearables.ActivityData;
import com.evberio.fitsw.presenters.ClientUpdateAddPresenter;
import com.evberio.fitsw.presenters.IClientUpdateAddGoalPresenter;
import com.evberio.fitsw.presenters.IListDashboardPresenter;
import com.evberio.fitsw.presenters.ITrainerListPresenter;
import com.evberio.fitsw.presenters.ListDashboardPresenter;
import com.evberio.fitsw.presenters.TrainerListPresenter;
import com.evberio.fitsw.service.ClientDocumentUploadWorker;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.InternetConnectionDetector;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.googlehelpers.FitHelper;
import com.evberio.fitsw.view.IClientUpdateGoalView;
import com.evberio.fitsw.view.IListDashboardfragmentView;
import com.evberio.fitsw.view.ITrainerListFragmentView;
import com.evberio.fitsw.viewmodel.app.ClientDetailsViewModel;
import com.evberio.fitsw.viewmodel.app.ClientNotesViewModel;
import com.evberio.fitsw.viewmodel.app.CustomFormsViewModel;
import com.evberio.fitsw.viewmodel.app.NewProgramsViewModel;
import com.evberio.fitsw.viewmodel.app.WearablesViewModel;
import com.evberio.fitsw.viewmodel.user.ProfileViewModel;
import com.evberio.fitsw.viewmodel.validations.AddClientViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import me.drakeet.materialdialog.MaterialDialog;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class ClientDetailsActivity extends BaseActivity implements IClientUpdateGoalView, IListDashboardfragmentView, ITrainerListFragmentView, View.OnClickListener, DatePickerDialog.OnDateSetListener, AchievementsAdapter.Listener,
        AssignedProgramAdapter.AssignedProgramListener,
        AssignedProgramsDialogFragment.AssignedProgramsDialogFragmentListener {
    /**
     * Prefixes used both as WorkManager tags and as the start of unique work names; uploadFile
     * appends the client ID number, so each client has at most one pending contract upload and one
     * pending other-document upload, and onCreate observes exactly those names.
     */
    public static final String TAG_CONTRACT = "contract_worker_tag";
    public static final String TAG_OTHER = "other_worker_tag";
    /**
     * Request codes for the document picker; onActivityResult routes these two to the contract or
     * PAR-Q upload, and every other request code falls through to EasyImage.
     */
    public static final int INTENT_GET_CONTRACT = 6371;
    public static final int INTENT_GET_OTHER = 6372;
    private static final String TAG = "ClientDetailsActivity";
    /**
     * Read from the intent extra "action"; the value "listner" selects edit mode for an existing
     * client and any other value selects add mode. Many methods call action.equals, so
     * gettingDataFromPreviousActivity must set it before they run.
     */
    String action;
    Toolbar mToolbar;
    TextView changePasswordMessage;
    EditText userInput;
    LinearLayout ll;
    TextView errorMesssage, assignFormTitle, noFormsTextView;
    /**
     * Starts null and is overwritten by updateOrAddListDetail on every save, either with "0" or
     * with the signed-in user's ID number.
     */
    String assignedTrainer;
    IClientUpdateAddGoalPresenter clientUpdateAddGoalPresenter;
    IListDashboardPresenter listDashboardPresenter;
    ITrainerListPresenter trainerListPresenter;
    TrainerDashboard trainerDashboard;
    /**
     * The client being shown; null in add mode and until either the intent's "details" parcelable
     * or the presenter's validDetailsList supplies it. The edit-mode handlers for uploads, PAR-Q,
     * tags and saving read it and rely on it being set.
     */
    ListDashboard.ListDashboard_Detail listDashboard_detail;
    String dateToShow;
    /**
     * dateToSend holds the birth date as year/MM/dd, written by onDateSet and recomputed by
     * getDate from the displayed text.
     */
    String dateToSend;
    SharedPreferences prefs;
    User user;
    /**
     * Programs assigned to the client, taken from the intent's ExternalUser in edit mode;
     * updateAssignedProgramsList removes deleted entries from this same list object and hands it
     * back to the adapter.
     */
    private List<Assignment> assignmentList = new ArrayList<>();
    private AssignedProgramAdapter assignedProgramAdapter;
    /**
     * Replaced by getTrainerList with the server's trainers plus a leading "None" entry; positions
     * in this list match gymClientSpinner positions, which updateOrAddListDetail relies on to pick
     * the trainer ID.
     */
    private List<ExternalUser> trainerList = new ArrayList<>();
    /**
     * The assignment whose deletion was last requested; updateAssignedProgramsList removes it from
     * assignmentList once the delete flag turns true, then resets it to null.
     */
    private Assignment clickedAssigment = null;
    //Used for handling wearable data
    private HashMap<String, List<ActivityData>> activityBucketMap = new HashMap<>(); //Map for all the grouping of all activity samples from wearable
    private List<String> activityBuckets = new ArrayList<>(); //List of all the days with at least one activity sample from the user's wearable
    private int activityIndex = 0; //Keeps track of which day is currently shown for activity data
    private Map<String, PieChart> activityChartMap = new HashMap<>(); // For keeping instances of pre-generated activity pie charts

    /**
     * Set when an existing client's picture is replaced; onBackPressed then returns updatedPicUrl
     * to the caller under the extra key "5625" with RESULT_OK.
     */
    private boolean isPictureUpdated = false;
    private String updatedPicUrl = "";
    ActivityUpdateGoalBinding binding;
    Context context;
    /**
     * Permission requested before picking a profile picture; imageProfileClicked replaces it with
     * newPermissions on API 33 and later, where the media read permissions apply instead of
     * storage.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final String[] newPermissions = {Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Request code matched in onRequestPermissionsResult to open the picture source dialog once a
     * storage or media permission is granted.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    /**
     * Records "Camera" or "Image" for the picker launched last.
     */
    private String selectFrom = "";
    /**
     * In add mode a picked image is kept here and isImageAdded is set, so validListDetails uploads
     * it through uploadImageToServer before reporting success, and onPictureUpdated then treats
     * the upload as the end of client creation.
     */
    private File imageFile;
    private boolean isImageAdded = false;
    private ClientUpdateAddGoals clientUpdateAddGoals;
    private SweetAlertDialog pDialog;
    /**
     * existanceDate holds the birth date as year/month/day separated by slashes, which
     * pickDateExist splits to preset the picker. setupAsClient holds the client's user ID; a
     * non-empty value moves edit-mode validation to the branch that needs no password.
     */
    String existanceDate = "", setupAsClient = "";
    /**
     * Set by the change-password dialog; while changedPassword is true, updateOrAddListDetail
     * sends currentPassword, and the success callbacks skip opening the home screen.
     * validListDetails and onPictureUpdated clear the flag afterwards.
     */
    String currentPassword = "";
    boolean changedPassword = false;
    /**
     * Mirror the email-client and client-account switches; onCreate sets both to true, onClick
     * flips them and forces each switch to the new value, and aSwitch false lifts the email and
     * password requirement when adding.
     */
    Boolean eSwitch, aSwitch;

    //check if the user is gym or trainer
    boolean isGym = false, isGymTrainer = false;

    /**
     * URL of an image uploaded for a new client, delivered by ClientDetailsViewModel.getImageUrl;
     * createClient receives it as "profile_pic" when it is non-empty.
     */
    private String imageURL = "";

    private CustomFormsViewModel customFormsViewModel;
    private CustomFormsProfileAdapter customFormsProfileAdapter;
    /**
     * Rebuilt on each forms update: forms whose assigned flag is TRUE are listed on the profile,
     * all others (false or null) go to customFormsToAssign for the assign dialog.
     */
    private List<CustomForm> customForms;
    private CustomFormsAssignProfileAdapter customFormsAssignProfileAdapter;
    /**
     * Created by assignFormDialog; the assign-success observer in onCreate dismisses it, so that
     * observer expects the dialog to exist by the time success arrives.
     */
    private AlertDialog assignFormAlertDialog;
    private List<CustomForm> customFormsToAssign;
    private AchievementsAdapter achievementsAdapter;
    private ClientDetailsViewModel clientDetailsViewModel;
    private ClientNotesViewModel notesViewModel;
    private ProfileViewModel profileViewModel;
    private WearablesViewModel wearablesViewModel;
    private NewProgramsViewModel newProgramsViewModel;
    AddClientViewModel addClientViewModel;
    /**
     * Latest note from the notes LiveData, possibly null; the edit and delete buttons of the top
     * note card act on this object.
     */
    private ClientNote mostRecentNote;
    /**
     * Both come from intent extras only in edit mode; in add mode clientID stays null, so custom
     * forms are not queried and the assign-form button does nothing.
     */
    private String clientID;
    private String clientName;
    private RecyclerView rvAssignForms;

    /**
     * Starts true and is only ever assigned true in this class, so checkHealthData and the health
     * section toggle treat data as present once any observer has run.
     */
    boolean isThereHealthData = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "Now working on client Goal List");

        // The binding is inflated before anything touches views, because setFontAwsomeToViews and
        // every later setup step read views through binding.
        binding = ActivityUpdateGoalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both switch mirrors start true; onClick flips these fields and then sets each switch's
        // checked state from them, so the switches follow these values rather than their own
        // toggling.
        eSwitch = true;
        aSwitch = true;

        context = this;
        Utils.CHANGE_COLOR_OF_ANDROID_STATUS_BAR(this);
        setFontAwsomeToViews();

        prefs = getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        // Creates pDialog before any presenter or ViewModel work starts, so showProgress can call
        // pDialog.show without a null check.
        progressDialog();

        // Each presenter takes this activity as its view, so their results come back through the
        // interface methods implemented below, such as validListDetails and validDetailsList.
        clientUpdateAddGoalPresenter = new ClientUpdateAddPresenter(this, context);
        listDashboardPresenter = new ListDashboardPresenter(this, context);
        trainerListPresenter = new TrainerListPresenter(this, context);

        // All ViewModels come from one provider scoped to this activity, so they outlive
        // configuration changes and keep delivering to the observers registered here.
        ViewModelProvider provider = new ViewModelProvider(this);
        notesViewModel = provider.get(ClientNotesViewModel.class);
        wearablesViewModel = provider.get(WearablesViewModel.class);

        profileViewModel = provider.get(ProfileViewModel.class);
        newProgramsViewModel = provider.get(NewProgramsViewModel.class);
        customFormsViewModel = provider.get(CustomFormsViewModel.class);

        // ProfileViewModel results drive the profile fields, the progress dialog, update success,
        // add success and picture replacement, through setProfileData, handleProgress,
        // finishUpdating, addingClient and updateImage.
        profileViewModel.getClientProfileData().observe(this, this::setProfileData);
        profileViewModel.getLoadingData().observe(this, this::handleProgress);
        profileViewModel.isUpdatingFinished().observe(this, this::finishUpdating);
        profileViewModel.isClientAdded().observe(this, this::addingClient);
        profileViewModel.isPictureUpdated().observe(this, this::updateImage);

        clientDetailsViewModel = provider.get(ClientDetailsViewModel.class);
        // When client profile data carries a PAR-Q or contract URL, it is copied into
        // listDashboard_detail and the matching view button is shown and wired; this observer
        // writes into listDashboard_detail, so it expects that field to be set when data arrives.
        clientDetailsViewModel.getClientProfileData().observe(this, clientProfileData -> {
            if (clientProfileData != null) {
                if (!Utils.isNullOrEmpty(clientProfileData.getPar_q())) {
                    listDashboard_detail.setPar_q(clientProfileData.getPar_q());
                    binding.btnViewOther.setVisibility(View.VISIBLE);
                    binding.btnViewOther.setOnClickListener(this);
                }

                if (!Utils.isNullOrEmpty(clientProfileData.getContract())) {
                    listDashboard_detail.setContract(clientProfileData.getContract());
                    binding.btnViewContract.setVisibility(View.VISIBLE);
                    binding.btnViewContract.setOnClickListener(this);
                }
            }
        });

        // Keeps the last non-null uploaded image URL for createClient; a null emission leaves the
        // previous URL in place.
        clientDetailsViewModel.getImageUrl().observe(this, imageURL -> {
            if (imageURL != null) {
                this.imageURL = imageURL;
                Log.i(TAG, "Image url : " + this.imageURL);
            }
        });

        // Must run before the code below: it reads the intent, sets action, clientID and
        // listDashboard_detail, and chooses the add or edit layout.
        gettingDataFromPreviousActivity();
        // Called with clientID, which is still null in add mode.
        profileViewModel.queryClientProfileData(clientID);

        // Each change of the delete flag goes to updateAssignedProgramsList, which either redraws
        // the list or removes the deleted assignment.
        newProgramsViewModel.getActiveAssignedDeleted()
                .observe(this, this::updateAssignedProgramsList);

        ListDashboard.ListDashboard_Detail listDashboardDetail = listDashboard_detail;


        // Upload progress is only observed when the client is known at this point; in add mode,
        // and for gym accounts whose details come later through validDetailsList,
        // listDashboard_detail may still be null here and these observers are not registered.
        if (listDashboardDetail != null && listDashboardDetail.getClientIDNumber() != null) {
            // Observes the unique work name uploadFile enqueues for contracts; RUNNING or ENQUEUED
            // shows the spinner and any other state hides it, SUCCEEDED stores the worker's "url"
            // output as the contract when it is non-blank, and FAILED shows a snackbar.
            WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData(TAG_CONTRACT + listDashboard_detail.getClientIDNumber()).observe(this, workInfos -> {
                for (WorkInfo workInfo : workInfos) {
                    if (workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED) {
                        binding.progressContract.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressContract.setVisibility(View.GONE);

                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            String url = workInfo.getOutputData().getString("url");
                            if (url != null && !url.trim().isEmpty()) {
                                listDashboard_detail.setContract(url);
                            }
                        } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                            Utils.showSnackbarShort(this, getString(R.string.something_went_wrong));
                        }
                    }
                }
            });
            // Same handling for the other-document upload; its resulting URL is stored as the
            // PAR-Q link, matching the "new_par_q" description that uploadFile sends for this tag.
            WorkManager.getInstance(this).getWorkInfosForUniqueWorkLiveData(TAG_OTHER + listDashboard_detail.getClientIDNumber()).observe(this, workInfos -> {
                for (WorkInfo workInfo : workInfos) {
                    if (workInfo.getState() == WorkInfo.State.RUNNING || workInfo.getState() == WorkInfo.State.ENQUEUED) {
                        binding.progressOther.setVisibility(View.VISIBLE);
                    } else {
                        binding.progressOther.setVisibility(View.GONE);

                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            String url = workInfo.getOutputData().getString("url");
                            if (url != null && !url.trim().isEmpty()) {
                                listDashboard_detail.setPar_q(url);
                            }
                        } else if (workInfo.getState() == WorkInfo.State.FAILED) {
                            Utils.showSnackbarShort(this, getString(R.string.something_went_wrong));
                        }
                    }
                }
            });
        }

        // setListeners reads action inside a focus listener, so it comes after
        // gettingDataFromPreviousActivity.
        setListeners();
        addClientFormValidate(savedInstanceState);

        // Forms are only queried when a client ID exists, that is, in edit mode.
        if (clientID!=null)
        customFormsViewModel.getAllFormsForClient(clientID);

        // Each emission rebuilds both form lists and a fresh adapter; an empty assigned list shows
        // noFormsTextView, a non-empty one hides it.
        customFormsViewModel.getForms().observe(this, customFormsData -> {
            binding.formsRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            customForms = new ArrayList<>();
            customFormsToAssign = new ArrayList<>();

            for (CustomForm customForm : customFormsData) {
                if (Boolean.TRUE.equals(customForm.getAssigned())) {
                    customForms.add(customForm);
                } else {
                    customFormsToAssign.add(customForm);
                }
            }

            if (customForms != null) {
                if (customForms.isEmpty()) {
                    binding.noFormsTextView.setVisibility(View.VISIBLE);
                } else {
                    binding.noFormsTextView.setVisibility(View.GONE);
                }
            }

            customFormsProfileAdapter = new CustomFormsProfileAdapter(customForms, customFormsViewModel);
            binding.formsRecycler.setAdapter(customFormsProfileAdapter);
        });

        // Each form value emitted opens AddEditCustomFormActivity for this client with the user,
        // the form and the current action; the ViewModel values are cleared before the new screen
        // starts.
        customFormsViewModel.getForm().observe(this, customForm -> {
            customFormsViewModel.clearViewModelValues();
            Intent intent = new Intent(this, AddEditCustomFormActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("custom_form", customForm);
            intent.putExtra("action", action);
            intent.putExtra("is_client", true);
            intent.putExtra("clientId", clientID);
            startActivity(intent);
        });

        // After forms are assigned, reloads this client's forms, closes the assign dialog and sets
        // the flag back to false, so the false emission that follows skips this branch.
        customFormsViewModel.getClientsAssignedSuccess().observe(this, success -> {
            if (success) {
                customFormsViewModel.getAllFormsForClient(clientID);
                assignFormAlertDialog.dismiss();
                customFormsViewModel.setClientSuccessValue(false);
            }
        });
    }


    //update Image
    private void updateImage(Pair<Boolean, String> valid) {

        // valid.first reports success and valid.second carries the new picture URL; on success the
        // picture is loaded into the profile image and the URL kept for onBackPressed to return.
        if (valid != null && valid.first) {
            String updatedPicUrl = valid.second;
            GlideApp.with(context).load(updatedPicUrl).fitCenter().centerCrop().into(binding.profileImage);
            isPictureUpdated = true;
            this.updatedPicUrl = updatedPicUrl;
            Log.i(TAG, "onSuccess updated user photo " + this.updatedPicUrl);
        } else {
            isPictureUpdated = false;
            Log.d(TAG, "updateImage, image not updated");
        }

    }


    private void updateAssignedProgramsList(Boolean isDeleteDialogFinished) {
        // A null or false flag only redraws the current list. True means a delete finished:
        // clickedAssigment is removed by equality, and only if that removal succeeds is the
        // snackbar shown, the pointer cleared and the list redrawn; an assignment not in the list
        // changes nothing.
        if (isDeleteDialogFinished == null || !isDeleteDialogFinished) {
            updateAssignedPrograms(assignmentList);
        } else if (clickedAssigment != null) {
            Assignment removed = clickedAssigment;
            boolean itemDeleted = assignmentList.remove(removed);
            Log.d(TAG, "Item deleted : " + itemDeleted);

            if (itemDeleted) {
                Utils.showSnackbarShort(context, context.getString(R.string.deleted_program));
                clickedAssigment = null;
                updateAssignedPrograms(assignmentList);
            }
        }
    }


    private void setListeners() {
        binding.btnTick.setOnClickListener(this);
        binding.etDateOfBirthUpdate.setOnClickListener(this);
        binding.tvSexUpdate.setOnClickListener(this);
        binding.profileImage.setOnClickListener(this);
        // The date field opens the picker on focus as well as on click, preset to existanceDate
        // when editing a client with a stored birth date, otherwise to today.
        binding.etDateOfBirthUpdate.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (action.equals("listner") && !existanceDate.equals("")) {
                    pickDateExist();
                } else {
                    pickDate();
                }
            }
        });
        binding.clientAccountSwitch.setOnClickListener(this);
        binding.emailClientSwitch.setOnClickListener(this);
        binding.tvClientChangePw.setOnClickListener(this);
        binding.profileImage.setOnClickListener(this);

        binding.tvViewAllPrograms.setOnClickListener(this);

    }

    private void finishUpdating(Boolean isFinished) {
        // On a true flag with no pending password change, opens the home screen and logs a
        // client_updated event; with a password change pending nothing happens and changedPassword
        // stays true.
        if (isFinished) {
            Log.i(TAG, "finishUpdating, uploadImageToServer : false");

            if (!this.changedPassword) {
                Log.i(TAG, "finishUpdating, changedPassword : false");
                this.callDialogOfSuccesfully();
                this.changedPassword = false;
                FirebaseAnalytics fba = FirebaseAnalytics.getInstance(this);
                Bundle params = new Bundle();
                params.putString("method", "1");
                fba.logEvent("client_updated", params);
            }

        } else {
            Log.e(TAG, "finishUpdating, not success : false");
        }
    }

    private void addingClient(Boolean isAdded) {
        // Success of createClient: opens the home screen and logs a client_created event.
        if (isAdded) {
            this.callDialogOfSuccesfully();
            FirebaseAnalytics fba = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString("method", "1");
            fba.logEvent("client_created", params);
        }
    }


    private void setProfileData(ClientProfileData clientProfileData) {
        if (clientProfileData != null) {
            // Numbers are shown as their toString text and a missing value leaves the field empty.
            String height = "";
            if (clientProfileData.getHeight() != null) {
                height = clientProfileData.getHeight().toString();
            }
            binding.etHeight.setText(height);

            // Unit spinners are only positioned for 0 or 1; any other stored unit leaves the
            // spinner where it was. updateOrAddListDetail sends the raw positions back.
            if (clientProfileData.getHeight_units() != null && clientProfileData.getHeight_units() < 2 && clientProfileData.getHeight_units() > -1) {
                binding.spinnerHeight.setSelection(clientProfileData.getHeight_units());
            }

            String weight = "";
            if (clientProfileData.getWeight() != null) {
                weight = clientProfileData.getWeight().toString();
            }
            binding.etWeight.setText(weight);

            if (clientProfileData.getWeight_units() != null && clientProfileData.getWeight_units() < 2 && clientProfileData.getWeight_units() > -1) {
                binding.spinnerWeight.setSelection(clientProfileData.getWeight_units());
            }
            // sex_id 1 to 4 maps to spinner positions 0 to 3, e.g. sex_id 2 selects position 1;
            // updateOrAddListDetail sends position plus one, so the two mappings must stay in
            // step.
            if (clientProfileData.getSex_id() != null && clientProfileData.getSex_id() < 5 && clientProfileData.getSex_id() > 0) {
                binding.sexTypeSpinner.setSelection(clientProfileData.getSex_id() - 1);
            }
        }
    }


    private void addClientFormValidate(Bundle savedInstanceState) {
        // The ViewModel starts with the current text of the email and password fields and is set
        // as the layout's model; the focus listeners below read the values from its LiveData, not
        // from the views.
        addClientViewModel = ViewModelProviders.of(this).get(AddClientViewModel.class);
        addClientViewModel.setEditTextEmail(new MutableLiveData<>(binding.etEmailUpdate.getText().toString()));
        addClientViewModel.setEditTextPassword(new MutableLiveData<>(binding.etPasswordUpdate.getText().toString()));
        binding.setModel(addClientViewModel);
        binding.setLifecycleOwner(this);

        // On losing focus, an address that fails Android's EMAIL_ADDRESS pattern gets an inline
        // error; this does not block saving, since isEmailAndPasswordAndDisplayNameValid checks
        // again on save.
        binding.etEmailUpdate.setOnFocusChangeListener((v, hasFocus) -> {
            String email = addClientViewModel.getEditTextEmail().getValue();
            if (!hasFocus && email != null) {
                boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                if (!isEmailValid) {
                    binding.etEmailUpdate.setError("Invalid email address");
                }
            }
        });
        binding.etPasswordUpdate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String pass = addClientViewModel.getEditTextPassword().getValue();
                // Passwords shorter than six characters get an inline error on losing focus, e.g.
                // a 5-character entry shows it and a 6-character one does not.
                if (!hasFocus && pass != null) {
                    if (pass.length() < 6) {
                        binding.etPasswordUpdate.setError("Password requires 6 characters or longer");
                    }
                }
            }
        });
    }


    private void progressDialog() {
        // Not cancelable, so the user cannot close it while a request runs; hideProgress and
        // onDestroy dismiss it.
        pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(ContextCompat.getColor(context, R.color.app_base_color));
        pDialog.setTitleText(getString(R.string.progress_dialog_title));
        pDialog.setCancelable(false);
    }

    private void gettingDataFromPreviousActivity() {
        // The signed-in user comes from PrefManager; when it is null nothing else in this method
        // runs beyond reading action, and the layout stays in its default state.
        user = PrefManager.getInstance(this).getUser();
        Intent intent = getIntent();
        action = intent.getStringExtra("action");

        if (user != null) {

            //checking is it gym
            isGym = user.getDataNoArray().getGym() != null && user.getDataNoArray().getGym().equals("1");
            //checking is it gym trainer
            isGymTrainer = user.getDataNoArray().getGymId() != null && !user.getDataNoArray().getGymId().equals("0") && user.getDataNoArray().getTrainer() != null && user.getDataNoArray().getTrainer().equals("1");
            // Gym owners (gym flag "1") and gym trainers (non-zero gym ID with trainer flag "1")
            // see the trainer assignment section.
            if (isGym || isGymTrainer) {
                binding.tvClientGymOptionsTitle.setVisibility(View.VISIBLE);
                binding.tvGymOptionsLabel.setVisibility(View.VISIBLE);
                binding.gymClientSpinner.setVisibility(View.VISIBLE);
            } else {
                binding.tvClientGymOptionsTitle.setVisibility(View.GONE);
                binding.tvGymOptionsLabel.setVisibility(View.GONE);
                binding.gymClientSpinner.setVisibility(View.GONE);
            }

            // Requires the "action" extra, since action.equals throws on null; "listner" takes the
            // edit path and reads the client ID and name from the intent.
            if (action.equals("listner")) {
                clientID = intent.getStringExtra("client_id");
                clientName = intent.getStringExtra("client_name");

                // Gym accounts fetch the client over the network and init runs later from
                // validDetailsList; other accounts get the client as an ExternalUser parcelable in
                // "details" and init runs at once.
                if (isGym) {
                    listDashboardPresenter.getClientDetails(user, clientID);
                } else {
                    ExternalUser clientDetail = intent.getParcelableExtra("details");
                    if (clientDetail != null) {
                        listDashboard_detail = clientDetail.createListDashboardDetail();
                        assignmentList = clientDetail.getAssigned_programs();
                    }
                    if (listDashboard_detail != null) {
                        init(listDashboard_detail);
                    } else {
                        // Without client details the tags and notes block is hidden.
                        binding.tagAndNotesCL.setVisibility(View.GONE);
                    }
                }

                binding.addClientButtons.setVisibility(View.GONE);
                binding.callButtons.setVisibility(View.VISIBLE);
                binding.groupNotes.setVisibility(View.VISIBLE);
                binding.tvHintTag.setVisibility(View.VISIBLE);
                binding.btnTick.setText(getResources().getString(R.string.update));

            } else {
                if (isGym) {
                    // Gym accounts adding a client also request assignable trainers; the reply
                    // arrives in validDetailsList(TrainerDashboard).
                    trainerListPresenter.getAssignableTrainers(user);
                }

                mToolbar = initToolbar(getResources().getString(R.string.add_client), null);
                initBackButton();
                // Add mode hides each section that needs an existing client: preferences, tags,
                // programs, notes, uploads and the call buttons.
                binding.groupPreferences.setVisibility(View.GONE);
                binding.tvPreferencesTitle.setVisibility(View.GONE);
                binding.groupTags.setVisibility(View.GONE);
                binding.tvTagsTitle.setVisibility(View.GONE);
                binding.tvClientProgramTitle.setVisibility(View.GONE);
                binding.tvViewAllPrograms.setVisibility(View.GONE);
                binding.programsRecycler.setVisibility(View.GONE);
                binding.groupNotes.setVisibility(View.GONE);
                binding.tvNotesTitle.setVisibility(View.GONE);
                binding.uploadsCL.setVisibility(View.GONE);
                binding.tvUploadsTitle.setVisibility(View.GONE);
                binding.callButtons.setVisibility(View.GONE);
                binding.btnTick.setText(getResources().getString(R.string.add));
                binding.tvHintTag.setVisibility(View.GONE);

                //Setting up collapsing bio data layout at the start
                binding.groupBioData.setVisibility(View.VISIBLE);
                binding.tvBioDataTitle.setOnClickListener(view -> {
                    // The header toggles on the arrow's rotation: 270 means expanded, so a tap
                    // hides the group and turns the arrow to 90, and 90 expands it again; any
                    // other angle ignores the tap. The other section headers in init use the same
                    // rule.
                    if (binding.btnCollapseBioData.getRotation() == 270f) {
                        binding.groupBioData.setVisibility(View.GONE);
                        binding.btnCollapseBioData.setRotation(90f);
                    } else if (binding.btnCollapseBioData.getRotation() == 90f) {
                        binding.groupBioData.setVisibility(View.VISIBLE);
                        binding.btnCollapseBioData.setRotation(270f);
                    }
                });

                //Add client layout only layout
                binding.addClientButtons.setVisibility(View.VISIBLE);
            }

            // Add mode, or an edit whose details are still pending, loads the trainer list with
            // "None" preselected; init loads it again with the client's trainer selected.
            if (listDashboard_detail == null) {
                getTrainerList(false);
            }
        }

    }

    private void init(final ListDashboard.ListDashboard_Detail listDashboard_detail) {

        getTrainerList(true); // selects the client's current trainer in the spinner

        // A non-empty user ID here makes isEmailAndPasswordAndDisplayNameValid require only a
        // valid email when saving an edit.
        setupAsClient = listDashboard_detail.getClientUserID();

        binding.sugnUPdateLL.setVisibility(View.VISIBLE);
        String dateS = listDashboard_detail.getClientSignUpDate();
        // Server timestamps in yyyy-MM-dd HH:mm:ss are shown as MMM dd, yyyy; on a parse failure
        // the raw server text is shown, so a malformed value still appears.
        try {
            String response = DateHelper.prettify(dateS, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy");
            binding.clientSignUpDate.setText(response);
        } catch (ParseException e) {
            binding.clientSignUpDate.setText(dateS);
        }
        String dateT = listDashboard_detail.getClientLastLoginDate();
        try {
            String res = DateHelper.prettify(dateT, "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy");
            binding.clientLastLoginDate.setText(res);
        } catch (ParseException e) {
            binding.clientLastLoginDate.setText(dateT);
        }

        // TYPE_NULL keeps the soft keyboard from opening, so the birth date is only entered
        // through the date picker.
        binding.etDateOfBirthUpdate.setInputType(InputType.TYPE_NULL);

        mToolbar = initToolbar(getResources().getString(R.string.edit_client), null);
        initBackButton();
        // The email field shows the client's user ID; when it is non-empty the password field is
        // hidden behind the change-password link.
        binding.etEmailUpdate.setText(listDashboard_detail.getClientUserID());
        if (binding.etEmailUpdate.getText().length() > 0) {
            binding.tvClientChangePw.setVisibility(View.VISIBLE);
            binding.etPasswordUpdate.setVisibility(View.GONE);
        }
        // Cleared so a save sends no password from this field; a new password only comes through
        // the change-password dialog.
        binding.etPasswordUpdate.setText("");

        try {
            String dateFromServer = listDashboard_detail.getDateOfBirth();
            String response = DateHelper.prettifyDate(dateFromServer);
            binding.etDateOfBirthUpdate.setText(response);
        } catch (ParseException e) {
            binding.etDateOfBirthUpdate.setText(listDashboard_detail.getDateOfBirth());
        }

        // existanceDate gets the slash-separated form that pickDateExist splits; an empty or null
        // birth date leaves it empty so the picker opens on today.
        if (listDashboard_detail.getDateOfBirth() != null && !listDashboard_detail.getDateOfBirth().equals("")) {
            existanceDate = Utils.formatLocaleDefaultDateToSlashSeparated(listDashboard_detail.getDateOfBirth());
        }

        binding.etPhoneNumber.setText(listDashboard_detail.getPhoneNumber());
        binding.etLikesUpdate.setText(listDashboard_detail.getLikes());
        binding.etDislikesUpdate.setText(listDashboard_detail.getDislikes());
        binding.etGoalsUpdate.setText(listDashboard_detail.getGoals());
        binding.etDisplayNameUpdate.setText(listDashboard_detail.getClientDisplayName());
        binding.etInjuriesUpdate.setText(listDashboard_detail.getInjuries());

        // A value of 1 labels the button View and anything else, including null, labels it Create;
        // both labels lead to the same PARQActivity launch in onClick.
        if (listDashboard_detail.getOnlinePARQExists() != null && listDashboard_detail.getOnlinePARQExists() == 1) {
            binding.btnCreateOnlineParq.setText(getString(R.string.view));
        } else {
            binding.btnCreateOnlineParq.setText(getString(R.string.create));
        }


        // These buttons get listeners only in edit mode, because their onClick branches read
        // listDashboard_detail.
        binding.btnHaveClientUpdate.setOnClickListener(this);
        binding.btnCreateOnlineParq.setOnClickListener(this);
        binding.btnUploadContract.setOnClickListener(this);
        binding.btnUploadOther.setOnClickListener(this);

        // View buttons appear only when a URL is stored; the client profile observer in onCreate
        // can show and wire them later when data arrives.
        if (listDashboard_detail.getPar_q() != null && !listDashboard_detail.getPar_q().isEmpty()) {
            binding.btnViewOther.setVisibility(View.VISIBLE);
            binding.btnViewOther.setOnClickListener(this);
        }

        if (listDashboard_detail.getContract() != null && !listDashboard_detail.getContract().isEmpty()) {
            binding.btnViewContract.setVisibility(View.VISIBLE);
            binding.btnViewContract.setOnClickListener(this);
        }

        String profilePic = listDashboard_detail.getProfilePic();
        if (profilePic != null && !profilePic.isEmpty()) {
            GlideApp.with(context).load(profilePic).fitCenter().centerCrop().into(binding.profileImage);
        }

        // The recipient is captured once here, so later edits to the email field do not change
        // where the chooser's email goes.
        String clientUserID = listDashboard_detail.getClientUserID();
        binding.clientEmail.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{clientUserID});
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_email)));

        });


        binding.clientMessage.setOnClickListener(view -> {
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            String clientPhCheck = listDashboard_detail.getPhoneNumber();
            String etPhCheck = binding.etPhoneNumber.getText().toString().trim();
            // Falls back to the typed number when the stored phone number is null or empty, then
            // strips dashes.
            String checked = (clientPhCheck == null || clientPhCheck.isEmpty()) ? etPhCheck : clientPhCheck;
            // The stored number wins over the typed one, and dashes are dropped, e.g. a stored
            // "12-34" is sent as "1234"; with neither number present a snackbar reports it
            // instead.
            if (!checked.isEmpty()) {
                checked = checked.replace("-", "");
                smsIntent.setType("vnd.android-dir/mms-sms");
                smsIntent.putExtra("address", checked);
                startActivity(Intent.createChooser(smsIntent, getResources().getString(R.string.send_message)));
            } else {
                Utils.showSnackbar(context, context.getResources().getString(R.string.no_phone_supplied));
            }
        });

        binding.clientPhone.setOnClickListener(view -> {
            // Uses the same number choice as the message button and opens the dialer through a
            // tel: URI rather than calling directly.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            String clientPhCheck = listDashboard_detail.getPhoneNumber();
            String etPhCheck = binding.etPhoneNumber.getText().toString().trim();
            String checked = (clientPhCheck == null || clientPhCheck.isEmpty()) ? etPhCheck : clientPhCheck;
            if (!checked.isEmpty()) {
                checked = checked.replace("-", "");
                intent.setData(Uri.parse("tel:" + checked));
                startActivity(intent);
            } else {
                Utils.showSnackbar(context, context.getResources().getString(R.string.no_phone_supplied));
            }
        });

        initWearablesData(listDashboard_detail);

        // Both tag lists trigger a full redraw, because updateTagsLayout reads both values and
        // does nothing until both are non-null.
        clientDetailsViewModel.getClientTags().observe(this, clientAccountTags -> updateTagsLayout());

        clientDetailsViewModel.getTags().observe(this, accountTags -> updateTagsLayout());

        // onResume repeats these queries, so returning from another screen refreshes the tags.
        clientDetailsViewModel.queryAllTags();

        if (listDashboard_detail != null && listDashboard_detail.getClientIDNumber() != null) {
            clientDetailsViewModel.queryClientTags(listDashboard_detail.getClientIDNumber());
        }

        // The most recent note drives the top note card; a null or blank note hides the card.
        // mostRecentNote is assigned either way, so the card's edit and delete buttons act on the
        // last emission.
        notesViewModel.getMostRecentLiveData(user, listDashboard_detail.getClientIDNumber()).observe(this, clientNote -> {
            if (clientNote != null && !Utils.isNullOrEmpty(clientNote.getNote())) {
                binding.topClientNote.getRoot().setVisibility(View.VISIBLE);
                binding.topClientNote.tvNote.setText(clientNote.getNote());

                try {
                    binding.topClientNote.tvTimeStamp.setText(DateHelper.prettifyDateTime(clientNote.getDateCreated()));
                } catch (ParseException e) {
                    binding.topClientNote.tvTimeStamp.setText(clientNote.getDateCreated());
                }
            } else {
                binding.topClientNote.getRoot().setVisibility(View.GONE);
            }

            mostRecentNote = clientNote;
        });

        // The adapter is created on the first non-empty list and updated afterwards; a null or
        // empty list hides the recycler and keeps the adapter for later updates.
        clientDetailsViewModel.getAllAchievements(listDashboard_detail.getClientIDNumber()).observe(this, achievementList -> {
            if (achievementList != null && achievementList.size() >= 1) {
                if (achievementsAdapter == null) {
                    binding.achievementsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    achievementsAdapter = new AchievementsAdapter(achievementList, ClientDetailsActivity.this);
                    binding.achievementsRecycler.setAdapter(achievementsAdapter);
                } else {
                    achievementsAdapter.updateList(achievementList);
                }

                binding.achievementsRecycler.setVisibility(View.VISIBLE);
            } else {
                binding.achievementsRecycler.setVisibility(View.GONE);
            }
        });


        //Client Preferences collapse and unfold handling
        binding.tvPreferencesTitle.setOnClickListener(view -> {
            if (binding.btnCollapsePreferences.getRotation() == 270f) {
                binding.groupPreferences.setVisibility(View.GONE);
                binding.btnCollapsePreferences.setRotation(90f);
            } else if (binding.btnCollapsePreferences.getRotation() == 90f) {
                binding.groupPreferences.setVisibility(View.VISIBLE);
                binding.btnCollapsePreferences.setRotation(270f);
            }
        });

        //Client Bio data handling
        binding.tvBioDataTitle.setOnClickListener(view -> {
            if (binding.btnCollapseBioData.getRotation() == 270f) {
                binding.groupBioData.setVisibility(View.GONE);
                binding.btnCollapseBioData.setRotation(90f);
            } else if (binding.btnCollapseBioData.getRotation() == 90f) {
                binding.groupBioData.setVisibility(View.VISIBLE);
                binding.btnCollapseBioData.setRotation(270f);
            }
        });


        //Client Tags collapse and unfold handling
        binding.tvTagsTitle.setOnClickListener(view -> {
            if (binding.btnCollapseTags.getRotation() == 270f) {
                binding.groupTags.setVisibility(View.GONE);
                binding.btnCollapseTags.setRotation(90f);

                // The tag hint shows only while no chips exist, whichever way the section is
                // toggled.
                if (binding.tagChipGroup.getChildCount() > 0) {
                    binding.tvHintTag.setVisibility(View.GONE);
                } else binding.tvHintTag.setVisibility(View.VISIBLE);
            } else if (binding.btnCollapseTags.getRotation() == 90f) {
                binding.groupTags.setVisibility(View.VISIBLE);
                binding.btnCollapseTags.setRotation(270f);

                if (binding.tagChipGroup.getChildCount() > 0) {
                    binding.tvHintTag.setVisibility(View.GONE);
                } else binding.tvHintTag.setVisibility(View.VISIBLE);
            }
        });

        //Client Assigned Programs collapse and unfold handling
        binding.tvClientProgramTitle.setOnClickListener(view -> {
            if (binding.btnCollapsePrograms.getRotation() == 270f) {
                binding.programsRecycler.setVisibility(View.GONE);
                binding.tvViewAllPrograms.setVisibility(View.GONE);
                binding.btnCollapsePrograms.setRotation(90f);
            } else if (binding.btnCollapsePrograms.getRotation() == 90f) {
                binding.programsRecycler.setVisibility(View.VISIBLE);
                binding.btnCollapsePrograms.setRotation(270f);
                // The View All link reappears only when the client has assignments.
                if (assignmentList.isEmpty()) {
                    binding.tvViewAllPrograms.setVisibility(View.GONE);
                } else {
                    binding.tvViewAllPrograms.setVisibility(View.VISIBLE);
                }

                // Re-attach the click listener of tvViewAllPrograms if it is missing
                if (binding.tvViewAllPrograms.hasOnClickListeners()) {
                    Log.i(TAG, "tvViewAllPrograms hasOnClickListeners");
                } else {
                    binding.tvViewAllPrograms.setOnClickListener(this);
                    Log.i(TAG, "tvViewAllPrograms listener set up again");
                }
            }
        });

        //Client Gym options collapse and unfold handling
        binding.tvClientGymOptionsTitle.setOnClickListener(view -> {
            if (binding.btnCollapseGymOptions.getRotation() == 270f) {
                binding.tvGymOptionsLabel.setVisibility(View.GONE);
                binding.gymClientSpinner.setVisibility(View.GONE);
                binding.btnCollapseGymOptions.setRotation(90f);
            } else if (binding.btnCollapseGymOptions.getRotation() == 90f) {
                binding.tvGymOptionsLabel.setVisibility(View.VISIBLE);
                binding.gymClientSpinner.setVisibility(View.VISIBLE);
                binding.btnCollapseGymOptions.setRotation(270f);
            }
        });

        //Client Notes options collapse
        binding.tvNotesTitle.setOnClickListener(view -> {
            if (binding.btnCollapseNotes.getRotation() == 270f) {
                binding.groupNotes.setVisibility(View.GONE);
                binding.btnCollapseNotes.setRotation(90f);
            } else if (binding.btnCollapseNotes.getRotation() == 90f) {
                binding.groupNotes.setVisibility(View.VISIBLE);
                binding.btnCollapseNotes.setRotation(270f);
            }
        });

        //Client uploads options collapse
        binding.tvUploadsTitle.setOnClickListener(view -> {
            if (binding.btnCollapseUploads.getRotation() == 270f) {
                binding.uploadsCL.setVisibility(View.GONE);
                binding.btnCollapseUploads.setRotation(90f);
            } else if (binding.btnCollapseUploads.getRotation() == 90f) {
                binding.uploadsCL.setVisibility(View.VISIBLE);
                binding.btnCollapseUploads.setRotation(270f);
            }
        });

        binding.tvClientAchievementsTitle.setOnClickListener(view -> {
            if (binding.btnCollapseAchievements.getRotation() == 270f) {
                binding.achievementsRecycler.setVisibility(View.GONE);
                binding.btnCollapseAchievements.setRotation(90f);
            } else if (binding.btnCollapseAchievements.getRotation() == 90f) {
                binding.achievementsRecycler.setVisibility(View.VISIBLE);
                binding.btnCollapseAchievements.setRotation(270f);
            }
        });

        binding.tvFormsTitle.setOnClickListener(view -> {
            if (binding.btnCollapseForms.getRotation() == 270f) { // collapse...
                binding.formsRecycler.setVisibility(View.GONE);
                binding.btnAssignNewForm.setVisibility(View.GONE);
                binding.noFormsTextView.setVisibility(View.GONE);
                binding.btnCollapseForms.setRotation(90f);
            } else if (binding.btnCollapseForms.getRotation() == 90f) { // ... unfold
                binding.formsRecycler.setVisibility(View.VISIBLE);
                binding.btnAssignNewForm.setVisibility(View.VISIBLE);
                // The empty-forms text returns only when the assigned list is known and empty.
                if (customForms != null) {
                    if (customForms.isEmpty()) {
                        binding.noFormsTextView.setVisibility(View.VISIBLE);
                    }
                }
                binding.btnCollapseForms.setRotation(270f);
            }
        });
        binding.btnAssignNewForm.setOnClickListener(view -> {
            // The assign dialog's adapter needs clientID; without it the button does nothing.
            if (clientID != null) {
                assignFormDialog();
            }
        });

        binding.btnViewAllNotes.setOnClickListener(view -> {
            // Passes the client to the notes screen as an ExternalUser rebuilt from
            // listDashboard_detail.
            Intent intent = new Intent(ClientDetailsActivity.this, ClientNotesActivity.class);
            intent.putExtra("user", user);
            intent.putExtra("client_detail", ExternalUser.createFromListDashboardDetail(listDashboard_detail));
            startActivity(intent);
        });
        // A null note with add set to true makes editNoteDialog create a new note for this client.
        binding.btnAddNote.setOnClickListener(view -> editNoteDialog(null, true, listDashboard_detail.getClientIDNumber()));

        binding.topClientNote.btnEdit.setOnClickListener(view -> editNoteDialog(mostRecentNote, false, listDashboard_detail.getClientIDNumber()));

        // Asks for confirmation, then deletes mostRecentNote, the note last delivered to the card.
        binding.topClientNote.btnDelete.setOnClickListener(view -> new AlertDialog.Builder(context)
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.are_you_sure_delete))
                .setPositiveButton(R.string.ok, (dialogInterface1, i1) -> notesViewModel.deleteNote(user, mostRecentNote))
                .setNegativeButton(R.string.cancel, (dialogInterface12, i12) -> dialogInterface12.dismiss())
                .show());
    }

    private void getTrainerList(boolean assignedTrainer) { // was there an assigned trainer?
        // Runs the request on the io scheduler and delivers on the main thread, since onSuccess
        // touches the spinner.
        profileViewModel.getTrainerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<ExternalUser>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(ApiResponse<List<ExternalUser>> response) {

                        trainerList = response.getData();
                        // A "None" entry carrying the gym ID as its ID number is inserted at
                        // position 0, so choosing it makes updateOrAddListDetail send the gym ID
                        // as trainer_id.
                        ExternalUser none = new ExternalUser();
                        none.setUser_name("None");
                        none.setUser_id_number(user.getDataNoArray().getGymId());
                        trainerList.add(0, none);

                        binding.gymClientSpinner.setAdapter(new CustomTrainerSpinnerAdapter(context, trainerList));

                        // Selects the entry whose ID number equals the client's trainer ID, e.g. a
                        // match at list position 3 selects position 3; with no match
                        // indexOfSelected keeps its -1 start value, which is passed to
                        // setSelection.
                        if (assignedTrainer) {
                            String trainerCode = listDashboard_detail.getClientTrainerIDNumber();
                            int indexOfSelected = -1;
                            for (int i = 0; i < trainerList.size(); i++) { // compare assigned trainerCode with trainer list, position the spinner to show assigned trainer.
                                if (Objects.equals(trainerList.get(i).getUser_id_number(), trainerCode)) {
                                    indexOfSelected = i;
                                    break;
                                }
                            }
                            binding.gymClientSpinner.setSelection(indexOfSelected);
                        } else {
                            binding.gymClientSpinner.setSelection(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the spinner keeps whatever adapter it already
                        // had.
                        Log.e(TAG, e.toString());
                    }
                });

    }

    private void initWearablesData(ListDashboard.ListDashboard_Detail listDashboard_detail) {
        //Activity Buttons
        binding.activitySummaryLayout.btnNext.setOnClickListener(v -> {
            if (activityBuckets != null && !activityBuckets.isEmpty()) {
                if (activityIndex < activityBuckets.size() - 1) {
                    updateActivityCard(activityBucketMap.get(activityBuckets.get(++activityIndex)));
                }
            }
        });

        binding.activitySummaryLayout.btnPrevious.setOnClickListener(v -> {
            if (activityBuckets != null && !activityBuckets.isEmpty()) {
                if (activityIndex > 0) {
                    updateActivityCard(activityBucketMap.get(activityBuckets.get(--activityIndex)));
                }
            }
        });

        // Starts with the step layout hidden and the no-data text shown; each data observer below
        // then calls checkHealthData.
        binding.stepDataLayout.setVisibility(View.GONE);
        binding.tvNoData.setVisibility(View.VISIBLE);

        // Without a signed-in user no health data is requested, and only the collapse toggle below
        // is wired.
        if (user != null && user.getDataNoArray() != null) {
            String clientIdNumber = listDashboard_detail.getClientIDNumber();
            //Client Step Data livedata
            wearablesViewModel.getClientStepData(user, clientIdNumber).observe(this, activityData -> {
                // Each non-empty result replaces the chart in its frame by removeAllViews then
                // addView, so repeated emissions never stack charts; an empty or null list hides
                // the card.
                if (activityData != null && activityData.size() > 0) {
                    isThereHealthData = true;
                    binding.stepSummaryLayout.stepSummaryLayout.setVisibility(View.VISIBLE);
                    binding.stepSummaryLayout.tvCount.setVisibility(View.GONE);
                    binding.stepSummaryLayout.tvCountLabel.setVisibility(View.GONE);
                    binding.stepSummaryLayout.graphFrame.removeAllViews();
                    binding.stepSummaryLayout.graphFrame.addView(FitHelper.getStepSummaryChart(context, activityData));
                } else {
                    binding.stepSummaryLayout.stepSummaryLayout.setVisibility(View.GONE);
                }
                checkHealthData();
            });


            //Client Activity Data livedata
            wearablesViewModel.getClientActivityData(user, clientIdNumber).observe(this, activityData -> {
                if (activityData != null && activityData.size() > 0) {
                    isThereHealthData = true;
                    binding.activitySummaryLayout.activitySummaryLayout.setVisibility(View.VISIBLE);
                    // Groups samples by their date string and skips samples without a date, e.g.
                    // three samples on two dates yield two buckets.
                    Map<String, List<ActivityData>> tempMap = new HashMap<>();

                    for (ActivityData activity : activityData) {
                        if (activity.getDate() != null) {
                            List<ActivityData> currentList = tempMap.get(activity.getDate());

                            if (currentList == null) {
                                currentList = new ArrayList<>();
                            }

                            currentList.add(activity);
                            tempMap.put(activity.getDate(), currentList);
                        }
                    }

                    // Replaces the bucket map wholesale, but activityChartMap keeps charts cached
                    // by date, so a day already drawn reuses its earlier chart.
                    activityBucketMap = (HashMap<String, List<ActivityData>>) tempMap;
                    if (activityBucketMap.isEmpty()) {
                        binding.activitySummaryLayout.activitySummaryLayout.setVisibility(View.GONE);
                    } else {
                        binding.activitySummaryLayout.activitySummaryLayout.setVisibility(View.VISIBLE);
                        // Keys are sorted as strings, which is chronological for the yyyy-MM-dd
                        // form that updateActivityCard parses; activityIndex starts at the last,
                        // newest day.
                        activityBuckets = new ArrayList<>(activityBucketMap.keySet());
                        Collections.sort(activityBuckets);
                        activityIndex = activityBuckets.size() - 1;
                        updateActivityCard(activityBucketMap.get(activityBuckets.get(activityIndex)));
                    }

                } else {
                    binding.activitySummaryLayout.activitySummaryLayout.setVisibility(View.GONE);
                }
                checkHealthData();
            });
            // Calories reuse the step summary layout with its label changed and a bar chart in
            // place of the count.
            wearablesViewModel.getClientCaloriesData(user, clientIdNumber).observe(this, caloriesList -> {
                if (caloriesList != null && caloriesList.size() > 0) {
                    isThereHealthData = true;
                    binding.caloriesSummaryLayout.stepSummaryLayout.setVisibility(View.VISIBLE);
                    binding.caloriesSummaryLayout.tvDataTypeLabel.setText(getString(R.string.calories));
                    binding.caloriesSummaryLayout.tvCount.setVisibility(View.GONE);
                    binding.caloriesSummaryLayout.tvCountLabel.setVisibility(View.GONE);
                    binding.caloriesSummaryLayout.graphFrame.removeAllViews();
                    binding.caloriesSummaryLayout.graphFrame.addView(FitHelper.getBarChartFromHealthData(context, caloriesList));
                } else {
                    binding.caloriesSummaryLayout.stepSummaryLayout.setVisibility(View.GONE);
                }
                checkHealthData();
            });


            wearablesViewModel.getClientWeightData(user, clientIdNumber).observe(this, weightList -> {
                // Weight toggles the outer weightDataLayout, unlike the other data types, which
                // toggle only their summary layout.
                if (weightList != null && weightList.size() > 0) {
                    isThereHealthData = true;
                    binding.weightDataLayout.setVisibility(View.VISIBLE);
                    binding.weightSummaryLayout.tvDataTypeLabel.setText(getString(R.string.weight));
                    binding.weightSummaryLayout.stepSummaryLayout.setVisibility(View.VISIBLE);
                    binding.weightSummaryLayout.tvCount.setVisibility(View.GONE);
                    binding.weightSummaryLayout.tvCountLabel.setVisibility(View.GONE);
                    binding.weightSummaryLayout.graphFrame.removeAllViews();
                    binding.weightSummaryLayout.graphFrame.addView(FitHelper.getLineChartFromHealthData(context, weightList));
                } else {
                    binding.weightDataLayout.setVisibility(View.GONE);
                }
                checkHealthData();
            });


            wearablesViewModel.getClientHeartRateData(user, clientIdNumber).observe(this, heatRateList -> {
                if (heatRateList != null && heatRateList.size() > 0) {
                    isThereHealthData = true;
                    binding.heartRateSummaryLayout.tvDataTypeLabel.setText(getString(R.string.heart_rate));
                    binding.heartRateSummaryLayout.stepSummaryLayout.setVisibility(View.VISIBLE);
                    binding.heartRateSummaryLayout.tvCount.setVisibility(View.GONE);
                    binding.heartRateSummaryLayout.tvCountLabel.setVisibility(View.GONE);
                    binding.heartRateSummaryLayout.graphFrame.removeAllViews();
                    binding.heartRateSummaryLayout.graphFrame.addView(FitHelper.getBarChartFromHealthData(context, heatRateList));
                } else {
                    binding.heartRateSummaryLayout.stepSummaryLayout.setVisibility(View.GONE);
                }
                checkHealthData();
            });


            wearablesViewModel.getClientBodyFatData(user, clientIdNumber).observe(this, bodyFatList -> {
                if (bodyFatList != null && bodyFatList.size() > 0) {
                    isThereHealthData = true;
                    binding.bodyFatSummaryLayout.tvDataTypeLabel.setText(getString(R.string.body_fat));
                    binding.bodyFatSummaryLayout.stepSummaryLayout.setVisibility(View.VISIBLE);
                    binding.bodyFatSummaryLayout.tvCount.setVisibility(View.GONE);
                    binding.bodyFatSummaryLayout.tvCountLabel.setVisibility(View.GONE);
                    binding.bodyFatSummaryLayout.graphFrame.removeAllViews();
                    binding.bodyFatSummaryLayout.graphFrame.addView(FitHelper.getLineChartFromHealthData(context, bodyFatList));
                } else {
                    binding.bodyFatSummaryLayout.stepSummaryLayout.setVisibility(View.GONE);
                }
                checkHealthData();
            });
        }

        //Client Health Data Layout collapse and expand
        binding.tvHealthDataTitle.setOnClickListener(view -> {
            if (binding.btnCollapseHealth.getRotation() == 270f) {
                binding.tvNoData.setVisibility(View.GONE);
                binding.healthDataGroup.setVisibility(View.GONE);
                binding.btnCollapseHealth.setRotation(90f);
            } else if (binding.btnCollapseHealth.getRotation() == 90f) {
                // On expand, shows the health group when isThereHealthData is true, otherwise the
                // no-data text.
                Log.d(TAG, "collapseHealthData: " + isThereHealthData);
                if (isThereHealthData) {
                    binding.healthDataGroup.setVisibility(View.VISIBLE);
                } else {
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
                binding.btnCollapseHealth.setRotation(270f);
            }
        });
    }

    protected void attemptToOpen(String url) {
        try {
            // An empty URL is ignored; a null URL throws inside the try and ends in the catch,
            // which shows the error snackbar.
            if ((url.equals(""))) return;

            String uri = url;
            // Ensure a scheme exists. If it doesn't, assume https.
            if (!(uri.contains("http://") || uri.contains("https://"))) {
                uri = "https://" + uri;
            }

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // Any failure, including no installed app able to handle the URI, is caught below and
            // shown as the error snackbar.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            Utils.showSnackbarShort(context, getString(R.string.error_opening_link));
        }
    }

    @Override
    public void onAchievementClicked(Achievement achievement) {
        if (achievement != null) {
            // Opens the sharing dialog with the achievement's title and social media links; a null
            // achievement is ignored.
            AchievementSharingDialogFragment frag = AchievementSharingDialogFragment.newInstance(achievement.getTitle(), achievement.getSocial_media_links());
            frag.show(getSupportFragmentManager(), "share_dialog");
        }
    }

    private void updateTagsLayout() {
        Log.d(TAG, "updateTagsLayout:");
        // Reads the current values of both LiveData rather than an emitted value, so either
        // observer can call this, and both lists must have arrived before anything is drawn.
        List<AccountTag> tags = clientDetailsViewModel.getTags().getValue();
        List<AccountTag> clientTags = clientDetailsViewModel.getClientTags().getValue();

        if (tags != null && clientTags != null) {
            ArrayList<AccountTag> availableTags = new ArrayList<>(tags);
            ArrayList<AccountTag> clientTagList = new ArrayList<>(clientTags);
            Log.d(TAG, "updateTagsLayout: tags " + availableTags.toString() + " clientTags " + clientTagList.toString());

            // The spinner offers only tags the client does not have yet; removeAll depends on how
            // AccountTag defines equality.
            availableTags.removeAll(clientTagList);

            ArrayAdapter<AccountTag> spinnerAdapter = new ArrayAdapter<>(
                    context, R.layout.spinner_white_blank_text, availableTags);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.tagSpinner.setAdapter(spinnerAdapter);
            // The listener is removed before setSelection(0, false) and attached again afterwards,
            // so setting the initial selection does not itself call addTagToClient.
            binding.tagSpinner.setOnItemSelectedListener(null);
            binding.tagSpinner.setSelection(0, false);

            binding.tagSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Clears the selected row's text so the closed spinner shows no tag name, then
                    // adds the chosen tag to the client by name.
                    if (view instanceof TextView) {
                        ((TextView) view).setText(null);
                    }

                    // The size check guards against a position outside availableTags, for example
                    // when the list is empty.
                    if (availableTags.size() > i) {
                        AccountTag accountTag = availableTags.get(i);

                        if (listDashboard_detail != null
                                && listDashboard_detail.getClientIDNumber() != null
                                && accountTag.getName() != null) {
                            clientDetailsViewModel.addTagToClient(
                                    listDashboard_detail.getClientIDNumber(), accountTag.getName());
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Chips are rebuilt from scratch each call; the hint is shown first and hidden as soon
            // as one chip is added, so it stays only for a client with no tags.
            binding.tagChipGroup.removeAllViews();

            if (binding.tagChipGroup.getChildCount() < 1) binding.tvHintTag.setVisibility(View.VISIBLE);
            for (AccountTag tag : clientTagList) {
                Chip chip = (Chip) getLayoutInflater().inflate(
                        R.layout.material_chip_entry, binding.tagChipGroup, false);

                chip.setText(tag.getName());
                if (tag.getColor() != null) {
                    // Tag colors are stored without the leading #, e.g. "FF0000" becomes
                    // "#FF0000"; a color Color.parseColor rejects is logged and the chip keeps its
                    // default background.
                    String color = "#" + tag.getColor();
                    try {
                        chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(color)));

                    } catch (Exception e) {
                        Log.e(TAG, "Exception : " + e.getMessage());
                    }
                }
                chip.setOnCloseIconClickListener(view -> {
                    // The close icon removes the tag by its ID, and only when both the tag ID and
                    // the client ID number are known.
                    if (tag.getId() != null
                            && listDashboard_detail != null
                            && listDashboard_detail.getClientIDNumber() != null) {
                        clientDetailsViewModel.removeTagFromClient(
                                listDashboard_detail.getClientIDNumber(), tag.getId());
                    }
                });

                Log.d(TAG, "updateTagsLayout: adding chip");
                binding.tagChipGroup.addView(chip);
                if (binding.tagChipGroup.getChildCount() > 0) binding.tvHintTag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param activityData Updates the activity card to use the data from the activityData list
     */
    private void updateActivityCard(List<ActivityData> activityData) {
        if (activityData != null && !activityData.isEmpty()) {

            // All entries in one bucket share a date, so the first entry's date keys the chart
            // cache. A null chart from FitHelper is replaced by an empty PieChart, which is cached
            // too, so that day is not rebuilt.
            String date = activityData.get(0).getDate();
            PieChart chart = activityChartMap.get(date);
            if (chart == null) {
                chart = FitHelper.getActivitySummaryChart(context, activityData);
                if (chart == null) {
                    chart = new PieChart(context);
                }
                activityChartMap.put(date, chart);
            }

            try {
                // The date key is shown as MMM dd; a parse failure shows the raw key.
                binding.activitySummaryLayout.tvDate.setText(DateHelper.prettify(date, "yyyy-MM-dd", "MMM dd"));
            } catch (ParseException e) {
                binding.activitySummaryLayout.tvDate.setText(date);
            }

            // addView throws if the chart still has a parent, and the only parent a cached chart
            // ever gets is this frame, so emptying the frame first lets the cache be reused.
            binding.activitySummaryLayout.graphFrame.removeAllViews();
            binding.activitySummaryLayout.graphFrame.addView(chart);
        }
    }

    private void checkHealthData() {
        // isThereHealthData decides between hiding and showing the no-data text after every health
        // observer update.
        if (isThereHealthData) {
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used for adding and editing notes
     *
     * @param note   note to edit, will be null for add
     * @param add    whether its for adding or editing
     * @param clientId id of the client the note is for
     */

    private void editNoteDialog(final ClientNote note, final boolean add, final String clientId) {
        String title = add ? getString(R.string.add_note) : getString(R.string.edit_note);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView().getRootView();
        View viewInflated = LayoutInflater.from(context).inflate(R.layout.dialog_client_note,
                decorView, false);

        // etInput may be null if the TextInputLayout holds no EditText, so every use below checks
        // it.
        final EditText etInput = ((TextInputLayout) viewInflated.findViewById(R.id.tilNote)).getEditText();

        // A StringBuilder lets the date picker lambda replace its contents; it starts as the
        // current time in yyyy-MM-dd HH:mm:ss with English digits.
        StringBuilder dateCreated = new StringBuilder();
        dateCreated.append(DateHelper.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH));

        if (!add && note != null && etInput != null) {
            etInput.setText(note.getNote());
        }

        // The neutral button gets an empty handler here only so that it exists; its real handler
        // is installed after the dialog is shown.
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(context)
                .setTitle(title)
                .setView(viewInflated)
                .setNeutralButton(R.string.change_note_date, (dialog1, i) -> {
                    //do nothing
                })
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    String noteToAdd = "";
                    if (etInput != null) {
                        noteToAdd = etInput.getText().toString().trim();
                    }

                    // Blank input closes the dialog without saving anything.
                    if (noteToAdd.isEmpty()) {
                        dialogInterface.dismiss();
                        return;
                    }

                    // New notes use dateCreated, which the picker may have changed; edits pass the
                    // note's own dateCreated, which the picker changes on the note object itself.
                    if (add) {
                        notesViewModel.addNote(user, clientId, noteToAdd, dateCreated.toString());
                    } else {
                        if (note != null) {
                            notesViewModel.updateNote(user, note, noteToAdd, note.getDateCreated());
                        }
                    }

                    dialogInterface.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                .create();

        //Override the neutral button in order to keep the dialog from dismissing
        dialog.setOnShowListener(dialogInterface -> {
            // Setting the button's click listener after show replaces the dialog's own handler,
            // which would dismiss the dialog; this one opens the date picker and leaves the dialog
            // open.
            Button neutralButton = dialog.getButton(android.app.AlertDialog.BUTTON_NEUTRAL);
            neutralButton.setOnClickListener(view -> {
                Calendar date = Calendar.getInstance();
                // Only the yyyy-MM-dd prefix is parsed, since SimpleDateFormat.parse stops after
                // the pattern, so the time part of a full timestamp is ignored; a parse failure
                // leaves the picker on today.
                SimpleDateFormat dateFormatForUpdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                try {
                    if (note != null && !note.getDateCreated().isEmpty()) {
                        date.setTime(dateFormatForUpdate.parse(note.getDateCreated()));
                    } else {
                        date.setTime(dateFormatForUpdate.parse(dateCreated.toString()));
                    }
                } catch (ParseException p) {
                    p.printStackTrace();
                }

                DatePickerDialog picker = DatePickerDialog.newInstance((view1, year, monthOfYear, dayOfMonth) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, monthOfYear, dayOfMonth);
                    // The chosen day has its time adjusted by DateHelper.setTimeToEndOTheDay, is
                    // formatted as yyyy-MM-dd HH:mm:ss and written either onto the note being
                    // edited or into dateCreated for a new note.
                    DateHelper.setTimeToEndOTheDay(calendar);

                    String dateStr = DateHelper.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    if (note != null) {
                        note.setDateCreated(dateStr);
                    } else {
                        dateCreated.delete(0, dateCreated.length());
                        dateCreated.append(dateStr);
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                picker.show(getFragmentManager(), "Datepickerdialog");
            });
        });

        dialog.show();
    }

    private void assignFormDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_assign_form, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        assignFormTitle = view.findViewById(R.id.title);
        rvAssignForms = view.findViewById(R.id.rvAssignForms);
        noFormsTextView = view.findViewById(R.id.noFormsTextView);
        assignFormTitle.setText(getString(R.string.select_form_to_assign_to, clientName));

        rvAssignForms.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // The empty text shows only for a known, empty list; a null list hides it and is handed to
        // the adapter as is.
        if (customFormsToAssign != null && customFormsToAssign.isEmpty()) {
            noFormsTextView.setVisibility(View.VISIBLE);
        } else {
            noFormsTextView.setVisibility(View.GONE);
        }
        // Assignment happens inside the adapter through customFormsViewModel; the success observer
        // in onCreate then closes this dialog and reloads the forms.
        customFormsAssignProfileAdapter = new CustomFormsAssignProfileAdapter(customFormsToAssign, customFormsViewModel, clientID);
        rvAssignForms.setAdapter(customFormsAssignProfileAdapter);

        // The only button is labelled Cancel; with setCancelable(false), that button and a
        // successful assignment are the ways the dialog closes.
        builder.setCancelable(false)
                .setPositiveButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
        assignFormAlertDialog = builder.create();
        assignFormAlertDialog.show();
    }

    private void setFontAwsomeToViews() {
        // Applies Utils.FONTS to each form field and label; onCreate calls it before any data is
        // loaded into the views.
        Utils.FONTS(this, binding.etEmailUpdate);
        Utils.FONTS(this, binding.etPasswordUpdate);
        Utils.FONTS(this, binding.etDisplayNameUpdate);
        Utils.FONTS(this, binding.etDateOfBirthUpdate);
        Utils.FONTS(this, binding.etPhoneNumber);
        Utils.FONTS(this, binding.etGoalsUpdate);
        Utils.FONTS(this, binding.etLikesUpdate);
        Utils.FONTS(this, binding.etDislikesUpdate);
        Utils.FONTS(this, binding.etInjuriesUpdate);
        Utils.FONTS(this, binding.tvEmailClient);
        Utils.FONTS(this, binding.tvClientAccount);
        Utils.FONTS(this, binding.etHeight);
        Utils.FONTS(this, binding.etWeight);
        Utils.FONTS(this, binding.tvSexUpdate);
    }

    @Override
    public void validListDetails(ClientUpdateAddGoals clientUpdateAddGoals, String message) {
        // In add mode with a picked image, the image is uploaded first and success is reported
        // later by onPictureUpdated; otherwise success is handled at once.
        if (isImageAdded) {
            this.clientUpdateAddGoals = clientUpdateAddGoals;
            // The presenter's result object supplies the trainer code and the client ID number for
            // the upload.
            uploadImageToServer(clientUpdateAddGoals.getUserData().getTrainercode(), clientUpdateAddGoals.getClientUserIDNumber(), imageFile);
        } else {
            // A pending password change suppresses the jump to the home screen, and the flag is
            // cleared either way.
            if (!changedPassword) {
                callDialogOfSuccesfully();
            }
            changedPassword = false;
            FirebaseAnalytics fba = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString("method", "1");
            fba.logEvent("client_created", params);
        }
    }

    @Override
    public void inValidLoginDetails(String message) {
        // Failures from the goal presenter are shown in a dismissable alert dialog.
        callDialogForAlart(message);
    }


    @Override
    public void validDetailsList(ListDashboard listDashboard) {
        // Only the first entry of the returned list is used; init runs once it is non-null.
        listDashboard_detail = listDashboard.getData().get(0);
        if (listDashboard_detail != null) {
            init(listDashboard_detail);
        }
    }

    @Override
    public void validDetailsList(TrainerDashboard trainerDashboard) {
        this.trainerDashboard = trainerDashboard;
        List<String> spinnerArray = new ArrayList();
        for (int i = 0; i < trainerDashboard.getData().size(); i++) {
            if (trainerDashboard.getData().get(i).getTrainerDisplayName() != null)
                spinnerArray.add(trainerDashboard.getData().get(i).getTrainerDisplayName());
        }
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, spinnerArray);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public void inValidDetails(String message) {
        Utils.showSnackbar(this, "" + message);
    }


    @Override
    public void showProgress() {
        pDialog.show();
    }

    @Override
    public void hideProgress() {
        // Only dismisses a dialog that is showing, so onDestroy can call it whatever state the
        // dialog is in.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy avoids leaving a showing dialog attached to a window
        // that is going away.
        hideProgress();
        super.onDestroy();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(this, "" + message);
    }

    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(this, "" + message);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTick:
                updateOrAddListDetail(action);
                break;
            case R.id.date_ll:
                if (action.equals("listner") && !existanceDate.equals("")) {
                    pickDateExist();
                } else {
                    pickDate();
                }
                break;
            case R.id.etDateOfBirthUpdate:
                if (action.equals("listner") && !existanceDate.equals("")) {
                    pickDateExist();
                } else {
                    pickDate();
                }
                break;

            case R.id.tvSexUpdate:
                break;
            case R.id.clientAccountSwitch:
                // Flips aSwitch and forces the switch to match; turning it off hides the
                // welcome-email option and the email and password fields, and add-mode validation
                // then skips them.
                aSwitch = !aSwitch;
                binding.clientAccountSwitch.setChecked(aSwitch);

                if (!aSwitch) {
                    binding.welcomeEmail.setVisibility(View.INVISIBLE);
                    binding.emailPwLayout.setVisibility(View.GONE);
                } else {
                    binding.welcomeEmail.setVisibility(View.VISIBLE);
                    binding.emailPwLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.emailClientSwitch:
                // The email switch only flips its mirror; its checked state is read when saving.
                eSwitch = !eSwitch;
                binding.emailClientSwitch.setChecked(eSwitch);
                break;
            case R.id.tvClientChangePw:
                changePasswordDialog();
                break;
            case R.id.profile_image:
                imageProfileClicked();
                break;
            case R.id.tvViewAllPrograms:
                showAllAssignedPrograms();
                break;
            case R.id.btnHaveClientUpdate:
                // Asks before emailing the client a link to the online PAR-Q, sending the client's
                // ID number, display name and user ID.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.send_email)
                        .setMessage("Would you like to send your client a link to the online PAR-Q for them to fill out themselves? You will then be able to view it online or print it out.")
                        .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                            clientDetailsViewModel.emailClientParqRequest(listDashboard_detail.getClientIDNumber(), listDashboard_detail.getClientDisplayName(), listDashboard_detail.getClientUserID());
                            dialogInterface.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                        .show();
                break;
            case R.id.btnCreateOnlineParq:
                // Opens PARQActivity with the user and the client's ID, name, email, phone and
                // birth date in one bundle.
                Intent intent = new Intent(this, PARQActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("user_detail", user);
                bundle.putString("client_id", listDashboard_detail.getClientIDNumber());
                bundle.putString("client_name", listDashboard_detail.getClientDisplayName());
                bundle.putString("client_email", listDashboard_detail.getClientUserID());
                bundle.putString("client_phone", listDashboard_detail.getPhoneNumber());
                bundle.putString("client_dob", listDashboard_detail.getDateOfBirth());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btnUploadContract:
                // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE and any MIME type lets the user pick
                // a file that can be opened as a stream; the result returns to onActivityResult
                // under INTENT_GET_CONTRACT.
                Intent intent1 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent1.addCategory(Intent.CATEGORY_OPENABLE);
                intent1.setType("*/*");
                startActivityForResult(Intent.createChooser(intent1, null), INTENT_GET_CONTRACT);

                break;
            case R.id.btnUploadOther:
                // Same picker for the other document, returning under INTENT_GET_OTHER.
                Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                intent2.setType("*/*");
                startActivityForResult(Intent.createChooser(intent2, null), INTENT_GET_OTHER);
                break;
            case R.id.btnViewContract:
                // View buttons open the stored URL through attemptToOpen, which adds a scheme when
                // missing.
                attemptToOpen(listDashboard_detail.getContract());
                break;
            case R.id.btnViewOther:
                attemptToOpen(listDashboard_detail.getPar_q());
                break;
            default:
                break;
        }
    }

    /**
     *<p>Calls a DialogFragment to show all assigned program in a RecyclerView</p>
     */
    private void showAllAssignedPrograms() {
        // The cast requires assignmentList to be an ArrayList at runtime.
        if (assignmentList != null) {
            AssignedProgramsDialogFragment fragment =
                    AssignedProgramsDialogFragment.newInstance((ArrayList<Assignment>) assignmentList, this);
            fragment.show(getSupportFragmentManager(), "AssignedProgramsDialogFragment");
        }
    }

    private void pickDateExist() {
        // existanceDate is split on "/" into year, month and day, and the month is shifted to the
        // picker's 0-based form, e.g. a month part of "07" opens the picker at index 6; text
        // without three numeric parts throws.
        String[] parts = existanceDate.split("/");
        DatePickerDialog picker = DatePickerDialog.newInstance(ClientDetailsActivity.this,
                Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]) - 1,
                Integer.parseInt(parts[2])
        );
        picker.show(getFragmentManager(), "Datepickerdialog");
    }

    private void updateOrAddListDetail(String action) {

        HashMap<String, String> map = new HashMap<>(); // add trainer id number to this hashmap

        String emailText = binding.etEmailUpdate.getText().toString().trim();
        String passwordText = binding.etPasswordUpdate.getText().toString().trim();
        String displayNameText = binding.etDisplayNameUpdate.getText().toString().trim();
        String phoneNumberText = binding.etPhoneNumber.getText().toString().trim();
        // getDate turns the displayed birth date back into year/MM/dd, or an empty string if the
        // field cannot be split.
        String dateText = getDate();
        int sexPosition = binding.sexTypeSpinner.getSelectedItemPosition();
        Log.i(TAG, "Sex type : " + sexPosition);
        String heightText = binding.etHeight.getText().toString().trim();
        int heightUnitPosition = binding.spinnerHeight.getSelectedItemPosition();
        Log.i(TAG, "Height type : " + heightUnitPosition);
        String weightText = binding.etWeight.getText().toString().trim();
        int weightUnitPosition = binding.spinnerWeight.getSelectedItemPosition();
        Log.i(TAG, "Weight type : " + weightUnitPosition);

        // Defaults to the client's current trainer, or empty when adding; a populated trainer list
        // overrides it with the spinner's selection, so position 0, "None", sends the gym ID.
        String trainerId = listDashboard_detail != null ? listDashboard_detail.getClientTrainerIDNumber() : "";
        if (trainerList != null && trainerList.size() > 0 && binding.gymClientSpinner.getSelectedItemPosition() > -1) {
            trainerId = trainerList.get(binding.gymClientSpinner.getSelectedItemPosition()).getUser_id_number();
        }

        String goalsText = binding.etGoalsUpdate.getText().toString().trim();
        String likesText = binding.etLikesUpdate.getText().toString().trim();
        String dislikesText = binding.etDislikesUpdate.getText().toString().trim();
        String injuriesText = binding.etInjuriesUpdate.getText().toString().trim();

        // Switch states are passed to createClient as 1 or 0.
        Integer emailAccount = binding.emailClientSwitch.isChecked() ? 1 : 0;
        Integer clientAccount = binding.clientAccountSwitch.isChecked() ? 1 : 0;
        // A password set through the dialog takes precedence over the password field, which is
        // hidden for clients that have a user ID.
        String passwordToSend = changedPassword ? currentPassword : passwordText;
        String gym = user.getDataNoArray().getGym();

        // With a gym account the first save stores "0"; because the field is then non-null, any
        // later save stores the user's ID number, as every non-gym save does.
        if (assignedTrainer == null && gym != null && gym.equals("1")) {
            Log.d(TAG, "gym is :" + gym);
            assignedTrainer = "0";
        } else {
            assignedTrainer = user.getDataNoArray().getUserIdNumber();
            Log.d(TAG, "AssignedTrainer is :" + assignedTrainer);
        }

        Log.i(TAG, "Action is :" + action);

        // Edit mode validates against the stored user ID and sends "new_"-prefixed keys to
        // updateClientProfileData; the add branch below sends unprefixed keys to createClient.
        if (action.equals("listner")) {
            String existEmail = listDashboard_detail.getClientUserID();
            String userIdNumber = listDashboard_detail.getClientIDNumber();

            if (isEmailAndPasswordAndDisplayNameValid(emailText, passwordToSend, displayNameText, existEmail)) {
                // The literal "No Email" in the field is sent as an empty email.
                if (binding.etEmailUpdate.getText().toString().equals("No Email")) {
                    emailText = "";
                }

                // trainer_id is sent only for gym owners or gym trainers, and only when non-empty.
                if (isGym || isGymTrainer) {
                    if (!trainerId.isEmpty()) {
                        map.put("trainer_id", trainerId);
                    }
                }

                map.put("new_email", emailText);
                map.put("new_user_name", displayNameText);
                map.put("new_user_id", emailText);
                // An empty password is left out of the map, so the update carries no password at
                // all.
                if (!passwordToSend.isEmpty()) {
                    map.put("new_password", passwordToSend);
                }
                map.put("new_phone", phoneNumberText);
                map.put("new_dob", dateText);
                map.put("new_goals", goalsText);
                map.put("new_likes", likesText);
                map.put("new_dislikes", dislikesText);
                map.put("new_injuries", injuriesText);
                map.put("new_height", heightText);
                map.put("new_height_units", String.valueOf(heightUnitPosition));
                map.put("new_weight", weightText);
                map.put("new_weight_units", String.valueOf(weightUnitPosition));
                // Sex is sent as spinner position plus one, the inverse of setProfileData's
                // mapping; height and weight units are sent as raw spinner positions.
                map.put("new_sex_id", String.valueOf(sexPosition + 1));

                profileViewModel.updateClientProfileData(userIdNumber, map);
            }

        } else {

            if (isEmailAndPasswordAndDisplayNameValid(emailText, passwordToSend, displayNameText, "")) {

                if (binding.etEmailUpdate.getText().toString().equals("No Email")) {
                    emailText = "";
                }

                if (isGym || isGymTrainer) {
                    if (!trainerId.isEmpty()) {
                        map.put("trainer_id", trainerId);
                    }
                }

                map.put("user_name", displayNameText);
                Log.i(TAG, "displayName  : " + emailText);
                map.put("client_email", emailText);
                Log.i(TAG, "email  : " + emailText);
                map.put("client_password", passwordToSend);
                map.put("phone", phoneNumberText);
                map.put("dob", dateText);
                map.put("height", heightText);
                map.put("height_units", String.valueOf(heightUnitPosition));
                map.put("weight", weightText);
                map.put("weight_units", String.valueOf(weightUnitPosition));
                map.put("sex_id", String.valueOf(sexPosition + 1));
                map.put("goals", goalsText);
                map.put("likes", likesText);
                map.put("dislikes", dislikesText);
                map.put("injuries", injuriesText);

                // The uploaded image URL is added only when the upload has reported one.
                if (imageURL != null && !imageURL.isEmpty()) {
                    map.put("profile_pic", imageURL);
                    Log.i(TAG, "Profile_pic path  : " + imageURL);
                }
                profileViewModel.createClient(map, emailAccount, clientAccount);
            }


        }
    }


    private void updateAssignedPrograms(List<Assignment> assignmentList) {
        // A null list changes nothing; the adapter is created once with this list and updated
        // afterwards.
        if (assignmentList != null) {
            if (assignmentList.isEmpty()) {
                binding.tvViewAllPrograms.setVisibility(View.GONE);
            } else {
                binding.tvViewAllPrograms.setVisibility(View.VISIBLE);
            }

            if (assignedProgramAdapter == null) {
                assignedProgramAdapter = new AssignedProgramAdapter(assignmentList, this, context);
                binding.programsRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                binding.programsRecycler.setAdapter(assignedProgramAdapter);
            } else assignedProgramAdapter.updateList(assignmentList);
        }
    }

    private void updateClientPassword(String action) {

        // Only edit mode sends a password change, using currentPassword from the dialog and the
        // email field's text.
        if (action.equals("listner")) {
            String email = binding.etEmailUpdate.getText().toString().trim();
            String password = currentPassword;
            Log.i(TAG, "In update_client_password");

            String userIdNumber = listDashboard_detail.getClientIDNumber();

            clientUpdateAddGoalPresenter.updateClientPassword(user, userIdNumber, password, email);
        }

    }


    private boolean isEmailAndPasswordAndDisplayNameValid(String email, String password, String username, String existingEmailAddress) {

        boolean isValid = true;
        // The literal "No Email" counts as a valid email in every branch below.
        boolean notEditPart = email.equals("No Email");
        boolean isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches() || notEditPart;

        boolean isEmailValidCorrect;

        boolean isPasswordValidCorrect;

        // Add mode is recognised by the toolbar title matching the add_client string set in
        // gettingDataFromPreviousActivity; with the client account switch off, email and password
        // are not required.
        if (getTvToolBarTitle().getText().equals(getResources().getString(R.string.add_client))) {
            if (!aSwitch) { // no client account is set up
                isEmailValidCorrect = true;
                isPasswordValidCorrect = true;
            } else {
                isEmailValidCorrect = isEmailValid && !TextUtils.isEmpty(email);
                isPasswordValidCorrect = password.length() > 0;
            }

        } else {

            // When editing a client with a user ID, only the email must be valid; the password
            // changes through the dialog instead.
            if (!setupAsClient.isEmpty()) {
                isEmailValidCorrect = (isEmailValid && !TextUtils.isEmpty(email)) || notEditPart;
                isPasswordValidCorrect = true;
            } else {
                // For a client without a user ID, leaving both email and password empty is
                // accepted; filling either makes both required, e.g. a valid email with an empty
                // password fails.
                if ((email.isEmpty() && password.isEmpty()) || notEditPart) {
                    isEmailValidCorrect = true;
                    isPasswordValidCorrect = true;
                } else {
                    isEmailValidCorrect = isEmailValid && !TextUtils.isEmpty(email);
                    isPasswordValidCorrect = password.length() > 0;
                }
            }
        }
        // Each failing check shows its own snackbar and field error, so all problems are flagged
        // in one pass; the display name is required in every mode.
        if (!isEmailValidCorrect) {
            Utils.showSnackbar(this, "" + getResources().getString(R.string.invalid_email));
            binding.etEmailUpdate.setError(getResources().getString(R.string.invalid_email));
            isValid = false;
        }

        if (!isPasswordValidCorrect) {
            Utils.showSnackbar(this, "" + getResources().getString(R.string.invalid_pass));
            binding.etPasswordUpdate.setError(getResources().getString(R.string.invalid_pass));
            isValid = false;
        }

        if (TextUtils.isEmpty(username)) {
            Utils.showSnackbar(this, "" + getResources().getString(R.string.invalid_name));
            binding.etDisplayNameUpdate.setError(getResources().getString(R.string.invalid_name));
            isValid = false;
        }
        return isValid;

    }


    private void pickDate() {
        // Presets the picker to today, used when there is no stored birth date or when adding.
        Calendar now = Calendar.getInstance();
        DatePickerDialog picker = DatePickerDialog.newInstance(ClientDetailsActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        picker.show(getFragmentManager(), "Datepickerdialog");
    }

    private void callDialogOfSuccesfully() {
        // Restarts HomeScreenActivity in a cleared task with the user and lastScreenIdentifier 1;
        // FLAG_ACTIVITY_CLEAR_TASK also ends this screen.
        ReviewsUtil.registerInteraction();

        Intent intent = new Intent(context, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable("detail", user);
        bundle.putInt("lastScreenIdentifier", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void changePasswordDialog() {

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.custom_dialog_change_pw, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        userInput = view.findViewById(R.id.et_input);
        changePasswordMessage = view.findViewById(R.id.forgot_pw_title);
        errorMesssage = view.findViewById(R.id.error_mobicash);
        ll = view.findViewById(R.id.ll_img);

        // The error row starts hidden, is shown when OK is pressed with empty input, and tapping
        // the field hides it again.
        ll.setVisibility(View.GONE);

        userInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll.setVisibility(View.GONE);
                userInput.setFocusableInTouchMode(true);
            }
        });

        // The positive button gets an empty handler here and a real one after show, so an empty
        // entry does not close the dialog.
        builder.setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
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
        alertDialog.show();
        userInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // Keeps the soft keyboard visible while the field has focus.
                if (hasFocus)
                    alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String input = userInput.getText().toString();
                        // The two negations cancel, so this branch runs for empty input and keeps
                        // the dialog open with the error shown.
                        if (!!TextUtils.isEmpty(input.toString())) {
                            ll.setVisibility(View.VISIBLE);

                        } else {
                            // A non-empty entry is stored, marked as changed and sent right away
                            // through updateClientPassword; changedPassword then keeps the next
                            // success callback from opening the home screen.
                            currentPassword = input;
                            changedPassword = true;
                            updateClientPassword(action);
                            alertDialog.dismiss();
                        }
                        // Focus is dropped after each OK press; tapping the field makes it
                        // focusable in touch mode again.
                        userInput.setFocusable(false);
                    }
                });

        Utils.FONTS(context, changePasswordMessage);
        Utils.FONTS(context, userInput);
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The picker's 0-based month becomes 1-based and month and day are zero-padded, e.g. month
        // index 2 and day 5 give "03" and "05"; dateToSend then reads year/03/05 and the field
        // shows the month name from Utils.getMonthName.
        monthOfYear = monthOfYear + 1;
        String month = monthOfYear + "";
        String day = dayOfMonth + "";

        if (monthOfYear < 10) {
            month = "0" + monthOfYear;
        }
        if (dayOfMonth < 10)
            day = "0" + dayOfMonth;

        String dateOfMonth = Utils.getMonthName(month);
        dateToSend = year + "/" + month + "/" + day;
        dateToShow = dateOfMonth + " " + day + ", " + year;

        // After concatenation dateToShow always contains a space and a comma, so this check always
        // passes and the field and existanceDate are always updated.
        if (!dateToShow.equals("")) {
            binding.etDateOfBirthUpdate.setText(dateToShow);
            existanceDate = dateToSend;
        }

    }

    private String getDate() {
        // Reverses onDateSet's display form: commas are removed and the text is split on spaces
        // into month name, day and year; fewer than three parts return an empty string, and
        // Utils.getMonthNumber turns the name back into its number.
        String date = "" + binding.etDateOfBirthUpdate.getText().toString().trim();

        if (date.length() > 0) {
            String ss = date.replace(",", "");
            String[] finalDate = ss.split(" ");
            if (finalDate.length < 3) {
                return "";
            }
            String month = Utils.getMonthNumber(finalDate[0]);
            String day = finalDate[1];
            String year = finalDate[2];
            dateToSend = year + "/" + month + "/" + day;
            return dateToSend;

        } else {
            return "";
        }
    }

    private void callDialogForAlart(String message) {

        // Shows the message in an alert that closes on OK or on a tap outside it.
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

    private void imageProfileClicked() {
        // Below API 23 permissions are granted at install, so the source dialog opens directly;
        // from API 33 the media read permissions replace the storage permission before the check.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                permission = newPermissions;
            }
            if (Utils.hasPermission(this, permission)) {
                showSelectPicDialog();
            } else {
                // onRequestPermissionsResult opens the source dialog once a requested permission
                // is granted.
                ActivityCompat.requestPermissions(this, permission, REQUEST_CODE_EXTERNAL_STORAGE);
            }
        } else {
            showSelectPicDialog();
        }

    }

    private void showSelectPicDialog() {
        final CharSequence[] items = {"Camera", "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_from));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Camera needs its own runtime permission; a granted request opens the camera from
                // onRequestPermissionsResult, and results from both pickers come back to EasyImage
                // through onActivityResult.
                if (items[i].equals("Camera")) {

                    // The camera result is handled under request code REQUEST_CODE_CAMERA_PERMISSION
                    // in onRequestPermissionsResult.
                    if (ContextCompat.checkSelfPermission(ClientDetailsActivity.this,
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                        ActivityCompat.requestPermissions(ClientDetailsActivity.this, new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CODE_CAMERA_PERMISSION);
                    } else {
                        selectFrom = "Camera";
                        EasyImage.openCamera(ClientDetailsActivity.this, 7459);
                    }

                } else {
                    // The gallery path needs no further permission here and launches directly.
                    selectFrom = "Image";
                    EasyImage.openGallery(ClientDetailsActivity.this, 7458);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            int i = 0;
            // The picker dialog opens once, at the first granted permission in the result.
            for (String permission : permissions) {
                // Each denial shows a snackbar, worded by whether Android would show a rationale;
                // that call returns false after the user chose not to be asked again.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {

                    // user rejected the permission
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    if (!showRationale) {
                        Utils.showSnackbar(this, getString(R.string.permission_not_granted));
                    } else {
                        Utils.showSnackbar(this, getString(R.string.storage_permission_required));
                    }

                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    showSelectPicDialog();
                    break;
                }
                i++;
            }
        } else if (requestCode == Constants.REQUEST_CODE_CAMERA_PERMISSION) {
            // The camera opens only when the first result is a grant; an empty result array, as
            // when the request is interrupted, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectFrom = "Camera";
                EasyImage.openCamera(this, 7459);
            }
        }

    }

    private void uploadFile(Uri uri, String contentDescription, String existingUrl) {
        String workerTag;
        String requestTag;
        // Only "new_contract" maps to the contract tag; every other description, such as
        // "new_par_q", uses TAG_OTHER.
        if (contentDescription.equals("new_contract")) {
            workerTag = TAG_CONTRACT;
        } else {
            workerTag = TAG_OTHER;
        }

        // The job waits for any network connection; WorkManager starts it once one is available.
        Constraints uploadConstraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();

        Data inputData = new Data.Builder()
                .putAll(ClientDocumentUploadWorker.getNecessaryInput(uri.toString(), listDashboard_detail.getClientIDNumber(), contentDescription, existingUrl))
                .build();
        // Tag and unique name share the prefix, and the unique name with the client ID appended is
        // what onCreate observes for progress and the resulting URL.
        OneTimeWorkRequest clientDocumentUploadWorker = new OneTimeWorkRequest.Builder(ClientDocumentUploadWorker.class)
                .addTag(workerTag)
                .setConstraints(uploadConstraints)
                .setInputData(inputData)
                .build();

        // Off Wi-Fi the upload waits for the user's OK in a dialog; on Wi-Fi it is enqueued at
        // once. REPLACE cancels a pending upload of the same kind for this client and runs the new
        // one.
        if (!new InternetConnectionDetector(this).isWifiConnected()) {
            requestTag = workerTag;
            new AlertDialog.Builder(this)
                                .setTitle(R.string.alert)
                                .setMessage(R.string.no_wifi_upload_message)
                                .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                    WorkManager.getInstance(this)
                                            .enqueueUniqueWork(requestTag + listDashboard_detail.getClientIDNumber(),
                                                    ExistingWorkPolicy.REPLACE, clientDocumentUploadWorker);
                                    dialogInterface.dismiss();
                                })
                                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                                .show();
        } else {
            WorkManager.getInstance(this)
                    .enqueueUniqueWork(workerTag + listDashboard_detail.getClientIDNumber(),
                            ExistingWorkPolicy.REPLACE, clientDocumentUploadWorker);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == INTENT_GET_CONTRACT) {
            if (resultCode == RESULT_OK) {
                // With no stored contract the file uploads at once; otherwise the user first
                // confirms overwriting. The existing URL is passed to the worker either way.
                if (Utils.isNullOrEmpty(listDashboard_detail.getContract())) {
                    uploadFile(data.getData(), "new_contract", listDashboard_detail.getContract());
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.alert)
                            .setMessage(R.string.overwrite_file_message)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                uploadFile(data.getData(), "new_contract", listDashboard_detail.getContract());
                                dialogInterface.dismiss();
                            })
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
                }
            } else {
                // Any result other than RESULT_OK, including a cancelled picker, shows the failure
                // snackbar.
                Utils.showSnackbarShort(this, getString(R.string.failed_to_retrieve_file));
            }
        } else if (requestCode == INTENT_GET_OTHER) {
            if (resultCode == RESULT_OK) {
                // Same flow for the other document, checked against the stored PAR-Q URL.
                if (Utils.isNullOrEmpty(listDashboard_detail.getPar_q())) {
                    uploadFile(data.getData(), "new_par_q", listDashboard_detail.getPar_q());
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle(R.string.alert)
                            .setMessage(R.string.overwrite_file_message)
                            .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                                uploadFile(data.getData(), "new_par_q", listDashboard_detail.getPar_q());
                                dialogInterface.dismiss();
                            })
                            .setNegativeButton(R.string.cancel, (dialogInterface, i) -> dialogInterface.dismiss())
                            .show();
                }
            } else {
                Utils.showSnackbarShort(this, getString(R.string.failed_to_retrieve_file));
            }
        } else {
            // All other request codes go to EasyImage, which resolves camera and gallery results
            // into a File.
            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {
                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                    Utils.showSnackbar(ClientDetailsActivity.this, "Error picking image");
                }

                @Override
                public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                    Log.i(TAG, "Image Picked : " + imageFile.getName());
                    // Editing uploads the picture straight to the client's profile, with an empty
                    // client ID if none is known; adding previews the file, keeps it for
                    // validListDetails and uploads it through ClientDetailsViewModel, whose URL
                    // the imageURL observer stores for createClient.
                    if (action.equals("listner")) {
                        String clientIDNumber = "";
                        if (listDashboard_detail != null && listDashboard_detail.getClientIDNumber() != null)
                        {
                            clientIDNumber = listDashboard_detail.getClientIDNumber();
                            Log.d(TAG, "onImagePicked clientIDNumber : " + clientIDNumber);
                        }

                        profileViewModel.updateClientProfileImage(user, clientIDNumber, imageFile);
                    } else {
                        String filePath = imageFile.getPath();
                        Log.i(TAG, "filePath : " + filePath);
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        binding.profileImage.setImageBitmap(bitmap);
                        ClientDetailsActivity.this.imageFile = imageFile;
                        isImageAdded = true;

                        clientDetailsViewModel.uploadImage(imageFile);
                        Log.d(TAG, "uploadImage : " + imageFile.getName());
                    }
                }

                @Override
                public void onCanceled(EasyImage.ImageSource source, int type) {
                    super.onCanceled(source, type);
                    // For a cancelled camera capture, the file EasyImage reports is deleted when
                    // present.
                    if (source == EasyImage.ImageSource.CAMERA) {
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getApplicationContext());
                        if (photoFile != null) photoFile.delete();
                    }
                }
            });
        }
    }


    private void uploadImageToServer(String trainerId, String clientId, File imageFile) {


        String emailText = binding.etEmailUpdate.getText().toString().trim();
        // The literal "No Email" is sent as an empty email, as in updateOrAddListDetail.
        String emailToSend = emailText.equals("No Email") ? "" : emailText;
        String passwordText = binding.etPasswordUpdate.getText().toString().trim();
        String displayNameText = binding.etDisplayNameUpdate.getText().toString().trim();
        String dateText = getDate();
        String phoneNumberText = binding.etPhoneNumber.getText().toString().trim();
        String goalsText = binding.etGoalsUpdate.getText().toString().trim();
        String likesText = binding.etLikesUpdate.getText().toString().trim();
        String dislikesText = binding.etDislikesUpdate.getText().toString().trim();
        String injuriesText = binding.etInjuriesUpdate.getText().toString().trim();
        String SwitchState = binding.emailClientSwitch.isChecked() ? "1" : "0";
        String clientSwitchState = binding.clientAccountSwitch.isChecked() ? "1" : "0";

        // The trainer ID is the signed-in user's ID number, replaced by the passed trainer code
        // for gym accounts.
        String trainerID = user.getDataNoArray().getUserIdNumber();

        if (user.getDataNoArray().getGym() != null && user.getDataNoArray().getGym().equals("1")) {
            trainerID = trainerId;
        }

        Log.i(TAG, "Client Id is : " + clientId + " : Trainer Id is :" + trainerID);

        // Sends every form field with the image file, the switch states as "1" or "0", and the
        // literal "update".
        clientUpdateAddGoalPresenter.updateProfilePicture(user, clientId,
                emailToSend,
                passwordText,
                displayNameText,
                dateText,
                phoneNumberText,
                goalsText,
                likesText,
                dislikesText,
                injuriesText,
                SwitchState,
                clientSwitchState,
                "update", trainerID, imageFile);
    }

    @Override
    public void onPictureUpdated(String url) {
        // When a new client's picture was uploaded as part of creation, this ends the add flow the
        // same way validListDetails does; otherwise it shows the new picture and records the URL
        // for onBackPressed.
        if (isImageAdded && !action.equals("listner")) {

            if (!this.changedPassword) {
                this.callDialogOfSuccesfully();
            }
            this.changedPassword = false;
            FirebaseAnalytics fba = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString("method", "1");
            fba.logEvent("client_created", params);
        } else {
            GlideApp.with(context).load(url).fitCenter().centerCrop().into(this.binding.profileImage);
            isPictureUpdated = true;
            updatedPicUrl = url;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes tags on every resume; on the first resume this repeats the queries init
        // already made for clients whose details came from the intent.
        clientDetailsViewModel.queryAllTags();

        if (listDashboard_detail != null && listDashboard_detail.getClientIDNumber() != null) {
            clientDetailsViewModel.queryClientTags(listDashboard_detail.getClientIDNumber());
        }
    }

    @Override
    public void onBackPressed() {
        // When the picture changed, back returns RESULT_OK with the new URL under extra "5625"
        // instead of the default back handling.
        if (isPictureUpdated) {
            Intent intent = new Intent();
            intent.putExtra("5625", updatedPicUrl);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * <p>Calls a {@link ProgramDeleteTypeDialog} to prompt for how to delete the
     * assignment.</p>
     * @param assignment existing assignment
     */

    @Override
    public void onAssignmentDeleteClicked(Assignment assignment) {
        if (assignment != null) {
            // The delete option chosen in ProgramDeleteTypeDialog goes to the ViewModel, and the
            // assignment is remembered so the delete-finished observer can remove it from the
            // list.
            new ProgramDeleteTypeDialog(this,
                    ProgramDeleteTypeDialog.Type.SINGLE_ASSIGNMENT,
                    (option, type) -> {
                        newProgramsViewModel.deleteAssignedProgram(assignment.getId(), option);
                        clickedAssigment = assignment;
                    }).show();
        }
    }

    /**
     * <p>Updates the list to delete the assignment</p>
     * @param assignment assignment that was deleted if successful, null otherwise
     */

    @Override
    public void fragmentDialogItemDeleted(Assignment assignment) {
        // A deletion made from the all-programs dialog removes the same assignment here by calling
        // updateAssignedProgramsList(true) directly; a null assignment changes nothing.
        if (assignment != null) {
            clickedAssigment = assignment;
            updateAssignedProgramsList(true);
        }
    }
}
