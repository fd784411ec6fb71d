/*
 * Holds typed references to the custom_button layout's root LinearLayout and its ClickableTextView
 * child. inflate creates the view tree and hands it to bind, which finds the child by R.id.button
 * and throws NullPointerException naming that ID if it is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.ClickableTextView;

public final class CustomButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final ClickableTextView button;

  private CustomButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnContainer, @NonNull ClickableTextView button) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so its layout params come from parent, and is then
    // added by hand. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.custom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomButtonBinding bind(@NonNull View rootView) {
    // The root is the container itself, so btnContainer and rootView refer to the same object.
    LinearLayout rootView2 = (LinearLayout) rootView;

    ClickableTextView button = ViewBindings.findChildViewById(rootView, R.id.button);
    if (button == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomButtonBinding((LinearLayout) rootView, rootView2, button);
  }
}
