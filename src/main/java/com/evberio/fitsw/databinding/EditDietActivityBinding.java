/*
 * Binds the diet-editing screen's layout. It covers a RelativeLayout root, its form fields (name,
 * date, note, event link), a RecyclerView list, client-name views, a reorder area and the action
 * buttons. inflate hands the root to bind, which searches under the root for seventeen ids in
 * field order and throws on the first one it cannot find. One field, conttent, is not looked up at
 * all but is the root itself, so it and getRoot return the same view.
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

public final class EditDietActivityBinding implements ViewBinding {
  /**
   * Root of the tree. The conttent field refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDiet;

  @NonNull
  public final ImageButton btnLink;

  /**
   * Not searched for: bind assigns the root itself, so this field and getRoot() are one view.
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

  /**
   * Typed as Button. The generic lookup result is cast on assignment, so a view of another type
   * under R.id.tv_order fails with ClassCastException.
   */
  @NonNull
  public final Button tvOrder;

  /**
   * Private, and reachable only from bind once all eighteen views are resolved.
   */
  private EditDietActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button addDiet,
      @NonNull ImageButton btnLink, @NonNull RelativeLayout conttent,
      @NonNull Button deleteDietBtn, @NonNull Button draftDietBtn,
      @NonNull MaterialEditText etDateDiet, @NonNull MaterialEditText etEventLink,
      @NonNull LinearLayout etLinkLL, @NonNull MaterialEditText etNameDiet,
      @NonNull MaterialEditText etNoteDiet, @NonNull LinearLayout l, @NonNull RecyclerView listDiet,
      @NonNull TextView nameClientDiet, @NonNull LinearLayout nameClientLlDiet,
      @NonNull Button publishDietBtn, @NonNull RelativeLayout rlReorderInstr,
      @NonNull FrameLayout topLayout, @NonNull Button tvOrder) {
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

  @NonNull
  public static EditDietActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDietActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that attaching, when requested, is a separate addView step.
    View root = inflater.inflate(R.layout.edit_diet_activity, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDietActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, for the failure message after the block.
    int id;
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

      // Taken from rootView directly rather than searched for. If rootView is not a
      // RelativeLayout, this cast throws ClassCastException before the remaining lookups run.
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

      // All seventeen lookups succeeded. conttent and the first argument are the same root.
      return new EditDietActivityBinding((RelativeLayout) rootView, addDiet, btnLink, conttent,
          deleteDietBtn, draftDietBtn, etDateDiet, etEventLink, etLinkLL, etNameDiet, etNoteDiet, l,
          listDiet, nameClientDiet, nameClientLlDiet, publishDietBtn, rlReorderInstr, topLayout,
          tvOrder);
    }
    // For example, when R.id.publish_diet_btn is the first id not found, id still holds it, and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from inflate, since inflate returns bind(root) directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
