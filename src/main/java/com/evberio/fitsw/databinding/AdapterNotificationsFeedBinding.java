/*
 * Holds the views of one adapter_notifications_feed item: a CardView root and eight children,
 * namely a ConstraintLayout, a ProgressBar, a LinearLayout, four TextViews and a plain View. The
 * path is inflate, an optional attach to a parent, then bind. bind looks up each child by ID and
 * throws on the first absent one, so the constructor only ever receives a complete set. Each field
 * is final and assigned once, so the binding reflects the view tree it was bound to.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterNotificationsFeedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ProgressBar progressReactions;

  @NonNull
  public final LinearLayout reactionsLL;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewEvent;

  /**
   * Typed as plain View, so any widget carrying the viewLine ID satisfies the lookup without a
   * type mismatch.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so the non-null guarantees rest on bind having checked every argument first.
   */
  private AdapterNotificationsFeedBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentCL, @NonNull ProgressBar progressReactions,
      @NonNull LinearLayout reactionsLL, @NonNull TextView tvContent, @NonNull TextView tvTimeStamp,
      @NonNull TextView tvTitle, @NonNull TextView tvViewEvent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.progressReactions = progressReactions;
    this.reactionsLL = reactionsLL;
    this.tvContent = tvContent;
    this.tvTimeStamp = tvTimeStamp;
    this.tvTitle = tvTitle;
    this.tvViewEvent = tvViewEvent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotificationsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotificationsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CardView itself; the parent
    // only lends layout params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_notifications_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotificationsFeedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.progressReactions;
      // findChildViewById infers its type from the assignment, so a view with this ID that is not
      // a ProgressBar fails with ClassCastException instead of returning null.
      ProgressBar progressReactions = ViewBindings.findChildViewById(rootView, id);
      if (progressReactions == null) {
        break missingId;
      }

      id = R.id.reactionsLL;
      LinearLayout reactionsLL = ViewBindings.findChildViewById(rootView, id);
      if (reactionsLL == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewEvent;
      TextView tvViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvViewEvent == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Cast to CardView; a layout whose root is another type fails here even if every child was
      // found.
      return new AdapterNotificationsFeedBinding((CardView) rootView, contentCL, progressReactions,
          reactionsLL, tvContent, tvTimeStamp, tvTitle, tvViewEvent, viewLine);
    }
    // For example, if tvTitle is missing, the first five lookups pass and id equals R.id.tvTitle
    // at the break; tvViewEvent and viewLine are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
