/*
 * Binds the views of the fragment_guided_workout_player layout to 26 typed final fields, plus the
 * ConstraintLayout root. inflate builds the tree from that layout and always passes it to bind.
 * bind resolves every id in turn and builds the binding only when all 26 are present, so a caller
 * never gets a partly filled object. Any missing id stops construction with a NullPointerException
 * that names the resource. Each field points at a live view inside the tree that getRoot returns,
 * so a change made through a field shows up in that tree.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentGuidedWorkoutPlayerBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the inflated root to that type before
   * storing it; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the view bind found under the matching id; the field type must match
   * the view class declared in the layout, or bind fails at the assignment.
   */
  @NonNull
  public final ConstraintLayout btnHolder;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final ConstraintLayout clNextHolder;

  @NonNull
  public final TextView exerciseTitle;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivNextPreview;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ConstraintLayout metricHolder;

  @NonNull
  public final ProgressBar pbWorkoutProgress;

  @NonNull
  public final RelativeLayout rlBeginHolder;

  @NonNull
  public final TextView tvBeginNumber;

  @NonNull
  public final TextView tvBeginTitle;

  @NonNull
  public final TextView tvBtnPause;

  @NonNull
  public final TextView tvBtnReset;

  @NonNull
  public final TextView tvInclineLabel;

  @NonNull
  public final TextView tvInclineValue;

  @NonNull
  public final TextView tvIsActive;

  @NonNull
  public final TextView tvNextExerciseLabel;

  @NonNull
  public final TextView tvNextExerciseName;

  @NonNull
  public final TextView tvRepsLabel;

  @NonNull
  public final TextView tvRepsValue;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvWeightLabel;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so bind is the only path in, and it calls this only after checking every argument for
   * null; the argument order must stay in step with the call in bind.
   */
  private FragmentGuidedWorkoutPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnHolder, @NonNull Button btnPause, @NonNull Button btnReset,
      @NonNull ConstraintLayout clNextHolder, @NonNull TextView exerciseTitle,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivNextPreview,
      @NonNull ImageView ivPreview, @NonNull ConstraintLayout metricHolder,
      @NonNull ProgressBar pbWorkoutProgress, @NonNull RelativeLayout rlBeginHolder,
      @NonNull TextView tvBeginNumber, @NonNull TextView tvBeginTitle, @NonNull TextView tvBtnPause,
      @NonNull TextView tvBtnReset, @NonNull TextView tvInclineLabel,
      @NonNull TextView tvInclineValue, @NonNull TextView tvIsActive,
      @NonNull TextView tvNextExerciseLabel, @NonNull TextView tvNextExerciseName,
      @NonNull TextView tvRepsLabel, @NonNull TextView tvRepsValue, @NonNull TextView tvSet,
      @NonNull TextView tvTimer, @NonNull TextView tvWeightLabel, @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.btnHolder = btnHolder;
    this.btnPause = btnPause;
    this.btnReset = btnReset;
    this.clNextHolder = clNextHolder;
    this.exerciseTitle = exerciseTitle;
    this.ivBackArrow = ivBackArrow;
    this.ivNextPreview = ivNextPreview;
    this.ivPreview = ivPreview;
    this.metricHolder = metricHolder;
    this.pbWorkoutProgress = pbWorkoutProgress;
    this.rlBeginHolder = rlBeginHolder;
    this.tvBeginNumber = tvBeginNumber;
    this.tvBeginTitle = tvBeginTitle;
    this.tvBtnPause = tvBtnPause;
    this.tvBtnReset = tvBtnReset;
    this.tvInclineLabel = tvInclineLabel;
    this.tvInclineValue = tvInclineValue;
    this.tvIsActive = tvIsActive;
    this.tvNextExerciseLabel = tvNextExerciseLabel;
    this.tvNextExerciseName = tvNextExerciseName;
    this.tvRepsLabel = tvRepsLabel;
    this.tvRepsValue = tvRepsValue;
    this.tvSet = tvSet;
    this.tvTimer = tvTimer;
    this.tvWeightLabel = tvWeightLabel;
    this.tvWeightValue = tvWeightValue;
  }

  /**
   * Returns the same root instance on every call; it is the view a caller hands to the framework
   * or adds to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent; the root is built without parent layout params and is not
   * attached.
   */
  @NonNull
  public static FragmentGuidedWorkoutPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidedWorkoutPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false on purpose: the parent, if any, only supplies layout params
    // here, and attaching is left to the explicit addView, so root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.fragment_guided_workout_player, parent, false);
    // Requires a non-null parent when true; with a null parent this branch throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidedWorkoutPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their subtrees, never rootView
      // itself, so a view nested at any depth below the root is found.
      id = R.id.btnHolder;
      ConstraintLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      // The id here is btn_pause while the field is btnPause; lookups use the id exactly as
      // declared in the layout, and the field name does not have to match it.
      id = R.id.btn_pause;
      // The generic return is assigned straight to the declared type, so a view with this id but
      // another class throws a ClassCastException here rather than yielding null.
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.clNextHolder;
      ConstraintLayout clNextHolder = ViewBindings.findChildViewById(rootView, id);
      if (clNextHolder == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      TextView exerciseTitle = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.ivBackArrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivNextPreview;
      ImageView ivNextPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPreview == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.metricHolder;
      ConstraintLayout metricHolder = ViewBindings.findChildViewById(rootView, id);
      if (metricHolder == null) {
        break missingId;
      }

      id = R.id.pbWorkoutProgress;
      ProgressBar pbWorkoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbWorkoutProgress == null) {
        break missingId;
      }

      // rlBeginHolder is a RelativeLayout, not a ConstraintLayout like the other holders; its
      // field type follows the layout element.
      id = R.id.rlBeginHolder;
      RelativeLayout rlBeginHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlBeginHolder == null) {
        break missingId;
      }

      id = R.id.tvBeginNumber;
      TextView tvBeginNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginNumber == null) {
        break missingId;
      }

      id = R.id.tvBeginTitle;
      TextView tvBeginTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTitle == null) {
        break missingId;
      }

      id = R.id.tvBtnPause;
      TextView tvBtnPause = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPause == null) {
        break missingId;
      }

      id = R.id.tvBtnReset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      id = R.id.tvInclineLabel;
      TextView tvInclineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInclineLabel == null) {
        break missingId;
      }

      id = R.id.tvInclineValue;
      TextView tvInclineValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInclineValue == null) {
        break missingId;
      }

      id = R.id.tvIsActive;
      TextView tvIsActive = ViewBindings.findChildViewById(rootView, id);
      if (tvIsActive == null) {
        break missingId;
      }

      id = R.id.tvNextExerciseLabel;
      TextView tvNextExerciseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextExerciseLabel == null) {
        break missingId;
      }

      id = R.id.tvNextExerciseName;
      TextView tvNextExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextExerciseName == null) {
        break missingId;
      }

      id = R.id.tvRepsLabel;
      TextView tvRepsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRepsLabel == null) {
        break missingId;
      }

      id = R.id.tvRepsValue;
      TextView tvRepsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRepsValue == null) {
        break missingId;
      }

      id = R.id.tvSet;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvWeightLabel;
      TextView tvWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightLabel == null) {
        break missingId;
      }

      // The last of the 26 checks; only when it passes does control reach the constructor call
      // below.
      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The cast on rootView throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FragmentGuidedWorkoutPlayerBinding((ConstraintLayout) rootView, btnHolder, btnPause,
          btnReset, clNextHolder, exerciseTitle, ivBackArrow, ivNextPreview, ivPreview, metricHolder,
          pbWorkoutProgress, rlBeginHolder, tvBeginNumber, tvBeginTitle, tvBtnPause, tvBtnReset,
          tvInclineLabel, tvInclineValue, tvIsActive, tvNextExerciseLabel, tvNextExerciseName,
          tvRepsLabel, tvRepsValue, tvSet, tvTimer, tvWeightLabel, tvWeightValue);
    }
    // Runs only after a break, when id still holds the first id that was not found.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by the full resource name, for
    // example package:id/tvTimer when tvTimer is the first one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
