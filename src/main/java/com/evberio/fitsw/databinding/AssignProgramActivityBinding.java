/*
 * Gives typed access to the views of the assign-program screen: an app bar with a toolbar, a list
 * of clients, a date field and a floating action button. inflate builds the tree from
 * R.layout.assign_program_activity, adds it to a parent only if asked, and then calls bind. bind
 * checks seven required children by id in a fixed order and passes them to the private
 * constructor. If any child is missing, bind throws, naming the missing view, instead of returning
 * a binding with null fields.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class AssignProgramActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to CoordinatorLayout, so the layout's top-level view must be
   * of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView assignProgramClientList;

  /**
   * Both the inner edit text and the layout wrapped around it are bound, so callers can read the
   * text from this field and show errors or hints on assignProgramDateLayout.
   */
  @NonNull
  public final TextInputEditText assignProgramDateInput;

  @NonNull
  public final TextInputLayout assignProgramDateLayout;

  @NonNull
  public final FloatingActionButton assignProgramFab;

  /**
   * This is the androidx.appcompat Toolbar, so it can be given to AppCompat's setSupportActionBar.
   */
  @NonNull
  public final Toolbar assignProgramToolbar;

  @NonNull
  public final TextView textView14;

  private AssignProgramActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull RecyclerView assignProgramClientList,
      @NonNull TextInputEditText assignProgramDateInput,
      @NonNull TextInputLayout assignProgramDateLayout,
      @NonNull FloatingActionButton assignProgramFab, @NonNull Toolbar assignProgramToolbar,
      @NonNull TextView textView14) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.assignProgramClientList = assignProgramClientList;
    this.assignProgramDateInput = assignProgramDateInput;
    this.assignProgramDateLayout = assignProgramDateLayout;
    this.assignProgramFab = assignProgramFab;
    this.assignProgramToolbar = assignProgramToolbar;
    this.textView14 = textView14;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignProgramActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignProgramActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The root is attached by hand below, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.assign_program_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignProgramActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Each lookup sets id first. The first one that returns null jumps out with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.assign_program_client_list;
      RecyclerView assignProgramClientList = ViewBindings.findChildViewById(rootView, id);
      if (assignProgramClientList == null) {
        break missingId;
      }

      id = R.id.assign_program_date_input;
      TextInputEditText assignProgramDateInput = ViewBindings.findChildViewById(rootView, id);
      if (assignProgramDateInput == null) {
        break missingId;
      }

      // Lookups go in a fixed order, so if both the date input and the date layout were missing,
      // only assign_program_date_input would be reported.
      id = R.id.assign_program_date_layout;
      TextInputLayout assignProgramDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignProgramDateLayout == null) {
        break missingId;
      }

      id = R.id.assign_program_fab;
      FloatingActionButton assignProgramFab = ViewBindings.findChildViewById(rootView, id);
      if (assignProgramFab == null) {
        break missingId;
      }

      id = R.id.assign_program_toolbar;
      Toolbar assignProgramToolbar = ViewBindings.findChildViewById(rootView, id);
      if (assignProgramToolbar == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when all seven child views were found. All of them, plus the cast root, go to
      // the constructor.
      return new AssignProgramActivityBinding((CoordinatorLayout) rootView, appbar,
          assignProgramClientList, assignProgramDateInput, assignProgramDateLayout,
          assignProgramFab, assignProgramToolbar, textView14);
    }
    // getResourceName turns the failing id into a name such as
    // "com.evberio.fitsw:id/assign_program_fab" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
