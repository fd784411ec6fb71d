/*
 * Holds typed references to the views of the activity_recipe_detail layout, so callers can reach
 * them without repeated id lookups. Instances come only from the static inflate overloads or from
 * bind. Inflate builds the view tree and hands its root to bind. Bind looks up each of the
 * twenty-six child views by id and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. Every field is final and set once there, so an instance never changes after
 * bind returns. If any required view is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivityRecipeDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. Bind fills it by casting the
   * view it was given, so it is the same object the caller passed to bind or got back from
   * inflate.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageButton btnLink;

  @NonNull
  public final ImageView ivRecipeImage;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvAddIns;

  @NonNull
  public final TextView tvAddInsLabel;

  @NonNull
  public final TextView tvIngredients;

  @NonNull
  public final TextView tvIngredientsLabel;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvInstructionsLabel;

  /**
   * tvLabel1 through tvLabel7 and tvValue1 through tvValue7 are fourteen separate fields, each
   * filled from its own id in bind. Nothing in this class pairs or indexes them.
   */
  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvRecipeName;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  /**
   * Looked up last in bind, so it is reported as missing only when every other view was found.
   */
  @NonNull
  public final FrameLayout youtubeStub;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view. It stores each argument in the field of the same name.
   */
  private ActivityRecipeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageButton btnLink, @NonNull ImageView ivRecipeImage,
      @NonNull FrameLayout topLayout, @NonNull TextView tvAddIns, @NonNull TextView tvAddInsLabel,
      @NonNull TextView tvIngredients, @NonNull TextView tvIngredientsLabel,
      @NonNull TextView tvInstructions, @NonNull TextView tvInstructionsLabel,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6,
      @NonNull TextView tvLabel7, @NonNull TextView tvRecipeName, @NonNull TextView tvValue1,
      @NonNull TextView tvValue2, @NonNull TextView tvValue3, @NonNull TextView tvValue4,
      @NonNull TextView tvValue5, @NonNull TextView tvValue6, @NonNull TextView tvValue7,
      @NonNull FrameLayout youtubeStub) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnLink = btnLink;
    this.ivRecipeImage = ivRecipeImage;
    this.topLayout = topLayout;
    this.tvAddIns = tvAddIns;
    this.tvAddInsLabel = tvAddInsLabel;
    this.tvIngredients = tvIngredients;
    this.tvIngredientsLabel = tvIngredientsLabel;
    this.tvInstructions = tvInstructions;
    this.tvInstructionsLabel = tvInstructionsLabel;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvRecipeName = tvRecipeName;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.youtubeStub = youtubeStub;
  }

  /**
   * Meets ViewBinding.getRoot with the narrower ConstraintLayout return type. A caller can pass it
   * where a View is expected, or use ConstraintLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has nothing to build layout params from, and params
   * declared on the layout's root element are not generated.
   */
  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attachment, so the inflater returns the layout's own root rather
    // than parent. The parent argument still lets it create layout params for that root; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_recipe_detail, parent, false);
    // A true attachToParent needs a non-null parent. A null parent here throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before any lookup, so if bind throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one made by inflate. The view
   * itself must be a ConstraintLayout, or the cast at the return throws ClassCastException.
   */
  @NonNull
  public static ActivityRecipeDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit. Each step assigns id before its lookup, and
    // the first null result breaks out with id still naming the view that was not found. Reaching
    // the return means all twenty-six lookups succeeded.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, with tvLabel3 and tvValue2 both absent, the checks stop
      // at tvLabel3.
      id = R.id.barrier;
      // findChildViewById returns the match typed as the declared local. A view with this id but
      // an unrelated class fails with ClassCastException at this assignment rather than at the
      // null check.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btnLink;
      ImageButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.ivRecipeImage;
      ImageView ivRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRecipeImage == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvAddIns;
      TextView tvAddIns = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIns == null) {
        break missingId;
      }

      id = R.id.tvAddInsLabel;
      TextView tvAddInsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddInsLabel == null) {
        break missingId;
      }

      id = R.id.tvIngredients;
      TextView tvIngredients = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredients == null) {
        break missingId;
      }

      id = R.id.tvIngredientsLabel;
      TextView tvIngredientsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIngredientsLabel == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvInstructionsLabel;
      TextView tvInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvLabel3;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tvLabel4;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tvLabel5;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tvLabel6;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tvLabel7;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = R.id.tvRecipeName;
      TextView tvRecipeName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipeName == null) {
        break missingId;
      }

      id = R.id.tvValue1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tvValue2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tvValue3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      id = R.id.tvValue4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tvValue5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tvValue6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tvValue7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.youtubeStub;
      FrameLayout youtubeStub = ViewBindings.findChildViewById(rootView, id);
      if (youtubeStub == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found, so a wrong root type surfaces
      // only when every lookup has passed.
      return new ActivityRecipeDetailBinding((ConstraintLayout) rootView, barrier, btnLink,
          ivRecipeImage, topLayout, tvAddIns, tvAddInsLabel, tvIngredients, tvIngredientsLabel,
          tvInstructions, tvInstructionsLabel, tvLabel1, tvLabel2, tvLabel3, tvLabel4, tvLabel5,
          tvLabel6, tvLabel7, tvRecipeName, tvValue1, tvValue2, tvValue3, tvValue4, tvValue5,
          tvValue6, tvValue7, youtubeStub);
    }
    // Reached only through a break, with id holding the failed lookup's id. getResourceName turns
    // it into a package:type/entry string; for a missing tvRecipeName the message ends in
    // :id/tvRecipeName.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown although nothing was dereferenced, so a caller handling this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
