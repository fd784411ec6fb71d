/*
 * Looks up and holds the views of the custom_dialog_item layout, whose root is a CardView, so
 * callers reach each child through a typed final field. Either inflate overload builds the view
 * tree and hands its root to bind. Bind resolves the thirteen required children in a fixed order
 * and builds the holder only when all of them are found. If any child is absent, bind stops at
 * that one and throws a NullPointerException naming its resource, so a partly filled holder is
 * never returned.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.utils.IntegerEditText;

/**
 * A view-binding class for the layout file <b>custom_dialog_item.xml</b>.
 */
public final class CustomDialogItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a CardView rather
   * than a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout actionsLL;

  @NonNull
  public final Button btnEditFields;

  @NonNull
  public final ImageView doneItem;

  /**
   * Typed as the project's IntegerEditText, so callers get that class's own methods without
   * casting.
   */
  @NonNull
  public final IntegerEditText ietSets;

  @NonNull
  public final ImageView imageViewExerciseHistory;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSets;

  @NonNull
  public final RelativeLayout okLl;

  @NonNull
  public final RecyclerView rvDynamicInput;

  @NonNull
  public final TextView tvExerciseProgress;

  @NonNull
  public final TextView tvNameItem;

  @NonNull
  public final TextView tvSetSuper;

  @NonNull
  public final TextView tvSets;

  private CustomDialogItemBinding(@NonNull CardView rootView, @NonNull LinearLayout actionsLL,
      @NonNull Button btnEditFields, @NonNull ImageView doneItem, @NonNull IntegerEditText ietSets,
      @NonNull ImageView imageViewExerciseHistory, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSets, @NonNull RelativeLayout okLl,
      @NonNull RecyclerView rvDynamicInput, @NonNull TextView tvExerciseProgress,
      @NonNull TextView tvNameItem, @NonNull TextView tvSetSuper, @NonNull TextView tvSets) {
    this.rootView = rootView;
    this.actionsLL = actionsLL;
    this.btnEditFields = btnEditFields;
    this.doneItem = doneItem;
    this.ietSets = ietSets;
    this.imageViewExerciseHistory = imageViewExerciseHistory;
    this.llProgress = llProgress;
    this.llSets = llSets;
    this.okLl = okLl;
    this.rvDynamicInput = rvDynamicInput;
    this.tvExerciseProgress = tvExerciseProgress;
    this.tvNameItem = tvNameItem;
    this.tvSetSuper = tvSetSuper;
    this.tvSets = tvSets;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container is involved in building the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself and returns the inflated root
    // rather than the parent. When a parent is given, it only supplies layout params here;
    // attaching happens below.
    View root = inflater.inflate(R.layout.custom_dialog_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the throw below. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.actionsLL;
      // findChildViewById returns null when no view under the root has this id, which triggers the
      // break.
      LinearLayout actionsLL = ViewBindings.findChildViewById(rootView, id);
      if (actionsLL == null) {
        break missingId;
      }

      id = R.id.btn_edit_fields;
      Button btnEditFields = ViewBindings.findChildViewById(rootView, id);
      if (btnEditFields == null) {
        break missingId;
      }

      id = R.id.done_item;
      ImageView doneItem = ViewBindings.findChildViewById(rootView, id);
      if (doneItem == null) {
        break missingId;
      }

      id = R.id.iet_sets;
      IntegerEditText ietSets = ViewBindings.findChildViewById(rootView, id);
      if (ietSets == null) {
        break missingId;
      }

      id = R.id.imageViewExerciseHistory;
      ImageView imageViewExerciseHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExerciseHistory == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_sets;
      LinearLayout llSets = ViewBindings.findChildViewById(rootView, id);
      if (llSets == null) {
        break missingId;
      }

      id = R.id.ok_ll;
      RelativeLayout okLl = ViewBindings.findChildViewById(rootView, id);
      if (okLl == null) {
        break missingId;
      }

      id = R.id.rvDynamicInput;
      RecyclerView rvDynamicInput = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamicInput == null) {
        break missingId;
      }

      id = R.id.tvExerciseProgress;
      TextView tvExerciseProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseProgress == null) {
        break missingId;
      }

      id = R.id.tv_name_item;
      TextView tvNameItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItem == null) {
        break missingId;
      }

      id = R.id.tv_set_super;
      TextView tvSetSuper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetSuper == null) {
        break missingId;
      }

      id = R.id.tv_sets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
        break missingId;
      }

      // The cast means bind requires a root that is a CardView; any other root type fails here
      // with a ClassCastException, after all lookups have passed.
      return new CustomDialogItemBinding((CardView) rootView, actionsLL, btnEditFields, doneItem,
          ietSets, imageViewExerciseHistory, llProgress, llSets, okLl, rvDynamicInput,
          tvExerciseProgress, tvNameItem, tvSetSuper, tvSets);
    }
    // Example: if every lookup through done_item succeeds but iet_sets is absent, id still equals
    // R.id.iet_sets, and getResourceName turns it into a readable name of the form
    // package:id/iet_sets for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout mismatch fail at bind time, instead of later when a field would
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
