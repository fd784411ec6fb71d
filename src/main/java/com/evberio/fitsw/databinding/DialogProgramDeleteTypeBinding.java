/*
 * Binds the dialog_program_delete_type layout: a ConstraintLayout root with two CardViews, two
 * TextViews named as buttons, a cancel Button and a title. bind fetches each view by id in a fixed
 * order and returns the binding only if all six are present. Any missing view ends in a
 * NullPointerException naming it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogProgramDeleteTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not Button, so callers get only TextView methods on it; the same goes for
   * btnFuture.
   */
  @NonNull
  public final TextView btnAll;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView btnFuture;

  /**
   * cardAll and cardFuture are looked up separately from btnAll and btnFuture; nothing here states
   * which card holds which text view.
   */
  @NonNull
  public final CardView cardAll;

  @NonNull
  public final CardView cardFuture;

  @NonNull
  public final TextView tvTitle;

  private DialogProgramDeleteTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAll, @NonNull Button btnCancel, @NonNull TextView btnFuture,
      @NonNull CardView cardAll, @NonNull CardView cardFuture, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnCancel = btnCancel;
    this.btnFuture = btnFuture;
    this.cardAll = cardAll;
    this.cardFuture = cardFuture;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgramDeleteTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed for layout params only. Attaching happens after inflation and needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogProgramDeleteTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_program_delete_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgramDeleteTypeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btnAll;
      TextView btnAll = ViewBindings.findChildViewById(rootView, R.id.btnAll);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFuture;
      TextView btnFuture = ViewBindings.findChildViewById(rootView, R.id.btnFuture);
      if (btnFuture == null) {
        break missingId;
      }

      id = R.id.cardAll;
      CardView cardAll = ViewBindings.findChildViewById(rootView, R.id.cardAll);
      if (cardAll == null) {
        break missingId;
      }

      id = R.id.cardFuture;
      CardView cardFuture = ViewBindings.findChildViewById(rootView, R.id.cardFuture);
      if (cardFuture == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProgramDeleteTypeBinding((ConstraintLayout) rootView, btnAll, btnCancel,
          btnFuture, cardAll, cardFuture, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
