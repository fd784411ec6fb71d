/*
 * Inflates the item_custom_incoming_voice_message layout and exposes its RelativeLayout root and
 * nine children, including a duration TextView, as typed public final fields. Either inflate
 * overload builds the tree and passes it to bind, and bind can also be used alone on an existing
 * tree. bind requires each child in a fixed order and calls the private constructor only when all
 * are present, so no field of a built instance is null.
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

public final class ItemCustomIncomingVoiceMessageBinding implements ViewBinding {
  /**
   * Private. getRoot is its only exit, already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickableLinerLayout bubble;

  /**
   * Non-null after construction. If bind cannot find this ID, it throws before any instance
   * exists.
   */
  @NonNull
  public final TextView duration;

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
   * Callable only from bind, which has already resolved every argument. Assignment here involves
   * no further checks.
   */
  private ItemCustomIncomingVoiceMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ClickableLinerLayout bubble, @NonNull TextView duration,
      @NonNull RelativeLayout messageContainer, @NonNull TextView messageText,
      @NonNull TextView messageTime, @NonNull CircleImageView messageUserAvatar,
      @NonNull LinearLayout reactionsContainer, @NonNull TextView user,
      @NonNull Button userReaction) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.duration = duration;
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
    // Hands back the root given to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ItemCustomIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so layout_* attributes on the XML root have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomIncomingVoiceMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The parent only provides layout parameters, and the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.item_custom_incoming_voice_message, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomIncomingVoiceMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // On the first null lookup, control breaks out with id naming that child. A complete pass
    // returns from inside the block, so the throw is reached only on failure.
    missingId: {
      // Setting id ahead of every lookup is what makes the value after the break point at the
      // failed child.
      id = R.id.bubble;
      ClickableLinerLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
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

      // Requires a RelativeLayout root. Any other root type gives a ClassCastException once all
      // nine lookups pass.
      return new ItemCustomIncomingVoiceMessageBinding((RelativeLayout) rootView, bubble, duration,
          messageContainer, messageText, messageTime, messageUserAvatar, reactionsContainer, user,
          userReaction);
    }
    // Example: if duration is missing, only the bubble lookup succeeds and id is R.id.duration at
    // the break. The message then reads "Missing required view with ID: <package>:id/duration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
