/*
 * Binds the fragment_calendar_tab_holder layout: each inflate overload builds the view tree and
 * passes the root to bind, which finds the one included child by ID and wraps it in a
 * TabsFragmentBinding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentCalendarTabHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabsFragmentBinding tabsFragment;

  private FragmentCalendarTabHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabsFragmentBinding tabsFragment) {
    this.rootView = rootView;
    this.tabsFragment = tabsFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarTabHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarTabHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, while the parent
    // still supplies layout parameters; attachment happens below.
    View root = inflater.inflate(R.layout.fragment_calendar_tab_holder, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarTabHolderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the error path, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.tabsFragment;
      View tabsFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabsFragment == null) {
        break missingId;
      }
      TabsFragmentBinding binding_tabsFragment = TabsFragmentBinding.bind(tabsFragment);

      return new FragmentCalendarTabHolderBinding((ConstraintLayout) rootView, binding_tabsFragment);
    }
    // getResourceName gives the full name, such as com.evberio.fitsw:id/tabsFragment, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
