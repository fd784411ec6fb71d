/*
 * Wraps a layout whose root is itself a TextView, so there are no children to look up; bind only
 * checks for null and casts.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evberio.fitsw.R;

public final class EditFieldsSpinnerItemBinding implements ViewBinding {
  /**
   * The whole layout. getRoot returns it directly.
   */
  @NonNull
  private final TextView rootView;

  private EditFieldsSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldsSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is a separate step.
    View root = inflater.inflate(R.layout.edit_fields_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldsSpinnerItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation besides the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with ClassCastException.
    return new EditFieldsSpinnerItemBinding((TextView) rootView);
  }
}
