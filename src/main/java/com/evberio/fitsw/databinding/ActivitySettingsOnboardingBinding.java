/*
 * Gives typed access to the fifteen child views of the activity_settings_onboarding layout. The
 * views are reset buttons, editable client and trainer link fields, a ConstraintLayout Group,
 * label and link TextViews, and a nested ConstraintLayout. inflate builds the tree and calls bind,
 * which resolves each view in declaration order. The private constructor receives them only when
 * all fifteen exist. The first absent id stops bind with a NullPointerException whose message
 * carries that id's resource name, so a layout edit that drops or renames any of these ids fails
 * here rather than at first use.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class ActivitySettingsOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetClientLink;

  @NonNull
  public final Button btnResetTrainerLink;

  @NonNull
  public final EditText etClientWelcomeLink;

  @NonNull
  public final EditText etTrainerWelcomeLink;

  /**
   * A ConstraintLayout Group; it is looked up like any other view under the root, so it needs its
   * own id in the layout.
   */
  @NonNull
  public final Group groupTrainerLink;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvClientCurrentLabel;

  @NonNull
  public final TextView tvClientCurrentLink;

  @NonNull
  public final TextView tvClientWelcomeLabel;

  @NonNull
  public final TextView tvTrainerCurrentLabel;

  @NonNull
  public final TextView tvTrainerCurrentLink;

  @NonNull
  public final TextView tvTrainerWelcomeLabel;

  @NonNull
  public final TextView tvWelcomeDesc;

  @NonNull
  public final TextView tvWelcomeLabel;

  /**
   * A ConstraintLayout nested under the root and distinct from rootView, which is kept private and
   * exposed only through getRoot.
   */
  @NonNull
  public final ConstraintLayout welcomeVideoCL;

  /**
   * Private and only called from bind, so no field can be null; the references are fixed for the
   * binding's lifetime.
   */
  private ActivitySettingsOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResetClientLink, @NonNull Button btnResetTrainerLink,
      @NonNull EditText etClientWelcomeLink, @NonNull EditText etTrainerWelcomeLink,
      @NonNull Group groupTrainerLink, @NonNull FrameLayout topLayout,
      @NonNull TextView tvClientCurrentLabel, @NonNull TextView tvClientCurrentLink,
      @NonNull TextView tvClientWelcomeLabel, @NonNull TextView tvTrainerCurrentLabel,
      @NonNull TextView tvTrainerCurrentLink, @NonNull TextView tvTrainerWelcomeLabel,
      @NonNull TextView tvWelcomeDesc, @NonNull TextView tvWelcomeLabel,
      @NonNull ConstraintLayout welcomeVideoCL) {
    this.rootView = rootView;
    this.btnResetClientLink = btnResetClientLink;
    this.btnResetTrainerLink = btnResetTrainerLink;
    this.etClientWelcomeLink = etClientWelcomeLink;
    this.etTrainerWelcomeLink = etTrainerWelcomeLink;
    this.groupTrainerLink = groupTrainerLink;
    this.topLayout = topLayout;
    this.tvClientCurrentLabel = tvClientCurrentLabel;
    this.tvClientCurrentLink = tvClientCurrentLink;
    this.tvClientWelcomeLabel = tvClientWelcomeLabel;
    this.tvTrainerCurrentLabel = tvTrainerCurrentLabel;
    this.tvTrainerCurrentLink = tvTrainerCurrentLink;
    this.tvTrainerWelcomeLabel = tvTrainerWelcomeLabel;
    this.tvWelcomeDesc = tvWelcomeDesc;
    this.tvWelcomeLabel = tvWelcomeLabel;
    this.welcomeVideoCL = welcomeVideoCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only supplies layout params, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_settings_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the fifteen blocks sets id, looks the view up and breaks on null, so leaving the
    // block early always carries the failing id.
    missingId: {
      id = R.id.btnResetClientLink;
      Button btnResetClientLink = ViewBindings.findChildViewById(rootView, id);
      if (btnResetClientLink == null) {
        break missingId;
      }

      id = R.id.btnResetTrainerLink;
      Button btnResetTrainerLink = ViewBindings.findChildViewById(rootView, id);
      if (btnResetTrainerLink == null) {
        break missingId;
      }

      id = R.id.etClientWelcomeLink;
      // The found view is cast to EditText on assignment; a view of another class under this id
      // throws ClassCastException instead of breaking.
      EditText etClientWelcomeLink = ViewBindings.findChildViewById(rootView, id);
      if (etClientWelcomeLink == null) {
        break missingId;
      }

      id = R.id.etTrainerWelcomeLink;
      EditText etTrainerWelcomeLink = ViewBindings.findChildViewById(rootView, id);
      if (etTrainerWelcomeLink == null) {
        break missingId;
      }

      id = R.id.groupTrainerLink;
      // A Group found under the root is checked the same way as visible widgets; missing it stops
      // the whole bind.
      Group groupTrainerLink = ViewBindings.findChildViewById(rootView, id);
      if (groupTrainerLink == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvClientCurrentLabel;
      TextView tvClientCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvClientCurrentLink;
      TextView tvClientCurrentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvClientCurrentLink == null) {
        break missingId;
      }

      id = R.id.tvClientWelcomeLabel;
      TextView tvClientWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientWelcomeLabel == null) {
        break missingId;
      }

      id = R.id.tvTrainerCurrentLabel;
      TextView tvTrainerCurrentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerCurrentLabel == null) {
        break missingId;
      }

      id = R.id.tvTrainerCurrentLink;
      TextView tvTrainerCurrentLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerCurrentLink == null) {
        break missingId;
      }

      id = R.id.tvTrainerWelcomeLabel;
      TextView tvTrainerWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainerWelcomeLabel == null) {
        break missingId;
      }

      id = R.id.tvWelcomeDesc;
      TextView tvWelcomeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeDesc == null) {
        break missingId;
      }

      id = R.id.tvWelcomeLabel;
      TextView tvWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLabel == null) {
        break missingId;
      }

      // Last lookup. Example: if only welcomeVideoCL is absent, the fourteen views found so far
      // are discarded and the error names welcomeVideoCL.
      id = R.id.welcomeVideoCL;
      ConstraintLayout welcomeVideoCL = ViewBindings.findChildViewById(rootView, id);
      if (welcomeVideoCL == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a wrong root type
      // shows up as ClassCastException, not as a missing-view error.
      return new ActivitySettingsOnboardingBinding((ConstraintLayout) rootView, btnResetClientLink,
          btnResetTrainerLink, etClientWelcomeLink, etTrainerWelcomeLink, groupTrainerLink,
          topLayout, tvClientCurrentLabel, tvClientCurrentLink, tvClientWelcomeLabel,
          tvTrainerCurrentLabel, tvTrainerCurrentLink, tvTrainerWelcomeLabel, tvWelcomeDesc,
          tvWelcomeLabel, welcomeVideoCL);
    }
    // getResourceName gives the package-qualified name of the failing id, which reads better in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
