/*
 * Binds the parq_custom_numeric_weight layout: a ConstraintLayout root containing a
 * MaterialEditText, a Spinner and two TextViews. Instances come only from bind, which either
 * inflate overload calls after inflating. bind fills every field or throws, so a caller never sees
 * a partly bound holder. The views are resolved once and reused through the public fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ParqCustomNumericWeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialEditText. bind's lookup is inferred to this type, so a different widget under
   * parq_et_weight makes bind throw ClassCastException.
   */
  @NonNull
  public final MaterialEditText parqEtWeight;

  @NonNull
  public final TextView parqQuestionWeight;

  @NonNull
  public final Spinner parqSpinnerWeight;

  @NonNull
  public final TextView questionNumberWeight;

  private ParqCustomNumericWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText parqEtWeight, @NonNull TextView parqQuestionWeight,
      @NonNull Spinner parqSpinnerWeight, @NonNull TextView questionNumberWeight) {
    this.rootView = rootView;
    this.parqEtWeight = parqEtWeight;
    this.parqQuestionWeight = parqQuestionWeight;
    this.parqSpinnerWeight = parqSpinnerWeight;
    this.questionNumberWeight = questionNumberWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomNumericWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomNumericWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The explicit addView does it instead, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.parq_custom_numeric_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomNumericWeightBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The four searches run in the order edit text, question, spinner, number. The first that
    // returns null stops the block with id still set to that view's id.
    missingId: {
      id = R.id.parq_et_weight;
      MaterialEditText parqEtWeight = ViewBindings.findChildViewById(rootView, id);
      if (parqEtWeight == null) {
        break missingId;
      }

      id = R.id.parq_question_weight;
      TextView parqQuestionWeight = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionWeight == null) {
        break missingId;
      }

      id = R.id.parq_spinner_weight;
      // If this lookup fails, the later question number view is never searched, so it is not named
      // even if it is also missing.
      Spinner parqSpinnerWeight = ViewBindings.findChildViewById(rootView, id);
      if (parqSpinnerWeight == null) {
        break missingId;
      }

      id = R.id.question_number_weight;
      TextView questionNumberWeight = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberWeight == null) {
        break missingId;
      }

      // Building the holder requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ParqCustomNumericWeightBinding((ConstraintLayout) rootView, parqEtWeight,
          parqQuestionWeight, parqSpinnerWeight, questionNumberWeight);
    }
    // getResourceName maps the id back to its "package:id/entry" name for the exception text. For
    // example, a missing question_number_weight is reported as "id/question_number_weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
