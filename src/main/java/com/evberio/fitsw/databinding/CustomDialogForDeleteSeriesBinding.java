/*
 * Binds the custom_dialog_for_delete_series layout to typed fields for a dialog with a title, a
 * message and three buttons. inflate builds the tree and passes its root to bind. bind looks up
 * five children by id and uses the root itself as llDialog. If any child is absent, bind throws an
 * exception naming it rather than returning.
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

public final class CustomDialogForDeleteSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelOption;

  @NonNull
  public final Button firstOption;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView msg;

  @NonNull
  public final Button secondOption;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances. rootView and llDialog are passed the same root
   * object.
   */
  private CustomDialogForDeleteSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelOption, @NonNull Button firstOption, @NonNull LinearLayout llDialog,
      @NonNull TextView msg, @NonNull Button secondOption, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelOption = cancelOption;
    this.firstOption = firstOption;
    this.llDialog = llDialog;
    this.msg = msg;
    this.secondOption = secondOption;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogForDeleteSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogForDeleteSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root, not the parent, is what bind receives.
    // Attaching then happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_dialog_for_delete_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogForDeleteSeriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each search, so when a lookup returns null and breaks out, the id of
      // that missing view is left for the message.
      id = R.id.cancel_option;
      Button cancelOption = ViewBindings.findChildViewById(rootView, id);
      if (cancelOption == null) {
        break missingId;
      }

      id = R.id.first_option;
      Button firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById searches only the root's descendants.
      // This throws a ClassCastException if the root is not a LinearLayout, and that check comes
      // after the two button lookups.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.second_option;
      Button secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The root is cast again for rootView, so
      // it is the same object as llDialog.
      return new CustomDialogForDeleteSeriesBinding((LinearLayout) rootView, cancelOption,
          firstOption, llDialog, msg, secondOption, title);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name of the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
