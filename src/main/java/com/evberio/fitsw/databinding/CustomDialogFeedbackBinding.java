/*
 * Binds the custom_dialog_feedback layout, whose root is a ScrollView, to typed fields. inflate
 * builds the tree from R.layout.custom_dialog_feedback and passes the root to bind. bind finds six
 * descendants by id and returns a binding only when all of them exist. Unlike the
 * LinearLayout-rooted bindings, no public field refers to the root, so the ScrollView is reachable
 * only through getRoot.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class CustomDialogFeedbackBinding implements ViewBinding {
  /**
   * The root is typed as a ScrollView, and getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancelFeedback;

  @NonNull
  public final Button doneFeedback;

  @NonNull
  public final TextInputEditText etFeedback;

  @NonNull
  public final LinearLayout okCancelButtons;

  @NonNull
  public final TextInputLayout tilInput;

  @NonNull
  public final TextView tvFeedbackInfo;

  /**
   * Private, so every instance comes from bind, after all six lookups have succeeded.
   */
  private CustomDialogFeedbackBinding(@NonNull ScrollView rootView, @NonNull Button cancelFeedback,
      @NonNull Button doneFeedback, @NonNull TextInputEditText etFeedback,
      @NonNull LinearLayout okCancelButtons, @NonNull TextInputLayout tilInput,
      @NonNull TextView tvFeedbackInfo) {
    this.rootView = rootView;
    this.cancelFeedback = cancelFeedback;
    this.doneFeedback = doneFeedback;
    this.etFeedback = etFeedback;
    this.okCancelButtons = okCancelButtons;
    this.tilInput = tilInput;
    this.tvFeedbackInfo = tvFeedbackInfo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the inflated root rather than the
    // parent. When attachToParent is true, the manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id it was searching
    // for. Only a full run reaches the return inside the block.
    missingId: {
      id = R.id.cancel_feedback;
      Button cancelFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cancelFeedback == null) {
        break missingId;
      }

      id = R.id.done_feedback;
      Button doneFeedback = ViewBindings.findChildViewById(rootView, id);
      if (doneFeedback == null) {
        break missingId;
      }

      id = R.id.et_feedback;
      TextInputEditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.ok_cancel_buttons;
      LinearLayout okCancelButtons = ViewBindings.findChildViewById(rootView, id);
      if (okCancelButtons == null) {
        break missingId;
      }

      // The id is used exactly as it is spelled, and it is reported by this name if the view is
      // missing.
      id = R.id.tilInput;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      id = R.id.tv_feedback_info;
      TextView tvFeedbackInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackInfo == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after every lookup succeeded. A root of another
      // type therefore fails with a ClassCastException only when all six children are present.
      return new CustomDialogFeedbackBinding((ScrollView) rootView, cancelFeedback, doneFeedback,
          etFeedback, okCancelButtons, tilInput, tvFeedbackInfo);
    }
    // Runs only after a break. The message gives the missing view's full resource name, and bind
    // never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
