/*
 * Gives typed access to the views of the dialog_fragment_preliminary_feedback layout. Under a
 * ConstraintLayout root it holds two buttons, a feedback EditText, a message TextView, five
 * ImageViews and two nested ConstraintLayouts. inflate builds the view tree and hands it to bind,
 * which looks up each child by id and builds the binding only once all eleven are found. The views
 * are fetched once and held in final fields, so a binding stays tied to the tree it was made from.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogFragmentPreliminaryFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ConstraintLayout graphicCL;

  /**
   * iv1 to iv5 are five separate ImageView fields, each found by its own id. Nothing here groups
   * them beyond their order of lookup in bind.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * checked for null.
   */
  private DialogFragmentPreliminaryFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull ConstraintLayout contentCL,
      @NonNull EditText etFeedback, @NonNull ConstraintLayout graphicCL, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentCL = contentCL;
    this.etFeedback = etFeedback;
    this.graphicCL = graphicCL;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout params from, so layout
   * attributes on the root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static DialogFragmentPreliminaryFeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPreliminaryFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so bind always receives the inflated root itself. Had
    // the inflater attached it, the call would have returned the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_preliminary_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPreliminaryFeedbackBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the resource id of the view being sought, so a break out of
    // the labelled block reports exactly which lookup failed.
    int id;
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, R.id.btnNegative);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, R.id.btnPositive);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, R.id.contentCL);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, R.id.etFeedback);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.graphicCL;
      ConstraintLayout graphicCL = ViewBindings.findChildViewById(rootView, R.id.graphicCL);
      if (graphicCL == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, R.id.iv5);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout. A view of another type passed to
      // bind throws ClassCastException here, after all the lookups have succeeded.
      return new DialogFragmentPreliminaryFeedbackBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, contentCL, etFeedback, graphicCL, iv1, iv2, iv3, iv4, iv5, tvMessage);
    }
    // Only the first missing id in lookup order is reported. For example, if both etFeedback and
    // tvMessage are absent, the message names etFeedback, because its lookup runs earlier and
    // breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
