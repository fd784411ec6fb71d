/*
 * Gives typed access to the views of the add-food layout, so callers do not have to look each one
 * up by id. The inflate methods build the tree from R.layout.add_food_activity, add it to a parent
 * if asked, and pass the root to bind. bind looks up nine required children by id in a fixed order
 * and gives them all to the private constructor. Every field is final and set once, so a binding
 * always matches the tree it was built from. If any child is missing, bind throws rather than
 * returning a partial binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AddFoodActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the layout's
   * top-level view must be a RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialEditText etCaloriesAdd;

  @NonNull
  public final MaterialEditText etCarbsAdd;

  @NonNull
  public final MaterialEditText etFatAdd;

  @NonNull
  public final MaterialEditText etFoodNameAdd;

  @NonNull
  public final MaterialEditText etInfoLinkAdd;

  @NonNull
  public final MaterialEditText etProteinAdd;

  @NonNull
  public final Button foodDelete;

  @NonNull
  public final Button tickFood;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Private, so the only way to get an instance is through bind, after all nine lookups have
   * returned non-null views.
   */
  private AddFoodActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText etCaloriesAdd, @NonNull MaterialEditText etCarbsAdd,
      @NonNull MaterialEditText etFatAdd, @NonNull MaterialEditText etFoodNameAdd,
      @NonNull MaterialEditText etInfoLinkAdd, @NonNull MaterialEditText etProteinAdd,
      @NonNull Button foodDelete, @NonNull Button tickFood, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.etCaloriesAdd = etCaloriesAdd;
    this.etCarbsAdd = etCarbsAdd;
    this.etFatAdd = etFatAdd;
    this.etFoodNameAdd = etFoodNameAdd;
    this.etInfoLinkAdd = etInfoLinkAdd;
    this.etProteinAdd = etProteinAdd;
    this.foodDelete = foodDelete;
    this.tickFood = tickFood;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFoodActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFoodActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand afterwards. When
    // attachToParent is true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.add_food_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a binding made by inflating and one made by binding an
    // existing view are checked the same way.
    return bind(root);
  }

  @NonNull
  public static AddFoodActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.et_calories_add;
      // findChildViewById searches the descendants of rootView. A null result means the layout has
      // no view with this id, and control jumps straight to the error path below.
      MaterialEditText etCaloriesAdd = ViewBindings.findChildViewById(rootView, id);
      if (etCaloriesAdd == null) {
        break missingId;
      }

      id = R.id.et_carbs_add;
      MaterialEditText etCarbsAdd = ViewBindings.findChildViewById(rootView, id);
      if (etCarbsAdd == null) {
        break missingId;
      }

      id = R.id.et_fat_add;
      MaterialEditText etFatAdd = ViewBindings.findChildViewById(rootView, id);
      if (etFatAdd == null) {
        break missingId;
      }

      id = R.id.et_food_name_add;
      MaterialEditText etFoodNameAdd = ViewBindings.findChildViewById(rootView, id);
      if (etFoodNameAdd == null) {
        break missingId;
      }

      id = R.id.et_info_link_add;
      MaterialEditText etInfoLinkAdd = ViewBindings.findChildViewById(rootView, id);
      if (etInfoLinkAdd == null) {
        break missingId;
      }

      id = R.id.et_protein_add;
      MaterialEditText etProteinAdd = ViewBindings.findChildViewById(rootView, id);
      if (etProteinAdd == null) {
        break missingId;
      }

      id = R.id.food_delete;
      Button foodDelete = ViewBindings.findChildViewById(rootView, id);
      if (foodDelete == null) {
        break missingId;
      }

      id = R.id.tick_food;
      Button tickFood = ViewBindings.findChildViewById(rootView, id);
      if (tickFood == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. Each local is still in scope inside the
      // labelled block, which is why the constructor call has to stay inside it.
      return new AddFoodActivityBinding((RelativeLayout) rootView, etCaloriesAdd, etCarbsAdd,
          etFatAdd, etFoodNameAdd, etInfoLinkAdd, etProteinAdd, foodDelete, tickFood, topLayout);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into a
    // package:type/entry string, so a missing food_delete button is reported as
    // "com.evberio.fitsw:id/food_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
