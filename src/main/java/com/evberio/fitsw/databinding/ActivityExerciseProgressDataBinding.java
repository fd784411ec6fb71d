/*
 * Binds the views of the exercise progress data layout to typed fields, so callers reach them
 * without their own lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or from bind directly on a root that is already
 * inflated. bind looks up each required child in turn and builds the binding only when all nine
 * are found; otherwise it throws, naming the first id that failed. The instance holds only view
 * references, which stay tied to the tree they were found in.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.tabs.TabLayout;
import com.evberio.fitsw.R;

public final class ActivityExerciseProgressDataBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind does not look it up by id but casts the view it is given, so here
   * it is always a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout nameClientDetail;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final RecyclerView recyclerGraphs;

  @NonNull
  public final RecyclerView recyclerViewTableData;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textViewNoData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for every
   * parameter.
   */
  private ActivityExerciseProgressDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout nameClientDetail, @NonNull TextView nameDetail,
      @NonNull RecyclerView recyclerGraphs, @NonNull RecyclerView recyclerViewTableData,
      @NonNull TabLayout tabLayout, @NonNull TextView textViewNoData, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout topBar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.nameClientDetail = nameClientDetail;
    this.nameDetail = nameDetail;
    this.recyclerGraphs = recyclerGraphs;
    this.recyclerViewTableData = recyclerViewTableData;
    this.tabLayout = tabLayout;
    this.textViewNoData = textViewNoData;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ActivityExerciseProgressDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseProgressDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root itself rather than the
    // parent, while a non-null parent still supplies layout params. Attaching is left to addView
    // on the next line, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exercise_progress_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseProgressDataBinding bind(@NonNull View rootView) {
    // Each step sets this before its lookup, so after a break it still names the view that was not
    // found.
    int id;
    // A missing view breaks out of this labeled block to the throw below; reaching the return
    // means all nine views were found.
    missingId: {
      id = R.id.name_client_detail;
      // findChildViewById searches only below the root, not the root itself, and gives null when
      // no view has this id.
      LinearLayout nameClientDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameClientDetail == null) {
        break missingId;
      }

      id = R.id.name_detail;
      TextView nameDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.recyclerGraphs;
      RecyclerView recyclerGraphs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGraphs == null) {
        break missingId;
      }

      id = R.id.recyclerViewTableData;
      RecyclerView recyclerViewTableData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTableData == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewNoData;
      TextView textViewNoData = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoData == null) {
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

      // Throws ClassCastException if the root isn't a RelativeLayout, so bind must get the root of
      // this same layout.
      return new ActivityExerciseProgressDataBinding((RelativeLayout) rootView, nameClientDetail,
          nameDetail, recyclerGraphs, recyclerViewTableData, tabLayout, textViewNoData, toolbar,
          topBar, tvToolbarTitle);
    }
    // getResourceName turns the int into a full resource name of the form package:id/entry for the
    // message. Lookups run in field order, so when both name_client_detail and toolbar are
    // missing, only name_client_detail is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
