/*
 * Wraps the custome_edit_progress layout as a view binding: a LinearLayout with a name label,
 * sets, reps and note inputs, and cancel and done controls. inflate loads the layout and can
 * attach it to a parent. bind looks up eleven child views in a fixed order and returns a binding
 * holding all of them. If one is missing, it throws a NullPointerException naming the first view
 * it cannot find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class CustomeEditProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelItem;

  @NonNull
  public final RelativeLayout cancelLl;

  @NonNull
  public final TextView doneItem;

  @NonNull
  public final EditText etNoteProgress;

  @NonNull
  public final EditText etReps;

  @NonNull
  public final EditText etSets;

  @NonNull
  public final RelativeLayout okLl;

  @NonNull
  public final TextView tvNameItem;

  @NonNull
  public final TextView tvReps;

  @NonNull
  public final TextView tvSets;

  /**
   * Typed as a plain View, so any widget with the id view satisfies the lookup.
   */
  @NonNull
  public final View view;

  private CustomeEditProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelItem,
      @NonNull RelativeLayout cancelLl, @NonNull TextView doneItem,
      @NonNull EditText etNoteProgress, @NonNull EditText etReps, @NonNull EditText etSets,
      @NonNull RelativeLayout okLl, @NonNull TextView tvNameItem, @NonNull TextView tvReps,
      @NonNull TextView tvSets, @NonNull View view) {
    this.rootView = rootView;
    this.cancelItem = cancelItem;
    this.cancelLl = cancelLl;
    this.doneItem = doneItem;
    this.etNoteProgress = etNoteProgress;
    this.etReps = etReps;
    this.etSets = etSets;
    this.okLl = okLl;
    this.tvNameItem = tvNameItem;
    this.tvReps = tvReps;
    this.tvSets = tvSets;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeEditProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeEditProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, then attaches only if asked; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custome_edit_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeEditProgressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    // Example: if every view exists except et_reps, the first four lookups succeed, the fifth
    // breaks, the remaining six are never tried, and the exception names et_reps.
    missingId: {
      id = R.id.cancel_item;
      // findChildViewById returns null rather than throwing when no descendant carries the id.
      TextView cancelItem = ViewBindings.findChildViewById(rootView, id);
      if (cancelItem == null) {
        break missingId;
      }

      id = R.id.cancel_ll;
      RelativeLayout cancelLl = ViewBindings.findChildViewById(rootView, id);
      if (cancelLl == null) {
        break missingId;
      }

      id = R.id.done_item;
      TextView doneItem = ViewBindings.findChildViewById(rootView, id);
      if (doneItem == null) {
        break missingId;
      }

      id = R.id.et_note_progress;
      EditText etNoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (etNoteProgress == null) {
        break missingId;
      }

      id = R.id.et_reps;
      EditText etReps = ViewBindings.findChildViewById(rootView, id);
      if (etReps == null) {
        break missingId;
      }

      id = R.id.et_sets;
      EditText etSets = ViewBindings.findChildViewById(rootView, id);
      if (etSets == null) {
        break missingId;
      }

      id = R.id.ok_ll;
      RelativeLayout okLl = ViewBindings.findChildViewById(rootView, id);
      if (okLl == null) {
        break missingId;
      }

      id = R.id.tv_name_item;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      id = R.id.tv_reps;
      TextView tvReps = ViewBindings.findChildViewById(rootView, id);
      if (tvReps == null) {
        break missingId;
      }

      id = R.id.tv_sets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new CustomeEditProgressBinding((LinearLayout) rootView, cancelItem, cancelLl,
          doneItem, etNoteProgress, etReps, etSets, okLl, tvNameItem, tvReps, tvSets, view);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
