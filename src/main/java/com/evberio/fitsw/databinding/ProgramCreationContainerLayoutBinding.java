/*
 * Binds the program_creation_container_layout layout: a ConstraintLayout root containing an
 * AppBarLayout, a Toolbar and a nested ConstraintLayout for content. inflate creates the tree, and
 * bind resolves the three children by id or throws on the first missing one. The holder keeps the
 * resolved views in final fields, so callers can use the toolbar or the content container
 * directly.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;

public final class ProgramCreationContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout2;

  /**
   * Shares the root's ConstraintLayout type but is a separate child found by
   * program_creation_content_container. getRoot does not return this view.
   */
  @NonNull
  public final ConstraintLayout programCreationContentContainer;

  /**
   * Typed as the androidx.appcompat Toolbar. A different toolbar class under
   * program_creation_toolbar makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar programCreationToolbar;

  private ProgramCreationContainerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout2,
      @NonNull ConstraintLayout programCreationContentContainer,
      @NonNull Toolbar programCreationToolbar) {
    this.rootView = rootView;
    this.appBarLayout2 = appBarLayout2;
    this.programCreationContentContainer = programCreationContentContainer;
    this.programCreationToolbar = programCreationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCreationContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramCreationContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for layout params. The addView below attaches it and throws
    // if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.program_creation_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramCreationContainerLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // The app bar is checked first, then the content container, then the toolbar. A break leaves
    // id set to the first one not found.
    missingId: {
      id = R.id.appBarLayout2;
      AppBarLayout appBarLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout2 == null) {
        break missingId;
      }

      id = R.id.program_creation_content_container;
      ConstraintLayout programCreationContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (programCreationContentContainer == null) {
        break missingId;
      }

      id = R.id.program_creation_toolbar;
      Toolbar programCreationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (programCreationToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. Any other root type throws ClassCastException.
      return new ProgramCreationContainerLayoutBinding((ConstraintLayout) rootView, appBarLayout2,
          programCreationContentContainer, programCreationToolbar);
    }
    // For example, a layout lacking the toolbar yields a message ending in
    // "id/program_creation_toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
