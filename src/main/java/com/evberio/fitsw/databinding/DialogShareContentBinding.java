/*
 * Wraps the share dialog's view tree in an object whose fields hold four share icons, their four
 * cards, a progress bar and a title text. Callers can inflate the layout through either inflate
 * overload, or hand an already inflated root to bind. Both routes end in bind, which resolves
 * every child by id before any object is built. A lookup that finds nothing stops construction and
 * raises an exception naming the missing id, so a returned binding has every field set.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class DialogShareContentBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final ImageView btnInstagram;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnTwitter;

  @NonNull
  public final CardView cardFacebook;

  @NonNull
  public final CardView cardInsta;

  @NonNull
  public final CardView cardMore;

  @NonNull
  public final CardView cardTwitter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogShareContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFacebook, @NonNull ImageView btnInstagram, @NonNull ImageView btnMore,
      @NonNull ImageView btnTwitter, @NonNull CardView cardFacebook, @NonNull CardView cardInsta,
      @NonNull CardView cardMore, @NonNull CardView cardTwitter, @NonNull ProgressBar progressBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnMore = btnMore;
    this.btnTwitter = btnTwitter;
    this.cardFacebook = cardFacebook;
    this.cardInsta = cardInsta;
    this.cardMore = cardMore;
    this.cardTwitter = cardTwitter;
    this.progressBar = progressBar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that was passed to bind, not a copy or a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root comes back detached.
   */
  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params. Passing false keeps the inflater
    // from attaching, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_share_content, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id among the views under rootView, in field order. The first lookup that returns
   * null breaks out of the labelled block, and id still holds that id.
   */
  @NonNull
  public static DialogShareContentBinding bind(@NonNull View rootView) {
    // Declared outside the block so the failure path after it can still read the last id tried.
    int id;
    missingId: {
      id = R.id.btnFacebook;
      ImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      ImageView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnTwitter;
      ImageView btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      id = R.id.cardFacebook;
      CardView cardFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cardFacebook == null) {
        break missingId;
      }

      id = R.id.cardInsta;
      CardView cardInsta = ViewBindings.findChildViewById(rootView, id);
      if (cardInsta == null) {
        break missingId;
      }

      id = R.id.cardMore;
      CardView cardMore = ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.cardTwitter;
      CardView cardTwitter = ViewBindings.findChildViewById(rootView, id);
      if (cardTwitter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast of the root is the last check.
      return new DialogShareContentBinding((ConstraintLayout) rootView, btnFacebook, btnInstagram,
          btnMore, btnTwitter, cardFacebook, cardInsta, cardMore, cardTwitter, progressBar,
          tvTitle);
    }
    // Turns the numeric id into its resource name. For example, when only btnTwitter is absent,
    // the name of R.id.btnTwitter ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of inflate to whoever inflated the dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
