/*
 * Gives typed access to every view of the activity_health_data layout so callers never look views
 * up by id themselves. Both inflate overloads build the view tree, optionally attach it to a
 * parent, and pass the root to bind. bind finds each required child by id and wraps included
 * sub-layouts in their own binding objects. Lookups run in a fixed alphabetical order and stop at
 * the first id that is not found, raising a NullPointerException that names that resource. Only
 * when every lookup succeeds does bind cast the root to ConstraintLayout and build the instance.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.evberio.fitsw.R;

/**
 * The unchecked warnings come from findChildViewById, which is generic and casts its result to
 * whatever type the assignment asks for. Every field is final and set once in the private
 * constructor, so a binding never changes which views it points to after bind returns.
 */
@SuppressWarnings("unchecked")
public final class ActivityHealthDataBinding implements ViewBinding {
  /**
   * This is the view that was passed to bind, cast to ConstraintLayout; it is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a raw view: the included layout's root was found by id and
   * wrapped with LayoutActivitySummaryBinding.bind, so its children are reached through this
   * object.
   */
  @NonNull
  public final LayoutActivitySummaryBinding activitySummaryLayout;

  @NonNull
  public final ConstraintLayout bodyFatCL;

  /**
   * Five fields share this type (body fat, calories, heart rate, step and weight summary layouts),
   * each wrapping a separate include of the same layout found under its own id.
   */
  @NonNull
  public final LayoutStepSummaryBinding bodyFatSummaryLayout;

  /**
   * Like every other field, the Play services sign-in button must be present, or bind fails before
   * any instance exists.
   */
  @NonNull
  public final SignInButton btnSignIn;

  @NonNull
  public final LayoutStepSummaryBinding caloriesSummaryLayout;

  @NonNull
  public final CardView cardBodyFatPercent;

  @NonNull
  public final CardView cardHeartRate;

  @NonNull
  public final CardView cardWeight;

  @NonNull
  public final LinearLayout firstRowLL;

  @NonNull
  public final NestedScrollView healthDataNSV;

  @NonNull
  public final ConstraintLayout heartRateCL;

  @NonNull
  public final LayoutStepSummaryBinding heartRateSummaryLayout;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final LayoutStepSummaryBinding stepSummaryLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvBodyFat;

  @NonNull
  public final TextView tvBodyFatCount;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateCount;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightCount;

  @NonNull
  public final ConstraintLayout weightCL;

