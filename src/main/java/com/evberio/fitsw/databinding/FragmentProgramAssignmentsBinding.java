/*
 * Binds the fragment_program_assignments layout, a ConstraintLayout root with eleven required
 * descendants: a CardView, a FloatingActionButton, a Guideline, a nested ConstraintLayout, a
 * RecyclerView, a ProgressBar and five TextViews. inflate creates the tree and passes it to bind.
 * bind resolves every child by id and builds the binding through the private constructor. Any
 * missing id aborts the whole bind with an exception, so a binding is never returned with a null
 * field.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;

public final class FragmentProgramAssignmentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after bind returns, because bind throws before construction if this view is absent.
   */
  @NonNull
  public final CardView cardDeleteAll;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * A Guideline is a View subclass, so it resolves through the same id lookup as the visible
   * children and is required like them.
   */
  @NonNull
  public final Guideline guidelineOptions;

  /**
   * A ConstraintLayout nested inside the root, kept separately from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar recyclerProgress;

  @NonNull
  public final TextView tvAlternateMessage;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvDetailsLabel;

  @NonNull
  public final TextView tvOptionsLabel;

  private FragmentProgramAssignmentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardDeleteAll, @NonNull FloatingActionButton fab,
      @NonNull Guideline guidelineOptions, @NonNull ConstraintLayout headerCL,
      @NonNull RecyclerView recycler, @NonNull ProgressBar recyclerProgress,
      @NonNull TextView tvAlternateMessage, @NonNull TextView tvClientName,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvDetailsLabel,
      @NonNull TextView tvOptionsLabel) {
    this.rootView = rootView;
    this.cardDeleteAll = cardDeleteAll;
    this.fab = fab;
    this.guidelineOptions = guidelineOptions;
    this.headerCL = headerCL;
    this.recycler = recycler;
    this.recyclerProgress = recyclerProgress;
    this.tvAlternateMessage = tvAlternateMessage;
    this.tvClientName = tvClientName;
    this.tvDeleteAll = tvDeleteAll;
    this.tvDetailsLabel = tvDetailsLabel;
    this.tvOptionsLabel = tvOptionsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramAssignmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, leaving the caller to place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgramAssignmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is wanted. With attach true, LayoutInflater
    // would return the parent, and the root-type cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_program_assignments, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramAssignmentsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup. Checks run in field order, so if cardDeleteAll and fab
    // exist but guidelineOptions does not, id ends as R.id.guidelineOptions and later views are
    // never searched.
    int id;
    missingId: {
      id = R.id.cardDeleteAll;
      CardView cardDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (cardDeleteAll == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.guidelineOptions;
      Guideline guidelineOptions = ViewBindings.findChildViewById(rootView, id);
      if (guidelineOptions == null) {
        break missingId;
      }

      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      // Both the list and its progress bar are required, so a layout variant that drops either one
      // cannot be bound.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerProgress;
      ProgressBar recyclerProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgress == null) {
        break missingId;
      }

      id = R.id.tvAlternateMessage;
      TextView tvAlternateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateMessage == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDeleteAll;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvDetailsLabel;
      TextView tvDetailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsLabel == null) {
        break missingId;
      }

      id = R.id.tvOptionsLabel;
      TextView tvOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several parameters are
      // TextViews, so swapping two of them would still compile but would assign views to the wrong
      // fields.
      return new FragmentProgramAssignmentsBinding((ConstraintLayout) rootView, cardDeleteAll, fab,
          guidelineOptions, headerCL, recycler, recyclerProgress, tvAlternateMessage, tvClientName,
          tvDeleteAll, tvDetailsLabel, tvOptionsLabel);
    }
    // Only reached after a break. getResourceName throws Resources.NotFoundException if the id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
