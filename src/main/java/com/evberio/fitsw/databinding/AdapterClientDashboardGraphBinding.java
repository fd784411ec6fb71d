/*
 * Gives typed access to the views of the adapter_client_dashboard_graph card: a frame for the
 * graph, an image, a top container and two labels. The inflate overloads build the tree and pass
 * its root to bind. bind looks up each child, throws naming the first that is absent, and
 * otherwise wraps them all in a new instance. getRoot returns the card for the caller to attach or
 * reuse.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterClientDashboardGraphBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout graph;

  @NonNull
  public final ImageView ivPictures;

  @NonNull
  public final ConstraintLayout topCL;

  @NonNull
  public final TextView tvMetricName;

  @NonNull
  public final TextView tvProgressGraphLabel;

  private AdapterClientDashboardGraphBinding(@NonNull CardView rootView,
      @NonNull FrameLayout graph, @NonNull ImageView ivPictures,
      @NonNull ConstraintLayout topCL, @NonNull TextView tvMetricName,
      @NonNull TextView tvProgressGraphLabel) {
    this.rootView = rootView;
    this.graph = graph;
    this.ivPictures = ivPictures;
    this.topCL = topCL;
    this.tvMetricName = tvMetricName;
    this.tvProgressGraphLabel = tvProgressGraphLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClientDashboardGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // the card stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClientDashboardGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the card itself; a requested attach is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.adapter_client_dashboard_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClientDashboardGraphBinding bind(@NonNull View rootView) {
    int id;
    // Order is graph, ivPictures, topCL, tvMetricName, tvProgressGraphLabel. If topCL is absent,
    // the first two succeed, the break leaves id at R.id.topCL, and both text lookups are skipped.
    missingId: {
      id = R.id.graph;
      // The generic result is cast on assignment, so a child with this id that is not a
      // FrameLayout throws ClassCastException here.
      FrameLayout graph = ViewBindings.findChildViewById(rootView, id);
      if (graph == null) {
        break missingId;
      }

      id = R.id.ivPictures;
      ImageView ivPictures = ViewBindings.findChildViewById(rootView, id);
      if (ivPictures == null) {
        break missingId;
      }

      id = R.id.topCL;
      ConstraintLayout topCL = ViewBindings.findChildViewById(rootView, id);
      if (topCL == null) {
        break missingId;
      }

      id = R.id.tvMetricName;
      TextView tvMetricName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricName == null) {
        break missingId;
      }

      id = R.id.tvProgressGraphLabel;
      TextView tvProgressGraphLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressGraphLabel == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child is found, so another root type fails
      // here with ClassCastException.
      return new AdapterClientDashboardGraphBinding((CardView) rootView, graph, ivPictures, topCL,
          tvMetricName, tvProgressGraphLabel);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
