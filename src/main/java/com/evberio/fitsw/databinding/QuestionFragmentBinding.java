/*
 * Binds the question screen layout: a LinearLayout root holding a FontTextView and an
 * ExpandableListView, both required. inflate inflates the layout without attaching it, optionally
 * adds it to the parent, and passes the view to bind. bind looks up addQuestionTv, then
 * list_detail, and throws a NullPointerException naming the first ID that is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class QuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView addQuestionTv;

  @NonNull
  public final ExpandableListView listDetail;

  private QuestionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView addQuestionTv, @NonNull ExpandableListView listDetail) {
    this.rootView = rootView;
    this.addQuestionTv = addQuestionTv;
    this.listDetail = listDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. If attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addQuestionTv;
      // Declared as a FontTextView, so the view with this ID must be of that type or the
      // assignment throws a ClassCastException.
      FontTextView addQuestionTv = ViewBindings.findChildViewById(rootView, id);
      if (addQuestionTv == null) {
        break missingId;
      }

      id = R.id.list_detail;
      ExpandableListView listDetail = ViewBindings.findChildViewById(rootView, id);
      if (listDetail == null) {
        break missingId;
      }

      // Reached only when both views were found. A root that is not a LinearLayout fails this
      // cast.
      return new QuestionFragmentBinding((LinearLayout) rootView, addQuestionTv, listDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
