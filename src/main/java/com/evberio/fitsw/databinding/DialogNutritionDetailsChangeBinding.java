/*
 * Binds the dialog_nutrition_details_change layout, which holds seven Buttons and an included
 * switch layout under a ConstraintLayout root. inflate creates the tree and passes it to bind.
 * bind resolves every id in the order the fields are declared. It either returns a binding holding
 * all eight or throws a NullPointerException naming the first missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogNutritionDetailsChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFull;

  @NonNull
  public final Button btnHalf;

  @NonNull
  public final Button btnNone;

  @NonNull
  public final Button btnQuarter;

  @NonNull
  public final Button btnThird;

  @NonNull
  public final Button btnThreeQuarters;

  @NonNull
  public final Button btnTwoThird;

  /**
   * Wraps the included switch layout; its inner views are reached through this nested binding, not
   * as direct fields here.
   */
  @NonNull
  public final CustomSwitchBinding nutritionChangeSwitch;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogNutritionDetailsChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFull, @NonNull Button btnHalf, @NonNull Button btnNone,
      @NonNull Button btnQuarter, @NonNull Button btnThird, @NonNull Button btnThreeQuarters,
      @NonNull Button btnTwoThird, @NonNull CustomSwitchBinding nutritionChangeSwitch) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnHalf = btnHalf;
    this.btnNone = btnNone;
    this.btnQuarter = btnQuarter;
    this.btnThird = btnThird;
    this.btnThreeQuarters = btnThreeQuarters;
    this.btnTwoThird = btnTwoThird;
    this.nutritionChangeSwitch = nutritionChangeSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNutritionDetailsChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent so the root's layout params match it, but never lets the inflater attach,
   * since that would return the parent instead of the root that bind needs. An attachToParent of
   * true with a null parent fails at addView.
   */
  @NonNull
  public static DialogNutritionDetailsChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nutrition_details_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNutritionDetailsChangeBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the failed view. For
    // example, if btnNone is missing, id equals R.id.btnNone and the exception message carries its
    // resource name.
    int id;
    missingId: {
      id = R.id.btnFull;
      Button btnFull = ViewBindings.findChildViewById(rootView, R.id.btnFull);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btnHalf;
      Button btnHalf = ViewBindings.findChildViewById(rootView, R.id.btnHalf);
      if (btnHalf == null) {
        break missingId;
      }

      id = R.id.btnNone;
      Button btnNone = ViewBindings.findChildViewById(rootView, R.id.btnNone);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnQuarter;
      Button btnQuarter = ViewBindings.findChildViewById(rootView, R.id.btnQuarter);
      if (btnQuarter == null) {
        break missingId;
      }

      id = R.id.btnThird;
      Button btnThird = ViewBindings.findChildViewById(rootView, R.id.btnThird);
      if (btnThird == null) {
        break missingId;
      }

      id = R.id.btnThreeQuarters;
      Button btnThreeQuarters = ViewBindings.findChildViewById(rootView, R.id.btnThreeQuarters);
      if (btnThreeQuarters == null) {
        break missingId;
      }

      id = R.id.btnTwoThird;
      Button btnTwoThird = ViewBindings.findChildViewById(rootView, R.id.btnTwoThird);
      if (btnTwoThird == null) {
        break missingId;
      }

      id = R.id.nutritionChangeSwitch;
      // Unlike the buttons, this lookup is untyped, because the include's root view is handed on
      // to CustomSwitchBinding.bind.
      View nutritionChangeSwitch = ViewBindings.findChildViewById(rootView, R.id.nutritionChangeSwitch);
      if (nutritionChangeSwitch == null) {
        break missingId;
      }
      CustomSwitchBinding binding_nutritionChangeSwitch = CustomSwitchBinding.bind(nutritionChangeSwitch);

      // The cast requires rootView to be a ConstraintLayout, matching the layout's root element.
      return new DialogNutritionDetailsChangeBinding((ConstraintLayout) rootView, btnFull, btnHalf,
          btnNone, btnQuarter, btnThird, btnThreeQuarters, btnTwoThird,
          binding_nutritionChangeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
