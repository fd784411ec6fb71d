/*
 * Binds the views of a message-list row whose CardView root shows a profile picture, client name,
 * last message, a badge text, a shared marker and a chevron image. Callers inflate through either
 * inflate overload, which hands the new view to bind, or they call bind directly on an existing
 * row view. bind looks up six children by id in a fixed order and builds the binding only when all
 * six are found.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterListMessagesSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivChevron;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvIsShared;

  @NonNull
  public final TextView tvLastMessage;

  private AdapterListMessagesSingleBinding(@NonNull CardView rootView, @NonNull ImageView ivChevron,
      @NonNull ImageView profilePicture, @NonNull TextView tvBadge,
      @NonNull TextView tvClientName, @NonNull TextView tvIsShared,
      @NonNull TextView tvLastMessage) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.profilePicture = profilePicture;
    this.tvBadge = tvBadge;
    this.tvClientName = tvClientName;
    this.tvIsShared = tvIsShared;
    this.tvLastMessage = tvLastMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListMessagesSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are not kept until some container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListMessagesSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_list_messages_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListMessagesSingleBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. With tvBadge and tvLastMessage both
    // absent, id holds R.id.tvBadge when the break fires, and the exception names only that one.
    missingId: {
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // Only this lookup uses a snake_case id; the Java field is its camel-case form, tvIsShared.
      id = R.id.tv_is_shared;
      TextView tvIsShared = ViewBindings.findChildViewById(rootView, id);
      if (tvIsShared == null) {
        break missingId;
      }

      id = R.id.tvLastMessage;
      TextView tvLastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      return new AdapterListMessagesSingleBinding((CardView) rootView, ivChevron, profilePicture,
          tvBadge, tvClientName, tvIsShared, tvLastMessage);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
