/*
 * Binds the custom_dialog_timer layout into a holder whose public final fields are seventeen child
 * views: two groups of three NumberPickers (work and rest, each with hours, minutes and seconds),
 * a sets count TextView with plus and minus images, and confirm and cancel controls with their
 * containers. Callers either call inflate, which inflates the layout and passes its root to bind,
 * or hand an existing hierarchy straight to bind. bind looks up every child by id in a fixed order
 * and builds the holder only when all of them are found. The first id that is not found raises a
 * NullPointerException naming that id. Nothing here sets picker ranges or reads values, so callers
 * configure and read each view themselves.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class CustomDialogTimerBinding implements ViewBinding {
  /**
   * The root of the hierarchy that getRoot returns; it is the same view object that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelItemTimer;

  @NonNull
  public final RelativeLayout cancelTimerLl;

  @NonNull
  public final ImageView doneTimer;

  @NonNull
  public final RelativeLayout okTimer;

  /**
   * Each picker is a separate field, so a duration has to be read from its three pickers one at a
   * time.
   */
  @NonNull
  public final NumberPicker restPickerHoursTimer;

  @NonNull
  public final NumberPicker restPickerMinsTimer;

  @NonNull
  public final NumberPicker restPickerSecsTimer;

  @NonNull
  public final LinearLayout restTimerLl;

  @NonNull
  public final ImageView setsMinusTimer;

  @NonNull
  public final ImageView setsPlusTimer;

  @NonNull
  public final LinearLayout setsTimerLl;

  @NonNull
  public final LinearLayout setupScreenTimer;

  @NonNull
  public final TextView tvSetsNumTimer;

  @NonNull
  public final LinearLayout workLl;

  @NonNull
  public final NumberPicker workPickerHoursTimer;

  @NonNull
  public final NumberPicker workPickerMinsTimer;

  @NonNull
  public final NumberPicker workPickerSecsTimer;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind passes only
   * views it has already found.
   */
  private CustomDialogTimerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelItemTimer, @NonNull RelativeLayout cancelTimerLl,
      @NonNull ImageView doneTimer, @NonNull RelativeLayout okTimer,
      @NonNull NumberPicker restPickerHoursTimer, @NonNull NumberPicker restPickerMinsTimer,
      @NonNull NumberPicker restPickerSecsTimer, @NonNull LinearLayout restTimerLl,
      @NonNull ImageView setsMinusTimer, @NonNull ImageView setsPlusTimer,
      @NonNull LinearLayout setsTimerLl, @NonNull LinearLayout setupScreenTimer,
      @NonNull TextView tvSetsNumTimer, @NonNull LinearLayout workLl,
      @NonNull NumberPicker workPickerHoursTimer, @NonNull NumberPicker workPickerMinsTimer,
      @NonNull NumberPicker workPickerSecsTimer) {
    this.rootView = rootView;
    this.cancelItemTimer = cancelItemTimer;
    this.cancelTimerLl = cancelTimerLl;
    this.doneTimer = doneTimer;
    this.okTimer = okTimer;
    this.restPickerHoursTimer = restPickerHoursTimer;
    this.restPickerMinsTimer = restPickerMinsTimer;
    this.restPickerSecsTimer = restPickerSecsTimer;
    this.restTimerLl = restTimerLl;
    this.setsMinusTimer = setsMinusTimer;
    this.setsPlusTimer = setsPlusTimer;
    this.setsTimerLl = setsTimerLl;
    this.setupScreenTimer = setupScreenTimer;
    this.tvSetsNumTimer = tvSetsNumTimer;
    this.workLl = workLl;
    this.workPickerHoursTimer = workPickerHoursTimer;
    this.workPickerMinsTimer = workPickerMinsTimer;
    this.workPickerSecsTimer = workPickerSecsTimer;
  }

  /**
   * Implements ViewBinding, so the root can be handed to whatever hosts the dialog's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params are not resolved against any container, and the
   * view comes back unattached.
   */
  @NonNull
  public static CustomDialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always called with false, and the root is added by hand, so the view passed to bind
   * is the layout's own root and not the parent, which LayoutInflater would return when attaching.
   */
  @NonNull
  public static CustomDialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_timer, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of custom_dialog_timer; any other root fails the cast
   * below with a ClassCastException once every lookup has succeeded.
   */
  @NonNull
  public static CustomDialogTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The only exit from this block that succeeds is the return, so control reaches the code after
    // the block only through a break, with id still set to the lookup that failed.
    missingId: {
      id = R.id.cancel_item_timer;
      // findChildViewById searches below rootView, not rootView itself. Because the order is
      // fixed, only the first missing view is reported: if both cancel_item_timer and done_timer
      // are absent, the message names cancel_item_timer.
      ImageView cancelItemTimer = ViewBindings.findChildViewById(rootView, id);
      if (cancelItemTimer == null) {
        break missingId;
      }

      id = R.id.cancel_timer_ll;
      RelativeLayout cancelTimerLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelTimerLl == null) {
        break missingId;
      }

      id = R.id.done_timer;
      ImageView doneTimer = ViewBindings.findChildViewById(rootView, id);
      if (doneTimer == null) {
        break missingId;
      }

      id = R.id.ok_timer;
      RelativeLayout okTimer = ViewBindings.findChildViewById(rootView, id);
      if (okTimer == null) {
        break missingId;
      }

      id = R.id.rest_picker_hours_timer;
      NumberPicker restPickerHoursTimer = ViewBindings.findChildViewById(rootView, id);
      if (restPickerHoursTimer == null) {
        break missingId;
      }

      id = R.id.rest_picker_mins_timer;
      NumberPicker restPickerMinsTimer = ViewBindings.findChildViewById(rootView, id);
      if (restPickerMinsTimer == null) {
        break missingId;
      }

      id = R.id.rest_picker_secs_timer;
      NumberPicker restPickerSecsTimer = ViewBindings.findChildViewById(rootView, id);
      if (restPickerSecsTimer == null) {
        break missingId;
      }

      id = R.id.rest_timer_ll;
      LinearLayout restTimerLl = ViewBindings.findChildViewById(rootView, id);
      if (restTimerLl == null) {
        break missingId;
      }

      id = R.id.sets_minus_timer;
      ImageView setsMinusTimer = ViewBindings.findChildViewById(rootView, id);
      if (setsMinusTimer == null) {
        break missingId;
      }

      id = R.id.sets_plus_timer;
      ImageView setsPlusTimer = ViewBindings.findChildViewById(rootView, id);
      if (setsPlusTimer == null) {
        break missingId;
      }

      id = R.id.sets_timer_ll;
      LinearLayout setsTimerLl = ViewBindings.findChildViewById(rootView, id);
      if (setsTimerLl == null) {
        break missingId;
      }

      id = R.id.setup_screen_timer;
      LinearLayout setupScreenTimer = ViewBindings.findChildViewById(rootView, id);
      if (setupScreenTimer == null) {
        break missingId;
      }

      id = R.id.tv_sets_num_timer;
      TextView tvSetsNumTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsNumTimer == null) {
        break missingId;
      }

      id = R.id.work_ll;
      LinearLayout workLl = ViewBindings.findChildViewById(rootView, id);
      if (workLl == null) {
        break missingId;
      }

      id = R.id.work_picker_hours_timer;
      NumberPicker workPickerHoursTimer = ViewBindings.findChildViewById(rootView, id);
      if (workPickerHoursTimer == null) {
        break missingId;
      }

      id = R.id.work_picker_mins_timer;
      NumberPicker workPickerMinsTimer = ViewBindings.findChildViewById(rootView, id);
      if (workPickerMinsTimer == null) {
        break missingId;
      }

      id = R.id.work_picker_secs_timer;
      NumberPicker workPickerSecsTimer = ViewBindings.findChildViewById(rootView, id);
      if (workPickerSecsTimer == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so every argument here is non-null.
      return new CustomDialogTimerBinding((LinearLayout) rootView, cancelItemTimer, cancelTimerLl,
          doneTimer, okTimer, restPickerHoursTimer, restPickerMinsTimer, restPickerSecsTimer,
          restTimerLl, setsMinusTimer, setsPlusTimer, setsTimerLl, setupScreenTimer, tvSetsNumTimer,
          workLl, workPickerHoursTimer, workPickerMinsTimer, workPickerSecsTimer);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the message
    // readable; it can itself throw Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
