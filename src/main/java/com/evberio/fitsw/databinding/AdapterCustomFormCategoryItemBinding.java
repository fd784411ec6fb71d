/*
 * Wraps the category item layout, a LinearLayout holding a question TextView and a nested
 * RecyclerView, as typed fields. Both inflate overloads end in bind, which looks up the two
 * children by ID and either builds the holder or throws an exception naming the first ID it could
 * not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterCustomFormCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tvQuestion;

  private AdapterCustomFormCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQuestion, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.rvQuestion = rvQuestion;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCustomFormCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCustomFormCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the layout's
    // own root, which bind needs. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_custom_form_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCustomFormCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves the failing ID
    // for the error message.
    missingId: {
      id = R.id.rvQuestion;
      RecyclerView rvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast fails.
      return new AdapterCustomFormCategoryItemBinding((LinearLayout) rootView, rvQuestion,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
