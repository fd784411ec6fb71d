/*
 * Gives typed access to the views of R.layout.activity_settings_client_permissions: seven
 * SwitchCompat toggles, eight TextViews and two layout containers. Both inflate overloads end in
 * bind. bind resolves all seventeen child ids in a fixed order and builds the instance only when
 * none is missing; otherwise it throws, naming the first id it could not find. No state is kept
 * beyond the final view references.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * One instance belongs to one inflated tree, and every field refers to a view inside getRoot's
 * tree.
 */
public final class ActivitySettingsClientPermissionsBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout R.id.clientPermissionsLL must be a ConstraintLayout, because the lookup in bind
   * is assigned to that type; a different view type under this id throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout clientPermissionsLL;

  /**
   * Each switch must be declared as a SwitchCompat or a subclass under its id, for the same reason
   * as the container above.
   */
  @NonNull
  public final SwitchCompat switchEditAssessmentList;

  @NonNull
  public final SwitchCompat switchEditAssessmentProgress;

  @NonNull
  public final SwitchCompat switchEditNutrition;

  @NonNull
  public final SwitchCompat switchEditTask;

  @NonNull
  public final SwitchCompat switchEditWorkout;

  @NonNull
  public final SwitchCompat switchExerciseList;

  @NonNull
  public final SwitchCompat switchFoodList;

  /**
   * This is looked up with the same R.id.topLayout as the other settings bindings, but the search
   * stays inside this binding's root.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvClientsMayLabel;

  @NonNull
  public final TextView tvEditAssessmentList;

  @NonNull
  public final TextView tvEditAssessmentProgress;

  @NonNull
  public final TextView tvEditNutrition;

  @NonNull
  public final TextView tvEditTask;

  @NonNull
  public final TextView tvEditWorkout;

  @NonNull
  public final TextView tvExerciseList;

  @NonNull
  public final TextView tvFoodList;

  /**
   * The constructor is private and only stores references; the non-null guarantee comes entirely
   * from the checks in bind.
   */
  private ActivitySettingsClientPermissionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clientPermissionsLL,
      @NonNull SwitchCompat switchEditAssessmentList,
      @NonNull SwitchCompat switchEditAssessmentProgress,
      @NonNull SwitchCompat switchEditNutrition, @NonNull SwitchCompat switchEditTask,
      @NonNull SwitchCompat switchEditWorkout, @NonNull SwitchCompat switchExerciseList,
      @NonNull SwitchCompat switchFoodList, @NonNull FrameLayout topLayout,
      @NonNull TextView tvClientsMayLabel, @NonNull TextView tvEditAssessmentList,
      @NonNull TextView tvEditAssessmentProgress, @NonNull TextView tvEditNutrition,
      @NonNull TextView tvEditTask, @NonNull TextView tvEditWorkout,
      @NonNull TextView tvExerciseList, @NonNull TextView tvFoodList) {
    this.rootView = rootView;
    this.clientPermissionsLL = clientPermissionsLL;
    this.switchEditAssessmentList = switchEditAssessmentList;
    this.switchEditAssessmentProgress = switchEditAssessmentProgress;
    this.switchEditNutrition = switchEditNutrition;
    this.switchEditTask = switchEditTask;
    this.switchEditWorkout = switchEditWorkout;
    this.switchExerciseList = switchExerciseList;
    this.switchFoodList = switchFoodList;
    this.topLayout = topLayout;
    this.tvClientsMayLabel = tvClientsMayLabel;
    this.tvEditAssessmentList = tvEditAssessmentList;
    this.tvEditAssessmentProgress = tvEditAssessmentProgress;
    this.tvEditNutrition = tvEditNutrition;
    this.tvEditTask = tvEditTask;
    this.tvEditWorkout = tvEditWorkout;
    this.tvExerciseList = tvExerciseList;
    this.tvFoodList = tvFoodList;
  }

  /**
   * Returns the root that bind received, unchanged on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, root layout_* attributes that need a parent are dropped and the view stays
   * detached.
   */
  @NonNull
  public static ActivitySettingsClientPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, but inflation never attaches; the view is added by hand
   * when attachToParent is true, which requires a non-null parent. Because the view is added
   * before bind, a missing id throws with the view already in parent.
   */
  @NonNull
  public static ActivitySettingsClientPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_client_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains all seventeen ids below.
   */
  @NonNull
  public static ActivitySettingsClientPermissionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return and keeps the failing id in id for the error
    // message.
    missingId: {
      // Lookups stop at the first absent id, so when several are missing only the earliest in this
      // order, starting with clientPermissionsLL, is reported.
      id = R.id.clientPermissionsLL;
      ConstraintLayout clientPermissionsLL = ViewBindings.findChildViewById(rootView, id);
      if (clientPermissionsLL == null) {
        break missingId;
      }

      id = R.id.switchEditAssessmentList;
      SwitchCompat switchEditAssessmentList = ViewBindings.findChildViewById(rootView, id);
      if (switchEditAssessmentList == null) {
        break missingId;
      }

      id = R.id.switchEditAssessmentProgress;
      SwitchCompat switchEditAssessmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (switchEditAssessmentProgress == null) {
        break missingId;
      }

      id = R.id.switchEditNutrition;
      SwitchCompat switchEditNutrition = ViewBindings.findChildViewById(rootView, id);
      if (switchEditNutrition == null) {
        break missingId;
      }

      id = R.id.switchEditTask;
      SwitchCompat switchEditTask = ViewBindings.findChildViewById(rootView, id);
      if (switchEditTask == null) {
        break missingId;
      }

      id = R.id.switchEditWorkout;
      SwitchCompat switchEditWorkout = ViewBindings.findChildViewById(rootView, id);
      if (switchEditWorkout == null) {
        break missingId;
      }

      id = R.id.switchExerciseList;
      SwitchCompat switchExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (switchExerciseList == null) {
        break missingId;
      }

      id = R.id.switchFoodList;
      SwitchCompat switchFoodList = ViewBindings.findChildViewById(rootView, id);
      if (switchFoodList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvClientsMayLabel;
      TextView tvClientsMayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientsMayLabel == null) {
        break missingId;
      }

      id = R.id.tvEditAssessmentList;
      TextView tvEditAssessmentList = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAssessmentList == null) {
        break missingId;
      }

      id = R.id.tvEditAssessmentProgress;
      TextView tvEditAssessmentProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAssessmentProgress == null) {
        break missingId;
      }

      id = R.id.tvEditNutrition;
      TextView tvEditNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvEditNutrition == null) {
        break missingId;
      }

      id = R.id.tvEditTask;
      TextView tvEditTask = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTask == null) {
        break missingId;
      }

      id = R.id.tvEditWorkout;
      TextView tvEditWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvEditWorkout == null) {
        break missingId;
      }

      id = R.id.tvExerciseList;
      TextView tvExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseList == null) {
        break missingId;
      }

      id = R.id.tvFoodList;
      TextView tvFoodList = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; the arguments
      // are positional and must follow the constructor's parameter order.
      return new ActivitySettingsClientPermissionsBinding((ConstraintLayout) rootView,
          clientPermissionsLL, switchEditAssessmentList, switchEditAssessmentProgress,
          switchEditNutrition, switchEditTask, switchEditWorkout, switchExerciseList,
          switchFoodList, topLayout, tvClientsMayLabel, tvEditAssessmentList,
          tvEditAssessmentProgress, tvEditNutrition, tvEditTask, tvEditWorkout, tvExerciseList,
          tvFoodList);
    }
    // getResourceName gives the package:id/name form, so a missing switchFoodList produces a
    // message ending in id/switchFoodList.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a binding that exists always has every
    // field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
