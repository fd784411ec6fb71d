/*
 * Holds typed references to the views of the fragment_messages_by_type layout, found once so
 * callers need no repeated id lookups. Both inflate overloads inflate that layout and pass the
 * result to bind. bind searches under the root for seven required views and throws a
 * NullPointerException naming the first one that is absent. The constructor is private, so bind is
 * the only route to an instance, and each public field is final and set once there. bind casts the
 * root to ConstraintLayout, so the layout's top view must be of that type.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentMessagesByTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierMessagesByType;

  @NonNull
  public final Button btnCreateGroup;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RelativeLayout chatFragmentHolder;

  @NonNull
  public final RelativeLayout multiSelectFragmentHolder;

  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessagesByTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierMessagesByType, @NonNull Button btnCreateGroup,
      @NonNull Button btnDone, @NonNull RelativeLayout chatFragmentHolder,
      @NonNull RelativeLayout multiSelectFragmentHolder, @NonNull RecyclerView recyclerSelect,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrierMessagesByType = barrierMessagesByType;
    this.btnCreateGroup = btnCreateGroup;
    this.btnDone = btnDone;
    this.chatFragmentHolder = chatFragmentHolder;
    this.multiSelectFragmentHolder = multiSelectFragmentHolder;
    this.recyclerSelect = recyclerSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesByTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesByTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only for layout params. Attaching
    // happens separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_messages_by_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesByTypeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // failed lookup, which is why every step assigns id before searching.
    int id;
    missingId: {
      id = R.id.barrierMessagesByType;
      // The result is cast to the declared type, so a view with this id but another class ends in
      // a ClassCastException rather than the missing-view error.
      Barrier barrierMessagesByType = ViewBindings.findChildViewById(rootView, id);
      if (barrierMessagesByType == null) {
        break missingId;
      }

      id = R.id.btnCreateGroup;
      Button btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chatFragmentHolder;
      RelativeLayout chatFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (chatFragmentHolder == null) {
        break missingId;
      }

      id = R.id.multiSelectFragmentHolder;
      RelativeLayout multiSelectFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectFragmentHolder == null) {
        break missingId;
      }

      id = R.id.recyclerSelect;
      RecyclerView recyclerSelect = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelect == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed, so no field of the binding is null.
      return new FragmentMessagesByTypeBinding((ConstraintLayout) rootView, barrierMessagesByType,
          btnCreateGroup, btnDone, chatFragmentHolder, multiSelectFragmentHolder, recyclerSelect,
          tvTitle);
    }
    // The resource name makes the error readable, for example "com.evberio.fitsw:id/btnDone" rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
