/*
 * Binds the adapter_nutrition_goals layout, whose CardView root contains eleven required
 * TextViews: five value and label pairs plus tvNutritionGoalsLabel. inflate inflates without
 * attaching, attaches to the parent only on request, and passes the root to bind. bind looks up
 * every TextView by ID and stops at the first absent one with a NullPointerException; otherwise it
 * constructs the binding. Callers read the views through the public final fields and the root
 * through getRoot.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterNutritionGoalsBinding implements ViewBinding {
  /**
   * Private and final; getRoot exposes it typed as CardView rather than plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesLabel;

  @NonNull
  public final TextView tvCarbs;

  @NonNull
  public final TextView tvCarbsLabel;

  @NonNull
  public final TextView tvFat;

  @NonNull
  public final TextView tvFatLabel;

  /**
   * The one TextView with no paired label field; it sits between tvFatLabel and tvProtein in both
   * field and lookup order.
   */
  @NonNull
  public final TextView tvNutritionGoalsLabel;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvProteinLabel;

  @NonNull
  public final TextView tvWater;

  @NonNull
  public final TextView tvWaterLabel;

  /**
   * Private, so every instance comes from bind after each of the eleven lookups returned a
   * non-null view.
   */
  private AdapterNutritionGoalsBinding(@NonNull CardView rootView, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesLabel, @NonNull TextView tvCarbs, @NonNull TextView tvCarbsLabel,
      @NonNull TextView tvFat, @NonNull TextView tvFatLabel,
      @NonNull TextView tvNutritionGoalsLabel, @NonNull TextView tvProtein,
      @NonNull TextView tvProteinLabel, @NonNull TextView tvWater, @NonNull TextView tvWaterLabel) {
    this.rootView = rootView;
    this.tvCalories = tvCalories;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvCarbs = tvCarbs;
    this.tvCarbsLabel = tvCarbsLabel;
    this.tvFat = tvFat;
    this.tvFatLabel = tvFatLabel;
    this.tvNutritionGoalsLabel = tvNutritionGoalsLabel;
    this.tvProtein = tvProtein;
    this.tvProteinLabel = tvProteinLabel;
    this.tvWater = tvWater;
    this.tvWaterLabel = tvWaterLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNutritionGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the view is inflated without container layout params and is
    // left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNutritionGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CardView root. Attaching is done afterwards by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_nutrition_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNutritionGoalsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.tvCalories;
      // Lookups run in field order; a view with this ID that is not a TextView throws
      // ClassCastException at this assignment rather than being reported as missing.
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tvCaloriesLabel;
      TextView tvCaloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.tvCarbs;
      TextView tvCarbs = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbs == null) {
        break missingId;
      }

      id = R.id.tvCarbsLabel;
      TextView tvCarbsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbsLabel == null) {
        break missingId;
      }

      id = R.id.tvFat;
      TextView tvFat = ViewBindings.findChildViewById(rootView, id);
      if (tvFat == null) {
        break missingId;
      }

      id = R.id.tvFatLabel;
      TextView tvFatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFatLabel == null) {
        break missingId;
      }

      id = R.id.tvNutritionGoalsLabel;
      TextView tvNutritionGoalsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionGoalsLabel == null) {
        break missingId;
      }

      id = R.id.tvProtein;
      TextView tvProtein = ViewBindings.findChildViewById(rootView, id);
      if (tvProtein == null) {
        break missingId;
      }

      id = R.id.tvProteinLabel;
      TextView tvProteinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinLabel == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tvWaterLabel;
      TextView tvWaterLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterLabel == null) {
        break missingId;
      }

      // All eleven children were found; the cast requires the layout root to be a CardView.
      return new AdapterNutritionGoalsBinding((CardView) rootView, tvCalories, tvCaloriesLabel,
          tvCarbs, tvCarbsLabel, tvFat, tvFatLabel, tvNutritionGoalsLabel, tvProtein, tvProteinLabel,
          tvWater, tvWaterLabel);
    }
    // For example, if only tvWater is missing, nine lookups pass, id is R.id.tvWater at the break,
    // tvWaterLabel is never searched, and the message ends with the package:id/tvWater resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
