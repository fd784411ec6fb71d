/*
 * Shows and edits the signed-in user's profile, and sends each change to the server as soon as a
 * field loses focus or a switch or spinner changes. Two update paths run side by side. Trainer and
 * account fields go through IProfileTrainerPresenter, which answers through the
 * IProfileTrainer_View callbacks. Client-only fields (goals, body measures, sex, units, birth
 * date) go through ProfileViewModel, whose LiveData drives updateClientProfileData. The
 * fullyLoaded flag is cleared when a fetch starts and set once validData has filled the screen,
 * and after each server reply the User cached by PrefManager is updated so the host activity can
 * refresh. Profile photos are picked with EasyImage after permission checks and uploaded through
 * the presenter.
 */
package com.evberio.fitsw.fragment.app;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.account.GoogleOptionsActivity;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.databinding.ProfileFragmentBinding;
import com.evberio.fitsw.fragment.base.BaseFragment;
import com.evberio.fitsw.model.ProfileTrainerData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.user.ClientProfileData;
import com.evberio.fitsw.presenters.IProfileTrainerPresenter;
import com.evberio.fitsw.presenters.ProfileTrainerPresenter;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.utils.googlehelpers.GoogleUtil;
import com.evberio.fitsw.view.IProfileTrainer_View;
import com.evberio.fitsw.viewmodel.user.ProfileViewModel;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import me.drakeet.materialdialog.MaterialDialog;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

/**
 * One instance serves as the presenter's view, the click handler for the switches, date field,
 * photo and Google card, and the date picker's listener, so all three kinds of callback land on
 * the same fields.
 */
