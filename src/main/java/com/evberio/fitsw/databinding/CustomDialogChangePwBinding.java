/*
 * Binds the custom_dialog_change_pw layout to typed fields through the same inflate-then-bind
 * path. bind looks up three children by id and takes the root itself as llDialog. Any absent child
 * makes it throw with that child's resource name instead of returning.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class CustomDialogChangePwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMobicash;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView forgotPwTitle;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llImg;

  /**
   * Private, so bind is the only caller. rootView and llDialog receive the same object.
   */
  private CustomDialogChangePwBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMobicash, @NonNull EditText etInput, @NonNull TextView forgotPwTitle,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llImg) {
    this.rootView = rootView;
    this.errorMobicash = errorMobicash;
    this.etInput = etInput;
    this.forgotPwTitle = forgotPwTitle;
    this.llDialog = llDialog;
    this.llImg = llImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogChangePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root, which bind needs. Adding
    // it to the parent is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_change_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogChangePwBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so a break leaves the missing view's id in it for the
      // message after the block.
      id = R.id.error_mobicash;
      TextView errorMobicash = ViewBindings.findChildViewById(rootView, id);
      if (errorMobicash == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.forgot_pw_title;
      TextView forgotPwTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. If the root is not a LinearLayout, this throws a ClassCastException.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      return new CustomDialogChangePwBinding((LinearLayout) rootView, errorMobicash, etInput,
          forgotPwTitle, llDialog, llImg);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
