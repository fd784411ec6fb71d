/*
 * Binds the dialog_program_edit_settings layout, whose root is a ConstraintLayout, to four typed
 * child views. inflate builds the tree and passes its root to bind. bind looks up categoriesLL,
 * checkClientSelectable, tvCatLabel and tvTitle in that order and constructs the binding only if
 * all four exist. Otherwise it throws an exception that names the first missing ID.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogProgramEditSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout container. This class only finds it and adds no children, so anything inside it
   * comes from the layout or from code that uses the binding.
   */
  @NonNull
  public final LinearLayout categoriesLL;

  @NonNull
  public final CheckBox checkClientSelectable;

  @NonNull
  public final TextView tvCatLabel;

  @NonNull
  public final TextView tvTitle;

  private DialogProgramEditSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout categoriesLL, @NonNull CheckBox checkClientSelectable,
      @NonNull TextView tvCatLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.categoriesLL = categoriesLL;
    this.checkClientSelectable = checkClientSelectable;
    this.tvCatLabel = tvCatLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgramEditSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgramEditSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters and never lets the inflater attach the root. The
    // addView below attaches it only when asked, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_program_edit_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramEditSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view being searched, so after a break it names the missing one. For example,
    // if only tvTitle is absent, the first three lookups succeed and the message names the
    // resource for R.id.tvTitle.
    missingId: {
      id = R.id.categoriesLL;
      LinearLayout categoriesLL = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLL == null) {
        break missingId;
      }

      id = R.id.checkClientSelectable;
      CheckBox checkClientSelectable = ViewBindings.findChildViewById(rootView, id);
      if (checkClientSelectable == null) {
        break missingId;
      }

      id = R.id.tvCatLabel;
      TextView tvCatLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCatLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view message.
      return new DialogProgramEditSettingsBinding((ConstraintLayout) rootView, categoriesLL,
          checkClientSelectable, tvCatLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
