/*
 * Binds the dialog_custom_number_picker layout: an OK button, a NumberPicker and a label.
 * Inflation always goes through bind. bind resolves the three ids in the order btnOk, picker,
 * tvLabel and stops at the first one it cannot find. It then reports that id by name in a
 * NullPointerException.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogCustomNumberPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * The platform NumberPicker itself; its range and value are not set here, so callers must
   * configure them after binding.
   */
  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView tvLabel;

  private DialogCustomNumberPickerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull NumberPicker picker, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.picker = picker;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomNumberPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomNumberPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given, so attachment happens only through
    // the explicit addView.
    View root = inflater.inflate(R.layout.dialog_custom_number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomNumberPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // A missing btnOk is reported even if picker and tvLabel are also missing, because it is
      // checked first.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout uses
      // another root class.
      return new DialogCustomNumberPickerBinding((ConstraintLayout) rootView, btnOk, picker,
          tvLabel);
    }
    // id still holds the last assigned value, which is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
