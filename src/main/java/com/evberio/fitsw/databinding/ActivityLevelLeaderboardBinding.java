/*
 * Gives typed access to the seven required children of the activity_level_leaderboard layout and
 * to its ConstraintLayout root. inflate builds the tree unattached, attaches it to the parent if
 * asked, and passes the root to bind. bind looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find. This layout has no included
 * sub-layouts, so every field is a plain view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

@SuppressWarnings("unchecked")
public final class ActivityLevelLeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views inside a ConstraintLayout, yet bind still requires both
   * of them to exist under their ids.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ConstraintLayout headerCL;

  /**
   * bind only locates this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvNameLabel;

  private ActivityLevelLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline15, @NonNull Guideline guideline80,
      @NonNull ConstraintLayout headerCL, @NonNull RecyclerView recycler,
      @NonNull FrameLayout topLayout, @NonNull TextView tvLevelLabel,
      @NonNull TextView tvNameLabel) {
    this.rootView = rootView;
    this.guideline15 = guideline15;
    this.guideline80 = guideline80;
    this.headerCL = headerCL;
    this.recycler = recycler;
    this.topLayout = topLayout;
    this.tvLevelLabel = tvLevelLabel;
    this.tvNameLabel = tvNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflating with attach false keeps the returned view as the
    // layout's own root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_level_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelLeaderboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id set to that view's id. Checks follow field-name
    // order, so a missing guideline15 is reported before a missing recycler.
    missingId: {
      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvLevelLabel;
      TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvNameLabel;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seven lookups have succeeded.
      return new ActivityLevelLeaderboardBinding((ConstraintLayout) rootView, guideline15,
          guideline80, headerCL, recycler, topLayout, tvLevelLabel, tvNameLabel);
    }
    // The resource name replaces the raw int id so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
