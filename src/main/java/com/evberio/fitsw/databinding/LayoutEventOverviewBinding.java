/*
 * Gives typed access to the event overview layout: twenty child views found by id, plus topCL,
 * which is the ConstraintLayout root itself. Inflation produces a detached root, which is added to
 * the parent only on request. bind resolves the children in a fixed order, and the first one not
 * found aborts with a NullPointerException naming it. Because topCL is filled from the root rather
 * than looked up, topCL and getRoot return the same object. The class only holds references; it
 * sets no listeners, text or state on the views.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class LayoutEventOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final CheckBox checkDelete;

  @NonNull
  public final ConstraintLayout completeRL;

  @NonNull
  public final ConstraintLayout deleteRL;

  @NonNull
  public final TextView draftTV;

  @NonNull
  public final LinearLayout frontLayout;

  @NonNull
  public final TextView goalId;

  @NonNull
  public final TextView goalName;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final ImageView ivSlideButton;

  @NonNull
  public final ConstraintLayout notmetRL;

  @NonNull
  public final ConstraintLayout ocnButtonsRL;

  @NonNull
  public final ConstraintLayout openRL;

  @NonNull
  public final RelativeLayout overviewLayout;

  @NonNull
  public final TextView slideComplete;

  @NonNull
  public final TextView slideDelete;

  @NonNull
  public final TextView slideNotmet;

  @NonNull
  public final TextView slideOpen;

  @NonNull
  public final ImageView thumbnailImage;

  /**
   * Same object as rootView; it is filled from the root, not searched for by id.
   */
  @NonNull
  public final ConstraintLayout topCL;

  @NonNull
  public final View view7;

  /**
   * Private; bind calls it only once all twenty lookups succeed, passing the root twice, as
   * rootView and as topCL.
   */
  private LayoutEventOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull CheckBox checkDelete, @NonNull ConstraintLayout completeRL,
      @NonNull ConstraintLayout deleteRL, @NonNull TextView draftTV,
      @NonNull LinearLayout frontLayout, @NonNull TextView goalId, @NonNull TextView goalName,
      @NonNull TextView goalTitle, @NonNull ImageView ivSlideButton,
      @NonNull ConstraintLayout notmetRL, @NonNull ConstraintLayout ocnButtonsRL,
      @NonNull ConstraintLayout openRL, @NonNull RelativeLayout overviewLayout,
      @NonNull TextView slideComplete, @NonNull TextView slideDelete,
      @NonNull TextView slideNotmet, @NonNull TextView slideOpen,
      @NonNull ImageView thumbnailImage, @NonNull ConstraintLayout topCL, @NonNull View view7) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.checkDelete = checkDelete;
    this.completeRL = completeRL;
    this.deleteRL = deleteRL;
    this.draftTV = draftTV;
    this.frontLayout = frontLayout;
    this.goalId = goalId;
    this.goalName = goalName;
    this.goalTitle = goalTitle;
    this.ivSlideButton = ivSlideButton;
    this.notmetRL = notmetRL;
    this.ocnButtonsRL = ocnButtonsRL;
    this.openRL = openRL;
    this.overviewLayout = overviewLayout;
    this.slideComplete = slideComplete;
    this.slideDelete = slideDelete;
    this.slideNotmet = slideNotmet;
    this.slideOpen = slideOpen;
    this.thumbnailImage = thumbnailImage;
    this.topCL = topCL;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; a given parent only shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.layout_event_overview, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventOverviewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out here with id naming the missing view, which skips the
    // constructor.
    missingId: {
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.checkDelete;
      CheckBox checkDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkDelete == null) {
        break missingId;
      }

      id = R.id.completeRL;
      ConstraintLayout completeRL = ViewBindings.findChildViewById(rootView, id);
      if (completeRL == null) {
        break missingId;
      }

      id = R.id.deleteRL;
      ConstraintLayout deleteRL = ViewBindings.findChildViewById(rootView, id);
      if (deleteRL == null) {
        break missingId;
      }

      id = R.id.draftTV;
      TextView draftTV = ViewBindings.findChildViewById(rootView, id);
      if (draftTV == null) {
        break missingId;
      }

      // The field frontLayout is resolved from the id front_layout; the four slide_ ids map to
      // camel-case fields in the same way.
      id = R.id.front_layout;
      LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontLayout == null) {
        break missingId;
      }

      id = R.id.goalId;
      TextView goalId = ViewBindings.findChildViewById(rootView, id);
      if (goalId == null) {
        break missingId;
      }

      id = R.id.goalName;
      TextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      id = R.id.goalTitle;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.ivSlideButton;
      ImageView ivSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideButton == null) {
        break missingId;
      }

      id = R.id.notmetRL;
      ConstraintLayout notmetRL = ViewBindings.findChildViewById(rootView, id);
      if (notmetRL == null) {
        break missingId;
      }

      id = R.id.ocnButtonsRL;
      ConstraintLayout ocnButtonsRL = ViewBindings.findChildViewById(rootView, id);
      if (ocnButtonsRL == null) {
        break missingId;
      }

      id = R.id.openRL;
      ConstraintLayout openRL = ViewBindings.findChildViewById(rootView, id);
      if (openRL == null) {
        break missingId;
      }

      id = R.id.overviewLayout;
      RelativeLayout overviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (overviewLayout == null) {
        break missingId;
      }

      id = R.id.slide_complete;
      TextView slideComplete = ViewBindings.findChildViewById(rootView, id);
      if (slideComplete == null) {
        break missingId;
      }

      id = R.id.slide_delete;
      TextView slideDelete = ViewBindings.findChildViewById(rootView, id);
      if (slideDelete == null) {
        break missingId;
      }

      id = R.id.slide_notmet;
      TextView slideNotmet = ViewBindings.findChildViewById(rootView, id);
      if (slideNotmet == null) {
        break missingId;
      }

      id = R.id.slide_open;
      TextView slideOpen = ViewBindings.findChildViewById(rootView, id);
      if (slideOpen == null) {
        break missingId;
      }

      id = R.id.thumbnailImage;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root itself becomes topCL. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, and it does so before view7 is
      // checked.
      ConstraintLayout topCL = (ConstraintLayout) rootView;

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // Reached only when all twenty looked-up views were non-null.
      return new LayoutEventOverviewBinding((ConstraintLayout) rootView, bottomView, checkDelete,
          completeRL, deleteRL, draftTV, frontLayout, goalId, goalName, goalTitle, ivSlideButton,
          notmetRL, ocnButtonsRL, openRL, overviewLayout, slideComplete, slideDelete, slideNotmet,
          slideOpen, thumbnailImage, topCL, view7);
    }
    // id still holds the last attempted lookup. For example, a layout lacking only view7 reports
    // view7, while one lacking both draftTV and view7 reports draftTV alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
