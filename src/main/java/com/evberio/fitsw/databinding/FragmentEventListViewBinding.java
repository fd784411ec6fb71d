/*
 * Gives typed access to the three required children of the fragment_event_list_view layout:
 * eventTypeCL, fragmentHolder and spEventType. inflate creates the tree, attaches it only when
 * asked, and passes it to bind. bind returns an instance only after finding all three views, and
 * otherwise throws with the name of the first one that is missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentEventListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout eventTypeCL;

  @NonNull
  public final FrameLayout fragmentHolder;

  @NonNull
  public final Spinner spEventType;

  private FragmentEventListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout eventTypeCL, @NonNull FrameLayout fragmentHolder,
      @NonNull Spinner spEventType) {
    this.rootView = rootView;
    this.eventTypeCL = eventTypeCL;
    this.fragmentHolder = fragmentHolder;
    this.spEventType = spEventType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView afterwards does. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_event_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, which
    // the exception below then reports.
    missingId: {
      id = R.id.eventTypeCL;
      ConstraintLayout eventTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (eventTypeCL == null) {
        break missingId;
      }

      id = R.id.fragmentHolder;
      FrameLayout fragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      id = R.id.spEventType;
      Spinner spEventType = ViewBindings.findChildViewById(rootView, id);
      if (spEventType == null) {
        break missingId;
      }

      // All three children were found; the cast requires the layout's top view to be a
      // ConstraintLayout.
      return new FragmentEventListViewBinding((ConstraintLayout) rootView, eventTypeCL,
          fragmentHolder, spEventType);
    }
    // Looks up the resource name of the id that was not found, so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
