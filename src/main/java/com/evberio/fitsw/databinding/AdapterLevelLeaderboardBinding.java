/*
 * Binds the adapter_level_leaderboard layout, whose root is a CardView. It exposes the inner
 * ConstraintLayout, two Guidelines, the profile image and its framing FrameLayout, and the level,
 * name and rank text views. inflate creates the view tree and hands it to bind. bind resolves all
 * eight children in order and either returns the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterLevelLeaderboardBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * bind requires each Guideline like any other child, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline guideline15;

  @NonNull
  public final Guideline guideline80;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final FrameLayout profileBackgroundFL;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private AdapterLevelLeaderboardBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentCL, @NonNull Guideline guideline15,
      @NonNull Guideline guideline80, @NonNull ImageView ivProfilePic,
      @NonNull FrameLayout profileBackgroundFL, @NonNull TextView tvLevel, @NonNull TextView tvName,
      @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.guideline15 = guideline15;
    this.guideline80 = guideline80;
    this.ivProfilePic = ivProfilePic;
    this.profileBackgroundFL = profileBackgroundFL;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterLevelLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching; the caller must place the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterLevelLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting parent shape the layout
    // params. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_level_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterLevelLeaderboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // There are eight lookups in a fixed order, and the first failure ends the block. For example,
    // if only tvRank is absent, seven lookups succeed, id is left at R.id.tvRank, and that name
    // appears in the message.
    missingId: {
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.guideline15;
      Guideline guideline15 = ViewBindings.findChildViewById(rootView, id);
      if (guideline15 == null) {
        break missingId;
      }

      id = R.id.guideline80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.profileBackgroundFL;
      FrameLayout profileBackgroundFL = ViewBindings.findChildViewById(rootView, id);
      if (profileBackgroundFL == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; a different root type throws
      // ClassCastException.
      return new AdapterLevelLeaderboardBinding((CardView) rootView, contentCL, guideline15,
          guideline80, ivProfilePic, profileBackgroundFL, tvLevel, tvName, tvRank);
    }
    // getResourceName expands the int id into its package:type/entry name, so the failure names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
