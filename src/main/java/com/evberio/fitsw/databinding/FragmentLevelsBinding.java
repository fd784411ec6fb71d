/*
 * Wraps the levels layout's views, including a community-board button, a profile picture and its
 * background frame, a scrollable linear layout and the client-name and level text views, in one
 * object with typed fields. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up all seven required children by id in order and fails on the first one missing.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentLevelsBinding implements ViewBinding {
/**
 * Typed ConstraintLayout because bind casts its argument to that type, so the layout's top element
 * has to be one.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button btnCommunityBoard;

@NonNull
public final ImageView ivProfilePic;

@NonNull
public final FrameLayout profileBackgroundFL;

@NonNull
public final LinearLayout scrollableLL;

@NonNull
public final TextView tvClientName;

@NonNull
public final TextView tvLevelLabel;

@NonNull
public final TextView tvLevelNumber;

private FragmentLevelsBinding(@NonNull ConstraintLayout rootView,
    @NonNull Button btnCommunityBoard, @NonNull ImageView ivProfilePic,
    @NonNull FrameLayout profileBackgroundFL, @NonNull LinearLayout scrollableLL,
    @NonNull TextView tvClientName, @NonNull TextView tvLevelLabel,
    @NonNull TextView tvLevelNumber) {
  this.rootView = rootView;
  this.btnCommunityBoard = btnCommunityBoard;
  this.ivProfilePic = ivProfilePic;
  this.profileBackgroundFL = profileBackgroundFL;
  this.scrollableLL = scrollableLL;
  this.tvClientName = tvClientName;
  this.tvLevelLabel = tvLevelLabel;
  this.tvLevelNumber = tvLevelNumber;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentLevelsBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is never asked to attach. A non-null parent only provides layout params, and
  // addView below does the attaching, which keeps the inflated root as the view bound.
  View root = inflater.inflate(R.layout.fragment_levels, parent, false);
  // When attachToParent is true, parent must not be null, or addView throws a
  // NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentLevelsBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // id is reassigned before each search, so after a break it holds the id of the view that was not
  // found.
  missingId: {
    id = R.id.btnCommunityBoard;
    Button btnCommunityBoard = ViewBindings.findChildViewById(rootView, id);
    if (btnCommunityBoard == null) {
      break missingId;
    }

    id = R.id.ivProfilePic;
    ImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
    if (ivProfilePic == null) {
      break missingId;
    }

    id = R.id.profileBackgroundFL;
    FrameLayout profileBackgroundFL = ViewBindings.findChildViewById(rootView, id);
    if (profileBackgroundFL == null) {
      break missingId;
    }

    id = R.id.scrollableLL;
    LinearLayout scrollableLL = ViewBindings.findChildViewById(rootView, id);
    if (scrollableLL == null) {
      break missingId;
    }

    id = R.id.tvClientName;
    TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
    if (tvClientName == null) {
      break missingId;
    }

    id = R.id.tvLevelLabel;
    TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvLevelLabel == null) {
      break missingId;
    }

    id = R.id.tvLevelNumber;
    TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvLevelNumber == null) {
      break missingId;
    }

    // If the root is not a ConstraintLayout, this cast throws a ClassCastException even though all
    // seven children were found.
    return new FragmentLevelsBinding((ConstraintLayout) rootView, btnCommunityBoard, ivProfilePic,
        profileBackgroundFL, scrollableLL, tvClientName, tvLevelLabel, tvLevelNumber);
  }
  // For example, with tvLevelLabel missing, the first five lookups succeed, the sixth breaks, and
  // the message names tvLevelLabel. tvLevelNumber is never searched.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
