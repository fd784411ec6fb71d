/*
 * Wraps one inflated food-info row layout and exposes its twenty-four required child views as
 * typed, non-null fields. A caller gets an instance in one of two ways: inflate inflates the row
 * layout and hands the result to bind, or the caller calls bind directly on an already inflated
 * view. bind looks up every child by resource ID in a fixed order and builds the binding only when
 * all of them are present. The first absent ID aborts with a NullPointerException that names it.
 * The fields are final, so a binding stays tied to the one view tree it was built from.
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

public final class ProgramFoodInfoRowBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view. bind casts the passed root to LinearLayout, so a root of
   * any other type fails there with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView caloriesDiet;

  @NonNull
  public final TextView caloriesDietTotal;

  @NonNull
  public final TextView carbsDiet;

  @NonNull
  public final TextView carbsDietTotal;

  @NonNull
  public final TextView fatDiet;

  @NonNull
  public final TextView fatDietTotal;

  @NonNull
  public final TextView foodDiet;

  /**
   * This child is held as a LinearLayout rather than a TextView, as are mealTimeDiet, noteLl and
   * totalDietMacro. The lookup in bind assigns to this declared type, so the view with this ID
   * must be a LinearLayout or bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout infoLink;

  @NonNull
  public final LinearLayout mealTimeDiet;

  @NonNull
  public final TextView noteDiet;

  @NonNull
  public final LinearLayout noteLl;

  @NonNull
  public final TextView proteinDiet;

  @NonNull
  public final TextView proteinDietTotal;

  @NonNull
  public final TextView totalDiet;

  @NonNull
  public final LinearLayout totalDietMacro;

  @NonNull
  public final TextView tvCaloriesDiet;

  @NonNull
  public final TextView tvCaloriesDietTotal;

  @NonNull
  public final TextView tvCarbsDiet;

  @NonNull
  public final TextView tvCarbsDietTotal;

  @NonNull
  public final TextView tvFatDiet;

  @NonNull
  public final TextView tvFatDietTotal;

  @NonNull
  public final TextView tvMealTimeDiet;

  @NonNull
  public final TextView tvProteinDiet;

  @NonNull
  public final TextView tvProteinDietTotal;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * The constructor only stores references and does no checks of its own.
   */
  private ProgramFoodInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesDiet,
      @NonNull TextView caloriesDietTotal, @NonNull TextView carbsDiet,
      @NonNull TextView carbsDietTotal, @NonNull TextView fatDiet, @NonNull TextView fatDietTotal,
      @NonNull TextView foodDiet, @NonNull LinearLayout infoLink,
      @NonNull LinearLayout mealTimeDiet, @NonNull TextView noteDiet, @NonNull LinearLayout noteLl,
      @NonNull TextView proteinDiet, @NonNull TextView proteinDietTotal,
      @NonNull TextView totalDiet, @NonNull LinearLayout totalDietMacro,
      @NonNull TextView tvCaloriesDiet, @NonNull TextView tvCaloriesDietTotal,
      @NonNull TextView tvCarbsDiet, @NonNull TextView tvCarbsDietTotal,
      @NonNull TextView tvFatDiet, @NonNull TextView tvFatDietTotal,
      @NonNull TextView tvMealTimeDiet, @NonNull TextView tvProteinDiet,
      @NonNull TextView tvProteinDietTotal) {
    this.rootView = rootView;
    this.caloriesDiet = caloriesDiet;
    this.caloriesDietTotal = caloriesDietTotal;
    this.carbsDiet = carbsDiet;
    this.carbsDietTotal = carbsDietTotal;
    this.fatDiet = fatDiet;
    this.fatDietTotal = fatDietTotal;
    this.foodDiet = foodDiet;
    this.infoLink = infoLink;
    this.mealTimeDiet = mealTimeDiet;
    this.noteDiet = noteDiet;
    this.noteLl = noteLl;
    this.proteinDiet = proteinDiet;
    this.proteinDietTotal = proteinDietTotal;
    this.totalDiet = totalDiet;
    this.totalDietMacro = totalDietMacro;
    this.tvCaloriesDiet = tvCaloriesDiet;
    this.tvCaloriesDietTotal = tvCaloriesDietTotal;
    this.tvCarbsDiet = tvCarbsDiet;
    this.tvCarbsDietTotal = tvCarbsDietTotal;
    this.tvFatDiet = tvFatDiet;
    this.tvFatDietTotal = tvFatDietTotal;
    this.tvMealTimeDiet = tvMealTimeDiet;
    this.tvProteinDiet = tvProteinDiet;
    this.tvProteinDietTotal = tvProteinDietTotal;
  }

  /**
   * Returns the same LinearLayout on every call. This is the view to add to a hierarchy when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so attributes on the layout's root element are not turned into LayoutParams,
   * and the caller must attach getRoot itself.
   */
  @NonNull
  public static ProgramFoodInfoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramFoodInfoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so a given parent only supplies LayoutParams.
    // Attaching is done separately below, so the root handed to bind is always the row itself and
    // never the parent.
    View root = inflater.inflate(R.layout.program_food_info_row, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramFoodInfoRowBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, the break leaves this set to
    // that ID, and the code after the block turns it into a resource name for the error.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the constructor call, while a
    // full run returns from inside it. The code after the block therefore runs only when a view is
    // missing.
    missingId: {
      id = R.id.calories_diet;
      // findChildViewById searches the root's descendants for the ID and yields null when none
      // matches. The order of these checks decides which ID is reported when several are absent;
      // calories_diet is checked first.
      TextView caloriesDiet = ViewBindings.findChildViewById(rootView, id);
      if (caloriesDiet == null) {
        break missingId;
      }

      id = R.id.calories_diet_total;
      TextView caloriesDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (caloriesDietTotal == null) {
        break missingId;
      }

      id = R.id.carbs_diet;
      TextView carbsDiet = ViewBindings.findChildViewById(rootView, id);
      if (carbsDiet == null) {
        break missingId;
      }

      id = R.id.carbs_diet_total;
      TextView carbsDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (carbsDietTotal == null) {
        break missingId;
      }

      id = R.id.fat_diet;
      TextView fatDiet = ViewBindings.findChildViewById(rootView, id);
      if (fatDiet == null) {
        break missingId;
      }

      id = R.id.fat_diet_total;
      TextView fatDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (fatDietTotal == null) {
        break missingId;
      }

      id = R.id.food_diet;
      TextView foodDiet = ViewBindings.findChildViewById(rootView, id);
      if (foodDiet == null) {
        break missingId;
      }

      id = R.id.info_link;
      LinearLayout infoLink = ViewBindings.findChildViewById(rootView, id);
      if (infoLink == null) {
        break missingId;
      }

      id = R.id.meal_time_diet;
      LinearLayout mealTimeDiet = ViewBindings.findChildViewById(rootView, id);
      if (mealTimeDiet == null) {
        break missingId;
      }

      id = R.id.note_diet;
      TextView noteDiet = ViewBindings.findChildViewById(rootView, id);
      if (noteDiet == null) {
        break missingId;
      }

      id = R.id.note_ll;
      LinearLayout noteLl = ViewBindings.findChildViewById(rootView, id);
      if (noteLl == null) {
        break missingId;
      }

      id = R.id.protein_diet;
      TextView proteinDiet = ViewBindings.findChildViewById(rootView, id);
      if (proteinDiet == null) {
        break missingId;
      }

      id = R.id.protein_diet_total;
      TextView proteinDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (proteinDietTotal == null) {
        break missingId;
      }

      id = R.id.total_diet;
      TextView totalDiet = ViewBindings.findChildViewById(rootView, id);
      if (totalDiet == null) {
        break missingId;
      }

      id = R.id.total_diet_macro;
      LinearLayout totalDietMacro = ViewBindings.findChildViewById(rootView, id);
      if (totalDietMacro == null) {
        break missingId;
      }

      id = R.id.tv_calories_diet;
      TextView tvCaloriesDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesDiet == null) {
        break missingId;
      }

      id = R.id.tv_calories_diet_total;
      TextView tvCaloriesDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesDietTotal == null) {
        break missingId;
      }

      id = R.id.tv_carbs_diet;
      TextView tvCarbsDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbsDiet == null) {
        break missingId;
      }

      id = R.id.tv_carbs_diet_total;
      TextView tvCarbsDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbsDietTotal == null) {
        break missingId;
      }

      id = R.id.tv_fat_diet;
      TextView tvFatDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvFatDiet == null) {
        break missingId;
      }

      id = R.id.tv_fat_diet_total;
      TextView tvFatDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvFatDietTotal == null) {
        break missingId;
      }

      id = R.id.tv_meal_time_diet;
      TextView tvMealTimeDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvMealTimeDiet == null) {
        break missingId;
      }

      id = R.id.tv_protein_diet;
      TextView tvProteinDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinDiet == null) {
        break missingId;
      }

      id = R.id.tv_protein_diet_total;
      TextView tvProteinDietTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvProteinDietTotal == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null. The root is cast only now, so
      // a wrong root type is reported only after every ID check has passed.
      return new ProgramFoodInfoRowBinding((LinearLayout) rootView, caloriesDiet, caloriesDietTotal,
          carbsDiet, carbsDietTotal, fatDiet, fatDietTotal, foodDiet, infoLink, mealTimeDiet,
          noteDiet, noteLl, proteinDiet, proteinDietTotal, totalDiet, totalDietMacro, tvCaloriesDiet,
          tvCaloriesDietTotal, tvCarbsDiet, tvCarbsDietTotal, tvFatDiet, tvFatDietTotal,
          tvMealTimeDiet, tvProteinDiet, tvProteinDietTotal);
    }
    // Turns the failing numeric ID into its full resource name, so the message identifies the
    // first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception naming the view and never a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
