/*
 * Gives typed access to the views of the activity_add_edit_assessment layout, whose root is a
 * RelativeLayout: the tick button, the two MaterialEditText inputs, the category and units
 * spinners with their labels, and the client-name row. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up every required child by id, stops at the first
 * one absent, and otherwise builds the object through the private constructor. An instance holds
 * only final references, so each field points at the same view for the instance's whole life.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityAddEditAssessmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as the layout's
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field can be marked non-null because bind creates an instance only after each
   * lookup has found its view.
   */
  @NonNull
  public final Button assessmentTick;

  @NonNull
  public final MaterialEditText etAssessmentDetail;

  @NonNull
  public final MaterialEditText etAssessmentName;

  @NonNull
  public final TextView nameClientAssessment;

  @NonNull
  public final LinearLayout nameClientLlAssessment;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final Spinner spinnerUnits;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvUnitsLabel;

  /**
   * Private, so an instance can only come from bind after all ten child views have been found; the
   * references are stored exactly as passed in.
   */
  private ActivityAddEditAssessmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button assessmentTick, @NonNull MaterialEditText etAssessmentDetail,
      @NonNull MaterialEditText etAssessmentName, @NonNull TextView nameClientAssessment,
      @NonNull LinearLayout nameClientLlAssessment, @NonNull Spinner spinnerCategory,
      @NonNull Spinner spinnerUnits, @NonNull FrameLayout topLayout,
      @NonNull TextView tvCategoryLabel, @NonNull TextView tvUnitsLabel) {
    this.rootView = rootView;
    this.assessmentTick = assessmentTick;
    this.etAssessmentDetail = etAssessmentDetail;
    this.etAssessmentName = etAssessmentName;
    this.nameClientAssessment = nameClientAssessment;
    this.nameClientLlAssessment = nameClientLlAssessment;
    this.spinnerCategory = spinnerCategory;
    this.spinnerUnits = spinnerUnits;
    this.topLayout = topLayout;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvUnitsLabel = tvUnitsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a parent and is
   * attached nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityAddEditAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, and that root is the view bind needs; a given parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_add_edit_assessment, parent, false);
    // When attachToParent is true the parent must be non-null, because the root is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of activity_add_edit_assessment: children are searched beneath it by id, and
   * it is cast to RelativeLayout at the end.
   */
  @NonNull
  public static ActivityAddEditAssessmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // For example, if the tick and detail views exist but et_assessment_name does not, id still
      // holds R.id.et_assessment_name when the block is left, so the error names that view and the
      // later seven are never looked up.
      id = R.id.assessment_tick;
      Button assessmentTick = ViewBindings.findChildViewById(rootView, id);
      if (assessmentTick == null) {
        break missingId;
      }

      id = R.id.et_assessment_detail;
      MaterialEditText etAssessmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (etAssessmentDetail == null) {
        break missingId;
      }

      id = R.id.et_assessment_name;
      MaterialEditText etAssessmentName = ViewBindings.findChildViewById(rootView, id);
      if (etAssessmentName == null) {
        break missingId;
      }

      id = R.id.name_client_assessment;
      TextView nameClientAssessment = ViewBindings.findChildViewById(rootView, id);
      if (nameClientAssessment == null) {
        break missingId;
      }

      id = R.id.name_client_ll_assessment;
      LinearLayout nameClientLlAssessment = ViewBindings.findChildViewById(rootView, id);
      if (nameClientLlAssessment == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      Spinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.spinnerUnits;
      Spinner spinnerUnits = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUnits == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvCategoryLabel;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }

      id = R.id.tvUnitsLabel;
      TextView tvUnitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitsLabel == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityAddEditAssessmentBinding((RelativeLayout) rootView, assessmentTick,
          etAssessmentDetail, etAssessmentName, nameClientAssessment, nameClientLlAssessment,
          spinnerCategory, spinnerUnits, topLayout, tvCategoryLabel, tvUnitsLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
