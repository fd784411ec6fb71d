/*
 * Binds the open_complete_activity layout, whose RelativeLayout root holds a bottom LinearLayout,
 * a top FrameLayout and an included layout exposed through its own TabsFragmentBinding. bind
 * checks the three children in order and passes the found included view to
 * TabsFragmentBinding.bind, so callers reach that layout's children through a nested binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class OpenCompleteActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * A nested binding rather than a View; its root is the view found under R.id.tabsFragment.
   */
  @NonNull
  public final TabsFragmentBinding tabsFragment;

  @NonNull
  public final FrameLayout topLayout;

  private OpenCompleteActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TabsFragmentBinding tabsFragment, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.tabsFragment = tabsFragment;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenCompleteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenCompleteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.open_complete_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenCompleteActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.tabsFragment;
      // Held as a plain View; its typed children are resolved by the nested bind call below.
      View tabsFragment = ViewBindings.findChildViewById(rootView, id);
      if (tabsFragment == null) {
        break missingId;
      }
      // This runs before topLayout is searched, so any exception thrown by the nested bind
      // surfaces before a missing topLayout would be reported.
      TabsFragmentBinding binding_tabsFragment = TabsFragmentBinding.bind(tabsFragment);

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      return new OpenCompleteActivityBinding((RelativeLayout) rootView, bottom, binding_tabsFragment,
          topLayout);
    }
    // Reached only after a break, with id naming the child of this layout that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
