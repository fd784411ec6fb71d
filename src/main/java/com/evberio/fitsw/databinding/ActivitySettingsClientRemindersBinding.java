/*
 * Gives typed access to the views of R.layout.activity_settings_client_reminders: four
 * SwitchCompat toggles, eight TextViews, a LinearLayout and a FrameLayout. Control flows from
 * inflate into bind, which resolves fourteen ids in a fixed order and builds the instance only
 * when all are present. A missing view raises NullPointerException, naming the first id that was
 * absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Each instance wraps one inflated tree; its fields are final and point only into getRoot's tree.
 */
public final class ActivitySettingsClientRemindersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same id name is a ConstraintLayout in the client permissions binding, but here it must be
   * a LinearLayout, because each binding assigns the lookup to the type its own layout declares.
   */
  @NonNull
  public final LinearLayout clientPermissionsLL;

  /**
   * The et fields are typed as TextView, so only TextView methods are available on them without a
   * further cast.
   */
  @NonNull
  public final TextView etNutritionTime;

  @NonNull
  public final TextView etSimplifiedNutritionTime;

  @NonNull
  public final TextView etTaskTime;

  @NonNull
  public final TextView etWorkoutTime;

  @NonNull
  public final SwitchCompat switchNutrition;

  @NonNull
  public final SwitchCompat switchSimplifiedNutrition;

  @NonNull
  public final SwitchCompat switchTask;

  @NonNull
  public final SwitchCompat switchWorkout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvNutrition;

  @NonNull
  public final TextView tvSimplifiedNutrition;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvWorkout;

  /**
   * The constructor is private and only stores references; bind has already confirmed that each
   * one is non-null.
   */
  private ActivitySettingsClientRemindersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clientPermissionsLL, @NonNull TextView etNutritionTime,
      @NonNull TextView etSimplifiedNutritionTime, @NonNull TextView etTaskTime,
      @NonNull TextView etWorkoutTime, @NonNull SwitchCompat switchNutrition,
      @NonNull SwitchCompat switchSimplifiedNutrition, @NonNull SwitchCompat switchTask,
      @NonNull SwitchCompat switchWorkout, @NonNull FrameLayout topLayout,
      @NonNull TextView tvNutrition, @NonNull TextView tvSimplifiedNutrition,
      @NonNull TextView tvTask, @NonNull TextView tvWorkout) {
    this.rootView = rootView;
    this.clientPermissionsLL = clientPermissionsLL;
    this.etNutritionTime = etNutritionTime;
    this.etSimplifiedNutritionTime = etSimplifiedNutritionTime;
    this.etTaskTime = etTaskTime;
    this.etWorkoutTime = etWorkoutTime;
    this.switchNutrition = switchNutrition;
    this.switchSimplifiedNutrition = switchSimplifiedNutrition;
    this.switchTask = switchTask;
    this.switchWorkout = switchWorkout;
    this.topLayout = topLayout;
    this.tvNutrition = tvNutrition;
    this.tvSimplifiedNutrition = tvSimplifiedNutrition;
    this.tvTask = tvTask;
    this.tvWorkout = tvWorkout;
  }

  /**
   * Returns the ConstraintLayout passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated without a parent and returned detached.
   */
  @NonNull
  public static ActivitySettingsClientRemindersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is never attached during inflation; it is added by hand only when attachToParent is
   * true, which needs a non-null parent, and this happens before bind can throw.
   */
  @NonNull
  public static ActivitySettingsClientRemindersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_client_reminders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsClientRemindersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id still holding the failing id; the return inside is reached
    // only after all fourteen lookups succeed.
    missingId: {
      // Only the first missing id in this order is reported, so if both etTaskTime and tvWorkout
      // are absent, the message names etTaskTime.
      id = R.id.clientPermissionsLL;
      LinearLayout clientPermissionsLL = ViewBindings.findChildViewById(rootView, id);
      if (clientPermissionsLL == null) {
        break missingId;
      }

      id = R.id.etNutritionTime;
      TextView etNutritionTime = ViewBindings.findChildViewById(rootView, id);
      if (etNutritionTime == null) {
        break missingId;
      }

      id = R.id.etSimplifiedNutritionTime;
      TextView etSimplifiedNutritionTime = ViewBindings.findChildViewById(rootView, id);
      if (etSimplifiedNutritionTime == null) {
        break missingId;
      }

      id = R.id.etTaskTime;
      TextView etTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (etTaskTime == null) {
        break missingId;
      }

      id = R.id.etWorkoutTime;
      TextView etWorkoutTime = ViewBindings.findChildViewById(rootView, id);
      if (etWorkoutTime == null) {
        break missingId;
      }

      id = R.id.switchNutrition;
      SwitchCompat switchNutrition = ViewBindings.findChildViewById(rootView, id);
      if (switchNutrition == null) {
        break missingId;
      }

      id = R.id.switchSimplifiedNutrition;
      SwitchCompat switchSimplifiedNutrition = ViewBindings.findChildViewById(rootView, id);
      if (switchSimplifiedNutrition == null) {
        break missingId;
      }

      id = R.id.switchTask;
      SwitchCompat switchTask = ViewBindings.findChildViewById(rootView, id);
      if (switchTask == null) {
        break missingId;
      }

      id = R.id.switchWorkout;
      SwitchCompat switchWorkout = ViewBindings.findChildViewById(rootView, id);
      if (switchWorkout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvNutrition;
      TextView tvNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrition == null) {
        break missingId;
      }

      id = R.id.tvSimplifiedNutrition;
      TextView tvSimplifiedNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tvSimplifiedNutrition == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tvWorkout;
      TextView tvWorkout = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout; the
      // arguments must follow the constructor's parameter order.
      return new ActivitySettingsClientRemindersBinding((ConstraintLayout) rootView,
          clientPermissionsLL, etNutritionTime, etSimplifiedNutritionTime, etTaskTime, etWorkoutTime,
          switchNutrition, switchSimplifiedNutrition, switchTask, switchWorkout, topLayout,
          tvNutrition, tvSimplifiedNutrition, tvTask, tvWorkout);
    }
    // A missing switchWorkout, for example, produces a message ending in id/switchWorkout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
