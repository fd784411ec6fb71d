/*
 * Holds typed references to the widgets of the add/edit footer layout, whose root is a CardView.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * root to bind. Both paths end in bind, which resolves each child widget by id and then hands
 * them, with the root, to the private constructor. Every field is final and set once, so each
 * inflated view tree needs its own binding. If any required widget is absent from the tree, bind
 * throws rather than returning a partly filled binding.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.Spinner2;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class ViewholderAddEditFooterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object stored in
   * completionCard, so changes through either reference act on one card.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView UpdaterecutingTv;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDraft;

  @NonNull
  public final ConstraintLayout btnHolderAddEditFooter;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button clearTime;

  /**
   * Not looked up by id: bind assigns the root itself here, so for every instance bind creates,
   * completionCard and getRoot() are the same card.
   */
  @NonNull
  public final CardView completionCard;

  /**
   * Spinner2 fields are filled through an unchecked generic lookup, so a layout that declares
   * another widget class under one of these ids fails in bind with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public final Spinner2 etRouteenDietWork;

  @NonNull
  public final Spinner2 etRouteenTask;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout recuringLL;

  @NonNull
  public final Spinner2 recuringSpinenr;

  @NonNull
  public final Spinner2 recuringSpinenrTask;

  @NonNull
  public final TextView repeatingTimes;

  @NonNull
  public final LinearLayout timeRl;

  @NonNull
  public final Button tvAddedClients;

  @NonNull
  public final MaterialEditText tvSetTime;

  @NonNull
  public final TextView tvTypeDietWork;

  @NonNull
  public final LinearLayout types;

  /**
   * Private, so instances come only from bind, which has already rejected every null before
   * calling it. The constructor only stores the references and does no checks of its own.
   */
  private ViewholderAddEditFooterBinding(@NonNull CardView rootView,
      @NonNull TextView UpdaterecutingTv, @NonNull Button btnDelete, @NonNull Button btnDraft,
      @NonNull ConstraintLayout btnHolderAddEditFooter, @NonNull Button btnPublish,
      @NonNull Button clearTime, @NonNull CardView completionCard,
      @NonNull Spinner2 etRouteenDietWork, @NonNull Spinner2 etRouteenTask,
      @NonNull LinearLayout llDialog, @NonNull LinearLayout recuringLL,
      @NonNull Spinner2 recuringSpinenr, @NonNull Spinner2 recuringSpinenrTask,
      @NonNull TextView repeatingTimes, @NonNull LinearLayout timeRl, @NonNull Button tvAddedClients,
      @NonNull MaterialEditText tvSetTime, @NonNull TextView tvTypeDietWork,
      @NonNull LinearLayout types) {
    this.rootView = rootView;
    this.UpdaterecutingTv = UpdaterecutingTv;
    this.btnDelete = btnDelete;
    this.btnDraft = btnDraft;
    this.btnHolderAddEditFooter = btnHolderAddEditFooter;
    this.btnPublish = btnPublish;
    this.clearTime = clearTime;
    this.completionCard = completionCard;
    this.etRouteenDietWork = etRouteenDietWork;
    this.etRouteenTask = etRouteenTask;
    this.llDialog = llDialog;
    this.recuringLL = recuringLL;
    this.recuringSpinenr = recuringSpinenr;
    this.recuringSpinenrTask = recuringSpinenrTask;
    this.repeatingTimes = repeatingTimes;
    this.timeRl = timeRl;
    this.tvAddedClients = tvAddedClients;
    this.tvSetTime = tvSetTime;
    this.tvTypeDietWork = tvTypeDietWork;
    this.types = types;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderAddEditFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams, so
    // the card has none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderAddEditFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the matching type.
    // Passing false here and attaching by hand below keeps the returned view the card itself, not
    // the parent.
    View root = inflater.inflate(R.layout.viewholder_add_edit_footer, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child view is absent, the card is already inside
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ViewholderAddEditFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried, and
    // control falls to the exception code after the block. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.UpdaterecutingTv;
      // findChildViewById searches only the root's children and their descendants, in child order,
      // never the root itself. If an id occurs twice, the copy in the earliest child subtree is
      // returned.
      TextView UpdaterecutingTv = ViewBindings.findChildViewById(rootView, id);
      if (UpdaterecutingTv == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDraft;
      Button btnDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnDraft == null) {
        break missingId;
      }

      id = R.id.btnHolderAddEditFooter;
      ConstraintLayout btnHolderAddEditFooter = ViewBindings.findChildViewById(rootView, id);
      if (btnHolderAddEditFooter == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.clear_time;
      Button clearTime = ViewBindings.findChildViewById(rootView, id);
      if (clearTime == null) {
        break missingId;
      }

      // The root's own id cannot be found by a child search, so the card is taken by casting the
      // root. A root that is not a CardView fails here with ClassCastException before any later
      // lookup runs.
      CardView completionCard = (CardView) rootView;

      id = R.id.et_routeen_diet_work;
      Spinner2 etRouteenDietWork = ViewBindings.findChildViewById(rootView, id);
      if (etRouteenDietWork == null) {
        break missingId;
      }

      id = R.id.et_routeen_task;
      Spinner2 etRouteenTask = ViewBindings.findChildViewById(rootView, id);
      if (etRouteenTask == null) {
        break missingId;
      }

      id = R.id.llDialog;
      LinearLayout llDialog = ViewBindings.findChildViewById(rootView, id);
      if (llDialog == null) {
        break missingId;
      }

      id = R.id.recuringLL;
      LinearLayout recuringLL = ViewBindings.findChildViewById(rootView, id);
      if (recuringLL == null) {
        break missingId;
      }

      id = R.id.recuringSpinenr;
      Spinner2 recuringSpinenr = ViewBindings.findChildViewById(rootView, id);
      if (recuringSpinenr == null) {
        break missingId;
      }

      id = R.id.recuringSpinenr_task;
      Spinner2 recuringSpinenrTask = ViewBindings.findChildViewById(rootView, id);
      if (recuringSpinenrTask == null) {
        break missingId;
      }

      id = R.id.repeating_times;
      TextView repeatingTimes = ViewBindings.findChildViewById(rootView, id);
      if (repeatingTimes == null) {
        break missingId;
      }

      id = R.id.timeRl;
      LinearLayout timeRl = ViewBindings.findChildViewById(rootView, id);
      if (timeRl == null) {
        break missingId;
      }

      id = R.id.tv_added_clients;
      Button tvAddedClients = ViewBindings.findChildViewById(rootView, id);
      if (tvAddedClients == null) {
        break missingId;
      }

      id = R.id.tv_set_time;
      MaterialEditText tvSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSetTime == null) {
        break missingId;
      }

      id = R.id.tv_type_diet_work;
      TextView tvTypeDietWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDietWork == null) {
        break missingId;
      }

      id = R.id.types;
      LinearLayout types = ViewBindings.findChildViewById(rootView, id);
      if (types == null) {
        break missingId;
      }

      // The same root is cast again for the rootView field, which is why rootView and
      // completionCard end up as one object.
      return new ViewholderAddEditFooterBinding((CardView) rootView, UpdaterecutingTv, btnDelete,
          btnDraft, btnHolderAddEditFooter, btnPublish, clearTime, completionCard,
          etRouteenDietWork, etRouteenTask, llDialog, recuringLL, recuringSpinenr,
          recuringSpinenrTask, repeatingTimes, timeRl, tvAddedClients, tvSetTime, tvTypeDietWork,
          types);
    }
    // Lookups run in alphabetical order of field names and stop at the first failure, so only one
    // id is reported. For example, if both btnDraft and types are absent, the message names
    // btnDraft. getResourceName returns the full package:id/btnDraft form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
