/*
 * Binds the custom_dialog_min_max layout, rooted in a ConstraintLayout, to a TextInputLayout, two
 * TextInputEditText inputs and a second reference to the root. Inflate creates the tree and passes
 * its root to bind. Bind checks the three children in order and throws a NullPointerException
 * naming the first missing id.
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

/**
 * A view-binding class for the layout file <b>custom_dialog_min_max.xml</b>.
 */
public final class CustomDialogMinMaxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout minMaxDialogCL;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText tietMax;

  @NonNull
  public final TextInputEditText tietMin;

  private CustomDialogMinMaxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout minMaxDialogCL, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputEditText tietMax, @NonNull TextInputEditText tietMin) {
    this.rootView = rootView;
    this.minMaxDialogCL = minMaxDialogCL;
    this.textInputLayout = textInputLayout;
    this.tietMax = tietMax;
    this.tietMin = tietMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogMinMaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogMinMaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so bind always sees the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.custom_dialog_min_max, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogMinMaxBinding bind(@NonNull View rootView) {
    // Taken by cast before the labeled block, so this field can never be the reported missing
    // view. A root that is not a ConstraintLayout throws a ClassCastException here, before any
    // lookup runs.
    ConstraintLayout minMaxDialogCL = (ConstraintLayout) rootView;

    int id;
    // A failed lookup breaks out to the throw, with id naming it. For example, with
    // textInputLayout and tietMax present but tietMin absent, the message names tietMin.
    missingId: {
      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tietMax;
      TextInputEditText tietMax = ViewBindings.findChildViewById(rootView, id);
      if (tietMax == null) {
        break missingId;
      }

      id = R.id.tietMin;
      TextInputEditText tietMin = ViewBindings.findChildViewById(rootView, id);
      if (tietMin == null) {
        break missingId;
      }

      // rootView is passed twice: once as the private root and once as minMaxDialogCL.
      return new CustomDialogMinMaxBinding((ConstraintLayout) rootView, minMaxDialogCL,
          textInputLayout, tietMax, tietMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
