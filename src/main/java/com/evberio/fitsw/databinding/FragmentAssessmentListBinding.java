/*
 * Inflates fragment_assessment_list, or binds a view already inflated from it, and resolves six
 * child views by ID into public final fields. Both inflate overloads pass the inflated root to
 * bind. bind checks the IDs in order and builds the instance only when none is missing, so no
 * field is ever null; any other outcome is an exception.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentAssessmentListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts its argument to that class; a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAssessment;

  @NonNull
  public final RecyclerView listDateAmount;

  @NonNull
  public final TextView nameClientAssessment;

  @NonNull
  public final LinearLayout nameClientBox;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvAssessmentInfo;

  private FragmentAssessmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAssessment, @NonNull RecyclerView listDateAmount,
      @NonNull TextView nameClientAssessment, @NonNull LinearLayout nameClientBox,
      @NonNull FrameLayout topLayout, @NonNull TextView tvAssessmentInfo) {
    this.rootView = rootView;
    this.addAssessment = addAssessment;
    this.listDateAmount = listDateAmount;
    this.nameClientAssessment = nameClientAssessment;
    this.nameClientBox = nameClientBox;
    this.topLayout = topLayout;
    this.tvAssessmentInfo = tvAssessmentInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssessmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root itself, not parent; parent is
    // used only to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_assessment_list, parent, false);
    // A null parent with attachToParent true fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssessmentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception.
    int id;
    missingId: {
      id = R.id.add_assessment;
      ImageButton addAssessment = ViewBindings.findChildViewById(rootView, id);
      if (addAssessment == null) {
        break missingId;
      }

      // Example: with add_assessment present and list_date_amount absent, the break leaves id at
      // R.id.list_date_amount, and the exception message names that resource.
      id = R.id.list_date_amount;
      RecyclerView listDateAmount = ViewBindings.findChildViewById(rootView, id);
      if (listDateAmount == null) {
        break missingId;
      }

      id = R.id.name_client_assessment;
      TextView nameClientAssessment = ViewBindings.findChildViewById(rootView, id);
      if (nameClientAssessment == null) {
        break missingId;
      }

      id = R.id.name_client_box;
      LinearLayout nameClientBox = ViewBindings.findChildViewById(rootView, id);
      if (nameClientBox == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_assessment_info;
      TextView tvAssessmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAssessmentInfo == null) {
        break missingId;
      }

      return new FragmentAssessmentListBinding((RelativeLayout) rootView, addAssessment,
          listDateAmount, nameClientAssessment, nameClientBox, topLayout, tvAssessmentInfo);
    }
    // Resolves the last tried ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
