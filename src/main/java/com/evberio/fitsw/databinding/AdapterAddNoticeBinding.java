/*
 * Holds references to the views of the adapter_add_notice layout, whose root is a SwipeLayout.
 * inflate builds the layout, optionally adds it to a parent and passes its root to bind. bind
 * looks up four children by ID, reuses the root as swipeLayout and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class AdapterAddNoticeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final FontTextView deleteTV;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final TextView questionTextTV;

  @NonNull
  public final LinearLayout slideLayout;

  /**
   * Holds the same SwipeLayout as rootView: bind fills it by casting the root rather than by an ID
   * lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  private AdapterAddNoticeBinding(@NonNull SwipeLayout rootView, @NonNull FontTextView deleteTV,
      @NonNull LinearLayout frontLayout, @NonNull TextView questionTextTV,
      @NonNull LinearLayout slideLayout, @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.deleteTV = deleteTV;
    this.frontLayout = frontLayout;
    this.questionTextTV = questionTextTV;
    this.slideLayout = slideLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches separately, so when attachToParent is true parent
   * must be non-null for addView.
   */
  @NonNull
  public static AdapterAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_add_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteTV;
      FontTextView deleteTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      id = R.id.front_layout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.question_text_TV;
      TextView questionTextTV = ViewBindings.findChildViewById(rootView, id);
      if (questionTextTV == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      LinearLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, because findChildViewById searches only below the root. A root
      // of another type throws ClassCastException here.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      return new AdapterAddNoticeBinding((SwipeLayout) rootView, deleteTV, frontLayout,
          questionTextTV, slideLayout, swipeLayout);
    }
    // For example, with front_layout absent and deleteTV present, id holds R.id.front_layout and
    // the message ends in id/front_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
