/*
 * Binds the parq_custom_birthday layout, a ConstraintLayout root holding four TextViews and one
 * MaterialEditText, to final typed fields. The inflate overloads create the tree and call bind.
 * bind resolves the five children in order and returns a binding only if each one exists;
 * otherwise it throws, naming the first missing id.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ParqCustomBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parqAnswerAge;

  /**
   * Typed as MaterialEditText, so the layout must declare that class for this id; any other view
   * class there would fail the generic assignment in bind with ClassCastException.
   */
  @NonNull
  public final MaterialEditText parqAnswerBirthday;

  @NonNull
  public final TextView parqQuestionAge;

  @NonNull
  public final TextView parqQuestionBirthday;

  @NonNull
  public final TextView questionNumberBirthday;

  private ParqCustomBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parqAnswerAge, @NonNull MaterialEditText parqAnswerBirthday,
      @NonNull TextView parqQuestionAge, @NonNull TextView parqQuestionBirthday,
      @NonNull TextView questionNumberBirthday) {
    this.rootView = rootView;
    this.parqAnswerAge = parqAnswerAge;
    this.parqAnswerBirthday = parqAnswerBirthday;
    this.parqQuestionAge = parqQuestionAge;
    this.parqQuestionBirthday = parqQuestionBirthday;
    this.questionNumberBirthday = questionNumberBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; the parent, if given, only supplies its layout parameters.
    View root = inflater.inflate(R.layout.parq_custom_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomBirthdayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If parq_question_age is the first missing view, the two earlier lookups have succeeded, id
    // holds R.id.parq_question_age at the break, and the last two ids are never checked.
    missingId: {
      id = R.id.parq_answer_age;
      TextView parqAnswerAge = ViewBindings.findChildViewById(rootView, id);
      if (parqAnswerAge == null) {
        break missingId;
      }

      id = R.id.parq_answer_birthday;
      MaterialEditText parqAnswerBirthday = ViewBindings.findChildViewById(rootView, id);
      if (parqAnswerBirthday == null) {
        break missingId;
      }

      id = R.id.parq_question_age;
      TextView parqQuestionAge = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionAge == null) {
        break missingId;
      }

      id = R.id.parq_question_birthday;
      TextView parqQuestionBirthday = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionBirthday == null) {
        break missingId;
      }

      id = R.id.question_number_birthday;
      TextView questionNumberBirthday = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberBirthday == null) {
        break missingId;
      }

      // All five views are non-null here; the root cast requires the layout's top element to be a
      // ConstraintLayout.
      return new ParqCustomBirthdayBinding((ConstraintLayout) rootView, parqAnswerAge,
          parqAnswerBirthday, parqQuestionAge, parqQuestionBirthday, questionNumberBirthday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
