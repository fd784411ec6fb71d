/*
 * Binds the assign-form dialog layout, whose root is a ConstraintLayout holding an empty-state
 * text view, a RecyclerView and a title. inflate inflates the layout and calls bind. bind resolves
 * the three children by ID in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogAssignFormBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noFormsTextView;

  @NonNull
  public final RecyclerView rvAssignForms;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private DialogAssignFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noFormsTextView, @NonNull RecyclerView rvAssignForms,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.noFormsTextView = noFormsTextView;
    this.rvAssignForms = rvAssignForms;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAssignFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAssignFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout params and attaching happens
    // just below.
    View root = inflater.inflate(R.layout.dialog_assign_form, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAssignFormBinding bind(@NonNull View rootView) {
    int id;
    // Checks noFormsTextView, rvAssignForms and title in that order; the first null breaks out
    // with id naming that view.
    missingId: {
      id = R.id.noFormsTextView;
      TextView noFormsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noFormsTextView == null) {
        break missingId;
      }

      id = R.id.rvAssignForms;
      RecyclerView rvAssignForms = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignForms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogAssignFormBinding((ConstraintLayout) rootView, noFormsTextView,
          rvAssignForms, title);
    }
    // Only reached after a break; resolves the failing ID to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
