/*
 * Binds the dialog_picture_instructions layout, eight TextViews under a ConstraintLayout root, as
 * four body views and four title views. inflate always ends in bind. bind fetches each view by id
 * and returns the binding only when none is missing; otherwise it throws a NullPointerException
 * with the missing view's resource name.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogPictureInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body1;

  @NonNull
  public final TextView body2;

  @NonNull
  public final TextView body3;

  @NonNull
  public final TextView body4;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Private, so instances come only from bind, which checks all eight views for null before
   * calling this.
   */
  private DialogPictureInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body1, @NonNull TextView body2, @NonNull TextView body3,
      @NonNull TextView body4, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4) {
    this.rootView = rootView;
    this.body1 = body1;
    this.body2 = body2;
    this.body3 = body3;
    this.body4 = body4;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are built for the root and the result is not
   * attached anywhere.
   */
  @NonNull
  public static DialogPictureInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns this layout's root rather than the
    // parent, which is what bind and getRoot rely on.
    View root = inflater.inflate(R.layout.dialog_picture_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureInstructionsBinding bind(@NonNull View rootView) {
    // Lookups run from body1 to body4, then from title1 to title4. The first lookup that returns
    // null breaks out with id set to that view.
    int id;
    missingId: {
      id = R.id.body1;
      TextView body1 = ViewBindings.findChildViewById(rootView, R.id.body1);
      if (body1 == null) {
        break missingId;
      }

      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, R.id.body2);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.body3;
      TextView body3 = ViewBindings.findChildViewById(rootView, R.id.body3);
      if (body3 == null) {
        break missingId;
      }

      id = R.id.body4;
      TextView body4 = ViewBindings.findChildViewById(rootView, R.id.body4);
      if (body4 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, R.id.title1);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, R.id.title2);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, R.id.title3);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, R.id.title4);
      if (title4 == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root is cast to ConstraintLayout.
      return new DialogPictureInstructionsBinding((ConstraintLayout) rootView, body1, body2, body3,
          body4, title1, title2, title3, title4);
    }
    // For example, a layout lacking both body3 and title2 fails with body3's resource name, since
    // that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
