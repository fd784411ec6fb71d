/*
 * Binds the two views of the dialog_create_custom_form_title layout: a text field and the
 * TextInputLayout around it. The inflate overloads inflate that layout and hand the root to bind.
 * bind finds both ids under a ConstraintLayout root or throws, naming the missing one.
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

public final class DialogCreateCustomFormTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The editable field; read it through this reference rather than searching the tree again.
   */
  @NonNull
  public final TextInputEditText customFormCreateTitleEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Reached only from bind, after both lookups have returned non-null.
   */
  private DialogCreateCustomFormTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText customFormCreateTitleEditText,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.customFormCreateTitleEditText = customFormCreateTitleEditText;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateCustomFormTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateCustomFormTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false; when attachToParent is set, the view is added below, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.dialog_create_custom_form_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateCustomFormTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The edit text is checked before its layout, so if both are absent the exception names
    // customFormCreateTitleEditText.
    missingId: {
      id = R.id.customFormCreateTitleEditText;
      TextInputEditText customFormCreateTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (customFormCreateTitleEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogCreateCustomFormTitleBinding((ConstraintLayout) rootView,
          customFormCreateTitleEditText, textInputLayout);
    }
    // Turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
