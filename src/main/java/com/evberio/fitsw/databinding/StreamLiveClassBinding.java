/*
 * Binds the stream_live_class layout, a ConstraintLayout root holding one WebView that bind must
 * find before it builds a binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class StreamLiveClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView liveClassStreamingView;

  private StreamLiveClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView liveClassStreamingView) {
    this.rootView = rootView;
    this.liveClassStreamingView = liveClassStreamingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects, not the
    // parent; the parent only supplies layout parameters. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.stream_live_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamLiveClassBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.live_class_streaming_view;
      // The only required child. If it is absent, id already holds its id, so the break goes
      // straight to the throw below.
      WebView liveClassStreamingView = ViewBindings.findChildViewById(rootView, id);
      if (liveClassStreamingView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even after
      // the WebView was found.
      return new StreamLiveClassBinding((ConstraintLayout) rootView, liveClassStreamingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
