/*
 * Wraps one inflated program-assignment row: a delete button and text views for the user name,
 * start date, a label between the dates and end date. inflate creates the row from its layout and
 * passes it to bind. bind looks up the five children by id and throws on the first absent one.
 * Only a complete set reaches the private constructor, so every field is non-null. The binding
 * attaches no listeners and sets no text.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterProgramAssignmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found and held here; any click handling has to be set by the code that holds the binding.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvUserName;

  /**
   * Called only from bind after all five lookups succeed.
   */
  private AdapterProgramAssignmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate,
      @NonNull TextView tvTo, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTo = tvTo;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProgramAssignmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProgramAssignmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching happens through addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_program_assignment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProgramAssignmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting the last id tried.
    int id;
    // Order is btnDelete, tvEndDate, tvStartDate, tvTo, tvUserName; for example, if tvTo is absent
    // the message names tvTo and tvUserName is not searched.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new AdapterProgramAssignmentBinding((ConstraintLayout) rootView, btnDelete, tvEndDate,
          tvStartDate, tvTo, tvUserName);
    }
    // Resolves the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
