/*
 * Binds a metric-category card: a name text, a nested RecyclerView, a CheckBox and an ImageButton
 * whose ids mention supersets, and an inner ConstraintLayout. The card root is exposed twice, as
 * getRoot() and as metricGroupCard. inflate hands the new view to bind. bind finds five children
 * by id and casts the root, returning the binding only when every step succeeds.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterMetricCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnRemoveSuperset;

  @NonNull
  public final CheckBox checkAddSuperset;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final CardView metricGroupCard;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCategoryName;

  private AdapterMetricCategoryBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnRemoveSuperset, @NonNull CheckBox checkAddSuperset,
      @NonNull ConstraintLayout contentCL, @NonNull CardView metricGroupCard,
      @NonNull RecyclerView recycler, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.btnRemoveSuperset = btnRemoveSuperset;
    this.checkAddSuperset = checkAddSuperset;
    this.contentCL = contentCL;
    this.metricGroupCard = metricGroupCard;
    this.recycler = recycler;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMetricCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMetricCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; with attachToParent true it must be non-null, since the
    // root is added with addView afterwards.
    View root = inflater.inflate(R.layout.adapter_metric_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMetricCategoryBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnRemoveSuperset;
      ImageButton btnRemoveSuperset = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSuperset == null) {
        break missingId;
      }

      id = R.id.checkAddSuperset;
      CheckBox checkAddSuperset = ViewBindings.findChildViewById(rootView, id);
      if (checkAddSuperset == null) {
        break missingId;
      }

      id = R.id.contentCL;
      // Unlike the root, contentCL here is an inner child found by id, so a layout without that id
      // fails at this step with the missing-view error.
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      // metricGroupCard is the root itself, cast rather than looked up, so it has no id check. A
      // non-CardView root throws ClassCastException here, after the first three lookups have
      // passed.
      CardView metricGroupCard = (CardView) rootView;

      id = R.id.recycler;
      // The binding only holds the RecyclerView; nothing here sets its adapter or layout manager,
      // so the caller must do both.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new AdapterMetricCategoryBinding((CardView) rootView, btnRemoveSuperset,
          checkAddSuperset, contentCL, metricGroupCard, recycler, tvCategoryName);
    }
    // Reaching this means a lookup returned null, and id keeps that lookup's id, for example
    // R.id.recycler when the three earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
