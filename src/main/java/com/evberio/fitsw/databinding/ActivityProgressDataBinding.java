/*
 * Binds the activity_progress_data layout. inflate builds the view tree, and bind looks up eight
 * views by id: an add button, a RecyclerView, a toolbar, an app bar, a LinearLayout and three text
 * views. Each is kept in a final typed field. An instance exists only if every lookup succeeds.
 * Otherwise bind throws a NullPointerException naming the first missing id, in the order the
 * lookups appear.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;

public final class ActivityProgressDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAssessment;

  @NonNull
  public final TextView assessmentItemName;

  @NonNull
  public final RecyclerView listDateAmount;

  @NonNull
  public final LinearLayout nameClientEnter;

  @NonNull
  public final TextView nameEnter;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private ActivityProgressDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAssessment, @NonNull TextView assessmentItemName,
      @NonNull RecyclerView listDateAmount, @NonNull LinearLayout nameClientEnter,
      @NonNull TextView nameEnter, @NonNull Toolbar toolbar, @NonNull AppBarLayout topBar,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.addAssessment = addAssessment;
    this.assessmentItemName = assessmentItemName;
    this.listDateAmount = listDateAmount;
    this.nameClientEnter = nameClientEnter;
    this.nameEnter = nameEnter;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned rather than parent. parent still shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_progress_data, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out with id naming that view. Falling
    // through to the return means all eight were found.
    missingId: {
      id = R.id.add_assessment;
      ImageButton addAssessment = ViewBindings.findChildViewById(rootView, id);
      if (addAssessment == null) {
        break missingId;
      }

      id = R.id.assessment_item_name;
      TextView assessmentItemName = ViewBindings.findChildViewById(rootView, id);
      if (assessmentItemName == null) {
        break missingId;
      }

      id = R.id.list_date_amount;
      RecyclerView listDateAmount = ViewBindings.findChildViewById(rootView, id);
      if (listDateAmount == null) {
        break missingId;
      }

      id = R.id.name_client_enter;
      LinearLayout nameClientEnter = ViewBindings.findChildViewById(rootView, id);
      if (nameClientEnter == null) {
        break missingId;
      }

      id = R.id.name_enter;
      TextView nameEnter = ViewBindings.findChildViewById(rootView, id);
      if (nameEnter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The argument order must match the constructor, since
      // several parameters are TextViews and a swap would still compile.
      return new ActivityProgressDataBinding((RelativeLayout) rootView, addAssessment,
          assessmentItemName, listDateAmount, nameClientEnter, nameEnter, toolbar, topBar,
          tvToolbarTitle);
    }
    // Example: if only tvToolbarTitle is absent, the seven earlier lookups pass and id is
    // R.id.tvToolbarTitle at the break, so the message ends with package:id/tvToolbarTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
