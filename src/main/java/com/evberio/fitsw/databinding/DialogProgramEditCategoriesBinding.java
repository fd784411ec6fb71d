/*
 * Binds the edit-categories dialog layout to typed fields so that callers can reach its fifteen
 * child views without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds every required child by ID and passes them to the private constructor.
 * bind can also be called on a tree that was inflated elsewhere. All fields are final and are set
 * once, so a binding always points at the tree it was built from. If any view is missing, the
 * whole bind fails with an exception that names that view's resource ID.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class DialogProgramEditCategoriesBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind casts the root only after every
   * child lookup has succeeded, so a root that is not a ConstraintLayout throws ClassCastException
   * at that point rather than producing the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewCat;

  @NonNull
  public final Button btnAddOption;

  @NonNull
  public final Button btnDeleteCategory;

  @NonNull
  public final Button btnOptionPlus;

  @NonNull
  public final View divider;

  @NonNull
  public final TextInputEditText etNewCategory;

  @NonNull
  public final TextInputEditText etNewOption;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to each view it references in the
   * layout, so those views can be shown or hidden with one call.
   */
  @NonNull
  public final Group groupNewOption;

  @NonNull
  public final ChipGroup optionsCG;

  @NonNull
  public final ConstraintLayout optionsLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilNewCategory;

  @NonNull
  public final TextInputLayout tilNewOption;

  @NonNull
  public final TextView tvOptionsLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogProgramEditCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddNewCat, @NonNull Button btnAddOption, @NonNull Button btnDeleteCategory,
      @NonNull Button btnOptionPlus, @NonNull View divider, @NonNull TextInputEditText etNewCategory,
      @NonNull TextInputEditText etNewOption, @NonNull Group groupNewOption,
      @NonNull ChipGroup optionsCG, @NonNull ConstraintLayout optionsLayout,
      @NonNull TabLayout tabLayout, @NonNull TextInputLayout tilNewCategory,
      @NonNull TextInputLayout tilNewOption, @NonNull TextView tvOptionsLabel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNewCat = btnAddNewCat;
    this.btnAddOption = btnAddOption;
    this.btnDeleteCategory = btnDeleteCategory;
    this.btnOptionPlus = btnOptionPlus;
    this.divider = divider;
    this.etNewCategory = etNewCategory;
    this.etNewOption = etNewOption;
    this.groupNewOption = groupNewOption;
    this.optionsCG = optionsCG;
    this.optionsLayout = optionsLayout;
    this.tabLayout = tabLayout;
    this.tilNewCategory = tilNewCategory;
    this.tilNewOption = tilNewOption;
    this.tvOptionsLabel = tvOptionsLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static DialogProgramEditCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgramEditCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters built for it. Attaching is done
    // separately below, so attachToParent set to true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_program_edit_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramEditCategoriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first view,
    // in this order, that was not found. For example, if etNewOption is absent, the four buttons,
    // divider and etNewCategory are found, and id is R.id.etNewOption when the exception is built.
    missingId: {
      id = R.id.btnAddNewCat;
      // findChildViewById searches the views below rootView and returns null on no match; the
      // checks that follow each lookup treat that null as a missing view.
      Button btnAddNewCat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCat == null) {
        break missingId;
      }

      id = R.id.btnAddOption;
      Button btnAddOption = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOption == null) {
        break missingId;
      }

      id = R.id.btnDeleteCategory;
      Button btnDeleteCategory = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCategory == null) {
        break missingId;
      }

      id = R.id.btnOptionPlus;
      Button btnOptionPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionPlus == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etNewCategory;
      TextInputEditText etNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (etNewCategory == null) {
        break missingId;
      }

      id = R.id.etNewOption;
      TextInputEditText etNewOption = ViewBindings.findChildViewById(rootView, id);
      if (etNewOption == null) {
        break missingId;
      }

      id = R.id.groupNewOption;
      Group groupNewOption = ViewBindings.findChildViewById(rootView, id);
      if (groupNewOption == null) {
        break missingId;
      }

      id = R.id.optionsCG;
      ChipGroup optionsCG = ViewBindings.findChildViewById(rootView, id);
      if (optionsCG == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tilNewCategory;
      TextInputLayout tilNewCategory = ViewBindings.findChildViewById(rootView, id);
      if (tilNewCategory == null) {
        break missingId;
      }

      id = R.id.tilNewOption;
      TextInputLayout tilNewOption = ViewBindings.findChildViewById(rootView, id);
      if (tilNewOption == null) {
        break missingId;
      }

      id = R.id.tvOptionsLabel;
      TextView tvOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionsLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new DialogProgramEditCategoriesBinding((ConstraintLayout) rootView, btnAddNewCat,
          btnAddOption, btnDeleteCategory, btnOptionPlus, divider, etNewCategory, etNewOption,
          groupNewOption, optionsCG, optionsLayout, tabLayout, tilNewCategory, tilNewOption,
          tvOptionsLabel, tvTitle);
    }
    // Turns the failing ID into its full resource name for the message. bind therefore never
    // returns null: it either returns a complete binding or throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
