/*
 * Gives typed access to the views of the adapter_client_dashboard_health_graph card. It uses the
 * same five ids and field types as AdapterClientDashboardGraphBinding but inflates a different
 * layout. Either inflate overload builds the tree and delegates to bind. bind searches for each
 * child and throws on the first one missing, so an instance exists only when every field is
 * non-null. Callers reach the views through the fields and place getRoot's card.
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

public final class AdapterClientDashboardHealthGraphBinding implements ViewBinding {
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

  private AdapterClientDashboardHealthGraphBinding(@NonNull CardView rootView,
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
  public static AdapterClientDashboardHealthGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params for the root, and the inflated card is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClientDashboardHealthGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the card root rather than parent; attaching, if wanted,
    // is done by hand below.
    View root = inflater.inflate(R.layout.adapter_client_dashboard_health_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClientDashboardHealthGraphBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run graph, ivPictures, topCL, tvMetricName, tvProgressGraphLabel. For example, if
    // tvMetricName is missing, the first three succeed, the break leaves id at R.id.tvMetricName,
    // and tvProgressGraphLabel is never searched.
    missingId: {
      id = R.id.graph;
      // The lookup's generic result is cast on assignment, so a child of another view class with
      // this id throws ClassCastException here.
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

      // The CardView cast comes after all five lookups, so a missing child is reported before a
      // wrong root type.
      return new AdapterClientDashboardHealthGraphBinding((CardView) rootView, graph, ivPictures,
          topCL, tvMetricName, tvProgressGraphLabel);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
