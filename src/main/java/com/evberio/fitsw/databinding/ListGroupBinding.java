/*
 * Gives typed access to the group row layout: a RelativeLayout root with a FontTextView named
 * crossTv and a TextView named listTitle. The inflate overloads inflate the layout and pass it on
 * to bind, which can also wrap a view that was inflated elsewhere. bind looks up crossTv, then
 * listTitle, and throws with the resource name of the first one missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class ListGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView crossTv;

  @NonNull
  public final TextView listTitle;

  private ListGroupBinding(@NonNull RelativeLayout rootView, @NonNull FontTextView crossTv,
      @NonNull TextView listTitle) {
    this.rootView = rootView;
    this.crossTv = crossTv;
    this.listTitle = listTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; addView then attaches when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // If the view under this id is not a FontTextView, the assignment throws ClassCastException
      // instead of returning null.
      id = R.id.crossTv;
      FontTextView crossTv = ViewBindings.findChildViewById(rootView, id);
      if (crossTv == null) {
        break missingId;
      }

      // id now holds listTitle's id, so a null here is reported under listTitle rather than
      // crossTv.
      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ListGroupBinding((RelativeLayout) rootView, crossTv, listTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
