/*
 * Gives typed access to the participants layout: a ConstraintLayout root holding a single
 * RecyclerView named participantListView. The inflate overloads inflate the layout and pass it to
 * bind, which can also wrap a view that was inflated elsewhere. bind either returns a binding
 * whose RecyclerView is set or throws naming the missing view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class LiveClassParticipantsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView participantListView;

  private LiveClassParticipantsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView participantListView) {
    this.rootView = rootView;
    this.participantListView = participantListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveClassParticipantsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the layout has no parent yet; the root's layout_* attributes are then not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveClassParticipantsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent attaches through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.live_class_participants_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveClassParticipantsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This is the only lookup, so any failure reports participant_list_view, the id that maps to
      // the participantListView field.
      id = R.id.participant_list_view;
      RecyclerView participantListView = ViewBindings.findChildViewById(rootView, id);
      if (participantListView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new LiveClassParticipantsLayoutBinding((ConstraintLayout) rootView,
          participantListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
