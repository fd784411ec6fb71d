/*
 * Binds the parq_custom_textarea_comments layout: a ConstraintLayout root with an EditText for the
 * answer and two TextViews for the question and its number. The inflate overloads produce the view
 * tree, and bind resolves each child once into a final field. A missing child makes bind throw
 * instead of returning a partial holder.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ParqCustomTextareaCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain EditText. bind's lookup casts to this type, so a widget under
   * answer_textarea that is not an EditText makes bind throw ClassCastException.
   */
  @NonNull
  public final EditText answerTextarea;

  @NonNull
  public final TextView parqQuestionTextarea;

  @NonNull
  public final TextView questionNumberTextarea;

  private ParqCustomTextareaCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerTextarea, @NonNull TextView parqQuestionTextarea,
      @NonNull TextView questionNumberTextarea) {
    this.rootView = rootView;
    this.answerTextarea = answerTextarea;
    this.parqQuestionTextarea = parqQuestionTextarea;
    this.questionNumberTextarea = questionNumberTextarea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomTextareaCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a container, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomTextareaCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent for layout params. When attachToParent is
    // set, addView attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.parq_custom_textarea_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomTextareaCommentsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The answer field is looked up first, then the question, then the number. After a break, id
    // names the earliest missing one.
    missingId: {
      id = R.id.answer_textarea;
      EditText answerTextarea = ViewBindings.findChildViewById(rootView, id);
      if (answerTextarea == null) {
        break missingId;
      }

      id = R.id.parq_question_textarea;
      TextView parqQuestionTextarea = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionTextarea == null) {
        break missingId;
      }

      id = R.id.question_number_textarea;
      TextView questionNumberTextarea = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberTextarea == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast fails with ClassCastException
      // for a non-ConstraintLayout root.
      return new ParqCustomTextareaCommentsBinding((ConstraintLayout) rootView, answerTextarea,
          parqQuestionTextarea, questionNumberTextarea);
    }
    // A missing answer_textarea, for example, produces a message ending in "id/answer_textarea".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
