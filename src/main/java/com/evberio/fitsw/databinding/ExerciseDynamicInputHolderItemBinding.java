/*
 * Gives typed access to the views of the exercise_dynamic_input_holder_item layout. Its root is a
 * CardView holding eight required children: a RecyclerView, an EditText, an ImageButton, three
 * TextViews, a LinearLayout and a ConstraintLayout. inflate creates the view, optionally attaches
 * it to parent and passes it to bind. bind looks up the eight children by id in a fixed order. It
 * either returns a holder with all of them or throws, naming the first id that was absent. The
 * holder only stores these references, so one instance matches one inflated card.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Every field is final and set only by the private constructor, which bind calls once all lookups
 * have succeeded.
 */
public final class ExerciseDynamicInputHolderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnClearNotes;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final LinearLayout llNotes;

  @NonNull
  public final ConstraintLayout notesContainer;

  @NonNull
  public final RecyclerView rvDynamicItems;

  @NonNull
  public final TextView tvNameOrSet;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvNotesExpected;

  private ExerciseDynamicInputHolderItemBinding(@NonNull CardView rootView,
      @NonNull ImageButton btnClearNotes, @NonNull EditText etNotes,
      @NonNull LinearLayout llNotes, @NonNull ConstraintLayout notesContainer,
      @NonNull RecyclerView rvDynamicItems, @NonNull TextView tvNameOrSet,
      @NonNull TextView tvNotes, @NonNull TextView tvNotesExpected) {
    this.rootView = rootView;
    this.btnClearNotes = btnClearNotes;
    this.etNotes = etNotes;
    this.llNotes = llNotes;
    this.notesContainer = notesContainer;
    this.rvDynamicItems = rvDynamicItems;
    this.tvNameOrSet = tvNameOrSet;
    this.tvNotes = tvNotes;
    this.tvNotesExpected = tvNotesExpected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseDynamicInputHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced only when attachToParent is true; with false it may be null, as the
   * one-argument inflate passes.
   */
  @NonNull
  public static ExerciseDynamicInputHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the CardView itself rather than parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.exercise_dynamic_input_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView for the final cast to succeed. The lookups search the views below
   * it in the order shown, and the first null stops the search.
   */
  @NonNull
  public static ExerciseDynamicInputHolderItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Control leaves this block only through a break or the return, so the throw below runs only
    // when one of the eight lookups returned null.
    missingId: {
      id = R.id.btn_clear_notes;
      ImageButton btnClearNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnClearNotes == null) {
        break missingId;
      }

      id = R.id.et_notes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.llNotes;
      LinearLayout llNotes = ViewBindings.findChildViewById(rootView, id);
      if (llNotes == null) {
        break missingId;
      }

      id = R.id.notes_container;
      ConstraintLayout notesContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesContainer == null) {
        break missingId;
      }

      id = R.id.rvDynamicItems;
      RecyclerView rvDynamicItems = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicItems == null) {
        break missingId;
      }

      id = R.id.tvNameOrSet;
      TextView tvNameOrSet = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOrSet == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_notes_expected;
      TextView tvNotesExpected = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesExpected == null) {
        break missingId;
      }

      // All eight lookups succeeded, so each argument is non-null; they are passed in the
      // constructor's parameter order.
      return new ExerciseDynamicInputHolderItemBinding((CardView) rootView, btnClearNotes, etNotes,
          llNotes, notesContainer, rvDynamicItems, tvNameOrSet, tvNotes, tvNotesExpected);
    }
    // For example, if et_notes is absent, the name ends in id/et_notes. btn_clear_notes was
    // already found, and the six views after it in the order were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
