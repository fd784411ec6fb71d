/*
 * Binds the program-editing screen under a ConstraintLayout root. It holds an app bar with a
 * toolbar and tabs, a ViewPager2 for the pages and a floating save button. inflate produces the
 * view and passes it to bind, which finds the five children in order and throws with the resource
 * name of the first one not found. coordinatorLayout is not searched for but is the root itself,
 * so it and getRoot refer to one view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.evberio.fitsw.R;

public final class EditProgramActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final Toolbar editProgramToolbar;

  @NonNull
  public final ViewPager2 programEditViewPager;

  @NonNull
  public final FloatingActionButton saveProgramFab;

  @NonNull
  public final TabLayout tabs;

  /**
   * Called only from bind, after all five lookups succeed.
   */
  private EditProgramActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull Toolbar editProgramToolbar, @NonNull ViewPager2 programEditViewPager,
      @NonNull FloatingActionButton saveProgramFab, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.editProgramToolbar = editProgramToolbar;
    this.programEditViewPager = programEditViewPager;
    this.saveProgramFab = saveProgramFab;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProgramActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProgramActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.edit_program_activity, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProgramActivityBinding bind(@NonNull View rootView) {
    // Carries the current id for the error message.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Taken from rootView directly. A root that is not a ConstraintLayout throws
      // ClassCastException here, after the appbar lookup.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.edit_program_toolbar;
      Toolbar editProgramToolbar = ViewBindings.findChildViewById(rootView, id);
      if (editProgramToolbar == null) {
        break missingId;
      }

      id = R.id.program_edit_view_pager;
      ViewPager2 programEditViewPager = ViewBindings.findChildViewById(rootView, id);
      if (programEditViewPager == null) {
        break missingId;
      }

      id = R.id.save_program_fab;
      FloatingActionButton saveProgramFab = ViewBindings.findChildViewById(rootView, id);
      if (saveProgramFab == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The first and third arguments are both the root view.
      return new EditProgramActivityBinding((ConstraintLayout) rootView, appbar, coordinatorLayout,
          editProgramToolbar, programEditViewPager, saveProgramFab, tabs);
    }
    // If the tabs view is absent, id still equals R.id.tabs here, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
