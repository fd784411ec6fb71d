/*
 * Binds a selectable client card: a CardView root holding a checkbox, a name text view, three
 * image views, a FrameLayout and a LinearLayout. inflate builds the tree from the layout and calls
 * bind, which looks up all seven children by id and only then calls the private constructor. The
 * layout ids use underscores, such as check_box_select_client, while the fields use camel case, so
 * searching for a field name does not find its id. A missing child ends binding with a
 * NullPointerException naming the first absent id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterSelectClientsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * androidMessages, mask and stockImageMessages are all plain ImageViews; only their ids tell
   * them apart.
   */
  @NonNull
  public final ImageView androidMessages;

  /**
   * The checkbox state is neither read nor set here; the binding only stores the reference.
   */
  @NonNull
  public final CheckBox checkBoxSelectClient;

  @NonNull
  public final LinearLayout clientBoxMessages;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final FrameLayout profileFrameMessages;

  @NonNull
  public final ImageView stockImageMessages;

  @NonNull
  public final TextView tvClientName;

  private AdapterSelectClientsBinding(@NonNull CardView rootView,
      @NonNull ImageView androidMessages, @NonNull CheckBox checkBoxSelectClient,
      @NonNull LinearLayout clientBoxMessages, @NonNull ImageView mask,
      @NonNull FrameLayout profileFrameMessages, @NonNull ImageView stockImageMessages,
      @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.androidMessages = androidMessages;
    this.checkBoxSelectClient = checkBoxSelectClient;
    this.clientBoxMessages = clientBoxMessages;
    this.mask = mask;
    this.profileFrameMessages = profileFrameMessages;
    this.stockImageMessages = stockImageMessages;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectClientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent receives the root through addView before bind runs, so
   * parent must be non-null, and the view stays added even if bind then throws.
   */
  @NonNull
  public static AdapterSelectClientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_select_clients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run android_messages, check_box_select_client, client_box_messages, mask,
   * profile_frame_messages, stock_image_messages, tv_client_name; if mask and tv_client_name are
   * both absent, only mask is reported.
   */
  @NonNull
  public static AdapterSelectClientsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.android_messages;
      ImageView androidMessages = ViewBindings.findChildViewById(rootView, id);
      if (androidMessages == null) {
        break missingId;
      }

      id = R.id.check_box_select_client;
      CheckBox checkBoxSelectClient = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectClient == null) {
        break missingId;
      }

      id = R.id.client_box_messages;
      LinearLayout clientBoxMessages = ViewBindings.findChildViewById(rootView, id);
      if (clientBoxMessages == null) {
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

      id = R.id.tv_client_name;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // The CardView cast runs last, after every child has been found.
      return new AdapterSelectClientsBinding((CardView) rootView, androidMessages,
          checkBoxSelectClient, clientBoxMessages, mask, profileFrameMessages, stockImageMessages,
          tvClientName);
    }
    // The reported name uses the layout's underscore id, for example
    // com.evberio.fitsw:id/tv_client_name, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
