/*
 * Gives typed access to the activity_add_edit_task layout, whose root is a ConstraintLayout with a
 * ScrollView, FrameLayouts, a RelativeLayout container and two included views. Each included view
 * is found by id and wrapped by another binding's bind, so completionCard and header are exposed
 * as nested binding objects rather than plain views. Both inflate overloads build the tree and
 * pass its root to bind, which stops at the first missing view and otherwise builds the object
 * through the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityAddEditTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addEditImageFragment;

  /**
   * Holds the binding produced from the completionCard view, so its children are reached through
   * this object instead of a plain View.
   */
  @NonNull
  public final ViewholderAddEditFooterBinding completionCard;

  /**
   * Refers to the same object as rootView, because bind takes content from the root rather than by
   * lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout footerLayout;

  @NonNull
  public final ViewholderAddEditWorkoutHeaderBinding header;

  @NonNull
  public final FrameLayout headerLayout;

  /**
   * Despite its name this is a ScrollView, so code that treats it as a RecyclerView would not
   * compile.
   */
  @NonNull
  public final ScrollView recyclerItems;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so only bind creates instances, after every lookup and both nested binds have
   * completed.
   */
  private ActivityAddEditTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addEditImageFragment,
      @NonNull ViewholderAddEditFooterBinding completionCard, @NonNull ConstraintLayout content,
      @NonNull FrameLayout footerLayout, @NonNull ViewholderAddEditWorkoutHeaderBinding header,
      @NonNull FrameLayout headerLayout, @NonNull ScrollView recyclerItems,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.addEditImageFragment = addEditImageFragment;
    this.completionCard = completionCard;
    this.content = content;
    this.footerLayout = footerLayout;
    this.header = header;
    this.headerLayout = headerLayout;
    this.recyclerItems = recyclerItems;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value for bind;
    // attaching follows separately.
    View root = inflater.inflate(R.layout.activity_add_edit_task, parent, false);
    // When attachToParent is true the parent must be non-null, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditTaskBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addEditImageFragment;
      RelativeLayout addEditImageFragment = ViewBindings.findChildViewById(rootView, id);
      if (addEditImageFragment == null) {
        break missingId;
      }

      id = R.id.completionCard;
      // Looked up as a plain View, because only its presence is checked here; its typed children
      // are resolved by the nested bind on the next line.
      View completionCard = ViewBindings.findChildViewById(rootView, id);
      if (completionCard == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever the footer binding does with its own
      // children happens even if a later view here turns out to be missing.
      ViewholderAddEditFooterBinding binding_completionCard = ViewholderAddEditFooterBinding.bind(completionCard);

      // content is the root view itself, so the cast throws ClassCastException when rootView is
      // not a ConstraintLayout.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.footerLayout;
      FrameLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Like the footer, the header view is wrapped at once, and the nested binding is what the
      // header field exposes.
      ViewholderAddEditWorkoutHeaderBinding binding_header = ViewholderAddEditWorkoutHeaderBinding.bind(header);

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      ScrollView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Passes the two nested bindings rather than the raw views found for completionCard and
      // header.
      return new ActivityAddEditTaskBinding((ConstraintLayout) rootView, addEditImageFragment,
          binding_completionCard, content, footerLayout, binding_header, headerLayout,
          recyclerItems, topLayout);
    }
    // Builds the exception message from the resource name of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
