/*
 * Gives typed access to the views of the activity_settings_general layout, including the custom
 * Spinner2 unit selector. inflate builds the tree and delegates to bind. bind resolves five views
 * in order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;

public final class ActivitySettingsGeneralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceSettingsLL;

  @NonNull
  public final RelativeLayout measurementUnitsRL;

  @NonNull
  public final Spinner2 spinnerUnits;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvUnitsLabel;

  /**
   * Reachable only from bind, so every field is non-null once an instance exists.
   */
  private ActivitySettingsGeneralBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceSettingsLL, @NonNull RelativeLayout measurementUnitsRL,
      @NonNull Spinner2 spinnerUnits, @NonNull FrameLayout topLayout,
      @NonNull TextView tvUnitsLabel) {
    this.rootView = rootView;
    this.deviceSettingsLL = deviceSettingsLL;
    this.measurementUnitsRL = measurementUnitsRL;
    this.spinnerUnits = spinnerUnits;
    this.topLayout = topLayout;
    this.tvUnitsLabel = tvUnitsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, because attachToParent is
    // applied by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom, and the first miss jumps past the return to the error code below
    // the block.
    missingId: {
      id = R.id.deviceSettingsLL;
      LinearLayout deviceSettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsLL == null) {
        break missingId;
      }

      id = R.id.measurementUnitsRL;
      RelativeLayout measurementUnitsRL = ViewBindings.findChildViewById(rootView, id);
      if (measurementUnitsRL == null) {
        break missingId;
      }

      id = R.id.spinnerUnits;
      // The result is cast to Spinner2 on assignment, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      Spinner2 spinnerUnits = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnits == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvUnitsLabel;
      TextView tvUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast fails after all five lookups have
      // succeeded.
      return new ActivitySettingsGeneralBinding((ConstraintLayout) rootView, deviceSettingsLL,
          measurementUnitsRL, spinnerUnits, topLayout, tvUnitsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; a second missing view surfaces only after the first
    // one is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
