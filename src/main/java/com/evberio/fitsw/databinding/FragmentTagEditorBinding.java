/*
 * Wraps the fragment_tag_editor layout in a holder whose final fields point at its root
 * ConstraintLayout and six child views. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each child by id in turn and constructs the holder only when all six exist.
 * At the first miss it throws with that id's resource name.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class FragmentTagEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddNewTag;

  @NonNull
  public final ChipGroup tagsCG;

  @NonNull
  public final TextInputEditText tietNewTag;

  @NonNull
  public final TextInputLayout tilNewTag;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private FragmentTagEditorBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddNewTag,
      @NonNull ChipGroup tagsCG, @NonNull TextInputEditText tietNewTag,
      @NonNull TextInputLayout tilNewTag, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNewTag = btnAddNewTag;
    this.tagsCG = tagsCG;
    this.tietNewTag = tietNewTag;
    this.tilNewTag = tilNewTag;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, LayoutInflater returns the parent instead of the
    // inflated root, and bind needs the root. A true attachToParent therefore requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_tag_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagEditorBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.btnAddNewTag;
      // The lookup is generic, so a view with this id that is not a Button throws
      // ClassCastException here instead of breaking out.
      Button btnAddNewTag = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewTag == null) {
        break missingId;
      }

      id = R.id.tagsCG;
      ChipGroup tagsCG = ViewBindings.findChildViewById(rootView, id);
      if (tagsCG == null) {
        break missingId;
      }

      id = R.id.tietNewTag;
      TextInputEditText tietNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tietNewTag == null) {
        break missingId;
      }

      id = R.id.tilNewTag;
      TextInputLayout tilNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tilNewTag == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTagEditorBinding((ConstraintLayout) rootView, btnAddNewTag, tagsCG,
          tietNewTag, tilNewTag, tvInfo, tvTitle);
    }
    // Example: if btnAddNewTag is found but tagsCG is missing, id stays at R.id.tagsCG and the
    // message ends with its package:type/entry name (id/tagsCG). The last four views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
