/*
 * Binds the adapter_list_dashboard layout, rooted at a CardView. It exposes sixteen child views,
 * including a SwipeLayout from com.daimajia.swipe with its slide layout and delete text, a notes
 * ImageButton, the profile images and frame, and the name, email, date-of-birth and join-date
 * rows. inflate only creates the view tree and passes it to bind. bind resolves every child in
 * declaration order, builds the binding through the private constructor once all are found, and
 * otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.evberio.fitsw.R;

public final class AdapterListDashboardBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView androidDashboard;

  @NonNull
  public final ImageButton btnClientNotes;

  /**
   * Here client_box is a ConstraintLayout, while adapter_list_client declares the same id as a
   * LinearLayout. Each binding uses the type from its own layout, and a mismatch would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout clientBox;

  @NonNull
  public final TextView dateJoin;

  @NonNull
  public final LinearLayout dobLL;

  @NonNull
  public final TextView email;

  @NonNull
  public final LinearLayout emailLL;

  @NonNull
  public final ImageView mask;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout profileFrameDashboard;

  @NonNull
  public final TextView slideDelete;

  @NonNull
  public final LinearLayout slideLayout;

  @NonNull
  public final ImageView stockImage;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView tvDobLabel;

  @NonNull
  public final TextView tvEmailLabel;

  /**
   * Private and unchecked: it trusts bind to pass only non-null views, so it should not be called
   * from anywhere else.
   */
  private AdapterListDashboardBinding(@NonNull CardView rootView,
      @NonNull ImageView androidDashboard, @NonNull ImageButton btnClientNotes,
      @NonNull ConstraintLayout clientBox, @NonNull TextView dateJoin, @NonNull LinearLayout dobLL,
      @NonNull TextView email, @NonNull LinearLayout emailLL, @NonNull ImageView mask,
      @NonNull TextView name, @NonNull FrameLayout profileFrameDashboard,
      @NonNull TextView slideDelete, @NonNull LinearLayout slideLayout,
      @NonNull ImageView stockImage, @NonNull SwipeLayout swipeLayout, @NonNull TextView tvDobLabel,
      @NonNull TextView tvEmailLabel) {
    this.rootView = rootView;
    this.androidDashboard = androidDashboard;
    this.btnClientNotes = btnClientNotes;
    this.clientBox = clientBox;
    this.dateJoin = dateJoin;
    this.dobLL = dobLL;
    this.email = email;
    this.emailLL = emailLL;
    this.mask = mask;
    this.name = name;
    this.profileFrameDashboard = profileFrameDashboard;
    this.slideDelete = slideDelete;
    this.slideLayout = slideLayout;
    this.stockImage = stockImage;
    this.swipeLayout = swipeLayout;
    this.tvDobLabel = tvDobLabel;
    this.tvEmailLabel = tvEmailLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterListDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller gets a detached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterListDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the parent only supplies layout params. When
    // attachToParent is true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_list_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterListDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Sixteen lookups in a fixed order, stopping at the first gap. If swipe_layout is missing, the
    // thirteen views before it were found, id is left at R.id.swipe_layout, and tvDobLabel and
    // tvEmailLabel are never searched.
    missingId: {
      id = R.id.android_dashboard;
      ImageView androidDashboard = ViewBindings.findChildViewById(rootView, id);
      if (androidDashboard == null) {
        break missingId;
      }

      id = R.id.btnClientNotes;
      ImageButton btnClientNotes = ViewBindings.findChildViewById(rootView, id);
      if (btnClientNotes == null) {
        break missingId;
      }

      id = R.id.client_box;
      ConstraintLayout clientBox = ViewBindings.findChildViewById(rootView, id);
      if (clientBox == null) {
        break missingId;
      }

      id = R.id.date_join;
      TextView dateJoin = ViewBindings.findChildViewById(rootView, id);
      if (dateJoin == null) {
        break missingId;
      }

      id = R.id.dobLL;
      LinearLayout dobLL = ViewBindings.findChildViewById(rootView, id);
      if (dobLL == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLL;
      LinearLayout emailLL = ViewBindings.findChildViewById(rootView, id);
      if (emailLL == null) {
        break missingId;
      }

      id = R.id.mask;
      ImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile_frame_dashboard;
      FrameLayout profileFrameDashboard = ViewBindings.findChildViewById(rootView, id);
      if (profileFrameDashboard == null) {
        break missingId;
      }

      id = R.id.slide_delete;
      TextView slideDelete = ViewBindings.findChildViewById(rootView, id);
      if (slideDelete == null) {
        break missingId;
      }

      id = R.id.slide_layout;
      LinearLayout slideLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.stock_image;
      ImageView stockImage = ViewBindings.findChildViewById(rootView, id);
      if (stockImage == null) {
        break missingId;
      }

      // The SwipeLayout is looked up among the views under the root, so it must sit inside the
      // CardView rather than be the root itself.
      id = R.id.swipe_layout;
      SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvDobLabel;
      TextView tvDobLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDobLabel == null) {
        break missingId;
      }

      id = R.id.tvEmailLabel;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new AdapterListDashboardBinding((CardView) rootView, androidDashboard, btnClientNotes,
          clientBox, dateJoin, dobLL, email, emailLL, mask, name, profileFrameDashboard, slideDelete,
          slideLayout, stockImage, swipeLayout, tvDobLabel, tvEmailLabel);
    }
    // getResourceName turns the int id of the first missing view into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
