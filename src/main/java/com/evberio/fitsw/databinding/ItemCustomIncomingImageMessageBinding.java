/*
 * Inflates the item_custom_incoming_image_message layout and exposes its root RelativeLayout and
 * twelve children as typed public final fields. Callers use either inflate overload, which builds
 * the view tree and passes it to bind, or call bind directly on a tree inflated elsewhere. bind
 * looks up every child by ID in a fixed order and runs the private constructor only after all of
 * them are found, so a built instance never holds a null reference. The object keeps no other
 * state, and each field points at a view inside the tree it was bound to.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.ClickableRelativeLayout;
import com.stfalcon.chatkit.utils.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCustomIncomingImageMessageBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it already typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Assigned once in the constructor. Like every child field here it is non-null, because bind
   * throws instead of constructing when any lookup fails.
   */
  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final View imageOverlay;

  @NonNull
  public final ClickableRelativeLayout imageWrapper;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout messageTextContainer;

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
   * Only bind calls this, after it has checked every argument. The constructor only stores the
   * references and does no checks of its own.
   */
  private ItemCustomIncomingImageMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPlay, @NonNull RoundedImageView image, @NonNull View imageOverlay,
      @NonNull ClickableRelativeLayout imageWrapper, @NonNull RelativeLayout messageContainer,
      @NonNull TextView messageText, @NonNull LinearLayout messageTextContainer,
      @NonNull TextView messageTime, @NonNull CircleImageView messageUserAvatar,
      @NonNull LinearLayout reactionsContainer, @NonNull TextView user,
      @NonNull Button userReaction) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.image = image;
    this.imageOverlay = imageOverlay;
    this.imageWrapper = imageWrapper;
    this.messageContainer = messageContainer;
    this.messageText = messageText;
    this.messageTextContainer = messageTextContainer;
    this.messageTime = messageTime;
    this.messageUserAvatar = messageUserAvatar;
    this.reactionsContainer = reactionsContainer;
    this.user = user;
    this.userReaction = userReaction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view that was passed to bind, so the binding and the caller share one tree.
    return rootView;
  }

  @NonNull
  public static ItemCustomIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout_* attributes of the XML root are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomIncomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attachToRoot stays false. Attaching happens
    // only in the explicit step below.
    View root = inflater.inflate(R.layout.item_custom_incoming_image_message, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. When it is false, the root comes back detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomIncomingImageMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      // id is set before each lookup, so after a break its value always names the child that was
      // not found.
      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageOverlay;
      View imageOverlay = ViewBindings.findChildViewById(rootView, id);
      if (imageOverlay == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ClickableRelativeLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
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

      id = R.id.messageTextContainer;
      LinearLayout messageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContainer == null) {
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

      // The cast needs the inflated root to be a RelativeLayout. Any other root type raises a
      // ClassCastException here, after all twelve lookups have succeeded.
      return new ItemCustomIncomingImageMessageBinding((RelativeLayout) rootView, btnPlay, image,
          imageOverlay, imageWrapper, messageContainer, messageText, messageTextContainer,
          messageTime, messageUserAvatar, reactionsContainer, user, userReaction);
    }
    // Example: if the layout has no view with ID user, the first ten lookups succeed and id equals
    // R.id.user at the break. The message then reads "Missing required view with ID:
    // <package>:id/user", using the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
