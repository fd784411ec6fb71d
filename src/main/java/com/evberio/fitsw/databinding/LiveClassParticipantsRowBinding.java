/*
 * Gives typed access to one participant row: a ConstraintLayout root with a plain View named
 * divider3 and a TextView named participantRowName. The inflate overloads inflate the row layout
 * and hand it to bind, which can also wrap a view inflated elsewhere. bind checks divider3 first,
 * then participantRowName, and throws with the resource name of the first one missing.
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

public final class LiveClassParticipantsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final TextView participantRowName;

  private LiveClassParticipantsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider3, @NonNull TextView participantRowName) {
    this.rootView = rootView;
    this.divider3 = divider3;
    this.participantRowName = participantRowName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClassParticipantsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and its root layout_* attributes are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClassParticipantsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent only giving layout params; addView attaches it,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.live_class_participants_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassParticipantsRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the exception names the first missing view; if divider3 is
      // found but participantRowName is not, the message names participant_row_name.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.participant_row_name;
      TextView participantRowName = ViewBindings.findChildViewById(rootView, id);
      if (participantRowName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new LiveClassParticipantsRowBinding((ConstraintLayout) rootView, divider3,
          participantRowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
