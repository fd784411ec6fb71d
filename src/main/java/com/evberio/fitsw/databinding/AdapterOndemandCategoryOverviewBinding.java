/*
 * Wraps one inflated on-demand category card and keeps references to its content container, name
 * and description text views and thumbnail image. inflate builds the view tree from the category
 * overview layout and hands it to bind. bind can also be called on a root inflated elsewhere. It
 * resolves the four children by id in a fixed order and builds the instance only when all are
 * present; otherwise it throws with the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterOndemandCategoryOverviewBinding implements ViewBinding {
  /**
   * Root card returned by getRoot, typed as CardView so callers can use card methods without
   * casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardContentCL;

  @NonNull
  public final TextView categoryDescription;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final ImageView categoryThumbnail;

  /**
   * Reached only from bind, after every child has been checked for null.
   */
  private AdapterOndemandCategoryOverviewBinding(@NonNull CardView rootView,
      @NonNull LinearLayout cardContentCL, @NonNull TextView categoryDescription,
      @NonNull TextView categoryName, @NonNull ImageView categoryThumbnail) {
    this.rootView = rootView;
    this.cardContentCL = cardContentCL;
    this.categoryDescription = categoryDescription;
    this.categoryName = categoryName;
    this.categoryThumbnail = categoryThumbnail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOndemandCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOndemandCategoryOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; only the
    // addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_ondemand_category_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOndemandCategoryOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error below, reporting the last id tried.
    int id;
    // Example: a layout that has cardContentCL but lacks categoryDescription breaks out with id
    // still set to R.id.categoryDescription, so categoryName and categoryThumbnail are never
    // looked up.
    missingId: {
      id = R.id.cardContentCL;
      LinearLayout cardContentCL = ViewBindings.findChildViewById(rootView, id);
      if (cardContentCL == null) {
        break missingId;
      }

      id = R.id.categoryDescription;
      TextView categoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (categoryDescription == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.categoryThumbnail;
      ImageView categoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (categoryThumbnail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a CardView.
      return new AdapterOndemandCategoryOverviewBinding((CardView) rootView, cardContentCL,
          categoryDescription, categoryName, categoryThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
