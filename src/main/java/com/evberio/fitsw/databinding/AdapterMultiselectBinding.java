/*
 * Binds the adapter_multiselect layout: inflate produces a LinearLayout root, and bind resolves
 * three required children (a FontTextView, a TextView and a nested LinearLayout) before the
 * private constructor stores them. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated.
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

import info.androidhive.fontawesome.FontTextView;

public final class AdapterMultiselectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView checkBoxMultiselect;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final LinearLayout multiselectBox;

  private AdapterMultiselectBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView checkBoxMultiselect, @NonNull TextView equipmentName,
      @NonNull LinearLayout multiselectBox) {
    this.rootView = rootView;
    this.checkBoxMultiselect = checkBoxMultiselect;
    this.equipmentName = equipmentName;
    this.multiselectBox = multiselectBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand when requested, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMultiselectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.check_box_multiselect;
      FontTextView checkBoxMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMultiselect == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.multiselect_box;
      LinearLayout multiselectBox = ViewBindings.findChildViewById(rootView, id);
      if (multiselectBox == null) {
        break missingId;
      }

      // The cast ties bind to a LinearLayout root. The checks above run in field order, so if both
      // equipment_name and multiselect_box are missing, the exception names only equipment_name.
      return new AdapterMultiselectBinding((LinearLayout) rootView, checkBoxMultiselect,
          equipmentName, multiselectBox);
    }
    // id is the last value assigned before the break, and getResourceName turns it into a readable
    // package:id/name string for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
