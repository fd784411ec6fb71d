/*
 * Binds the views of the fragment_help_center layout to 14 typed final fields and keeps the
 * ConstraintLayout root for getRoot. inflate builds the tree and hands its root to bind. bind
 * finds each id below the root in field order and, if all are present, passes them to the private
 * constructor. If any is absent, it throws a NullPointerException naming the first missing
 * resource, so the binding is either complete or never created.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentHelpCenterBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; getRoot is the
   * only access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants and never the root itself, so containerCL and rootView are
   * different ConstraintLayouts even though they share a type.
   */
  @NonNull
  public final ConstraintLayout containerCL;

  @NonNull
  public final ImageButton ivWelcomeLink;

  @NonNull
  public final FrameLayout poweredByFitswFL;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackLink;

  @NonNull
  public final TextView tvGeneral;

  @NonNull
  public final TextView tvHelpCenter;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvTechTutorials;

  @NonNull
  public final TextView tvTermsOfService;

  @NonNull
  public final TextView tvWelcomeLabel;

  @NonNull
  public final FrameLayout welcomeVideoFL;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the 15 stored references is
   * null.
   */
  private FragmentHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCL, @NonNull ImageButton ivWelcomeLink,
      @NonNull FrameLayout poweredByFitswFL, @NonNull TextView tvFAQ, @NonNull TextView tvFeedback,
      @NonNull TextView tvFeedbackLink, @NonNull TextView tvGeneral, @NonNull TextView tvHelpCenter,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvSupport,
      @NonNull TextView tvTechTutorials, @NonNull TextView tvTermsOfService,
      @NonNull TextView tvWelcomeLabel, @NonNull FrameLayout welcomeVideoFL) {
    this.rootView = rootView;
    this.containerCL = containerCL;
    this.ivWelcomeLink = ivWelcomeLink;
    this.poweredByFitswFL = poweredByFitswFL;
    this.tvFAQ = tvFAQ;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackLink = tvFeedbackLink;
    this.tvGeneral = tvGeneral;
    this.tvHelpCenter = tvHelpCenter;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSupport = tvSupport;
    this.tvTechTutorials = tvTechTutorials;
    this.tvTermsOfService = tvTermsOfService;
    this.tvWelcomeLabel = tvWelcomeLabel;
    this.welcomeVideoFL = welcomeVideoFL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root even when a parent is given; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    missingId: {
      // Lookups run in field order, so the first missing id decides the message; for example,
      // without tvFAQ and tvSupport, only tvFAQ is named.
      id = R.id.containerCL;
      ConstraintLayout containerCL = ViewBindings.findChildViewById(rootView, id);
      if (containerCL == null) {
        break missingId;
      }

      id = R.id.ivWelcomeLink;
      // The found view is cast to ImageButton by assignment, so a view with this id of another
      // class throws a ClassCastException instead of being reported as missing.
      ImageButton ivWelcomeLink = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcomeLink == null) {
        break missingId;
      }

      id = R.id.poweredByFitswFL;
      FrameLayout poweredByFitswFL = ViewBindings.findChildViewById(rootView, id);
      if (poweredByFitswFL == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      TextView tvFAQ = ViewBindings.findChildViewById(rootView, id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackLink;
      TextView tvFeedbackLink = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackLink == null) {
        break missingId;
      }

      id = R.id.tvGeneral;
      TextView tvGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneral == null) {
        break missingId;
      }

      id = R.id.tvHelpCenter;
      TextView tvHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenter == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvTechTutorials;
      TextView tvTechTutorials = ViewBindings.findChildViewById(rootView, id);
      if (tvTechTutorials == null) {
        break missingId;
      }

      id = R.id.tvTermsOfService;
      TextView tvTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfService == null) {
        break missingId;
      }

      id = R.id.tvWelcomeLabel;
      TextView tvWelcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeLabel == null) {
        break missingId;
      }

      id = R.id.welcomeVideoFL;
      FrameLayout welcomeVideoFL = ViewBindings.findChildViewById(rootView, id);
      if (welcomeVideoFL == null) {
        break missingId;
      }

      // Reached only after all 14 lookups have returned views; the cast throws a
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new FragmentHelpCenterBinding((ConstraintLayout) rootView, containerCL, ivWelcomeLink,
          poweredByFitswFL, tvFAQ, tvFeedback, tvFeedbackLink, tvGeneral, tvHelpCenter,
          tvPrivacyPolicy, tvSupport, tvTechTutorials, tvTermsOfService, tvWelcomeLabel,
          welcomeVideoFL);
    }
    // Runs only after a break, with id still holding the failed lookup. getResourceName gives the
    // full package:type/entry name, or throws Resources.NotFoundException if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
