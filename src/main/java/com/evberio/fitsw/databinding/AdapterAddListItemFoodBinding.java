/*
 * Holds direct references to the views of the adapter_add_list_item_food layout, whose root is a
 * RelativeLayout. inflate inflates that layout, optionally adds it to a parent and passes the root
 * to bind; bind can also be called directly on a root that is already inflated. bind looks up
 * every required child by ID in a fixed order and stops at the first one that is missing, throwing
 * a NullPointerException that names it. No public field refers to the root; only getRoot exposes
 * it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Only bind creates instances; each public field is a fixed, non-null reference to one child view,
 * and no lookups are repeated after construction.
 */
public final class AdapterAddListItemFoodBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind's final cast throws ClassCastException if the inflated root is
   * any other kind of view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteAdd;

  @NonNull
  public final TextView demo;

  @NonNull
  public final TextView etFItem;

  @NonNull
  public final TextView etFoItem;

  @NonNull
  public final TextView etMealItem;

  @NonNull
  public final TextView etNoteItem;

  @NonNull
  public final TextView etQuItem;

  @NonNull
  public final TextView etSItem;

  @NonNull
  public final TextView etTItem;

  @NonNull
  public final LinearLayout exerciseItemAdd;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * Looked up under R.id.llParent, a camel-case ID among snake-case ones, so renaming it in the
   * layout also means changing the lookup in bind.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView nameExerciseWork;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView tvFItem;

  @NonNull
  public final TextView tvFoItem;

  @NonNull
  public final TextView tvMealItem;

  @NonNull
  public final TextView tvNoteItem;

  @NonNull
  public final TextView tvQuItem;

  @NonNull
  public final TextView tvSItem;

  @NonNull
  public final TextView tvTItem;

  /**
   * Stores its arguments without checks, relying on bind's null checks. Most parameters are
   * TextView, so bind must pass them in exactly this order, because a swapped pair would still
   * compile and would bind fields to the wrong views.
   */
  private AdapterAddListItemFoodBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView deleteAdd, @NonNull TextView demo, @NonNull TextView etFItem,
      @NonNull TextView etFoItem, @NonNull TextView etMealItem, @NonNull TextView etNoteItem,
      @NonNull TextView etQuItem, @NonNull TextView etSItem, @NonNull TextView etTItem,
      @NonNull LinearLayout exerciseItemAdd, @NonNull LinearLayout itemLl,
      @NonNull LinearLayout llParent, @NonNull TextView nameExerciseWork,
      @NonNull LinearLayout noteLayout, @NonNull TextView tvFItem, @NonNull TextView tvFoItem,
      @NonNull TextView tvMealItem, @NonNull TextView tvNoteItem, @NonNull TextView tvQuItem,
      @NonNull TextView tvSItem, @NonNull TextView tvTItem) {
    this.rootView = rootView;
    this.deleteAdd = deleteAdd;
    this.demo = demo;
    this.etFItem = etFItem;
    this.etFoItem = etFoItem;
    this.etMealItem = etMealItem;
    this.etNoteItem = etNoteItem;
    this.etQuItem = etQuItem;
    this.etSItem = etSItem;
    this.etTItem = etTItem;
    this.exerciseItemAdd = exerciseItemAdd;
    this.itemLl = itemLl;
    this.llParent = llParent;
    this.nameExerciseWork = nameExerciseWork;
    this.noteLayout = noteLayout;
    this.tvFItem = tvFItem;
    this.tvFoItem = tvFoItem;
    this.tvMealItem = tvMealItem;
    this.tvNoteItem = tvNoteItem;
    this.tvQuItem = tvQuItem;
    this.tvSItem = tvSItem;
    this.tvTItem = tvTItem;
  }

  /**
   * Returns the root with its concrete RelativeLayout type instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root's layout_ attributes get no
   * parent to build layout params from.
   */
  @NonNull
  public static AdapterAddListItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static AdapterAddListItemFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the item root rather than parent, while parent
    // still supplies the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_add_list_item_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only if every lookup in the block finds a view; otherwise a break exits the
   * block and the method throws.
   */
  @NonNull
  public static AdapterAddListItemFoodBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      // Each ID is assigned before its lookup. findChildViewById searches only below the root, so
      // the root's own ID never counts as a match.
      id = R.id.delete_add;
      TextView deleteAdd = ViewBindings.findChildViewById(rootView, id);
      if (deleteAdd == null) {
        break missingId;
      }

      id = R.id.demo;
      TextView demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.et_f_item;
      TextView etFItem = ViewBindings.findChildViewById(rootView, id);
      if (etFItem == null) {
        break missingId;
      }

      id = R.id.et_fo_item;
      TextView etFoItem = ViewBindings.findChildViewById(rootView, id);
      if (etFoItem == null) {
        break missingId;
      }

      id = R.id.et_meal_item;
      TextView etMealItem = ViewBindings.findChildViewById(rootView, id);
      if (etMealItem == null) {
        break missingId;
      }

      id = R.id.et_note_item;
      TextView etNoteItem = ViewBindings.findChildViewById(rootView, id);
      if (etNoteItem == null) {
        break missingId;
      }

      id = R.id.et_qu_item;
      TextView etQuItem = ViewBindings.findChildViewById(rootView, id);
      if (etQuItem == null) {
        break missingId;
      }

      id = R.id.et_s_item;
      TextView etSItem = ViewBindings.findChildViewById(rootView, id);
      if (etSItem == null) {
        break missingId;
      }

      id = R.id.et_t_item;
      TextView etTItem = ViewBindings.findChildViewById(rootView, id);
      if (etTItem == null) {
        break missingId;
      }

      id = R.id.exercise_item_add;
      LinearLayout exerciseItemAdd = ViewBindings.findChildViewById(rootView, id);
      if (exerciseItemAdd == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.name_exercise_work;
      TextView nameExerciseWork = ViewBindings.findChildViewById(rootView, id);
      if (nameExerciseWork == null) {
        break missingId;
      }

      id = R.id.note_layout;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.tv_f_item;
      TextView tvFItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFItem == null) {
        break missingId;
      }

      id = R.id.tv_fo_item;
      TextView tvFoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvFoItem == null) {
        break missingId;
      }

      id = R.id.tv_meal_item;
      TextView tvMealItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMealItem == null) {
        break missingId;
      }

      id = R.id.tv_note_item;
      TextView tvNoteItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteItem == null) {
        break missingId;
      }

      id = R.id.tv_qu_item;
      TextView tvQuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvQuItem == null) {
        break missingId;
      }

      id = R.id.tv_s_item;
      TextView tvSItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSItem == null) {
        break missingId;
      }

      id = R.id.tv_t_item;
      TextView tvTItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTItem == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast here is what requires the root to be
      // a RelativeLayout.
      return new AdapterAddListItemFoodBinding((RelativeLayout) rootView, deleteAdd, demo, etFItem,
          etFoItem, etMealItem, etNoteItem, etQuItem, etSItem, etTItem, exerciseItemAdd, itemLl,
          llParent, nameExerciseWork, noteLayout, tvFItem, tvFoItem, tvMealItem, tvNoteItem,
          tvQuItem, tvSItem, tvTItem);
    }
    // Resolves the failing ID to its package:type/entry name. For example, with tv_meal_item
    // absent and every earlier ID present, id holds R.id.tv_meal_item and the name ends in
    // id/tv_meal_item.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
