/*
 * Wraps the inflated activity_parq_custom layout in an object that holds a typed, non-null
 * reference to each of its named child views. The static inflate methods build the view tree and
 * pass its root to bind. bind looks up every child by its R.id in a fixed order and only then
 * calls the private constructor, so an instance exists only when all lookups succeed. If a lookup
 * returns null, bind throws a NullPointerException naming the first missing id. getRoot exposes
 * the RelativeLayout root so the whole tree can be attached or shown.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Instances never change: every field is final and is set once by the constructor from views found
 * under the same root.
 */
public final class ActivityParqCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView additionalSectionRecyclerView;

  @NonNull
  public final RecyclerView ailmentsSectionRecyclerView;

  @NonNull
  public final TextView autoUpdateText;

  @NonNull
  public final MaterialEditText etDateParq;

  @NonNull
  public final MaterialEditText etHeight;

  @NonNull
  public final MaterialEditText etWeight;

  @NonNull
  public final RecyclerView generalSectionRecyclerView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RecyclerView medicalSectionRecyclerView;

  @NonNull
  public final TextView nameClientParq;

  @NonNull
  public final RecyclerView occupationalSectionRecyclerView;

  @NonNull
  public final TextView parqAnswerAge;

  @NonNull
  public final TextView parqQuestionAge;

  @NonNull
  public final RecyclerView recreationalSectionRecyclerView;

  /**
   * One of six section LinearLayouts. Each is matched to its title TextView and RecyclerView by
   * name only; nothing here links them.
   */
  @NonNull
  public final LinearLayout sectionLlAdditional;

  @NonNull
  public final LinearLayout sectionLlAilments;

  @NonNull
  public final LinearLayout sectionLlGeneral;

  @NonNull
  public final LinearLayout sectionLlMedical;

  @NonNull
  public final LinearLayout sectionLlOccupational;

  @NonNull
  public final LinearLayout sectionLlRecreational;

  @NonNull
  public final TextView sectionTitleAdditional;

  @NonNull
  public final TextView sectionTitleAilments;

  @NonNull
  public final TextView sectionTitleGeneral;

  @NonNull
  public final TextView sectionTitleMedical;

  @NonNull
  public final TextView sectionTitleOccupational;

  @NonNull
  public final TextView sectionTitleRecreational;

  @NonNull
  public final Spinner spinnerHeight;

  @NonNull
  public final Spinner spinnerWeight;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final MaterialEditText tvDobParq;

  @NonNull
  public final TextView tvEmailParq;

  @NonNull
  public final MaterialEditText tvPhoneParq;

  private ActivityParqCustomBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView additionalSectionRecyclerView,
      @NonNull RecyclerView ailmentsSectionRecyclerView, @NonNull TextView autoUpdateText,
      @NonNull MaterialEditText etDateParq, @NonNull MaterialEditText etHeight,
      @NonNull MaterialEditText etWeight, @NonNull RecyclerView generalSectionRecyclerView,
      @NonNull LinearLayout llInfo, @NonNull RecyclerView medicalSectionRecyclerView,
      @NonNull TextView nameClientParq, @NonNull RecyclerView occupationalSectionRecyclerView,
      @NonNull TextView parqAnswerAge, @NonNull TextView parqQuestionAge,
      @NonNull RecyclerView recreationalSectionRecyclerView,
      @NonNull LinearLayout sectionLlAdditional, @NonNull LinearLayout sectionLlAilments,
      @NonNull LinearLayout sectionLlGeneral, @NonNull LinearLayout sectionLlMedical,
      @NonNull LinearLayout sectionLlOccupational, @NonNull LinearLayout sectionLlRecreational,
      @NonNull TextView sectionTitleAdditional, @NonNull TextView sectionTitleAilments,
      @NonNull TextView sectionTitleGeneral, @NonNull TextView sectionTitleMedical,
      @NonNull TextView sectionTitleOccupational, @NonNull TextView sectionTitleRecreational,
      @NonNull Spinner spinnerHeight, @NonNull Spinner spinnerWeight,
      @NonNull FrameLayout topLayout, @NonNull MaterialEditText tvDobParq,
      @NonNull TextView tvEmailParq, @NonNull MaterialEditText tvPhoneParq) {
    this.rootView = rootView;
    this.additionalSectionRecyclerView = additionalSectionRecyclerView;
    this.ailmentsSectionRecyclerView = ailmentsSectionRecyclerView;
    this.autoUpdateText = autoUpdateText;
    this.etDateParq = etDateParq;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.generalSectionRecyclerView = generalSectionRecyclerView;
    this.llInfo = llInfo;
    this.medicalSectionRecyclerView = medicalSectionRecyclerView;
    this.nameClientParq = nameClientParq;
    this.occupationalSectionRecyclerView = occupationalSectionRecyclerView;
    this.parqAnswerAge = parqAnswerAge;
    this.parqQuestionAge = parqQuestionAge;
    this.recreationalSectionRecyclerView = recreationalSectionRecyclerView;
    this.sectionLlAdditional = sectionLlAdditional;
    this.sectionLlAilments = sectionLlAilments;
    this.sectionLlGeneral = sectionLlGeneral;
    this.sectionLlMedical = sectionLlMedical;
    this.sectionLlOccupational = sectionLlOccupational;
    this.sectionLlRecreational = sectionLlRecreational;
    this.sectionTitleAdditional = sectionTitleAdditional;
    this.sectionTitleAilments = sectionTitleAilments;
    this.sectionTitleGeneral = sectionTitleGeneral;
    this.sectionTitleMedical = sectionTitleMedical;
    this.sectionTitleOccupational = sectionTitleOccupational;
    this.sectionTitleRecreational = sectionTitleRecreational;
    this.spinnerHeight = spinnerHeight;
    this.spinnerWeight = spinnerWeight;
    this.topLayout = topLayout;
    this.tvDobParq = tvDobParq;
    this.tvEmailParq = tvEmailParq;
    this.tvPhoneParq = tvPhoneParq;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root view that was passed to bind, so the binding and the view tree share
    // one set of view objects.
    return rootView;
  }

  @NonNull
  public static ActivityParqCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParqCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the new root rather than parent. parent
    // is still passed so the root's layout parameters are built for that parent type.
    View root = inflater.inflate(R.layout.activity_parq_custom, parent, false);
    // Attaching is done by hand. attachToParent true with a null parent throws a
    // NullPointerException at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityParqCustomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id first, then breaks out of this block on null. Reaching the return means
    // all 32 views were found. Lookups stop at the first missing id, so only that one is reported
    // even if later ones are also absent.
    missingId: {
      id = R.id.additional_section_recycler_view;
      // The view comes back typed as the variable it is assigned to. A view of another class under
      // this id throws a ClassCastException here instead of yielding null.
      RecyclerView additionalSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (additionalSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.ailments_section_recycler_view;
      RecyclerView ailmentsSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ailmentsSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.auto_update_text;
      TextView autoUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (autoUpdateText == null) {
        break missingId;
      }

      id = R.id.et_date_parq;
      MaterialEditText etDateParq = ViewBindings.findChildViewById(rootView, id);
      if (etDateParq == null) {
        break missingId;
      }

      id = R.id.et_height;
      MaterialEditText etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_weight;
      MaterialEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.general_section_recycler_view;
      RecyclerView generalSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (generalSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.medical_section_recycler_view;
      RecyclerView medicalSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (medicalSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.name_client_parq;
      TextView nameClientParq = ViewBindings.findChildViewById(rootView, id);
      if (nameClientParq == null) {
        break missingId;
      }

      id = R.id.occupational_section_recycler_view;
      RecyclerView occupationalSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (occupationalSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.parq_answer_age;
      TextView parqAnswerAge = ViewBindings.findChildViewById(rootView, id);
      if (parqAnswerAge == null) {
        break missingId;
      }

      id = R.id.parq_question_age;
      TextView parqQuestionAge = ViewBindings.findChildViewById(rootView, id);
      if (parqQuestionAge == null) {
        break missingId;
      }

      id = R.id.recreational_section_recycler_view;
      RecyclerView recreationalSectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recreationalSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_ll_additional;
      LinearLayout sectionLlAdditional = ViewBindings.findChildViewById(rootView, id);
      if (sectionLlAdditional == null) {
        break missingId;
      }

      id = R.id.section_ll_ailments;
      LinearLayout sectionLlAilments = ViewBindings.findChildViewById(rootView, id);
      if (sectionLlAilments == null) {
        break missingId;
      }

      id = R.id.section_ll_general;
      LinearLayout sectionLlGeneral = ViewBindings.findChildViewById(rootView, id);
      if (sectionLlGeneral == null) {
        break missingId;
      }

      id = R.id.section_ll_medical;
      LinearLayout sectionLlMedical = ViewBindings.findChildViewById(rootView, id);
      if (sectionLlMedical == null) {
        break missingId;
      }

      id = R.id.section_ll_occupational;
      LinearLayout sectionLlOccupational = ViewBindings.findChildViewById(rootView, id);
      if (sectionLlOccupational == null) {
        break missingId;
      }

      id = R.id.section_ll_recreational;
      LinearLayout sectionLlRecreational = ViewBindings.findChildViewById(rootView, id);
      if (sectionLlRecreational == null) {
        break missingId;
      }

      id = R.id.section_title_additional;
      TextView sectionTitleAdditional = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleAdditional == null) {
        break missingId;
      }

      id = R.id.section_title_ailments;
      TextView sectionTitleAilments = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleAilments == null) {
        break missingId;
      }

      id = R.id.section_title_general;
      TextView sectionTitleGeneral = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleGeneral == null) {
        break missingId;
      }

      id = R.id.section_title_medical;
      TextView sectionTitleMedical = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleMedical == null) {
        break missingId;
      }

      id = R.id.section_title_occupational;
      TextView sectionTitleOccupational = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleOccupational == null) {
        break missingId;
      }

      id = R.id.section_title_recreational;
      TextView sectionTitleRecreational = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleRecreational == null) {
        break missingId;
      }

      id = R.id.spinner_height;
      Spinner spinnerHeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHeight == null) {
        break missingId;
      }

      id = R.id.spinner_weight;
      Spinner spinnerWeight = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeight == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_dob_parq;
      MaterialEditText tvDobParq = ViewBindings.findChildViewById(rootView, id);
      if (tvDobParq == null) {
        break missingId;
      }

      id = R.id.tv_email_parq;
      TextView tvEmailParq = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailParq == null) {
        break missingId;
      }

      id = R.id.tv_phone_parq;
      MaterialEditText tvPhoneParq = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneParq == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast. The arguments must follow the
      // constructor's parameter order, because many parameters share a type and a swap would still
      // compile.
      return new ActivityParqCustomBinding((RelativeLayout) rootView, additionalSectionRecyclerView,
          ailmentsSectionRecyclerView, autoUpdateText, etDateParq, etHeight, etWeight,
          generalSectionRecyclerView, llInfo, medicalSectionRecyclerView, nameClientParq,
          occupationalSectionRecyclerView, parqAnswerAge, parqQuestionAge,
          recreationalSectionRecyclerView, sectionLlAdditional, sectionLlAilments, sectionLlGeneral,
          sectionLlMedical, sectionLlOccupational, sectionLlRecreational, sectionTitleAdditional,
          sectionTitleAilments, sectionTitleGeneral, sectionTitleMedical, sectionTitleOccupational,
          sectionTitleRecreational, spinnerHeight, spinnerWeight, topLayout, tvDobParq, tvEmailParq,
          tvPhoneParq);
    }
    // Example: if et_height is absent, id still holds R.id.et_height after the break.
    // getResourceName then gives the full name in package:id/et_height form, and the message ends
    // with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
