/*
 * Binds a reaction list item whose ConstraintLayout root holds a single required TextView. inflate
 * inflates the layout detached, attaches it to the parent only on request, then calls bind. bind
 * checks the one child and throws a NullPointerException naming its ID when it is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ReactionsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView reactionItem;

  private ReactionsListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reactionItem) {
    this.rootView = rootView;
    this.reactionItem = reactionItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null, otherwise addView throws.
    View root = inflater.inflate(R.layout.reactions_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionsListItemBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labelled block, and the error below resolves the same ID
    // directly.
    TextView reactionItem = ViewBindings.findChildViewById(rootView, R.id.reactionItem);
    if (reactionItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.reactionItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout or this cast throws a ClassCastException.
    return new ReactionsListItemBinding((ConstraintLayout) rootView, reactionItem);
  }
}
