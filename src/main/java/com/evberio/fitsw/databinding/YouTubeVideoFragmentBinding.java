/*
 * Binds the views of the you_tube_video_fragment layout, including a YoutubePlayerView from an
 * external library, to typed fields. The inflate methods inflate the layout and hand the root to
 * bind, which finds each of the four required children by id. bind returns a binding only when all
 * of them exist; otherwise it throws a NullPointerException naming the first missing id. The root
 * must be a ConstraintLayout.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.evberio.fitsw.R;

public final class YouTubeVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvAlternateMessage;

  @NonNull
  public final LinearLayout youtubeLayout;

  @NonNull
  public final YoutubePlayerView youtubePV;

  private YouTubeVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView tvAlternateMessage,
      @NonNull LinearLayout youtubeLayout, @NonNull YoutubePlayerView youtubePV) {
    this.rootView = rootView;
    this.btnBack = btnBack;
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
  public static YouTubeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches, so the
   * view joins parent only through the explicit addView.
   */
  @NonNull
  public static YouTubeVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.you_tube_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouTubeVideoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed,
    // e.g. R.id.youtube_layout when btnBack and tvAlternateMessage were found but that layout was
    // not.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      // This cast throws ClassCastException if the root has another type, even when all four
      // children were found.
      return new YouTubeVideoFragmentBinding((ConstraintLayout) rootView, btnBack, tvAlternateMessage,
          youtubeLayout, youtubePV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
