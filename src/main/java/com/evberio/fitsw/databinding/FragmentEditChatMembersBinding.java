/*
 * Gives typed access to the four required children of the fragment_edit_chat_members layout.
 * inflate builds the tree and passes it to bind. bind searches for btnAddUser, btnDone,
 * fragmentHolder and rvExistingUserList in that order, and returns an instance holding them only
 * when all four are present.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentEditChatMembersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddUser;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RelativeLayout fragmentHolder;

  @NonNull
  public final RecyclerView rvExistingUserList;

  /**
   * Private; bind is the only caller and passes only views it has already found.
   */
  private FragmentEditChatMembersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddUser, @NonNull Button btnDone, @NonNull RelativeLayout fragmentHolder,
      @NonNull RecyclerView rvExistingUserList) {
    this.rootView = rootView;
    this.btnAddUser = btnAddUser;
    this.btnDone = btnDone;
    this.fragmentHolder = fragmentHolder;
    this.rvExistingUserList = rvExistingUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditChatMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditChatMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps form layout parameters, but the inflater never attaches the view; the
    // optional addView below does that. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_chat_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditChatMembersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing view, with id left at the failed lookup's
    // value for the message below.
    missingId: {
      id = R.id.btnAddUser;
      Button btnAddUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUser == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.fragmentHolder;
      RelativeLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.rvExistingUserList;
      RecyclerView rvExistingUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvExistingUserList == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a ConstraintLayout, or the
      // cast throws.
      return new FragmentEditChatMembersBinding((ConstraintLayout) rootView, btnAddUser, btnDone,
          fragmentHolder, rvExistingUserList);
    }
    // Reports the missing view by resource name, not by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
