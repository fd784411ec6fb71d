/*
 * Gives typed access to the six views of the adapter_client_dashboard_achievement card: a
 * container, a badge image, and four text views. The inflate overloads create the tree and
 * delegate to bind. bind looks up every child, and only when all are present builds an instance
 * holding them in final fields. Callers then fill the views through those fields and place
 * getRoot's card in their list or parent.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class AdapterClientDashboardAchievementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final ImageView ivAchievementBadge;

  @NonNull
  public final TextView tvAchievementContent;

  @NonNull
  public final TextView tvAchievementTitle;

  @NonNull
  public final TextView tvIconOverlay;

  @NonNull
  public final TextView tvTimeStamp;

  private AdapterClientDashboardAchievementBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout contentCL, @NonNull ImageView ivAchievementBadge,
      @NonNull TextView tvAchievementContent, @NonNull TextView tvAchievementTitle,
      @NonNull TextView tvIconOverlay, @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.contentCL = contentCL;
    this.ivAchievementBadge = ivAchievementBadge;
    this.tvAchievementContent = tvAchievementContent;
    this.tvAchievementTitle = tvAchievementTitle;
    this.tvIconOverlay = tvIconOverlay;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterClientDashboardAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterClientDashboardAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the card root itself; a requested attach is done
    // afterwards with addView.
    View root = inflater.inflate(R.layout.adapter_client_dashboard_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterClientDashboardAchievementBinding bind(@NonNull View rootView) {
    int id;
    // The order is contentCL, ivAchievementBadge, tvAchievementContent, tvAchievementTitle,
    // tvIconOverlay, tvTimeStamp. If tvIconOverlay is missing, the four earlier lookups succeed,
    // the break leaves id at R.id.tvIconOverlay, and tvTimeStamp is never searched.
    missingId: {
      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.ivAchievementBadge;
      // The generic lookup is cast on assignment, so a child with this id that is not an ImageView
      // throws ClassCastException here.
      ImageView ivAchievementBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementBadge == null) {
        break missingId;
      }

      id = R.id.tvAchievementContent;
      TextView tvAchievementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementContent == null) {
        break missingId;
      }

      id = R.id.tvAchievementTitle;
      TextView tvAchievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementTitle == null) {
        break missingId;
      }

      id = R.id.tvIconOverlay;
      TextView tvIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tvIconOverlay == null) {
        break missingId;
      }

      id = R.id.tvTimeStamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      // The cast to CardView runs only after all six children are found; a root of another type
      // throws ClassCastException at this point.
      return new AdapterClientDashboardAchievementBinding((CardView) rootView, contentCL,
          ivAchievementBadge, tvAchievementContent, tvAchievementTitle, tvIconOverlay, tvTimeStamp);
    }
    // Turns the numeric id into its full resource name, so the message shows which view is absent
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
