/*
 * Gives typed access to every view of the adapter_client_dashboard_event card. That card holds a
 * tri-state checkbox, two images, title and subtitle text, and a row of slide containers each
 * paired with a text view. Either inflate overload produces the tree and passes its root to bind.
 * bind looks up all seventeen children in a fixed order and throws on the first one absent, so a
 * returned instance always has every field set. Callers work through these public final fields and
 * use getRoot to place the card.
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

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.CheckBoxTriStates;

public final class AdapterClientDashboardEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBoxTriStates checkComplete;

  @NonNull
  public final ConstraintLayout completeRL;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ConstraintLayout deleteRL;

  @NonNull
  public final ConstraintLayout eventItemCL;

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

  @NonNull
  public final ConstraintLayout topCL;

  @NonNull
  public final TextView tvEventSubtitle;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * Private, so bind is the only path to an instance, and it calls this constructor only after
   * every lookup has returned non-null.
   */
  private AdapterClientDashboardEventBinding(@NonNull CardView rootView,
      @NonNull CheckBoxTriStates checkComplete, @NonNull ConstraintLayout completeRL,
      @NonNull ConstraintLayout contentCL, @NonNull ConstraintLayout deleteRL,
      @NonNull ConstraintLayout eventItemCL, @NonNull ImageView ivEventTypeIcon,
      @NonNull ImageView ivSlideButton, @NonNull ConstraintLayout notmetRL,
      @NonNull ConstraintLayout ocnButtonsRL, @NonNull ConstraintLayout openRL,
      @NonNull TextView slideComplete, @NonNull TextView slideDelete,
      @NonNull TextView slideNotmet, @NonNull TextView slideOpen,
      @NonNull ConstraintLayout topCL, @NonNull TextView tvEventSubtitle,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.checkComplete = checkComplete;
    this.completeRL = completeRL;
    this.contentCL = contentCL;
    this.deleteRL = deleteRL;
    this.eventItemCL = eventItemCL;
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
    this.tvEventSubtitle = tvEventSubtitle;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClientDashboardEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClientDashboardEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card root that bind expects; if
    // attachToParent is true, the card is added to parent right after.
    View root = inflater.inflate(R.layout.adapter_client_dashboard_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClientDashboardEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's argument order, from checkComplete through tvEventTitle.
    // For example, if slide_notmet is missing, the first twelve succeed, the break leaves id at
    // R.id.slide_notmet, and the last four are never searched.
    missingId: {
      id = R.id.checkComplete;
      // The generic lookup is cast on assignment, so a child with this id of another view class
      // throws ClassCastException here instead of breaking to the missing-view path.
      CheckBoxTriStates checkComplete = ViewBindings.findChildViewById(rootView, id);
      if (checkComplete == null) {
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

      // The slide views use underscored ids such as slide_complete, while their fields are
      // camel-cased; renaming an id in the layout changes the R.id name this lookup needs.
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

      id = R.id.topCL;
      ConstraintLayout topCL = ViewBindings.findChildViewById(rootView, id);
      if (topCL == null) {
        break missingId;
      }

      id = R.id.tvEventSubtitle;
      TextView tvEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // Casting the root to CardView happens only after all children are found, so a missing child
      // is reported ahead of a wrong root type.
      return new AdapterClientDashboardEventBinding((CardView) rootView, checkComplete,
          completeRL, contentCL, deleteRL, eventItemCL, ivEventTypeIcon, ivSlideButton, notmetRL,
          ocnButtonsRL, openRL, slideComplete, slideDelete, slideNotmet, slideOpen, topCL,
          tvEventSubtitle, tvEventTitle);
    }
    // id still holds the id of the lookup that broke out, so the resource name reported is the
    // first missing view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
