/*
 * Binds the parq_custom_section_title layout: a ConstraintLayout root with a single TextView.
 * inflate creates the view tree and passes it to bind, which finds that one TextView or throws.
 * The holder then gives direct access to it and to the root.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ParqCustomSectionTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView parqSectionTitle;

  private ParqCustomSectionTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView parqSectionTitle) {
    this.rootView = rootView;
    this.parqSectionTitle = parqSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParqCustomSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The result needs to be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParqCustomSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, and any attaching is done by addView below. That call requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.parq_custom_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParqCustomSectionTitleBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With only one lookup, a break always means parq_section_title was not found.
    missingId: {
      id = R.id.parq_section_title;
      TextView parqSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (parqSectionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new ParqCustomSectionTitleBinding((ConstraintLayout) rootView, parqSectionTitle);
    }
    // This line is reached only when the title view is absent. The exception names
    // "id/parq_section_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
