/*
 * Gives typed access to the views of the adapter_assessment_item layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind checks that both text views exist, then
 * stores them with the root in final fields. getRoot returns that root so the caller can attach or
 * reuse it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterAssessmentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself for this field instead
   * of searching for a child.
   */
  @NonNull
  public final RelativeLayout assessmentItem;

  @NonNull
  public final TextView assessmentItemName;

  @NonNull
  public final TextView assessmentItemType;

  private AdapterAssessmentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout assessmentItem, @NonNull TextView assessmentItemName,
      @NonNull TextView assessmentItemType) {
    this.rootView = rootView;
    this.assessmentItem = assessmentItem;
    this.assessmentItemName = assessmentItemName;
    this.assessmentItemType = assessmentItemType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAssessmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAssessmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching, when asked for, is done by hand on
    // the next lines.
    View root = inflater.inflate(R.layout.adapter_assessment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAssessmentItemBinding bind(@NonNull View rootView) {
    // The root must be a RelativeLayout, or this cast throws ClassCastException before any child
    // is looked up.
    RelativeLayout assessmentItem = (RelativeLayout) rootView;

    int id;
    // A failed lookup breaks out with id still set to the view it sought, so the exception names
    // the first missing child. If assessment_item_name is absent, assessment_item_type is never
    // checked.
    missingId: {
      id = R.id.assessment_item_name;
      TextView assessmentItemName = ViewBindings.findChildViewById(rootView, id);
      if (assessmentItemName == null) {
        break missingId;
      }

      id = R.id.assessment_item_type;
      TextView assessmentItemType = ViewBindings.findChildViewById(rootView, id);
      if (assessmentItemType == null) {
        break missingId;
      }

      return new AdapterAssessmentItemBinding((RelativeLayout) rootView, assessmentItem,
          assessmentItemName, assessmentItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
