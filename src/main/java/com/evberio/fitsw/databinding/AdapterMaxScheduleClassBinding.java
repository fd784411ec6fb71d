/*
 * Binds a class-schedule row laid out in a ConstraintLayout: text views for class name, date,
 * start time, duration, instructor, availability and free spots, plus a Guideline. Either inflate
 * overload creates the row and passes it to bind, and bind can also wrap an existing row view.
 * bind resolves seven children by id in a fixed order. It returns a binding whose contentCL and
 * root are one and the same view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterMaxScheduleClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFreeSpots;

  @NonNull
  public final TextView tvInstructor;

  @NonNull
  public final TextView tvStartTime;

  private AdapterMaxScheduleClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentCL, @NonNull Guideline guideline7,
      @NonNull TextView tvAvailability, @NonNull TextView tvClassName, @NonNull TextView tvDate,
      @NonNull TextView tvDuration, @NonNull TextView tvFreeSpots, @NonNull TextView tvInstructor,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.guideline7 = guideline7;
    this.tvAvailability = tvAvailability;
    this.tvClassName = tvClassName;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvFreeSpots = tvFreeSpots;
    this.tvInstructor = tvInstructor;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMaxScheduleClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMaxScheduleClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; adding to it is a separate step, and
    // calling with attachToParent true and a null parent throws from addView.
    View root = inflater.inflate(R.layout.adapter_max_schedule_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMaxScheduleClassBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // contentCL is not looked up: it is the root cast to ConstraintLayout, so it can never be
      // reported missing. A root of any other type fails here with ClassCastException before any
      // id is checked.
      ConstraintLayout contentCL = (ConstraintLayout) rootView;

      // A Guideline is a layout helper that draws nothing, yet bind still requires it and throws
      // if the layout drops it.
      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvClassName;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFreeSpots;
      TextView tvFreeSpots = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSpots == null) {
        break missingId;
      }

      id = R.id.tvInstructor;
      TextView tvInstructor = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructor == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The first two arguments are the same object, so getRoot() and contentCL refer to one view;
      // changing one's properties changes the other's.
      return new AdapterMaxScheduleClassBinding((ConstraintLayout) rootView, contentCL, guideline7,
          tvAvailability, tvClassName, tvDate, tvDuration, tvFreeSpots, tvInstructor, tvStartTime);
    }
    // Reaching this line means some lookup returned null, and id still holds that lookup's id. For
    // example, it holds R.id.tvDuration when tvDate passed but tvDuration did not, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
