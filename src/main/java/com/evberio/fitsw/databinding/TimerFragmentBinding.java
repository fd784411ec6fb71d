/*
 * Keeps direct references to the views of the timer_fragment layout, so callers can reach each
 * picker, button and label without repeated lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up every required child by id and constructs the immutable
 * holder. getRoot then returns the top LinearLayout, which serves as the content view. If a layout
 * edit drops or renames any of these ids, bind throws instead of returning a partly filled
 * binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Every field is final and is set once in the private constructor, so a binding always refers to
 * the tree it was built from; a new tree needs a new binding.
 */
public final class TimerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * content is bound to the root view itself rather than to a child, so it is always identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View div;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final LinearLayout restLl;

  @NonNull
  public final NumberPicker restPickerHours;

  @NonNull
  public final NumberPicker restPickerMins;

  @NonNull
  public final NumberPicker restPickerSecs;

  @NonNull
  public final LinearLayout resumeAndStop;

  @NonNull
  public final LinearLayout setsLl;

  @NonNull
  public final ImageView setsMinus;

  @NonNull
  public final ImageView setsPlus;

  @NonNull
  public final TextView setsRemaining;

  @NonNull
  public final LinearLayout setupScreen;

  /**
   * startButton is a LinearLayout, not a Button, so code that needs Button methods cannot use this
   * field for them.
   */
  @NonNull
  public final LinearLayout startButton;

  @NonNull
  public final TextView startText;

  @NonNull
  public final Button stopButton;

  @NonNull
  public final TextView timerChrono;

  @NonNull
  public final TextView tvSetsNum;

  @NonNull
  public final LinearLayout workLl;

  @NonNull
  public final NumberPicker workPickerHours;

  @NonNull
  public final NumberPicker workPickerMins;

  @NonNull
  public final NumberPicker workPickerSecs;

  /**
   * The constructor is private so instances come only from bind, after every view has been found
   * non-null.
   */
  private TimerFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull View div, @NonNull TextView intervalText, @NonNull Button resetButton,
      @NonNull LinearLayout restLl, @NonNull NumberPicker restPickerHours,
      @NonNull NumberPicker restPickerMins, @NonNull NumberPicker restPickerSecs,
      @NonNull LinearLayout resumeAndStop, @NonNull LinearLayout setsLl,
      @NonNull ImageView setsMinus, @NonNull ImageView setsPlus, @NonNull TextView setsRemaining,
      @NonNull LinearLayout setupScreen, @NonNull LinearLayout startButton,
      @NonNull TextView startText, @NonNull Button stopButton, @NonNull TextView timerChrono,
      @NonNull TextView tvSetsNum, @NonNull LinearLayout workLl,
      @NonNull NumberPicker workPickerHours, @NonNull NumberPicker workPickerMins,
      @NonNull NumberPicker workPickerSecs) {
    this.rootView = rootView;
    this.content = content;
    this.div = div;
    this.intervalText = intervalText;
    this.resetButton = resetButton;
    this.restLl = restLl;
    this.restPickerHours = restPickerHours;
    this.restPickerMins = restPickerMins;
    this.restPickerSecs = restPickerSecs;
    this.resumeAndStop = resumeAndStop;
    this.setsLl = setsLl;
    this.setsMinus = setsMinus;
    this.setsPlus = setsPlus;
    this.setsRemaining = setsRemaining;
    this.setupScreen = setupScreen;
    this.startButton = startButton;
    this.startText = startText;
    this.stopButton = stopButton;
    this.timerChrono = timerChrono;
    this.tvSetsNum = tvSetsNum;
    this.workLl = workLl;
    this.workPickerHours = workPickerHours;
    this.workPickerMins = workPickerMins;
    this.workPickerSecs = workPickerSecs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, while parent still supplies the root's layout params. Passing attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.timer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so they apply the same missing-view check.
    return bind(root);
  }

  @NonNull
  public static TimerFragmentBinding bind(@NonNull View rootView) {
    // The root itself is cast here, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    LinearLayout content = (LinearLayout) rootView;

    // id holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each of the 22 lookups breaks out of this labeled block on the first null, and the return
    // inside the block runs only when all of them succeed.
    missingId: {
      id = R.id.div;
      // findChildViewById searches below the root and returns null instead of throwing when the id
      // is absent. Its generic result is cast at the assignment, so a view of a different class
      // under the same id fails with ClassCastException.
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.interval_text;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.rest_ll;
      LinearLayout restLl = ViewBindings.findChildViewById(rootView, id);
      if (restLl == null) {
        break missingId;
      }

      id = R.id.rest_picker_hours;
      NumberPicker restPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (restPickerHours == null) {
        break missingId;
      }

      id = R.id.rest_picker_mins;
      NumberPicker restPickerMins = ViewBindings.findChildViewById(rootView, id);
      if (restPickerMins == null) {
        break missingId;
      }

      id = R.id.rest_picker_secs;
      NumberPicker restPickerSecs = ViewBindings.findChildViewById(rootView, id);
      if (restPickerSecs == null) {
        break missingId;
      }

      id = R.id.resume_and_stop;
      LinearLayout resumeAndStop = ViewBindings.findChildViewById(rootView, id);
      if (resumeAndStop == null) {
        break missingId;
      }

      id = R.id.sets_ll;
      LinearLayout setsLl = ViewBindings.findChildViewById(rootView, id);
      if (setsLl == null) {
        break missingId;
      }

      id = R.id.sets_minus;
      ImageView setsMinus = ViewBindings.findChildViewById(rootView, id);
      if (setsMinus == null) {
        break missingId;
      }

      id = R.id.sets_plus;
      ImageView setsPlus = ViewBindings.findChildViewById(rootView, id);
      if (setsPlus == null) {
        break missingId;
      }

      id = R.id.sets_remaining;
      TextView setsRemaining = ViewBindings.findChildViewById(rootView, id);
      if (setsRemaining == null) {
        break missingId;
      }

      id = R.id.setup_screen;
      LinearLayout setupScreen = ViewBindings.findChildViewById(rootView, id);
      if (setupScreen == null) {
        break missingId;
      }

      id = R.id.start_button;
      LinearLayout startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.start_text;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.stop_button;
      Button stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      id = R.id.timer_chrono;
      TextView timerChrono = ViewBindings.findChildViewById(rootView, id);
      if (timerChrono == null) {
        break missingId;
      }

      id = R.id.tv_sets_num;
      TextView tvSetsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsNum == null) {
        break missingId;
      }

      id = R.id.work_ll;
      LinearLayout workLl = ViewBindings.findChildViewById(rootView, id);
      if (workLl == null) {
        break missingId;
      }

      id = R.id.work_picker_hours;
      NumberPicker workPickerHours = ViewBindings.findChildViewById(rootView, id);
      if (workPickerHours == null) {
        break missingId;
      }

      id = R.id.work_picker_mins;
      NumberPicker workPickerMins = ViewBindings.findChildViewById(rootView, id);
      if (workPickerMins == null) {
        break missingId;
      }

      id = R.id.work_picker_secs;
      NumberPicker workPickerSecs = ViewBindings.findChildViewById(rootView, id);
      if (workPickerSecs == null) {
        break missingId;
      }

      return new TimerFragmentBinding((LinearLayout) rootView, content, div, intervalText,
          resetButton, restLl, restPickerHours, restPickerMins, restPickerSecs, resumeAndStop,
          setsLl, setsMinus, setsPlus, setsRemaining, setupScreen, startButton, startText,
          stopButton, timerChrono, tvSetsNum, workLl, workPickerHours, workPickerMins,
          workPickerSecs);
    }
    // Example: if rest_ll is absent, the checks for div, interval_text and reset_button pass and
    // id is left at R.id.rest_ll, so the message ends with that id's full resource name. Only the
    // first missing view in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
