/*
 * Gives typed access to the activity_live_class_payment layout: an app bar with toolbar, title,
 * instructor and price texts, a Stripe card entry widget, and a pay button. inflate builds the
 * tree unattached, attaches it to the parent if asked, and passes the root to bind. bind finds the
 * eight children by id in a fixed order and builds the binding only if all are present. Otherwise
 * it throws a NullPointerException naming the first missing id. Reading card details and handling
 * the button are left to whatever code holds this binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evberio.fitsw.R;
import com.stripe.android.view.CardInputWidget;

@SuppressWarnings("unchecked")
public final class ActivityLiveClassPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This field is typed as plain View, so any view class under this id passes bind without a cast
   * failure.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final Button payLiveClassBtn;

  /**
   * Stripe's card entry view is only located here; nothing in this class reads or validates what
   * the user types into it.
   */
  @NonNull
  public final CardInputWidget payLiveClassCardInput;

  @NonNull
  public final TextView payLiveClassInstructor;

  @NonNull
  public final TextView payLiveClassPrice;

  @NonNull
  public final TextView payLiveClassTitle;

  @NonNull
  public final Toolbar paymentToolbar;

  private ActivityLiveClassPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View divider4, @NonNull Button payLiveClassBtn,
      @NonNull CardInputWidget payLiveClassCardInput, @NonNull TextView payLiveClassInstructor,
      @NonNull TextView payLiveClassPrice, @NonNull TextView payLiveClassTitle,
      @NonNull Toolbar paymentToolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.divider4 = divider4;
    this.payLiveClassBtn = payLiveClassBtn;
    this.payLiveClassCardInput = payLiveClassCardInput;
    this.payLiveClassInstructor = payLiveClassInstructor;
    this.payLiveClassPrice = payLiveClassPrice;
    this.payLiveClassTitle = payLiveClassTitle;
    this.paymentToolbar = paymentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveClassPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveClassPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not the parent; when attachToParent
    // is true, the parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_live_class_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveClassPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null result from any lookup jumps past the constructor to the error path, with id holding
    // the value that failed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      // The layout ids here are snake_case while the fields are camelCase. Lookups use the R.id
      // names, so the field name has no effect on which view is found.
      id = R.id.pay_live_class_btn;
      Button payLiveClassBtn = ViewBindings.findChildViewById(rootView, id);
      if (payLiveClassBtn == null) {
        break missingId;
      }

      id = R.id.pay_live_class_card_input;
      CardInputWidget payLiveClassCardInput = ViewBindings.findChildViewById(rootView, id);
      if (payLiveClassCardInput == null) {
        break missingId;
      }

      id = R.id.pay_live_class_instructor;
      TextView payLiveClassInstructor = ViewBindings.findChildViewById(rootView, id);
      if (payLiveClassInstructor == null) {
        break missingId;
      }

      id = R.id.pay_live_class_price;
      TextView payLiveClassPrice = ViewBindings.findChildViewById(rootView, id);
      if (payLiveClassPrice == null) {
        break missingId;
      }

      id = R.id.pay_live_class_title;
      TextView payLiveClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (payLiveClassTitle == null) {
        break missingId;
      }

      id = R.id.payment_toolbar;
      // The toolbar comes from androidx.appcompat, so a view with this id of a different Toolbar
      // class fails with ClassCastException instead of the missing-view error.
      Toolbar paymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed.
      return new ActivityLiveClassPaymentBinding((ConstraintLayout) rootView, appBarLayout, divider4,
          payLiveClassBtn, payLiveClassCardInput, payLiveClassInstructor, payLiveClassPrice,
          payLiveClassTitle, paymentToolbar);
    }
    // getResourceName gives the id's package:id/name form, so the message reports, for example,
    // id/payment_toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
