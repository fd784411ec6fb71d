/*
 * Wraps the instructor_live_classes_fragment layout in a holder with final references to its root
 * ConstraintLayout, a Material FloatingActionButton and a RecyclerView. Both inflate overloads end
 * in bind, which finds the two children by id. It constructs the holder only if both exist;
 * otherwise it throws, naming the missing id.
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

public final class InstructorLiveClassesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addLiveClassFab;

  @NonNull
  public final RecyclerView liveClassRecyclerList;

  private InstructorLiveClassesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addLiveClassFab,
      @NonNull RecyclerView liveClassRecyclerList) {
    this.rootView = rootView;
    this.addLiveClassFab = addLiveClassFab;
    this.liveClassRecyclerList = liveClassRecyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructorLiveClassesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructorLiveClassesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root that bind expects.
    // Attaching then happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.instructor_live_classes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructorLiveClassesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids here are snake_case (add_live_class_fab) while fields are camelCase. A
      // failure message reports the resource entry, not the field name.
      id = R.id.add_live_class_fab;
      FloatingActionButton addLiveClassFab = ViewBindings.findChildViewById(rootView, id);
      if (addLiveClassFab == null) {
        break missingId;
      }

      id = R.id.live_class_recycler_list;
      RecyclerView liveClassRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (liveClassRecyclerList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new InstructorLiveClassesFragmentBinding((ConstraintLayout) rootView, addLiveClassFab,
          liveClassRecyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
