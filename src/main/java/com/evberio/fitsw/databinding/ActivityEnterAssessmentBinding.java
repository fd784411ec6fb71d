/*
 * Binds the activity_enter_assessment layout to typed, final view fields under a ConstraintLayout
 * root. The fields cover a save button, date and note inputs with their TextInputLayout wrappers,
 * a floating action button, a RecyclerView with its progress bar, a nested scroll area and several
 * text views. Both inflate overloads end in bind, which looks up each required view below the root
 * in a fixed order. The binding is built only once all sixteen views are found. Callers keep the
 * returned instance, reach views through its public fields, and use getRoot for the top-level
 * view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class ActivityEnterAssessmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout dividerLl;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ProgressBar recyclerProgress;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A second ConstraintLayout, found as a descendant of the root and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout scrollableCL;

  @NonNull
  public final TextInputLayout tilDate;

  @NonNull
  public final TextInputLayout tilNote;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvAddNewMetric;

  @NonNull
  public final TextView tvAlternateMessage;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvSwipeToDelete;

  /**
   * Private, so instances come only from bind, and arguments must follow the order bind passes
   * them. Several share a type (two TextInputEditText, two TextInputLayout, four TextView), so a
   * swap would still compile but wire the wrong views.
   */
  private ActivityEnterAssessmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSave, @NonNull LinearLayout dividerLl, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etNote, @NonNull FloatingActionButton fab,
      @NonNull RecyclerView recycler, @NonNull ProgressBar recyclerProgress,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout scrollableCL,
      @NonNull TextInputLayout tilDate, @NonNull TextInputLayout tilNote,
      @NonNull FrameLayout topLayout, @NonNull TextView tvAddNewMetric,
      @NonNull TextView tvAlternateMessage, @NonNull TextView tvClientName,
      @NonNull TextView tvSwipeToDelete) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.dividerLl = dividerLl;
    this.etDate = etDate;
    this.etNote = etNote;
    this.fab = fab;
    this.recycler = recycler;
    this.recyclerProgress = recyclerProgress;
    this.scrollView = scrollView;
    this.scrollableCL = scrollableCL;
    this.tilDate = tilDate;
    this.tilNote = tilNote;
    this.topLayout = topLayout;
    this.tvAddNewMetric = tvAddNewMetric;
    this.tvAlternateMessage = tvAlternateMessage;
    this.tvClientName = tvClientName;
    this.tvSwipeToDelete = tvSwipeToDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterAssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root carries no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterAssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the root is added by addView
    // afterwards. This keeps the inflated root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.activity_enter_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterAssessmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup sets id before searching, so at any break id names the view just not found.
      // Views after it are never checked, so only the first missing one is reported.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The resource id keeps the layout's underscore name divider_ll while the field is
      // dividerLl; the lookup uses the id as named in the layout resources.
      id = R.id.divider_ll;
      LinearLayout dividerLl = ViewBindings.findChildViewById(rootView, id);
      if (dividerLl == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollableCL;
      ConstraintLayout scrollableCL = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCL == null) {
        break missingId;
      }

      id = R.id.tilDate;
      TextInputLayout tilDate = ViewBindings.findChildViewById(rootView, id);
      if (tilDate == null) {
        break missingId;
      }

      id = R.id.tilNote;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAddNewMetric;
      TextView tvAddNewMetric = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNewMetric == null) {
        break missingId;
      }

      id = R.id.tvAlternateMessage;
      TextView tvAlternateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateMessage == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // This is the last required view; getting past it means every lookup succeeded and no field
      // can be null.
      id = R.id.tvSwipeToDelete;
      TextView tvSwipeToDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvSwipeToDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityEnterAssessmentBinding((ConstraintLayout) rootView, btnSave, dividerLl,
          etDate, etNote, fab, recycler, recyclerProgress, scrollView, scrollableCL, tilDate,
          tilNote, topLayout, tvAddNewMetric, tvAlternateMessage, tvClientName, tvSwipeToDelete);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so for a missing fab the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
