/*
 * Wraps one inflated card that groups pictures under a date: a content container, a RecyclerView
 * for the pictures and a date text view. inflate builds the card and hands it to bind, which
 * resolves the three children by id in order. bind throws with the first absent id, so an instance
 * exists only when all three views were found. The class only holds references; it sets no text,
 * adapter or layout manager itself.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterPicturesByDateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  /**
   * The nested list view; it is only found here, and whoever holds the binding must configure it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvDate;

  private AdapterPicturesByDateBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentCL, @NonNull RecyclerView recycler,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.recycler = recycler;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPicturesByDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the card gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPicturesByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; attachToParent true requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_pictures_by_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPicturesByDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting the last id tried.
    int id;
    // Checked in order contentCL, recycler, tvDate; for example, a missing recycler stops the
    // search there and its id is the one reported.
    missingId: {
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The root must itself be a CardView, or this cast throws ClassCastException.
      return new AdapterPicturesByDateBinding((CardView) rootView, contentCL, recycler, tvDate);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
