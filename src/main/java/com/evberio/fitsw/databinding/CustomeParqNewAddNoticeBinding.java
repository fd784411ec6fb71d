/*
 * Wraps the custome_parq_new_add_notice layout as a view binding: a LinearLayout dialog with a
 * header, a question input, add and cancel buttons, and a cross text view. bind checks five child
 * views in order, reuses the root as llDialog, and throws a NullPointerException naming the first
 * missing view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

import info.androidhive.fontawesome.FontTextView;

public final class CustomeParqNewAddNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addQuestionBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final FontTextView crossTv;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView noticeHeaderTV;

  @NonNull
  public final MaterialEditText questionET;

  private CustomeParqNewAddNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull Button addQuestionBtn, @NonNull Button cancelBtn, @NonNull FontTextView crossTv,
      @NonNull LinearLayout llDialog, @NonNull TextView noticeHeaderTV,
      @NonNull MaterialEditText questionET) {
    this.rootView = rootView;
    this.addQuestionBtn = addQuestionBtn;
    this.cancelBtn = cancelBtn;
    this.crossTv = crossTv;
    this.llDialog = llDialog;
    this.noticeHeaderTV = noticeHeaderTV;
    this.questionET = questionET;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeParqNewAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeParqNewAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, then attaches only if asked; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custome_parq_new_add_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeParqNewAddNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order addQuestionBtn, cancelBtn, crossTv, noticeHeaderTV, questionET, and
    // a break leaves id on the failed one. Example: a layout without crossTv passes both button
    // checks, then breaks with id set to R.id.crossTv.
    missingId: {
      id = R.id.addQuestionBtn;
      Button addQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionBtn == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.crossTv;
      FontTextView crossTv = ViewBindings.findChildViewById(rootView, id);
      if (crossTv == null) {
        break missingId;
      }

      // the dialog layout is the root view itself
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.noticeHeaderTV;
      TextView noticeHeaderTV = ViewBindings.findChildViewById(rootView, id);
      if (noticeHeaderTV == null) {
        break missingId;
      }

      id = R.id.questionET;
      // findChildViewById is generic, so if the view found is not a MaterialEditText the
      // ClassCastException surfaces at this assignment.
      MaterialEditText questionET = ViewBindings.findChildViewById(rootView, id);
      if (questionET == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llDialog, so the two fields hold the same
      // object.
      return new CustomeParqNewAddNoticeBinding((LinearLayout) rootView, addQuestionBtn, cancelBtn,
          crossTv, llDialog, noticeHeaderTV, questionET);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
