/*
 * Holds typed references to one exercise row of the program_exercise_info_row layout: an inner
 * ConstraintLayout, three Guidelines and eleven TextViews, beneath a ConstraintLayout root. Apart
 * from tvExerciseName, the TextViews come in pairs by name, such as tvReps and tvRepsActual, for
 * reps, rest, sets, time and weight. inflate builds the row detached, optionally adds it to a
 * parent, and passes it to bind. bind resolves all fifteen ids in a fixed order and either returns
 * the holder or throws a NullPointerException naming the first id that is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ProgramExerciseInfoRowBinding implements ViewBinding {
  /**
   * The outer root, kept private and returned by getRoot. It is separate from the inner
   * constraintLayout field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The Guidelines are looked up and checked like the text fields, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvReps;

  @NonNull
  public final TextView tvRepsActual;

  @NonNull
  public final TextView tvRest;

  @NonNull
  public final TextView tvRestActual;

  @NonNull
  public final TextView tvSets;

  @NonNull
  public final TextView tvSetsActual;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeActual;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightActual;

  /**
   * Private, so instances come only from bind after every view has been found, which means no
   * field is ever null.
   */
  private ProgramExerciseInfoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull TextView tvExerciseName, @NonNull TextView tvReps, @NonNull TextView tvRepsActual,
      @NonNull TextView tvRest, @NonNull TextView tvRestActual, @NonNull TextView tvSets,
      @NonNull TextView tvSetsActual, @NonNull TextView tvTime, @NonNull TextView tvTimeActual,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightActual) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.tvExerciseName = tvExerciseName;
    this.tvReps = tvReps;
    this.tvRepsActual = tvRepsActual;
    this.tvRest = tvRest;
    this.tvRestActual = tvRestActual;
    this.tvSets = tvSets;
    this.tvSetsActual = tvSetsActual;
    this.tvTime = tvTime;
    this.tvTimeActual = tvTimeActual;
    this.tvWeight = tvWeight;
    this.tvWeightActual = tvWeightActual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramExerciseInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramExerciseInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned view is the row's own root, which bind needs.
    View root = inflater.inflate(R.layout.program_exercise_info_row, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramExerciseInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so the break leaves id pointing at the first
    // missing view. For example, if both guideline3 and tvTime are absent, the message names
    // guideline3.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tvReps;
      TextView tvReps = ViewBindings.findChildViewById(rootView, id);
      if (tvReps == null) {
        break missingId;
      }

      id = R.id.tvRepsActual;
      TextView tvRepsActual = ViewBindings.findChildViewById(rootView, id);
      if (tvRepsActual == null) {
        break missingId;
      }

      id = R.id.tvRest;
      TextView tvRest = ViewBindings.findChildViewById(rootView, id);
      if (tvRest == null) {
        break missingId;
      }

      id = R.id.tvRestActual;
      TextView tvRestActual = ViewBindings.findChildViewById(rootView, id);
      if (tvRestActual == null) {
        break missingId;
      }

      id = R.id.tvSets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.tvSetsActual;
      TextView tvSetsActual = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsActual == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeActual;
      TextView tvTimeActual = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeActual == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightActual;
      TextView tvWeightActual = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightActual == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. The holder is built only
      // after all fifteen lookups succeed.
      return new ProgramExerciseInfoRowBinding((ConstraintLayout) rootView, constraintLayout,
          guideline2, guideline3, guideline4, tvExerciseName, tvReps, tvRepsActual, tvRest,
          tvRestActual, tvSets, tvSetsActual, tvTime, tvTimeActual, tvWeight, tvWeightActual);
    }
    // getResourceName turns the stored int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
