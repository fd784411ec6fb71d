/*
 * Maps the adapter_add_list layout, whose root is a LinearLayout, to typed fields, one of them a
 * FontTextView from the fontawesome library. inflate creates the tree, adds it to a parent only
 * when asked, and passes it to bind. bind resolves seven children by id in a fixed order and
 * throws a NullPointerException naming the first one missing. The private constructor is reached
 * only from bind, so every field of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

import info.androidhive.fontawesome.FontTextView;

/**
 * Fields are assigned once in the constructor; getRoot returns the LinearLayout root.
 */
public final class AdapterAddListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView circleImage;

  @NonNull
  public final TextView equipmentName;

  /**
   * Found among the root's children by id, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout exerciseItem;

  @NonNull
  public final TextView exerciseLevel;

  @NonNull
  public final ImageView imageViewVideo;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView nameType;

  /**
   * Private; the arguments come only from bind, in field order, after every lookup has succeeded.
   */
  private AdapterAddListBinding(@NonNull LinearLayout rootView, @NonNull FontTextView circleImage,
      @NonNull TextView equipmentName, @NonNull LinearLayout exerciseItem,
      @NonNull TextView exerciseLevel, @NonNull ImageView imageViewVideo,
      @NonNull TextView itemName, @NonNull TextView nameType) {
    this.rootView = rootView;
    this.circleImage = circleImage;
    this.equipmentName = equipmentName;
    this.exerciseItem = exerciseItem;
    this.exerciseLevel = exerciseLevel;
    this.imageViewVideo = imageViewVideo;
    this.itemName = itemName;
    this.nameType = nameType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach=false gives the root layout params that suit parent's type
    // without adding it; addView follows only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if item_name is missing, the five earlier lookups succeed, id is left at
    // R.id.item_name, and control jumps past the return to the throw.
    missingId: {
      id = R.id.circle_image;
      FontTextView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.equipment_name;
      TextView equipmentName = ViewBindings.findChildViewById(rootView, id);
      if (equipmentName == null) {
        break missingId;
      }

      id = R.id.exercise_item;
      LinearLayout exerciseItem = ViewBindings.findChildViewById(rootView, id);
      if (exerciseItem == null) {
        break missingId;
      }

      id = R.id.exercise_level;
      TextView exerciseLevel = ViewBindings.findChildViewById(rootView, id);
      if (exerciseLevel == null) {
        break missingId;
      }

      id = R.id.imageViewVideo;
      ImageView imageViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVideo == null) {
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

      // This cast runs after all lookups have passed, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterAddListBinding((LinearLayout) rootView, circleImage, equipmentName,
          exerciseItem, exerciseLevel, imageViewVideo, itemName, nameType);
    }
    // Resolves the failed id to its resource name so the exception names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
