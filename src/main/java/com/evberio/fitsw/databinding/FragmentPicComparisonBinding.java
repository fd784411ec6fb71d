/*
 * Wraps the fragment_pic_comparison layout, whose root is a RelativeLayout, and holds six required
 * child views from it: an ImageButton, an ImageView, a RecyclerView, a nested RelativeLayout and
 * two TextViews. The constructor is private, so callers go through inflate or bind. Both inflate
 * overloads hand their tree to bind, so a layout without one of the listed ids fails the same way
 * on either path. The fields are final, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentPicComparisonBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as RelativeLayout because bind casts the inflated root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton fabAddPic;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView listUploadedPics;

  @NonNull
  public final RelativeLayout noDataContainer;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvClientName;

  private FragmentPicComparisonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton fabAddPic, @NonNull ImageView imageView2,
      @NonNull RecyclerView listUploadedPics, @NonNull RelativeLayout noDataContainer,
      @NonNull TextView textView, @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.fabAddPic = fabAddPic;
    this.imageView2 = imageView2;
    this.listUploadedPics = listUploadedPics;
    this.noDataContainer = noDataContainer;
    this.textView = textView;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicComparisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching is done by hand below, because LayoutInflater
    // returns the parent instead of the layout root when it attaches, and bind needs the layout
    // root.
    View root = inflater.inflate(R.layout.fragment_pic_comparison, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicComparisonBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    // For example, if fabAddPic is found but imageView2 is not, id is R.id.imageView2 and the
    // exception reports that name.
    int id;
    missingId: {
      id = R.id.fabAddPic;
      ImageButton fabAddPic = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPic == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.list_uploaded_pics;
      RecyclerView listUploadedPics = ViewBindings.findChildViewById(rootView, id);
      if (listUploadedPics == null) {
        break missingId;
      }

      id = R.id.noDataContainer;
      RelativeLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all six
      // children were found.
      return new FragmentPicComparisonBinding((RelativeLayout) rootView, fabAddPic, imageView2,
          listUploadedPics, noDataContainer, textView, tvClientName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
