/*
 * Binds the parq_custom_numeric_height layout: a ConstraintLayout root with a MaterialEditText, a
 * Spinner and two TextViews. inflate builds the view tree and hands its root to bind. bind
 * resolves all four children by id and stores them in final fields, so later code reads the views
 * without searching again. Any id that cannot be found ends construction with a
 * NullPointerException naming that id.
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

public final class ParqCustomNumericHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared type must match the widget placed under parq_et_height. bind infers the lookup's
   * return type from this type, and a mismatch throws ClassCastException.
   */
  @NonNull
  public final MaterialEditText parqEtHeight;

  @NonNull
  public final TextView parqQuestionHeight;

  @NonNull
  public final Spinner parqSpinnerHeight;

  @NonNull
  public final TextView questionNumberHeight;

  private ParqCustomNumericHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText parqEtHeight, @NonNull TextView parqQuestionHeight,
      @NonNull Spinner parqSpinnerHeight, @NonNull TextView questionNumberHeight) {
    this.rootView = rootView;
    this.parqEtHeight = parqEtHeight;
    this.parqQuestionHeight = parqQuestionHeight;
    this.parqSpinnerHeight = parqSpinnerHeight;
    this.questionNumberHeight = questionNumberHeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomNumericHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomNumericHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here. When attachToParent is true, the root is added to parent only
    // after inflation, and parent must not be null.
    View root = inflater.inflate(R.layout.parq_custom_numeric_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomNumericHeightBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Order of lookup is edit text, question, spinner, number. id is overwritten before each
    // search, so after a break it names the first failing view.
    missingId: {
      id = R.id.parq_et_height;
      MaterialEditText parqEtHeight = ViewBindings.findChildViewById(rootView, id);
      if (parqEtHeight == null) {
        break missingId;
      }

      id = R.id.parq_question_height;
      TextView parqQuestionHeight = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionHeight == null) {
        break missingId;
      }

      id = R.id.parq_spinner_height;
      // findChildViewById returns null when no child carries the id. That null path is the only
      // one that skips the return below.
      Spinner parqSpinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (parqSpinnerHeight == null) {
        break missingId;
      }

      id = R.id.question_number_height;
      TextView questionNumberHeight = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberHeight == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point. The root cast throws if the layout's
      // root is not a ConstraintLayout.
      return new ParqCustomNumericHeightBinding((ConstraintLayout) rootView, parqEtHeight,
          parqQuestionHeight, parqSpinnerHeight, questionNumberHeight);
    }
    // For example, if parq_spinner_height is absent, the message ends with
    // "id/parq_spinner_height".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
