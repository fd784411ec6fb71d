/*
 * Binds the schedule_fragment layout, giving typed access to a WebView, a ProgressBar, a
 * FrameLayout and a nested RelativeLayout under a RelativeLayout root. Both inflate overloads
 * build the view tree and hand it to bind, which finds the four children in a fixed order and
 * throws on the first one missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ScheduleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field, so content and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final WebView helpFragmentWebView;

  @NonNull
  public final ProgressBar progressBarWebView;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final RelativeLayout webViewRelativeLayout;

  private ScheduleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout content, @NonNull WebView helpFragmentWebView,
      @NonNull ProgressBar progressBarWebView, @NonNull FrameLayout topLayout,
      @NonNull RelativeLayout webViewRelativeLayout) {
    this.rootView = rootView;
    this.content = content;
    this.helpFragmentWebView = helpFragmentWebView;
    this.progressBarWebView = progressBarWebView;
    this.topLayout = topLayout;
    this.webViewRelativeLayout = webViewRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the inflater returns the layout's own root, not the parent, which
    // is what bind needs; the parent still supplies the layout parameters. When attachToParent is
    // true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.schedule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast throws ClassCastException for a root that is not a RelativeLayout, before any
      // child lookup runs.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.help_fragment_Web_View;
      // findChildViewById searches beneath rootView, not rootView itself; a view with this id but
      // of another type fails the cast to WebView.
      WebView helpFragmentWebView = ViewBindings.findChildViewById(rootView, id);
      if (helpFragmentWebView == null) {
        break missingId;
      }

      id = R.id.progressBar_WebView;
      ProgressBar progressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarWebView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.web_View_Relative_layout;
      RelativeLayout webViewRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewRelativeLayout == null) {
        break missingId;
      }

      return new ScheduleFragmentBinding((RelativeLayout) rootView, content, helpFragmentWebView,
          progressBarWebView, topLayout, webViewRelativeLayout);
    }
    // Reached only by a break. If progressBar_WebView is absent, id still holds that id, and
    // getResourceName gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
