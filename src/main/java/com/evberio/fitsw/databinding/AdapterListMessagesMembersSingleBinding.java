/*
 * Holds typed references to the views of one list row whose root is a CardView: a profile picture
 * and a client-name text. Both inflate overloads end in bind, and bind may also be called on a
 * view that was inflated elsewhere. bind either finds every required child and returns a full
 * binding, or it throws. After construction the object only hands out these final references and
 * keeps no other state.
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

public final class AdapterListMessagesMembersSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView tvClientName;

  private AdapterListMessagesMembersSingleBinding(@NonNull CardView rootView,
      @NonNull ImageView profilePicture, @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.profilePicture = profilePicture;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListMessagesMembersSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListMessagesMembersSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use it for the root's layout params
    // without adding the root. The attach happens just below, so parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.adapter_list_messages_members_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListMessagesMembersSingleBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.profilePicture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      return new AdapterListMessagesMembersSingleBinding((CardView) rootView, profilePicture,
          tvClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