public class ProfileFragment extends BaseFragment implements IProfileTrainer_View, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private static final String TAG = "ProfileFragment";
    /**
     * Request code for the storage or media permission request; onRequestPermissionsResult matches
     * on it to open the photo source dialog once access is granted.
     */
    public static final int REQUEST_CODE_EXTERNAL_STORAGE = 22;
    /**
     * Logged-in user read from PrefManager, read again in onCreate and onCreateView, and passed to
     * every presenter call.
     */
    User user;
    Context context;
    ProfileViewModel viewModel;
    ProfileFragmentBinding binding;
    /**
     * Server-side user id taken from the latest get reply; it is shown in trainerId and sent along
     * with a newly picked profile image.
     */
    String UserID;
    String email;
    TextView changePasswordMessage;
    TextView error_messsage;
    LinearLayout ll;
    SharedPreferences prefs;
    /**
     * Holds the password from the last fetch, or the one just typed in the change dialog;
     * callDialogOfSuccesfully writes it to the cached user only while changedPassword is set.
     */
    String currentPassword = "";
    /**
     * dateToSend and existanceDate use year/month/day with slashes, e.g. 1990/03/07, which is the
     * form pickDateExist splits; dateToShow is the month-name text shown in the field. dateOfBirth
     * stays empty until a date is picked, and an empty value adds nothing to the update.
     */
    String dateToSend, dateToShow,existanceDate = "",dateOfBirth = "";
    /**
     * Set when the password dialog sends a new password and cleared in callDialogOfSuccesfully
     * once that password has been saved locally.
     */
    boolean changedPassword = false;
    /**
     * Switch states mirrored as 0 or 1 so they can be sent as strings; validData sets them from
     * server values and onClick sets them from the switch state.
     */
    int onlineTraining = 0;
    int inpersonTraining = 0;
    /**
     * One-based country id as the server sends it; the location spinner is zero-based, so the
     * country is shown at position country - 1, e.g. 1 selects position 0.
     */
    int country = 1;
    int phoneSwitch = 0;
    int emailSwitch = 0;
    int pictureSwitch = 0;
    /**
     * Storage permission requested before picking a photo; imageProfileClicked replaces it with
     * newPermissions on API 33 and above, and the replacement stays for the life of the instance.
     */
    private String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Media read permissions for images and video, requested instead of storage permission from
     * API 33 (TIRAMISU) on.
     */
    private final String[] newPermissions = {"android.permission.READ_MEDIA_VIDEO","android.permission.READ_MEDIA_IMAGES"};

    /* Initial indexes of Spinners*/
    int initHeightType = -1;
    /**
     * For initHeightType and initWeightType, -1 means updateClientProfileData has not yet set the
     * spinner from server data. Until then the spinner listeners send nothing, so the selection
     * raised while the layout is first built is not sent as a change.
     */
    int initWeightType = -1;
    /**
     * -2 marks the sex spinner as not yet set from server data. After loading it holds the
     * zero-based spinner position, and every client update sends it plus one as new_sex_id, e.g.
     * position 1 sends 2.
     */
    int initSexTypePosition = -2;

    /**
     * False from the start of a fetch until validData has handled its reply; the presenter-backed
     * focus listeners and sendUpdate check it, so a field being filled from the server is not sent
     * back.
     */
    boolean fullyLoaded = false;
    int userNameSelectCount = 0;
    /**
     * Lets the location spinner skip the one selection callback that follows setting its adapter,
     * so only later choices by the user are sent; validCountryData resets it whenever the country
     * list is loaded.
     */
    int countrySelectCount = 0;

    /**
     * Set to Camera or Image just before the matching picker opens.
     */
    private String selectfrom = "";
    EditText userInput;
    /**
     * Presenter for account and trainer data; created in onCreateView before getDataFromServer,
     * which calls it straight away.
     */
    IProfileTrainerPresenter iProfileTrainerData;

    /**
     * Puts the user into the arguments bundle under the key user; the fragment reads its user from
     * PrefManager in onCreate and onCreateView.
     */
    public static ProfileFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity, kept as a field because the presenter, adapters, dialogs and
        // snackbars all take it.
        context = getActivity();
        user = PrefManager.getInstance(context).getUser();
        // Private preferences file named after the package.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        // Applies the app font to every text view and spinner under mainContentProfile; it runs
        // again just before returning, after the visibility changes below.
        setFontView();
        // The presenter and the view model must both exist before getDataFromServer, which calls
        // both of them.
        iProfileTrainerData = new ProfileTrainerPresenter(this, context);
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);
        // Observing with the view's lifecycle owner stops client data updates once the view is
        // destroyed, while the binding fields they write to would no longer be shown.
        viewModel.getClientProfileData().observe(getViewLifecycleOwner(), this::updateClientProfileData);
        // Starts loading the countries, the profile and, for clients, the client profile; the
        // replies arrive later in validCountryData, validData and updateClientProfileData.
        getDataFromServer();
        user = PrefManager.getInstance(context).getUser();
        // Only the exact account type prospect counts; any other value takes the full profile path
        // below.
        boolean isProspect = user.getDataNoArray().getAccount_type().equals("prospect");
        String trainer = user.getDataNoArray().getTrainer();
        // The trainer and gym flags come as strings where 1 means set; null is turned into an
        // empty string so the equals checks below cannot throw.
        if (trainer == null) {
            trainer = "";
        }
        String gym = user.getDataNoArray().getGym();
        if(gym == null) {
            gym = "";
        }
        // The trainer label stays visible only for trainers and gyms.
        if (!trainer.equals("1") && !gym.equals("1")) {
            binding.trainerTv.setVisibility(View.GONE);
        }
        // Each field's tag names the server field it updates, so one presenter call serves all
        // these text fields. A value is sent when focus leaves, only after the first load and only
        // when not empty, so clearing one of these fields sends nothing.
        binding.etProfileName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && fullyLoaded) {
               String s = binding.etProfileName.getText().toString();
               if(!s.isEmpty()){
                  iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfileName.getTag().toString(), s, "", "send");
               }
            }
        });
        // The notification email is sent under the fixed field name user_email rather than under a
        // tag.
        binding.etProfileEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && fullyLoaded) {
                String s = binding.etProfileEmail.getText().toString();
                if(!s.isEmpty()){
                 iProfileTrainerData.sendProfileTrainerData(user, context, "user_email", s, "", "send");
                 }
            }
        });

        binding.tvProfileChangePw.setOnClickListener(v -> changePasswordDialog());
        binding.etProfilePhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus && fullyLoaded) {
                String s = binding.etProfilePhone.getText().toString();
                if(!s.isEmpty()){
                 iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfilePhone.getTag().toString(), s, "", "send");
                 }
            }
        });

        binding.changeLoginTextView.setOnClickListener(v -> showChangeLoginDialog());

        // Prospects see only the basic account fields: the trainer and client sections and the
        // Google card are hidden, and only the profile picture gets a click handler.
        if (isProspect) {
            binding.trainerContent.setVisibility(View.GONE);
            binding.clientContent.setVisibility(View.GONE);
            binding.googleOptionsCard.setVisibility(View.GONE);
            binding.androidProfile.setOnClickListener(this);

        } else {
            // TYPE_NULL keeps the keyboard from opening, so tapping the field opens the date
            // picker through onClick instead of allowing typed text.
            binding.etDateOfBirthUpdate.setInputType(InputType.TYPE_NULL);
            binding.etDateOfBirthUpdate.setOnClickListener(this);
            binding.tvSexUpdate.setOnClickListener(this);
            // The Google options card is shown and clickable only for client accounts.
            if (user != null && user.getDataNoArray().isUserAClient()) {
                binding.googleOptionsCard.setVisibility(View.VISIBLE);
                binding.googleOptionsCard.setOnClickListener(this);
            } else {
                binding.googleOptionsCard.setVisibility(View.GONE);
            }
            // The page address is sent with all spaces removed, e.g. my page 1 is sent as mypage1.
            binding.etProfilePageNum.setOnFocusChangeListener((v, hasFocus) -> {

                if (!hasFocus && fullyLoaded) {
                    String s = binding.etProfilePageNum.getText().toString();
                    if (!s.isEmpty()) {
                        s = s.replace(" ", "");
                        iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfilePageNum.getTag().toString(), s, "", "send");
                    }
                }

            });
            // Trainers get the public page section; its fields, switches and info buttons are
            // wired only in this branch.
            if (trainer.equals("1")) {
                binding.clientContent.setVisibility(View.GONE);
                binding.trainerContent.setVisibility(View.VISIBLE);

                // Each info button opens a dialog with a fixed title and text that closes on its
                // OK button or on a touch outside it.
                binding.yourPageInfo.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.your_page_info_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),(V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                binding.etProfileHeadline.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && fullyLoaded) {
                        String s = binding.etProfileHeadline.getText().toString();
                        if(!s.isEmpty()){
                           iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfileHeadline.getTag().toString(), s, "", "send");
                        }
                    }

                });

                binding.headlineInfoButton.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.headline_info_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),(V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                binding.etProfileGeneralInfo.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && fullyLoaded) {
                        String s = binding.etProfileGeneralInfo.getText().toString();
                        if(!s.isEmpty()){
                        iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfileGeneralInfo.getTag().toString(), s, "", "send");
                        }
                    }

                });

                binding.etProfileSpecialties.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && fullyLoaded) {
                        String s = binding.etProfileSpecialties.getText().toString();
                        if(!s.isEmpty()){
                        iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfileSpecialties.getTag().toString(), s, "", "send");
                        }
                    }

                });

                binding.etProfileCertifications.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && fullyLoaded) {
                        String s = binding.etProfileCertifications.getText().toString();
                        if(!s.isEmpty()){
                         iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfileCertifications.getTag().toString(), s, "", "send");
                         }
                    }
                });

                // The training and visibility switches send through onClick, which reads their
                // checked state after the tap.
                binding.profileSwitchOnlineTraining.setOnClickListener(this);
                binding.profileSwitchInpersonTraining.setOnClickListener(this);

                binding.etProfileZipcode.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus && fullyLoaded) {
                        String s = binding.etProfileZipcode.getText().toString();
                        if(!s.isEmpty()){
                        iProfileTrainerData.sendProfileTrainerData(user, context, binding.etProfileZipcode.getTag().toString(), s, "", "send");
                        }
                    }

                });

                binding.profileSwitchPhone.setOnClickListener(this);
                binding.profileSwitchEmail.setOnClickListener(this);
                binding.profileSwitchPicture.setOnClickListener(this);


                // The personalize switch only shows or hides the page detail block on screen and
                // sends nothing.
                binding.personalizepageSwitch.setOnClickListener(this);

               binding.profileOnlineTrainingInfo.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.online_training_info_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),(V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                binding.profileInpersonTrainingInfo.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.inperson_training_info_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),(V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                binding.profilePhoneInfo.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.profile_phone_info_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok), (V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                binding.profileEmailInfo.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.profile_info_email_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),(V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                binding.profilePictureInfo.setOnClickListener(v -> {
                    MaterialDialog mMaterialDialog = new MaterialDialog(context);
                    mMaterialDialog.setTitle(getResources().getString(R.string.info));
                    mMaterialDialog.setMessage(getResources().getString(R.string.profile_info_picture_text));
                    mMaterialDialog.setCanceledOnTouchOutside(true);
                    mMaterialDialog.setPositiveButton(getResources().getString(R.string.ok),(V) -> mMaterialDialog.dismiss());
                    mMaterialDialog.show();
                });

                // Setting the adapter raises one selection callback, which the counter skips;
                // later picks send position + 1 as the one-based country id, e.g. position 0 sends
                // 1.
                binding.spinnerLocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        Log.e("app", "Item selected : " + countrySelectCount);
                        if (countrySelectCount > 0) {
                            String s = String.valueOf(position + 1);
                            iProfileTrainerData.sendProfileTrainerData(user, context, binding.spinnerLocation.getTag().toString(), s, "", "send");
                        } else
                            countrySelectCount++;
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            } else {
                // Non-trainers never see the trainer section; only clients get the client section
                // below.
                binding.trainerContent.setVisibility(View.GONE);
                if (user.getDataNoArray().isUserAClient()) {
                    if(isProspect){
                        binding.clientContent.setVisibility(View.GONE);
                    }else{
                        binding.clientContent.setVisibility(View.VISIBLE);
                    }

                    // Client fields go through the view model rather than the presenter and send
                    // on every loss of focus without the fullyLoaded check. With text present the
                    // map carries the field and new_sex_id; with empty text the map is sent empty.
                    binding.etClientGoals.setOnFocusChangeListener((view, b) -> {
                        if (!b) {
                            String s = binding.etClientGoals.getText().toString().trim();
                            HashMap<String, String> params = new HashMap<>();
                            if (!s.isEmpty()) {
                                params.put("new_goals", s);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });

                    binding.etClientLikes.setOnFocusChangeListener((view, b) -> {
                        if (!b) {
                            String s = binding.etClientLikes.getText().toString().trim();
                            HashMap<String, String> params = new HashMap<>();
                            if (!s.isEmpty()) {
                                params.put("new_likes", s);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });

                    binding.etClientDisikes.setOnFocusChangeListener((view, b) -> {
                        if (!b) {
                            String s = binding.etClientDisikes.getText().toString().trim();
                            HashMap<String, String> params = new HashMap<>();
                            if (!s.isEmpty()) {
                                params.put("new_dislikes", s);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });

                    binding.etClientInjuries.setOnFocusChangeListener((view, b) -> {
                        if (!b) {
                            String s = binding.etClientInjuries.getText().toString().trim();
                            HashMap<String, String> params = new HashMap<>();
                            if (!s.isEmpty()) {
                                params.put("new_injuries", s);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });

                    // Gaining focus opens the date picker, on the stored birth date when one
                    // exists and on today otherwise; losing focus sends dateOfBirth, which stays
                    // empty until onDateSet has run.
                    binding.etDateOfBirthUpdate.setOnFocusChangeListener((view, b) -> {
                        if (b){
                           if (!existanceDate.equals("")){ //date of birth already existed
                               pickDateExist();
                           }else{
                               pickDate();
                           }
                        } else {
                            HashMap<String, String> params = new HashMap<>();
                            if (!dateOfBirth.isEmpty()) {
                                params.put("new_dob", dateOfBirth);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });

                    // Sends only after loading has set initWeightType and only when the position
                    // differs from it, so the callback caused by setSelection during loading,
                    // whose position equals the stored type, sends nothing.
                    binding.spinnerWeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.i(TAG, "Weight , onItemSelected ");
                            Log.i(TAG, "Weight init type : " + initWeightType);
                            Log.i(TAG, "Weight current position type : " + position);

                            HashMap<String, String> params = new HashMap<>();
                            if (initWeightType != -1) {
                                if (initWeightType != position) {
                                    // The stored type is updated before sending, so a repeated
                                    // callback for the same position is ignored.
                                    initWeightType = position;
                                    params.put("new_weight_units", String.valueOf(initWeightType));
                                    params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                                    viewModel.updateClientProfileData(null, params);
                                    Log.i(TAG, "New Weight type : " + initWeightType);
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            Log.i(TAG, "Weight onNothingSelected : ");
                        }
                    });


                    // Same rule as the weight spinner: nothing is sent before loading or for a
                    // position equal to the stored height unit.
                    binding.spinnerHeight.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            Log.i(TAG, "Height , onItemSelected ");
                            Log.i(TAG, "Height init type : " + initHeightType);
                            Log.i(TAG, "Height current position type : " + position);

                            HashMap<String, String> params = new HashMap<>();
                            if (initHeightType != -1) {
                                if (initHeightType != position) {
                                    initHeightType = position;
                                    params.put("new_height_units", String.valueOf(initHeightType));
                                    params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                                    viewModel.updateClientProfileData(null, params);
                                    Log.i(TAG, "New Height type : " + initHeightType);
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                            Log.i(TAG, "Height onNothingSelected : ");
                        }
                    });

                    // Height and weight values are trimmed and sent as typed, with no numeric
                    // check here.
                    binding.etHeight.setOnFocusChangeListener((view, b) -> {
                        if (!b) {
                            String s = binding.etHeight.getText().toString().trim();
                            HashMap<String, String> params = new HashMap<>();
                            if (!s.isEmpty()) {
                                params.put("new_height", s);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });

                    binding.etWeight.setOnFocusChangeListener((view, b) -> {
                        if (!b) {
                            String s = binding.etWeight.getText().toString().trim();
                            HashMap<String, String> params = new HashMap<>();
                            if (!s.isEmpty()) {
                                params.put("new_weight", s);
                                params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            }
                            viewModel.updateClientProfileData(null, params);
                        }
                    });
                }

            }
        }
        // The font pass runs again now that all listeners are set and sections shown or hidden.
        setFontView();
        return binding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    /**
     * Fills the client section from view model data; a null value leaves the screen as it is. It
     * also attaches the sex and unit spinner listeners, so those only start sending after the
     * first data has arrived.
     */
    private void updateClientProfileData(ClientProfileData clientProfileData) {
        if (clientProfileData != null) {
            binding.etClientGoals.setText(clientProfileData.getGoals());
            binding.etClientLikes.setText(clientProfileData.getLikes());
            binding.etClientDisikes.setText(clientProfileData.getDislikes());
            binding.etClientInjuries.setText(clientProfileData.getInjuries());
            // The unit listener is removed first so that the setSelection further down cannot send
            // the unchanged measurement system; a new listener is attached at the end.
            binding.spinnerUnits.setOnItemSelectedListener(null);

            // The birth date is shown in a readable form; if DateHelper cannot parse it the raw
            // string is shown instead.
            try {
                binding.etDateOfBirthUpdate.setText(DateHelper.prettifyDate(clientProfileData.getBirthdate()));
            } catch (ParseException e) {
                binding.etDateOfBirthUpdate.setText(clientProfileData.getBirthdate());
            }

            // Keeps a slash-separated copy of a non-empty birth date so the date picker can open
            // on it.
            if(clientProfileData.getBirthdate() != null && !clientProfileData.getBirthdate().equals("") ){
                existanceDate = Utils.formatLocaleDefaultDateToSlashSeparated(clientProfileData.getBirthdate());
            }


            if(clientProfileData.getHeight() != null){
                String s = clientProfileData.getHeight().toString();
                binding.etHeight.setText(s);
            }

            // Only unit codes 0 and 1, the two spinner positions, are applied; any other value
            // leaves the spinner and initHeightType unchanged, so height unit changes are then
            // never sent.
            if (clientProfileData.getHeight_units() != null && clientProfileData.getHeight_units() < 2
                    && clientProfileData.getHeight_units() > -1) {
                binding.spinnerHeight.setSelection(clientProfileData.getHeight_units());
                // Reading back the selected position gives the spinner listener its baseline to
                // compare against.
                initHeightType = binding.spinnerHeight.getSelectedItemPosition();
                Log.i(TAG, "updateClientProfileData, init Height Type : " + initHeightType);
            }

            String weight = "";
            if (clientProfileData.getWeight() != null)
                weight = clientProfileData.getWeight().toString();
            binding.etWeight.setText(weight);

            if (clientProfileData.getWeight_units() != null
                    && clientProfileData.getWeight_units() < 2
                    && clientProfileData.getWeight_units() > -1) {
                binding.spinnerWeight.setSelection(clientProfileData.getWeight_units());
                initWeightType = binding.spinnerWeight.getSelectedItemPosition();
                Log.i(TAG, "updateClientProfileData, init weight type : " + initWeightType);
            }


            // sex_id is one-based from 1 to 4 and the spinner is zero-based, e.g. sex_id 3 selects
            // position 2; other values leave initSexTypePosition at -2.
            if (clientProfileData.getSex_id() != null
                    && clientProfileData.getSex_id() < 5
                    && clientProfileData.getSex_id() > 0){
                binding.sexTypeSpinner.setSelection(clientProfileData.getSex_id() - 1);
                initSexTypePosition = binding.sexTypeSpinner.getSelectedItemPosition(); // Get Selected Sex Type Position
                Log.i(TAG, "updateClientProfileData, init sex type position: " + initSexTypePosition);
            }

            // Attached after the initial selection; like the unit spinners, it sends only once
            // loaded and only for a position different from the stored one.
            binding.sexTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.i(TAG, "Sex type position , onItemSelected ");
                    Log.i(TAG, "Sex init type : " + initSexTypePosition);
                    Log.i(TAG, "Sex current position type : " + position);

                    HashMap<String, String> params = new HashMap<>();
                    if (initSexTypePosition != -2) {
                        if (initSexTypePosition != position) {
                            initSexTypePosition = position;
                            params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                            viewModel.updateClientProfileData(null, params);
                            Log.i(TAG, "New Sex type for sending : " + (initSexTypePosition + 1));
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    Log.i(TAG, "Sex type onNothingSelected : ");
                }
            });

            // metric in any letter case maps to position 0; any other value, including null, maps
            // to imperial at position 1.
            final int unitIndex = clientProfileData.getMeasurement_system() != null && clientProfileData.getMeasurement_system().equalsIgnoreCase("metric") ? 0 : 1;
            // Passing false selects without animation; the listener is attached only afterwards.
            binding.spinnerUnits.setSelection(unitIndex, false);
            binding.spinnerUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    HashMap<String, String> params = new HashMap<>();
                    // Position 0 sends metric and any other position sends imperial, together with
                    // the current new_sex_id.
                    if (position == 0) {
                        params.put("new_measurement_system", "metric");
                    } else {
                        params.put("new_measurement_system", "imperial");
                    }
                    params.put("new_sex_id", String.valueOf(initSexTypePosition + 1));
                    viewModel.updateClientProfileData(null, params);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Splits existanceDate into year, month and day, e.g. 1990/03/07 opens the picker on 7 March
     * 1990; the month is decremented because the picker counts months from 0. A string without
     * three numeric parts throws.
     */
    private void pickDateExist() {// existanceDate is split as year/month/day
     String[] dateExisted = existanceDate.split("/");
     DatePickerDialog dpd = DatePickerDialog.newInstance(this,Integer.parseInt(dateExisted[0]), Integer.parseInt(dateExisted[1]) -1, Integer.parseInt(dateExisted[2]));

        // The picker is shown with the activity's platform FragmentManager, which is what this
        // DatePickerDialog's show method takes.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }


    /**
     * Opens the date picker on today's date when no birth date is known yet.
     */
    private void pickDate() {
        Calendar now = Calendar.getInstance();

        int mYear  = now.get(Calendar.YEAR);
        int mMonth  = now.get(Calendar.MONTH);
        int mDay  = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = DatePickerDialog.newInstance(this, mYear, mMonth, mDay);
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Asks for a new login email and sends it under the field user_id; validData then saves the
     * value locally and reloads the profile.
     */
    private void showChangeLoginDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(getString(R.string.change_login_email));
        LayoutInflater li = LayoutInflater.from(getContext());
        View changeLoginEmailDialogLayout = li.inflate(R.layout.change_login_email_dialog, null);
        alert.setView(changeLoginEmailDialogLayout);
        final TextInputLayout firstInput = changeLoginEmailDialogLayout.findViewById(R.id.changeLoginFirstInput);
        firstInput.getEditText().setFocusableInTouchMode(true);
        alert.setNegativeButton(getString(R.string.cancel),  (dialog, whichButton) -> dialog.dismiss());

        // The positive button gets an empty handler here and the real one after show, so a failed
        // check leaves the dialog open instead of closing it.
        alert.setCancelable(false).setPositiveButton(getString(R.string.submit),
                (dialogInterface, i) -> {
                });
        AlertDialog dialog = alert.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {

            boolean matches = firstInput.getEditText().getText().toString()
                    .matches("^[a-zA-Z0-9.!#$%&'*+/=?^_`{|}~-]+@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");

            // On a valid address the dialog closes right after sending; otherwise the input shows
            // an error and stays open.
            if (firstInput.getEditText().getText().length() > 0 && matches) {
                iProfileTrainerData.sendProfileTrainerData(user, context, "user_id", firstInput.getEditText().getText().toString(), null, "send");
                dialog.dismiss();
            } else
                firstInput.setError("Email is not valid");
        });
    }

    /**
     * Walks every leaf view under mainContentProfile and applies Utils.FONTS to each TextView
     * subclass or Spinner.
     */
    private void setFontView() {
        List<View> childrens = getAllChildren(binding.mainContentProfile);
        for (int i = 0; i < childrens.size(); i++) {
            if (childrens.get(i) instanceof MaterialEditText || childrens.get(i) instanceof TextView || childrens.get(i) instanceof Switch || childrens.get(i) instanceof Spinner ||
                    childrens.get(i) instanceof EditText) {
                Utils.FONTS(context, childrens.get(i));
            }
        }
    }

    /**
     * Returns only leaf views, depth first in child order: a ViewGroup contributes its descendants
     * but not itself, and a view that is not a group returns itself. An empty ViewGroup yields an
     * empty list.
     */
    private List<View> getAllChildren(View v) {

        if (!(v instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.add(v);
            return viewArrayList;
        }

        ArrayList<View> result = new ArrayList<View>();

        ViewGroup vg = (ViewGroup) v;
        for (int i = 0; i < vg.getChildCount(); i++) {

            View child = vg.getChildAt(i);

            ArrayList<View> viewArrayList = new ArrayList<View>();
            viewArrayList.addAll(getAllChildren(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * Clears fullyLoaded so the focus listeners hold off until validData handles the reply, then
     * requests the country list and the profile with action get.
     */
    private void getDataFromServer() {
        fullyLoaded = false;
        iProfileTrainerData.getCountryList(user, context);

        iProfileTrainerData.getProfileTrainerData(user, context, "get");

        // The client profile is requested only for clients whose user id number is known.
        if(user != null && user.getDataNoArray().isUserAClient() && user.getDataNoArray().getUserIdNumber() != null ) {
            viewModel.queryClientProfileData(user.getDataNoArray().getUserIdNumber());
        }
    }

    /**
     * Handles both kinds of presenter reply: action get fills the screen, while any other action
     * answers a send and updates the cached user. It returns early once the fragment has no
     * context.
     */
    @Override
    public void validData(ProfileTrainerData data, String action) {
        if (getContext() == null) return;
        Log.e("app", "Action : " + action);
        if (action.equals("get")) {

            if (data.getDataNoArray() != null) {
                // Account fields shown for every user: login email, phone, name and notification
                // email.
                binding.loginEmail.setText(data.getDataNoArray().getEmail());
                UserID = data.getDataNoArray().getUserIDNumber();
                binding.etProfilePhone.setText(data.getDataNoArray().getPhone());
                binding.etProfileName.setText(data.getDataNoArray().getUserName());
                binding.etProfileEmail.setText(data.getDataNoArray().getNotificationEmail());
                // The fetched password is kept so callDialogOfSuccesfully can store it after a
                // change.
                currentPassword = data.getDataNoArray().getPassword();


            }

            // Trainer page fields need both parts of the reply and a trainer flag of 1 in the
            // cached user; otherwise the trainer id is hidden.
            if (data.getData() != null && data.getDataNoArray() != null) {
                if ("1".equals(user.getDataNoArray().getTrainer())) {
                    binding.trainerId.setVisibility(View.VISIBLE);
                    binding.trainerId.setText(UserID);
                    binding.profileSectionHeader.setText(data.getData().getMyPageSectionHeader());
                    binding.etProfilePageNum.setText(data.getData().getPageAddress());
                    binding.etProfileHeadline.setText(data.getData().getHeadline());
                    binding.etProfileGeneralInfo.setText(data.getData().getBio());
                    binding.etProfileSpecialties.setText(data.getData().getSpecialty());
                    binding.etProfileCertifications.setText(data.getData().getCertifications());
                    // For each switch, 1 means on and any other non-null value means off; a null
                    // value leaves the switch and its mirrored int unchanged.
                    if (data.getData().getOnlineTraining() != null) {
                        if (data.getData().getOnlineTraining().equals("1")) {
                            binding.profileSwitchOnlineTraining.setChecked(true);
                            onlineTraining = 1;
                        } else {
                            binding.profileSwitchOnlineTraining.setChecked(false);
                            onlineTraining = 0;
                        }
                    }
                    if (data.getData().getInPersonTraining() != null) {
                        if (data.getData().getInPersonTraining().equals("1")) {
                            binding.profileSwitchInpersonTraining.setChecked(true);
                            inpersonTraining = 1;
                        } else {
                            binding.profileSwitchInpersonTraining.setChecked(false);
                            inpersonTraining = 0;
                        }
                    }
                    // A numeric country selects position country - 1, e.g. 5 selects 4; a value
                    // that is not a number, or an empty one, falls back to country 231 at position
                    // 230, keeping the same one-off mapping.
                    if(data.getData().getCountry() != null && !data.getData().getCountry().isEmpty()) {
                        try {
                            country = Integer.parseInt(data.getData().getCountry());
                            binding.spinnerLocation.setSelection(country - 1, false);
                        }catch (NumberFormatException e){
                            country = 231;
                            binding.spinnerLocation.setSelection(230, false);
                            e.printStackTrace();
                        }
                    }else {
                        country = 231;
                        binding.spinnerLocation.setSelection(230);
                    }

                    binding.etProfileZipcode.setText(data.getData().getZipCode());
                    if (data.getData().getShowPhone() != null) {
                        if (data.getData().getShowPhone().equals("1")) {
                            binding.profileSwitchPhone.setChecked(true);
                            phoneSwitch = 1;
                        } else {
                            binding.profileSwitchPhone.setChecked(false);
                            phoneSwitch = 0;
                        }
                    }
                    if (data.getData().getShowEmail() != null) {
                        if (data.getData().getShowEmail().equals("1")) {
                            binding.profileSwitchEmail.setChecked(true);
                            emailSwitch = 1;
                        } else {
                            binding.profileSwitchEmail.setChecked(false);
                            emailSwitch = 0;
                        }
                    }
                    if (data.getData().getShowPicture() != null) {
                        if (data.getData().getShowPicture().equals("1")) {
                            binding.profileSwitchPicture.setChecked(true);
                            pictureSwitch = 1;
                        } else {
                            binding.profileSwitchPicture.setChecked(false);
                            pictureSwitch = 0;
                        }
                    }

                } else {
                    binding.trainerId.setVisibility(View.GONE);
                }
            } else {
                binding.trainerId.setVisibility(View.GONE);
            }

            // The server picture is loaded only when there is no current Facebook profile and the
            // reply has a non-empty picture url.
            String profile_url = data.getDataNoArray() != null ? data.getDataNoArray().getProfilePic() : null;
            if (Profile.getCurrentProfile() == null && profile_url != null && !profile_url.isEmpty()) {
                GlideApp.with(context)
                        .load(profile_url)
                        .fitCenter()
                        .centerCrop()
                        .into(binding.androidProfile);
                binding.androidProfile.setVisibility(View.VISIBLE);
            }
            // Syncs the cached user with the fetched reply and the current field values.
            updateUserRecord(data);
        } else {

            // Reply to a send: a successful password change stores the returned password in the
            // cached user, and a successful login email change stores the new email and reloads
            // everything.
            if (data != null) {
                if (data.getData() != null) {
                    if (data.getData().getField() != null) {
                        if (data.getSuccess().equals("1") && data.getData().getField().equals("user_password")) {
                            Utils.showSnackbar(context, getResources().getString(R.string.password_success));

                            if (data.getData().getValue() != null && data.getData().getValue().length() > 0) {
                                user.getDataNoArray().setPassword(data.getData().getValue());
                                PrefManager.getInstance(context).saveUser(user);
                            }

                        } else if (data.getSuccess().equals("1") && data.getData().getField().equals("user_id")) {
                            Utils.showSnackbar(context, getString(R.string.login_email_changed_successfully));
                            if (data.getData().getValue() != null && data.getData().getValue().length() > 0) {
                                user.getDataNoArray().setEmail(data.getData().getValue());
                                PrefManager.getInstance(context).saveUser(user);
                                binding.loginEmail.setText(data.getDataNoArray().getEmail());
                            }
                            // The reload clears fullyLoaded, but this method sets it back to true
                            // on return, before the new reply arrives.
                            getDataFromServer();
                        }
                    }
                }
            }

            // Every send reply, successful or not, runs updateUserRecord and then
            // callDialogOfSuccesfully, which copies the current field values into the cached user.
            updateUserRecord(data);
            if (getActivity() != null) {
                callDialogOfSuccesfully(getActivity().getResources().getString(R.string.profile_up), getActivity().getResources().getString(R.string.alert));
            }
        }
        // Set on every reply, so the listeners guarded by fullyLoaded become active after the
        // first answer from the server.
        fullyLoaded = true;
    }


    /**
     * Fills the location spinner with the country names, selects country - 1 and resets the
     * counter so the selection callback raised by the new adapter is skipped.
     */
    @Override
    public void validCountryData(ProfileTrainerData data, String action) {
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, data.getCountries());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerLocation.setAdapter(adapter);
        binding.spinnerLocation.setSelection(country - 1, false);
        countrySelectCount = 0;
    }

    @Override
    public void invalidData(String message) {
        // A null message is shown as the text null, since it is joined to an empty string.
        Utils.showSnackbar(context, "" + message);
    }

    /**
     * Copies the contact email, the phone when not empty and a just-changed password into the
     * cached user and saves it; the message and title parameters take no part.
     */
    private void callDialogOfSuccesfully(String message, String title) {
        // A fresh UserData is used only when this.user is null.
        User.UserData userData = new User.UserData();
        User user = new User();
        if (this.user != null)
            userData = this.user.getDataNoArray();

        // A new password is applied once and the flag cleared, so later saves do not write it
        // again.
        if(changedPassword && !currentPassword.equals("") && currentPassword.trim().length() > 0){
            userData.setPassword(currentPassword.trim());
            changedPassword = false;
        }

        // The contact email is always taken from the field, even when empty, while an empty phone
        // keeps the stored one.
        userData.setContact_email(binding.etProfileEmail.getText().toString().trim());

        String phone = binding.etProfilePhone.getText().toString().trim();
        if(phone.length() > 0)
           userData.setPhone(phone);

        this.user.setData(userData);
        PrefManager.getInstance(context).saveUser(this.user);
    }

    /**
     * Builds the change-password dialog; the positive button is wired after show so an empty entry
     * can keep the dialog open and show the error row.
     */
    private void changePasswordDialog() {
        View promptsView = LayoutInflater.from(context).inflate(R.layout.custom_dialog_change_pw, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(promptsView);
        userInput = (EditText) promptsView.findViewById(R.id.et_input);
        changePasswordMessage = (TextView) promptsView.findViewById(R.id.forgot_pw_title);
        error_messsage = (TextView) promptsView.findViewById(R.id.error_mobicash);
        ll = (LinearLayout) promptsView.findViewById(R.id.ll_img);

        // The error row stays hidden until OK is pressed with empty input, and tapping the field
        // hides it again.
        ll.setVisibility(View.GONE);
        userInput.setOnClickListener(v -> {
            ll.setVisibility(View.GONE);
            userInput.setFocusableInTouchMode(true);
        });

        alert.setCancelable(false).setPositiveButton("OK",
                (dialog, which) -> {
                })
                .setNegativeButton("Cancel",
                        (dialogInterface, i) -> dialogInterface.cancel());
        AlertDialog dialog = alert.create();
        dialog.show();
        userInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Forces the keyboard open whenever the password field gains focus inside the
                // dialog.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        });

        // A non-empty password is sent under user_password, remembered with changedPassword set,
        // and the dialog closes; empty input shows the error row instead.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String userInputText = userInput.getText().toString();
            if (!TextUtils.isEmpty(userInputText)) {
                iProfileTrainerData.sendProfileTrainerData(user, context, "user_password", userInputText, "", "send");
                currentPassword = userInputText;
                changedPassword = true;
                dialog.dismiss();

            } else {
                ll.setVisibility(View.VISIBLE);
            }
            // After any press the field stops being focusable; tapping it runs its click listener,
            // which makes it focusable in touch mode again.
            userInput.setFocusable(false);
        });
        Utils.FONTS(context, changePasswordMessage);
        Utils.FONTS(context, userInput);
    }

    /**
     * Progress handling is delegated to BaseFragment's dialog helpers.
     */
    @Override
    public void showProgress() {
        Log.d(TAG, "showProgress: ");
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        Log.d(TAG, "hideProgress: ");
        hideProgressDialog();
    }

    @Override
    public void onError(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    /**
     * Like invalidData, the message is joined to an empty string, so null shows as null.
     */
    @Override
    public void noInternetConnection(String message) {
        Utils.showSnackbar(context, "" + message);
    }

    /**
     * Dispatches clicks by view id; the switches send their new state, and the other cases open a
     * picker, dialog or activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same choice as the focus listener: open on the stored birth date when there is one,
            // else on today.
            case R.id.etDateOfBirthUpdate:
                if (!existanceDate.equals("")){ //date of birth already existed
                    pickDateExist();
                }else{
                    pickDate();
                }
                break;
            // isChecked already reflects the tap when onClick runs, so the new state is sent as 1
            // or 0 under the switch's tag.
            case R.id.profile_switch_online_training:
                if (binding.profileSwitchOnlineTraining.isChecked())
                    onlineTraining = 1;
                else onlineTraining = 0;
                iProfileTrainerData.sendProfileTrainerData(user, context, binding.profileSwitchOnlineTraining.getTag().toString(), String.valueOf(onlineTraining), "", "send");
                break;
            case R.id.profile_switch_inperson_training:
                if (binding.profileSwitchInpersonTraining.isChecked())
                    inpersonTraining = 1;
                else inpersonTraining = 0;
                iProfileTrainerData.sendProfileTrainerData(user, context, binding.profileSwitchInpersonTraining.getTag().toString(), String.valueOf(inpersonTraining), "", "send");
                break;
            case R.id.profile_switch_phone:
                if (binding.profileSwitchPhone.isChecked())
                    phoneSwitch = 1;
                else phoneSwitch = 0;
                iProfileTrainerData.sendProfileTrainerData(user, context, binding.profileSwitchPhone.getTag().toString(), String.valueOf(phoneSwitch), "", "send");
                break;
            case R.id.profile_switch_email:
                if (binding.profileSwitchEmail.isChecked())
                    emailSwitch = 1;
                else emailSwitch = 0;
                iProfileTrainerData.sendProfileTrainerData(user, context, binding.profileSwitchEmail.getTag().toString(), String.valueOf(emailSwitch), "", "send");
                break;
            case R.id.profile_switch_picture:
                if (binding.profileSwitchPicture.isChecked())
                    pictureSwitch = 1;
                else pictureSwitch = 0;
                iProfileTrainerData.sendProfileTrainerData(user, context, binding.profileSwitchPicture.getTag().toString(), String.valueOf(pictureSwitch), "", "send");
                break;
            case R.id.personalizepageSwitch:
                if (binding.personalizepageSwitch.isChecked())
                    binding.detailOfPersonalizePage.setVisibility(View.VISIBLE);
                else
                    binding.detailOfPersonalizePage.setVisibility(View.GONE);
                break;
            // The profile image and mask ids share one handler that checks permissions before
            // choosing a photo source.
            case R.id.android_profile:
            case R.id.mask:
                imageProfileClicked();
                break;

            case R.id.googleOptionsCard:
                startActivity(new Intent(getActivity(), GoogleOptionsActivity.class));
                break;
        }
    }


    /**
     * Reads the cached user again, takes the picture url from the reply and the name and
     * notification email from the screen when they differ, saves it, and asks the host to refresh
     * its profile display. The host must be a HomeScreenActivity, or the cast throws.
     */
    private void updateUserRecord(ProfileTrainerData data) {
        User user = PrefManager.getInstance(context).getUser();

        if (user != null) {
            User.UserData userData = user.getDataNoArray();
            if (userData != null && data.getDataNoArray() != null) {
                HomeScreenActivity activity = (HomeScreenActivity) getActivity();
                if (!TextUtils.equals(data.getDataNoArray().getProfilePic(), userData.getProfilePic())) {
                    userData.setProfilePic(data.getDataNoArray().getProfilePic());
                }
                // The name comes from the edit field, not from the reply, so an unsent edit is
                // still saved locally.
                if (!binding.etProfileName.getText().toString().equals(userData.getUser_name())) {
                    userData.setUser_name(binding.etProfileName.getText().toString());
                }

                binding.loginEmail.setText(data.getDataNoArray().getEmail());
                Log.e("app", "Notification email  data: " + userData.getNotificationEmail());
                Log.e("app", "Notification email  data: " + data.getDataNoArray().getNotificationEmail());

                // The notification email from the field is stored only when it differs from the
                // value in the reply.
                if (!binding.etProfileEmail.getText().toString().equals(data.getDataNoArray().getNotificationEmail())) {
                    userData.setNotificationEmail(binding.etProfileEmail.getText().toString());
                }

                user.setData(userData);

                PrefManager.getInstance(getActivity()).saveUser(user);
                // The host refresh runs only while the activity and its contexts are present.
                if (activity != null && activity.getApplicationContext() != null && activity.getBaseContext() != null)
                    activity.updateProfile();
            }
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so the source dialog opens at once; from API
     * 33 the media permissions are requested instead of storage.
     */
    private void imageProfileClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = newPermissions;
            }
            if (Utils.hasPermission(getActivity(), permission)) {
                showSelectPicDialog();
            } else {
                ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_CODE_EXTERNAL_STORAGE);
            }
        } else {
            showSelectPicDialog();
        }
    }

    /**
     * Offers Camera or Gallery. Camera first checks camera permission and, when denied, requests
     * it; the grant is handled in onRequestPermissionsResult. Gallery needs no further check here.
     */
    private void showSelectPicDialog() {
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.select_from));
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Camera")) {
                int check = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                if (check == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(
                            getActivity(), new String[]{Manifest.permission.CAMERA}, Constants.REQUEST_CODE_CAMERA_PERMISSION
                    );
                } else {
                    selectfrom = "Camera";
                    EasyImage.openCamera(getActivity(), 7459);
                }
            } else {
                selectfrom = "Image";
                EasyImage.openGallery(getActivity(), 7458);
            }
        });
        builder.create().show();
    }

    /**
     * For storage, each denied permission shows a snackbar, and whether a rationale may still be
     * shown separates a permanent denial from a plain one. The first granted permission opens the
     * source dialog and ends the loop, so with the two media permissions one grant is enough.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_EXTERNAL_STORAGE) {
            for (int i = 0, len = permissions.length; i < len; i++) {
                String permission = permissions[i];
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                    if (!showRationale) {
                        // user also CHECKED "never ask again"
                        Utils.showSnackbar(getActivity(), getString(R.string.permission_not_granted));
                    } else {
                        // user did NOT check "never ask again"
                        Utils.showSnackbar(getActivity(), getString(R.string.storage_permission_required));
                    }
                } else if (result == PackageManager.PERMISSION_GRANTED) {
                    showSelectPicDialog();
                    break;
                }
            }
        } else if (requestCode == Constants.REQUEST_CODE_CAMERA_PERMISSION) {
            // For the camera only the first result is read; on a grant the camera opens directly
            // instead of showing the source dialog again.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectfrom = "Camera";
                EasyImage.openCamera(getActivity(), 7459);
            }
        }

    }


    /**
     * getResult throws ApiException when sign-in failed; success only logs the display name, and
     * failure logs the status code and shows a short snackbar.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String name = account.getDisplayName();
            Log.d("GoogleUtil", "handleSignInResult: successful" + name);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("GoogleUtil", "signInResult:failed code="
                    + e.getStatusCode() + " " + e.getMessage());
            final String info = "Unable to sign in";
            Utils.showSnackbarShort(context, info);

        }
    }

    /**
     * The sign-in request code is matched first; every other result is handed to EasyImage, which
     * ignores codes it did not start.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleUtil.RC_SIGN_IN) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            EasyImage.handleActivityResult(requestCode, resultCode, data, getActivity(), new DefaultCallback() {

                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                    Utils.showSnackbar(getActivity(), getString(R.string.error_picking_image));
                    Log.e("app", "Error is :" + e.toString());
                    // Hides the progress dialog in case one is showing when picking fails.
                    hideProgress();
                }

                @Override
                public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                    {
                        // The picked file is uploaded with the cached user and the UserID from the
                        // last get reply; the presenter reports success through
                        // onProfilePicUpdated.
                        email = binding.etProfileEmail.getText().toString().trim();
                        iProfileTrainerData.new_profile_img_selected(imageFile, user, UserID);

                    }

                }

                @Override
                public void onCanceled(EasyImage.ImageSource source, int type) {
                    super.onCanceled(source, type);
                    //Cancel handling, remove the taken photo if it was canceled
                    if (source == EasyImage.ImageSource.CAMERA) {
                        // A cancelled camera capture may leave a file behind, which is deleted
                        // here.
                        File photoFile = EasyImage.lastlyTakenButCanceledPhoto(getActivity());
                        if (photoFile != null) photoFile.delete();
                    }
                }
            });
        }
    }


    /**
     * Reloads the profile so the new picture url arrives and updateUserRecord passes it to the
     * cached user and the host.
     */
    @Override
    public void onProfilePicUpdated(ProfileTrainerData data) {
        Utils.showSnackbar(getContext(), getResources().getString(R.string.profile_up));
        getDataFromServer();
    }

    /**
     * The focused field has not lost focus when the fragment pauses, so its focus listener has not
     * sent it; sendUpdate sends it here, and again in onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        sendUpdate();
    }

    @Override
    public void onStop() {
        super.onStop();
        sendUpdate();
    }

    /**
     * Only after the first load, finds the activity's focused view by id and, if it is a TextView
     * with a tag, sends its text under that tag, even when empty.
     */
    private void sendUpdate() {
        if (fullyLoaded && getActivity() != null && getActivity().getCurrentFocus() != null) {
            View frag = getActivity().findViewById(getActivity().getCurrentFocus().getId());
            if (frag != null && frag instanceof TextView) {
                TextView tv = (TextView) frag;
                if (tv.getText() != null && getActivity().getCurrentFocus().getTag() != null)
                    iProfileTrainerData.sendProfileTrainerData(user, context, getActivity().getCurrentFocus().getTag().toString(), tv.getText().toString(), "", "send");
            }
        }
    }

    /**
     * The picker gives a zero-based month, so it is incremented, then month and day are padded to
     * two digits, e.g. 1990, month 2, day 7 gives 1990/03/07 to send and Utils.getMonthName of 03
     * followed by 07, 1990 to show.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        monthOfYear++;
        String montha = ""+(monthOfYear);
        String dayOfMontha = ""+(dayOfMonth);
        if (monthOfYear < 10){
            montha = "0"+(monthOfYear);
        }

        if (dayOfMonth< 10){
            dayOfMontha = "0"+(dayOfMonth);
        }

        String customMonth = Utils.getMonthName(montha);
        dateToSend = year+"/"+montha+"/"+dayOfMontha;
        dateToShow = customMonth+" "+dayOfMontha+", "+year;

        if (!dateToShow.equals("")){
            binding.etDateOfBirthUpdate.setText(dateToShow);
            // Stored in both fields: dateOfBirth is sent when the date field loses focus, and
            // existanceDate makes the next picker open on this date.
            dateOfBirth = existanceDate = dateToSend;
        }
    }
}
