/*
 * Wraps the view tree of the live-class creation form so that code can reach each widget through a
 * typed final field instead of looking it up by id. Both inflate overloads build the tree from
 * R.layout.activity_add_live_class and pass its root to bind. bind looks up every required child
 * id in a fixed order and stops at the first one that is missing. If all are found it builds the
 * object once through the private constructor; if one is missing it throws, naming that id. After
 * construction the fields never change, and getRoot hands back the same ConstraintLayout the tree
 * was bound from.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

/**
 * Each instance stays tied to one inflated tree, so a second inflate or bind call yields a
 * separate object with its own views.
 */
public final class ActivityAddLiveClassBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns it, and it is what a
   * caller attaches to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changePricingBtn;

  /**
   * This field is the TextInputLayout wrapper, not the text field, so code that needs the typed
   * text must reach it through getEditText().
   */
  @NonNull
  public final TextInputLayout classDurationLayout;

  @NonNull
  public final TextInputEditText classTitleEdit;

  @NonNull
  public final TextInputLayout classTitleEditLayout;

  @NonNull
  public final CheckBox clientFreeCheckbox;

  /**
   * Only the wrapper layout is held for the client price, unlike the public price, which also has
   * publicPriceEdit; read its text through getEditText().
   */
  @NonNull
  public final TextInputLayout clientPriceEditLayout;

  @NonNull
  public final AppBarLayout createLiveClassAppbar;

  /**
   * This is the root view itself, since bind casts rootView for it and does no child lookup, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout createLiveClassContent;

  @NonNull
  public final Toolbar createLiveClassToolbar;

  @NonNull
  public final TextInputEditText editLiveClassDate;

  @NonNull
  public final TextInputLayout editLiveClassDateLayout;

  @NonNull
  public final TextInputEditText editLiveClassTime;

  @NonNull
  public final TextInputLayout editLiveClassTimeLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Despite the name this is a TextInputLayout, so the description text comes from its
   * getEditText(), not from this field directly.
   */
  @NonNull
  public final TextInputLayout liveClassDescriptionInput;

  @NonNull
  public final TextInputEditText liveClassEquipmentInput;

  @NonNull
  public final TextInputLayout liveClassEquipmentLayout;

  @NonNull
  public final CheckBox liveClassIsPublicCheckbox;

  @NonNull
  public final TextInputEditText liveClassSlotsInput;

  @NonNull
  public final TextInputLayout liveClassSlotsLayout;

  @NonNull
  public final TextView liveClassTrainingTypeText;

  @NonNull
  public final TextInputEditText liveClassTypeEditText;

  @NonNull
  public final TextInputLayout liveClassTypeLayout;

  @NonNull
  public final CheckBox publicFreeCheckbox;

  @NonNull
  public final TextInputEditText publicPriceEdit;

  @NonNull
  public final TextInputLayout publicPriceEditLayout;

  @NonNull
  public final LinearLayout publicPricingLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final Button submitLiveClassForm;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  private ActivityAddLiveClassBinding(@NonNull ConstraintLayout rootView, @NonNull Button changePricingBtn,
      @NonNull TextInputLayout classDurationLayout, @NonNull TextInputEditText classTitleEdit,
      @NonNull TextInputLayout classTitleEditLayout, @NonNull CheckBox clientFreeCheckbox,
      @NonNull TextInputLayout clientPriceEditLayout, @NonNull AppBarLayout createLiveClassAppbar,
      @NonNull ConstraintLayout createLiveClassContent, @NonNull Toolbar createLiveClassToolbar,
      @NonNull TextInputEditText editLiveClassDate, @NonNull TextInputLayout editLiveClassDateLayout,
      @NonNull TextInputEditText editLiveClassTime, @NonNull TextInputLayout editLiveClassTimeLayout,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull TextInputLayout liveClassDescriptionInput, @NonNull TextInputEditText liveClassEquipmentInput,
      @NonNull TextInputLayout liveClassEquipmentLayout, @NonNull CheckBox liveClassIsPublicCheckbox,
      @NonNull TextInputEditText liveClassSlotsInput, @NonNull TextInputLayout liveClassSlotsLayout,
      @NonNull TextView liveClassTrainingTypeText, @NonNull TextInputEditText liveClassTypeEditText,
      @NonNull TextInputLayout liveClassTypeLayout, @NonNull CheckBox publicFreeCheckbox,
      @NonNull TextInputEditText publicPriceEdit, @NonNull TextInputLayout publicPriceEditLayout,
      @NonNull LinearLayout publicPricingLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull Button submitLiveClassForm, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.changePricingBtn = changePricingBtn;
    this.classDurationLayout = classDurationLayout;
    this.classTitleEdit = classTitleEdit;
    this.classTitleEditLayout = classTitleEditLayout;
    this.clientFreeCheckbox = clientFreeCheckbox;
    this.clientPriceEditLayout = clientPriceEditLayout;
    this.createLiveClassAppbar = createLiveClassAppbar;
    this.createLiveClassContent = createLiveClassContent;
    this.createLiveClassToolbar = createLiveClassToolbar;
    this.editLiveClassDate = editLiveClassDate;
    this.editLiveClassDateLayout = editLiveClassDateLayout;
    this.editLiveClassTime = editLiveClassTime;
    this.editLiveClassTimeLayout = editLiveClassTimeLayout;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.liveClassDescriptionInput = liveClassDescriptionInput;
    this.liveClassEquipmentInput = liveClassEquipmentInput;
    this.liveClassEquipmentLayout = liveClassEquipmentLayout;
    this.liveClassIsPublicCheckbox = liveClassIsPublicCheckbox;
    this.liveClassSlotsInput = liveClassSlotsInput;
    this.liveClassSlotsLayout = liveClassSlotsLayout;
    this.liveClassTrainingTypeText = liveClassTrainingTypeText;
    this.liveClassTypeEditText = liveClassTypeEditText;
    this.liveClassTypeLayout = liveClassTypeLayout;
    this.publicFreeCheckbox = publicFreeCheckbox;
    this.publicPriceEdit = publicPriceEdit;
    this.publicPriceEditLayout = publicPriceEditLayout;
    this.publicPricingLayout = publicPricingLayout;
    this.relativeLayout = relativeLayout;
    this.submitLiveClassForm = submitLiveClassForm;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored reference; no new view is created on each call.
    return rootView;
  }

  @NonNull
  public static ActivityAddLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the tree is built detached; the caller then
    // places getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLiveClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent's LayoutParams be applied to
    // the root without adding it yet; the add happens on the next lines only when asked.
    View root = inflater.inflate(R.layout.activity_add_live_class, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional addView gives the same result either way, because lookups search
    // below root, not the parent.
    return bind(root);
  }

  /**
   * Can also be used on a tree that was inflated elsewhere, as long as its root is a
   * ConstraintLayout holding every required id.
   */
  @NonNull
  public static ActivityAddLiveClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup first stores its resource id in id, so a break leaves id holding exactly the
    // one that failed, and control falls through to the error after the block.
    missingId: {
      // For example, if change_pricing_btn is found but class_duration_layout is not, id is set to
      // R.id.class_duration_layout at the next step, the lookup returns null, the break fires, and
      // the exception message names class_duration_layout.
      id = R.id.change_pricing_btn;
      // findChildViewById returns null when no view with that id exists below rootView; the type
      // is inferred from the local variable, so a view of another class would surface as a
      // ClassCastException here, not as a null.
      Button changePricingBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePricingBtn == null) {
        break missingId;
      }

      id = R.id.class_duration_layout;
      TextInputLayout classDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (classDurationLayout == null) {
        break missingId;
      }

      id = R.id.class_title_edit;
      TextInputEditText classTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (classTitleEdit == null) {
        break missingId;
      }

      id = R.id.class_title_edit_layout;
      TextInputLayout classTitleEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (classTitleEditLayout == null) {
        break missingId;
      }

      id = R.id.client_free_checkbox;
      CheckBox clientFreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (clientFreeCheckbox == null) {
        break missingId;
      }

      id = R.id.client_price_edit_layout;
      TextInputLayout clientPriceEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (clientPriceEditLayout == null) {
        break missingId;
      }

      id = R.id.create_live_class_appbar;
      AppBarLayout createLiveClassAppbar = ViewBindings.findChildViewById(rootView, id);
      if (createLiveClassAppbar == null) {
        break missingId;
      }

      // No null check is needed because no lookup happens; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout createLiveClassContent = (ConstraintLayout) rootView;

      id = R.id.create_live_class_toolbar;
      Toolbar createLiveClassToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createLiveClassToolbar == null) {
        break missingId;
      }

      id = R.id.edit_live_class_date;
      TextInputEditText editLiveClassDate = ViewBindings.findChildViewById(rootView, id);
      if (editLiveClassDate == null) {
        break missingId;
      }

      id = R.id.edit_live_class_date_layout;
      TextInputLayout editLiveClassDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLiveClassDateLayout == null) {
        break missingId;
      }

      id = R.id.edit_live_class_time;
      TextInputEditText editLiveClassTime = ViewBindings.findChildViewById(rootView, id);
      if (editLiveClassTime == null) {
        break missingId;
      }

      id = R.id.edit_live_class_time_layout;
      TextInputLayout editLiveClassTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLiveClassTimeLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.live_class_description_input;
      TextInputLayout liveClassDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (liveClassDescriptionInput == null) {
        break missingId;
      }

      id = R.id.live_class_equipment_input;
      TextInputEditText liveClassEquipmentInput = ViewBindings.findChildViewById(rootView, id);
      if (liveClassEquipmentInput == null) {
        break missingId;
      }

      id = R.id.live_class_equipment_layout;
      TextInputLayout liveClassEquipmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClassEquipmentLayout == null) {
        break missingId;
      }

      id = R.id.live_class_is_public_checkbox;
      CheckBox liveClassIsPublicCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (liveClassIsPublicCheckbox == null) {
        break missingId;
      }

      id = R.id.live_class_slots_input;
      TextInputEditText liveClassSlotsInput = ViewBindings.findChildViewById(rootView, id);
      if (liveClassSlotsInput == null) {
        break missingId;
      }

      id = R.id.live_class_slots_layout;
      TextInputLayout liveClassSlotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClassSlotsLayout == null) {
        break missingId;
      }

      id = R.id.live_class_training_type_text;
      TextView liveClassTrainingTypeText = ViewBindings.findChildViewById(rootView, id);
      if (liveClassTrainingTypeText == null) {
        break missingId;
      }

      id = R.id.live_class_type_edit_text;
      TextInputEditText liveClassTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (liveClassTypeEditText == null) {
        break missingId;
      }

      id = R.id.live_class_type_layout;
      TextInputLayout liveClassTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveClassTypeLayout == null) {
        break missingId;
      }

      id = R.id.public_free_checkbox;
      CheckBox publicFreeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (publicFreeCheckbox == null) {
        break missingId;
      }

      id = R.id.public_price_edit;
      TextInputEditText publicPriceEdit = ViewBindings.findChildViewById(rootView, id);
      if (publicPriceEdit == null) {
        break missingId;
      }

      id = R.id.public_price_edit_layout;
      TextInputLayout publicPriceEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicPriceEditLayout == null) {
        break missingId;
      }

      id = R.id.public_pricing_layout;
      LinearLayout publicPricingLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicPricingLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.submit_live_class_form;
      Button submitLiveClassForm = ViewBindings.findChildViewById(rootView, id);
      if (submitLiveClassForm == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed twice, once as the root and
      // once as createLiveClassContent.
      return new ActivityAddLiveClassBinding((ConstraintLayout) rootView, changePricingBtn,
          classDurationLayout, classTitleEdit, classTitleEditLayout, clientFreeCheckbox,
          clientPriceEditLayout, createLiveClassAppbar, createLiveClassContent,
          createLiveClassToolbar, editLiveClassDate, editLiveClassDateLayout, editLiveClassTime,
          editLiveClassTimeLayout, linearLayout, linearLayout2, liveClassDescriptionInput,
          liveClassEquipmentInput, liveClassEquipmentLayout, liveClassIsPublicCheckbox,
          liveClassSlotsInput, liveClassSlotsLayout, liveClassTrainingTypeText,
          liveClassTypeEditText, liveClassTypeLayout, publicFreeCheckbox, publicPriceEdit,
          publicPriceEditLayout, publicPricingLayout, relativeLayout, submitLiveClassForm,
          textView7, textView8, textView9);
    }
    // Reached only through a break, so id is never a stale value; getResourceName turns the
    // numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views is caught when bind runs, instead of
    // a null field causing an error later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
