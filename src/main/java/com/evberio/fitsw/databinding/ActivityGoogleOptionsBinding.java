/*
 * Binds the views of the account options layout to typed fields. They include a Play services
 * sign-in button, three plain buttons, profile text and image views, and two ConstraintLayout
 * helpers, Group and Barrier. Callers get an instance from an inflate overload, which inflates the
 * layout and passes the root to bind, or from bind on a root they inflated. bind finds thirteen
 * children in a fixed order and throws, naming the first id that is absent, so a binding either
 * has every field set or is never made. Only the view references are kept.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.common.SignInButton;
import com.evberio.fitsw.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityGoogleOptionsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because the layout root is one; bind casts it rather than looking it
   * up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SignInButton from Play services, so the view under this id must be of that class for the
   * typed lookup to succeed.
   */
  @NonNull
  public final SignInButton btnLink;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final Button btnUnlinkAccount;

  @NonNull
  public final Button btnViewHealthData;

  /**
   * A nested ConstraintLayout found by id, separate from the root.
   */
  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final CircleImageView ivProfilePic;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group loggedInButtonsGroup;

  @NonNull
  public final ScrollView scrollContainer;

  /**
   * R.id constants are shared across the app, so this is the same int as the topLayout id in the
   * fragment holder binding, but it is found in this layout's tree.
   */
  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvUserDisplayName;

  @NonNull
  public final TextView tvUserEmail;

  /**
   * A Barrier whose position follows an edge of the views it references. It is a View subclass, so
   * it can be found by id like the others.
   */
  @NonNull
  public final Barrier userInfoBarrier;

  /**
   * A second Group, controlling visibility of the views it references in the same way as
   * loggedInButtonsGroup.
   */
  @NonNull
  public final Group userInfoGroup;

  /**
   * Private; only bind calls it, after all thirteen lookups have returned non-null.
   */
  private ActivityGoogleOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SignInButton btnLink, @NonNull Button btnSettings, @NonNull Button btnUnlinkAccount,
      @NonNull Button btnViewHealthData, @NonNull ConstraintLayout contentCL,
      @NonNull CircleImageView ivProfilePic, @NonNull Group loggedInButtonsGroup,
      @NonNull ScrollView scrollContainer, @NonNull FrameLayout topLayout,
      @NonNull TextView tvUserDisplayName, @NonNull TextView tvUserEmail,
      @NonNull Barrier userInfoBarrier, @NonNull Group userInfoGroup) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.btnSettings = btnSettings;
    this.btnUnlinkAccount = btnUnlinkAccount;
    this.btnViewHealthData = btnViewHealthData;
    this.contentCL = contentCL;
    this.ivProfilePic = ivProfilePic;
    this.loggedInButtonsGroup = loggedInButtonsGroup;
    this.scrollContainer = scrollContainer;
    this.topLayout = topLayout;
    this.tvUserDisplayName = tvUserDisplayName;
    this.tvUserEmail = tvUserEmail;
    this.userInfoBarrier = userInfoBarrier;
    this.userInfoGroup = userInfoGroup;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the ViewBinding return type for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ActivityGoogleOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoogleOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind then casts. A non-null parent is
    // used only for layout params here.
    View root = inflater.inflate(R.layout.activity_google_options, parent, false);
    // When true, parent must be non-null, or addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoogleOptionsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so after a break it still holds the failing id.
    int id;
    // Each absent child breaks to the throw; the return inside the block runs only after all
    // thirteen are found.
    missingId: {
      id = R.id.btnLink;
      // Searches the root's descendants only and returns null if no view carries this id.
      SignInButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btnUnlinkAccount;
      Button btnUnlinkAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlinkAccount == null) {
        break missingId;
      }

      id = R.id.btnViewHealthData;
      Button btnViewHealthData = ViewBindings.findChildViewById(rootView, id);
      if (btnViewHealthData == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.loggedInButtonsGroup;
      // Group and Barrier lookups work the same way as for widgets, because both helpers are Views
      // placed in the tree.
      Group loggedInButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (loggedInButtonsGroup == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvUserDisplayName;
      TextView tvUserDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDisplayName == null) {
        break missingId;
      }

      id = R.id.tvUserEmail;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.userInfoBarrier;
      Barrier userInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBarrier == null) {
        break missingId;
      }

      id = R.id.userInfoGroup;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityGoogleOptionsBinding((ConstraintLayout) rootView, btnLink, btnSettings,
          btnUnlinkAccount, btnViewHealthData, contentCL, ivProfilePic, loggedInButtonsGroup,
          scrollContainer, topLayout, tvUserDisplayName, tvUserEmail, userInfoBarrier, userInfoGroup);
    }
    // Because lookups run in field order, a layout missing both btnLink and userInfoGroup reports
    // only btnLink, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
