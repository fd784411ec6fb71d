/*
 * Gives typed access to the activity_add_edit_event layout, whose root is a ConstraintLayout
 * holding two RelativeLayout containers, a RecyclerView and a top FrameLayout. Both inflate
 * overloads build the tree and pass its root to bind, which finds each child by id and stops at
 * the first one absent. Unlike the other children, content needs no lookup: bind takes the root
 * itself.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityAddEditEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null like every field here, since bind builds an instance only after all lookups succeed.
   */
  @NonNull
  public final RelativeLayout addEditImageFragment;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final RelativeLayout ytPlayerFragment;

  /**
   * Private, so instances come only from bind; content and rootView arrive as the same object.
   */
  private ActivityAddEditEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addEditImageFragment, @NonNull ConstraintLayout content,
      @NonNull RecyclerView recyclerItems, @NonNull FrameLayout topLayout,
      @NonNull RelativeLayout ytPlayerFragment) {
    this.rootView = rootView;
    this.addEditImageFragment = addEditImageFragment;
    this.content = content;
    this.recyclerItems = recyclerItems;
    this.topLayout = topLayout;
    this.ytPlayerFragment = ytPlayerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_add_edit_event, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditEventBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addEditImageFragment;
      RelativeLayout addEditImageFragment = ViewBindings.findChildViewById(rootView, id);
      if (addEditImageFragment == null) {
        break missingId;
      }

      // The content field is the root view itself, so content and getRoot() refer to one object;
      // no id check is needed, but the cast throws ClassCastException for a root that is not a
      // ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      // If recyclerItems is missing, id holds R.id.recyclerItems when the block ends, and that
      // name goes into the error.
      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ytPlayerFragment;
      RelativeLayout ytPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (ytPlayerFragment == null) {
        break missingId;
      }

      return new ActivityAddEditEventBinding((ConstraintLayout) rootView, addEditImageFragment,
          content, recyclerItems, topLayout, ytPlayerFragment);
    }
    // The id of the failed lookup becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
