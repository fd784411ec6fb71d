/*
 * Wraps the dialog_fragment_gif layout, a CardView root holding one GifImageView, so callers get
 * typed access to that view. A caller either inflates the layout through inflate, which always
 * ends in bind, or passes an already inflated root straight to bind. bind fails fast with a
 * NullPointerException naming the missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogFragmentGifBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GifImageView ivGif;

  private DialogFragmentGifBinding(@NonNull CardView rootView, @NonNull GifImageView ivGif) {
    this.rootView = rootView;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout params are built for it.
   * Attaching is done by hand afterwards, so an attachToParent of true needs a non-null parent.
   */
  @NonNull
  public static DialogFragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGifBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the break path, which is the only path that reads it.
    missingId: {
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, R.id.ivGif);
      if (ivGif == null) {
        id = R.id.ivGif;
        break missingId;
      }

      // The cast requires the passed root to be a CardView; any other type throws
      // ClassCastException here.
      return new DialogFragmentGifBinding((CardView) rootView, ivGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
