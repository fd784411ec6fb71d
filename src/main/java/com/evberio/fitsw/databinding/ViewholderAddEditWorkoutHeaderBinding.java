/*
 * Gives typed access to the widgets of the add/edit workout header layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the view tree and then delegate to bind, which
 * is also the entry point for a tree inflated elsewhere. bind looks up each listed child by id in
 * a fixed order and only then calls the private constructor. Unlike the footer binding, no public
 * field here aliases the root; each one is a descendant found by id. A binding either has every
 * reference set or is never created, because bind throws on the first absent view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evberio.fitsw.R;

public final class ViewholderAddEditWorkoutHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is not among the public fields, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView addEditImageCard;

  @NonNull
  public final Button btnAddHeader;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnAddItem;

  /**
   * btnCalendar and btnLink are ImageButton, not Button. A layout that declares a plain Button
   * under either id makes bind fail with ClassCastException at that lookup.
   */
  @NonNull
  public final ImageButton btnCalendar;

  @NonNull
  public final ImageButton btnLink;

  @NonNull
  public final Button btnSuperset;

  @NonNull
  public final Button btnSupersetCancel;

  @NonNull
  public final Button btnSupersetDone;

  @NonNull
  public final CardView clientNameCard;

  @NonNull
  public final CardView editEventListCard;

  /**
   * Each TextInputEditText field exposes its content through getText. A field with no text yields
   * an empty Editable, so code that converts these entries to numbers must handle the empty case.
   */
  @NonNull
  public final TextInputEditText etCalorie;

  @NonNull
  public final TextInputEditText etCarb;

  @NonNull
  public final TextInputEditText etEventDate;

  @NonNull
  public final TextInputEditText etEventLink;

  @NonNull
  public final TextInputEditText etEventName;

  @NonNull
  public final TextInputEditText etEventNote;

  @NonNull
  public final TextInputEditText etFat;

  /**
   * etGoalsView1 and etGoalsView2 are ConstraintLayout groups, not text fields, so they have no
   * getText. They are found the same way as any other child.
   */
  @NonNull
  public final ConstraintLayout etGoalsView1;

  @NonNull
  public final ConstraintLayout etGoalsView2;

  @NonNull
  public final TextInputEditText etProtein;

  @NonNull
  public final TextInputEditText etWater;

  @NonNull
  public final CardView eventCompressedCard;

  @NonNull
  public final CardView eventDateCard;

  @NonNull
  public final CardView eventLinkCard;

  @NonNull
  public final CardView eventNameCard;

  @NonNull
  public final CardView eventNoteCard;

  /**
   * swCompact is a SwitchCompat: its state is read with isChecked, and changes are observed
   * through setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchCompat swCompact;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvDisabled;

  @NonNull
  public final TextView tvEnabled;

  @NonNull
  public final TextView tvEventListTitle;

  /**
   * Reachable only from bind, which guarantees that each argument is non-null. The body only
   * copies references into final fields, so the binding never changes which views it points to.
   */
  private ViewholderAddEditWorkoutHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addEditImageCard, @NonNull Button btnAddHeader, @NonNull Button btnAddImage,
      @NonNull Button btnAddItem, @NonNull ImageButton btnCalendar, @NonNull ImageButton btnLink,
      @NonNull Button btnSuperset, @NonNull Button btnSupersetCancel,
      @NonNull Button btnSupersetDone, @NonNull CardView clientNameCard,
      @NonNull CardView editEventListCard, @NonNull TextInputEditText etCalorie,
      @NonNull TextInputEditText etCarb, @NonNull TextInputEditText etEventDate,
      @NonNull TextInputEditText etEventLink, @NonNull TextInputEditText etEventName,
      @NonNull TextInputEditText etEventNote, @NonNull TextInputEditText etFat,
      @NonNull ConstraintLayout etGoalsView1, @NonNull ConstraintLayout etGoalsView2,
      @NonNull TextInputEditText etProtein, @NonNull TextInputEditText etWater,
      @NonNull CardView eventCompressedCard, @NonNull CardView eventDateCard,
      @NonNull CardView eventLinkCard, @NonNull CardView eventNameCard,
      @NonNull CardView eventNoteCard, @NonNull SwitchCompat swCompact,
      @NonNull TextView tvClientName, @NonNull TextView tvDisabled, @NonNull TextView tvEnabled,
      @NonNull TextView tvEventListTitle) {
    this.rootView = rootView;
    this.addEditImageCard = addEditImageCard;
    this.btnAddHeader = btnAddHeader;
    this.btnAddImage = btnAddImage;
    this.btnAddItem = btnAddItem;
    this.btnCalendar = btnCalendar;
    this.btnLink = btnLink;
    this.btnSuperset = btnSuperset;
    this.btnSupersetCancel = btnSupersetCancel;
    this.btnSupersetDone = btnSupersetDone;
    this.clientNameCard = clientNameCard;
    this.editEventListCard = editEventListCard;
    this.etCalorie = etCalorie;
    this.etCarb = etCarb;
    this.etEventDate = etEventDate;
    this.etEventLink = etEventLink;
    this.etEventName = etEventName;
    this.etEventNote = etEventNote;
    this.etFat = etFat;
    this.etGoalsView1 = etGoalsView1;
    this.etGoalsView2 = etGoalsView2;
    this.etProtein = etProtein;
    this.etWater = etWater;
    this.eventCompressedCard = eventCompressedCard;
    this.eventDateCard = eventDateCard;
    this.eventLinkCard = eventLinkCard;
    this.eventNameCard = eventNameCard;
    this.eventNoteCard = eventNoteCard;
    this.swCompact = swCompact;
    this.tvClientName = tvClientName;
    this.tvDisabled = tvDisabled;
    this.tvEnabled = tvEnabled;
    this.tvEventListTitle = tvEventListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddEditWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root ConstraintLayout has no LayoutParams from the XML
    // until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddEditWorkoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated ConstraintLayout. Supplying
    // parent still lets the inflater create LayoutParams of the parent's type for it.
    View root = inflater.inflate(R.layout.viewholder_add_edit_workout_header, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the tree is attached first, a failing bind leaves the inflated header already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ViewholderAddEditWorkoutHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break leaves the block with id set to the lookup that failed. Falling out of the block
    // is the only route to the exception below.
    missingId: {
      id = R.id.addEditImageCard;
      // The search covers the root's children and their subtrees in child order and skips the root
      // itself. With duplicate ids, the first subtree that holds one wins.
      CardView addEditImageCard = ViewBindings.findChildViewById(rootView, id);
      if (addEditImageCard == null) {
        break missingId;
      }

      id = R.id.btnAddHeader;
      Button btnAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHeader == null) {
        break missingId;
      }

      id = R.id.btnAddImage;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      Button btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.btnCalendar;
      ImageButton btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnLink;
      ImageButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnSuperset;
      Button btnSuperset = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperset == null) {
        break missingId;
      }

      id = R.id.btnSupersetCancel;
      Button btnSupersetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSupersetCancel == null) {
        break missingId;
      }

      id = R.id.btnSupersetDone;
      Button btnSupersetDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSupersetDone == null) {
        break missingId;
      }

      id = R.id.clientNameCard;
      CardView clientNameCard = ViewBindings.findChildViewById(rootView, id);
      if (clientNameCard == null) {
        break missingId;
      }

      id = R.id.editEventListCard;
      CardView editEventListCard = ViewBindings.findChildViewById(rootView, id);
      if (editEventListCard == null) {
        break missingId;
      }

      // Like all lookups here, these run in alphabetical order of the field names. The reported id
      // is therefore the alphabetically first absent one, whatever its place in the layout.
      id = R.id.etCalorie;
      TextInputEditText etCalorie = ViewBindings.findChildViewById(rootView, id);
      if (etCalorie == null) {
        break missingId;
      }

      id = R.id.etCarb;
      TextInputEditText etCarb = ViewBindings.findChildViewById(rootView, id);
      if (etCarb == null) {
        break missingId;
      }

      id = R.id.etEventDate;
      TextInputEditText etEventDate = ViewBindings.findChildViewById(rootView, id);
      if (etEventDate == null) {
        break missingId;
      }

      id = R.id.etEventLink;
      TextInputEditText etEventLink = ViewBindings.findChildViewById(rootView, id);
      if (etEventLink == null) {
        break missingId;
      }

      id = R.id.etEventName;
      TextInputEditText etEventName = ViewBindings.findChildViewById(rootView, id);
      if (etEventName == null) {
        break missingId;
      }

      id = R.id.etEventNote;
      TextInputEditText etEventNote = ViewBindings.findChildViewById(rootView, id);
      if (etEventNote == null) {
        break missingId;
      }

      id = R.id.etFat;
      TextInputEditText etFat = ViewBindings.findChildViewById(rootView, id);
      if (etFat == null) {
        break missingId;
      }

      id = R.id.etGoalsView1;
      ConstraintLayout etGoalsView1 = ViewBindings.findChildViewById(rootView, id);
      if (etGoalsView1 == null) {
        break missingId;
      }

      id = R.id.etGoalsView2;
      ConstraintLayout etGoalsView2 = ViewBindings.findChildViewById(rootView, id);
      if (etGoalsView2 == null) {
        break missingId;
      }

      id = R.id.etProtein;
      TextInputEditText etProtein = ViewBindings.findChildViewById(rootView, id);
      if (etProtein == null) {
        break missingId;
      }

      id = R.id.etWater;
      TextInputEditText etWater = ViewBindings.findChildViewById(rootView, id);
      if (etWater == null) {
        break missingId;
      }

      id = R.id.eventCompressedCard;
      CardView eventCompressedCard = ViewBindings.findChildViewById(rootView, id);
      if (eventCompressedCard == null) {
        break missingId;
      }

      id = R.id.eventDateCard;
      CardView eventDateCard = ViewBindings.findChildViewById(rootView, id);
      if (eventDateCard == null) {
        break missingId;
      }

      id = R.id.eventLinkCard;
      CardView eventLinkCard = ViewBindings.findChildViewById(rootView, id);
      if (eventLinkCard == null) {
        break missingId;
      }

      id = R.id.eventNameCard;
      CardView eventNameCard = ViewBindings.findChildViewById(rootView, id);
      if (eventNameCard == null) {
        break missingId;
      }

      id = R.id.eventNoteCard;
      CardView eventNoteCard = ViewBindings.findChildViewById(rootView, id);
      if (eventNoteCard == null) {
        break missingId;
      }

      id = R.id.swCompact;
      SwitchCompat swCompact = ViewBindings.findChildViewById(rootView, id);
      if (swCompact == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvDisabled;
      TextView tvDisabled = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabled == null) {
        break missingId;
      }

      id = R.id.tvEnabled;
      TextView tvEnabled = ViewBindings.findChildViewById(rootView, id);
      if (tvEnabled == null) {
        break missingId;
      }

      id = R.id.tvEventListTitle;
      TextView tvEventListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventListTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here even when all children exist.
      return new ViewholderAddEditWorkoutHeaderBinding((ConstraintLayout) rootView,
          addEditImageCard, btnAddHeader, btnAddImage, btnAddItem, btnCalendar, btnLink,
          btnSuperset, btnSupersetCancel, btnSupersetDone, clientNameCard, editEventListCard,
          etCalorie, etCarb, etEventDate, etEventLink, etEventName, etEventNote, etFat,
          etGoalsView1, etGoalsView2, etProtein, etWater, eventCompressedCard, eventDateCard,
          eventLinkCard, eventNameCard, eventNoteCard, swCompact, tvClientName, tvDisabled,
          tvEnabled, tvEventListTitle);
    }
    // Only the first absent id in lookup order is named. For example, if both etFat and tvEnabled
    // are absent, the message ends with the package:id/etFat resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
