/*
 * Binds the add-question dialog layout: three buttons, three Spinner2 pickers, three text inputs,
 * two text views and two LinearLayouts. inflate inflates the layout without attaching it,
 * optionally adds it to a parent, and hands it to bind. bind resolves the children one by one in
 * field order. Each ID must be present, and the first absent one ends in a NullPointerException
 * naming its resource. The root is cast to LinearLayout and stored twice: as the private root and
 * as dialogAddQuestionLinearLayout. Instances only carry references to these views.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogAddQuestionBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and shared with dialogAddQuestionLinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addQuestionButton;

  @NonNull
  public final Spinner2 additionalAnswerSpinner;

  @NonNull
  public final TextView additionalAnswerTextView;

  @NonNull
  public final MaterialEditText additionalPlaceholderMaterialEditText;

  /**
   * Looked up by ID like every other child, so a layout without this button makes bind throw.
   */
  @NonNull
  public final Button btnCreateCategory;

  /**
   * Also required: bind throws if the layout lacks it.
   */
  @NonNull
  public final Button btnDeleteCategory;

  @NonNull
  public final Button cancelQuestionButton;

  /**
   * Not found by ID; bind assigns the root view itself to this field.
   */
  @NonNull
  public final LinearLayout dialogAddQuestionLinearLayout;

  /**
   * A nested LinearLayout found by ID, unlike dialogAddQuestionLinearLayout, which is the root.
   */
  @NonNull
  public final LinearLayout llCategoryButtons;

  @NonNull
  public final MaterialEditText placeholderMaterialEditText;

  @NonNull
  public final Spinner2 questionCategory;

  @NonNull
  public final MaterialEditText questionMaterialEditText;

  @NonNull
  public final TextView questionTitleTextView;

  @NonNull
  public final Spinner2 questionTypeSpinner;

  /**
   * Private; only bind builds instances, and only after all fourteen lookups succeed.
   */
  private DialogAddQuestionBinding(@NonNull LinearLayout rootView, @NonNull Button addQuestionButton,
      @NonNull Spinner2 additionalAnswerSpinner, @NonNull TextView additionalAnswerTextView,
      @NonNull MaterialEditText additionalPlaceholderMaterialEditText,
      @NonNull Button btnCreateCategory, @NonNull Button btnDeleteCategory,
      @NonNull Button cancelQuestionButton, @NonNull LinearLayout dialogAddQuestionLinearLayout,
      @NonNull LinearLayout llCategoryButtons, @NonNull MaterialEditText placeholderMaterialEditText,
      @NonNull Spinner2 questionCategory, @NonNull MaterialEditText questionMaterialEditText,
      @NonNull TextView questionTitleTextView, @NonNull Spinner2 questionTypeSpinner) {
    this.rootView = rootView;
    this.addQuestionButton = addQuestionButton;
    this.additionalAnswerSpinner = additionalAnswerSpinner;
    this.additionalAnswerTextView = additionalAnswerTextView;
    this.additionalPlaceholderMaterialEditText = additionalPlaceholderMaterialEditText;
    this.btnCreateCategory = btnCreateCategory;
    this.btnDeleteCategory = btnDeleteCategory;
    this.cancelQuestionButton = cancelQuestionButton;
    this.dialogAddQuestionLinearLayout = dialogAddQuestionLinearLayout;
    this.llCategoryButtons = llCategoryButtons;
    this.placeholderMaterialEditText = placeholderMaterialEditText;
    this.questionCategory = questionCategory;
    this.questionMaterialEditText = questionMaterialEditText;
    this.questionTitleTextView = questionTitleTextView;
    this.questionTypeSpinner = questionTypeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still provides layout params for
    // the root.
    View root = inflater.inflate(R.layout.dialog_add_question, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddQuestionBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved; when a lookup fails, this is the ID reported.
    int id;
    // Each failed check breaks out of this block to the error path. Lookups follow field order, so
    // if both additionalAnswerSpinner and llCategoryButtons are missing, additionalAnswerSpinner
    // is reported.
    missingId: {
      id = R.id.addQuestionButton;
      Button addQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionButton == null) {
        break missingId;
      }

      id = R.id.additionalAnswerSpinner;
      Spinner2 additionalAnswerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (additionalAnswerSpinner == null) {
        break missingId;
      }

      id = R.id.additionalAnswerTextView;
      TextView additionalAnswerTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalAnswerTextView == null) {
        break missingId;
      }

      id = R.id.additionalPlaceholderMaterialEditText;
      MaterialEditText additionalPlaceholderMaterialEditText = ViewBindings.findChildViewById(rootView, id);
      if (additionalPlaceholderMaterialEditText == null) {
        break missingId;
      }

      id = R.id.btnCreateCategory;
      Button btnCreateCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCategory == null) {
        break missingId;
      }

      id = R.id.btnDeleteCategory;
      Button btnDeleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCategory == null) {
        break missingId;
      }

      id = R.id.cancelQuestionButton;
      Button cancelQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelQuestionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. This step sets no
      // id, because it cannot break.
      LinearLayout dialogAddQuestionLinearLayout = (LinearLayout) rootView;

      // Found by ID, so this is a descendant view separate from the root.
      id = R.id.llCategoryButtons;
      LinearLayout llCategoryButtons = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryButtons == null) {
        break missingId;
      }

      id = R.id.placeholderMaterialEditText;
      MaterialEditText placeholderMaterialEditText = ViewBindings.findChildViewById(rootView, id);
      if (placeholderMaterialEditText == null) {
        break missingId;
      }

      id = R.id.questionCategory;
      Spinner2 questionCategory = ViewBindings.findChildViewById(rootView, id);
      if (questionCategory == null) {
        break missingId;
      }

      id = R.id.questionMaterialEditText;
      MaterialEditText questionMaterialEditText = ViewBindings.findChildViewById(rootView, id);
      if (questionMaterialEditText == null) {
        break missingId;
      }

      id = R.id.questionTitleTextView;
      TextView questionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleTextView == null) {
        break missingId;
      }

      id = R.id.questionTypeSpinner;
      Spinner2 questionTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root is passed both as rootView and
      // as dialogAddQuestionLinearLayout.
      return new DialogAddQuestionBinding((LinearLayout) rootView, addQuestionButton,
          additionalAnswerSpinner, additionalAnswerTextView, additionalPlaceholderMaterialEditText,
          btnCreateCategory, btnDeleteCategory, cancelQuestionButton, dialogAddQuestionLinearLayout,
          llCategoryButtons, placeholderMaterialEditText, questionCategory, questionMaterialEditText,
          questionTitleTextView, questionTypeSpinner);
    }
    // Turns the failing ID into its resource name for the message, for example
    // "com.evberio.fitsw:id/questionTypeSpinner".
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate calls bind, both inflate overloads can throw this same exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
