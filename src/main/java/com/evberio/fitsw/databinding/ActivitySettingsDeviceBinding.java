/*
 * Gives typed access to the views of the activity_settings_device layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up seven required views in a fixed
 * order, casts the root to ConstraintLayout and hands everything to the private constructor. If
 * any lookup fails, bind throws a NullPointerException naming that id, so every instance has all
 * fields set.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivitySettingsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deviceSettingsLL;

  @NonNull
  public final RelativeLayout messageSoundBox;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvMessageSoundLabel;

  @NonNull
  public final TextView tvMessageSoundName;

  @NonNull
  public final TextView tvTimerSound;

  @NonNull
  public final TextView tvTimerSoundName;

  /**
   * Private, so bind is the only way to get an instance; each view is stored once in a final
   * field.
   */
  private ActivitySettingsDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceSettingsLL, @NonNull RelativeLayout messageSoundBox,
      @NonNull FrameLayout topLayout, @NonNull TextView tvMessageSoundLabel,
      @NonNull TextView tvMessageSoundName, @NonNull TextView tvTimerSound,
      @NonNull TextView tvTimerSoundName) {
    this.rootView = rootView;
    this.deviceSettingsLL = deviceSettingsLL;
    this.messageSoundBox = messageSoundBox;
    this.topLayout = topLayout;
    this.tvMessageSoundLabel = tvMessageSoundLabel;
    this.tvMessageSoundName = tvMessageSoundName;
    this.tvTimerSound = tvTimerSound;
    this.tvTimerSoundName = tvTimerSoundName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the parent only supplies layout params; attaching happens
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block means the view for the current id is absent; reaching the return
    // means all seven were found.
    missingId: {
      id = R.id.deviceSettingsLL;
      LinearLayout deviceSettingsLL = ViewBindings.findChildViewById(rootView, id);
      if (deviceSettingsLL == null) {
        break missingId;
      }

      id = R.id.message_sound_box;
      RelativeLayout messageSoundBox = ViewBindings.findChildViewById(rootView, id);
      if (messageSoundBox == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvMessageSoundLabel;
      TextView tvMessageSoundLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSoundLabel == null) {
        break missingId;
      }

      id = R.id.tv_message_sound_name;
      TextView tvMessageSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSoundName == null) {
        break missingId;
      }

      // Example: if tv_timer_sound is absent, id still holds R.id.tv_timer_sound at the break, the
      // five views already found are dropped, and the message names tv_timer_sound.
      id = R.id.tv_timer_sound;
      TextView tvTimerSound = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSound == null) {
        break missingId;
      }

      id = R.id.tv_timer_sound_name;
      TextView tvTimerSoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerSoundName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child lookup succeeded.
      return new ActivitySettingsDeviceBinding((ConstraintLayout) rootView, deviceSettingsLL,
          messageSoundBox, topLayout, tvMessageSoundLabel, tvMessageSoundName, tvTimerSound,
          tvTimerSoundName);
    }
    // Turns the numeric id held at the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
