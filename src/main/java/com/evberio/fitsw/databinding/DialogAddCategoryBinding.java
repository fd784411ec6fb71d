/*
 * Binds the add-category dialog layout: a cancel button, a done button, a text input, a title and
 * the LinearLayout root. inflate reads the layout and calls bind. bind checks each required child
 * in turn and either returns an instance holding all of them or throws a NullPointerException
 * naming the first missing ID.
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
import com.rengwuxian.materialedittext.MaterialEditText;

public final class DialogAddCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelCategoryButton;

  @NonNull
  public final MaterialEditText categoryMaterialEditText;

  /**
   * Points at the root itself, so it is the same object getRoot returns; bind casts the root
   * rather than searching for it.
   */
  @NonNull
  public final LinearLayout dialogAddQuestionLinearLayout;

  @NonNull
  public final Button doneCategoryButton;

  @NonNull
  public final TextView questionTitleTextView;

  /**
   * Private; bind is the only caller and passes in views it has already checked for null.
   */
  private DialogAddCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelCategoryButton, @NonNull MaterialEditText categoryMaterialEditText,
      @NonNull LinearLayout dialogAddQuestionLinearLayout, @NonNull Button doneCategoryButton,
      @NonNull TextView questionTitleTextView) {
    this.rootView = rootView;
    this.cancelCategoryButton = cancelCategoryButton;
    this.categoryMaterialEditText = categoryMaterialEditText;
    this.dialogAddQuestionLinearLayout = dialogAddQuestionLinearLayout;
    this.doneCategoryButton = doneCategoryButton;
    this.questionTitleTextView = questionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a given parent only shapes the layout params, and attaching
    // is done through addView below.
    View root = inflater.inflate(R.layout.dialog_add_category, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, input, done, title. The first null breaks out with id still
    // set to that view's ID, so a missing doneCategoryButton skips the title lookup and is the one
    // reported.
    missingId: {
      id = R.id.cancelCategoryButton;
      Button cancelCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelCategoryButton == null) {
        break missingId;
      }

      id = R.id.categoryMaterialEditText;
      MaterialEditText categoryMaterialEditText = ViewBindings.findChildViewById(rootView, id);
      if (categoryMaterialEditText == null) {
        break missingId;
      }

      // The root doubles as this field; the cast throws ClassCastException if the layout's root is
      // some other ViewGroup.
      LinearLayout dialogAddQuestionLinearLayout = (LinearLayout) rootView;

      id = R.id.doneCategoryButton;
      Button doneCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (doneCategoryButton == null) {
        break missingId;
      }

      id = R.id.questionTitleTextView;
      TextView questionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleTextView == null) {
        break missingId;
      }

      return new DialogAddCategoryBinding((LinearLayout) rootView, cancelCategoryButton,
          categoryMaterialEditText, dialogAddQuestionLinearLayout, doneCategoryButton,
          questionTitleTextView);
    }
    // Runs only after a break, so id is always the ID of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
