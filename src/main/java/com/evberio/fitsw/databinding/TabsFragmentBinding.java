/*
 * Binds the tabs_fragment layout: a LinearLayout root holding a TabLayout, a ViewPager2, three
 * ImageViews, three TextViews and three LinearLayouts. inflate creates the tree and passes it to
 * bind, which looks up all eleven child views in a fixed order and returns a binding only if each
 * one exists. The first absent view stops the search and is reported by resource name in a
 * NullPointerException.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evberio.fitsw.R;

public final class TabsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is non-null once a binding exists, because bind reaches the constructor
   * only after each lookup has found its view.
   */
  @NonNull
  public final ImageView completeBar;

  @NonNull
  public final LinearLayout llGraph;

  @NonNull
  public final ImageView notmetBar;

  @NonNull
  public final ImageView openBar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout progressBarLl;

  @NonNull
  public final LinearLayout progressBarTvLl;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvCompleteBar;

  @NonNull
  public final TextView tvNotmetBar;

  @NonNull
  public final TextView tvOpenBar;

  private TabsFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView completeBar,
      @NonNull LinearLayout llGraph, @NonNull ImageView notmetBar, @NonNull ImageView openBar,
      @NonNull ViewPager2 pager, @NonNull LinearLayout progressBarLl,
      @NonNull LinearLayout progressBarTvLl, @NonNull TabLayout tabs, @NonNull TextView tvCompleteBar,
      @NonNull TextView tvNotmetBar, @NonNull TextView tvOpenBar) {
    this.rootView = rootView;
    this.completeBar = completeBar;
    this.llGraph = llGraph;
    this.notmetBar = notmetBar;
    this.openBar = openBar;
    this.pager = pager;
    this.progressBarLl = progressBarLl;
    this.progressBarTvLl = progressBarTvLl;
    this.tabs = tabs;
    this.tvCompleteBar = tvCompleteBar;
    this.tvNotmetBar = tvNotmetBar;
    this.tvOpenBar = tvOpenBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout root rather than the parent,
    // which bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tabs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labelled block: each null result breaks out with id set to the failed lookup, which skips
    // the return and leads to the throw after the block.
    missingId: {
      id = R.id.complete_bar;
      // findChildViewById searches beneath rootView, not rootView itself, and the result is cast
      // to the declared type on assignment.
      ImageView completeBar = ViewBindings.findChildViewById(rootView, id);
      if (completeBar == null) {
        break missingId;
      }

      id = R.id.llGraph;
      LinearLayout llGraph = ViewBindings.findChildViewById(rootView, id);
      if (llGraph == null) {
        break missingId;
      }

      id = R.id.notmet_bar;
      ImageView notmetBar = ViewBindings.findChildViewById(rootView, id);
      if (notmetBar == null) {
        break missingId;
      }

      id = R.id.open_bar;
      ImageView openBar = ViewBindings.findChildViewById(rootView, id);
      if (openBar == null) {
        break missingId;
      }

      id = R.id.pager;
      // A view with this id that is not a ViewPager2 fails the cast with ClassCastException
      // instead of reaching the missing-view path.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress_bar_ll;
      LinearLayout progressBarLl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLl == null) {
        break missingId;
      }

      id = R.id.progress_bar_tv_ll;
      LinearLayout progressBarTvLl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTvLl == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_complete_bar;
      TextView tvCompleteBar = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteBar == null) {
        break missingId;
      }

      id = R.id.tv_notmet_bar;
      TextView tvNotmetBar = ViewBindings.findChildViewById(rootView, id);
      if (tvNotmetBar == null) {
        break missingId;
      }

      id = R.id.tv_open_bar;
      TextView tvOpenBar = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBar == null) {
        break missingId;
      }

      return new TabsFragmentBinding((LinearLayout) rootView, completeBar, llGraph, notmetBar,
          openBar, pager, progressBarLl, progressBarTvLl, tabs, tvCompleteBar, tvNotmetBar,
          tvOpenBar);
    }
    // If tabs is missing, the first seven lookups pass, id is left at R.id.tabs when the break
    // runs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
