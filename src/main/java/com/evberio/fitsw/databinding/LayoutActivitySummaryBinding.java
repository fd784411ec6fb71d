/*
 * View binding for layout_activity_summary. inflate creates the view tree and passes its root to
 * bind, which looks up each required child by id and either builds the binding or throws. The root
 * CardView fills both rootView and activitySummaryLayout, and getRoot returns it. The fields are
 * final and set once in the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Binds layout_activity_summary, whose root CardView is also exposed as activitySummaryLayout.
 */
public final class LayoutActivitySummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView activitySummaryLayout;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final FrameLayout graphFrame;

  @NonNull
  public final TextView tvDate;

  private LayoutActivitySummaryBinding(@NonNull CardView rootView,
      @NonNull CardView activitySummaryLayout, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPrevious, @NonNull FrameLayout graphFrame, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.activitySummaryLayout = activitySummaryLayout;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.graphFrame = graphFrame;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false because attaching here would make inflate return the parent
    // instead of the new view; the view is added below when asked.
    View root = inflater.inflate(R.layout.layout_activity_summary, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    // bind receives the new root either way, so the same lookups apply whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id to id before checking, so a break leaves id naming the first
    // missing view; without a break the block returns, so the code after it runs only for a
    // missing view.
    missingId: {
      // The root carries the activitySummaryLayout id, so it is taken directly.
      CardView activitySummaryLayout = (CardView) rootView;

      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.graphFrame;
      FrameLayout graphFrame = ViewBindings.findChildViewById(rootView, id);
      if (graphFrame == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView and activitySummaryLayout are the same object, passed twice.
      return new LayoutActivitySummaryBinding((CardView) rootView, activitySummaryLayout, btnNext,
          btnPrevious, graphFrame, tvDate);
    }
    // Example: if btnPrevious is absent, id still holds R.id.btnPrevious, and the message gives
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
