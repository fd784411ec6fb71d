/*
 * Binds the adapter_nutrition_food_item layout: a CardView root holding a Barrier, a
 * ConstraintLayout and thirteen TextViews, several paired as a value and its label, such as
 * tvCalories and tvCaloriesLabel. Both inflate overloads funnel into bind. bind resolves all
 * fifteen children by ID in a fixed order, then either hands them to the private constructor or
 * throws, naming the first one missing. The fields are final and never reassigned, so they stay
 * tied to the view tree passed to bind.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterNutritionFoodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Barrier is a View subclass from ConstraintLayout, so it is required and looked up exactly like
   * the visible children.
   */
  @NonNull
  public final Barrier barrier4;

  @NonNull
  public final ConstraintLayout contentCL;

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
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvMealtime;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvProtein;

  @NonNull
  public final TextView tvProteinLabel;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityLabel;

  /**
   * Sixteen parameters in the same order as the fields. bind must pass them in this order, because
   * adjacent TextView arguments share a type and a swap would still compile.
   */
  private AdapterNutritionFoodItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier4,
      @NonNull ConstraintLayout contentCL, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesLabel, @NonNull TextView tvCarbs, @NonNull TextView tvCarbsLabel,
      @NonNull TextView tvFat, @NonNull TextView tvFatLabel, @NonNull TextView tvFoodName,
      @NonNull TextView tvMealtime, @NonNull TextView tvNotes, @NonNull TextView tvProtein,
      @NonNull TextView tvProteinLabel, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityLabel) {
    this.rootView = rootView;
    this.barrier4 = barrier4;
    this.contentCL = contentCL;
    this.tvCalories = tvCalories;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvCarbs = tvCarbs;
    this.tvCarbsLabel = tvCarbsLabel;
    this.tvFat = tvFat;
    this.tvFatLabel = tvFatLabel;
    this.tvFoodName = tvFoodName;
    this.tvMealtime = tvMealtime;
    this.tvNotes = tvNotes;
    this.tvProtein = tvProtein;
    this.tvProteinLabel = tvProteinLabel;
    this.tvQuantity = tvQuantity;
    this.tvQuantityLabel = tvQuantityLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNutritionFoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNutritionFoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the CardView root is returned; the parent, if any, only supplies
    // layout params, and a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_nutrition_food_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNutritionFoodItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.barrier4;
      // The lookup order decides which ID is reported when several are missing: if both barrier4
      // and tvNotes are absent, only barrier4 is named.
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, id);
      if (barrier4 == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.tvCalories;
      // Each lookup's type is inferred from its assignment, so a view with the right ID but a
      // different class throws ClassCastException instead of breaking out.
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

      id = R.id.tvFoodName;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvMealtime;
      TextView tvMealtime = ViewBindings.findChildViewById(rootView, id);
      if (tvMealtime == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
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

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityLabel;
      TextView tvQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityLabel == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the CardView cast then fails if the
      // layout's root has a different type.
      return new AdapterNutritionFoodItemBinding((CardView) rootView, barrier4, contentCL,
          tvCalories, tvCaloriesLabel, tvCarbs, tvCarbsLabel, tvFat, tvFatLabel, tvFoodName,
          tvMealtime, tvNotes, tvProtein, tvProteinLabel, tvQuantity, tvQuantityLabel);
    }
    // id holds whichever ID was assigned just before the break, such as R.id.tvProteinLabel when
    // the first twelve lookups succeed, and getResourceName converts it to package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
