/*
 * Binds the custom_dialog_forgot layout to typed fields. It follows the same lookup order as the
 * change-password binding, with one extra text view, titleMobicash, checked last. inflate builds
 * the tree, and bind looks up four children by id and takes the root as llDialog. A missing child
 * makes bind throw with that child's resource name.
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

public final class CustomDialogForgotBinding implements ViewBinding {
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

  @NonNull
  public final TextView titleMobicash;

  /**
   * Private, so bind is the only source of instances. rootView and llDialog receive the same root.
   */
  private CustomDialogForgotBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorMobicash, @NonNull EditText etInput, @NonNull TextView forgotPwTitle,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout llImg,
      @NonNull TextView titleMobicash) {
    this.rootView = rootView;
    this.errorMobicash = errorMobicash;
    this.etInput = etInput;
    this.forgotPwTitle = forgotPwTitle;
    this.llDialog = llDialog;
    this.llImg = llImg;
    this.titleMobicash = titleMobicash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogForgotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogForgotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root for bind. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_forgot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogForgotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first and breaks if the view is absent, leaving that id for the
      // exception after the block.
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

      // The root is taken by cast because findChildViewById does not match the root itself. If the
      // root is not a LinearLayout, a ClassCastException is thrown after the first three lookups.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      // Checked last. If only this view is missing, the first four lookups and the cast still run
      // before the break.
      id = R.id.title_mobicash;
      TextView titleMobicash = ViewBindings.findChildViewById(rootView, id);
      if (titleMobicash == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the returned binding is null.
      return new CustomDialogForgotBinding((LinearLayout) rootView, errorMobicash, etInput,
          forgotPwTitle, llDialog, llImg, titleMobicash);
    }
    // Runs only after a break. The exception message carries the full resource name of the first
    // view found missing, in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
