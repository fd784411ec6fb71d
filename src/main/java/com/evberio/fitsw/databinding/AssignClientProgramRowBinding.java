/*
 * Gives typed access to one row of a client-selection list, which holds a name, a checkbox, a
 * divider and a profile picture. inflate builds the row from R.layout.assign_client_program_row,
 * optionally adds it to a parent, and passes it to bind. bind finds four children by id in a fixed
 * order, and the row's root itself fills the container field. When everything is found, bind
 * passes the views to the private constructor. If a child is missing, bind throws with that view's
 * resource name.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AssignClientProgramRowBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clientNameTextView;

  /**
   * Always the same object as rootView, because bind sets it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout clientSelectContainer;

  @NonNull
  public final CheckBox clientSelectedCheckBox;

  /**
   * Typed as a plain View, so any widget with this id is accepted.
   */
  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView profilePic;

  private AssignClientProgramRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clientNameTextView, @NonNull ConstraintLayout clientSelectContainer,
      @NonNull CheckBox clientSelectedCheckBox, @NonNull View divider5,
      @NonNull ImageView profilePic) {
    this.rootView = rootView;
    this.clientNameTextView = clientNameTextView;
    this.clientSelectContainer = clientSelectContainer;
    this.clientSelectedCheckBox = clientSelectedCheckBox;
    this.divider5 = divider5;
    this.profilePic = profilePic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignClientProgramRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignClientProgramRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the row. It is added below only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.assign_client_program_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignClientProgramRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.client_name_text_view;
      TextView clientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (clientNameTextView == null) {
        break missingId;
      }

      // This id belongs to the row's root view, so no lookup is done and this step cannot fail.
      ConstraintLayout clientSelectContainer = (ConstraintLayout) rootView;

      id = R.id.client_selected_check_box;
      CheckBox clientSelectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (clientSelectedCheckBox == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      ImageView profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // Reached only when all four lookups have succeeded. The root goes in both as rootView and
      // as clientSelectContainer.
      return new AssignClientProgramRowBinding((ConstraintLayout) rootView, clientNameTextView,
          clientSelectContainer, clientSelectedCheckBox, divider5, profilePic);
    }
    // id holds the id of the first lookup that failed, for example client_selected_check_box when
    // the checkbox is missing. Its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
