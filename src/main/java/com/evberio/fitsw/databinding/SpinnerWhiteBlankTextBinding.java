/*
 * Binds the spinner_white_blank_text layout, whose root is itself a CheckedTextView, so the
 * binding has no separate child views to find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberio.fitsw.R;

public final class SpinnerWhiteBlankTextBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView tvBlank;

  private SpinnerWhiteBlankTextBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView tvBlank) {
    this.rootView = rootView;
    this.tvBlank = tvBlank;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerWhiteBlankTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerWhiteBlankTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent; a
    // true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.spinner_white_blank_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerWhiteBlankTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvBlank and the root are the same object. The cast throws ClassCastException if the root is
    // not a CheckedTextView.
    CheckedTextView tvBlank = (CheckedTextView) rootView;

    return new SpinnerWhiteBlankTextBinding((CheckedTextView) rootView, tvBlank);
  }
}
