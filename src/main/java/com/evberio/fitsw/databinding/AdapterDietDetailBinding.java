/*
 * Holds typed references to the views of the adapter_diet_detail layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and hand its root to bind. bind looks up
 * each required child by resource ID and passes all of them to the private constructor. Every
 * field is final and set once, so callers read views straight off the fields. Each inflate or bind
 * call yields a new object tied to the root it was given.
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

public final class AdapterDietDetailBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, reachable only through getRoot; bind casts to this type, so
   * this binding fits only a tree whose root is a LinearLayout.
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
   * One of four LinearLayout fields, with mealTimeDiet, noteLl and totalDietMacro; the assignment
   * in bind casts the found view to this type, so another widget type under this ID fails there
   * with ClassCastException.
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

  /**
   * The tv-prefixed TextViews come from their own IDs, such as tv_calories_diet beside
   * calories_diet, so each pair holds two distinct views.
   */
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
   * Private, so instances come only from bind after every argument was checked; the argument list
   * in bind must keep this exact order, since most parameters share the type TextView and a swap
   * would still compile.
   */
  private AdapterDietDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView caloriesDiet,
      @NonNull TextView caloriesDietTotal, @NonNull TextView carbsDiet,
      @NonNull TextView carbsDietTotal, @NonNull TextView fatDiet, @NonNull TextView fatDietTotal,
      @NonNull TextView foodDiet, @NonNull LinearLayout infoLink, @NonNull LinearLayout mealTimeDiet,
      @NonNull TextView noteDiet, @NonNull LinearLayout noteLl, @NonNull TextView proteinDiet,
      @NonNull TextView proteinDietTotal, @NonNull TextView totalDiet,
      @NonNull LinearLayout totalDietMacro, @NonNull TextView tvCaloriesDiet,
      @NonNull TextView tvCaloriesDietTotal, @NonNull TextView tvCarbsDiet,
      @NonNull TextView tvCarbsDietTotal, @NonNull TextView tvFatDiet,
      @NonNull TextView tvFatDietTotal, @NonNull TextView tvMealTimeDiet,
      @NonNull TextView tvProteinDiet, @NonNull TextView tvProteinDietTotal) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, so adding or removing it changes the live tree.
    return rootView;
  }

  @NonNull
  public static AdapterDietDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from, and the
    // root's layout_ attributes are dropped; the caller adds the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDietDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the root rather than the parent,
    // which is what bind needs; the parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.adapter_diet_detail, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand; when attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    // addView runs before bind, so a lookup failure in bind happens after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static AdapterDietDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed; the return inside the block is the only exit that avoids the exception below.
    missingId: {
      // Lookups follow constructor order, so if both carbs_diet and fat_diet are absent, the
      // message names carbs_diet.
      id = R.id.calories_diet;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no view has this ID.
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

      // The LinearLayout cast runs only after every lookup succeeded, so a tree with all IDs but
      // another root type fails here with ClassCastException instead of the missing-view message.
      return new AdapterDietDetailBinding((LinearLayout) rootView, caloriesDiet, caloriesDietTotal,
          carbsDiet, carbsDietTotal, fatDiet, fatDietTotal, foodDiet, infoLink, mealTimeDiet,
          noteDiet, noteLl, proteinDiet, proteinDietTotal, totalDiet, totalDietMacro, tvCaloriesDiet,
          tvCaloriesDietTotal, tvCarbsDiet, tvCarbsDietTotal, tvFatDiet, tvFatDietTotal,
          tvMealTimeDiet, tvProteinDiet, tvProteinDietTotal);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name, so a missing protein_diet yields a message ending in id/protein_diet.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException, so callers that handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
