/*
 * Binds the exercise_table_item layout, whose root is a CardView, to typed fields for its header,
 * its list of values and its text views. inflate builds the layout, optionally attaches it, and
 * passes the root to bind. bind takes the card from the root by cast, then finds each child by id
 * in a fixed order. It throws on the first id it cannot find, so a binding is only ever returned
 * with all views present.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * The card itself is reachable twice, through getRoot and through cardView; the other fields are
 * views inside it.
 */
public final class ExerciseTableItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root instead of searching for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerViewValues;

  @NonNull
  public final LinearLayout relativeLayoutGroup;

  @NonNull
  public final RelativeLayout relativeLayoutHeader;

  @NonNull
  public final TextView textViewExerciseActualPlanned;

  @NonNull
  public final TextView textViewExerciseDate;

  @NonNull
  public final TextView textViewExerciseName;

  @NonNull
  public final TextView textViewExerciseReps;

  @NonNull
  public final TextView textViewExerciseSets;

  @NonNull
  public final TextView textViewExerciseWeight;

  /**
   * Private: only bind calls it, after every lookup has succeeded.
   */
  private ExerciseTableItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull RecyclerView recyclerViewValues, @NonNull LinearLayout relativeLayoutGroup,
      @NonNull RelativeLayout relativeLayoutHeader,
      @NonNull TextView textViewExerciseActualPlanned, @NonNull TextView textViewExerciseDate,
      @NonNull TextView textViewExerciseName, @NonNull TextView textViewExerciseReps,
      @NonNull TextView textViewExerciseSets, @NonNull TextView textViewExerciseWeight) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerViewValues = recyclerViewValues;
    this.relativeLayoutGroup = relativeLayoutGroup;
    this.relativeLayoutHeader = relativeLayoutHeader;
    this.textViewExerciseActualPlanned = textViewExerciseActualPlanned;
    this.textViewExerciseDate = textViewExerciseDate;
    this.textViewExerciseName = textViewExerciseName;
    this.textViewExerciseReps = textViewExerciseReps;
    this.textViewExerciseSets = textViewExerciseSets;
    this.textViewExerciseWeight = textViewExerciseWeight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the card's layout_ attributes are not turned into layout params, and the card is
   * not attached anywhere.
   */
  @NonNull
  public static ExerciseTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the inflater returns the card itself; with attach set
    // it would return the parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.exercise_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseTableItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-id check.
      CardView cardView = (CardView) rootView;

      id = R.id.recyclerViewValues;
      // Searches below the root only. A view of another class under this id fails at the
      // assignment with ClassCastException.
      RecyclerView recyclerViewValues = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewValues == null) {
        break missingId;
      }

      id = R.id.relativeLayoutGroup;
      LinearLayout relativeLayoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutGroup == null) {
        break missingId;
      }

      id = R.id.relativeLayoutHeader;
      RelativeLayout relativeLayoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutHeader == null) {
        break missingId;
      }

      id = R.id.textViewExerciseActualPlanned;
      TextView textViewExerciseActualPlanned = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseActualPlanned == null) {
        break missingId;
      }

      id = R.id.textViewExerciseDate;
      TextView textViewExerciseDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseDate == null) {
        break missingId;
      }

      id = R.id.textViewExerciseName;
      TextView textViewExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseName == null) {
        break missingId;
      }

      id = R.id.textViewExerciseReps;
      TextView textViewExerciseReps = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseReps == null) {
        break missingId;
      }

      id = R.id.textViewExerciseSets;
      TextView textViewExerciseSets = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseSets == null) {
        break missingId;
      }

      id = R.id.textViewExerciseWeight;
      TextView textViewExerciseWeight = ViewBindings.findChildViewById(rootView, id);
      if (textViewExerciseWeight == null) {
        break missingId;
      }

      // Every lookup succeeded, so each constructor argument is non-null. The root is passed both
      // as rootView and as cardView.
      return new ExerciseTableItemBinding((CardView) rootView, cardView, recyclerViewValues,
          relativeLayoutGroup, relativeLayoutHeader, textViewExerciseActualPlanned,
          textViewExerciseDate, textViewExerciseName, textViewExerciseReps, textViewExerciseSets,
          textViewExerciseWeight);
    }
    // The full resource name, such as com.evberio.fitsw:id/textViewExerciseDate, makes the
    // exception message name the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
