/*
 * Binds one card of the scheduled message layout, holding two buttons, a ConstraintLayout and two
 * text views. inflate builds the view tree and passes its root to bind, which checks the five
 * children one by one and only then calls the private constructor. A missing child stops binding
 * with a NullPointerException naming the first missing id, so the fields of an existing instance
 * are never null.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterScheduledMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Both buttons are plain references; no click handlers are set here, so each caller attaches its
   * own.
   */
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvMessageText;

  private AdapterScheduledMessageBinding(@NonNull CardView rootView, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull ConstraintLayout contentCL, @NonNull TextView tvDatetime,
      @NonNull TextView tvMessageText) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.contentCL = contentCL;
    this.tvDatetime = tvDatetime;
    this.tvMessageText = tvMessageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterScheduledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so the CardView root itself comes back; attaching happens
   * through addView before bind, so parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AdapterScheduledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_scheduled_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is btnDelete, btnEdit, contentCL, tvDatetime, tvMessageText; with btnEdit and
   * tvDatetime both missing, the error names btnEdit.
   */
  @NonNull
  public static AdapterScheduledMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.tvDatetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      return new AdapterScheduledMessageBinding((CardView) rootView, btnDelete, btnEdit, contentCL,
          tvDatetime, tvMessageText);
    }
    // Turns the stored id into a name such as com.evberio.fitsw:id/contentCL for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
