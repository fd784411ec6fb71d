/*
 * Holds typed references to the nine ImageView bars of the compliance client list layout, whose
 * root must be a ConstraintLayout. Both inflate paths inflate the layout without attaching it, add
 * it to the parent only on request, and hand the new root to bind. bind looks up bar1 through bar9
 * in order and returns a binding only when all nine exist. A missing bar ends the lookups and
 * raises a NullPointerException that names its id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class LayoutComplianceClientListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar1;

  @NonNull
  public final ImageView bar2;

  @NonNull
  public final ImageView bar3;

  @NonNull
  public final ImageView bar4;

  @NonNull
  public final ImageView bar5;

  @NonNull
  public final ImageView bar6;

  @NonNull
  public final ImageView bar7;

  @NonNull
  public final ImageView bar8;

  @NonNull
  public final ImageView bar9;

  /**
   * Private; it is reached only from bind, once all nine bars have been found.
   */
  private LayoutComplianceClientListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bar1, @NonNull ImageView bar2, @NonNull ImageView bar3,
      @NonNull ImageView bar4, @NonNull ImageView bar5, @NonNull ImageView bar6,
      @NonNull ImageView bar7, @NonNull ImageView bar8, @NonNull ImageView bar9) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.bar7 = bar7;
    this.bar8 = bar8;
    this.bar9 = bar9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComplianceClientListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComplianceClientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself; a non-null parent only supplies
    // the layout params for the root.
    View root = inflater.inflate(R.layout.layout_compliance_client_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComplianceClientListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each break leaves this block with id set to the bar that was not found, so the throw below
    // can name it.
    missingId: {
      id = R.id.bar1;
      ImageView bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar2;
      ImageView bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar3;
      ImageView bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar4;
      ImageView bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar5;
      ImageView bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bar6;
      ImageView bar6 = ViewBindings.findChildViewById(rootView, id);
      if (bar6 == null) {
        break missingId;
      }

      id = R.id.bar7;
      ImageView bar7 = ViewBindings.findChildViewById(rootView, id);
      if (bar7 == null) {
        break missingId;
      }

      id = R.id.bar8;
      ImageView bar8 = ViewBindings.findChildViewById(rootView, id);
      if (bar8 == null) {
        break missingId;
      }

      id = R.id.bar9;
      ImageView bar9 = ViewBindings.findChildViewById(rootView, id);
      if (bar9 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type fails here with
      // ClassCastException, even though all bars were found.
      return new LayoutComplianceClientListBinding((ConstraintLayout) rootView, bar1, bar2, bar3,
          bar4, bar5, bar6, bar7, bar8, bar9);
    }
    // For example, a layout missing only bar5 passes bar1 to bar4, breaks at bar5 and reports that
    // id; bar6 onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
