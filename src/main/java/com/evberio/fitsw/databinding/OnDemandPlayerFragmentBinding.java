/*
 * Wraps the on_demand_player_fragment layout so callers reach its message text, its LinearLayout
 * container and its YoutubePlayerView through final typed fields instead of repeated lookups.
 * inflate builds the view tree and hands its root to bind, which finds each required child once
 * and either returns a fully populated binding or throws, naming the first view it could not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.evberio.fitsw.R;

public final class OnDemandPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlternateMessage;

  @NonNull
  public final LinearLayout youtubeLayout;

  @NonNull
  public final YoutubePlayerView youtubePV;

  private OnDemandPlayerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlternateMessage, @NonNull LinearLayout youtubeLayout,
      @NonNull YoutubePlayerView youtubePV) {
    this.rootView = rootView;
    this.tvAlternateMessage = tvAlternateMessage;
    this.youtubeLayout = youtubeLayout;
    this.youtubePV = youtubePV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnDemandPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnDemandPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs; a given
    // parent still supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.on_demand_player_fragment, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnDemandPlayerFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed; if
    // youtube_layout is absent, id equals R.id.youtube_layout and youtubePV is never searched.
    missingId: {
      id = R.id.tvAlternateMessage;
      TextView tvAlternateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateMessage == null) {
        break missingId;
      }

      id = R.id.youtube_layout;
      LinearLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      id = R.id.youtubePV;
      YoutubePlayerView youtubePV = ViewBindings.findChildViewById(rootView, id);
      if (youtubePV == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new OnDemandPlayerFragmentBinding((ConstraintLayout) rootView, tvAlternateMessage,
          youtubeLayout, youtubePV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
