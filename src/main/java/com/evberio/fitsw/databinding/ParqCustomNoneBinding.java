/*
 * Holds the two TextViews of the parq_custom_none layout, the question text and its number,
 * together with the ConstraintLayout root. Both inflate overloads funnel into bind, which resolves
 * each child once and either returns a complete holder or throws. No instance can exist with a
 * missing view.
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

public final class ParqCustomNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parqQuestionNone;

  @NonNull
  public final TextView questionNumberNone;

  private ParqCustomNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parqQuestionNone, @NonNull TextView questionNumberNone) {
    this.rootView = rootView;
    this.parqQuestionNone = parqQuestionNone;
    this.questionNumberNone = questionNumberNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.parq_custom_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomNoneBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The question view is looked up before the number view. If both are missing, only
    // parq_question_none is named in the error.
    missingId: {
      id = R.id.parq_question_none;
      TextView parqQuestionNone = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionNone == null) {
        break missingId;
      }

      id = R.id.question_number_none;
      TextView questionNumberNone = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberNone == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ParqCustomNoneBinding((ConstraintLayout) rootView, parqQuestionNone,
          questionNumberNone);
    }
    // The resource name of the first id not found becomes the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
