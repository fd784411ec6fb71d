/*
 * Gives typed access to the change-login-email dialog layout. Its root is a ConstraintLayout with
 * one required text-input layout. inflate builds the tree from R.layout.change_login_email_dialog,
 * optionally adds it to a parent, and calls bind. bind looks up the single child and either builds
 * the binding or throws, naming the missing view.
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

import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class ChangeLoginEmailDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds the wrapping TextInputLayout, not the edit text inside it. Callers reach the text
   * through it, for example with getEditText().
   */
  @NonNull
  public final TextInputLayout changeLoginFirstInput;

  private ChangeLoginEmailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout changeLoginFirstInput) {
    this.rootView = rootView;
    this.changeLoginFirstInput = changeLoginFirstInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeLoginEmailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLoginEmailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens below, and only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.change_login_email_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLoginEmailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      // This is the only lookup, so a failure here is the only way bind can throw a missing-view
      // error.
      id = R.id.changeLoginFirstInput;
      TextInputLayout changeLoginFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (changeLoginFirstInput == null) {
        break missingId;
      }

      // The cast needs the dialog layout's top-level view to be a ConstraintLayout.
      return new ChangeLoginEmailDialogBinding((ConstraintLayout) rootView, changeLoginFirstInput);
    }
    // id can only be changeLoginFirstInput here, so the message reads "Missing required view with
    // ID: com.evberio.fitsw:id/changeLoginFirstInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
