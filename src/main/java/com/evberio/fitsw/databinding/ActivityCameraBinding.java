/*
 * Binds R.layout.activity_camera to final fields: a FloatingActionButton, an ImageView, an
 * AutoFitTextureView and a FrameLayout under a ConstraintLayout root. Either inflate overload
 * inflates the layout and hands the root to bind, which requires all four children and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.AutoFitTextureView;

public final class ActivityCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton cameraCaptureButton;

  @NonNull
  public final ImageView overlay;

  /**
   * Typed as the customview AutoFitTextureView class, so the cast on assignment in bind fails with
   * ClassCastException if the view with this id is any other type.
   */
  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final FrameLayout topLayout;

  private ActivityCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton cameraCaptureButton, @NonNull ImageView overlay,
      @NonNull AutoFitTextureView textureView, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.cameraCaptureButton = cameraCaptureButton;
    this.overlay = overlay;
    this.textureView = textureView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the view returned is always the layout root that bind expects;
    // attachToParent alone decides whether parent gets it.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out with its id for the error below.
    int id;
    // Order of checks is camera_capture_button, overlay, textureView, topLayout; a layout lacking
    // both overlay and topLayout reports overlay.
    missingId: {
      id = R.id.camera_capture_button;
      FloatingActionButton cameraCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraCaptureButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.textureView;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Only reached with all four children found; rootView must also be a ConstraintLayout for
      // this cast to succeed.
      return new ActivityCameraBinding((ConstraintLayout) rootView, cameraCaptureButton, overlay,
          textureView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
