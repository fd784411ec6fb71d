/*
 * Binds the on_demand_videos_fragment layout: its search row, filter buttons, list, floating
 * action button and fallback message become final typed fields set once. The static inflate
 * overloads build the view tree from the layout resource and then call bind, which also works
 * alone on a view that is already inflated. bind looks up each required child in a fixed order and
 * stops at the first one that is absent. Instances hold no other state and do not change after
 * construction.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class OnDemandVideosFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final Button btnDurationFilter;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout filterLL;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText search;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final FontTextView searchTV;

  @NonNull
  public final TextView tvAlternateMessage;

  private OnDemandVideosFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnClearFilter, @NonNull Button btnDurationFilter,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout filterLL,
      @NonNull RecyclerView recycler, @NonNull EditText search, @NonNull LinearLayout searchLL,
      @NonNull FontTextView searchTV, @NonNull TextView tvAlternateMessage) {
    this.rootView = rootView;
    this.btnClearFilter = btnClearFilter;
    this.btnDurationFilter = btnDurationFilter;
    this.fab = fab;
    this.filterLL = filterLL;
    this.recycler = recycler;
    this.search = search;
    this.searchLL = searchLL;
    this.searchTV = searchTV;
    this.tvAlternateMessage = tvAlternateMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandVideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandVideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // as the parent's last child, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.on_demand_videos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandVideosFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup must succeed before the next runs, and a null result leaves this block with id
    // still set to the failing resource; nine views are checked in the order listed, so a missing
    // btn_duration_filter is reported even if later views are missing too.
    missingId: {
      id = R.id.btn_clear_filter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_duration_filter;
      Button btnDurationFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationFilter == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.filterLL;
      LinearLayout filterLL = ViewBindings.findChildViewById(rootView, id);
      if (filterLL == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.searchTV;
      FontTextView searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      id = R.id.tvAlternateMessage;
      TextView tvAlternateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateMessage == null) {
        break missingId;
      }

      return new OnDemandVideosFragmentBinding((ConstraintLayout) rootView, btnClearFilter,
          btnDurationFilter, fab, filterLL, recycler, search, searchLL, searchTV,
          tvAlternateMessage);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
