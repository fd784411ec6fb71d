/*
 * Binds the views of the profile_fragment layout to typed, final fields so that callers can reach
 * each widget without calling findViewById themselves. Control enters through either inflate
 * overload, which builds the view tree and passes its root to bind, or through bind directly when
 * the tree already exists. bind looks up every required view by ID in a fixed order and stops at
 * the first one that is absent, throwing an exception that names that ID. When every lookup
 * succeeds, bind hands all the views to the private constructor, and the instance it returns
 * exposes the root LinearLayout through getRoot.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each instance holds one inflated profile_fragment tree, and the constructor is private, so bind
 * is the only way to obtain one. The fields are final and set once, so they keep pointing at the
 * same widgets for as long as the instance exists. The instance does not notice views that are
 * later removed from or replaced in the tree.
 */
public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; bind casts the given view to LinearLayout, so
   * a layout whose top element has a different type fails at that cast rather than here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addressCL;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the matching element in the layout
   * must be that class or a subclass of it, or the typed assignment in bind fails.
   */
  @NonNull
  public final CircleImageView androidProfile;

  @NonNull
  public final TextView changeLoginTextView;

  @NonNull
  public final ConstraintLayout clientContent;

  @NonNull
  public final LinearLayout detailOfPersonalizePage;

  @NonNull
  public final EditText etClientDisikes;

  @NonNull
  public final EditText etClientGoals;

  @NonNull
  public final EditText etClientInjuries;

  @NonNull
  public final EditText etClientLikes;

  /**
   * This field, etHeight and etWeight are MaterialEditText widgets from the com.rengwuxian
   * library, not plain EditText, so callers can reach that widget's own API through them without a
   * cast.
   */
  @NonNull
  public final MaterialEditText etDateOfBirthUpdate;

  @NonNull
  public final MaterialEditText etHeight;

  @NonNull
  public final EditText etProfileCertifications;

  @NonNull
  public final EditText etProfileEmail;

  @NonNull
  public final EditText etProfileGeneralInfo;

  @NonNull
  public final EditText etProfileHeadline;

  @NonNull
  public final EditText etProfileName;

  @NonNull
  public final EditText etProfilePageNum;

  @NonNull
  public final EditText etProfilePhone;

  @NonNull
  public final EditText etProfileSpecialties;

  @NonNull
  public final EditText etProfileZipcode;

  @NonNull
  public final MaterialEditText etWeight;

  @NonNull
  public final CardView googleOptionsCard;

  @NonNull
  public final ImageView headlineInfoButton;

  @NonNull
  public final TextView headlineTextTV;

  @NonNull
  public final LinearLayout linearLayoutMeasures;

  @NonNull
  public final TextView loginEmail;

  /**
   * Never found by ID: bind sets it to the root view itself, so it refers to the same object as
   * the private rootView field that getRoot returns.
   */
  @NonNull
  public final LinearLayout mainContentProfile;

  @NonNull
  public final TextView offerInpersonTrainingTV;

  @NonNull
  public final TextView offerOnlineTrainingTV;

  @NonNull
  public final Switch personalizepageSwitch;

  @NonNull
  public final ImageView profileEmailInfo;

  @NonNull
  public final RelativeLayout profileFrameGoals;

  @NonNull
  public final ImageView profileInpersonTrainingInfo;

  @NonNull
  public final ImageView profileOnlineTrainingInfo;

  @NonNull
  public final ImageView profilePhoneInfo;

  @NonNull
  public final ImageView profilePictureInfo;

  @NonNull
  public final TextView profileSectionHeader;

  @NonNull
  public final Switch profileSwitchEmail;

  @NonNull
  public final Switch profileSwitchInpersonTraining;

  @NonNull
  public final Switch profileSwitchOnlineTraining;

  @NonNull
  public final Switch profileSwitchPhone;

  @NonNull
  public final Switch profileSwitchPicture;

  @NonNull
  public final Spinner sexTypeSpinner;

  @NonNull
  public final TextView showEmailMyPageTV;

  @NonNull
  public final TextView showPhoneMyPageTV;

  @NonNull
  public final TextView showPictureMyPageTV;

  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final Spinner spinnerLocation;

  @NonNull
  public final Spinner spinnerUnits;

  @NonNull
  public final Spinner spinnerWeight;

  @NonNull
  public final LinearLayout trainerContent;

  @NonNull
  public final TextView trainerId;

  @NonNull
  public final TextView trainerTv;

  @NonNull
  public final TextView tvClientDisikesLabel;

  @NonNull
  public final TextView tvClientGoalsLabel;

  @NonNull
  public final TextView tvClientInjuriesLabel;

  @NonNull
  public final TextView tvClientLikesLabel;

  @NonNull
  public final TextView tvFitswWebAddress;

  @NonNull
  public final TextView tvMeasurementSystem;

  @NonNull
  public final TextView tvProfileChangePw;

  @NonNull
  public final TextView tvSexUpdate;

  /**
   * Declared as plain View, so bind accepts any view type under this ID, and callers get only the
   * View API through it without a cast.
   */
  @NonNull
  public final View viewSeparotor;

  @NonNull
  public final TextView youpageId;

  @NonNull
  public final ImageView yourPageInfo;

  /**
   * Takes every bound view in the same order as the fields are declared, and bind passes its
   * arguments in that same order; because many parameters share a type, swapping two of them would
   * still compile but would bind the wrong widgets.
   */
  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout addressCL,
      @NonNull CircleImageView androidProfile, @NonNull TextView changeLoginTextView,
      @NonNull ConstraintLayout clientContent, @NonNull LinearLayout detailOfPersonalizePage,
      @NonNull EditText etClientDisikes, @NonNull EditText etClientGoals,
      @NonNull EditText etClientInjuries, @NonNull EditText etClientLikes,
      @NonNull MaterialEditText etDateOfBirthUpdate, @NonNull MaterialEditText etHeight,
      @NonNull EditText etProfileCertifications, @NonNull EditText etProfileEmail,
      @NonNull EditText etProfileGeneralInfo, @NonNull EditText etProfileHeadline,
      @NonNull EditText etProfileName, @NonNull EditText etProfilePageNum,
      @NonNull EditText etProfilePhone, @NonNull EditText etProfileSpecialties,
      @NonNull EditText etProfileZipcode, @NonNull MaterialEditText etWeight,
      @NonNull CardView googleOptionsCard, @NonNull ImageView headlineInfoButton,
      @NonNull TextView headlineTextTV, @NonNull LinearLayout linearLayoutMeasures,
      @NonNull TextView loginEmail, @NonNull LinearLayout mainContentProfile,
      @NonNull TextView offerInpersonTrainingTV, @NonNull TextView offerOnlineTrainingTV,
      @NonNull Switch personalizepageSwitch, @NonNull ImageView profileEmailInfo,
      @NonNull RelativeLayout profileFrameGoals, @NonNull ImageView profileInpersonTrainingInfo,
      @NonNull ImageView profileOnlineTrainingInfo, @NonNull ImageView profilePhoneInfo,
      @NonNull ImageView profilePictureInfo, @NonNull TextView profileSectionHeader,
      @NonNull Switch profileSwitchEmail, @NonNull Switch profileSwitchInpersonTraining,
      @NonNull Switch profileSwitchOnlineTraining, @NonNull Switch profileSwitchPhone,
      @NonNull Switch profileSwitchPicture, @NonNull Spinner sexTypeSpinner,
      @NonNull TextView showEmailMyPageTV, @NonNull TextView showPhoneMyPageTV,
      @NonNull TextView showPictureMyPageTV, @NonNull Spinner spinnerHeight,
      @NonNull Spinner spinnerLocation, @NonNull Spinner spinnerUnits,
      @NonNull Spinner spinnerWeight, @NonNull LinearLayout trainerContent,
      @NonNull TextView trainerId, @NonNull TextView trainerTv, @NonNull TextView tvClientDisikesLabel,
      @NonNull TextView tvClientGoalsLabel, @NonNull TextView tvClientInjuriesLabel,
      @NonNull TextView tvClientLikesLabel, @NonNull TextView tvFitswWebAddress,
      @NonNull TextView tvMeasurementSystem, @NonNull TextView tvProfileChangePw,
      @NonNull TextView tvSexUpdate, @NonNull View viewSeparotor, @NonNull TextView youpageId,
      @NonNull ImageView yourPageInfo) {
    // The root and mainContentProfile arrive as the same object from bind, so both fields end up
    // pointing at one LinearLayout.
    this.rootView = rootView;
    this.addressCL = addressCL;
    this.androidProfile = androidProfile;
    this.changeLoginTextView = changeLoginTextView;
    this.clientContent = clientContent;
    this.detailOfPersonalizePage = detailOfPersonalizePage;
    this.etClientDisikes = etClientDisikes;
    this.etClientGoals = etClientGoals;
    this.etClientInjuries = etClientInjuries;
    this.etClientLikes = etClientLikes;
    this.etDateOfBirthUpdate = etDateOfBirthUpdate;
    this.etHeight = etHeight;
    this.etProfileCertifications = etProfileCertifications;
    this.etProfileEmail = etProfileEmail;
    this.etProfileGeneralInfo = etProfileGeneralInfo;
    this.etProfileHeadline = etProfileHeadline;
    this.etProfileName = etProfileName;
    this.etProfilePageNum = etProfilePageNum;
    this.etProfilePhone = etProfilePhone;
    this.etProfileSpecialties = etProfileSpecialties;
    this.etProfileZipcode = etProfileZipcode;
    this.etWeight = etWeight;
    this.googleOptionsCard = googleOptionsCard;
    this.headlineInfoButton = headlineInfoButton;
    this.headlineTextTV = headlineTextTV;
    this.linearLayoutMeasures = linearLayoutMeasures;
    this.loginEmail = loginEmail;
    this.mainContentProfile = mainContentProfile;
    this.offerInpersonTrainingTV = offerInpersonTrainingTV;
    this.offerOnlineTrainingTV = offerOnlineTrainingTV;
    this.personalizepageSwitch = personalizepageSwitch;
    this.profileEmailInfo = profileEmailInfo;
    this.profileFrameGoals = profileFrameGoals;
    this.profileInpersonTrainingInfo = profileInpersonTrainingInfo;
    this.profileOnlineTrainingInfo = profileOnlineTrainingInfo;
    this.profilePhoneInfo = profilePhoneInfo;
    this.profilePictureInfo = profilePictureInfo;
    this.profileSectionHeader = profileSectionHeader;
    this.profileSwitchEmail = profileSwitchEmail;
    this.profileSwitchInpersonTraining = profileSwitchInpersonTraining;
    this.profileSwitchOnlineTraining = profileSwitchOnlineTraining;
    this.profileSwitchPhone = profileSwitchPhone;
    this.profileSwitchPicture = profileSwitchPicture;
    this.sexTypeSpinner = sexTypeSpinner;
    this.showEmailMyPageTV = showEmailMyPageTV;
    this.showPhoneMyPageTV = showPhoneMyPageTV;
    this.showPictureMyPageTV = showPictureMyPageTV;
    this.spinnerHeight = spinnerHeight;
    this.spinnerLocation = spinnerLocation;
    this.spinnerUnits = spinnerUnits;
    this.spinnerWeight = spinnerWeight;
    this.trainerContent = trainerContent;
    this.trainerId = trainerId;
    this.trainerTv = trainerTv;
    this.tvClientDisikesLabel = tvClientDisikesLabel;
    this.tvClientGoalsLabel = tvClientGoalsLabel;
    this.tvClientInjuriesLabel = tvClientInjuriesLabel;
    this.tvClientLikesLabel = tvClientLikesLabel;
    this.tvFitswWebAddress = tvFitswWebAddress;
    this.tvMeasurementSystem = tvMeasurementSystem;
    this.tvProfileChangePw = tvProfileChangePw;
    this.tvSexUpdate = tvSexUpdate;
    this.viewSeparotor = viewSeparotor;
    this.youpageId = youpageId;
    this.yourPageInfo = yourPageInfo;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a fragment would hand back as
   * its content view; narrowing the return type from View to LinearLayout is allowed because Java
   * permits covariant return types on overrides.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a tree with no parent: with a null parent the inflater has no parent
   * LayoutParams to apply, so any layout_ attributes on the root element are not turned into
   * layout parameters.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build LayoutParams for the root and, when attachToParent is true,
   * to receive the new view; a true flag with a null parent reaches parent.addView and throws a
   * NullPointerException.
   */
  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for attachment, so that
    // the value returned here is the inflated root itself and not the parent; that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    // Attachment is done by hand after inflation, which yields the same tree as letting the
    // inflater attach but keeps root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is also the failure point for a stale layout: if the inflated file lacks any required
    // ID, the exception is raised before the caller gets an instance.
    return bind(root);
  }

  /**
   * Works on a tree that was inflated elsewhere, and may be called directly. The view given must
   * be a LinearLayout and must contain every required ID below it, or bind throws, so no partial
   * binding is ever returned to the caller.
   */
  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each moment; when a lookup fails, it still holds that ID
    // after the block is left, and this is how the exception after the block knows which view was
    // absent.
    int id;
    // The labelled block gives every failed lookup a single exit: a break jumps to the code after
    // the block and skips the constructor call, while a full pass through the block ends in the
    // return statement inside it.
    missingId: {
      // id is assigned before each lookup, never after it, so that a failure reports this ID and
      // not the previous one; moving an assignment below its lookup would make the error name the
      // wrong view.
      id = R.id.addressCL;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none carries the ID; the result is cast to the declared variable type, so an element of
      // another class under this ID throws a ClassCastException here instead of reaching the null
      // check.
      ConstraintLayout addressCL = ViewBindings.findChildViewById(rootView, id);
      // The first absent view ends the whole bind; later IDs are not checked, so a layout missing
      // several views reports only the earliest one in this sequence.
      if (addressCL == null) {
        break missingId;
      }

      // Each following step repeats the same pattern: set id, look the view up under it, and break
      // out on null. Adding a new view means adding a step like this one and also a matching field
      // and constructor parameter.
      id = R.id.android_profile;
      CircleImageView androidProfile = ViewBindings.findChildViewById(rootView, id);
      if (androidProfile == null) {
        break missingId;
      }

      id = R.id.change_login_text_view;
      TextView changeLoginTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginTextView == null) {
        break missingId;
      }

      id = R.id.clientContent;
      ConstraintLayout clientContent = ViewBindings.findChildViewById(rootView, id);
      if (clientContent == null) {
        break missingId;
      }

      id = R.id.detailOfPersonalizePage;
      LinearLayout detailOfPersonalizePage = ViewBindings.findChildViewById(rootView, id);
      if (detailOfPersonalizePage == null) {
        break missingId;
      }

      id = R.id.etClientDisikes;
      EditText etClientDisikes = ViewBindings.findChildViewById(rootView, id);
      if (etClientDisikes == null) {
        break missingId;
      }

      id = R.id.etClientGoals;
      EditText etClientGoals = ViewBindings.findChildViewById(rootView, id);
      if (etClientGoals == null) {
        break missingId;
      }

      id = R.id.etClientInjuries;
      EditText etClientInjuries = ViewBindings.findChildViewById(rootView, id);
      if (etClientInjuries == null) {
        break missingId;
      }

      id = R.id.etClientLikes;
      EditText etClientLikes = ViewBindings.findChildViewById(rootView, id);
      if (etClientLikes == null) {
        break missingId;
      }

      id = R.id.etDateOfBirthUpdate;
      MaterialEditText etDateOfBirthUpdate = ViewBindings.findChildViewById(rootView, id);
      if (etDateOfBirthUpdate == null) {
        break missingId;
      }

      id = R.id.et_height;
      MaterialEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_profile_certifications;
      EditText etProfileCertifications = ViewBindings.findChildViewById(rootView, id);
      if (etProfileCertifications == null) {
        break missingId;
      }

      id = R.id.et_profile_email;
      EditText etProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (etProfileEmail == null) {
        break missingId;
      }

      id = R.id.et_profile_general_info;
      EditText etProfileGeneralInfo = ViewBindings.findChildViewById(rootView, id);
      if (etProfileGeneralInfo == null) {
        break missingId;
      }

      id = R.id.et_profile_headline;
      EditText etProfileHeadline = ViewBindings.findChildViewById(rootView, id);
      if (etProfileHeadline == null) {
        break missingId;
      }

      id = R.id.et_profile_name;
      EditText etProfileName = ViewBindings.findChildViewById(rootView, id);
      if (etProfileName == null) {
        break missingId;
      }

      id = R.id.et_profile_page_num;
      EditText etProfilePageNum = ViewBindings.findChildViewById(rootView, id);
      if (etProfilePageNum == null) {
        break missingId;
      }

      id = R.id.et_profile_phone;
      EditText etProfilePhone = ViewBindings.findChildViewById(rootView, id);
      if (etProfilePhone == null) {
        break missingId;
      }

      id = R.id.et_profile_specialties;
      EditText etProfileSpecialties = ViewBindings.findChildViewById(rootView, id);
      if (etProfileSpecialties == null) {
        break missingId;
      }

      id = R.id.et_profile_zipcode;
      EditText etProfileZipcode = ViewBindings.findChildViewById(rootView, id);
      if (etProfileZipcode == null) {
        break missingId;
      }

      id = R.id.et_weight;
      MaterialEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.googleOptionsCard;
      CardView googleOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (googleOptionsCard == null) {
        break missingId;
      }

      id = R.id.headline_info_button;
      ImageView headlineInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (headlineInfoButton == null) {
        break missingId;
      }

      id = R.id.headlineTextTV;
      TextView headlineTextTV = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextTV == null) {
        break missingId;
      }

      id = R.id.linear_layout_Measures;
      LinearLayout linearLayoutMeasures = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMeasures == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      // This view is the root itself rather than a child, so it is not looked up by ID but taken
      // by casting rootView; a non-LinearLayout root throws a ClassCastException here, before the
      // lookups that follow are made.
      LinearLayout mainContentProfile = (LinearLayout) rootView;

      // Lookups resume after the root cast, and id still holds the login_email ID until the next
      // assignment, which is harmless because no break happens in between.
      id = R.id.offer_inperson_trainingTV;
      TextView offerInpersonTrainingTV = ViewBindings.findChildViewById(rootView, id);
      if (offerInpersonTrainingTV == null) {
        break missingId;
      }

      id = R.id.offer_online_trainingTV;
      TextView offerOnlineTrainingTV = ViewBindings.findChildViewById(rootView, id);
      if (offerOnlineTrainingTV == null) {
        break missingId;
      }

      id = R.id.personalizepageSwitch;
      Switch personalizepageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (personalizepageSwitch == null) {
        break missingId;
      }

      id = R.id.profile_email_info;
      ImageView profileEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileEmailInfo == null) {
        break missingId;
      }

      id = R.id.profile_frame_goals;
      RelativeLayout profileFrameGoals = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameGoals == null) {
        break missingId;
      }

      id = R.id.profile_inperson_training_info;
      ImageView profileInpersonTrainingInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileInpersonTrainingInfo == null) {
        break missingId;
      }

      id = R.id.profile_online_training_info;
      ImageView profileOnlineTrainingInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileOnlineTrainingInfo == null) {
        break missingId;
      }

      id = R.id.profile_phone_info;
      ImageView profilePhoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneInfo == null) {
        break missingId;
      }

      id = R.id.profile_picture_info;
      ImageView profilePictureInfo = ViewBindings.findChildViewById(rootView, id);
      if (profilePictureInfo == null) {
        break missingId;
      }

      id = R.id.profile_section_header;
      TextView profileSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileSectionHeader == null) {
        break missingId;
      }

      id = R.id.profile_switch_email;
      Switch profileSwitchEmail = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchEmail == null) {
        break missingId;
      }

      id = R.id.profile_switch_inperson_training;
      Switch profileSwitchInpersonTraining = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchInpersonTraining == null) {
        break missingId;
      }

      id = R.id.profile_switch_online_training;
      Switch profileSwitchOnlineTraining = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchOnlineTraining == null) {
        break missingId;
      }

      id = R.id.profile_switch_phone;
      Switch profileSwitchPhone = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchPhone == null) {
        break missingId;
      }

      id = R.id.profile_switch_picture;
      Switch profileSwitchPicture = ViewBindings.findChildViewById(rootView, id);
      if (profileSwitchPicture == null) {
        break missingId;
      }

      id = R.id.sexTypeSpinner;
      Spinner sexTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sexTypeSpinner == null) {
        break missingId;
      }

      id = R.id.show_email_my_pageTV;
      TextView showEmailMyPageTV = ViewBindings.findChildViewById(rootView, id);
      if (showEmailMyPageTV == null) {
        break missingId;
      }

      id = R.id.show_phone_my_pageTV;
      TextView showPhoneMyPageTV = ViewBindings.findChildViewById(rootView, id);
      if (showPhoneMyPageTV == null) {
        break missingId;
      }

      id = R.id.show_picture_my_pageTV;
      TextView showPictureMyPageTV = ViewBindings.findChildViewById(rootView, id);
      if (showPictureMyPageTV == null) {
        break missingId;
      }

      id = R.id.spinner_height;
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinner_location;
      Spinner spinnerLocation = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLocation == null) {
        break missingId;
      }

      id = R.id.spinnerUnits;
      Spinner spinnerUnits = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnits == null) {
        break missingId;
      }

      id = R.id.spinner_weight;
      Spinner spinnerWeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeight == null) {
        break missingId;
      }

      id = R.id.trainerContent;
      LinearLayout trainerContent = ViewBindings.findChildViewById(rootView, id);
      if (trainerContent == null) {
        break missingId;
      }

      id = R.id.trainer_id;
      TextView trainerId = ViewBindings.findChildViewById(rootView, id);
      if (trainerId == null) {
        break missingId;
      }

      id = R.id.trainer_tv;
      TextView trainerTv = ViewBindings.findChildViewById(rootView, id);
      if (trainerTv == null) {
        break missingId;
      }

      id = R.id.tvClientDisikesLabel;
      TextView tvClientDisikesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientDisikesLabel == null) {
        break missingId;
      }

      id = R.id.tvClientGoalsLabel;
      TextView tvClientGoalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientGoalsLabel == null) {
        break missingId;
      }

      id = R.id.tvClientInjuriesLabel;
      TextView tvClientInjuriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientInjuriesLabel == null) {
        break missingId;
      }

      id = R.id.tvClientLikesLabel;
      TextView tvClientLikesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientLikesLabel == null) {
        break missingId;
      }

      id = R.id.tvFitswWebAddress;
      TextView tvFitswWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFitswWebAddress == null) {
        break missingId;
      }

      id = R.id.tvMeasurementSystem;
      TextView tvMeasurementSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurementSystem == null) {
        break missingId;
      }

      id = R.id.tv_profile_change_pw;
      TextView tvProfileChangePw = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileChangePw == null) {
        break missingId;
      }

      id = R.id.tvSexUpdate;
      TextView tvSexUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvSexUpdate == null) {
        break missingId;
      }

      // Looked up as a plain View, so only a missing ID can end the bind at this step; the type of
      // the element found does not matter.
      id = R.id.viewSeparotor;
      View viewSeparotor = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparotor == null) {
        break missingId;
      }

      id = R.id.youpageId;
      TextView youpageId = ViewBindings.findChildViewById(rootView, id);
      if (youpageId == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every required view has been found and the
      // constructor call below is reached.
      id = R.id.your_page_info;
      ImageView yourPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (yourPageInfo == null) {
        break missingId;
      }

      // The return sits inside the labelled block, so it is reached only when no break has fired,
      // and at that point every argument is known to be non-null. rootView is cast again here; it
      // cannot fail, since the earlier cast of the same object already succeeded.
      return new ProfileFragmentBinding((LinearLayout) rootView, addressCL, androidProfile,
          changeLoginTextView, clientContent, detailOfPersonalizePage, etClientDisikes,
          etClientGoals, etClientInjuries, etClientLikes, etDateOfBirthUpdate, etHeight,
          etProfileCertifications, etProfileEmail, etProfileGeneralInfo, etProfileHeadline,
          etProfileName, etProfilePageNum, etProfilePhone, etProfileSpecialties, etProfileZipcode,
          etWeight, googleOptionsCard, headlineInfoButton, headlineTextTV, linearLayoutMeasures,
          loginEmail, mainContentProfile, offerInpersonTrainingTV, offerOnlineTrainingTV,
          personalizepageSwitch, profileEmailInfo, profileFrameGoals, profileInpersonTrainingInfo,
          profileOnlineTrainingInfo, profilePhoneInfo, profilePictureInfo, profileSectionHeader,
          profileSwitchEmail, profileSwitchInpersonTraining, profileSwitchOnlineTraining,
          profileSwitchPhone, profileSwitchPicture, sexTypeSpinner, showEmailMyPageTV,
          showPhoneMyPageTV, showPictureMyPageTV, spinnerHeight, spinnerLocation, spinnerUnits,
          spinnerWeight, trainerContent, trainerId, trainerTv, tvClientDisikesLabel,
          tvClientGoalsLabel, tvClientInjuriesLabel, tvClientLikesLabel, tvFitswWebAddress,
          tvMeasurementSystem, tvProfileChangePw, tvSexUpdate, viewSeparotor, youpageId, yourPageInfo);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null. getResourceName
    // turns the integer into its full resource name for a readable message, and this local
    // variable may share the label's name because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null binding being returned, so callers never
    // have to check the result of bind or inflate for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
