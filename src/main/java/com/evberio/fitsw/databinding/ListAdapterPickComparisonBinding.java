/*
 * Gives typed access to the pick-comparison list row: a RelativeLayout root holding the image
 * views imgSelect and imgTick. The inflate overloads inflate the row layout and then call bind,
 * which can also take a view that was inflated elsewhere. bind requires both image views, looking
 * up imgSelect first, and throws with the resource name of the first one it cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ListAdapterPickComparisonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final ImageView imgTick;

  private ListAdapterPickComparisonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull ImageView imgTick) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.imgTick = imgTick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAdapterPickComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is left detached and its root layout_* attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAdapterPickComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.list_adapter_pick_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAdapterPickComparisonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the exception below can name the view that was not found;
      // if only imgTick is missing, it names imgTick.
      id = R.id.imgSelect;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ListAdapterPickComparisonBinding((RelativeLayout) rootView, imgSelect, imgTick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
