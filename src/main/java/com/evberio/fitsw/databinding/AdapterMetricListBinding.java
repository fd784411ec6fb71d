/*
 * Binds a metric-list card whose CardView root holds an inner ConstraintLayout, a name, a
 * description, an editable input and an edit icon. inflate builds the card and passes it to bind.
 * bind exposes the root both as getRoot() and as cardMetric, and it looks up the other five
 * children by id. Any absent child stops bind with an exception naming its id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterMetricListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardMetric;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEditMetric;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  private AdapterMetricListBinding(@NonNull CardView rootView, @NonNull CardView cardMetric,
      @NonNull ConstraintLayout contentCL, @NonNull EditText etInput,
      @NonNull ImageView ivEditMetric, @NonNull TextView tvDescription, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardMetric = cardMetric;
    this.contentCL = contentCL;
    this.etInput = etInput;
    this.ivEditMetric = ivEditMetric;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMetricListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMetricListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for the root's layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_metric_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMetricListBinding bind(@NonNull View rootView) {
    // Breaks out of the labeled block with the id of the first missing view.
    int id;
    missingId: {
      // cardMetric is the root cast to CardView before any id lookup, so a root of another type
      // throws ClassCastException even when every child is present.
      CardView cardMetric = (CardView) rootView;

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.etInput;
      // The binding only keeps this EditText reference, so listeners and input handling are left
      // to the caller.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivEditMetric;
      ImageView ivEditMetric = ViewBindings.findChildViewById(rootView, id);
      if (ivEditMetric == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so cardMetric and getRoot() return the same
      // object.
      return new AdapterMetricListBinding((CardView) rootView, cardMetric, contentCL, etInput,
          ivEditMetric, tvDescription, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though no null argument was passed; it marks a
    // layout that is missing a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
