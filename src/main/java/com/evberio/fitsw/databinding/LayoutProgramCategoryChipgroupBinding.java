/*
 * Binds the program category chip group layout: a ChipGroup, a Guideline, a Spinner2 and a label
 * TextView under a ConstraintLayout root. inflate creates the root detached, adds it to the parent
 * only on request, and passes it to bind. bind resolves the four views in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;

public final class LayoutProgramCategoryChipgroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Guideline guideline6;

  /**
   * Spinner2 comes from this app's customview package; the view with id spinner must be of that
   * type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Spinner2 spinner;

  @NonNull
  public final TextView tvCatLabel;

  private LayoutProgramCategoryChipgroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull Guideline guideline6, @NonNull Spinner2 spinner,
      @NonNull TextView tvCatLabel) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.guideline6 = guideline6;
    this.spinner = spinner;
    this.tvCatLabel = tvCatLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgramCategoryChipgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgramCategoryChipgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the code below; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_program_category_chipgroup, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgramCategoryChipgroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out here with id still set to that view, so the throw can name it.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner2 spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tvCatLabel;
      TextView tvCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCatLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new LayoutProgramCategoryChipgroupBinding((ConstraintLayout) rootView, chipGroup,
          guideline6, spinner, tvCatLabel);
    }
    // If guideline6 is absent, chipGroup passes, the lookups stop there, and spinner and
    // tvCatLabel are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
