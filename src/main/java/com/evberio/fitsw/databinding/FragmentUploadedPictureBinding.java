/*
 * Wraps the fragment_uploaded_picture layout in a holder whose final fields reference its root
 * RelativeLayout and six child views, among them a RecyclerView and a nested RelativeLayout. The
 * inflate overloads create the tree and pass it to bind. bind resolves the children in a fixed
 * order and builds the holder only when every one is present; otherwise it throws, naming the
 * first id it could not find.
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

public final class FragmentUploadedPictureBinding implements ViewBinding {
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

  private FragmentUploadedPictureBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentUploadedPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached;
    // the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadedPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // relies on. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_uploaded_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadedPictureBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the block can report it.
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

      // The resource entry is list_uploaded_pics while the field is listUploadedPics. If this view
      // is missing, the exception message shows list_uploaded_pics, not the field name.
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

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentUploadedPictureBinding((RelativeLayout) rootView, fabAddPic, imageView2,
          listUploadedPics, noDataContainer, textView, tvClientName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
