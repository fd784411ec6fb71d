/*
 * Holds typed references to the views of the trainer dashboard layout: profile image views, a
 * Facebook profile picture view, contact buttons, and MaterialEditText fields for the editable
 * profile details. inflate builds the layout and hands its root to bind; bind can also be called
 * on a root inflated elsewhere. bind looks up each required child by id in a fixed order and
 * either returns a binding holding all of them or throws a NullPointerException naming the first
 * id it could not find. The root itself is exposed twice, through getRoot and through the conttent
 * field, since the layout's content container is the root view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.ProfilePictureView;
import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityTrainerDashboardBinding implements ViewBinding {
  /**
   * The same object as conttent; both come from casting the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView androidGoals;

  @NonNull
  public final Button buttonAddTrainer;

  @NonNull
  public final LinearLayout callButtons;

  @NonNull
  public final Button clientEmail;

  @NonNull
  public final Button clientMessage;

  @NonNull
  public final Button clientPhone;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and rootView always
   * refer to one view.
   */
  @NonNull
  public final RelativeLayout conttent;

  @NonNull
  public final MaterialEditText etBio;

  @NonNull
  public final MaterialEditText etCertifications;

  @NonNull
  public final MaterialEditText etDisplayNameUpdate;

  @NonNull
  public final MaterialEditText etEmailUpdate;

  @NonNull
  public final MaterialEditText etPasswordUpdate;

  @NonNull
  public final MaterialEditText etPhoneNumber;

  @NonNull
  public final MaterialEditText etSpecialty;

  /**
   * A view from the Facebook login SDK; bind requires it like any other child, so the layout must
   * contain it for binding to succeed.
   */
  @NonNull
  public final ProfilePictureView fbProfilePictureGoals;

  @NonNull
  public final TextView loginEmail;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final LinearLayout passwordEditLl;

  @NonNull
  public final FrameLayout profileFrameGoals;

  @NonNull
  public final LinearLayout profileGoals;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView trainerId;

  @NonNull
  public final LinearLayout trainerInfoLl;

  @NonNull
  public final TextView tvTrainerChangePw;

  /**
   * Private, so instances come only from bind once every required view has been found; the
   * argument order must match the call at the end of bind.
   */
  private ActivityTrainerDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView androidGoals, @NonNull Button buttonAddTrainer,
      @NonNull LinearLayout callButtons, @NonNull Button clientEmail, @NonNull Button clientMessage,
      @NonNull Button clientPhone, @NonNull RelativeLayout conttent, @NonNull MaterialEditText etBio,
      @NonNull MaterialEditText etCertifications, @NonNull MaterialEditText etDisplayNameUpdate,
      @NonNull MaterialEditText etEmailUpdate, @NonNull MaterialEditText etPasswordUpdate,
      @NonNull MaterialEditText etPhoneNumber, @NonNull MaterialEditText etSpecialty,
      @NonNull ProfilePictureView fbProfilePictureGoals, @NonNull TextView loginEmail,
      @NonNull ImageView mask, @NonNull LinearLayout passwordEditLl,
      @NonNull FrameLayout profileFrameGoals, @NonNull LinearLayout profileGoals,
      @NonNull ImageView profilePicture, @NonNull FrameLayout topLayout, @NonNull TextView trainerId,
      @NonNull LinearLayout trainerInfoLl, @NonNull TextView tvTrainerChangePw) {
    this.rootView = rootView;
    this.androidGoals = androidGoals;
    this.buttonAddTrainer = buttonAddTrainer;
    this.callButtons = callButtons;
    this.clientEmail = clientEmail;
    this.clientMessage = clientMessage;
    this.clientPhone = clientPhone;
    this.conttent = conttent;
    this.etBio = etBio;
    this.etCertifications = etCertifications;
    this.etDisplayNameUpdate = etDisplayNameUpdate;
    this.etEmailUpdate = etEmailUpdate;
    this.etPasswordUpdate = etPasswordUpdate;
    this.etPhoneNumber = etPhoneNumber;
    this.etSpecialty = etSpecialty;
    this.fbProfilePictureGoals = fbProfilePictureGoals;
    this.loginEmail = loginEmail;
    this.mask = mask;
    this.passwordEditLl = passwordEditLl;
    this.profileFrameGoals = profileFrameGoals;
    this.profileGoals = profileGoals;
    this.profilePicture = profilePicture;
    this.topLayout = topLayout;
    this.trainerId = trainerId;
    this.trainerInfoLl = trainerInfoLl;
    this.tvTrainerChangePw = tvTrainerChangePw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params and attaching is always false here, so
    // attaching happens once, through addView below; attachToParent true needs a non-null parent
    // or addView fails.
    View root = inflater.inflate(R.layout.activity_trainer_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the lookup and error path with callers that bind an existing root.
    return bind(root);
  }

  @NonNull
  public static ActivityTrainerDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom, so if several views are missing only the first in this order is
    // reported, beginning with android_goals.
    missingId: {
      id = R.id.android_goals;
      ImageView androidGoals = ViewBindings.findChildViewById(rootView, id);
      if (androidGoals == null) {
        break missingId;
      }

      id = R.id.button_add_trainer;
      Button buttonAddTrainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddTrainer == null) {
        break missingId;
      }

      id = R.id.call_buttons;
      LinearLayout callButtons = ViewBindings.findChildViewById(rootView, id);
      if (callButtons == null) {
        break missingId;
      }

      id = R.id.client_email;
      Button clientEmail = ViewBindings.findChildViewById(rootView, id);
      if (clientEmail == null) {
        break missingId;
      }

      id = R.id.client_message;
      Button clientMessage = ViewBindings.findChildViewById(rootView, id);
      if (clientMessage == null) {
        break missingId;
      }

      id = R.id.client_phone;
      Button clientPhone = ViewBindings.findChildViewById(rootView, id);
      if (clientPhone == null) {
        break missingId;
      }

      // The root is cast and used directly instead of being searched for, so this step cannot
      // break out; if the root is not a RelativeLayout the cast throws a ClassCastException
      // instead of reaching the missing-id message.
      RelativeLayout conttent = (RelativeLayout) rootView;

      // From here, seven MaterialEditText lookups follow in a row; the generic findChildViewById
      // returns whatever view has the id, so a view of another class under one of these ids would
      // fail at the assignment with a ClassCastException rather than be reported as missing.
      id = R.id.et_bio;
      MaterialEditText etBio = ViewBindings.findChildViewById(rootView, id);
      if (etBio == null) {
        break missingId;
      }

      id = R.id.et_certifications;
      MaterialEditText etCertifications = ViewBindings.findChildViewById(rootView, id);
      if (etCertifications == null) {
        break missingId;
      }

      id = R.id.et_display_name_update;
      MaterialEditText etDisplayNameUpdate = ViewBindings.findChildViewById(rootView, id);
      if (etDisplayNameUpdate == null) {
        break missingId;
      }

      id = R.id.et_email_update;
      MaterialEditText etEmailUpdate = ViewBindings.findChildViewById(rootView, id);
      if (etEmailUpdate == null) {
        break missingId;
      }

      id = R.id.et_password_update;
      MaterialEditText etPasswordUpdate = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordUpdate == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      MaterialEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_specialty;
      MaterialEditText etSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialty == null) {
        break missingId;
      }

      // The profile picture view is found the same way as platform widgets; only its declared type
      // differs.
      id = R.id.fb_profile_picture_goals;
      ProfilePictureView fbProfilePictureGoals = ViewBindings.findChildViewById(rootView, id);
      if (fbProfilePictureGoals == null) {
        break missingId;
      }

      id = R.id.login_email;
      TextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.password_edit_ll;
      LinearLayout passwordEditLl = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditLl == null) {
        break missingId;
      }

      id = R.id.profile_frame_goals;
      FrameLayout profileFrameGoals = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameGoals == null) {
        break missingId;
      }

      id = R.id.profile_goals;
      LinearLayout profileGoals = ViewBindings.findChildViewById(rootView, id);
      if (profileGoals == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      // The id name differs in style from most others here, but findChildViewById only compares
      // the numeric id, so naming style has no effect on the lookup.
      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.trainer_id;
      TextView trainerId = ViewBindings.findChildViewById(rootView, id);
      if (trainerId == null) {
        break missingId;
      }

      id = R.id.trainer_info_ll;
      LinearLayout trainerInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (trainerInfoLl == null) {
        break missingId;
      }

      id = R.id.tv_trainer_change_pw;
      TextView tvTrainerChangePw = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerChangePw == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeeded; the root is passed both as rootView
      // and, through conttent, as the content container.
      return new ActivityTrainerDashboardBinding((RelativeLayout) rootView, androidGoals,
          buttonAddTrainer, callButtons, clientEmail, clientMessage, clientPhone, conttent, etBio,
          etCertifications, etDisplayNameUpdate, etEmailUpdate, etPasswordUpdate, etPhoneNumber,
          etSpecialty, fbProfilePictureGoals, loginEmail, mask, passwordEditLl, profileFrameGoals,
          profileGoals, profilePicture, topLayout, trainerId, trainerInfoLl, tvTrainerChangePw);
    }
    // id holds the last id tried, which is the one whose lookup returned null; getResourceName
    // gives its package:type/name form, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
