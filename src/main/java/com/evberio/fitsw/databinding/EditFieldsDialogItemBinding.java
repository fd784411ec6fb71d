/*
 * Binds a row layout holding a checkbox, an icon and a label text under a ConstraintLayout root.
 * The inflate overloads and bind share one path. inflate creates the view and optionally adds it
 * to a parent. bind then finds the three children and fails with the first missing id's resource
 * name.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class EditFieldsDialogItemBinding implements ViewBinding {
  /**
   * Set from the view handed to bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTracked;

  @NonNull
  public final ImageView ivBurger;

  @NonNull
  public final TextView tvLabel;

  /**
   * Reached only after all three children were found.
   */
  private EditFieldsDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTracked, @NonNull ImageView ivBurger, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cbTracked = cbTracked;
    this.ivBurger = ivBurger;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldsDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldsDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params. Attaching happens in the next step.
    View root = inflater.inflate(R.layout.edit_fields_dialog_item, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldsDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cbTracked, ivBurger, then tvLabel. A missing ivBurger skips tvLabel and reports
    // ivBurger.
    missingId: {
      id = R.id.cbTracked;
      CheckBox cbTracked = ViewBindings.findChildViewById(rootView, id);
      if (cbTracked == null) {
        break missingId;
      }

      id = R.id.ivBurger;
      ImageView ivBurger = ViewBindings.findChildViewById(rootView, id);
      if (ivBurger == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new EditFieldsDialogItemBinding((ConstraintLayout) rootView, cbTracked, ivBurger,
          tvLabel);
    }
    // id holds whichever lookup failed, so that id's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
