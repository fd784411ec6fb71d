/*
 * Binds the program list screen layout, exposing its floating action button and its RecyclerView
 * as typed, non-null fields over a ConstraintLayout root. inflate inflates the layout without
 * attaching it, optionally adds it to the parent, then calls bind. bind checks both children by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;

public final class ProgramListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addProgramFab;

  @NonNull
  public final RecyclerView programListView;

  private ProgramListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addProgramFab, @NonNull RecyclerView programListView) {
    this.rootView = rootView;
    this.addProgramFab = addProgramFab;
    this.programListView = programListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only provides LayoutParams. If attachToParent is
    // true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.program_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run add_program_fab first, then program_list_view. A failed lookup breaks out with
    // id still holding that ID for the error message below.
    missingId: {
      id = R.id.add_program_fab;
      FloatingActionButton addProgramFab = ViewBindings.findChildViewById(rootView, id);
      if (addProgramFab == null) {
        break missingId;
      }

      id = R.id.program_list_view;
      RecyclerView programListView = ViewBindings.findChildViewById(rootView, id);
      if (programListView == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must be a ConstraintLayout or this cast
      // throws a ClassCastException.
      return new ProgramListFragmentBinding((ConstraintLayout) rootView, addProgramFab,
          programListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
