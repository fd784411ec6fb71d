/*
 * Maps the activity_workout_set_actual_v2 layout, whose root is a ConstraintLayout, to typed
 * fields. inflate builds the tree and hands it to bind. bind finds five children by id in order,
 * fills parent with the root itself, and throws a NullPointerException naming the first id it
 * cannot find. A binding is constructed only after every lookup has succeeded.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityWorkoutSetActualV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFill;

  @NonNull
  public final ConstraintLayout fillRL;

  /**
   * The same object as rootView and getRoot(), assigned by a cast in bind rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvDynamicInput;

  @NonNull
  public final TextView tvAutomaticallySaved;

  private ActivityWorkoutSetActualV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFill, @NonNull ConstraintLayout fillRL, @NonNull ConstraintLayout parent,
      @NonNull RelativeLayout rlTitleBar, @NonNull RecyclerView rvDynamicInput,
      @NonNull TextView tvAutomaticallySaved) {
    this.rootView = rootView;
    this.btnFill = btnFill;
    this.fillRL = fillRL;
    this.parent = parent;
    this.rlTitleBar = rlTitleBar;
    this.rvDynamicInput = rvDynamicInput;
    this.tvAutomaticallySaved = tvAutomaticallySaved;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutSetActualV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutSetActualV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attach=false keeps the returned root equal to the layout root; if attachToParent is
    // true, parent must be non-null before addView.
    View root = inflater.inflate(R.layout.activity_workout_set_actual_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutSetActualV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, if rlTitleBar is absent, btnFill and fillRL
    // are found, the block exits, and the message names rlTitleBar.
    missingId: {
      id = R.id.btnFill;
      Button btnFill = ViewBindings.findChildViewById(rootView, id);
      if (btnFill == null) {
        break missingId;
      }

      id = R.id.fillRL;
      ConstraintLayout fillRL = ViewBindings.findChildViewById(rootView, id);
      if (fillRL == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-id error.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.rlTitleBar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.rvDynamicInput;
      RecyclerView rvDynamicInput = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicInput == null) {
        break missingId;
      }

      id = R.id.tvAutomaticallySaved;
      TextView tvAutomaticallySaved = ViewBindings.findChildViewById(rootView, id);
      if (tvAutomaticallySaved == null) {
        break missingId;
      }

      return new ActivityWorkoutSetActualV2Binding((ConstraintLayout) rootView, btnFill, fillRL,
          parent, rlTitleBar, rvDynamicInput, tvAutomaticallySaved);
    }
    // Reached only by a break, with id holding the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
