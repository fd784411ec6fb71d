/*
 * Gives typed access to every required view in the exercise_row_layout layout, so callers never
 * search the view tree themselves. Both inflate methods build the layout, optionally add it to a
 * parent, and pass the new root to bind. bind can also wrap a view inflated elsewhere. bind looks
 * up each required child by id in a fixed order and constructs the binding only once all are
 * found; otherwise it throws, naming the first id it could not find. All fields are final and set
 * once by the private constructor, so a binding never changes after bind returns it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds one reference per required view of the row plus the root, which is also exposed as
 * exerciseItem.
 */
public final class ExerciseRowLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the row; getRoot returns it, and it is the same object as exerciseItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView circleImage;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView equipmentName;

  @NonNull
  public final ImageButton exerciseDemoBtn;

  @NonNull
  public final ImageButton exerciseDetailBtn;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by searching.
   */
  @NonNull
  public final ConstraintLayout exerciseItem;

  @NonNull
  public final TextView exerciseLevel;

  @NonNull
  public final ImageButton exercisePreviewBtn;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView nameType;

  @NonNull
  public final LinearLayout previewDemoRL;

  @NonNull
  public final GifImageView previewGIV;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final LinearLayout youtubeLayout;

  @NonNull
  public final YoutubePlayerView youtubePV;

  /**
   * Private, so instances only come from bind, which has already null-checked every argument
   * before calling it.
   */
  private ExerciseRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView circleImage, @NonNull View divider3, @NonNull TextView equipmentName,
      @NonNull ImageButton exerciseDemoBtn, @NonNull ImageButton exerciseDetailBtn,
      @NonNull ConstraintLayout exerciseItem, @NonNull TextView exerciseLevel,
      @NonNull ImageButton exercisePreviewBtn, @NonNull TextView itemName,
      @NonNull TextView nameType, @NonNull LinearLayout previewDemoRL,
      @NonNull GifImageView previewGIV, @NonNull LinearLayout previewLayout,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView15,
      @NonNull LinearLayout youtubeLayout, @NonNull YoutubePlayerView youtubePV) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.divider3 = divider3;
    this.equipmentName = equipmentName;
    this.exerciseDemoBtn = exerciseDemoBtn;
    this.exerciseDetailBtn = exerciseDetailBtn;
    this.exerciseItem = exerciseItem;
    this.exerciseLevel = exerciseLevel;
    this.exercisePreviewBtn = exercisePreviewBtn;
    this.itemName = itemName;
    this.nameType = nameType;
    this.previewDemoRL = previewDemoRL;
    this.previewGIV = previewGIV;
    this.previewLayout = previewLayout;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.youtubeLayout = youtubeLayout;
    this.youtubePV = youtubePV;
  }

  /**
   * Callers attach or display this outermost view; the public fields are references into its
   * subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no parent to build layout params from, so the layout_
   * attributes on the row's root are not applied, and the row stays unattached.
   */
  @NonNull
  public static ExerciseRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ExerciseRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root and not the parent,
    // which is what bind must cast. The parent is still passed so the root gets layout params
    // suited to it.
    View root = inflater.inflate(R.layout.exercise_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id absent from the inflated layout makes this throw instead of returning.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the required ids. A root that is not a
   * ConstraintLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static ExerciseRowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: the first failed lookup breaks out to the throw below with id still holding
    // that view's id, and only a complete set of views reaches the return.
    missingId: {
      id = R.id.circle_image;
      // The helper searches the children of rootView and their descendants, not rootView itself.
      // The result takes the variable's type, so a view of another class under this id fails here
      // with ClassCastException.
      FontTextView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.exercise_demo_btn;
      ImageButton exerciseDemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDemoBtn == null) {
        break missingId;
      }

      id = R.id.exercise_detail_btn;
      ImageButton exerciseDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailBtn == null) {
        break missingId;
      }

      // No lookup or null check: this view is the root itself, taken by cast, so it can never be
      // the id reported as missing.
      ConstraintLayout exerciseItem = (ConstraintLayout) rootView;

      id = R.id.exercise_level;
      TextView exerciseLevel = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLevel == null) {
        break missingId;
      }

      id = R.id.exercise_preview_btn;
      ImageButton exercisePreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (exercisePreviewBtn == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.name_type;
      TextView nameType = ViewBindings.findChildViewById(rootView, id);
      if (nameType == null) {
        break missingId;
      }

      id = R.id.previewDemoRL;
      LinearLayout previewDemoRL = ViewBindings.findChildViewById(rootView, id);
      if (previewDemoRL == null) {
        break missingId;
      }

      id = R.id.previewGIV;
      GifImageView previewGIV = ViewBindings.findChildViewById(rootView, id);
      if (previewGIV == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.youtube_layout;
      LinearLayout youtubeLayout = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLayout == null) {
        break missingId;
      }

      id = R.id.youtubePV;
      YoutubePlayerView youtubePV = ViewBindings.findChildViewById(rootView, id);
      if (youtubePV == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is passed twice, as rootView
      // and as exerciseItem.
      return new ExerciseRowLayoutBinding((ConstraintLayout) rootView, circleImage, divider3,
          equipmentName, exerciseDemoBtn, exerciseDetailBtn, exerciseItem, exerciseLevel,
          exercisePreviewBtn, itemName, nameType, previewDemoRL, previewGIV, previewLayout,
          textView12, textView13, textView15, youtubeLayout, youtubePV);
    }
    // getResourceName returns the full package:type/entry name, so a missing item_name is reported
    // as com.evberio.fitsw:id/item_name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
