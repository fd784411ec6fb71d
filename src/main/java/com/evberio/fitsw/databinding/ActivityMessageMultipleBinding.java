/*
 * Binds the activity_message_multiple layout to typed view fields. inflate builds the view tree
 * and hands its root to bind, which looks up each required child by resource id and only then
 * calls the private constructor. Because bind throws instead of returning when a lookup fails,
 * every public field of a returned instance refers to a view in that tree. The instance keeps no
 * other state.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public final class ActivityMessageMultipleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clientListRL;

  @NonNull
  public final RelativeLayout fragmentContent;

  /**
   * Not looked up by id: bind stores the root view itself here, so holder and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvClientNames;

  @NonNull
  public final TextView tvSendingTo;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private ActivityMessageMultipleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clientListRL, @NonNull RelativeLayout fragmentContent,
      @NonNull RelativeLayout holder, @NonNull MessageInput input,
      @NonNull MessagesList messagesList, @NonNull FrameLayout topLayout,
      @NonNull TextView tvClientNames, @NonNull TextView tvSendingTo) {
    this.rootView = rootView;
    this.clientListRL = clientListRL;
    this.fragmentContent = fragmentContent;
    this.holder = holder;
    this.input = input;
    this.messagesList = messagesList;
    this.topLayout = topLayout;
    this.tvClientNames = tvClientNames;
    this.tvSendingTo = tvSendingTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_multiple, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. The inflater is never asked to attach, so root stays the inflated layout rather
    // than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageMultipleBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break out of the labeled block, it holds the
    // id that was not found. Lookups run in a fixed order, and the first missing one is the one
    // reported.
    int id;
    missingId: {
      id = R.id.clientListRL;
      RelativeLayout clientListRL = ViewBindings.findChildViewById(rootView, id);
      if (clientListRL == null) {
        break missingId;
      }

      id = R.id.fragment_content;
      RelativeLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException even if later views are also missing.
      RelativeLayout holder = (RelativeLayout) rootView;

      id = R.id.input;
      MessageInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvClientNames;
      TextView tvClientNames = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNames == null) {
        break missingId;
      }

      id = R.id.tvSendingTo;
      TextView tvSendingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendingTo == null) {
        break missingId;
      }

      return new ActivityMessageMultipleBinding((RelativeLayout) rootView, clientListRL,
          fragmentContent, holder, input, messagesList, topLayout, tvClientNames, tvSendingTo);
    }
    // Example: if only messagesList is absent, id holds R.id.messagesList. getResourceName then
    // gives its package:type/entry name, such as <package>:id/messagesList, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
