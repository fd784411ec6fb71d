/*
 * Binds R.layout.activity_cancel to final fields under a LinearLayout root, among them a Toolbar
 * inside an AppBarLayout, a MaterialEditText and a Button. inflate always routes through bind,
 * which looks up ten required children in a fixed order, takes one more reference straight from
 * the root, and throws a NullPointerException naming the first child it cannot find.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAccountButton;

  @NonNull
  public final LinearLayout cancelText;

  @NonNull
  public final MaterialEditText etReason;

  /**
   * Refers to the root itself, not a child: bind assigns it by casting rootView, so getRoot and
   * this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout mainContentCancel;

  @NonNull
  public final LinearLayout reasonBox;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvCancelText;

  @NonNull
  public final TextView tvReasonText;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private ActivityCancelBinding(@NonNull LinearLayout rootView, @NonNull Button cancelAccountButton,
      @NonNull LinearLayout cancelText, @NonNull MaterialEditText etReason,
      @NonNull LinearLayout mainContentCancel, @NonNull LinearLayout reasonBox,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout topBar, @NonNull TextView tvCancelText,
      @NonNull TextView tvReasonText, @NonNull TextView tvToolbarTitle, @NonNull View view) {
    this.rootView = rootView;
    this.cancelAccountButton = cancelAccountButton;
    this.cancelText = cancelText;
    this.etReason = etReason;
    this.mainContentCancel = mainContentCancel;
    this.reasonBox = reasonBox;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvCancelText = tvCancelText;
    this.tvReasonText = tvReasonText;
    this.tvToolbarTitle = tvToolbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment; the root's XML layout parameters are therefore not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root, which bind needs; a non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out with its id for the error below.
    int id;
    // The same id variable is overwritten before each lookup, so at the break it holds exactly the
    // id that was not found.
    missingId: {
      id = R.id.cancel_account_button;
      Button cancelAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountButton == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      LinearLayout cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.et_reason;
      MaterialEditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup, so it never triggers a break; it fails with
      // ClassCastException only if the root is not a LinearLayout.
      LinearLayout mainContentCancel = (LinearLayout) rootView;

      id = R.id.reason_box;
      LinearLayout reasonBox = ViewBindings.findChildViewById(rootView, id);
      if (reasonBox == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_text;
      TextView tvCancelText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelText == null) {
        break missingId;
      }

      id = R.id.tv_reason_text;
      TextView tvReasonText = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as mainContentCancel, after all ten
      // lookups have returned non-null.
      return new ActivityCancelBinding((LinearLayout) rootView, cancelAccountButton, cancelText,
          etReason, mainContentCancel, reasonBox, toolbar, topBar, tvCancelText, tvReasonText,
          tvToolbarTitle, view);
    }
    // If reason_box and view are both absent, the checks stop at reason_box, and this line turns
    // that id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
