/*
 * Binds a selectable user row: a CardView root holding a CheckBox, a profile picture and a client
 * name. inflate builds the row and passes it to bind. bind finds the three children by id, in that
 * order, and returns the binding or throws if one is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterListUsersCheckSingleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView tvClientName;

  private AdapterListUsersCheckSingleBinding(@NonNull CardView rootView, @NonNull CheckBox cbSelect,
      @NonNull ImageView profilePicture, @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.profilePicture = profilePicture;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListUsersCheckSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListUsersCheckSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_list_users_check_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListUsersCheckSingleBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // The assignment target fixes the expected type, so an element with id cbSelect that is not
      // a CheckBox fails with ClassCastException rather than the missing-view error.
      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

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

      // The root must be a CardView; any other root type throws ClassCastException here, only
      // after all three lookups succeed.
      return new AdapterListUsersCheckSingleBinding((CardView) rootView, cbSelect, profilePicture,
          tvClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals a layout that lacks a required id, not a null argument, so
    // callers catching it from bind should read it that way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
