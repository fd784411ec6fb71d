/*
 * Binds a dashboard message entry with a ConstraintLayout root holding three image views, a
 * FrameLayout, a LinearLayout, three text views and a plain View. Both inflate overloads finish in
 * bind. bind checks nine ids in a fixed order and either returns a binding holding all nine or
 * throws, naming the first absent id. No field is optional, so every id must exist in the layout.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterMessageDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView androidMessages;

  @NonNull
  public final LinearLayout clientBoxMessages;

  @NonNull
  public final TextView clientMessage;

  @NonNull
  public final TextView clientNameMessages;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final FrameLayout profileFrameMessages;

  @NonNull
  public final ImageView stockImageMessages;

  @NonNull
  public final TextView tvNumNewMessages;

  @NonNull
  public final View view;

  private AdapterMessageDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView androidMessages, @NonNull LinearLayout clientBoxMessages,
      @NonNull TextView clientMessage, @NonNull TextView clientNameMessages,
      @NonNull ImageView mask, @NonNull FrameLayout profileFrameMessages,
      @NonNull ImageView stockImageMessages, @NonNull TextView tvNumNewMessages,
      @NonNull View view) {
    this.rootView = rootView;
    this.androidMessages = androidMessages;
    this.clientBoxMessages = clientBoxMessages;
    this.clientMessage = clientMessage;
    this.clientNameMessages = clientNameMessages;
    this.mask = mask;
    this.profileFrameMessages = profileFrameMessages;
    this.stockImageMessages = stockImageMessages;
    this.tvNumNewMessages = tvNumNewMessages;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMessageDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so the root's XML layout_
    // attributes are not kept until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMessageDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_message_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMessageDashboardBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in declaration order, and the reported id depends on it: if both mask and
      // view are absent, the block exits at mask and the message names mask.
      id = R.id.android_messages;
      ImageView androidMessages = ViewBindings.findChildViewById(rootView, id);
      if (androidMessages == null) {
        break missingId;
      }

      id = R.id.client_box_messages;
      LinearLayout clientBoxMessages = ViewBindings.findChildViewById(rootView, id);
      if (clientBoxMessages == null) {
        break missingId;
      }

      id = R.id.client_message;
      TextView clientMessage = ViewBindings.findChildViewById(rootView, id);
      if (clientMessage == null) {
        break missingId;
      }

      id = R.id.client_name_messages;
      TextView clientNameMessages = ViewBindings.findChildViewById(rootView, id);
      if (clientNameMessages == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.profile_frame_messages;
      FrameLayout profileFrameMessages = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameMessages == null) {
        break missingId;
      }

      id = R.id.stock_image_messages;
      ImageView stockImageMessages = ViewBindings.findChildViewById(rootView, id);
      if (stockImageMessages == null) {
        break missingId;
      }

      id = R.id.tv_num_new_messages;
      // The binding only stores this TextView and fills in no values, so any count shown must be
      // set as text by the caller.
      TextView tvNumNewMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvNumNewMessages == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as plain View, this lookup accepts any widget carrying this id, so it can only fail
      // on absence, never on type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // after all nine lookups pass.
      return new AdapterMessageDashboardBinding((ConstraintLayout) rootView, androidMessages,
          clientBoxMessages, clientMessage, clientNameMessages, mask, profileFrameMessages,
          stockImageMessages, tvNumNewMessages, view);
    }
    // getResourceName renders the int id as its package:type/entry string, so the exception names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
