/*
 * Inflates the item_custom_outcoming_image_message layout and exposes its RelativeLayout root and
 * twelve children as typed public final fields. The inflate overloads build the view tree and pass
 * it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves each required child
 * by ID in a fixed order and constructs the object only after all twelve are found, so no field is
 * ever null. Beyond these references to views inside the bound tree, the object holds no state.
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

public final class ItemCustomOutcomingImageMessageBinding implements ViewBinding {
  /**
   * Private. getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor and always non-null, because bind throws rather than constructing
   * when any child is missing.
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
   * Only bind creates instances, after it has checked every view. This constructor simply stores
   * the references.
   */
  private ItemCustomOutcomingImageMessageBinding(@NonNull RelativeLayout rootView,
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
    // Returns the exact view passed to bind, so caller and binding work on one tree.
    return rootView;
  }

  @NonNull
  public static ItemCustomOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, which leaves the XML root's layout_* attributes
    // unresolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomOutcomingImageMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent contributes only layout parameters until the
    // explicit attach step.
    View root = inflater.inflate(R.layout.item_custom_outcoming_image_message, parent, false);
    // parent must be non-null when this flag is true, or addView throws a NullPointerException.
    // When it is false, the caller gets a detached root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomOutcomingImageMessageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    // Breaking out of this labeled block on the first null lookup leaves id holding the failed ID.
    // Success returns from inside, so the throw runs only on failure.
    missingId: {
      // Because id is updated before each lookup, its value after a break identifies exactly which
      // child was absent.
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

      // The root must be a RelativeLayout. Otherwise the cast throws a ClassCastException after
      // all twelve lookups have passed.
      return new ItemCustomOutcomingImageMessageBinding((RelativeLayout) rootView, btnPlay, image,
          imageOverlay, imageWrapper, messageContainer, messageText, messageTextContainer,
          messageTime, messageUserAvatar, reactionsContainer, user, userReaction);
    }
    // Example: with no imageOverlay in the layout, the btnPlay and image lookups succeed and the
    // break leaves id as R.id.imageOverlay. The message then reads "Missing required view with ID:
    // <package>:id/imageOverlay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
