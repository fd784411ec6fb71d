/*
 * Wraps one inflated adapter_metric_progress_graph layout and exposes its ConstraintLayout root
 * and seven child views (two buttons, a card, a nested layout, a frame and two text views) as
 * final fields. Every path ends in bind. The one-argument inflate delegates to the three-argument
 * one, which inflates without attaching, adds the view to the parent if asked, then passes the
 * root to bind. bind resolves every child by ID before the private constructor runs, so a built
 * instance never holds a missing view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterMetricProgressGraphBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to ConstraintLayout so
   * callers get the concrete type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditDataTable;

  @NonNull
  public final Button btnShareChart;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final FrameLayout graphFL;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvMetricName;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private AdapterMetricProgressGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditDataTable, @NonNull Button btnShareChart,
      @NonNull CardView cardContent, @NonNull ConstraintLayout contentCL,
      @NonNull FrameLayout graphFL, @NonNull TextView tvCategoryLabel,
      @NonNull TextView tvMetricName) {
    this.rootView = rootView;
    this.btnEditDataTable = btnEditDataTable;
    this.btnShareChart = btnShareChart;
    this.cardContent = cardContent;
    this.contentCL = contentCL;
    this.graphFL = graphFL;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvMetricName = tvMetricName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMetricProgressGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMetricProgressGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root itself and the parent,
    // when given, only supplies layout params. attachToParent may be true only with a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.adapter_metric_progress_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMetricProgressGraphBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.btnEditDataTable;
      Button btnEditDataTable = ViewBindings.findChildViewById(rootView, id);
      if (btnEditDataTable == null) {
        break missingId;
      }

      id = R.id.btnShareChart;
      Button btnShareChart = ViewBindings.findChildViewById(rootView, id);
      if (btnShareChart == null) {
        break missingId;
      }

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.graphFL;
      FrameLayout graphFL = ViewBindings.findChildViewById(rootView, id);
      if (graphFL == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvMetricName;
      TextView tvMetricName = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AdapterMetricProgressGraphBinding((ConstraintLayout) rootView, btnEditDataTable,
          btnShareChart, cardContent, contentCL, graphFL, tvCategoryLabel, tvMetricName);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // graphFL is missing, the four earlier lookups pass, tvCategoryLabel and tvMetricName are
    // never searched, and the message names graphFL in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
