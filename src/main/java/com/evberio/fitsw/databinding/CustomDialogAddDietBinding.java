/*
 * Gives typed access to the views of the custom_dialog_add_diet layout. inflate builds the view
 * tree and passes its root to bind, which looks up each required child by ID inside one labelled
 * block. The first lookup that returns null breaks out with id still holding that ID, and the code
 * after the block turns it into a NullPointerException naming the resource. The binding is built
 * only when every lookup succeeds, so a returned instance has no null fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class CustomDialogAddDietBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView UpdaterecutingTv;

  @NonNull
  public final Button cancelWorkout;

  @NonNull
  public final Button clearTime;

  @NonNull
  public final Spinner2 etRouteenDiet;

  @NonNull
  public final Spinner2 etRouteenDietWork;

  @NonNull
  public final Spinner2 etRouteenTask;

  @NonNull
  public final TextView forgotPwTitle;

  /**
   * llDialog is the root itself, not a child, and is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout recuringLL;

  @NonNull
  public final Spinner2 recuringSpinenr;

  @NonNull
  public final TextView repeatingTimes;

  @NonNull
  public final LinearLayout timeRl;

  @NonNull
  public final Button tvAddedClients;

  @NonNull
  public final MaterialEditText tvSetTime;

  @NonNull
  public final TextView tvTypeDietWork;

  @NonNull
  public final LinearLayout types;

  @NonNull
  public final Button updateWorkout;

  private CustomDialogAddDietBinding(@NonNull LinearLayout rootView,
      @NonNull TextView UpdaterecutingTv, @NonNull Button cancelWorkout,
      @NonNull Button clearTime, @NonNull Spinner2 etRouteenDiet,
      @NonNull Spinner2 etRouteenDietWork, @NonNull Spinner2 etRouteenTask,
      @NonNull TextView forgotPwTitle, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout recuringLL, @NonNull Spinner2 recuringSpinenr,
      @NonNull TextView repeatingTimes, @NonNull LinearLayout timeRl,
      @NonNull Button tvAddedClients, @NonNull MaterialEditText tvSetTime,
      @NonNull TextView tvTypeDietWork, @NonNull LinearLayout types, @NonNull Button updateWorkout) {
    this.rootView = rootView;
    this.UpdaterecutingTv = UpdaterecutingTv;
    this.cancelWorkout = cancelWorkout;
    this.clearTime = clearTime;
    this.etRouteenDiet = etRouteenDiet;
    this.etRouteenDietWork = etRouteenDietWork;
    this.etRouteenTask = etRouteenTask;
    this.forgotPwTitle = forgotPwTitle;
    this.llDialog = llDialog;
    this.recuringLL = recuringLL;
    this.recuringSpinenr = recuringSpinenr;
    this.repeatingTimes = repeatingTimes;
    this.timeRl = timeRl;
    this.tvAddedClients = tvAddedClients;
    this.tvSetTime = tvSetTime;
    this.tvTypeDietWork = tvTypeDietWork;
    this.types = types;
    this.updateWorkout = updateWorkout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAddDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAddDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so it gets parent's layout params, and is then
    // added by hand. If attachToParent is true while parent is null, addView throws.
    View root = inflater.inflate(R.layout.custom_dialog_add_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAddDietBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that its last value survives the break and identifies
    // the missing view. For example, if R.id.clear_time is absent, the first two lookups succeed,
    // the break leaves id equal to R.id.clear_time, and the message names that resource.
    int id;
    missingId: {
      id = R.id.UpdaterecutingTv;
      // findChildViewById searches the root's descendants. The order of the checks below decides
      // which view is reported when several are missing, since only the first gap is named.
      TextView UpdaterecutingTv = ViewBindings.findChildViewById(rootView, id);
      if (UpdaterecutingTv == null) {
        break missingId;
      }

      id = R.id.cancelWorkout;
      Button cancelWorkout = ViewBindings.findChildViewById(rootView, id);
      if (cancelWorkout == null) {
        break missingId;
      }

      id = R.id.clear_time;
      Button clearTime = ViewBindings.findChildViewById(rootView, id);
      if (clearTime == null) {
        break missingId;
      }

      id = R.id.et_routeen_diet;
      Spinner2 etRouteenDiet = ViewBindings.findChildViewById(rootView, id);
      if (etRouteenDiet == null) {
        break missingId;
      }

      id = R.id.et_routeen_diet_work;
      Spinner2 etRouteenDietWork = ViewBindings.findChildViewById(rootView, id);
      if (etRouteenDietWork == null) {
        break missingId;
      }

      id = R.id.et_routeen_task;
      Spinner2 etRouteenTask = ViewBindings.findChildViewById(rootView, id);
      if (etRouteenTask == null) {
        break missingId;
      }

      id = R.id.forgot_pw_title;
      TextView forgotPwTitle = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root is cast directly. A root that is not a LinearLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.recuringLL;
      LinearLayout recuringLL = ViewBindings.findChildViewById(rootView, id);
      if (recuringLL == null) {
        break missingId;
      }

      id = R.id.recuringSpinenr;
      Spinner2 recuringSpinenr = ViewBindings.findChildViewById(rootView, id);
      if (recuringSpinenr == null) {
        break missingId;
      }

      id = R.id.repeating_times;
      TextView repeatingTimes = ViewBindings.findChildViewById(rootView, id);
      if (repeatingTimes == null) {
        break missingId;
      }

      id = R.id.timeRl;
      LinearLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.tv_added_clients;
      Button tvAddedClients = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedClients == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      MaterialEditText tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tv_type_diet_work;
      TextView tvTypeDietWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDietWork == null) {
        break missingId;
      }

      id = R.id.types;
      LinearLayout types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      id = R.id.update_workout;
      Button updateWorkout = ViewBindings.findChildViewById(rootView, id);
      if (updateWorkout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the binding's root and once as llDialog.
      return new CustomDialogAddDietBinding((LinearLayout) rootView, UpdaterecutingTv,
          cancelWorkout, clearTime, etRouteenDiet, etRouteenDietWork, etRouteenTask, forgotPwTitle,
          llDialog, recuringLL, recuringSpinenr, repeatingTimes, timeRl, tvAddedClients, tvSetTime,
          tvTypeDietWork, types, updateWorkout);
    }
    // Reached only through break missingId, with id naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
