/*
 * Gives typed access to the exercise_workout_list layout: an exercise RecyclerView, a search
 * field, filter and clear buttons, add buttons, and a group of multiselect delete controls. Both
 * inflate methods create the layout, optionally attach it, and delegate to bind. bind resolves
 * each required id in a fixed order, with the root itself serving as exerciseListContainer. It
 * throws on the first id it cannot find, naming it, so a returned binding always has every field
 * set.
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

/**
 * Holds one final reference per required view; exerciseListContainer and rootView are the same
 * LinearLayout.
 */
public final class ExerciseWorkoutListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton addExercise;

  @NonNull
  public final Button addPrecreatedExercices;

  @NonNull
  public final ImageButton cancelMultiselect;

  @NonNull
  public final Button clearFilter;

  @NonNull
  public final ImageButton deleteExercises;

  @NonNull
  public final LinearLayout deleteExercisesBox;

  @NonNull
  public final Button equipmentsFilter;

  /**
   * Same object as rootView; bind takes it by casting the root instead of searching.
   */
  @NonNull
  public final LinearLayout exerciseListContainer;

  @NonNull
  public final Button levelFilter;

  @NonNull
  public final RecyclerView listExercise;

  @NonNull
  public final Button muscleFilter;

  @NonNull
  public final EditText searchExercise;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final FontTextView searchTV;

  /**
   * Private: bind is the only caller, after checking every lookup for null.
   */
  private ExerciseWorkoutListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addExercise, @NonNull Button addPrecreatedExercices,
      @NonNull ImageButton cancelMultiselect, @NonNull Button clearFilter,
      @NonNull ImageButton deleteExercises, @NonNull LinearLayout deleteExercisesBox,
      @NonNull Button equipmentsFilter, @NonNull LinearLayout exerciseListContainer,
      @NonNull Button levelFilter, @NonNull RecyclerView listExercise, @NonNull Button muscleFilter,
      @NonNull EditText searchExercise, @NonNull LinearLayout searchLL,
      @NonNull FontTextView searchTV) {
    this.rootView = rootView;
    this.addExercise = addExercise;
    this.addPrecreatedExercices = addPrecreatedExercices;
    this.cancelMultiselect = cancelMultiselect;
    this.clearFilter = clearFilter;
    this.deleteExercises = deleteExercises;
    this.deleteExercisesBox = deleteExercisesBox;
    this.equipmentsFilter = equipmentsFilter;
    this.exerciseListContainer = exerciseListContainer;
    this.levelFilter = levelFilter;
    this.listExercise = listExercise;
    this.muscleFilter = muscleFilter;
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
   * Without a parent, the root's layout_ attributes are not applied and the list is left
   * unattached.
   */
  @NonNull
  public static ExerciseWorkoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseWorkoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind casts to
    // LinearLayout. Attaching afterwards with addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.exercise_workout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout and its subtree must contain every required id.
   */
  @NonNull
  public static ExerciseWorkoutListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id holding the id just tried, so the throw
    // below reports the first missing view in this order.
    missingId: {
      id = R.id.add_exercise;
      // The helper searches descendants of rootView, not rootView itself. A view of another class
      // under this id fails here with ClassCastException.
      ImageButton addExercise = ViewBindings.findChildViewById(rootView, id);
      if (addExercise == null) {
        break missingId;
      }

      id = R.id.add_precreated_exercices;
      Button addPrecreatedExercices = ViewBindings.findChildViewById(rootView, id);
      if (addPrecreatedExercices == null) {
        break missingId;
      }

      id = R.id.cancel_multiselect;
      ImageButton cancelMultiselect = ViewBindings.findChildViewById(rootView, id);
      if (cancelMultiselect == null) {
        break missingId;
      }

      id = R.id.clear_filter;
      Button clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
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

      id = R.id.equipments_filter;
      Button equipmentsFilter = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsFilter == null) {
        break missingId;
      }

      // This cast comes after the first seven lookups. For a root that is not a LinearLayout, a
      // missing id among those seven is reported first; otherwise the cast throws
      // ClassCastException at this point.
      LinearLayout exerciseListContainer = (LinearLayout) rootView;

      id = R.id.level_filter;
      Button levelFilter = ViewBindings.findChildViewById(rootView, id);
      if (levelFilter == null) {
        break missingId;
      }

      id = R.id.list_exercise;
      RecyclerView listExercise = ViewBindings.findChildViewById(rootView, id);
      if (listExercise == null) {
        break missingId;
      }

      id = R.id.muscle_filter;
      Button muscleFilter = ViewBindings.findChildViewById(rootView, id);
      if (muscleFilter == null) {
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

      // Every lookup succeeded; the root goes in twice, as rootView and as exerciseListContainer.
      return new ExerciseWorkoutListBinding((LinearLayout) rootView, addExercise,
          addPrecreatedExercices, cancelMultiselect, clearFilter, deleteExercises,
          deleteExercisesBox, equipmentsFilter, exerciseListContainer, levelFilter, listExercise,
          muscleFilter, searchExercise, searchLL, searchTV);
    }
    // Resolves the failing id to its full name, such as com.evberio.fitsw:id/list_exercise, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
