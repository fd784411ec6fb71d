/*
 * Binds a row layout with a checkbox, an icon and a Spinner under a ConstraintLayout root. It uses
 * the same cbTracked and ivBurger ids as the plain item row. bind looks the three views up in
 * order and builds the object only when each one is present. The inflate overloads create the view
 * and route it through bind.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class EditFieldsDialogSpinnerItemBinding implements ViewBinding {
  /**
   * Root, cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTracked;

  @NonNull
  public final ImageView ivBurger;

  @NonNull
  public final Spinner spItem;

  /**
   * Private. Only bind constructs it, with every field non-null.
   */
  private EditFieldsDialogSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTracked, @NonNull ImageView ivBurger, @NonNull Spinner spItem) {
    this.rootView = rootView;
    this.cbTracked = cbTracked;
    this.ivBurger = ivBurger;
    this.spItem = spItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFieldsDialogSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldsDialogSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent only lends layout params.
    View root = inflater.inflate(R.layout.edit_fields_dialog_spinner_item, parent, false);
    // Throws NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldsDialogSpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: a view tree with cbTracked and ivBurger but no spItem breaks out after the third
    // lookup, with id equal to R.id.spItem.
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

      id = R.id.spItem;
      Spinner spItem = ViewBindings.findChildViewById(rootView, id);
      if (spItem == null) {
        break missingId;
      }

      return new EditFieldsDialogSpinnerItemBinding((ConstraintLayout) rootView, cbTracked,
          ivBurger, spItem);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
