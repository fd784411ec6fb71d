/*
 * Binds the toolbar layout's views to typed, final fields so callers can reach them without
 * repeated lookups. Unlike the other bindings here, inflate takes a required parent and inflates
 * the layout straight into it. It then binds against that parent, so getRoot returns the caller's
 * parent rather than a new view. bind checks eleven views in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names it. An instance exists only when
 * every view was found.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;

public final class LayoutBaseToolbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageButton ibTopLeftMask;

  @NonNull
  public final ImageView ivTopRight;

  @NonNull
  public final ConstraintLayout rlTopRight;

  @NonNull
  public final ImageView saveTick;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout topBar;

  @NonNull
  public final TextView tvToolbarNewMessageBadge;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvTopRightMessage;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given, without checking them.
   */
  private LayoutBaseToolbarBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageButton ibTopLeftMask,
      @NonNull ImageView ivTopRight, @NonNull ConstraintLayout rlTopRight,
      @NonNull ImageView saveTick, @NonNull Toolbar toolbar, @NonNull AppBarLayout topBar,
      @NonNull TextView tvToolbarNewMessageBadge, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvTopRightMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ibTopLeftMask = ibTopLeftMask;
    this.ivTopRight = ivTopRight;
    this.rlTopRight = rlTopRight;
    this.saveTick = saveTick;
    this.toolbar = toolbar;
    this.topBar = topBar;
    this.tvToolbarNewMessageBadge = tvToolbarNewMessageBadge;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvTopRightMessage = tvTopRightMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", before any
    // inflation happens; this method has no standalone form, since the inflated views go straight
    // into the parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated content to parent; its return
    // value is ignored because the lookups below start from parent instead.
    inflater.inflate(R.layout.layout_base_toolbar, parent);
    // Lookups run over the parent's children, not over a new detached root, so they see everything
    // the parent holds after inflation.
    return bind(parent);
  }

  @NonNull
  public static LayoutBaseToolbarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out of it, which skips the constructor call and
    // falls through to the throw below with id still holding the missing view's id.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ibTopLeftMask;
      ImageButton ibTopLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (ibTopLeftMask == null) {
        break missingId;
      }

      id = R.id.ivTopRight;
      ImageView ivTopRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRight == null) {
        break missingId;
      }

      id = R.id.rlTopRight;
      ConstraintLayout rlTopRight = ViewBindings.findChildViewById(rootView, id);
      if (rlTopRight == null) {
        break missingId;
      }

      // The lookup uses the resource id save_tick, while the field is named saveTick.
      id = R.id.save_tick;
      ImageView saveTick = ViewBindings.findChildViewById(rootView, id);
      if (saveTick == null) {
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

      id = R.id.tvToolbarNewMessageBadge;
      TextView tvToolbarNewMessageBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarNewMessageBadge == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvTopRightMessage;
      TextView tvTopRightMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRightMessage == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null views, so every @NonNull field is
      // filled.
      return new LayoutBaseToolbarBinding(rootView, guideline, guideline2, ibTopLeftMask, ivTopRight,
          rlTopRight, saveTick, toolbar, topBar, tvToolbarNewMessageBadge, tvToolbarTitle,
          tvTopRightMessage);
    }
    // Turns the numeric id into its resource name in package:type/entry form; for example, if only
    // tvToolbarTitle is absent, the first nine lookups pass and the message names the
    // tvToolbarTitle entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
