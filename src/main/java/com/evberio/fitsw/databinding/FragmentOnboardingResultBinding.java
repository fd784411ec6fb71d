/*
 * Gives typed access to the fragment_onboarding_result layout: a root ConstraintLayout holding two
 * buttons, a card, four text views and a list. The inflate overloads build the tree and pass its
 * root to bind. bind looks up each of the eight children by id in field-name order. It returns a
 * binding that holds them all, or throws with the resource name of the first one it could not
 * find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentOnboardingResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed ImageButton rather than Button. If the view under this id has an unrelated type, the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ImageButton btnCategorySettings;

  @NonNull
  public final CardView cardAssigned;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TextView programRowLength;

  @NonNull
  public final TextView programRowToolbar;

  /**
   * Only the RecyclerView reference is held here; its adapter and layout manager must be set by
   * the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerPrograms;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path that creates an instance, and only after all eight lookups
   * succeed.
   */
  private FragmentOnboardingResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageButton btnCategorySettings,
      @NonNull CardView cardAssigned, @NonNull TextView programDescription,
      @NonNull TextView programRowLength, @NonNull TextView programRowToolbar,
      @NonNull RecyclerView recyclerPrograms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCategorySettings = btnCategorySettings;
    this.cardAssigned = cardAssigned;
    this.programDescription = programDescription;
    this.programRowLength = programRowLength;
    this.programRowToolbar = programRowToolbar;
    this.recyclerPrograms = recyclerPrograms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout
    // root. Attaching it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One missing id leaves the block at once and later ids are not checked, so the message names
    // only the earliest gap in this order.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCategorySettings;
      ImageButton btnCategorySettings = ViewBindings.findChildViewById(rootView, id);
      if (btnCategorySettings == null) {
        break missingId;
      }

      id = R.id.cardAssigned;
      CardView cardAssigned = ViewBindings.findChildViewById(rootView, id);
      if (cardAssigned == null) {
        break missingId;
      }

      id = R.id.programDescription;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      // The ids program_row_length and program_row_toolbar use underscores while their fields are
      // camel case; renaming either side means updating this lookup.
      id = R.id.program_row_length;
      TextView programRowLength = ViewBindings.findChildViewById(rootView, id);
      if (programRowLength == null) {
        break missingId;
      }

      id = R.id.program_row_toolbar;
      TextView programRowToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programRowToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerPrograms;
      RecyclerView recyclerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrograms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new FragmentOnboardingResultBinding((ConstraintLayout) rootView, btnCancel,
          btnCategorySettings, cardAssigned, programDescription, programRowLength,
          programRowToolbar, recyclerPrograms, tvTitle);
    }
    // The id still holds the value set just before the failing check; getResourceName turns it
    // into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
