/*
 * Binds the dialog_edit_custom_form_title layout, which pairs a title edit text with its
 * TextInputLayout. Either inflate overload inflates the layout and calls bind. bind requires both
 * ids under a ConstraintLayout root. It returns a binding holding both views, or throws with the
 * name of the first absent id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class DialogEditCustomFormTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct id from the create dialog's title field, so each dialog's binding only finds its own
   * layout's field.
   */
  @NonNull
  public final TextInputEditText customFormTitleEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private DialogEditCustomFormTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText customFormTitleEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.customFormTitleEditText = customFormTitleEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCustomFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCustomFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; adding to it is left to the branch
    // below.
    View root = inflater.inflate(R.layout.dialog_edit_custom_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCustomFormTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Checks run in declaration order; if both ids are missing, only customFormTitleEditText is
    // named.
    missingId: {
      id = R.id.customFormTitleEditText;
      TextInputEditText customFormTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (customFormTitleEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the inflated tree is not a ConstraintLayout.
      return new DialogEditCustomFormTitleBinding((ConstraintLayout) rootView,
          customFormTitleEditText, textInputLayout);
    }
    // getResourceName converts the failing numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
