/*
 * Inflates the item_custom_outcoming_text_message layout and exposes its RelativeLayout root and
 * nine children as typed public final fields. Both inflate overloads create the tree and pass it
 * to bind, which can also be called directly on an existing tree. bind requires every child in a
 * fixed order before it runs the private constructor, so a built instance never holds a null
 * field.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.ClickableLinerLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCustomOutcomingTextMessageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null once the object exists, since a failed lookup in bind throws before construction.
   */
  @NonNull
  public final ClickableLinerLayout bubble;

  @NonNull
  public final TextView mediaRemovedInfo;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final CircleImageView messageUserAvatar;

  @NonNull
  public final LinearLayout reactionsContainer;

  @NonNull
  public final TextView user;

  @NonNull
  public final Button userReaction;

  /**
   * bind is the only caller and has already verified all arguments. The constructor just assigns
   * them.
   */
  private ItemCustomOutcomingTextMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableLinerLayout bubble, @NonNull TextView mediaRemovedInfo,
      @NonNull RelativeLayout messageContainer, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull CircleImageView messageUserAvatar,
      @NonNull LinearLayout reactionsContainer, @NonNull TextView user,
      @NonNull Button userReaction) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.mediaRemovedInfo = mediaRemovedInfo;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.reactionsContainer = reactionsContainer;
    this.user = user;
    this.userReaction = userReaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root returned is the one bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemCustomOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the XML root's layout_* attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomOutcomingTextMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent serves only for layout parameters,
    // and attaching follows in the explicit step below.
    View root = inflater.inflate(R.layout.item_custom_outcoming_text_message, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView. With
    // false, the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomOutcomingTextMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // The first missing child breaks out of this labeled block with id naming it. A complete pass
    // returns inside the block and skips the throw.
    missingId: {
      // id is written before every lookup, which is why the reported ID always matches the child
      // that failed.
      id = R.id.bubble;
      ClickableLinerLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.mediaRemovedInfo;
      TextView mediaRemovedInfo = ViewBindings.findChildViewById(rootView, id);
      if (mediaRemovedInfo == null) {
        break missingId;
      }

      id = R.id.messageContainer;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageTime;
      TextView messageTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.messageUserAvatar;
      CircleImageView messageUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageUserAvatar == null) {
        break missingId;
      }

      id = R.id.reactionsContainer;
      LinearLayout reactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reactionsContainer == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userReaction;
      Button userReaction = ViewBindings.findChildViewById(rootView, id);
      if (userReaction == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a RelativeLayout, even after all nine
      // lookups succeed.
      return new ItemCustomOutcomingTextMessageBinding((RelativeLayout) rootView, bubble,
          mediaRemovedInfo, messageContainer, messageText, messageTime, messageUserAvatar,
          reactionsContainer, user, userReaction);
    }
    // Example: a layout lacking userReaction passes the first eight lookups and breaks with id as
    // R.id.userReaction. The message then reads "Missing required view with ID:
    // <package>:id/userReaction".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
