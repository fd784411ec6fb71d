/*
 * Wraps the error_message layout, whose root is a LinearLayout with no children bound, so the
 * holder exposes only that root. inflate creates the view and hands it to bind, which checks it
 * for null and casts it. bind can also wrap a view that was inflated elsewhere.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberio.fitsw.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ErrorMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with a message naming rootView instead of
    // producing a holder whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ErrorMessageBinding((LinearLayout) rootView);
  }
}
