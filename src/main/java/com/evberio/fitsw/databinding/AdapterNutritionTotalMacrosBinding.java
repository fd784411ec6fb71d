/*
 * Wraps one inflated nutrition-totals card and holds direct references to its calorie, carbs, fat
 * and protein value and label text views, plus a heading label. Callers either use one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each child by id and throws if any is absent. Only after every lookup succeeds does it
 * call the private constructor, so a returned binding never holds a null view.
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

public final class AdapterNutritionTotalMacrosBinding implements ViewBinding {
  /**
   * Root of the card, exposed only through getRoot and typed as CardView so callers get card
   * methods without casting.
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

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvProteinLabel;

  @NonNull
  public final TextView tvTotalMacrosLabel;

  /**
   * Private so that bind is the only way to build an instance; it stores what it is given without
   * checking it again.
   */
  private AdapterNutritionTotalMacrosBinding(@NonNull CardView rootView,
      @NonNull TextView tvCalories, @NonNull TextView tvCaloriesLabel, @NonNull TextView tvCarbs,
      @NonNull TextView tvCarbsLabel, @NonNull TextView tvFat, @NonNull TextView tvFatLabel,
      @NonNull TextView tvProtein, @NonNull TextView tvProteinLabel,
      @NonNull TextView tvTotalMacrosLabel) {
    this.rootView = rootView;
    this.tvCalories = tvCalories;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvCarbs = tvCarbs;
    this.tvCarbsLabel = tvCarbsLabel;
    this.tvFat = tvFat;
    this.tvFatLabel = tvFatLabel;
    this.tvProtein = tvProtein;
    this.tvProteinLabel = tvProteinLabel;
    this.tvTotalMacrosLabel = tvTotalMacrosLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNutritionTotalMacrosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNutritionTotalMacrosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets parent supply layout params while attachment stays
    // under attachToParent; when attachToParent is true, parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.adapter_nutrition_total_macros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNutritionTotalMacrosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting the last id tried.
    int id;
    // Lookups run in field order and stop at the first absent view; for example, if tvCalories and
    // tvCaloriesLabel are found but tvCarbs is not, id is left at R.id.tvCarbs and the later six
    // are never searched.
    missingId: {
      id = R.id.tvCalories;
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

      id = R.id.tvTotalMacrosLabel;
      TextView tvTotalMacrosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMacrosLabel == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a CardView; any other root type throws
      // ClassCastException here even when every child was found.
      return new AdapterNutritionTotalMacrosBinding((CardView) rootView, tvCalories,
          tvCaloriesLabel, tvCarbs, tvCarbsLabel, tvFat, tvFatLabel, tvProtein, tvProteinLabel,
          tvTotalMacrosLabel);
    }
    // The numeric id is turned into its full resource name, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
