/*
 * Binds the parq_custom_family_question layout, exposing four EditText answer fields and two
 * TextViews under a ConstraintLayout root as final fields. Instances are built only through bind,
 * called directly or through inflate, which looks up the six children in a fixed order. bind
 * returns a complete binding or throws on the first absent child. The four answer fields share one
 * type, so only the id each lookup uses tells them apart.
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

public final class ParqCustomFamilyQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered answer fields map one to one to ids ending in 1 through 4, and the binding offers
   * no indexed access to them.
   */
  @NonNull
  public final EditText answerTextfield1FamilyQuestion;

  @NonNull
  public final EditText answerTextfield2FamilyQuestion;

  @NonNull
  public final EditText answerTextfield3FamilyQuestion;

  @NonNull
  public final EditText answerTextfield4FamilyQuestion;

  @NonNull
  public final TextView parqQuestionFamilyQuestion;

  @NonNull
  public final TextView questionNumberFamilyQuestion;

  /**
   * Parameter order must match the argument order in bind exactly; the four EditText parameters
   * share a type, so a misordering would compile and bind the wrong field.
   */
  private ParqCustomFamilyQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText answerTextfield1FamilyQuestion,
      @NonNull EditText answerTextfield2FamilyQuestion,
      @NonNull EditText answerTextfield3FamilyQuestion,
      @NonNull EditText answerTextfield4FamilyQuestion,
      @NonNull TextView parqQuestionFamilyQuestion,
      @NonNull TextView questionNumberFamilyQuestion) {
    this.rootView = rootView;
    this.answerTextfield1FamilyQuestion = answerTextfield1FamilyQuestion;
    this.answerTextfield2FamilyQuestion = answerTextfield2FamilyQuestion;
    this.answerTextfield3FamilyQuestion = answerTextfield3FamilyQuestion;
    this.answerTextfield4FamilyQuestion = answerTextfield4FamilyQuestion;
    this.parqQuestionFamilyQuestion = parqQuestionFamilyQuestion;
    this.questionNumberFamilyQuestion = questionNumberFamilyQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomFamilyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment; the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomFamilyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is this layout's root; attachment, if
    // wanted, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.parq_custom_family_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomFamilyQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is the only state carried out of this block: after a break it names the view that was not
    // found, for example R.id.answer_textfield3_family_question when the first two answer fields
    // exist but the third does not.
    missingId: {
      id = R.id.answer_textfield1_family_question;
      EditText answerTextfield1FamilyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (answerTextfield1FamilyQuestion == null) {
        break missingId;
      }

      id = R.id.answer_textfield2_family_question;
      EditText answerTextfield2FamilyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (answerTextfield2FamilyQuestion == null) {
        break missingId;
      }

      id = R.id.answer_textfield3_family_question;
      EditText answerTextfield3FamilyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (answerTextfield3FamilyQuestion == null) {
        break missingId;
      }

      id = R.id.answer_textfield4_family_question;
      EditText answerTextfield4FamilyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (answerTextfield4FamilyQuestion == null) {
        break missingId;
      }

      id = R.id.parq_question_family_question;
      TextView parqQuestionFamilyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionFamilyQuestion == null) {
        break missingId;
      }

      id = R.id.question_number_family_question;
      TextView questionNumberFamilyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (questionNumberFamilyQuestion == null) {
        break missingId;
      }

      return new ParqCustomFamilyQuestionBinding((ConstraintLayout) rootView,
          answerTextfield1FamilyQuestion, answerTextfield2FamilyQuestion,
          answerTextfield3FamilyQuestion, answerTextfield4FamilyQuestion,
          parqQuestionFamilyQuestion, questionNumberFamilyQuestion);
    }
    // Converts the int id into its resource name for a readable message; the error is then thrown,
    // and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
