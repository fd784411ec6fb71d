/*
 * Gives typed access to the views of the activity_settings_language layout: a CustomButton, a top
 * FrameLayout and two TextViews. Both inflate overloads end in bind. bind checks the four views in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. Only a
 * complete set reaches the constructor.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.CustomButton;

public final class ActivitySettingsLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomButton btnChangeLanguageSettings;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvLanguageSettingsInfo;

  @NonNull
  public final TextView tvLanguageSettingsTitle;

  /**
   * Stores what bind found; being private, it cannot be called with unchecked views.
   */
  private ActivitySettingsLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnChangeLanguageSettings, @NonNull FrameLayout topLayout,
      @NonNull TextView tvLanguageSettingsInfo, @NonNull TextView tvLanguageSettingsTitle) {
    this.rootView = rootView;
    this.btnChangeLanguageSettings = btnChangeLanguageSettings;
    this.topLayout = topLayout;
    this.tvLanguageSettingsInfo = tvLanguageSettingsInfo;
    this.tvLanguageSettingsTitle = tvLanguageSettingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the parent's layout params while
    // letting this method return the root itself.
    View root = inflater.inflate(R.layout.activity_settings_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so when a break jumps here it holds the id that
    // failed.
    missingId: {
      // Checked first, so if this button and later views are all missing, only
      // btnChangeLanguageSettings appears in the error.
      id = R.id.btnChangeLanguageSettings;
      CustomButton btnChangeLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLanguageSettings == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvLanguageSettingsInfo;
      TextView tvLanguageSettingsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSettingsInfo == null) {
        break missingId;
      }

      id = R.id.tvLanguageSettingsTitle;
      TextView tvLanguageSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSettingsTitle == null) {
        break missingId;
      }

      // The root view cast here is what getRoot later returns, unchanged.
      return new ActivitySettingsLanguageBinding((ConstraintLayout) rootView,
          btnChangeLanguageSettings, topLayout, tvLanguageSettingsInfo, tvLanguageSettingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
