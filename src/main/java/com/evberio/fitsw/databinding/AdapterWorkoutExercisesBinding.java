/*
 * Binds the adapter_workout_exercises layout, rooted at a ConstraintLayout, to sixteen typed
 * fields. These cover buttons, a check box, text views, a nested list, a GIF view, and the
 * layout's barriers and guidelines. Callers either use an inflate overload or bind an existing
 * root, and both routes end in bind, which searches the root's descendants for each required ID in
 * a fixed order. An instance is built only when all sixteen are found, so its fields are never
 * null. The first absent ID is turned into a resource name and thrown as a NullPointerException.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The binding keeps the same view references for its whole lifetime; binding a different root
 * needs a new call to bind.
 */
public final class AdapterWorkoutExercisesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helper views, yet they are looked up and required
   * like visible views, so removing one from the XML makes bind throw.
   */
  @NonNull
  public final Barrier assignedBarrier;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final ImageButton btnDemo;

  @NonNull
  public final ImageButton btnPreview;

  @NonNull
  public final ImageButton btnViewHistory;

  @NonNull
  public final ConstraintLayout completeCL;

  @NonNull
  public final ConstraintLayout exerciseCL;

  @NonNull
  public final CheckBox exerciseCompleteCheck;

  @NonNull
  public final Guideline oneThirdGuideline;

  /**
   * The view found under previewGIV must be of this GIF-rendering type; if it has another class,
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GifImageView previewGIV;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final RecyclerView rvExerciseList;

  @NonNull
  public final TextView tvCompleteLabel;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvSets;

  @NonNull
  public final Guideline twoThirdsGuideline;

  /**
   * Private, so only bind, after checking every view, can supply these arguments.
   */
  private AdapterWorkoutExercisesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier assignedBarrier, @NonNull Barrier barrier3, @NonNull ImageButton btnDemo,
      @NonNull ImageButton btnPreview, @NonNull ImageButton btnViewHistory,
      @NonNull ConstraintLayout completeCL, @NonNull ConstraintLayout exerciseCL,
      @NonNull CheckBox exerciseCompleteCheck, @NonNull Guideline oneThirdGuideline,
      @NonNull GifImageView previewGIV, @NonNull ConstraintLayout previewLayout,
      @NonNull RecyclerView rvExerciseList, @NonNull TextView tvCompleteLabel,
      @NonNull TextView tvExerciseName, @NonNull TextView tvSets,
      @NonNull Guideline twoThirdsGuideline) {
    this.rootView = rootView;
    this.assignedBarrier = assignedBarrier;
    this.barrier3 = barrier3;
    this.btnDemo = btnDemo;
    this.btnPreview = btnPreview;
    this.btnViewHistory = btnViewHistory;
    this.completeCL = completeCL;
    this.exerciseCL = exerciseCL;
    this.exerciseCompleteCheck = exerciseCompleteCheck;
    this.oneThirdGuideline = oneThirdGuideline;
    this.previewGIV = previewGIV;
    this.previewLayout = previewLayout;
    this.rvExerciseList = rvExerciseList;
    this.tvCompleteLabel = tvCompleteLabel;
    this.tvExerciseName = tvExerciseName;
    this.tvSets = tvSets;
    this.twoThirdsGuideline = twoThirdsGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkoutExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout width and height from the XML are not turned into
    // LayoutParams, so a container adding the view later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkoutExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because with attachment it would return the parent.
    // Attaching happens below instead, so bind always gets the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.adapter_workout_exercises, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkoutExercisesBinding bind(@NonNull View rootView) {
    // Holds the ID being sought. The exception below reads it, so it must be assigned before each
    // lookup rather than after.
    int id;
    // Breaking out of this labeled block is the single failure path; success returns from inside
    // it.
    missingId: {
      id = R.id.assignedBarrier;
      Barrier assignedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (assignedBarrier == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btnDemo;
      ImageButton btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      ImageButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnViewHistory;
      ImageButton btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.completeCL;
      ConstraintLayout completeCL = ViewBindings.findChildViewById(rootView, id);
      if (completeCL == null) {
        break missingId;
      }

      id = R.id.exerciseCL;
      ConstraintLayout exerciseCL = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCL == null) {
        break missingId;
      }

      id = R.id.exerciseCompleteCheck;
      CheckBox exerciseCompleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCompleteCheck == null) {
        break missingId;
      }

      id = R.id.oneThirdGuideline;
      Guideline oneThirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (oneThirdGuideline == null) {
        break missingId;
      }

      id = R.id.previewGIV;
      GifImageView previewGIV = ViewBindings.findChildViewById(rootView, id);
      if (previewGIV == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.rvExerciseList;
      RecyclerView rvExerciseList = ViewBindings.findChildViewById(rootView, id);
      if (rvExerciseList == null) {
        break missingId;
      }

      id = R.id.tvCompleteLabel;
      TextView tvCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLabel == null) {
        break missingId;
      }

      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tvSets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.twoThirdsGuideline;
      Guideline twoThirdsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (twoThirdsGuideline == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all lookups passed.
      return new AdapterWorkoutExercisesBinding((ConstraintLayout) rootView, assignedBarrier,
          barrier3, btnDemo, btnPreview, btnViewHistory, completeCL, exerciseCL,
          exerciseCompleteCheck, oneThirdGuideline, previewGIV, previewLayout, rvExerciseList,
          tvCompleteLabel, tvExerciseName, tvSets, twoThirdsGuideline);
    }
    // For example, if only tvSets is absent, every earlier lookup succeeds and id is R.id.tvSets,
    // so the message names id/tvSets. twoThirdsGuideline is then never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
