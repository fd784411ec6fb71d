/*
 * Binds the level segmented bar layout: a SegmentedBarView and three TextViews under a
 * ConstraintLayout root. inflate creates a detached root and adds it to the parent only on
 * request. bind then looks up the four views in order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import mobi.gspd.segmentedbarview.SegmentedBarView;

public final class LayoutLevelSegmentedBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's SegmentedBarView, so the view with id segBar must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SegmentedBarView segBar;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvLevelNumber;

  /**
   * Private; only bind constructs it, after every lookup has succeeded.
   */
  private LayoutLevelSegmentedBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SegmentedBarView segBar, @NonNull TextView tvCategoryName,
      @NonNull TextView tvLevelLabel, @NonNull TextView tvLevelNumber) {
    this.rootView = rootView;
    this.segBar = segBar;
    this.tvCategoryName = tvCategoryName;
    this.tvLevelLabel = tvLevelLabel;
    this.tvLevelNumber = tvLevelNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelSegmentedBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelSegmentedBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_level_segmented_bar, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelSegmentedBarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out here with id left on that view, so the throw below reports it.
    missingId: {
      id = R.id.segBar;
      SegmentedBarView segBar = ViewBindings.findChildViewById(rootView, id);
      if (segBar == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvLevelLabel;
      TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvLevelNumber;
      TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumber == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutLevelSegmentedBarBinding((ConstraintLayout) rootView, segBar, tvCategoryName,
          tvLevelLabel, tvLevelNumber);
    }
    // If only tvLevelNumber is missing, the first three lookups pass and the message names
    // tvLevelNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