  @NonNull
  public final LayoutStepSummaryBinding weightSummaryLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityHealthDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutActivitySummaryBinding activitySummaryLayout,
      @NonNull ConstraintLayout bodyFatCL, @NonNull LayoutStepSummaryBinding bodyFatSummaryLayout,
      @NonNull SignInButton btnSignIn, @NonNull LayoutStepSummaryBinding caloriesSummaryLayout,
      @NonNull CardView cardBodyFatPercent, @NonNull CardView cardHeartRate,
      @NonNull CardView cardWeight, @NonNull LinearLayout firstRowLL,
      @NonNull NestedScrollView healthDataNSV, @NonNull ConstraintLayout heartRateCL,
      @NonNull LayoutStepSummaryBinding heartRateSummaryLayout, @NonNull ImageView ivHeart,
      @NonNull LayoutStepSummaryBinding stepSummaryLayout, @NonNull FrameLayout topLayout,
      @NonNull TextView tvBodyFat, @NonNull TextView tvBodyFatCount, @NonNull TextView tvHeartRate,
      @NonNull TextView tvHeartRateCount, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightCount, @NonNull ConstraintLayout weightCL,
      @NonNull LayoutStepSummaryBinding weightSummaryLayout) {
    this.rootView = rootView;
    this.activitySummaryLayout = activitySummaryLayout;
    this.bodyFatCL = bodyFatCL;
    this.bodyFatSummaryLayout = bodyFatSummaryLayout;
    this.btnSignIn = btnSignIn;
    this.caloriesSummaryLayout = caloriesSummaryLayout;
    this.cardBodyFatPercent = cardBodyFatPercent;
    this.cardHeartRate = cardHeartRate;
    this.cardWeight = cardWeight;
    this.firstRowLL = firstRowLL;
    this.healthDataNSV = healthDataNSV;
    this.heartRateCL = heartRateCL;
    this.heartRateSummaryLayout = heartRateSummaryLayout;
    this.ivHeart = ivHeart;
    this.stepSummaryLayout = stepSummaryLayout;
    this.topLayout = topLayout;
    this.tvBodyFat = tvBodyFat;
    this.tvBodyFatCount = tvBodyFatCount;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateCount = tvHeartRateCount;
    this.tvWeight = tvWeight;
    this.tvWeightCount = tvWeightCount;
    this.weightCL = weightCL;
    this.weightSummaryLayout = weightSummaryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must place getRoot() into the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true, LayoutInflater would return the parent
    // instead of the layout's own root. The parent still supplies layout params, and attaching
    // happens next by hand.
    View root = inflater.inflate(R.layout.activity_health_data, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Whichever path was taken, bind receives the layout's own root, never the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block and skips the constructor; id still holds the failed
    // lookup's value for the error message below.
    missingId: {
      id = R.id.activitySummaryLayout;
      // findChildViewById searches the descendants of rootView. An included layout is found by the
      // id set on its include.
      View activitySummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySummaryLayout == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw View found above is not stored in any field.
      LayoutActivitySummaryBinding binding_activitySummaryLayout = LayoutActivitySummaryBinding.bind(activitySummaryLayout);

      id = R.id.bodyFatCL;
      // Because the result is cast to the assignment's type, a view with this id but of another
      // class throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout bodyFatCL = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatCL == null) {
        break missingId;
      }

      id = R.id.bodyFatSummaryLayout;
      View bodyFatSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyFatSummaryLayout == null) {
        break missingId;
      }
      LayoutStepSummaryBinding binding_bodyFatSummaryLayout = LayoutStepSummaryBinding.bind(bodyFatSummaryLayout);

      id = R.id.btnSignIn;
      SignInButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.caloriesSummaryLayout;
      View caloriesSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (caloriesSummaryLayout == null) {
        break missingId;
      }
      LayoutStepSummaryBinding binding_caloriesSummaryLayout = LayoutStepSummaryBinding.bind(caloriesSummaryLayout);

      id = R.id.cardBodyFatPercent;
      CardView cardBodyFatPercent = ViewBindings.findChildViewById(rootView, id);
      if (cardBodyFatPercent == null) {
        break missingId;
      }

      id = R.id.cardHeartRate;
      CardView cardHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (cardHeartRate == null) {
        break missingId;
      }

      id = R.id.cardWeight;
      CardView cardWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardWeight == null) {
        break missingId;
      }

      id = R.id.firstRowLL;
      LinearLayout firstRowLL = ViewBindings.findChildViewById(rootView, id);
      if (firstRowLL == null) {
        break missingId;
      }

      id = R.id.healthDataNSV;
      NestedScrollView healthDataNSV = ViewBindings.findChildViewById(rootView, id);
      if (healthDataNSV == null) {
        break missingId;
      }

      id = R.id.heartRateCL;
      ConstraintLayout heartRateCL = ViewBindings.findChildViewById(rootView, id);
      if (heartRateCL == null) {
        break missingId;
      }

      id = R.id.heartRateSummaryLayout;
      View heartRateSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateSummaryLayout == null) {
        break missingId;
      }
      LayoutStepSummaryBinding binding_heartRateSummaryLayout = LayoutStepSummaryBinding.bind(heartRateSummaryLayout);

      id = R.id.ivHeart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.stepSummaryLayout;
      View stepSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepSummaryLayout == null) {
        break missingId;
      }
      LayoutStepSummaryBinding binding_stepSummaryLayout = LayoutStepSummaryBinding.bind(stepSummaryLayout);

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvBodyFat;
      TextView tvBodyFat = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFat == null) {
        break missingId;
      }

      id = R.id.tvBodyFatCount;
      TextView tvBodyFatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyFatCount == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      TextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateCount;
      TextView tvHeartRateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateCount == null) {
        break missingId;
      }

      // Ids are checked alphabetically by field name, so with several views absent the exception
      // names the earliest one. For example, if tvWeight and weightCL are both missing, the
      // message names tvWeight.
      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightCount;
      TextView tvWeightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightCount == null) {
        break missingId;
      }

      id = R.id.weightCL;
      ConstraintLayout weightCL = ViewBindings.findChildViewById(rootView, id);
      if (weightCL == null) {
        break missingId;
      }

      id = R.id.weightSummaryLayout;
      View weightSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightSummaryLayout == null) {
        break missingId;
      }
      LayoutStepSummaryBinding binding_weightSummaryLayout = LayoutStepSummaryBinding.bind(weightSummaryLayout);

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException at this point, not a missing-view error.
      return new ActivityHealthDataBinding((ConstraintLayout) rootView,
          binding_activitySummaryLayout, bodyFatCL, binding_bodyFatSummaryLayout, btnSignIn,
          binding_caloriesSummaryLayout, cardBodyFatPercent, cardHeartRate, cardWeight, firstRowLL,
          healthDataNSV, heartRateCL, binding_heartRateSummaryLayout, ivHeart,
          binding_stepSummaryLayout, topLayout, tvBodyFat, tvBodyFatCount, tvHeartRate,
          tvHeartRateCount, tvWeight, tvWeightCount, weightCL, binding_weightSummaryLayout);
    }
    // getResourceName turns the int id into its package:id/name form, so the message shows the
    // layout id of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // This line is reached only through a break above. For example, a layout without ivHeart
    // yields a message ending in id/ivHeart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
