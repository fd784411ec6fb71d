/*
 * Binds the views of R.layout.activity_add_update_exercise to typed, final fields so callers reach
 * them without their own id lookups. Both inflate overloads end in bind, and bind can also be
 * called directly on a root that was inflated elsewhere. bind looks up every required child in a
 * fixed order and stops at the first one that is absent, turning that id into a resource name for
 * the exception message. Only a complete set of found views reaches the private constructor, so
 * each public field of a returned instance is non-null.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances come only from bind because the constructor is private; the root and all twenty-two
 * public view references are fixed once it returns.
 */
public final class ActivityAddUpdateExerciseBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addEditImageFragment;

  @NonNull
  public final RelativeLayout addEditVideoFragment;

  @NonNull
  public final Button btnAddLink;

  @NonNull
  public final Button btnAddVideo;

  @NonNull
  public final Button btnRemoveImage;

  @NonNull
  public final Button btnRemoveVideo;

  /**
   * Holds the same object as the root: bind fills it by casting rootView instead of looking up a
   * child, so it is a public handle on the root itself.
   */
  @NonNull
  public final RelativeLayout conttent;

  @NonNull
  public final LinearLayout deleteButtonsPlaceholder;

  @NonNull
  public final MaterialEditText etDemoLinkAdd;

  @NonNull
  public final MaterialEditText etExerciseNameAdd;

  /**
   * Typed as Spinner, so a selection rather than edited text is read from it, as with
   * spinnerLevel.
   */
  @NonNull
  public final Spinner etGroupAdd;

  @NonNull
  public final Button exerciseDelete;

  @NonNull
  public final MaterialEditText exerciseNote;

  @NonNull
  public final Button exerciseTick;

  @NonNull
  public final LinearLayout llVideoLink;

  @NonNull
  public final ImageView previewImageExercise;

  @NonNull
  public final Spinner spinnerLevel;

  @NonNull
  public final TextView tapToUpload;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvDemoLink;

  @NonNull
  public final MaterialEditText tvEquipmentName;

  @NonNull
  public final LinearLayout videoButtonsPlaceholder;

  /**
   * Only stores the references; it does no lookup or null check of its own and relies on bind
   * having found every argument.
   */
  private ActivityAddUpdateExerciseBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addEditImageFragment, @NonNull RelativeLayout addEditVideoFragment,
      @NonNull Button btnAddLink, @NonNull Button btnAddVideo, @NonNull Button btnRemoveImage,
      @NonNull Button btnRemoveVideo, @NonNull RelativeLayout conttent,
      @NonNull LinearLayout deleteButtonsPlaceholder, @NonNull MaterialEditText etDemoLinkAdd,
      @NonNull MaterialEditText etExerciseNameAdd, @NonNull Spinner etGroupAdd,
      @NonNull Button exerciseDelete, @NonNull MaterialEditText exerciseNote,
      @NonNull Button exerciseTick, @NonNull LinearLayout llVideoLink,
      @NonNull ImageView previewImageExercise, @NonNull Spinner spinnerLevel,
      @NonNull TextView tapToUpload, @NonNull FrameLayout topLayout, @NonNull TextView tvDemoLink,
      @NonNull MaterialEditText tvEquipmentName, @NonNull LinearLayout videoButtonsPlaceholder) {
    this.rootView = rootView;
    this.addEditImageFragment = addEditImageFragment;
    this.addEditVideoFragment = addEditVideoFragment;
    this.btnAddLink = btnAddLink;
    this.btnAddVideo = btnAddVideo;
    this.btnRemoveImage = btnRemoveImage;
    this.btnRemoveVideo = btnRemoveVideo;
    this.conttent = conttent;
    this.deleteButtonsPlaceholder = deleteButtonsPlaceholder;
    this.etDemoLinkAdd = etDemoLinkAdd;
    this.etExerciseNameAdd = etExerciseNameAdd;
    this.etGroupAdd = etGroupAdd;
    this.exerciseDelete = exerciseDelete;
    this.exerciseNote = exerciseNote;
    this.exerciseTick = exerciseTick;
    this.llVideoLink = llVideoLink;
    this.previewImageExercise = previewImageExercise;
    this.spinnerLevel = spinnerLevel;
    this.tapToUpload = tapToUpload;
    this.topLayout = topLayout;
    this.tvDemoLink = tvDemoLink;
    this.tvEquipmentName = tvEquipmentName;
    this.videoButtonsPlaceholder = videoButtonsPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddUpdateExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddUpdateExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent; parent, if given, only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_add_update_exercise, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking for attachment must pass a
      // non-null parent.
      parent.addView(root);
    }
    // Attachment happens before bind, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddUpdateExerciseBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out with its id for the error below.
    int id;
    // Lookups run in the order written, so when several views are absent only the first in that
    // order is named; a layout lacking both btnAddLink and topLayout fails with btnAddLink.
    missingId: {
      id = R.id.addEditImageFragment;
      // findChildViewById searches the views beneath rootView and returns null instead of throwing
      // when nothing matches, which the null checks below depend on.
      RelativeLayout addEditImageFragment = ViewBindings.findChildViewById(rootView, id);
      if (addEditImageFragment == null) {
        break missingId;
      }

      id = R.id.addEditVideoFragment;
      RelativeLayout addEditVideoFragment = ViewBindings.findChildViewById(rootView, id);
      if (addEditVideoFragment == null) {
        break missingId;
      }

      id = R.id.btnAddLink;
      Button btnAddLink = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLink == null) {
        break missingId;
      }

      id = R.id.btnAddVideo;
      Button btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btnRemoveImage;
      Button btnRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveImage == null) {
        break missingId;
      }

      id = R.id.btnRemoveVideo;
      Button btnRemoveVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveVideo == null) {
        break missingId;
      }

      // No lookup here, so this step cannot break out; a root that is not a RelativeLayout fails
      // on this cast with ClassCastException instead of the missing-view error.
      RelativeLayout conttent = (RelativeLayout) rootView;

      id = R.id.deleteButtonsPlaceholder;
      LinearLayout deleteButtonsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonsPlaceholder == null) {
        break missingId;
      }

      id = R.id.et_demo_link_add;
      MaterialEditText etDemoLinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (etDemoLinkAdd == null) {
        break missingId;
      }

      id = R.id.et_exercise_name_add;
      MaterialEditText etExerciseNameAdd = ViewBindings.findChildViewById(rootView, id);
      if (etExerciseNameAdd == null) {
        break missingId;
      }

      id = R.id.et_group_add;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another type raises ClassCastException rather than a missing-view message.
      Spinner etGroupAdd = ViewBindings.findChildViewById(rootView, id);
      if (etGroupAdd == null) {
        break missingId;
      }

      id = R.id.exercise_delete;
      Button exerciseDelete = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDelete == null) {
        break missingId;
      }

      id = R.id.exercise_note;
      MaterialEditText exerciseNote = ViewBindings.findChildViewById(rootView, id);
      if (exerciseNote == null) {
        break missingId;
      }

      id = R.id.exercise_tick;
      Button exerciseTick = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTick == null) {
        break missingId;
      }

      id = R.id.llVideoLink;
      LinearLayout llVideoLink = ViewBindings.findChildViewById(rootView, id);
      if (llVideoLink == null) {
        break missingId;
      }

      id = R.id.preview_image_exercise;
      ImageView previewImageExercise = ViewBindings.findChildViewById(rootView, id);
      if (previewImageExercise == null) {
        break missingId;
      }

      id = R.id.spinner_level;
      Spinner spinnerLevel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLevel == null) {
        break missingId;
      }

      id = R.id.tap_to_upload;
      TextView tapToUpload = ViewBindings.findChildViewById(rootView, id);
      if (tapToUpload == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_demo_link;
      TextView tvDemoLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoLink == null) {
        break missingId;
      }

      id = R.id.tv_equipment_name;
      MaterialEditText tvEquipmentName = ViewBindings.findChildViewById(rootView, id);
      if (tvEquipmentName == null) {
        break missingId;
      }

      id = R.id.videoButtonsPlaceholder;
      LinearLayout videoButtonsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoButtonsPlaceholder == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds; rootView is cast once more here for the
      // private root field.
      return new ActivityAddUpdateExerciseBinding((RelativeLayout) rootView, addEditImageFragment,
          addEditVideoFragment, btnAddLink, btnAddVideo, btnRemoveImage, btnRemoveVideo, conttent,
          deleteButtonsPlaceholder, etDemoLinkAdd, etExerciseNameAdd, etGroupAdd, exerciseDelete,
          exerciseNote, exerciseTick, llVideoLink, previewImageExercise, spinnerLevel, tapToUpload,
          topLayout, tvDemoLink, tvEquipmentName, videoButtonsPlaceholder);
    }
    // Converts the numeric id kept from the failed lookup into its full resource name, of the form
    // package:id/entry, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: a missing required view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
