/*
 * Wraps the parq_custom_hardcoded layout, whose root is a ConstraintLayout holding three
 * TextViews, and exposes those views as final fields. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or pass an already inflated root to bind. Only bind
 * builds an instance. The views are looked up once, so a holder keeps the same view objects for as
 * long as it lives.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ParqCustomHardcodedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parqAnswerHardcoded;

  @NonNull
  public final TextView parqQuestionHardcoded;

  @NonNull
  public final TextView questionNumberHardcoded;

  private ParqCustomHardcodedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parqAnswerHardcoded, @NonNull TextView parqQuestionHardcoded,
      @NonNull TextView questionNumberHardcoded) {
    this.rootView = rootView;
    this.parqAnswerHardcoded = parqAnswerHardcoded;
    this.parqQuestionHardcoded = parqQuestionHardcoded;
    this.questionNumberHardcoded = questionNumberHardcoded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomHardcodedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and the root
    // stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomHardcodedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params here. Attaching
    // happens below through addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.parq_custom_hardcoded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomHardcodedBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Lookups run in the order answer, question, number. A break therefore reports the first view
    // in that order that is absent, even when later ones are missing too.
    missingId: {
      id = R.id.parq_answer_hardcoded;
      TextView parqAnswerHardcoded = ViewBindings.findChildViewById(rootView, id);
      if (parqAnswerHardcoded == null) {
        break missingId;
      }

      id = R.id.parq_question_hardcoded;
      TextView parqQuestionHardcoded = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionHardcoded == null) {
        break missingId;
      }

      id = R.id.question_number_hardcoded;
      TextView questionNumberHardcoded = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberHardcoded == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new ParqCustomHardcodedBinding((ConstraintLayout) rootView, parqAnswerHardcoded,
          parqQuestionHardcoded, questionNumberHardcoded);
    }
    // Only a break reaches this point. getResourceName turns the int id into a "package:id/entry"
    // string, so a missing question view ends the message with "id/parq_question_hardcoded".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
