/*
 * Inflates the food_list layout, or takes a view already inflated from it, and resolves sixteen
 * child views by ID into public final fields so callers can use them without their own lookups.
 * Both inflate overloads end in bind. bind checks the IDs in a fixed order and calls the private
 * constructor only when every lookup succeeded. bind also works on a view inflated elsewhere, as
 * long as its root is a LinearLayout and its tree holds every ID.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class FoodListBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot. bind casts its argument to LinearLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is never null, since bind reaches
   * the constructor only after all null checks pass. Each declared class must fit the view in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton addExercise;

  @NonNull
  public final Button addPrecreatedExercices;

  @NonNull
  public final Button btnCaloriesFilter;

  @NonNull
  public final Button btnCarbsFilter;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final Button btnFatFilter;

  @NonNull
  public final Button btnProteinFilter;

  @NonNull
  public final Button btnSourceFilter;

  @NonNull
  public final ImageButton cancelMultiselect;

  @NonNull
  public final ImageButton deleteExercises;

  @NonNull
  public final LinearLayout deleteExercisesBox;

  @NonNull
  public final LinearLayout filterLL;

  @NonNull
  public final RecyclerView listExercise;

  @NonNull
  public final EditText searchExercise;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final FontTextView searchTV;

  private FoodListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton addExercise,
      @NonNull Button addPrecreatedExercices, @NonNull Button btnCaloriesFilter,
      @NonNull Button btnCarbsFilter, @NonNull Button btnClearFilter, @NonNull Button btnFatFilter,
      @NonNull Button btnProteinFilter, @NonNull Button btnSourceFilter,
      @NonNull ImageButton cancelMultiselect, @NonNull ImageButton deleteExercises,
      @NonNull LinearLayout deleteExercisesBox, @NonNull LinearLayout filterLL,
      @NonNull RecyclerView listExercise, @NonNull EditText searchExercise,
      @NonNull LinearLayout searchLL, @NonNull FontTextView searchTV) {
    this.rootView = rootView;
    this.addExercise = addExercise;
    this.addPrecreatedExercices = addPrecreatedExercices;
    this.btnCaloriesFilter = btnCaloriesFilter;
    this.btnCarbsFilter = btnCarbsFilter;
    this.btnClearFilter = btnClearFilter;
    this.btnFatFilter = btnFatFilter;
    this.btnProteinFilter = btnProteinFilter;
    this.btnSourceFilter = btnSourceFilter;
    this.cancelMultiselect = cancelMultiselect;
    this.deleteExercises = deleteExercises;
    this.deleteExercisesBox = deleteExercisesBox;
    this.filterLL = filterLL;
    this.listExercise = listExercise;
    this.searchExercise = searchExercise;
    this.searchLL = searchLL;
    this.searchTV = searchTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflater has nothing to build layout params from, so the root's
   * layout_ attributes are dropped until the view is added to a container.
   */
  @NonNull
  public static FoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // instead of parent, which is what bind needs. Parent, if any, still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.food_list, parent, false);
    // Attaching happens here instead; passing true together with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    // Labeled block: any failed lookup breaks out past the constructor call to the error path
    // below, leaving id set to the ID that was not found.
    missingId: {
      id = R.id.add_exercise;
      ImageButton addExercise = ViewBindings.findChildViewById(rootView, id);
      if (addExercise == null) {
        break missingId;
      }

      id = R.id.add_precreated_exercices;
      Button addPrecreatedExercices = ViewBindings.findChildViewById(rootView, id);
      if (addPrecreatedExercices == null) {
        break missingId;
      }

      // Example: if add_exercise and add_precreated_exercices are found but this lookup yields
      // null, the break leaves id at R.id.btn_calories_filter. The thrown message then ends with
      // that resource's full name in package:id/btn_calories_filter form.
      id = R.id.btn_calories_filter;
      Button btnCaloriesFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCaloriesFilter == null) {
        break missingId;
      }

      id = R.id.btn_carbs_filter;
      Button btnCarbsFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnCarbsFilter == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_fat_filter;
      Button btnFatFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFatFilter == null) {
        break missingId;
      }

      id = R.id.btn_protein_filter;
      Button btnProteinFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnProteinFilter == null) {
        break missingId;
      }

      id = R.id.btn_source_filter;
      Button btnSourceFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceFilter == null) {
        break missingId;
      }

      id = R.id.cancel_multiselect;
      ImageButton cancelMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (cancelMultiselect == null) {
        break missingId;
      }

      id = R.id.delete_exercises;
      ImageButton deleteExercises = ViewBindings.findChildViewById(rootView, id);
      if (deleteExercises == null) {
        break missingId;
      }

      id = R.id.delete_exercises_box;
      LinearLayout deleteExercisesBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteExercisesBox == null) {
        break missingId;
      }

      id = R.id.filterLL;
      LinearLayout filterLL = ViewBindings.findChildViewById(rootView, id);
      if (filterLL == null) {
        break missingId;
      }

      id = R.id.list_exercise;
      RecyclerView listExercise = ViewBindings.findChildViewById(rootView, id);
      if (listExercise == null) {
        break missingId;
      }

      id = R.id.search_exercise;
      EditText searchExercise = ViewBindings.findChildViewById(rootView, id);
      if (searchExercise == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.searchTV;
      FontTextView searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      return new FoodListBinding((LinearLayout) rootView, addExercise, addPrecreatedExercices,
          btnCaloriesFilter, btnCarbsFilter, btnClearFilter, btnFatFilter, btnProteinFilter,
          btnSourceFilter, cancelMultiselect, deleteExercises, deleteExercisesBox, filterLL,
          listExercise, searchExercise, searchLL, searchTV);
    }
    // Turns the numeric ID back into its resource name so the message identifies the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind and of both inflate
    // methods, which return its result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
