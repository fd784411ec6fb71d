/*
 * Gives typed access to every view of the recipe add/edit screen layout, so screen code reads
 * fields instead of calling findViewById itself. The path is inflate, then bind, then the private
 * constructor: inflate builds R.layout.activity_recipe_add_edit, optionally adds it to a parent,
 * and hands its root to bind. bind looks up each required view by id in a fixed order. Only if all
 * are found does it build an instance whose final fields never change afterwards. If any view is
 * absent, no instance is made and a NullPointerException names the first missing id; getRoot then
 * returns the root that was bound.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ActivityRecipeAddEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the inflated root, so the
   * layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is final and set once by the constructor. It is non-null
   * because bind calls the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final Button btnAddAMacro;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnAddMacros;

  @NonNull
  public final Button btnAddRecipe;

  @NonNull
  public final MaterialEditText etAddedMacroOne;

  @NonNull
  public final MaterialEditText etAddedMacroThree;

  @NonNull
  public final MaterialEditText etAddedMacroTwo;

  @NonNull
  public final MaterialEditText etCalories;

  @NonNull
  public final MaterialEditText etCarbs;

  @NonNull
  public final MaterialEditText etFats;

  @NonNull
  public final EditText etMacroName;

  @NonNull
  public final EditText etMacroUnit;

  @NonNull
  public final MaterialEditText etProtein;

  @NonNull
  public final EditText etRecipeAddIns;

  @NonNull
  public final EditText etRecipeDirection;

  @NonNull
  public final EditText etRecipeIngredients;

  @NonNull
  public final EditText etRecipeLink;

  @NonNull
  public final EditText etRecipeName;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar changes to the views
   * it references. It is found in the hierarchy by id like the other views.
   */
  @NonNull
  public final Group groupMacros;

  @NonNull
  public final ImageView ivCaloriesDelete;

  @NonNull
  public final ImageView ivCarbsDelete;

  @NonNull
  public final ImageView ivFatsDelete;

  @NonNull
  public final ImageView ivMacroOneDelete;

  @NonNull
  public final ImageView ivMacroThreeDelete;

  @NonNull
  public final ImageView ivMacroTwoDelete;

  @NonNull
  public final ImageView ivProteinDelete;

  @NonNull
  public final ImageView ivRecipeImage;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvAddInsLabel;

  @NonNull
  public final TextView tvAddMacro;

  @NonNull
  public final TextView tvIngredients;

  @NonNull
  public final TextView tvMacroName;

  @NonNull
  public final TextView tvMacroUnit;

  @NonNull
  public final TextView tvRecipeDirection;

  @NonNull
  public final TextView tvRecipeLink;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvTotalMacrosLabel;

  /**
   * Declared as a plain View, so any view class under this id satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSeparator2;

  /**
   * Private, so instances come only from bind. It does no checks of its own and relies on bind
   * having rejected every null before the call.
   */
  private ActivityRecipeAddEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddAMacro, @NonNull Button btnAddImage, @NonNull Button btnAddMacros,
      @NonNull Button btnAddRecipe, @NonNull MaterialEditText etAddedMacroOne,
      @NonNull MaterialEditText etAddedMacroThree, @NonNull MaterialEditText etAddedMacroTwo,
      @NonNull MaterialEditText etCalories, @NonNull MaterialEditText etCarbs,
      @NonNull MaterialEditText etFats, @NonNull EditText etMacroName, @NonNull EditText etMacroUnit,
      @NonNull MaterialEditText etProtein, @NonNull EditText etRecipeAddIns,
      @NonNull EditText etRecipeDirection, @NonNull EditText etRecipeIngredients,
      @NonNull EditText etRecipeLink, @NonNull EditText etRecipeName, @NonNull Group groupMacros,
      @NonNull ImageView ivCaloriesDelete, @NonNull ImageView ivCarbsDelete,
      @NonNull ImageView ivFatsDelete, @NonNull ImageView ivMacroOneDelete,
      @NonNull ImageView ivMacroThreeDelete, @NonNull ImageView ivMacroTwoDelete,
      @NonNull ImageView ivProteinDelete, @NonNull ImageView ivRecipeImage,
      @NonNull FrameLayout topLayout, @NonNull TextView tvAddInsLabel, @NonNull TextView tvAddMacro,
      @NonNull TextView tvIngredients, @NonNull TextView tvMacroName, @NonNull TextView tvMacroUnit,
      @NonNull TextView tvRecipeDirection, @NonNull TextView tvRecipeLink,
      @NonNull TextView tvRecipeName, @NonNull TextView tvTotalMacrosLabel,
      @NonNull View viewSeparator, @NonNull View viewSeparator2) {
    this.rootView = rootView;
    this.btnAddAMacro = btnAddAMacro;
    this.btnAddImage = btnAddImage;
    this.btnAddMacros = btnAddMacros;
    this.btnAddRecipe = btnAddRecipe;
    this.etAddedMacroOne = etAddedMacroOne;
    this.etAddedMacroThree = etAddedMacroThree;
    this.etAddedMacroTwo = etAddedMacroTwo;
    this.etCalories = etCalories;
    this.etCarbs = etCarbs;
    this.etFats = etFats;
    this.etMacroName = etMacroName;
    this.etMacroUnit = etMacroUnit;
    this.etProtein = etProtein;
    this.etRecipeAddIns = etRecipeAddIns;
    this.etRecipeDirection = etRecipeDirection;
    this.etRecipeIngredients = etRecipeIngredients;
    this.etRecipeLink = etRecipeLink;
    this.etRecipeName = etRecipeName;
    this.groupMacros = groupMacros;
    this.ivCaloriesDelete = ivCaloriesDelete;
    this.ivCarbsDelete = ivCarbsDelete;
    this.ivFatsDelete = ivFatsDelete;
    this.ivMacroOneDelete = ivMacroOneDelete;
    this.ivMacroThreeDelete = ivMacroThreeDelete;
    this.ivMacroTwoDelete = ivMacroTwoDelete;
    this.ivProteinDelete = ivProteinDelete;
    this.ivRecipeImage = ivRecipeImage;
    this.topLayout = topLayout;
    this.tvAddInsLabel = tvAddInsLabel;
    this.tvAddMacro = tvAddMacro;
    this.tvIngredients = tvIngredients;
    this.tvMacroName = tvMacroName;
    this.tvMacroUnit = tvMacroUnit;
    this.tvRecipeDirection = tvRecipeDirection;
    this.tvRecipeLink = tvRecipeLink;
    this.tvRecipeName = tvRecipeName;
    this.tvTotalMacrosLabel = tvTotalMacrosLabel;
    this.viewSeparator = viewSeparator;
    this.viewSeparator2 = viewSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, so adding it to a window or parent shows the
    // same views the fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityRecipeAddEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's own layout attributes are not turned into params. Use the three-argument form when
    // the root will go into a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeAddEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. If the inflater attached the view itself, bind would receive the parent, search from
    // there and cast the parent to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_recipe_add_edit, parent, false);
    // The view is attached by hand only when asked. A true flag with a null parent fails at
    // addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so the returned object is the
    // same in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeAddEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // The labeled block gives every lookup a single failure exit. A break jumps straight to the
    // throw below, while full success returns from inside the block, so code after the block runs
    // only on failure.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id that failed. For
      // example, if btnAddMacros is absent, id is R.id.btnAddMacros when control reaches the
      // throw, and no later lookups run.
      id = R.id.btnAddAMacro;
      // ViewBindings.findChildViewById searches under rootView and returns null when no view has
      // this id. The generic return is cast on assignment, so a view of the wrong class here fails
      // with ClassCastException, not with the missing-view error.
      Button btnAddAMacro = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAMacro == null) {
        break missingId;
      }

      id = R.id.btnAddImage;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnAddMacros;
      Button btnAddMacros = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMacros == null) {
        break missingId;
      }

      id = R.id.btnAddRecipe;
      Button btnAddRecipe = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRecipe == null) {
        break missingId;
      }

      // MaterialEditText comes from an outside library. The type of this local must match the
      // class of the view in the layout, or the assignment cast fails.
      id = R.id.etAddedMacroOne;
      MaterialEditText etAddedMacroOne = ViewBindings.findChildViewById(rootView, id);
      if (etAddedMacroOne == null) {
        break missingId;
      }

      id = R.id.etAddedMacroThree;
      MaterialEditText etAddedMacroThree = ViewBindings.findChildViewById(rootView, id);
      if (etAddedMacroThree == null) {
        break missingId;
      }

      id = R.id.etAddedMacroTwo;
      MaterialEditText etAddedMacroTwo = ViewBindings.findChildViewById(rootView, id);
      if (etAddedMacroTwo == null) {
        break missingId;
      }

      id = R.id.etCalories;
      MaterialEditText etCalories = ViewBindings.findChildViewById(rootView, id);
      if (etCalories == null) {
        break missingId;
      }

      id = R.id.etCarbs;
      MaterialEditText etCarbs = ViewBindings.findChildViewById(rootView, id);
      if (etCarbs == null) {
        break missingId;
      }

      id = R.id.etFats;
      MaterialEditText etFats = ViewBindings.findChildViewById(rootView, id);
      if (etFats == null) {
        break missingId;
      }

      // These plain EditText lookups accept any EditText subclass under the id, because the cast
      // only checks assignability.
      id = R.id.etMacroName;
      EditText etMacroName = ViewBindings.findChildViewById(rootView, id);
      if (etMacroName == null) {
        break missingId;
      }

      id = R.id.etMacroUnit;
      EditText etMacroUnit = ViewBindings.findChildViewById(rootView, id);
      if (etMacroUnit == null) {
        break missingId;
      }

      id = R.id.etProtein;
      MaterialEditText etProtein = ViewBindings.findChildViewById(rootView, id);
      if (etProtein == null) {
        break missingId;
      }

      id = R.id.etRecipeAddIns;
      EditText etRecipeAddIns = ViewBindings.findChildViewById(rootView, id);
      if (etRecipeAddIns == null) {
        break missingId;
      }

      id = R.id.etRecipeDirection;
      EditText etRecipeDirection = ViewBindings.findChildViewById(rootView, id);
      if (etRecipeDirection == null) {
        break missingId;
      }

      id = R.id.etRecipeIngredients;
      EditText etRecipeIngredients = ViewBindings.findChildViewById(rootView, id);
      if (etRecipeIngredients == null) {
        break missingId;
      }

      id = R.id.etRecipeLink;
      EditText etRecipeLink = ViewBindings.findChildViewById(rootView, id);
      if (etRecipeLink == null) {
        break missingId;
      }

      id = R.id.etRecipeName;
      EditText etRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (etRecipeName == null) {
        break missingId;
      }

      // Found the same way as ordinary views, since a Group is itself a View in the hierarchy.
      id = R.id.groupMacros;
      Group groupMacros = ViewBindings.findChildViewById(rootView, id);
      if (groupMacros == null) {
        break missingId;
      }

      id = R.id.ivCaloriesDelete;
      ImageView ivCaloriesDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCaloriesDelete == null) {
        break missingId;
      }

      id = R.id.ivCarbsDelete;
      ImageView ivCarbsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCarbsDelete == null) {
        break missingId;
      }

      id = R.id.ivFatsDelete;
      ImageView ivFatsDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivFatsDelete == null) {
        break missingId;
      }

      id = R.id.ivMacroOneDelete;
      ImageView ivMacroOneDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMacroOneDelete == null) {
        break missingId;
      }

      id = R.id.ivMacroThreeDelete;
      ImageView ivMacroThreeDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMacroThreeDelete == null) {
        break missingId;
      }

      id = R.id.ivMacroTwoDelete;
      ImageView ivMacroTwoDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivMacroTwoDelete == null) {
        break missingId;
      }

      id = R.id.ivProteinDelete;
      ImageView ivProteinDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivProteinDelete == null) {
        break missingId;
      }

      id = R.id.ivRecipeImage;
      ImageView ivRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeImage == null) {
        break missingId;
      }

      // topLayout is a FrameLayout nested under the root. Views placed inside it are found by the
      // same descendant search as the rest.
      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAddInsLabel;
      TextView tvAddInsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInsLabel == null) {
        break missingId;
      }

      id = R.id.tvAddMacro;
      TextView tvAddMacro = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMacro == null) {
        break missingId;
      }

      id = R.id.tvIngredients;
      TextView tvIngredients = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredients == null) {
        break missingId;
      }

      id = R.id.tvMacroName;
      TextView tvMacroName = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroName == null) {
        break missingId;
      }

      id = R.id.tvMacroUnit;
      TextView tvMacroUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMacroUnit == null) {
        break missingId;
      }

      id = R.id.tvRecipeDirection;
      TextView tvRecipeDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeDirection == null) {
        break missingId;
      }

      id = R.id.tvRecipeLink;
      TextView tvRecipeLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeLink == null) {
        break missingId;
      }

      id = R.id.tvRecipeName;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tvTotalMacrosLabel;
      TextView tvTotalMacrosLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMacrosLabel == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all of the lookups above
      // succeeded.
      id = R.id.viewSeparator2;
      View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child is found. A root of
      // another type therefore passes all lookups and then fails with ClassCastException, not the
      // missing-view error.
      return new ActivityRecipeAddEditBinding((ConstraintLayout) rootView, btnAddAMacro, btnAddImage,
          btnAddMacros, btnAddRecipe, etAddedMacroOne, etAddedMacroThree, etAddedMacroTwo,
          etCalories, etCarbs, etFats, etMacroName, etMacroUnit, etProtein, etRecipeAddIns,
          etRecipeDirection, etRecipeIngredients, etRecipeLink, etRecipeName, groupMacros,
          ivCaloriesDelete, ivCarbsDelete, ivFatsDelete, ivMacroOneDelete, ivMacroThreeDelete,
          ivMacroTwoDelete, ivProteinDelete, ivRecipeImage, topLayout, tvAddInsLabel, tvAddMacro,
          tvIngredients, tvMacroName, tvMacroUnit, tvRecipeDirection, tvRecipeLink, tvRecipeName,
          tvTotalMacrosLabel, viewSeparator, viewSeparator2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/name" form, so the message names the view rather than an opaque integer, for
    // example something like com.evberio.fitsw:id/btnAddMacros. An id unknown to these resources
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException. Callers that want to recover
    // from an incomplete layout must catch it around bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
