/*
 * Binds the views of the progress data item layout to typed fields, so callers reach its eight
 * child views without their own lookups. Either inflate overload inflates the layout and passes
 * the root to bind, and bind can also be called on a root that is already inflated. bind checks
 * the children in a fixed order and builds the binding only if every one is present; otherwise it
 * throws, naming the first missing id. Beyond these view references the instance holds no state.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.evberio.fitsw.R;

public final class ActivityExerciseProgressDataItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind rather than found by id, so it is the layout root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionEnter;

  /**
   * This is the clans library's FloatingActionButton, so the view under this id must be of that
   * class, not the Material one.
   */
  @NonNull
  public final FloatingActionButton addAssessment;

  @NonNull
  public final TextView assessmentItemName;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView listDateAmount;

  @NonNull
  public final LinearLayout nameClientEnter;

  @NonNull
  public final TextView nameEnter;

  @NonNull
  public final TextView nameTitleEnter;

  /**
   * Only bind calls this, and only after each lookup has returned non-null.
   */
  private ActivityExerciseProgressDataItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionEnter, @NonNull FloatingActionButton addAssessment,
      @NonNull TextView assessmentItemName, @NonNull ImageView back,
      @NonNull RecyclerView listDateAmount, @NonNull LinearLayout nameClientEnter,
      @NonNull TextView nameEnter, @NonNull TextView nameTitleEnter) {
    this.rootView = rootView;
    this.actionEnter = actionEnter;
    this.addAssessment = addAssessment;
    this.assessmentItemName = assessmentItemName;
    this.back = back;
    this.listDateAmount = listDateAmount;
    this.nameClientEnter = nameClientEnter;
    this.nameEnter = nameEnter;
    this.nameTitleEnter = nameTitleEnter;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the ViewBinding signature.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseProgressDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityExerciseProgressDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root, not the parent, which bind needs. A
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_exercise_progress_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExerciseProgressDataItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the throw below can report exactly which id failed.
    int id;
    missingId: {
      id = R.id.action_enter;
      LinearLayout actionEnter = ViewBindings.findChildViewById(rootView, id);
      if (actionEnter == null) {
        break missingId;
      }

      id = R.id.add_assessment;
      // The generic lookup takes its type from this assignment. A view of another class under this
      // id fails here with ClassCastException, not with the missing-view exception.
      FloatingActionButton addAssessment = ViewBindings.findChildViewById(rootView, id);
      if (addAssessment == null) {
        break missingId;
      }

      id = R.id.assessment_item_name;
      TextView assessmentItemName = ViewBindings.findChildViewById(rootView, id);
      if (assessmentItemName == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.list_date_amount;
      RecyclerView listDateAmount = ViewBindings.findChildViewById(rootView, id);
      if (listDateAmount == null) {
        break missingId;
      }

      id = R.id.name_client_enter;
      LinearLayout nameClientEnter = ViewBindings.findChildViewById(rootView, id);
      if (nameClientEnter == null) {
        break missingId;
      }

      id = R.id.name_enter;
      TextView nameEnter = ViewBindings.findChildViewById(rootView, id);
      if (nameEnter == null) {
        break missingId;
      }

      id = R.id.name_title_enter;
      TextView nameTitleEnter = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleEnter == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; throws ClassCastException if the root is not
      // a RelativeLayout.
      return new ActivityExerciseProgressDataItemBinding((RelativeLayout) rootView, actionEnter,
          addAssessment, assessmentItemName, back, listDateAmount, nameClientEnter, nameEnter,
          nameTitleEnter);
    }
    // Builds the message from the full resource name of the first id that was not found. Later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
