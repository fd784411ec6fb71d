/*
 * Binds the client-note dialog layout: a ConstraintLayout root holding a TextInputLayout and a
 * TextInputEditText. inflate inflates the layout and passes it to bind. bind finds both views by
 * ID and throws a NullPointerException naming whichever is missing first.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class DialogClientNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID, separately from tilNote, so it does not depend on how the two are nested
   * in the layout.
   */
  @NonNull
  public final TextInputEditText etNote;

  @NonNull
  public final TextInputLayout tilNote;

  /**
   * Private; bind builds the instance only after both lookups succeed.
   */
  private DialogClientNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etNote, @NonNull TextInputLayout tilNote) {
    this.rootView = rootView;
    this.etNote = etNote;
    this.tilNote = tilNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClientNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClientNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_client_note, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClientNoteBinding bind(@NonNull View rootView) {
    int id;
    // etNote is checked before tilNote, so if both are missing the message names etNote.
    missingId: {
      id = R.id.etNote;
      TextInputEditText etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.tilNote;
      TextInputLayout tilNote = ViewBindings.findChildViewById(rootView, id);
      if (tilNote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogClientNoteBinding((ConstraintLayout) rootView, etNote, tilNote);
    }
    // id still holds the ID whose lookup failed, because the break leaves it unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
