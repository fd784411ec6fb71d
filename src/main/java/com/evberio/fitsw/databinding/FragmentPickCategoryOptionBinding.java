/*
 * Binds the fragment_pick_category_option layout, which has a ConstraintLayout root, to four
 * required children: a Button, a RadioGroup and two TextViews. Both inflate overloads end in bind.
 * bind looks the children up in a fixed order and either returns a filled binding or throws,
 * naming the first id it could not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentPickCategoryOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private FragmentPickCategoryOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNext, @NonNull RadioGroup radioGroup, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.radioGroup = radioGroup;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickCategoryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached, so the layout root gets no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickCategoryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attaching,
    // if requested, happens separately below, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_pick_category_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickCategoryOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skips the constructor and falls
    // through to the throw with id still set. A missing radioGroup, for example, stops the scan
    // before tvCategory and tvTitle are checked.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root passed to bind is some
      // other view type.
      return new FragmentPickCategoryOptionBinding((ConstraintLayout) rootView, btnNext, radioGroup,
          tvCategory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
