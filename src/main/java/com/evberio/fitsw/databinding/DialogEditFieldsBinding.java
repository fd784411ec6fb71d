/*
 * Binds the dialog_edit_fields layout: two RecyclerViews and the three TextViews around them.
 * Unlike the other dialogs, the root is a LinearLayoutCompat, so getRoot returns that type and
 * bind casts to it. Inflation routes through bind, which finds the five ids in order. bind either
 * builds the binding or throws, naming the first id it failed to find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogEditFieldsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the RecyclerView is bound; adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView rvTrackedFields;

  @NonNull
  public final RecyclerView rvUntrackedFields;

  @NonNull
  public final TextView tvTracked;

  /**
   * A separate TextView from tvTracked, so its text can be updated without touching the tracked
   * heading.
   */
  @NonNull
  public final TextView tvTrackedFraction;

  @NonNull
  public final TextView tvUntracked;

  /**
   * Called only from bind once all five views are found, so no field is ever null.
   */
  private DialogEditFieldsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvTrackedFields, @NonNull RecyclerView rvUntrackedFields,
      @NonNull TextView tvTracked, @NonNull TextView tvTrackedFraction,
      @NonNull TextView tvUntracked) {
    this.rootView = rootView;
    this.rvTrackedFields = rvTrackedFields;
    this.rvUntrackedFields = rvUntrackedFields;
    this.tvTracked = tvTracked;
    this.tvTrackedFraction = tvTrackedFraction;
    this.tvUntracked = tvUntracked;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static DialogEditFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false whatever the caller asks; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_edit_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFieldsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, rvTrackedFields through tvUntracked; the first null ends the
      // search and later ids are not checked.
      id = R.id.rvTrackedFields;
      RecyclerView rvTrackedFields = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackedFields == null) {
        break missingId;
      }

      id = R.id.rvUntrackedFields;
      RecyclerView rvUntrackedFields = ViewBindings.findChildViewById(rootView, id);
      if (rvUntrackedFields == null) {
        break missingId;
      }

      id = R.id.tvTracked;
      TextView tvTracked = ViewBindings.findChildViewById(rootView, id);
      if (tvTracked == null) {
        break missingId;
      }

      id = R.id.tvTrackedFraction;
      TextView tvTrackedFraction = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackedFraction == null) {
        break missingId;
      }

      id = R.id.tvUntracked;
      TextView tvUntracked = ViewBindings.findChildViewById(rootView, id);
      if (tvUntracked == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat, for example if the
      // layout's root were changed to a ConstraintLayout.
      return new DialogEditFieldsBinding((LinearLayoutCompat) rootView, rvTrackedFields,
          rvUntrackedFields, tvTracked, tvTrackedFraction, tvUntracked);
    }
    // The exception names only the first missing id, so fixing one id may reveal another on the
    // next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
