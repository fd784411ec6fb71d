/*
 * Binds the views of the food list layout to typed fields: a search row, a list and an add button
 * held in a nested container. Each inflate overload inflates the layout and passes the root to
 * bind. bind checks nine children in a fixed order and either returns the binding with all of them
 * filled or throws, naming the first id that failed. Besides the view references, the binding
 * keeps no state.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class ActivityFoodListBinding implements ViewBinding {
  /**
   * Taken by cast from the view passed to bind, not looked up, so it is the layout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout action;

  @NonNull
  public final ImageButton addFoodFab;

  @NonNull
  public final ImageView back;

  /**
   * A nested RelativeLayout found by id, a separate view from the root even though it has the same
   * class.
   */
  @NonNull
  public final RelativeLayout fabRR;

  @NonNull
  public final RecyclerView listExerciseAdd;

  @NonNull
  public final TextView nameFoodAdd;

  @NonNull
  public final EditText searchFood;

  @NonNull
  public final LinearLayout searchLL;

  /**
   * A FontTextView from the fontawesome library, so the view under this id must be of that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final FontTextView searchTV;

  /**
   * Private; bind is the only caller and passes a non-null view for each parameter.
   */
  private ActivityFoodListBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout action,
      @NonNull ImageButton addFoodFab, @NonNull ImageView back, @NonNull RelativeLayout fabRR,
      @NonNull RecyclerView listExerciseAdd, @NonNull TextView nameFoodAdd,
      @NonNull EditText searchFood, @NonNull LinearLayout searchLL, @NonNull FontTextView searchTV) {
    this.rootView = rootView;
    this.action = action;
    this.addFoodFab = addFoodFab;
    this.back = back;
    this.fabRR = fabRR;
    this.listExerciseAdd = listExerciseAdd;
    this.nameFoodAdd = nameFoodAdd;
    this.searchFood = searchFood;
    this.searchLL = searchLL;
    this.searchTV = searchTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: inflates detached, with no parent to resolve layout params against.
   */
  @NonNull
  public static ActivityFoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, which bind expects. Attaching happens on
    // the next line and needs parent to be non-null when requested.
    View root = inflater.inflate(R.layout.activity_food_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the missing view.
    int id;
    // Any missing child breaks to the throw after the block; only a full set of nine reaches the
    // constructor.
    missingId: {
      id = R.id.action;
      LinearLayout action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.add_Food_Fab;
      // The id constant is add_Food_Fab with that exact casing; the field name differs from it.
      ImageButton addFoodFab = ViewBindings.findChildViewById(rootView, id);
      if (addFoodFab == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fabRR;
      RelativeLayout fabRR = ViewBindings.findChildViewById(rootView, id);
      if (fabRR == null) {
        break missingId;
      }

      id = R.id.list_exercise_add;
      // The lookup searches the root's descendants, and the first child subtree holding this id
      // supplies the view.
      RecyclerView listExerciseAdd = ViewBindings.findChildViewById(rootView, id);
      if (listExerciseAdd == null) {
        break missingId;
      }

      id = R.id.name_food_add;
      TextView nameFoodAdd = ViewBindings.findChildViewById(rootView, id);
      if (nameFoodAdd == null) {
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

      // Throws ClassCastException if bind was given a root that is not a RelativeLayout.
      return new ActivityFoodListBinding((RelativeLayout) rootView, action, addFoodFab, back,
          fabRR, listExerciseAdd, nameFoodAdd, searchFood, searchLL, searchTV);
    }
    // getResourceName gives the full package:id/entry name, so the message shows the layout id
    // rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
