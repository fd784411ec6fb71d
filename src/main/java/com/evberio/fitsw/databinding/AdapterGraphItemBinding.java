/*
 * Holds the root LinearLayout of adapter_graph_item, together with its bar chart (from the
 * me.ithebk.barchart library) and its name text view. inflate builds the tree and passes it to
 * bind. bind requires both children and throws an exception naming the first one it cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import me.ithebk.barchart.BarChart;

public final class AdapterGraphItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartHorizental;

  @NonNull
  public final TextView nameFitness;

  private AdapterGraphItemBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartHorizental, @NonNull TextView nameFitness) {
    this.rootView = rootView;
    this.barChartHorizental = barChartHorizental;
    this.nameFitness = nameFitness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGraphItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root has no parent and no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGraphItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.adapter_graph_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGraphItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // bar_chart_horizental is searched first, so when both views are absent the message names it
    // rather than name_fitness.
    missingId: {
      id = R.id.bar_chart_horizental;
      BarChart barChartHorizental = ViewBindings.findChildViewById(rootView, id);
      if (barChartHorizental == null) {
        break missingId;
      }

      id = R.id.name_fitness;
      TextView nameFitness = ViewBindings.findChildViewById(rootView, id);
      if (nameFitness == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new AdapterGraphItemBinding((LinearLayout) rootView, barChartHorizental, nameFitness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
