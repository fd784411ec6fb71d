/*
 * Wraps one inflated progress-list row whose root is a LinearLayout. It exposes an inner
 * LinearLayout, date and value text views and a note image. inflate builds the row from its layout
 * and hands it to bind. bind resolves the four children by id and throws on the first absent one,
 * so an instance always has every view.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterProgressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the capital letter of the id One_progress, while other snake_case ids
   * such as date_progress become camelCase fields.
   */
  @NonNull
  public final LinearLayout OneProgress;

  @NonNull
  public final TextView dateProgress;

  @NonNull
  public final ImageView stickyNote;

  @NonNull
  public final TextView valueProgress;

  private AdapterProgressListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout OneProgress, @NonNull TextView dateProgress,
      @NonNull ImageView stickyNote, @NonNull TextView valueProgress) {
    this.rootView = rootView;
    this.OneProgress = OneProgress;
    this.dateProgress = dateProgress;
    this.stickyNote = stickyNote;
    this.valueProgress = valueProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProgressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProgressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below attaches the row and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_progress_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProgressListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting the last id tried.
    int id;
    missingId: {
      // Checked in order One_progress, date_progress, sticky_note, value_progress; for example, a
      // row without sticky_note reports that id and never searches value_progress.
      id = R.id.One_progress;
      LinearLayout OneProgress = ViewBindings.findChildViewById(rootView, id);
      if (OneProgress == null) {
        break missingId;
      }

      id = R.id.date_progress;
      TextView dateProgress = ViewBindings.findChildViewById(rootView, id);
      if (dateProgress == null) {
        break missingId;
      }

      id = R.id.sticky_note;
      ImageView stickyNote = ViewBindings.findChildViewById(rootView, id);
      if (stickyNote == null) {
        break missingId;
      }

      id = R.id.value_progress;
      TextView valueProgress = ViewBindings.findChildViewById(rootView, id);
      if (valueProgress == null) {
        break missingId;
      }

      // rootView and OneProgress share the LinearLayout type but are held separately: the root
      // comes from the argument and must be a LinearLayout or the cast throws, while OneProgress
      // comes from the id lookup.
      return new AdapterProgressListItemBinding((LinearLayout) rootView, OneProgress, dateProgress,
          stickyNote, valueProgress);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
