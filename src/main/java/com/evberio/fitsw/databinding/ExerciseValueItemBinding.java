/*
 * Binds the exercise_value_item layout, a CardView holding a header layout and date, reps, sets
 * and weight text views. inflate creates the layout and hands its root to bind. bind checks each
 * required id in a fixed order and throws on the first one absent, so callers get either a
 * complete binding or an exception.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ExerciseValueItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout relativeLayoutHeader;

  @NonNull
  public final TextView textViewExerciseDateValue;

  @NonNull
  public final TextView textViewExerciseRepsValue;

  @NonNull
  public final TextView textViewExerciseSetsValue;

  @NonNull
  public final TextView textViewExerciseWeightValue;

  private ExerciseValueItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout relativeLayoutHeader, @NonNull TextView textViewExerciseDateValue,
      @NonNull TextView textViewExerciseRepsValue, @NonNull TextView textViewExerciseSetsValue,
      @NonNull TextView textViewExerciseWeightValue) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewExerciseDateValue = textViewExerciseDateValue;
    this.textViewExerciseRepsValue = textViewExerciseRepsValue;
    this.textViewExerciseSetsValue = textViewExerciseSetsValue;
    this.textViewExerciseWeightValue = textViewExerciseWeightValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseValueItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseValueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the card rather than the parent. Attaching
    // is done by the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseValueItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Cast before any lookup: a root of another type fails with ClassCastException ahead of
      // every id check.
      CardView cardView = (CardView) rootView;

      // R.id.relativeLayoutHeader is the same id constant that ExerciseTableItemBinding uses, but
      // it is bound as a LinearLayout here. Each binding fixes the class it expects, and a
      // mismatch fails at this assignment.
      id = R.id.relativeLayoutHeader;
      LinearLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewExerciseDateValue;
      TextView textViewExerciseDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseDateValue == null) {
        break missingId;
      }

      id = R.id.textViewExerciseRepsValue;
      TextView textViewExerciseRepsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseRepsValue == null) {
        break missingId;
      }

      id = R.id.textViewExerciseSetsValue;
      TextView textViewExerciseSetsValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseSetsValue == null) {
        break missingId;
      }

      id = R.id.textViewExerciseWeightValue;
      TextView textViewExerciseWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseWeightValue == null) {
        break missingId;
      }

      // Only reached when all lookups found a view.
      return new ExerciseValueItemBinding((CardView) rootView, cardView, relativeLayoutHeader,
          textViewExerciseDateValue, textViewExerciseRepsValue, textViewExerciseSetsValue,
          textViewExerciseWeightValue);
    }
    // Names the first id whose lookup returned null, in package:type/entry form, in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
