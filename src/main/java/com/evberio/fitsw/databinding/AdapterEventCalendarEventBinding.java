/*
 * Holds typed references to the views of the adapter_event_calendar_event layout, whose root is a
 * ConstraintLayout holding further ConstraintLayouts, ImageViews, TextViews and one CheckBox. As
 * in the sibling bindings, inflate creates the tree and bind checks every required ID before
 * calling the private constructor. Unlike them, topCL is not looked up: bind assigns the root
 * itself to it, so topCL and getRoot() return the same object.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterEventCalendarEventBinding implements ViewBinding {
  /**
   * The ConstraintLayout handed to bind; topCL refers to this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only CheckBox here; like every public field, it is non-null once bind returns.
   */
  @NonNull
  public final CheckBox checkDelete;

  /**
   * completeRL, deleteRL, notmetRL, ocnButtonsRL and openRL are all typed ConstraintLayout; the
   * assignment in bind casts each found view to that type, so another widget under one of these
   * IDs fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout completeRL;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ConstraintLayout deleteRL;

  @NonNull
  public final ConstraintLayout eventItemCL;

  @NonNull
  public final ImageView ivEventStatus;

  @NonNull
  public final ImageView ivEventTypeIcon;

  @NonNull
  public final ImageView ivSlideButton;

  @NonNull
  public final ConstraintLayout notmetRL;

  @NonNull
  public final ConstraintLayout ocnButtonsRL;

  @NonNull
  public final ConstraintLayout openRL;

  @NonNull
  public final TextView slideComplete;

  @NonNull
  public final TextView slideDelete;

  @NonNull
  public final TextView slideNotmet;

  @NonNull
  public final TextView slideOpen;

  /**
   * Filled from the root rather than a child lookup, since findChildViewById searches only below
   * rootView and cannot return the root itself.
   */
  @NonNull
  public final ConstraintLayout topCL;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Parameter order must match the call in bind; topCL sits between slideOpen and tvDraft and
   * receives the same object as rootView.
   */
  private AdapterEventCalendarEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkDelete, @NonNull ConstraintLayout completeRL,
      @NonNull ConstraintLayout contentCL, @NonNull ConstraintLayout deleteRL,
      @NonNull ConstraintLayout eventItemCL, @NonNull ImageView ivEventStatus,
      @NonNull ImageView ivEventTypeIcon, @NonNull ImageView ivSlideButton,
      @NonNull ConstraintLayout notmetRL, @NonNull ConstraintLayout ocnButtonsRL,
      @NonNull ConstraintLayout openRL, @NonNull TextView slideComplete,
      @NonNull TextView slideDelete, @NonNull TextView slideNotmet, @NonNull TextView slideOpen,
      @NonNull ConstraintLayout topCL, @NonNull TextView tvDraft, @NonNull TextView tvEventTime,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.checkDelete = checkDelete;
    this.completeRL = completeRL;
    this.contentCL = contentCL;
    this.deleteRL = deleteRL;
    this.eventItemCL = eventItemCL;
    this.ivEventStatus = ivEventStatus;
    this.ivEventTypeIcon = ivEventTypeIcon;
    this.ivSlideButton = ivSlideButton;
    this.notmetRL = notmetRL;
    this.ocnButtonsRL = ocnButtonsRL;
    this.openRL = openRL;
    this.slideComplete = slideComplete;
    this.slideDelete = slideDelete;
    this.slideNotmet = slideNotmet;
    this.slideOpen = slideOpen;
    this.topCL = topCL;
    this.tvDraft = tvDraft;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEventCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEventCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the root itself, which bind needs; the parent, if any, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.adapter_event_calendar_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEventCalendarEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // IDs here mix forms such as checkDelete and slide_complete, and each must match the layout
      // exactly; when several are absent, the first in this order is reported.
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

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.deleteRL;
      ConstraintLayout deleteRL = ViewBindings.findChildViewById(rootView, id);
      if (deleteRL == null) {
        break missingId;
      }

      id = R.id.eventItemCL;
      ConstraintLayout eventItemCL = ViewBindings.findChildViewById(rootView, id);
      if (eventItemCL == null) {
        break missingId;
      }

      id = R.id.ivEventStatus;
      ImageView ivEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEventStatus == null) {
        break missingId;
      }

      id = R.id.ivEventTypeIcon;
      ImageView ivEventTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventTypeIcon == null) {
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

      // The slide_ IDs feed camelCase fields, so a search for the field name will not turn up the
      // layout ID.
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

      // Needs no null check, as the root always exists; if it is not a ConstraintLayout, this cast
      // throws ClassCastException after the checks above but before tvDraft, tvEventTime and
      // tvEventTitle are looked up.
      ConstraintLayout topCL = (ConstraintLayout) rootView;

      id = R.id.tvDraft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // rootView and topCL are the same instance, passed twice.
      return new AdapterEventCalendarEventBinding((ConstraintLayout) rootView, checkDelete,
          completeRL, contentCL, deleteRL, eventItemCL, ivEventStatus, ivEventTypeIcon, ivSlideButton,
          notmetRL, ocnButtonsRL, openRL, slideComplete, slideDelete, slideNotmet, slideOpen, topCL,
          tvDraft, tvEventTime, tvEventTitle);
    }
    // Reached only through a break, with id naming the failed lookup, for example id/slide_open
    // when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
