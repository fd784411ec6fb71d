/*
 * Binds the adapter_list_client layout, rooted at a ConstraintLayout. It exposes three image
 * views, the client_box LinearLayout, the profile FrameLayout and the client name text view.
 * inflate builds the view tree and defers to bind. bind checks the six children in order and
 * throws a NullPointerException naming the first one it cannot find. The constructor is private,
 * so every instance comes from bind with all fields present.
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

public final class AdapterListClientBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * android_dashboard, client_box, mask, profile_frame_dashboard and stock_image are also looked
   * up in adapter_list_dashboard. Each search covers only the views under its own root, so the
   * shared ids do not clash.
   */
  @NonNull
  public final ImageView androidDashboard;

  @NonNull
  public final LinearLayout clientBox;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final FrameLayout profileFrameDashboard;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final TextView workoutClientName;

  /**
   * Assigns the already checked views; no validation happens here.
   */
  private AdapterListClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView androidDashboard, @NonNull LinearLayout clientBox, @NonNull ImageView mask,
      @NonNull FrameLayout profileFrameDashboard, @NonNull ImageView stockImage,
      @NonNull TextView workoutClientName) {
    this.rootView = rootView;
    this.androidDashboard = androidDashboard;
    this.clientBox = clientBox;
    this.mask = mask;
    this.profileFrameDashboard = profileFrameDashboard;
    this.stockImage = stockImage;
    this.workoutClientName = workoutClientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no container layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and the addView below does it only when asked. A
    // true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_list_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListClientBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Six lookups run in this order. If mask is missing, android_dashboard and client_box were
    // found, id holds R.id.mask, and the last three are never searched.
    missingId: {
      id = R.id.android_dashboard;
      ImageView androidDashboard = ViewBindings.findChildViewById(rootView, id);
      if (androidDashboard == null) {
        break missingId;
      }

      id = R.id.client_box;
      LinearLayout clientBox = ViewBindings.findChildViewById(rootView, id);
      if (clientBox == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.profile_frame_dashboard;
      FrameLayout profileFrameDashboard = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameDashboard == null) {
        break missingId;
      }

      id = R.id.stock_image;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
        break missingId;
      }

      id = R.id.workout_client_name;
      TextView workoutClientName = ViewBindings.findChildViewById(rootView, id);
      if (workoutClientName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new AdapterListClientBinding((ConstraintLayout) rootView, androidDashboard, clientBox,
          mask, profileFrameDashboard, stockImage, workoutClientName);
    }
    // Only a break reaches this line, so id names the first missing view; getResourceName gives
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
