/*
 * Gives typed, non-null access to the views of the edit_workout_activity layout, whose root is a
 * RelativeLayout. A caller either uses inflate, which inflates the layout and passes the new root
 * to bind, or calls bind directly on a view that is already inflated. bind looks up each required
 * child by id in a fixed order. It then either builds the holder with all of them or throws,
 * naming the first id it could not find. Once built, an instance only hands out the same view
 * references and keeps no other state.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Every public field is final and set once in the private constructor, so a holder reflects the
 * hierarchy as it stood when bind ran; views added or replaced later are not picked up.
 */
public final class EditWorkoutActivityBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind passes the same object in as conttent.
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
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() always
   * refer to one object.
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
  public final AppBarLayout editWorkoutAppbar;

  @NonNull
  public final LinearLayout editWorkoutContent;

  @NonNull
  public final Toolbar editWorkoutToolbar;

  @NonNull
  public final TextView editWorkoutToolbarText;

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

  @NonNull
  public final RecyclerView listWorkExercise;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView nameClientDietWork;

  @NonNull
  public final LinearLayout nameClientLlDietWork;

  @NonNull
  public final Button publishWorkBtn;

  @NonNull
  public final RelativeLayout rlReorderInstr;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null before calling here.
   */
  private EditWorkoutActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddSuperset,
      @NonNull Button btnAddWorkExercise, @NonNull ImageButton btnLink, @NonNull Button btnOrder,
      @NonNull RelativeLayout conttent, @NonNull LinearLayout dateLl, @NonNull Button deleteWorkBtn,
      @NonNull Button draftWorkBtn, @NonNull AppBarLayout editWorkoutAppbar,
      @NonNull LinearLayout editWorkoutContent, @NonNull Toolbar editWorkoutToolbar,
      @NonNull TextView editWorkoutToolbarText, @NonNull MaterialEditText etDateWork,
      @NonNull MaterialEditText etEventLink, @NonNull LinearLayout etLinkLL,
      @NonNull MaterialEditText etNameWork, @NonNull MaterialEditText etNoteWork,
      @NonNull RecyclerView listWorkExercise, @NonNull LinearLayout llButtons,
      @NonNull TextView nameClientDietWork, @NonNull LinearLayout nameClientLlDietWork,
      @NonNull Button publishWorkBtn, @NonNull RelativeLayout rlReorderInstr) {
    this.rootView = rootView;
    this.btnAddSuperset = btnAddSuperset;
    this.btnAddWorkExercise = btnAddWorkExercise;
    this.btnLink = btnLink;
    this.btnOrder = btnOrder;
    this.conttent = conttent;
    this.dateLl = dateLl;
    this.deleteWorkBtn = deleteWorkBtn;
    this.draftWorkBtn = draftWorkBtn;
    this.editWorkoutAppbar = editWorkoutAppbar;
    this.editWorkoutContent = editWorkoutContent;
    this.editWorkoutToolbar = editWorkoutToolbar;
    this.editWorkoutToolbarText = editWorkoutToolbarText;
    this.etDateWork = etDateWork;
    this.etEventLink = etEventLink;
    this.etLinkLL = etLinkLL;
    this.etNameWork = etNameWork;
    this.etNoteWork = etNoteWork;
    this.listWorkExercise = listWorkExercise;
    this.llButtons = llButtons;
    this.nameClientDietWork = nameClientDietWork;
    this.nameClientLlDietWork = nameClientLlDietWork;
    this.publishWorkBtn = publishWorkBtn;
    this.rlReorderInstr = rlReorderInstr;
  }

  /**
   * Returns the narrowed RelativeLayout type, so callers can use the root as a RelativeLayout
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params and the root is
   * attached nowhere.
   */
  @NonNull
  public static EditWorkoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root; with false it may be null.
   */
  @NonNull
  public static EditWorkoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the attach flag false, the inflater returns the inflated root itself rather than
    // parent. It still takes layout params from parent when one is given, and attaching is then
    // done explicitly below. That keeps root the view that bind must wrap.
    View root = inflater.inflate(R.layout.edit_workout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the RelativeLayout root of this layout, or the casts throw
   * ClassCastException. Each lookup searches the views under rootView. A null result leaves the
   * labeled block while id still holds the id that was not found.
   */
  @NonNull
  public static EditWorkoutActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // The success path returns from inside this block, so control reaches the code after it only
    // through a break, that is, only when a lookup failed.
    missingId: {
      id = R.id.btn_add_superset;
      // findChildViewById returns null when no view under rootView carries this id; that null is
      // what triggers the break.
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

      // No lookup at this step: the root itself doubles as conttent, so it cannot fail and id
      // keeps the last value set.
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

      id = R.id.edit_workout_appbar;
      AppBarLayout editWorkoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (editWorkoutAppbar == null) {
        break missingId;
      }

      id = R.id.edit_workout_content;
      LinearLayout editWorkoutContent = ViewBindings.findChildViewById(rootView, id);
      if (editWorkoutContent == null) {
        break missingId;
      }

      id = R.id.edit_workout_toolbar;
      Toolbar editWorkoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editWorkoutToolbar == null) {
        break missingId;
      }

      id = R.id.edit_workout_toolbar_text;
      TextView editWorkoutToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (editWorkoutToolbarText == null) {
        break missingId;
      }

      id = R.id.et_date_work;
      MaterialEditText etDateWork = ViewBindings.findChildViewById(rootView, id);
      if (etDateWork == null) {
        break missingId;
      }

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

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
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

      // Reached only after all 22 lookups returned non-null views; the root is passed twice, once
      // as rootView and once as conttent.
      return new EditWorkoutActivityBinding((RelativeLayout) rootView, btnAddSuperset,
          btnAddWorkExercise, btnLink, btnOrder, conttent, dateLl, deleteWorkBtn, draftWorkBtn,
          editWorkoutAppbar, editWorkoutContent, editWorkoutToolbar, editWorkoutToolbarText,
          etDateWork, etEventLink, etLinkLL, etNameWork, etNoteWork, listWorkExercise, llButtons,
          nameClientDietWork, nameClientLlDietWork, publishWorkBtn, rlReorderInstr);
    }
    // id is the first id, in lookup order, that was not found. getResourceName turns it into the
    // package:type/entry form. For example, if date_ll is absent, the message ends in id/date_ll:
    // the four buttons checked earlier were present, and the views after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
