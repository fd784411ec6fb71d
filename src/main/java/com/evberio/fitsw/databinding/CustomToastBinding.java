/*
 * Wraps the custom_toast layout as a view binding: a LinearLayout root, exposed both as the root
 * and as toastLayout, and the text view that carries the message. bind throws a
 * NullPointerException when toast_text is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView toastText;

  private CustomToastBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout toastLayout,
      @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastLayout = toastLayout;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added separately, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // toastLayout is the root itself, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    LinearLayout toastLayout = (LinearLayout) rootView;

    int id = R.id.toast_text;
    // Only toast_text needs a lookup, since the other field is the root.
    TextView toastText = ViewBindings.findChildViewById(rootView, id);
    if (toastText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message gives the resource name of toast_text, for example
      // "com.evberio.fitsw:id/toast_text".
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomToastBinding((LinearLayout) rootView, toastLayout, toastText);
  }
}
