/*
 * Binds the activity_exercise_list layout, whose root is a RelativeLayout, and exposes its
 * required child views as final typed fields. Both inflate overloads inflate the layout without
 * attaching, optionally add it to the parent, and pass the root to bind. bind looks up each ID in
 * turn and throws NullPointerException naming the first one absent. Otherwise it builds the
 * instance through the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class ActivityExerciseListBinding implements ViewBinding {
  /**
   * This root is what getRoot returns. bind casts its argument to RelativeLayout, so binding a
   * tree with a different root type throws ClassCastException, and only after all lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addFoodFab;

  @NonNull
  public final Button btnClearFilter;

  @NonNull
  public final Button btnEquipFilter;

  @NonNull
  public final Button btnLevelFilter;

  @NonNull
  public final Button btnMuscleFilter;

  @NonNull
  public final ConstraintLayout fabRR;

  @NonNull
  public final LinearLayout filterLL;

  @NonNull
  public final RecyclerView listExerciseAdd;

  @NonNull
  public final EditText searchFood;

  @NonNull
  public final LinearLayout searchLL;

  /**
   * FontTextView comes from the info.androidhive.fontawesome library. The view under R.id.searchTV
   * must be that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView searchTV;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * The constructor is private and is reached only from bind, once every lookup has returned
   * non-null.
   */
  private ActivityExerciseListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addFoodFab, @NonNull Button btnClearFilter,
      @NonNull Button btnEquipFilter, @NonNull Button btnLevelFilter,
      @NonNull Button btnMuscleFilter, @NonNull ConstraintLayout fabRR,
      @NonNull LinearLayout filterLL, @NonNull RecyclerView listExerciseAdd,
      @NonNull EditText searchFood, @NonNull LinearLayout searchLL, @NonNull FontTextView searchTV,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.addFoodFab = addFoodFab;
    this.btnClearFilter = btnClearFilter;
    this.btnEquipFilter = btnEquipFilter;
    this.btnLevelFilter = btnLevelFilter;
    this.btnMuscleFilter = btnMuscleFilter;
    this.fabRR = fabRR;
    this.filterLL = filterLL;
    this.listExerciseAdd = listExerciseAdd;
    this.searchFood = searchFood;
    this.searchLL = searchLL;
    this.searchTV = searchTV;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the call returns the new root itself. When
    // attachToParent is true, parent must be non-null because it is dereferenced below.
    View root = inflater.inflate(R.layout.activity_exercise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks to the throw after this block. The return inside the block is the
    // only way out when every lookup succeeds.
    missingId: {
      // The ID name add_Food_Fab mixes case and underscores, while the field is addFoodFab.
      // btn_clear_filter, list_exercise_add and search_food likewise differ from their fields, so
      // a search by field name misses them.
      id = R.id.add_Food_Fab;
      ImageButton addFoodFab = ViewBindings.findChildViewById(rootView, id);
      if (addFoodFab == null) {
        break missingId;
      }

      id = R.id.btn_clear_filter;
      Button btnClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilter == null) {
        break missingId;
      }

      id = R.id.btn_equip_filter;
      Button btnEquipFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnEquipFilter == null) {
        break missingId;
      }

      id = R.id.btn_level_filter;
      Button btnLevelFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnLevelFilter == null) {
        break missingId;
      }

      id = R.id.btn_muscle_filter;
      Button btnMuscleFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnMuscleFilter == null) {
        break missingId;
      }

      id = R.id.fabRR;
      ConstraintLayout fabRR = ViewBindings.findChildViewById(rootView, id);
      if (fabRR == null) {
        break missingId;
      }

      id = R.id.filterLL;
      LinearLayout filterLL = ViewBindings.findChildViewById(rootView, id);
      if (filterLL == null) {
        break missingId;
      }

      id = R.id.list_exercise_add;
      RecyclerView listExerciseAdd = ViewBindings.findChildViewById(rootView, id);
      if (listExerciseAdd == null) {
        break missingId;
      }

      id = R.id.search_food;
      EditText searchFood = ViewBindings.findChildViewById(rootView, id);
      if (searchFood == null) {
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

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The arguments must match the constructor's order. The four filter Buttons share a type, so
      // swapping two would still compile and bind the wrong views.
      return new ActivityExerciseListBinding((RelativeLayout) rootView, addFoodFab,
          btnClearFilter, btnEquipFilter, btnLevelFilter, btnMuscleFilter, fabRR, filterLL,
          listExerciseAdd, searchFood, searchLL, searchTV, topLayout);
    }
    // id names the first failing lookup in the order above. For example, if both searchLL and
    // topLayout were absent, searchLL is reported, ending in id/searchLL in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
