/*
 * Binds the fragment_settings_landing layout, whose root is a ScrollView, to a LinearLayout and
 * eleven TextViews that must all be present. Callers obtain an instance through inflate, which
 * inflates and then delegates to bind, or through bind on a tree they already have. bind checks
 * the children in declaration order, and the first one it cannot find ends the call with a
 * NullPointerException carrying that id's resource name. Every field is final and non-null once
 * construction succeeds.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentSettingsLandingBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to that class, and getRoot returns it with
   * that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout mainContentSettings;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAutoEmailClients;

  @NonNull
  public final TextView tvClientPermissionSettings;

  @NonNull
  public final TextView tvClientReminders;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvGoogleOptions;

  @NonNull
  public final TextView tvLanguageSettings;

  @NonNull
  public final TextView tvPushNotificationSettings;

  @NonNull
  public final TextView tvVersionNumber;

  @NonNull
  public final TextView tvWelcomeVideo;

  private FragmentSettingsLandingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout mainContentSettings, @NonNull TextView tvAccount,
      @NonNull TextView tvAutoEmailClients, @NonNull TextView tvClientPermissionSettings,
      @NonNull TextView tvClientReminders, @NonNull TextView tvDevice, @NonNull TextView tvGeneral,
      @NonNull TextView tvGoogleOptions, @NonNull TextView tvLanguageSettings,
      @NonNull TextView tvPushNotificationSettings, @NonNull TextView tvVersionNumber,
      @NonNull TextView tvWelcomeVideo) {
    this.rootView = rootView;
    this.mainContentSettings = mainContentSettings;
    this.tvAccount = tvAccount;
    this.tvAutoEmailClients = tvAutoEmailClients;
    this.tvClientPermissionSettings = tvClientPermissionSettings;
    this.tvClientReminders = tvClientReminders;
    this.tvDevice = tvDevice;
    this.tvGeneral = tvGeneral;
    this.tvGoogleOptions = tvGoogleOptions;
    this.tvLanguageSettings = tvLanguageSettings;
    this.tvPushNotificationSettings = tvPushNotificationSettings;
    this.tvVersionNumber = tvVersionNumber;
    this.tvWelcomeVideo = tvWelcomeVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller decides where the ScrollView
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching is done below instead, so bind
    // receives the ScrollView and not the parent.
    View root = inflater.inflate(R.layout.fragment_settings_landing, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsLandingBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // The resource id is main_content_settings while the field is mainContentSettings. Renaming
      // the id in the layout requires changing this line to match.
      id = R.id.main_content_settings;
      LinearLayout mainContentSettings = ViewBindings.findChildViewById(rootView, id);
      if (mainContentSettings == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAutoEmailClients;
      TextView tvAutoEmailClients = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoEmailClients == null) {
        break missingId;
      }

      id = R.id.tvClientPermissionSettings;
      TextView tvClientPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvClientPermissionSettings == null) {
        break missingId;
      }

      id = R.id.tvClientReminders;
      TextView tvClientReminders = ViewBindings.findChildViewById(rootView, id);
      if (tvClientReminders == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvGoogleOptions;
      TextView tvGoogleOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleOptions == null) {
        break missingId;
      }

      id = R.id.tvLanguageSettings;
      TextView tvLanguageSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSettings == null) {
        break missingId;
      }

      id = R.id.tvPushNotificationSettings;
      TextView tvPushNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationSettings == null) {
        break missingId;
      }

      // Also uses a snake_case id, tv_version_number, mapped to the camelCase field
      // tvVersionNumber.
      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      id = R.id.tvWelcomeVideo;
      TextView tvWelcomeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeVideo == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ScrollView, even after all twelve
      // lookups succeed. Argument order must follow the constructor, since eleven of its
      // parameters share the TextView type.
      return new FragmentSettingsLandingBinding((ScrollView) rootView, mainContentSettings,
          tvAccount, tvAutoEmailClients, tvClientPermissionSettings, tvClientReminders, tvDevice,
          tvGeneral, tvGoogleOptions, tvLanguageSettings, tvPushNotificationSettings,
          tvVersionNumber, tvWelcomeVideo);
    }
    // Only reachable through a break. If tvAccount is missing, for example, the earlier
    // mainContentSettings check has passed and the message names tvAccount's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
