/*
 * Keeps typed references to every view of the client list row layout so callers avoid repeated
 * lookups. inflate parses the layout and passes the new view to bind. bind finds each child by id
 * in a fixed order, stops at the first one that is absent, and throws naming that id. When all are
 * found, bind builds one holder whose root is cast to CardView, and callers then read the public
 * final fields or getRoot. Nothing in the holder changes after construction.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.evberio.fitsw.R;

/**
 * ViewBinding only requires getRoot; every other field is an extra typed handle into the same view
 * tree.
 */
public final class AdapterClientListRowBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClientNotes;

  @NonNull
  public final LinearLayout chartsLL;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final FlexboxLayout flexTagBubbles;

  /**
   * A ConstraintLayout Group has no children of its own; visibility set on it is applied to the
   * views it references, so those views show or hide together.
   */
  @NonNull
  public final Group groupExtraInfo;

  @NonNull
  public final ImageView ivHue1;

  @NonNull
  public final ImageView ivHue2;

  @NonNull
  public final ImageView ivHue3;

  @NonNull
  public final ImageView ivHue4;

  @NonNull
  public final ImageView ivNutritionAdd;

  @NonNull
  public final ImageView ivProfilePic;

  @NonNull
  public final ImageView ivSimplifiedNutritionAdd;

  @NonNull
  public final ImageView ivTaskAdd;

  @NonNull
  public final ImageView ivWorkoutAdd;

  @NonNull
  public final ConstraintLayout nutritionAddCL;

  @NonNull
  public final ConstraintLayout nutritionCL;

  @NonNull
  public final PieChart pcNutrition;

  @NonNull
  public final PieChart pcSimplifiedNutrition;

  @NonNull
  public final PieChart pcTasks;

  @NonNull
  public final PieChart pcWorkouts;

  @NonNull
  public final ConstraintLayout simplifiedNutritionAddCL;

  @NonNull
  public final ConstraintLayout simplifiedNutritionCL;

  @NonNull
  public final ConstraintLayout taskAddCL;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvDobLabel;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrainer;

  @NonNull
  public final TextView tvTrainerLabel;

  @NonNull
  public final ConstraintLayout workoutAddCL;

  /**
   * Private so that bind is the only way in; bind passes only lookups that came back non-null, so
   * every field of a built binding is set.
   */
  private AdapterClientListRowBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnClientNotes, @NonNull LinearLayout chartsLL,
      @NonNull ConstraintLayout contentCL, @NonNull FlexboxLayout flexTagBubbles,
      @NonNull Group groupExtraInfo, @NonNull ImageView ivHue1, @NonNull ImageView ivHue2,
      @NonNull ImageView ivHue3, @NonNull ImageView ivHue4, @NonNull ImageView ivNutritionAdd,
      @NonNull ImageView ivProfilePic, @NonNull ImageView ivSimplifiedNutritionAdd,
      @NonNull ImageView ivTaskAdd, @NonNull ImageView ivWorkoutAdd,
      @NonNull ConstraintLayout nutritionAddCL, @NonNull ConstraintLayout nutritionCL,
      @NonNull PieChart pcNutrition, @NonNull PieChart pcSimplifiedNutrition,
      @NonNull PieChart pcTasks, @NonNull PieChart pcWorkouts,
      @NonNull ConstraintLayout simplifiedNutritionAddCL,
      @NonNull ConstraintLayout simplifiedNutritionCL, @NonNull ConstraintLayout taskAddCL,
      @NonNull TextView tvDob, @NonNull TextView tvDobLabel, @NonNull TextView tvEmail,
      @NonNull TextView tvEmailLabel, @NonNull TextView tvName, @NonNull TextView tvTrainer,
      @NonNull TextView tvTrainerLabel, @NonNull ConstraintLayout workoutAddCL) {
    this.rootView = rootView;
    this.btnClientNotes = btnClientNotes;
    this.chartsLL = chartsLL;
    this.contentCL = contentCL;
    this.flexTagBubbles = flexTagBubbles;
    this.groupExtraInfo = groupExtraInfo;
    this.ivHue1 = ivHue1;
    this.ivHue2 = ivHue2;
    this.ivHue3 = ivHue3;
    this.ivHue4 = ivHue4;
    this.ivNutritionAdd = ivNutritionAdd;
    this.ivProfilePic = ivProfilePic;
    this.ivSimplifiedNutritionAdd = ivSimplifiedNutritionAdd;
    this.ivTaskAdd = ivTaskAdd;
    this.ivWorkoutAdd = ivWorkoutAdd;
    this.nutritionAddCL = nutritionAddCL;
    this.nutritionCL = nutritionCL;
    this.pcNutrition = pcNutrition;
    this.pcSimplifiedNutrition = pcSimplifiedNutrition;
    this.pcTasks = pcTasks;
    this.pcWorkouts = pcWorkouts;
    this.simplifiedNutritionAddCL = simplifiedNutritionAddCL;
    this.simplifiedNutritionCL = simplifiedNutritionCL;
    this.taskAddCL = taskAddCL;
    this.tvDob = tvDob;
    this.tvDobLabel = tvDobLabel;
    this.tvEmail = tvEmail;
    this.tvEmailLabel = tvEmailLabel;
    this.tvName = tvName;
    this.tvTrainer = tvTrainer;
    this.tvTrainerLabel = tvTrainerLabel;
    this.workoutAddCL = workoutAddCL;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the same object bind received, whether the caller supplied it or inflate created it.
    return rootView;
  }

  @NonNull
  public static AdapterClientListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for, so the root
    // element's layout_ attributes are ignored until the row is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClientListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching happens below by hand. Passing true would make the inflater return the parent
    // instead of the row, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.adapter_client_list_row, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView at the top of this layout. The cast runs only after every lookup
   * passes, so a wrong view type fails with ClassCastException only when every id was found.
   */
  @NonNull
  public static AdapterClientListRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The order of checks decides which id is reported: if chartsLL and tvName were both absent,
    // only chartsLL would appear in the message, because it is looked up first.
    missingId: {
      id = R.id.btnClientNotes;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself, and returns null when none carries the id.
      ImageButton btnClientNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnClientNotes == null) {
        break missingId;
      }

      id = R.id.chartsLL;
      LinearLayout chartsLL = ViewBindings.findChildViewById(rootView, id);
      if (chartsLL == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.flexTagBubbles;
      FlexboxLayout flexTagBubbles = ViewBindings.findChildViewById(rootView, id);
      if (flexTagBubbles == null) {
        break missingId;
      }

      id = R.id.groupExtraInfo;
      Group groupExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupExtraInfo == null) {
        break missingId;
      }

      id = R.id.ivHue1;
      ImageView ivHue1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHue1 == null) {
        break missingId;
      }

      id = R.id.ivHue2;
      ImageView ivHue2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHue2 == null) {
        break missingId;
      }

      id = R.id.ivHue3;
      ImageView ivHue3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHue3 == null) {
        break missingId;
      }

      id = R.id.ivHue4;
      ImageView ivHue4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHue4 == null) {
        break missingId;
      }

      id = R.id.ivNutritionAdd;
      ImageView ivNutritionAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivNutritionAdd == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.ivSimplifiedNutritionAdd;
      ImageView ivSimplifiedNutritionAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSimplifiedNutritionAdd == null) {
        break missingId;
      }

      id = R.id.ivTaskAdd;
      ImageView ivTaskAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskAdd == null) {
        break missingId;
      }

      id = R.id.ivWorkoutAdd;
      ImageView ivWorkoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutAdd == null) {
        break missingId;
      }

      id = R.id.nutritionAddCL;
      ConstraintLayout nutritionAddCL = ViewBindings.findChildViewById(rootView, id);
      if (nutritionAddCL == null) {
        break missingId;
      }

      id = R.id.nutritionCL;
      ConstraintLayout nutritionCL = ViewBindings.findChildViewById(rootView, id);
      if (nutritionCL == null) {
        break missingId;
      }

      id = R.id.pcNutrition;
      PieChart pcNutrition = ViewBindings.findChildViewById(rootView, id);
      if (pcNutrition == null) {
        break missingId;
      }

      id = R.id.pcSimplifiedNutrition;
      PieChart pcSimplifiedNutrition = ViewBindings.findChildViewById(rootView, id);
      if (pcSimplifiedNutrition == null) {
        break missingId;
      }

      id = R.id.pcTasks;
      PieChart pcTasks = ViewBindings.findChildViewById(rootView, id);
      if (pcTasks == null) {
        break missingId;
      }

      id = R.id.pcWorkouts;
      PieChart pcWorkouts = ViewBindings.findChildViewById(rootView, id);
      if (pcWorkouts == null) {
        break missingId;
      }

      id = R.id.simplifiedNutritionAddCL;
      ConstraintLayout simplifiedNutritionAddCL = ViewBindings.findChildViewById(rootView, id);
      if (simplifiedNutritionAddCL == null) {
        break missingId;
      }

      id = R.id.simplifiedNutritionCL;
      ConstraintLayout simplifiedNutritionCL = ViewBindings.findChildViewById(rootView, id);
      if (simplifiedNutritionCL == null) {
        break missingId;
      }

      id = R.id.taskAddCL;
      ConstraintLayout taskAddCL = ViewBindings.findChildViewById(rootView, id);
      if (taskAddCL == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvDobLabel;
      TextView tvDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDobLabel == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTrainer;
      TextView tvTrainer = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainer == null) {
        break missingId;
      }

      id = R.id.tvTrainerLabel;
      TextView tvTrainerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerLabel == null) {
        break missingId;
      }

      id = R.id.workoutAddCL;
      ConstraintLayout workoutAddCL = ViewBindings.findChildViewById(rootView, id);
      if (workoutAddCL == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, so a swap
      // would still compile yet point fields at the wrong views.
      return new AdapterClientListRowBinding((CardView) rootView, btnClientNotes, chartsLL,
          contentCL, flexTagBubbles, groupExtraInfo, ivHue1, ivHue2, ivHue3, ivHue4,
          ivNutritionAdd, ivProfilePic, ivSimplifiedNutritionAdd, ivTaskAdd, ivWorkoutAdd,
          nutritionAddCL, nutritionCL, pcNutrition, pcSimplifiedNutrition, pcTasks, pcWorkouts,
          simplifiedNutritionAddCL, simplifiedNutritionCL, taskAddCL, tvDob, tvDobLabel, tvEmail,
          tvEmailLabel, tvName, tvTrainer, tvTrainerLabel, workoutAddCL);
    }
    // id still holds the value set just before the failing lookup, because each break leaves
    // before the next assignment; getResourceName turns it into the package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lost a view fails here at bind time, not later at the first use of the missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
