/*
 * Binds the fragment_metrics_list layout to typed fields. inflate inflates the layout and
 * optionally attaches it, then bind finds fourteen required views under the root and builds the
 * instance through the private constructor. Lookups run in field order and stop at the first
 * absent view, whose resource name goes into the thrown NullPointerException. The two Spinner2
 * fields are looked up the same way as the platform widgets. headerCL is a ConstraintLayout nested
 * under the root, distinct from the root itself.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;

public final class FragmentMetricsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout btnHideHeader;

  @NonNull
  public final ImageButton fabAddMetric;

  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView ivHideHeader;

  @NonNull
  public final RecyclerView recyclerMetrics;

  @NonNull
  public final Spinner2 spinnerCategories;

  @NonNull
  public final Spinner2 spinnerMetrics;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvCategoriesLabel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMetricsLabel;

  @NonNull
  public final TextView tvSortLabel;

  private FragmentMetricsListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull FrameLayout btnHideHeader, @NonNull ImageButton fabAddMetric,
      @NonNull Group groupHeader, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView ivHideHeader, @NonNull RecyclerView recyclerMetrics,
      @NonNull Spinner2 spinnerCategories, @NonNull Spinner2 spinnerMetrics,
      @NonNull FrameLayout topLayout, @NonNull TextView tvCategoriesLabel,
      @NonNull TextView tvInfo, @NonNull TextView tvMetricsLabel, @NonNull TextView tvSortLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnHideHeader = btnHideHeader;
    this.fabAddMetric = fabAddMetric;
    this.groupHeader = groupHeader;
    this.headerCL = headerCL;
    this.ivHideHeader = ivHideHeader;
    this.recyclerMetrics = recyclerMetrics;
    this.spinnerCategories = spinnerCategories;
    this.spinnerMetrics = spinnerMetrics;
    this.topLayout = topLayout;
    this.tvCategoriesLabel = tvCategoriesLabel;
    this.tvInfo = tvInfo;
    this.tvMetricsLabel = tvMetricsLabel;
    this.tvSortLabel = tvSortLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMetricsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMetricsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so
    // bind always receives the inflated layout's own root instead of the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_metrics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMetricsListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; after a break it identifies the view that was missing.
    int id;
    missingId: {
      // Order matters for reporting. If tvInfo and tvSortLabel were both absent, the check for
      // tvInfo, twelfth of fourteen, breaks first, so the message names tvInfo and tvSortLabel is
      // never searched.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnHideHeader;
      FrameLayout btnHideHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHideHeader == null) {
        break missingId;
      }

      id = R.id.fabAddMetric;
      ImageButton fabAddMetric = ViewBindings.findChildViewById(rootView, id);
      if (fabAddMetric == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.headerCL;
      // headerCL must be a descendant of the root: the lookup searches only beneath the root, so
      // the root's own id would not be found here.
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.ivHideHeader;
      ImageView ivHideHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHideHeader == null) {
        break missingId;
      }

      id = R.id.recyclerMetrics;
      RecyclerView recyclerMetrics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMetrics == null) {
        break missingId;
      }

      id = R.id.spinnerCategories;
      // Spinner2 is resolved through the same generic lookup, so a view with this id but another
      // class fails with ClassCastException, not the missing-view message.
      Spinner2 spinnerCategories = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategories == null) {
        break missingId;
      }

      id = R.id.spinnerMetrics;
      Spinner2 spinnerMetrics = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMetrics == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoriesLabel;
      TextView tvCategoriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoriesLabel == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMetricsLabel;
      TextView tvMetricsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricsLabel == null) {
        break missingId;
      }

      id = R.id.tvSortLabel;
      TextView tvSortLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSortLabel == null) {
        break missingId;
      }

      // Only reached after all fourteen checks pass; the root cast fails with ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new FragmentMetricsListBinding((ConstraintLayout) rootView, barrier, btnHideHeader,
          fabAddMetric, groupHeader, headerCL, ivHideHeader, recyclerMetrics, spinnerCategories,
          spinnerMetrics, topLayout, tvCategoriesLabel, tvInfo, tvMetricsLabel, tvSortLabel);
    }
    // Runs only after a break, so id is the first missing view's id; getResourceName turns it into
    // a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
