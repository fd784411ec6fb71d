/*
 * Binds the messages layout into typed fields under a RelativeLayout root. These are the chat-kit
 * message list and input, a container with an image preview, a cancel button and a progress bar,
 * and a top frame. inflate inflates the layout without attaching and passes the root to bind. bind
 * resolves the seven children by id in order, throws naming the first one it cannot find, and
 * otherwise builds the instance through the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public final class FragmentMessagesBinding implements ViewBinding {
/**
 * Typed RelativeLayout because bind casts its argument to that type, so the layout's top element
 * has to be a RelativeLayout.
 */
@NonNull
private final RelativeLayout rootView;

@NonNull
public final ImageButton ibCancelImage;

@NonNull
public final ConstraintLayout imageCL;

@NonNull
public final MessageInput input;

@NonNull
public final ImageView ivImageToSend;

@NonNull
public final MessagesList messagesList;

@NonNull
public final ProgressBar progressImage;

@NonNull
public final FrameLayout topLayout;

private FragmentMessagesBinding(@NonNull RelativeLayout rootView,
    @NonNull ImageButton ibCancelImage, @NonNull ConstraintLayout imageCL,
    @NonNull MessageInput input, @NonNull ImageView ivImageToSend,
    @NonNull MessagesList messagesList, @NonNull ProgressBar progressImage,
    @NonNull FrameLayout topLayout) {
  this.rootView = rootView;
  this.ibCancelImage = ibCancelImage;
  this.imageCL = imageCL;
  this.input = input;
  this.ivImageToSend = ivImageToSend;
  this.messagesList = messagesList;
  this.progressImage = progressImage;
  this.topLayout = topLayout;
}

@Override
@NonNull
public RelativeLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent, if any, only lends layout params here. The inflated root is attached by addView
  // below, so the parent is never what bind receives.
  View root = inflater.inflate(R.layout.fragment_messages, parent, false);
  // Setting attachToParent with a null parent makes addView throw a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMessagesBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id is set before each search. After a break it holds the id of the view that was not found.
  missingId: {
    id = R.id.ibCancelImage;
    ImageButton ibCancelImage = ViewBindings.findChildViewById(rootView, id);
    if (ibCancelImage == null) {
      break missingId;
    }

    id = R.id.imageCL;
    ConstraintLayout imageCL = ViewBindings.findChildViewById(rootView, id);
    if (imageCL == null) {
      break missingId;
    }

    // The id is just input, unlike the field names with type prefixes. The view has to be
    // chat-kit's MessageInput, and messagesList has to be its MessagesList, for the lookups to
    // match the declared types.
    id = R.id.input;
    MessageInput input = ViewBindings.findChildViewById(rootView, id);
    if (input == null) {
      break missingId;
    }

    id = R.id.ivImageToSend;
    ImageView ivImageToSend = ViewBindings.findChildViewById(rootView, id);
    if (ivImageToSend == null) {
      break missingId;
    }

    id = R.id.messagesList;
    MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
    if (messagesList == null) {
      break missingId;
    }

    id = R.id.progressImage;
    ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
    if (progressImage == null) {
      break missingId;
    }

    id = R.id.topLayout;
    FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
    if (topLayout == null) {
      break missingId;
    }

    // If the root is not a RelativeLayout, this cast throws a ClassCastException even when all
    // seven children exist.
    return new FragmentMessagesBinding((RelativeLayout) rootView, ibCancelImage, imageCL, input,
        ivImageToSend, messagesList, progressImage, topLayout);
  }
  // For example, with ivImageToSend absent, the first three lookups succeed, the fourth breaks,
  // and the message names ivImageToSend. messagesList, progressImage and topLayout are not
  // searched.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
