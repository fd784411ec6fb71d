/*
 * Binds the dialog_fragment_client_compliance layout: a card holding a graph area, a legend of
 * three icon and label pairs, a title and an exit image. Both inflate overloads inflate the layout
 * and delegate to bind. bind resolves twelve required ids in declaration order under a
 * ConstraintLayout root. It returns a fully populated binding or throws, naming the first id not
 * found. The nested layouts (complianceCard, contentCL, graphFlex, legendCL) are exposed alongside
 * their children, so callers can reach a container and its contents independently.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.evberio.fitsw.R;

public final class DialogFragmentClientComplianceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView even though named like a button; a click listener attaches to it like any
   * view.
   */
  @NonNull
  public final ImageView btnExit;

  @NonNull
  public final CardView complianceCard;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * A FlexboxLayout from the Google flexbox library; nothing is added to it here, so any content
   * must be placed by the caller.
   */
  @NonNull
  public final FlexboxLayout graphFlex;

  /**
   * ivComplete, ivNotMet and ivOpen each pair with the TextView of the same suffix; bind checks
   * all three images before any of their labels.
   */
  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivNotMet;

  @NonNull
  public final ImageView ivOpen;

  /**
   * A nested ConstraintLayout distinct from the root and from contentCL; all three are separate
   * fields.
   */
  @NonNull
  public final ConstraintLayout legendCL;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNotMet;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind constructs the binding, passing the root and twelve views it has already
   * found.
   */
  private DialogFragmentClientComplianceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnExit, @NonNull CardView complianceCard,
      @NonNull ConstraintLayout contentCL, @NonNull FlexboxLayout graphFlex,
      @NonNull ImageView ivComplete, @NonNull ImageView ivNotMet, @NonNull ImageView ivOpen,
      @NonNull ConstraintLayout legendCL, @NonNull TextView tvComplete, @NonNull TextView tvNotMet,
      @NonNull TextView tvOpen, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.complianceCard = complianceCard;
    this.contentCL = contentCL;
    this.graphFlex = graphFlex;
    this.ivComplete = ivComplete;
    this.ivNotMet = ivNotMet;
    this.ivOpen = ivOpen;
    this.legendCL = legendCL;
    this.tvComplete = tvComplete;
    this.tvNotMet = tvNotMet;
    this.tvOpen = tvOpen;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as ConstraintLayout rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentClientComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentClientComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params; attachment happens only
    // in the addView branch, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_client_compliance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentClientComplianceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any of the twelve lookups break out to the error code; success
    // returns from inside it.
    missingId: {
      id = R.id.btnExit;
      ImageView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.complianceCard;
      // Searches beneath rootView, so the card is found even though it is not the root.
      CardView complianceCard = ViewBindings.findChildViewById(rootView, id);
      if (complianceCard == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.graphFlex;
      // If the layout declares a different class under graphFlex, this assignment throws
      // ClassCastException rather than the missing-view error.
      FlexboxLayout graphFlex = ViewBindings.findChildViewById(rootView, id);
      if (graphFlex == null) {
        break missingId;
      }

      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivNotMet;
      ImageView ivNotMet = ViewBindings.findChildViewById(rootView, id);
      if (ivNotMet == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.legendCL;
      ConstraintLayout legendCL = ViewBindings.findChildViewById(rootView, id);
      if (legendCL == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvNotMet;
      TextView tvNotMet = ViewBindings.findChildViewById(rootView, id);
      if (tvNotMet == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a wrong root class shows up as
      // ClassCastException only when all ids are present.
      return new DialogFragmentClientComplianceBinding((ConstraintLayout) rootView, btnExit,
          complianceCard, contentCL, graphFlex, ivComplete, ivNotMet, ivOpen, legendCL, tvComplete,
          tvNotMet, tvOpen, tvTitle);
    }
    // id holds the first id whose lookup returned null; if tvOpen is absent, the name ends in
    // id/tvOpen.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout that lacks a required id fails as soon as bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
