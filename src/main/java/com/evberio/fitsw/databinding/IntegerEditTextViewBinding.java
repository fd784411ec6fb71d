/*
 * Wraps the integer_edit_text_view layout in a holder with final references to its root
 * ConstraintLayout, one EditText and two ImageButtons. The inflate overloads build the tree and
 * pass it to bind. bind resolves the three ids in order and throws for the first one missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class IntegerEditTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * EditText for the integer value
   */
  @NonNull
  public final EditText etIntegerValue;

  /**
   * Button for decrement function
   */
  @NonNull
  public final ImageButton imgBtnDecrement;

  /**
   * Button for increment function
   */
  @NonNull
  public final ImageButton imgBtnIncrement;

  /**
   * Only stores the references; bind, its sole caller, has already checked that each one is
   * non-null.
   */
  private IntegerEditTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etIntegerValue, @NonNull ImageButton imgBtnDecrement,
      @NonNull ImageButton imgBtnIncrement) {
    this.rootView = rootView;
    this.etIntegerValue = etIntegerValue;
    this.imgBtnDecrement = imgBtnDecrement;
    this.imgBtnIncrement = imgBtnIncrement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegerEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegerEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value. When attachToParent is true, the root is
    // added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.integer_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegerEditTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etIntegerValue;
      // Generic lookup: a view with this id that is not an EditText throws ClassCastException
      // here, not the missing-view error.
      EditText etIntegerValue = ViewBindings.findChildViewById(rootView, id);
      if (etIntegerValue == null) {
        break missingId;
      }

      id = R.id.imgBtnDecrement;
      ImageButton imgBtnDecrement = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDecrement == null) {
        break missingId;
      }

      id = R.id.imgBtnIncrement;
      ImageButton imgBtnIncrement = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnIncrement == null) {
        break missingId;
      }

      return new IntegerEditTextViewBinding((ConstraintLayout) rootView, etIntegerValue,
          imgBtnDecrement, imgBtnIncrement);
    }
    // Example: if etIntegerValue is found but imgBtnDecrement is not, id is R.id.imgBtnDecrement
    // and the message names it. imgBtnIncrement is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
