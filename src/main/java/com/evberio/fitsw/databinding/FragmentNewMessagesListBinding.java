/*
 * Wraps the fragment_new_messages_list layout so its root, two buttons and an included tab section
 * can be used as typed fields. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id and wraps the included section in its own binding.
 * If a child is missing, it throws with the resource name of the first id it could not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentNewMessagesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final TabsFragmentBinding tabsFragment;

  /**
   * Private, so instances come only from bind, and only after every required view has been found.
   */
  private FragmentNewMessagesListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull TabsFragmentBinding tabsFragment
      ) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.tabsFragment = tabsFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params. Attaching is done
    // separately, so bind always gets the layout's own root. With attachToParent true, the parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_new_messages_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMessagesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view, so
    // the error names the earliest missing one.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tabsFragment;
      View tabsFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabsFragment == null) {
        break missingId;
      }
      // The included section gets its own binding built from its root view, so its children are
      // reached through tabsFragment rather than from this class.
      TabsFragmentBinding binding_tabsFragment = TabsFragmentBinding.bind(tabsFragment);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentNewMessagesListBinding((ConstraintLayout) rootView, btnCancel, btnDone,
          binding_tabsFragment);
    }
    // getResourceName turns the numeric id left by the failing check into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
