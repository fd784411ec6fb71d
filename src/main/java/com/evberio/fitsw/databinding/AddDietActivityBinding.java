/*
 * Binds the views of the add_diet_activity layout to typed fields using the same flow. inflate
 * builds the tree and passes it to bind, bind finds each required id in turn, and only then does
 * the private constructor run, so every field is non-null. The root must be a RelativeLayout, and
 * it also fills the conttent field. The first missing id ends the lookups with an exception that
 * names it.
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

public final class AddDietActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDiet;

  @NonNull
  public final ImageButton btnLink;

  /**
   * This field holds the root view itself rather than a child found by id; bind assigns the cast
   * root to it.
   */
  @NonNull
  public final RelativeLayout conttent;

  @NonNull
  public final Button deleteDietBtn;

  @NonNull
  public final Button draftDietBtn;

  @NonNull
  public final MaterialEditText etDateDiet;

  @NonNull
  public final MaterialEditText etEventLink;

  @NonNull
  public final LinearLayout etLinkLL;

  @NonNull
  public final MaterialEditText etNameDiet;

  @NonNull
  public final MaterialEditText etNoteDiet;

  @NonNull
  public final LinearLayout l;

  @NonNull
  public final RecyclerView listDiet;

  @NonNull
  public final TextView nameClientDiet;

  @NonNull
  public final LinearLayout nameClientLlDiet;

  @NonNull
  public final Button publishDietBtn;

  @NonNull
  public final RelativeLayout rlReorderInstr;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final Button tvOrder;

  /**
   * Only bind calls this constructor, after every lookup has succeeded; it stores the references
   * and does no other work.
   */
  private AddDietActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button addDiet,
      @NonNull ImageButton btnLink, @NonNull RelativeLayout conttent,
      @NonNull Button deleteDietBtn, @NonNull Button draftDietBtn,
      @NonNull MaterialEditText etDateDiet, @NonNull MaterialEditText etEventLink,
      @NonNull LinearLayout etLinkLL, @NonNull MaterialEditText etNameDiet,
      @NonNull MaterialEditText etNoteDiet, @NonNull LinearLayout l,
      @NonNull RecyclerView listDiet, @NonNull TextView nameClientDiet,
      @NonNull LinearLayout nameClientLlDiet, @NonNull Button publishDietBtn,
      @NonNull RelativeLayout rlReorderInstr, @NonNull FrameLayout topLayout,
      @NonNull Button tvOrder) {
    this.rootView = rootView;
    this.addDiet = addDiet;
    this.btnLink = btnLink;
    this.conttent = conttent;
    this.deleteDietBtn = deleteDietBtn;
    this.draftDietBtn = draftDietBtn;
    this.etDateDiet = etDateDiet;
    this.etEventLink = etEventLink;
    this.etLinkLL = etLinkLL;
    this.etNameDiet = etNameDiet;
    this.etNoteDiet = etNoteDiet;
    this.l = l;
    this.listDiet = listDiet;
    this.nameClientDiet = nameClientDiet;
    this.nameClientLlDiet = nameClientLlDiet;
    this.publishDietBtn = publishDietBtn;
    this.rlReorderInstr = rlReorderInstr;
    this.topLayout = topLayout;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no parent from which to build the root's layout
   * parameters.
   */
  @NonNull
  public static AddDietActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root afterwards, so root stays the layout's own top view for
   * bind. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static AddDietActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_diet_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDietActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if add_diet and btnLink are present but delete_diet_btn is absent, id is
    // R.id.delete_diet_btn when the block exits and the exception names it; lookups after that one
    // are not attempted.
    missingId: {
      id = R.id.add_diet;
      Button addDiet = ViewBindings.findChildViewById(rootView, id);
      if (addDiet == null) {
        break missingId;
      }

      id = R.id.btnLink;
      ImageButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      // The root is taken without a null check. A root of another type fails this cast with
      // ClassCastException before any later id is tried.
      RelativeLayout conttent = (RelativeLayout) rootView;

      id = R.id.delete_diet_btn;
      Button deleteDietBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteDietBtn == null) {
        break missingId;
      }

      id = R.id.draft_diet_btn;
      Button draftDietBtn = ViewBindings.findChildViewById(rootView, id);
      if (draftDietBtn == null) {
        break missingId;
      }

      id = R.id.et_date_diet;
      MaterialEditText etDateDiet = ViewBindings.findChildViewById(rootView, id);
      if (etDateDiet == null) {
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

      id = R.id.et_name_diet;
      MaterialEditText etNameDiet = ViewBindings.findChildViewById(rootView, id);
      if (etNameDiet == null) {
        break missingId;
      }

      id = R.id.et_note_diet;
      MaterialEditText etNoteDiet = ViewBindings.findChildViewById(rootView, id);
      if (etNoteDiet == null) {
        break missingId;
      }

      id = R.id.l;
      LinearLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.list_diet;
      RecyclerView listDiet = ViewBindings.findChildViewById(rootView, id);
      if (listDiet == null) {
        break missingId;
      }

      id = R.id.name_client_diet;
      TextView nameClientDiet = ViewBindings.findChildViewById(rootView, id);
      if (nameClientDiet == null) {
        break missingId;
      }

      id = R.id.name_client_ll_diet;
      LinearLayout nameClientLlDiet = ViewBindings.findChildViewById(rootView, id);
      if (nameClientLlDiet == null) {
        break missingId;
      }

      id = R.id.publish_diet_btn;
      Button publishDietBtn = ViewBindings.findChildViewById(rootView, id);
      if (publishDietBtn == null) {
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

      id = R.id.tv_order;
      Button tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded; the root is passed both as rootView
      // and as conttent.
      return new AddDietActivityBinding((RelativeLayout) rootView, addDiet, btnLink, conttent,
          deleteDietBtn, draftDietBtn, etDateDiet, etEventLink, etLinkLL, etNameDiet, etNoteDiet, l,
          listDiet, nameClientDiet, nameClientLlDiet, publishDietBtn, rlReorderInstr, topLayout,
          tvOrder);
    }
    // Converts the failing numeric id to its resource name so the exception message is readable;
    // an id unknown to these resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
