/*
 * Wraps the toggle_button_rounded layout, whose root is a single ToggleButton, and gives callers
 * that button typed through getRoot. Both inflate overloads go through bind, which only
 * null-checks and casts the root, with no child lookups.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberio.fitsw.R;

public final class ToggleButtonRoundedBinding implements ViewBinding {
  @NonNull
  private final ToggleButton rootView;

  private ToggleButtonRoundedBinding(@NonNull ToggleButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ToggleButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleButtonRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleButtonRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ToggleButton itself is returned; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.toggle_button_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleButtonRoundedBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null root is rejected here with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToggleButtonRoundedBinding((ToggleButton) rootView);
  }
}
