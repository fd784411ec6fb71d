/*
 * Binds the picture_detail layout, whose root is a RelativeLayout. The layout holds nine views,
 * from caption and date inputs to an image, two buttons and two containers. inflate builds the
 * tree, and bind looks up all nine children by id before the constructor stores them. A missing
 * child makes bind throw, so every field of a constructed holder is set. Callers reach the views
 * through the public fields, and getRoot returns the RelativeLayout itself.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class PictureDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The caption and date fields are typed as TextInputEditText, and their wrappers are stored
   * separately as TextInputLayout. Each pair is looked up by its own id, so either one can be
   * missing alone.
   */
  @NonNull
  public final TextInputEditText etCaption;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final ImageView img;

  @NonNull
  public final Button saveToPhotos;

  @NonNull
  public final Button shareComparison;

  @NonNull
  public final TextInputLayout tInpCaption;

  @NonNull
  public final TextInputLayout tInpDate;

  /**
   * Typed as LinearLayout. A widget with the id top that is not a LinearLayout makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout top;

  @NonNull
  public final FrameLayout topLayout;

  private PictureDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etCaption, @NonNull TextInputEditText etDate,
      @NonNull ImageView img, @NonNull Button saveToPhotos, @NonNull Button shareComparison,
      @NonNull TextInputLayout tInpCaption, @NonNull TextInputLayout tInpDate,
      @NonNull LinearLayout top, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.etCaption = etCaption;
    this.etDate = etDate;
    this.img = img;
    this.saveToPhotos = saveToPhotos;
    this.shareComparison = shareComparison;
    this.tInpCaption = tInpCaption;
    this.tInpDate = tInpDate;
    this.top = top;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root comes back unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The addView below does it when asked, and it throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.picture_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureDetailBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Nine lookups run one after another, each overwriting id first. The error therefore names the
    // first missing view in the listed order. For example, if both img and topLayout are absent,
    // only img is reported.
    missingId: {
      id = R.id.etCaption;
      TextInputEditText etCaption = ViewBindings.findChildViewById(rootView, id);
      if (etCaption == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.save_to_photos;
      // Lookups run by id alone, so each button needs its own distinct id in the layout.
      Button saveToPhotos = ViewBindings.findChildViewById(rootView, id);
      if (saveToPhotos == null) {
        break missingId;
      }

      id = R.id.share_comparison;
      Button shareComparison = ViewBindings.findChildViewById(rootView, id);
      if (shareComparison == null) {
        break missingId;
      }

      id = R.id.tInpCaption;
      TextInputLayout tInpCaption = ViewBindings.findChildViewById(rootView, id);
      if (tInpCaption == null) {
        break missingId;
      }

      id = R.id.tInpDate;
      TextInputLayout tInpDate = ViewBindings.findChildViewById(rootView, id);
      if (tInpDate == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all nine searches succeed. Casting the root throws ClassCastException
      // if picture_detail's root is not a RelativeLayout.
      return new PictureDetailBinding((RelativeLayout) rootView, etCaption, etDate, img,
          saveToPhotos, shareComparison, tInpCaption, tInpDate, top, topLayout);
    }
    // getResourceName yields a "package:id/entry" string. For instance, a missing share_comparison
    // gives "Missing required view with ID: " followed by a name ending in "id/share_comparison".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
