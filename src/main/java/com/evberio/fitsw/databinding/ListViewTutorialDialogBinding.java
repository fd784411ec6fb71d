/*
 * Gives typed access to the list tutorial dialog content: a ScrollView root with an ImageView
 * named ivListTutorialAnim and a TextView named tvListTutorial. The inflate overloads inflate the
 * layout and pass it to bind, which can also wrap a view that was inflated elsewhere. bind
 * requires both children, checks the image view first, and throws with the resource name of the
 * first child that is missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ListViewTutorialDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivListTutorialAnim;

  @NonNull
  public final TextView tvListTutorial;

  private ListViewTutorialDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivListTutorialAnim, @NonNull TextView tvListTutorial) {
    this.rootView = rootView;
    this.ivListTutorialAnim = ivListTutorialAnim;
    this.tvListTutorial = tvListTutorial;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the content is left detached, as when a caller sets it into a dialog
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent is only used for layout params, and addView on a
    // null parent would fail if attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_tutorial_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewTutorialDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so the exception can name the missing view; if only
      // tvListTutorial is absent, the message names tvListTutorial.
      id = R.id.ivListTutorialAnim;
      ImageView ivListTutorialAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivListTutorialAnim == null) {
        break missingId;
      }

      id = R.id.tvListTutorial;
      TextView tvListTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvListTutorial == null) {
        break missingId;
      }

      // A root that is not a ScrollView makes this cast throw ClassCastException.
      return new ListViewTutorialDialogBinding((ScrollView) rootView, ivListTutorialAnim,
          tvListTutorial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
