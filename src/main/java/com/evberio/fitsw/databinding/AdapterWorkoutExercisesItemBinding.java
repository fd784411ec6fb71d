/*
 * Holds typed references to the views that each adapter_workout_exercises_item row needs, so
 * callers use fields instead of repeated id lookups. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or from bind directly on an existing tree. bind
 * looks up each required id in a fixed order and calls the private constructor only after all of
 * them are found, so every public field is non-null for the life of the instance. A missing id
 * stops the lookups and surfaces as an exception that names that id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * All fields are final, so an instance stays tied to the single view tree it was bound to; binding
 * another tree needs a new call to bind.
 */
public final class AdapterWorkoutExercisesItemBinding implements ViewBinding {
  /**
   * This is the view the binding was built from. getRoot returns it, and topClItem refers to the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDemo;

  @NonNull
  public final ImageButton btnPreview;

  @NonNull
  public final ImageButton btnViewHistory;

  @NonNull
  public final ImageView checkUploadIndicator;

  @NonNull
  public final ConstraintLayout clLabelHolder;

  @NonNull
  public final RelativeLayout clViewHolder;

  @NonNull
  public final ConstraintLayout completeRL;

  @NonNull
  public final ImageView ivSlideButton;

  @NonNull
  public final ConstraintLayout ocnButtonsRL;

  @NonNull
  public final ConstraintLayout openRL;

  @NonNull
  public final GifImageView previewGIV;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView slideAutofill;

  @NonNull
  public final TextView slideComplete;

  @NonNull
  public final TextView slideUploadVideo;

  @NonNull
  public final TextView slideViewComment;

  /**
   * This view is not looked up by id. bind fills it with the root view itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout topClItem;

  @NonNull
  public final TextView tvExerciseName;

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
  public final TextView tvResultNotes;

  @NonNull
  public final TextView tvSetNotes;

  @NonNull
  public final TextView tvSets;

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
  public final ConstraintLayout uploadVideoRl;

  @NonNull
  public final ConstraintLayout viewCommentRl;

  /**
   * The constructor is private so that instances come only from bind, which passes a non-null view
   * for every parameter; it only stores them.
   */
  private AdapterWorkoutExercisesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDemo, @NonNull ImageButton btnPreview,
      @NonNull ImageButton btnViewHistory, @NonNull ImageView checkUploadIndicator,
      @NonNull ConstraintLayout clLabelHolder, @NonNull RelativeLayout clViewHolder,
      @NonNull ConstraintLayout completeRL, @NonNull ImageView ivSlideButton,
      @NonNull ConstraintLayout ocnButtonsRL, @NonNull ConstraintLayout openRL,
      @NonNull GifImageView previewGIV, @NonNull ConstraintLayout previewLayout,
      @NonNull TextView slideAutofill, @NonNull TextView slideComplete,
      @NonNull TextView slideUploadVideo, @NonNull TextView slideViewComment,
      @NonNull ConstraintLayout topClItem, @NonNull TextView tvExerciseName,
      @NonNull TextView tvLabel1, @NonNull TextView tvLabel2, @NonNull TextView tvLabel3,
      @NonNull TextView tvLabel4, @NonNull TextView tvLabel5, @NonNull TextView tvLabel6,
      @NonNull TextView tvResultNotes, @NonNull TextView tvSetNotes, @NonNull TextView tvSets,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull ConstraintLayout uploadVideoRl, @NonNull ConstraintLayout viewCommentRl) {
    this.rootView = rootView;
    this.btnDemo = btnDemo;
    this.btnPreview = btnPreview;
    this.btnViewHistory = btnViewHistory;
    this.checkUploadIndicator = checkUploadIndicator;
    this.clLabelHolder = clLabelHolder;
    this.clViewHolder = clViewHolder;
    this.completeRL = completeRL;
    this.ivSlideButton = ivSlideButton;
    this.ocnButtonsRL = ocnButtonsRL;
    this.openRL = openRL;
    this.previewGIV = previewGIV;
    this.previewLayout = previewLayout;
    this.slideAutofill = slideAutofill;
    this.slideComplete = slideComplete;
    this.slideUploadVideo = slideUploadVideo;
    this.slideViewComment = slideViewComment;
    this.topClItem = topClItem;
    this.tvExerciseName = tvExerciseName;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvResultNotes = tvResultNotes;
    this.tvSetNotes = tvSetNotes;
    this.tvSets = tvSets;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.uploadVideoRl = uploadVideoRl;
    this.viewCommentRl = viewCommentRl;
  }

  /**
   * Returns the same root object that was passed to bind or created by inflate, typed as
   * ConstraintLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no parent from which to build
   * the root's layout parameters.
   */
  @NonNull
  public static AdapterWorkoutExercisesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, then adds the root by hand.
   * Passing parent still lets the inflater build the root's layout parameters for that parent.
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static AdapterWorkoutExercisesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_workout_exercises_item, parent, false);
    // Attaching after inflation keeps root pointing at the item's own top view. Inflating with
    // attachToRoot true would return the parent instead, and bind would then cast and search the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the item's top ConstraintLayout, because it is cast to that type and any
   * other root type fails with ClassCastException. Each lookup result is assigned to its declared
   * widget type, so a view with a matching id but a different class also fails with
   * ClassCastException.
   */
  @NonNull
  public static AdapterWorkoutExercisesItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and is left unchanged on break, so after the block it holds
    // exactly the id that failed. Example: if btnDemo and btnPreview are found but btnViewHistory
    // is not, the block exits with id equal to R.id.btnViewHistory and the exception names that
    // id.
    missingId: {
      // The order of these checks only decides which id is reported when several are missing; the
      // first missing one in this sequence wins and the rest are never tried.
      id = R.id.btnDemo;
      ImageButton btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      ImageButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btnViewHistory;
      ImageButton btnViewHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHistory == null) {
        break missingId;
      }

      id = R.id.checkUploadIndicator;
      ImageView checkUploadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (checkUploadIndicator == null) {
        break missingId;
      }

      id = R.id.clLabelHolder;
      ConstraintLayout clLabelHolder = ViewBindings.findChildViewById(rootView, id);
      if (clLabelHolder == null) {
        break missingId;
      }

      id = R.id.clViewHolder;
      RelativeLayout clViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (clViewHolder == null) {
        break missingId;
      }

      id = R.id.completeRL;
      ConstraintLayout completeRL = ViewBindings.findChildViewById(rootView, id);
      if (completeRL == null) {
        break missingId;
      }

      id = R.id.ivSlideButton;
      ImageView ivSlideButton = ViewBindings.findChildViewById(rootView, id);
      if (ivSlideButton == null) {
        break missingId;
      }

      id = R.id.ocnButtonsRL;
      ConstraintLayout ocnButtonsRL = ViewBindings.findChildViewById(rootView, id);
      if (ocnButtonsRL == null) {
        break missingId;
      }

      id = R.id.openRL;
      ConstraintLayout openRL = ViewBindings.findChildViewById(rootView, id);
      if (openRL == null) {
        break missingId;
      }

      id = R.id.previewGIV;
      GifImageView previewGIV = ViewBindings.findChildViewById(rootView, id);
      if (previewGIV == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.slideAutofill;
      TextView slideAutofill = ViewBindings.findChildViewById(rootView, id);
      if (slideAutofill == null) {
        break missingId;
      }

      id = R.id.slideComplete;
      TextView slideComplete = ViewBindings.findChildViewById(rootView, id);
      if (slideComplete == null) {
        break missingId;
      }

      id = R.id.slideUploadVideo;
      TextView slideUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (slideUploadVideo == null) {
        break missingId;
      }

      id = R.id.slideViewComment;
      TextView slideViewComment = ViewBindings.findChildViewById(rootView, id);
      if (slideViewComment == null) {
        break missingId;
      }

      // The root doubles as topClItem, so it needs no lookup or null check; the cast fails here if
      // the root is not a ConstraintLayout.
      ConstraintLayout topClItem = (ConstraintLayout) rootView;

      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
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

      id = R.id.tvResultNotes;
      TextView tvResultNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvResultNotes == null) {
        break missingId;
      }

      id = R.id.tvSetNotes;
      TextView tvSetNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotes == null) {
        break missingId;
      }

      id = R.id.tvSets;
      TextView tvSets = ViewBindings.findChildViewById(rootView, id);
      if (tvSets == null) {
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

      id = R.id.uploadVideoRl;
      ConstraintLayout uploadVideoRl = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoRl == null) {
        break missingId;
      }

      id = R.id.viewCommentRl;
      ConstraintLayout viewCommentRl = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentRl == null) {
        break missingId;
      }

      // This line is reached only when no check broke out, so every argument is non-null; rootView
      // is cast again for the private rootView field.
      return new AdapterWorkoutExercisesItemBinding((ConstraintLayout) rootView, btnDemo,
          btnPreview, btnViewHistory, checkUploadIndicator, clLabelHolder, clViewHolder,
          completeRL, ivSlideButton, ocnButtonsRL, openRL, previewGIV, previewLayout, slideAutofill,
          slideComplete, slideUploadVideo, slideViewComment, topClItem, tvExerciseName, tvLabel1,
          tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvResultNotes, tvSetNotes, tvSets,
          tvValue1, tvValue2, tvValue3, tvValue4, tvValue5, tvValue6, uploadVideoRl, viewCommentRl);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name instead of an integer. It throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
