/*
 * Binds the start_program_creation_layout screen, exposing three TextInputEditText fields, three
 * TextInputLayouts, two TextViews and a Button as typed fields. inflate builds the view tree and
 * passes it to bind, which finds nine views under the ConstraintLayout root in a fixed order and
 * builds the binding only when all nine are present. A missing view ends the search and raises a
 * NullPointerException naming that view's resource.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evberio.fitsw.R;

public final class StartProgramCreationLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the other fields it is not looked up; it is cast from the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView programAutoSaveText;

  @NonNull
  public final TextInputEditText programCreationNameEditText;

  @NonNull
  public final TextInputEditText programCreationNotesEditText;

  @NonNull
  public final TextView programFeatureDocumentation;

  @NonNull
  public final TextInputEditText programLengthEditText;

  @NonNull
  public final TextInputLayout programLengthInputLayout;

  @NonNull
  public final TextInputLayout programNameInputLayout;

  @NonNull
  public final TextInputLayout programNotesInputLayout;

  @NonNull
  public final Button startBuildingBtn;

  private StartProgramCreationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView programAutoSaveText,
      @NonNull TextInputEditText programCreationNameEditText,
      @NonNull TextInputEditText programCreationNotesEditText,
      @NonNull TextView programFeatureDocumentation,
      @NonNull TextInputEditText programLengthEditText,
      @NonNull TextInputLayout programLengthInputLayout,
      @NonNull TextInputLayout programNameInputLayout,
      @NonNull TextInputLayout programNotesInputLayout, @NonNull Button startBuildingBtn) {
    this.rootView = rootView;
    this.programAutoSaveText = programAutoSaveText;
    this.programCreationNameEditText = programCreationNameEditText;
    this.programCreationNotesEditText = programCreationNotesEditText;
    this.programFeatureDocumentation = programFeatureDocumentation;
    this.programLengthEditText = programLengthEditText;
    this.programLengthInputLayout = programLengthInputLayout;
    this.programNameInputLayout = programNameInputLayout;
    this.programNotesInputLayout = programNotesInputLayout;
    this.startBuildingBtn = startBuildingBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartProgramCreationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartProgramCreationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters. Attaching
    // stays false so inflate returns this layout's root instead of the parent, which is the view
    // bind must receive. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.start_program_creation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartProgramCreationLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id set to the missing view's id, which skips
    // the return so control falls through to the throw below.
    missingId: {
      id = R.id.program_auto_save_text;
      // The view found is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException rather than taking the missing-view path.
      TextView programAutoSaveText = ViewBindings.findChildViewById(rootView, id);
      if (programAutoSaveText == null) {
        break missingId;
      }

      id = R.id.program_creation_name_edit_text;
      TextInputEditText programCreationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (programCreationNameEditText == null) {
        break missingId;
      }

      id = R.id.program_creation_notes_edit_text;
      TextInputEditText programCreationNotesEditText = ViewBindings.findChildViewById(rootView, id);
      if (programCreationNotesEditText == null) {
        break missingId;
      }

      id = R.id.program_feature_documentation;
      TextView programFeatureDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (programFeatureDocumentation == null) {
        break missingId;
      }

      id = R.id.program_length_edit_text;
      TextInputEditText programLengthEditText = ViewBindings.findChildViewById(rootView, id);
      if (programLengthEditText == null) {
        break missingId;
      }

      id = R.id.program_length_input_layout;
      TextInputLayout programLengthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (programLengthInputLayout == null) {
        break missingId;
      }

      id = R.id.program_name_input_layout;
      TextInputLayout programNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (programNameInputLayout == null) {
        break missingId;
      }

      id = R.id.program_notes_input_layout;
      TextInputLayout programNotesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (programNotesInputLayout == null) {
        break missingId;
      }

      id = R.id.start_building_btn;
      Button startBuildingBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBuildingBtn == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nine lookups succeed, so a root of
      // another type fails with ClassCastException, not with a missing-view error.
      return new StartProgramCreationLayoutBinding((ConstraintLayout) rootView,
          programAutoSaveText, programCreationNameEditText, programCreationNotesEditText,
          programFeatureDocumentation, programLengthEditText, programLengthInputLayout,
          programNameInputLayout, programNotesInputLayout, startBuildingBtn);
    }
    // For example, if program_length_edit_text is absent, the first four lookups succeed, id holds
    // that view's id at the break, and the message ends with its package:type/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
