/*
 * Wraps one inflated adapter_exercise_progress_graph layout, whose root is a CardView, and keeps
 * direct references to its two line charts, its set spinner and its two text views, so callers do
 * not have to look them up again. Both inflate overloads only build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order, then either builds the binding through
 * the private constructor or throws an exception that names the first missing view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.evberio.fitsw.R;

public final class AdapterExerciseProgressGraphBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as CardView so callers
   * need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LineChart lineChartReps;

  @NonNull
  public final LineChart lineChartWeight;

  @NonNull
  public final Spinner spSets;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvNoGraphData;

  /**
   * Private, so bind is the only way to get an instance, and every field has been null-checked by
   * then.
   */
  private AdapterExerciseProgressGraphBinding(@NonNull CardView rootView,
      @NonNull LineChart lineChartReps, @NonNull LineChart lineChartWeight,
      @NonNull Spinner spSets, @NonNull TextView tvExerciseName, @NonNull TextView tvNoGraphData) {
    this.rootView = rootView;
    this.lineChartReps = lineChartReps;
    this.lineChartWeight = lineChartWeight;
    this.spSets = spSets;
    this.tvExerciseName = tvExerciseName;
    this.tvNoGraphData = tvNoGraphData;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExerciseProgressGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExerciseProgressGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params;
    // attaching is done by hand below. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_exercise_progress_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExerciseProgressGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Lookups run in declared order. For example, if lineChartReps is found but lineChartWeight is
    // not, id still holds R.id.lineChartWeight at the break, and spSets and the later views are
    // never searched.
    missingId: {
      id = R.id.lineChartReps;
      LineChart lineChartReps = ViewBindings.findChildViewById(rootView, id);
      if (lineChartReps == null) {
        break missingId;
      }

      id = R.id.lineChartWeight;
      LineChart lineChartWeight = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWeight == null) {
        break missingId;
      }

      id = R.id.spSets;
      Spinner spSets = ViewBindings.findChildViewById(rootView, id);
      if (spSets == null) {
        break missingId;
      }

      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tvNoGraphData;
      TextView tvNoGraphData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoGraphData == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type fails here with
      // ClassCastException.
      return new AdapterExerciseProgressGraphBinding((CardView) rootView, lineChartReps,
          lineChartWeight, spSets, tvExerciseName, tvNoGraphData);
    }
    // getResourceName returns the full package:type/entry form, so the exception message points at
    // the exact id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
