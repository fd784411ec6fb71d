/*
 * Binds the views of the choose_image layout to typed fields by looking up each required child by
 * ID once, so callers read them directly instead of searching the tree. The inflate overloads
 * build the view hierarchy from that layout and pass its top view to bind. bind resolves all eight
 * children and throws, naming the first ID it cannot find, if any is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;

public final class ChooseImageBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final RelativeLayout noDataContainer;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvToolbarTitle;

  private ChooseImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imgDel, @NonNull RelativeLayout noDataContainer,
      @NonNull RecyclerView recylerView, @NonNull TextView textView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout topBar, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imgDel = imgDel;
    this.noDataContainer = noDataContainer;
    this.recylerView = recylerView;
    this.textView = textView;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes LayoutInflater return the layout's own top view rather
    // than the parent, and that top view is what bind needs. The parent is still passed so the
    // root gets layout params that suit that container.
    View root = inflater.inflate(R.layout.choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseImageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this block on the first null
    // therefore leaves id naming exactly the view that is missing, and later views are not
    // checked.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgDel;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.noDataContainer;
      RelativeLayout noDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (noDataContainer == null) {
        break missingId;
      }

      id = R.id.recylerView;
      RecyclerView recylerView = ViewBindings.findChildViewById(rootView, id);
      if (recylerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBar;
      AppBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ChooseImageBinding((RelativeLayout) rootView, imageView2, imgDel, noDataContainer,
          recylerView, textView, toolbar, topBar, tvToolbarTitle);
    }
    // For example, if the toolbar is absent, id still holds R.id.toolbar, and the message carries
    // that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
