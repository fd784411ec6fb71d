/*
 * Wraps the adapter_edittext_with_label layout, whose root is a CardView, exposing a
 * TextInputEditText and a TextInputLayout. inflate builds the tree, and bind looks up both
 * children before handing them to the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class AdapterEdittextWithLabelBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputEditText etSimpleFood;

  @NonNull
  public final TextInputLayout simpleFoodTil;

  /**
   * Private, so instances come only from bind after both children were found.
   */
  private AdapterEdittextWithLabelBinding(@NonNull CardView rootView,
      @NonNull TextInputEditText etSimpleFood, @NonNull TextInputLayout simpleFoodTil) {
    this.rootView = rootView;
    this.etSimpleFood = etSimpleFood;
    this.simpleFoodTil = simpleFoodTil;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEdittextWithLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEdittextWithLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root itself is returned, with parent only supplying layout
    // params; the addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_edittext_with_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEdittextWithLabelBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // etSimpleFood is checked before simpleFoodTil, so if both IDs are absent the message names
      // etSimpleFood.
      id = R.id.etSimpleFood;
      TextInputEditText etSimpleFood = ViewBindings.findChildViewById(rootView, id);
      if (etSimpleFood == null) {
        break missingId;
      }

      id = R.id.simpleFoodTil;
      TextInputLayout simpleFoodTil = ViewBindings.findChildViewById(rootView, id);
      if (simpleFoodTil == null) {
        break missingId;
      }

      // The CardView cast runs last, so a wrong root type surfaces as ClassCastException, not as a
      // missing-view error.
      return new AdapterEdittextWithLabelBinding((CardView) rootView, etSimpleFood, simpleFoodTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
