/*
 * Wraps one inflated on-demand video card, exposing its content container, duration and name text
 * views and thumbnail image. The inflate overloads build the view tree from the video overview
 * layout and pass it to bind. bind is also the entry point for a root that already exists. The
 * private constructor is called only after bind finds all four children, so a returned binding
 * never holds a null view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterOndemandVideoOverviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContentCL;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Only bind calls this, so each field is known to be non-null when stored.
   */
  private AdapterOndemandVideoOverviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContentCL, @NonNull TextView videoDuration,
      @NonNull TextView videoName, @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.cardContentCL = cardContentCL;
    this.videoDuration = videoDuration;
    this.videoName = videoName;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOndemandVideoOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOndemandVideoOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the inflater never attaches it; attachment happens only below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.adapter_ondemand_video_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOndemandVideoOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting the last id tried.
    int id;
    // Example: if cardContentCL and videoDuration exist but videoName does not, the error reports
    // videoName and videoThumbnail is never checked.
    missingId: {
      id = R.id.cardContentCL;
      LinearLayout cardContentCL = ViewBindings.findChildViewById(rootView, id);
      if (cardContentCL == null) {
        break missingId;
      }

      id = R.id.videoDuration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new AdapterOndemandVideoOverviewBinding((CardView) rootView, cardContentCL,
          videoDuration, videoName, videoThumbnail);
    }
    // Converts the id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
