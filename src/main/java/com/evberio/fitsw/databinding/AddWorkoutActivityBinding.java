/*
 * Gives typed access to the views of the add-workout layout, which include buttons, text inputs, a
 * RecyclerView and several containers. inflate builds the tree from R.layout.add_workout_activity
 * and hands it to bind. bind checks each required child by id in a fixed order. Only when every
 * lookup succeeds does bind call the private constructor, which stores the views in final fields.
 * If a view is missing, bind throws and names its resource. The conttent field is the only one
 * that is not looked up, because it refers to the root view itself, as bind shows.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AddWorkoutActivityBinding implements ViewBinding {
  /**
   * bind sets this from a cast of the view it receives, so the layout's top-level view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddSuperset;

  @NonNull
  public final Button btnAddWorkExercise;

  @NonNull
  public final ImageButton btnLink;

  @NonNull
  public final Button btnOrder;

  /**
   * Always the same object as rootView, because bind assigns both from the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout conttent;

  @NonNull
  public final LinearLayout dateLl;

  @NonNull
  public final Button deleteWorkBtn;

  @NonNull
  public final Button draftWorkBtn;

  @NonNull
  public final MaterialEditText etDateWork;

  @NonNull
  public final MaterialEditText etEventLink;

  @NonNull
  public final LinearLayout etLinkLL;

  @NonNull
  public final MaterialEditText etNameWork;

  @NonNull
  public final MaterialEditText etNoteWork;

  /**
   * Only the view reference is stored here. Setting its adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView listWorkExercise;

  @NonNull
  public final TextView nameClientDietWork;

  @NonNull
  public final LinearLayout nameClientLlDietWork;

  @NonNull
  public final Button publishWorkBtn;

  @NonNull
  public final RelativeLayout rlReorderInstr;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Typed as a plain View, so any widget that carries this id passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Takes every view already resolved, so it performs no null checks of its own.
   */
  private AddWorkoutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddSuperset, @NonNull Button btnAddWorkExercise,
      @NonNull ImageButton btnLink, @NonNull Button btnOrder, @NonNull RelativeLayout conttent,
      @NonNull LinearLayout dateLl, @NonNull Button deleteWorkBtn, @NonNull Button draftWorkBtn,
      @NonNull MaterialEditText etDateWork, @NonNull MaterialEditText etEventLink,
      @NonNull LinearLayout etLinkLL, @NonNull MaterialEditText etNameWork,
      @NonNull MaterialEditText etNoteWork, @NonNull RecyclerView listWorkExercise,
      @NonNull TextView nameClientDietWork, @NonNull LinearLayout nameClientLlDietWork,
      @NonNull Button publishWorkBtn, @NonNull RelativeLayout rlReorderInstr,
      @NonNull FrameLayout topLayout, @NonNull View view) {
    this.rootView = rootView;
    this.btnAddSuperset = btnAddSuperset;
    this.btnAddWorkExercise = btnAddWorkExercise;
    this.btnLink = btnLink;
    this.btnOrder = btnOrder;
    this.conttent = conttent;
    this.dateLl = dateLl;
    this.deleteWorkBtn = deleteWorkBtn;
    this.draftWorkBtn = draftWorkBtn;
    this.etDateWork = etDateWork;
    this.etEventLink = etEventLink;
    this.etLinkLL = etLinkLL;
    this.etNameWork = etNameWork;
    this.etNoteWork = etNoteWork;
    this.listWorkExercise = listWorkExercise;
    this.nameClientDietWork = nameClientDietWork;
    this.nameClientLlDietWork = nameClientLlDietWork;
    this.publishWorkBtn = publishWorkBtn;
    this.rlReorderInstr = rlReorderInstr;
    this.topLayout = topLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWorkoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWorkoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. The root is added separately below, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_workout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWorkoutActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each step sets id before its lookup, so when a step breaks out, id names the view that was
    // not found.
    missingId: {
      id = R.id.btn_add_superset;
      Button btnAddSuperset = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSuperset == null) {
        break missingId;
      }

      id = R.id.btn_add_work_exercise;
      Button btnAddWorkExercise = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWorkExercise == null) {
        break missingId;
      }

      id = R.id.btnLink;
      ImageButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btn_order;
      Button btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      // The id for this field belongs to the root view, so the root is used directly and no lookup
      // is done. This step can never fail, though the cast needs the root to be a RelativeLayout.
      RelativeLayout conttent = (RelativeLayout) rootView;

      id = R.id.date_ll;
      LinearLayout dateLl = ViewBindings.findChildViewById(rootView, id);
      if (dateLl == null) {
        break missingId;
      }

      id = R.id.delete_work_btn;
      Button deleteWorkBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteWorkBtn == null) {
        break missingId;
      }

      id = R.id.draft_work_btn;
      Button draftWorkBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftWorkBtn == null) {
        break missingId;
      }

      id = R.id.et_date_work;
      MaterialEditText etDateWork = ViewBindings.findChildViewById(rootView, id);
      if (etDateWork == null) {
        break missingId;
      }

      // Lookup order decides which missing view is reported. If both etEventLink and etLinkLL were
      // absent, only etEventLink would appear in the message, because the search stops at the
      // first miss.
      id = R.id.etEventLink;
      MaterialEditText etEventLink = ViewBindings.findChildViewById(rootView, id);
      if (etEventLink == null) {
        break missingId;
      }

      id = R.id.etLinkLL;
      LinearLayout etLinkLL = ViewBindings.findChildViewById(rootView, id);
      if (etLinkLL == null) {
        break missingId;
      }

      id = R.id.et_name_work;
      MaterialEditText etNameWork = ViewBindings.findChildViewById(rootView, id);
      if (etNameWork == null) {
        break missingId;
      }

      id = R.id.et_note_work;
      MaterialEditText etNoteWork = ViewBindings.findChildViewById(rootView, id);
      if (etNoteWork == null) {
        break missingId;
      }

      id = R.id.list_work_exercise;
      RecyclerView listWorkExercise = ViewBindings.findChildViewById(rootView, id);
      if (listWorkExercise == null) {
        break missingId;
      }

      id = R.id.name_client_diet_work;
      TextView nameClientDietWork = ViewBindings.findChildViewById(rootView, id);
      if (nameClientDietWork == null) {
        break missingId;
      }

      id = R.id.name_client_ll_diet_work;
      LinearLayout nameClientLlDietWork = ViewBindings.findChildViewById(rootView, id);
      if (nameClientLlDietWork == null) {
        break missingId;
      }

      id = R.id.publish_work_btn;
      Button publishWorkBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishWorkBtn == null) {
        break missingId;
      }

      id = R.id.rlReorderInstr;
      RelativeLayout rlReorderInstr = ViewBindings.findChildViewById(rootView, id);
      if (rlReorderInstr == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // This is the last of the nineteen child lookups. Once it passes, every required view has
      // been confirmed.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as conttent, so the two fields point
      // to the same RelativeLayout.
      return new AddWorkoutActivityBinding((RelativeLayout) rootView, btnAddSuperset,
          btnAddWorkExercise, btnLink, btnOrder, conttent, dateLl, deleteWorkBtn, draftWorkBtn,
          etDateWork, etEventLink, etLinkLL, etNameWork, etNoteWork, listWorkExercise,
          nameClientDietWork, nameClientLlDietWork, publishWorkBtn, rlReorderInstr, topLayout,
          view);
    }
    // Turns the failing id into its resource name, for example "com.evberio.fitsw:id/btn_order",
    // so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
