/*
 * Binds the custom_dialog_item_diet layout, rooted in a ScrollView, to eleven typed fields: three
 * EditText inputs, four TextViews, two ImageViews and two RelativeLayouts. Inflate builds the tree
 * from the layout and passes its root to bind. Bind looks up every child in order and either
 * returns a fully populated holder or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * A view-binding class for the layout file <b>custom_dialog_item_diet.xml</b>.
 */
public final class CustomDialogItemDietBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ScrollView; it is the same object that was passed to bind, cast to
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cancelItem;

  @NonNull
  public final RelativeLayout cancelLl;

  @NonNull
  public final ImageView doneFood;

  @NonNull
  public final EditText etFirstFood;

  @NonNull
  public final EditText etSecondFood;

  @NonNull
  public final EditText etThirdFood;

  @NonNull
  public final RelativeLayout okLl;

  @NonNull
  public final TextView tvFirstFood;

  @NonNull
  public final TextView tvNameFood;

  @NonNull
  public final TextView tvSecondFood;

  @NonNull
  public final TextView tvThirdFood;

  /**
   * Reached only from bind, once every lookup has returned a non-null view.
   */
  private CustomDialogItemDietBinding(@NonNull ScrollView rootView, @NonNull ImageView cancelItem,
      @NonNull RelativeLayout cancelLl, @NonNull ImageView doneFood, @NonNull EditText etFirstFood,
      @NonNull EditText etSecondFood, @NonNull EditText etThirdFood, @NonNull RelativeLayout okLl,
      @NonNull TextView tvFirstFood, @NonNull TextView tvNameFood, @NonNull TextView tvSecondFood,
      @NonNull TextView tvThirdFood) {
    this.rootView = rootView;
    this.cancelItem = cancelItem;
    this.cancelLl = cancelLl;
    this.doneFood = doneFood;
    this.etFirstFood = etFirstFood;
    this.etSecondFood = etSecondFood;
    this.etThirdFood = etThirdFood;
    this.okLl = okLl;
    this.tvFirstFood = tvFirstFood;
    this.tvNameFood = tvNameFood;
    this.tvSecondFood = tvSecondFood;
    this.tvThirdFood = tvThirdFood;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogItemDietBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogItemDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attachment is done below, so bind gets the inflated
    // root and not the parent that inflate would return if it attached.
    View root = inflater.inflate(R.layout.custom_dialog_item_diet, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogItemDietBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw can report which id failed.
    int id;
    // Breaking out of this label skips the return and lands on the throw. The block itself ends in
    // a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.cancel_item;
      ImageView cancelItem = ViewBindings.findChildViewById(rootView, id);
      if (cancelItem == null) {
        break missingId;
      }

      id = R.id.cancel_ll;
      RelativeLayout cancelLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.done_food;
      ImageView doneFood = ViewBindings.findChildViewById(rootView, id);
      if (doneFood == null) {
        break missingId;
      }

      id = R.id.et_first_food;
      EditText etFirstFood = ViewBindings.findChildViewById(rootView, id);
      if (etFirstFood == null) {
        break missingId;
      }

      id = R.id.et_second_food;
      EditText etSecondFood = ViewBindings.findChildViewById(rootView, id);
      if (etSecondFood == null) {
        break missingId;
      }

      id = R.id.et_third_food;
      EditText etThirdFood = ViewBindings.findChildViewById(rootView, id);
      if (etThirdFood == null) {
        break missingId;
      }

      // The ok_ll id is also looked up by other bindings in this package. The search here is
      // limited to the views under this root, so only this layout's view is found.
      id = R.id.ok_ll;
      RelativeLayout okLl = ViewBindings.findChildViewById(rootView, id);
      if (okLl == null) {
        break missingId;
      }

      id = R.id.tv_first_food;
      TextView tvFirstFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstFood == null) {
        break missingId;
      }

      id = R.id.tv_name_food;
      TextView tvNameFood = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFood == null) {
        break missingId;
      }

      id = R.id.tv_second_food;
      TextView tvSecondFood = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondFood == null) {
        break missingId;
      }

      id = R.id.tv_third_food;
      TextView tvThirdFood = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdFood == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView, or it throws a ClassCastException.
      return new CustomDialogItemDietBinding((ScrollView) rootView, cancelItem, cancelLl, doneFood,
          etFirstFood, etSecondFood, etThirdFood, okLl, tvFirstFood, tvNameFood, tvSecondFood,
          tvThirdFood);
    }
    // Example: if cancel_item, cancel_ll and done_food are found but et_first_food is not, id
    // holds R.id.et_first_food, and that resource's name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
