/*
 * Binds the dialog_number_picker_with_switch layout: an OK button, a NumberPicker, a label and an
 * included switch layout exposed through its own CustomSwitchBinding. bind checks the ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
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

public final class DialogNumberPickerWithSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  /**
   * Holds a binding for the included switch layout rather than a View, so callers reach its inner
   * views through that binding.
   */
  @NonNull
  public final CustomSwitchBinding nutritionChangeSwitch;

  @NonNull
  public final NumberPicker picker;

  @NonNull
  public final TextView tvLabel;

  private DialogNumberPickerWithSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull CustomSwitchBinding nutritionChangeSwitch,
      @NonNull NumberPicker picker, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.nutritionChangeSwitch = nutritionChangeSwitch;
    this.picker = picker;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNumberPickerWithSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the layout root. Attaching, if asked for, happens
   * afterwards and needs a non-null parent.
   */
  @NonNull
  public static DialogNumberPickerWithSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_number_picker_with_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNumberPickerWithSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, R.id.btnOk);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.nutritionChangeSwitch;
      // The include is found as a plain View by its id, and its own children are then bound by
      // CustomSwitchBinding.bind.
      View nutritionChangeSwitch = ViewBindings.findChildViewById(rootView, R.id.nutritionChangeSwitch);
      if (nutritionChangeSwitch == null) {
        break missingId;
      }
      // This nested binding is made before picker and tvLabel are checked. If either of those is
      // missing, the nested binding is built and then dropped as the method throws.
      CustomSwitchBinding binding_nutritionChangeSwitch = CustomSwitchBinding.bind(nutritionChangeSwitch);

      id = R.id.picker;
      NumberPicker picker = ViewBindings.findChildViewById(rootView, R.id.picker);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, R.id.tvLabel);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new DialogNumberPickerWithSwitchBinding((ConstraintLayout) rootView, btnOk,
          binding_nutritionChangeSwitch, picker, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
