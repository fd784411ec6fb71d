/*
 * Holds typed references to the views of the workout-detail layout, so callers read fields instead
 * of repeating id lookups. A caller either uses inflate, which builds the layout and passes its
 * root to bind, or calls bind on a root inflated elsewhere. bind finds each child by id and
 * returns a binding only when all five are present; otherwise it throws. Every field is final and
 * set once in the private constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityShowWorkoutDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so a root of any other type
   * fails there with a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAssessment;

  @NonNull
  public final LinearLayout linearlayoutLL;

  @NonNull
  public final LinearLayout nameClientDetail;

  @NonNull
  public final TextView nameDetail;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been found
   * non-null.
   */
  private ActivityShowWorkoutDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAssessment, @NonNull LinearLayout linearlayoutLL,
      @NonNull LinearLayout nameClientDetail, @NonNull TextView nameDetail,
      @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.addAssessment = addAssessment;
    this.linearlayoutLL = linearlayoutLL;
    this.nameClientDetail = nameClientDetail;
    this.nameDetail = nameDetail;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout params of the root are not resolved against any container and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowWorkoutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is always left to the
    // explicit addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_workout_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowWorkoutDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first, starting
    // with add_assessment, is named in the error.
    missingId: {
      id = R.id.add_assessment;
      ImageButton addAssessment = ViewBindings.findChildViewById(rootView, id);
      if (addAssessment == null) {
        break missingId;
      }

      id = R.id.linearlayoutLL;
      LinearLayout linearlayoutLL = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutLL == null) {
        break missingId;
      }

      id = R.id.name_client_detail;
      LinearLayout nameClientDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameClientDetail == null) {
        break missingId;
      }

      id = R.id.name_detail;
      TextView nameDetail = ViewBindings.findChildViewById(rootView, id);
      if (nameDetail == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityShowWorkoutDetailBinding((RelativeLayout) rootView, addAssessment,
          linearlayoutLL, nameClientDetail, nameDetail, topLayout);
    }
    // id still holds the id whose lookup failed; getResourceName turns it into its
    // package:type/name form so the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
