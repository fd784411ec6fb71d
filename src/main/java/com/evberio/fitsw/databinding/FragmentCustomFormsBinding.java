/*
 * Gives typed access to the views of the fragment_custom_forms layout, whose top view is a
 * ConstraintLayout. The inflate overloads create the view tree, and optionally add it to a parent,
 * before passing it to bind. bind resolves ten required children, from btnDeleteAll through
 * tvTitle, and returns a binding only when all of them resolve; the first absent id ends the
 * search with a NullPointerException naming that id. Instances cannot be changed after they are
 * built, and the view references they hold are valid as long as the inflated tree is.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

public final class FragmentCustomFormsBinding implements ViewBinding {
  /**
   * The view bind received, returned by getRoot as a ConstraintLayout; this is what a fragment
   * would return as its content view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAll;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar recyclerProgress;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final EditText searchExercise;

  @NonNull
  public final LinearLayout searchLL;

  @NonNull
  public final FontTextView searchTV;

  @NonNull
  public final TextView tvAlternateMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, so all eleven arguments have been checked for null before this
   * runs.
   */
  private FragmentCustomFormsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteAll, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recycler, @NonNull ProgressBar recyclerProgress,
      @NonNull RelativeLayout rlHeader, @NonNull EditText searchExercise,
      @NonNull LinearLayout searchLL, @NonNull FontTextView searchTV,
      @NonNull TextView tvAlternateMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDeleteAll = btnDeleteAll;
    this.fab = fab;
    this.recycler = recycler;
    this.recyclerProgress = recyclerProgress;
    this.rlHeader = rlHeader;
    this.searchExercise = searchExercise;
    this.searchLL = searchLL;
    this.searchTV = searchTV;
    this.tvAlternateMessage = tvAlternateMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomFormsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false: the tree stays detached and gets no
    // parent-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done separately below so that bind always
    // receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_custom_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomFormsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null and breaks out, the
    // error path below knows which view was missing. The search order matches the field order, so
    // btnDeleteAll is reported first if several are absent.
    missingId: {
      id = R.id.btnDeleteAll;
      Button btnDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAll == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerProgress;
      ProgressBar recyclerProgress = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProgress == null) {
        break missingId;
      }

      id = R.id.rlHeader;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      // The field name searchExercise comes from the layout id search_exercise, which is written
      // in snake case.
      id = R.id.search_exercise;
      EditText searchExercise = ViewBindings.findChildViewById(rootView, id);
      if (searchExercise == null) {
        break missingId;
      }

      id = R.id.searchLL;
      LinearLayout searchLL = ViewBindings.findChildViewById(rootView, id);
      if (searchLL == null) {
        break missingId;
      }

      id = R.id.searchTV;
      FontTextView searchTV = ViewBindings.findChildViewById(rootView, id);
      if (searchTV == null) {
        break missingId;
      }

      id = R.id.tvAlternateMessage;
      TextView tvAlternateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten children were found. The cast to ConstraintLayout throws ClassCastException if the
      // layout's top view is of another type, even though every child was found.
      return new FragmentCustomFormsBinding((ConstraintLayout) rootView, btnDeleteAll, fab, recycler,
          recyclerProgress, rlHeader, searchExercise, searchLL, searchTV, tvAlternateMessage,
          tvTitle);
    }
    // Looks up the readable resource name of the id left by the failed step, so the exception
    // names that layout entry and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
