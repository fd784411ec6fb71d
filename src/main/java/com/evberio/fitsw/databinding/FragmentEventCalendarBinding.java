/*
 * Gives typed access to the thirteen required child views of the fragment_event_calendar layout,
 * from btnCalendar through tvSelectLabel. A call to inflate creates the tree, adds it to the
 * parent only on request, and then calls bind. bind looks up each child by id in declaration order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. When
 * every lookup succeeds, it casts the root to ConstraintLayout and passes all fourteen views to
 * the private constructor, which stores them in final fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;

public final class FragmentEventCalendarBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ConstraintLayout dateCL;

  @NonNull
  public final ConstraintLayout eventTypeCL;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView ivDeleteMultiple;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Spinner spinnerEventType;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventTypeLabel;

  @NonNull
  public final TextView tvSelectLabel;

  /**
   * Private, so instances exist only after bind has found every one of the thirteen children; no
   * field can be null.
   */
  private FragmentEventCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCalendar, @NonNull ConstraintLayout dateCL,
      @NonNull ConstraintLayout eventTypeCL, @NonNull FloatingActionButton fab,
      @NonNull ConstraintLayout headerCL, @NonNull ImageView ivDeleteMultiple,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull Spinner spinnerEventType, @NonNull TextView tvClientName, @NonNull TextView tvDate,
      @NonNull TextView tvEventTypeLabel, @NonNull TextView tvSelectLabel) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.dateCL = dateCL;
    this.eventTypeCL = eventTypeCL;
    this.fab = fab;
    this.headerCL = headerCL;
    this.ivDeleteMultiple = ivDeleteMultiple;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.spinnerEventType = spinnerEventType;
    this.tvClientName = tvClientName;
    this.tvDate = tvDate;
    this.tvEventTypeLabel = tvEventTypeLabel;
    this.tvSelectLabel = tvSelectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: nothing is attached, and the caller places getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and can be
    // given directly to bind. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_event_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventCalendarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id searched for, so when a lookup comes back null and breaks out,
    // the message below names exactly that view. With thirteen lookups in order, a layout missing
    // both tvDate and tvSelectLabel reports only tvDate.
    missingId: {
      id = R.id.btnCalendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.dateCL;
      ConstraintLayout dateCL = ViewBindings.findChildViewById(rootView, id);
      if (dateCL == null) {
        break missingId;
      }

      id = R.id.eventTypeCL;
      ConstraintLayout eventTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeCL == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.ivDeleteMultiple;
      ImageView ivDeleteMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteMultiple == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the assignment converts the found view to
      // ContentLoadingProgressBar. A view of a different class under this id throws
      // ClassCastException here instead of the missing-id error.
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spinnerEventType;
      Spinner spinnerEventType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerEventType == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventTypeLabel;
      TextView tvEventTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTypeLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectLabel;
      TextView tvSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectLabel == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new FragmentEventCalendarBinding((ConstraintLayout) rootView, btnCalendar, dateCL,
          eventTypeCL, fab, headerCL, ivDeleteMultiple, progressBar, recycler, spinnerEventType,
          tvClientName, tvDate, tvEventTypeLabel, tvSelectLabel);
    }
    // Converts the id of the failed lookup into its resource name, so the error points at the
    // entry missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
