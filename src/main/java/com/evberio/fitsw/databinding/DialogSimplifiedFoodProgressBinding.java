/*
 * Binds the simplified food-progress dialog's seven buttons to typed fields after finding each one
 * under the root layout. Both inflate overloads pass their freshly inflated root into bind. bind
 * checks the buttons in field order and builds the object only when none is missing; otherwise it
 * throws with the resource name of the first absent id.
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

public final class DialogSimplifiedFoodProgressBinding implements ViewBinding {
  /**
   * Root view, typed as ConstraintLayout. The cast in bind fails with ClassCastException for any
   * other root.
   */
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
   * Only bind calls this, and only once all seven buttons are found, which keeps every field
   * non-null.
   */
  private DialogSimplifiedFoodProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFull, @NonNull Button btnHalf, @NonNull Button btnNone,
      @NonNull Button btnQuarter, @NonNull Button btnThird, @NonNull Button btnThreeQuarters,
      @NonNull Button btnTwoThird) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnHalf = btnHalf;
    this.btnNone = btnNone;
    this.btnQuarter = btnQuarter;
    this.btnThird = btnThird;
    this.btnThreeQuarters = btnThreeQuarters;
    this.btnTwoThird = btnTwoThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimplifiedFoodProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimplifiedFoodProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false. The parent, if non-null, contributes layout params only.
    View root = inflater.inflate(R.layout.dialog_simplified_food_progress, parent, false);
    // A true flag with a null parent reaches addView on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimplifiedFoodProgressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the code after the block knows which one failed.
    int id;
    // Leaving this block by break is the only way to reach the throw below. The normal exit is the
    // return inside it.
    missingId: {
      id = R.id.btnFull;
      Button btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btnHalf;
      Button btnHalf = ViewBindings.findChildViewById(rootView, id);
      if (btnHalf == null) {
        break missingId;
      }

      id = R.id.btnNone;
      Button btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
        break missingId;
      }

      id = R.id.btnQuarter;
      Button btnQuarter = ViewBindings.findChildViewById(rootView, id);
      if (btnQuarter == null) {
        break missingId;
      }

      id = R.id.btnThird;
      Button btnThird = ViewBindings.findChildViewById(rootView, id);
      if (btnThird == null) {
        break missingId;
      }

      id = R.id.btnThreeQuarters;
      Button btnThreeQuarters = ViewBindings.findChildViewById(rootView, id);
      if (btnThreeQuarters == null) {
        break missingId;
      }

      id = R.id.btnTwoThird;
      Button btnTwoThird = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoThird == null) {
        break missingId;
      }

      // All lookups passed. The root is cast here, after the children were found.
      return new DialogSimplifiedFoodProgressBinding((ConstraintLayout) rootView, btnFull, btnHalf,
          btnNone, btnQuarter, btnThird, btnThreeQuarters, btnTwoThird);
    }
    // If btnThird were absent, for instance, id would still hold R.id.btnThird here, and its
    // resource name would go into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
