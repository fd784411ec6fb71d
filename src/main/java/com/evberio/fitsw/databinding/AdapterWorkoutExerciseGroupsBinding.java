/*
 * Binds the adapter_workout_exercise_groups layout, whose root is a CardView, to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind checks that six child views
 * exist and otherwise throws with the name of the first one missing. The card field is filled from
 * the root itself, so no lookup can fail for it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterWorkoutExerciseGroupsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnRemoveSuperset;

  @NonNull
  public final CheckBox checkAddSuperset;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * Refers to the same object as rootView; both are set from the view passed to bind.
   */
  @NonNull
  public final CardView exerciseGroupCard;

  @NonNull
  public final RecyclerView recyclerIndividualExercises;

  @NonNull
  public final TextView tvHeaderName;

  @NonNull
  public final TextView tvSupersetInfo;

  private AdapterWorkoutExerciseGroupsBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnRemoveSuperset, @NonNull CheckBox checkAddSuperset,
      @NonNull ConstraintLayout contentCL, @NonNull CardView exerciseGroupCard,
      @NonNull RecyclerView recyclerIndividualExercises, @NonNull TextView tvHeaderName,
      @NonNull TextView tvSupersetInfo) {
    this.rootView = rootView;
    this.btnRemoveSuperset = btnRemoveSuperset;
    this.checkAddSuperset = checkAddSuperset;
    this.contentCL = contentCL;
    this.exerciseGroupCard = exerciseGroupCard;
    this.recyclerIndividualExercises = recyclerIndividualExercises;
    this.tvHeaderName = tvHeaderName;
    this.tvSupersetInfo = tvSupersetInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkoutExerciseGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkoutExerciseGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but the inflater never attaches. This way the inflated
    // card, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.adapter_workout_exercise_groups, parent, false);
    // parent must be non-null on this path, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkoutExerciseGroupsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to that view's ID and jumps past the return to the
    // exception.
    missingId: {
      id = R.id.btnRemoveSuperset;
      ImageButton btnRemoveSuperset = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveSuperset == null) {
        break missingId;
      }

      id = R.id.checkAddSuperset;
      CheckBox checkAddSuperset = ViewBindings.findChildViewById(rootView, id);
      if (checkAddSuperset == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because child lookups only search
      // beneath the root and never match the root view itself.
      CardView exerciseGroupCard = (CardView) rootView;

      id = R.id.recyclerIndividualExercises;
      RecyclerView recyclerIndividualExercises = ViewBindings.findChildViewById(rootView, id);
      if (recyclerIndividualExercises == null) {
        break missingId;
      }

      id = R.id.tvHeaderName;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      id = R.id.tvSupersetInfo;
      TextView tvSupersetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSupersetInfo == null) {
        break missingId;
      }

      return new AdapterWorkoutExerciseGroupsBinding((CardView) rootView, btnRemoveSuperset,
          checkAddSuperset, contentCL, exerciseGroupCard, recyclerIndividualExercises, tvHeaderName,
          tvSupersetInfo);
    }
    // Reached only by a break; for a missing tvHeaderName the message ends in id/tvHeaderName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
