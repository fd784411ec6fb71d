/*
 * Binds the food-list layout, a RecyclerView, a search EditText with its row and icon text view,
 * and a diet-type Spinner, into typed fields under a LinearLayout root. inflate passes the freshly
 * inflated root to bind. bind finds the five children by id in order, stops at the first absent
 * one, and otherwise builds the instance through the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class FragmentMaxFoodListBinding implements ViewBinding {
/**
 * Typed LinearLayout because bind casts to it, so the layout's top element must be a LinearLayout.
 */
@NonNull
private final LinearLayout rootView;

@NonNull
public final RecyclerView listExercise;

@NonNull
public final EditText searchExercise;

@NonNull
public final LinearLayout searchLL;

@NonNull
public final FontTextView searchTV;

@NonNull
public final Spinner spinnerDietType;

private FragmentMaxFoodListBinding(@NonNull LinearLayout rootView,
    @NonNull RecyclerView listExercise, @NonNull EditText searchExercise,
    @NonNull LinearLayout searchLL, @NonNull FontTextView searchTV,
    @NonNull Spinner spinnerDietType) {
  this.rootView = rootView;
  this.listExercise = listExercise;
  this.searchExercise = searchExercise;
  this.searchLL = searchLL;
  this.searchTV = searchTV;
  this.spinnerDietType = spinnerDietType;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentMaxFoodListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentMaxFoodListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.fragment_max_food_list, parent, false);
  // A true attachToParent with a null parent fails in addView with a NullPointerException. The
  // inflater itself is never asked to attach.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentMaxFoodListBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  missingId: {
    // The ids list_exercise and search_exercise use underscores, while their fields are
    // listExercise and searchExercise. Searching the layout for the field names misses them.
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
    // The view with this id has to be the font library's FontTextView. A plain TextView under this
    // id would not match the declared type.
    FontTextView searchTV = ViewBindings.findChildViewById(rootView, id);
    if (searchTV == null) {
      break missingId;
    }

    id = R.id.spinnerDietType;
    Spinner spinnerDietType = ViewBindings.findChildViewById(rootView, id);
    if (spinnerDietType == null) {
      break missingId;
    }

    return new FragmentMaxFoodListBinding((LinearLayout) rootView, listExercise, searchExercise,
        searchLL, searchTV, spinnerDietType);
  }
  // For example, if spinnerDietType is the only absent view, all four earlier lookups succeed and
  // the message names spinnerDietType.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
