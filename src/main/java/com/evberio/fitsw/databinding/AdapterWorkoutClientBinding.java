/*
 * Holds typed references to the views of the adapter_workout_client layout so callers need no
 * repeated lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up fifteen child views by ID under that root and builds an instance only when all of them
 * are present, so every public field is non-null afterwards. A missing view stops binding with an
 * exception naming its resource ID.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

/**
 * Instances cannot change once built: every field is final and set in the private constructor,
 * which is reached only through bind.
 */
public final class AdapterWorkoutClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView androidDashboard;

  @NonNull
  public final FontTextView checkBoxWorkouts;

  @NonNull
  public final LinearLayout clientBox;

  @NonNull
  public final ImageView completeBar;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final ImageView notmetBar;

  @NonNull
  public final ImageView openBar;

  @NonNull
  public final FrameLayout profileFrameDashboard;

  @NonNull
  public final LinearLayout progressBarLl;

  @NonNull
  public final LinearLayout progressBarTvLl;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final TextView tvCompleteBar;

  @NonNull
  public final TextView tvNotmetBar;

  @NonNull
  public final TextView tvOpenBar;

  @NonNull
  public final TextView workoutClientName;

  /**
   * Private so that every instance passes through bind's presence checks; the arguments are stored
   * as given.
   */
  private AdapterWorkoutClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView androidDashboard, @NonNull FontTextView checkBoxWorkouts,
      @NonNull LinearLayout clientBox, @NonNull ImageView completeBar, @NonNull ImageView mask,
      @NonNull ImageView notmetBar, @NonNull ImageView openBar,
      @NonNull FrameLayout profileFrameDashboard, @NonNull LinearLayout progressBarLl,
      @NonNull LinearLayout progressBarTvLl, @NonNull ImageView stockImage,
      @NonNull TextView tvCompleteBar, @NonNull TextView tvNotmetBar, @NonNull TextView tvOpenBar,
      @NonNull TextView workoutClientName) {
    this.rootView = rootView;
    this.androidDashboard = androidDashboard;
    this.checkBoxWorkouts = checkBoxWorkouts;
    this.clientBox = clientBox;
    this.completeBar = completeBar;
    this.mask = mask;
    this.notmetBar = notmetBar;
    this.openBar = openBar;
    this.profileFrameDashboard = profileFrameDashboard;
    this.progressBarLl = progressBarLl;
    this.progressBarTvLl = progressBarTvLl;
    this.stockImage = stockImage;
    this.tvCompleteBar = tvCompleteBar;
    this.tvNotmetBar = tvNotmetBar;
    this.tvOpenBar = tvOpenBar;
    this.workoutClientName = workoutClientName;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed exactly rather than as a plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkoutClientBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes in the XML have no parent type to become
    // LayoutParams, so they are dropped until a container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkoutClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout attributes become LayoutParams of the parent's
    // type. attachToRoot stays false because the inflater would otherwise return the parent
    // instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.adapter_workout_client, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkoutClientBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Lookups run in the order below, and the first missing view breaks out. If both client_box
    // and mask are absent, id ends as R.id.client_box, the earlier one, and only that one is
    // reported.
    missingId: {
      id = R.id.android_dashboard;
      ImageView androidDashboard = ViewBindings.findChildViewById(rootView, id);
      if (androidDashboard == null) {
        break missingId;
      }

      id = R.id.check_box_workouts;
      FontTextView checkBoxWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxWorkouts == null) {
        break missingId;
      }

      id = R.id.client_box;
      LinearLayout clientBox = ViewBindings.findChildViewById(rootView, id);
      if (clientBox == null) {
        break missingId;
      }

      id = R.id.complete_bar;
      ImageView completeBar = ViewBindings.findChildViewById(rootView, id);
      if (completeBar == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      id = R.id.profile_frame_dashboard;
      FrameLayout profileFrameDashboard = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameDashboard == null) {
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

      id = R.id.stock_image;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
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

      id = R.id.workout_client_name;
      TextView workoutClientName = ViewBindings.findChildViewById(rootView, id);
      if (workoutClientName == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // view passed in is not a ConstraintLayout.
      return new AdapterWorkoutClientBinding((ConstraintLayout) rootView, androidDashboard,
          checkBoxWorkouts, clientBox, completeBar, mask, notmetBar, openBar, profileFrameDashboard,
          progressBarLl, progressBarTvLl, stockImage, tvCompleteBar, tvNotmetBar, tvOpenBar,
          workoutClientName);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a missing client_box
    // yields a message ending in id/client_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
