/*
 * Holds typed references to the views of the program_event_info layout: a header RelativeLayout, a
 * RecyclerView of events and four TextViews, under a ConstraintLayout root. inflate always
 * inflates detached, adds the root to the parent itself when asked, and then hands off to bind.
 * bind looks up each required id in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ProgramEventInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout headerRL;

  @NonNull
  public final RecyclerView recyclerViewEvent;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventNote;

  @NonNull
  public final TextView tvViewEventType;

  /**
   * Private, so instances come only from bind after every view has been found, which keeps each
   * field non-null.
   */
  private ProgramEventInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout headerRL, @NonNull RecyclerView recyclerViewEvent,
      @NonNull TextView tvDone, @NonNull TextView tvEventName, @NonNull TextView tvEventNote,
      @NonNull TextView tvViewEventType) {
    this.rootView = rootView;
    this.headerRL = headerRL;
    this.recyclerViewEvent = recyclerViewEvent;
    this.tvDone = tvDone;
    this.tvEventName = tvEventName;
    this.tvEventNote = tvEventNote;
    this.tvViewEventType = tvViewEventType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramEventInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramEventInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.program_event_info, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramEventInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the missing view's
    // id, so a single throw site reports whichever view was absent first. For example, if both
    // tvDone and tvEventNote are missing, the message names tvDone.
    missingId: {
      id = R.id.headerRL;
      RelativeLayout headerRL = ViewBindings.findChildViewById(rootView, id);
      if (headerRL == null) {
        break missingId;
      }

      id = R.id.recyclerViewEvent;
      RecyclerView recyclerViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEvent == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventNote;
      TextView tvEventNote = ViewBindings.findChildViewById(rootView, id);
      if (tvEventNote == null) {
        break missingId;
      }

      id = R.id.tvViewEventType;
      TextView tvViewEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEventType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type would
      // throw a ClassCastException.
      return new ProgramEventInfoBinding((ConstraintLayout) rootView, headerRL, recyclerViewEvent,
          tvDone, tvEventName, tvEventNote, tvViewEventType);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
