/*
 * Gives typed access to the checkbox, content container and label of the adapter_choose_item
 * layout, whose root is a CardView. Inflating goes through bind, which finds each child in a fixed
 * order and throws on the first one that is absent. Otherwise it builds an instance whose fields
 * are all non-null. getRoot hands back the card so the caller can attach it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterChooseItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox checkBoxSelectItem;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final TextView tvLabel;

  private AdapterChooseItemBinding(@NonNull CardView rootView,
      @NonNull CheckBox checkBoxSelectItem, @NonNull ConstraintLayout contentCL,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.checkBoxSelectItem = checkBoxSelectItem;
    this.contentCL = contentCL;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the card itself and not the parent;
    // the optional attach follows.
    View root = inflater.inflate(R.layout.adapter_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkBoxSelectItem, contentCL, tvLabel. For example, if only
    // tvLabel is missing, the first two succeed, the break leaves id at R.id.tvLabel, and the
    // message names that id.
    missingId: {
      id = R.id.checkBoxSelectItem;
      // The lookup is generic, so a view with this id that is not a CheckBox fails with
      // ClassCastException at this assignment rather than returning null.
      CheckBox checkBoxSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectItem == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to CardView only after all three children are found, so a missing child
      // is reported ahead of a wrong root type.
      return new AdapterChooseItemBinding((CardView) rootView, checkBoxSelectItem, contentCL,
          tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
