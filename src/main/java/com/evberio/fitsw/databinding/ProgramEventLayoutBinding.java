/*
 * Gives typed access to the program_event_layout views: a LinearLayout, a RecyclerView of day
 * events, a TextView and a plain View, under a ConstraintLayout root. inflate first builds the
 * tree detached, adds it to the parent only on request, and then calls bind. bind checks that each
 * of the four ids is present and either builds the holder or throws a NullPointerException naming
 * the first one that is missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ProgramEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dayEventLinLayout;

  @NonNull
  public final RecyclerView dayEventList;

  @NonNull
  public final TextView textView6;

  /**
   * Typed as a plain View, so any view class carrying the id view2 satisfies the lookup.
   */
  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind after all four lookups succeed.
   */
  private ProgramEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dayEventLinLayout, @NonNull RecyclerView dayEventList,
      @NonNull TextView textView6, @NonNull View view2) {
    this.rootView = rootView;
    this.dayEventLinLayout = dayEventLinLayout;
    this.dayEventList = dayEventList;
    this.textView6 = textView6;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.program_event_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramEventLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown. The first null breaks out with id set to that view's id, so
    // the error names the earliest missing view.
    missingId: {
      id = R.id.day_event_lin_layout;
      LinearLayout dayEventLinLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayEventLinLayout == null) {
        break missingId;
      }

      id = R.id.day_event_list;
      RecyclerView dayEventList = ViewBindings.findChildViewById(rootView, id);
      if (dayEventList == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ProgramEventLayoutBinding((ConstraintLayout) rootView, dayEventLinLayout,
          dayEventList, textView6, view2);
    }
    // Converts the int id into its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
