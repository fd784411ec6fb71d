/*
 * Wraps the adapter_event_calendar layout, whose CardView root holds two TextViews, a
 * ConstraintLayout and a RecyclerView. bind finds all four by ID and passes them with the root to
 * the private constructor, while the inflate overloads create the tree first.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterEventCalendarBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * Only the RecyclerView itself is bound; nothing here sets its adapter or layout manager, so the
   * caller supplies them.
   */
  @NonNull
  public final RecyclerView eventRecycler;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDayOfWeek;

  private AdapterEventCalendarBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentCL, @NonNull RecyclerView eventRecycler,
      @NonNull TextView tvDate, @NonNull TextView tvDayOfWeek) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.eventRecycler = eventRecycler;
    this.tvDate = tvDate;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the CardView root, which bind requires; attaching
    // happens just below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_event_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checked in field order: with contentCL present but eventRecycler and tvDate both absent,
      // the message names eventRecycler.
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.eventRecycler;
      RecyclerView eventRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eventRecycler == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDayOfWeek;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      // Only here is rootView cast to CardView, so a tree with all four IDs under another root
      // type fails with ClassCastException.
      return new AdapterEventCalendarBinding((CardView) rootView, contentCL, eventRecycler, tvDate,
          tvDayOfWeek);
    }
    // id still holds the ID of the lookup that broke out, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
