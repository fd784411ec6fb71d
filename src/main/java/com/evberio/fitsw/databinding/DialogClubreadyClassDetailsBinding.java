/*
 * Binds the class-details dialog layout: a ConstraintLayout root with five text views for
 * availability, description, name, time and date. inflate inflates the layout and calls bind. bind
 * resolves all five by ID and returns an instance holding them, or throws a NullPointerException
 * naming the first missing ID.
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

public final class DialogClubreadyClassDetailsBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvClassDescription;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassTime;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances exist only after bind has found every text view.
   */
  private DialogClubreadyClassDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAvailability, @NonNull TextView tvClassDescription,
      @NonNull TextView tvClassName, @NonNull TextView tvClassTime, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvAvailability = tvAvailability;
    this.tvClassDescription = tvClassDescription;
    this.tvClassName = tvClassName;
    this.tvClassTime = tvClassTime;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubreadyClassDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubreadyClassDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, and a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_clubready_class_details, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubreadyClassDetailsBinding bind(@NonNull View rootView) {
    // Holds the ID being resolved; after a break it names the failing view.
    int id;
    // Lookups run in field order, so a layout missing both tvClassTime and tvDate reports
    // tvClassTime and never reaches tvDate.
    missingId: {
      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvClassDescription;
      TextView tvClassDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDescription == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvClassTime;
      TextView tvClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTime == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only if all five lookups succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogClubreadyClassDetailsBinding((ConstraintLayout) rootView, tvAvailability,
          tvClassDescription, tvClassName, tvClassTime, tvDate);
    }
    // Only reached after a break; turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
