/*
 * Binds the image-upload layout's views into one object with typed, non-null fields, so callers
 * reach its buttons, thumbnail images, goal labels and upload-progress views without looking each
 * one up. Both inflate overloads inflate the layout and pass its root to bind. bind resolves every
 * required child by id in a fixed order and builds the instance through the private constructor.
 * bind can also wrap a root inflated elsewhere. Every field is final and set once, so a binding
 * stays tied to the single view tree it was built from.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentImageUploadBinding implements ViewBinding {
/**
 * Returned by getRoot. It is typed ConstraintLayout because bind casts the view it is given, so
 * the layout's top element has to be a ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final Button btnAddImage;

@NonNull
public final Button btnCancel;

@NonNull
public final Button btnSave;

@NonNull
public final RelativeLayout dimView;

@NonNull
public final TextView draftTV;

@NonNull
public final ConstraintLayout eventRowPreviewLayout;

@NonNull
public final LinearLayout frontLayout;

@NonNull
public final TextView goalId;

@NonNull
public final TextView goalName;

@NonNull
public final TextView goalTitle;

@NonNull
public final ImageView ivThumbnailImagePlaceholder;

@NonNull
public final ProgressBar pbVideoUpload;

@NonNull
public final ImageView thumbnailImage;

@NonNull
public final ConstraintLayout thumbnailUploadLayout;

@NonNull
public final TextView tvEventRowPreview;

@NonNull
public final TextView tvProgressHeader;

@NonNull
public final TextView tvThumbnailUploadTitle;

@NonNull
public final TextView tvVideoUploadProgress;

@NonNull
public final ConstraintLayout uploadProgressContainer;

private FragmentImageUploadBinding(@NonNull ConstraintLayout rootView,
    @NonNull Button btnAddImage, @NonNull Button btnCancel, @NonNull Button btnSave,
    @NonNull RelativeLayout dimView, @NonNull TextView draftTV,
    @NonNull ConstraintLayout eventRowPreviewLayout, @NonNull LinearLayout frontLayout,
    @NonNull TextView goalId, @NonNull TextView goalName, @NonNull TextView goalTitle,
    @NonNull ImageView ivThumbnailImagePlaceholder, @NonNull ProgressBar pbVideoUpload,
    @NonNull ImageView thumbnailImage, @NonNull ConstraintLayout thumbnailUploadLayout,
    @NonNull TextView tvEventRowPreview, @NonNull TextView tvProgressHeader,
    @NonNull TextView tvThumbnailUploadTitle, @NonNull TextView tvVideoUploadProgress,
    @NonNull ConstraintLayout uploadProgressContainer) {
  this.rootView = rootView;
  this.btnAddImage = btnAddImage;
  this.btnCancel = btnCancel;
  this.btnSave = btnSave;
  this.dimView = dimView;
  this.draftTV = draftTV;
  this.eventRowPreviewLayout = eventRowPreviewLayout;
  this.frontLayout = frontLayout;
  this.goalId = goalId;
  this.goalName = goalName;
  this.goalTitle = goalTitle;
  this.ivThumbnailImagePlaceholder = ivThumbnailImagePlaceholder;
  this.pbVideoUpload = pbVideoUpload;
  this.thumbnailImage = thumbnailImage;
  this.thumbnailUploadLayout = thumbnailUploadLayout;
  this.tvEventRowPreview = tvEventRowPreview;
  this.tvProgressHeader = tvProgressHeader;
  this.tvThumbnailUploadTitle = tvThumbnailUploadTitle;
  this.tvVideoUploadProgress = tvVideoUploadProgress;
  this.uploadProgressContainer = uploadProgressContainer;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentImageUploadBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The inflater is always told not to attach. The parent, when given, only supplies layout
  // params. Attaching separately below keeps the inflated root, not the parent, as the view handed
  // to bind.
  View root = inflater.inflate(R.layout.fragment_image_upload, parent, false);
  // A true attachToParent requires a non-null parent. Passing null here makes parent.addView throw
  // a NullPointerException.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentImageUploadBinding bind(@NonNull View rootView) {
  // The body of this method is generated in a way you would not otherwise write.
  int id;
  // Each step writes its id into id before searching. When a lookup returns null, the break leaves
  // the block with id still naming that view. Reaching the return means every lookup succeeded.
  missingId: {
    id = R.id.btnAddImage;
    Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
    if (btnAddImage == null) {
      break missingId;
    }

    id = R.id.btnCancel;
    Button btnCancel = ViewBindings.findChildViewById(rootView, id);
    if (btnCancel == null) {
      break missingId;
    }

    id = R.id.btnSave;
    Button btnSave = ViewBindings.findChildViewById(rootView, id);
    if (btnSave == null) {
      break missingId;
    }

    id = R.id.dimView;
    RelativeLayout dimView = ViewBindings.findChildViewById(rootView, id);
    if (dimView == null) {
      break missingId;
    }

    id = R.id.draftTV;
    TextView draftTV = ViewBindings.findChildViewById(rootView, id);
    if (draftTV == null) {
      break missingId;
    }

    id = R.id.eventRowPreviewLayout;
    ConstraintLayout eventRowPreviewLayout = ViewBindings.findChildViewById(rootView, id);
    if (eventRowPreviewLayout == null) {
      break missingId;
    }

    // The resource name here is front_layout, with an underscore, while the field is frontLayout.
    // Searching the layout XML for the field name will not find it.
    id = R.id.front_layout;
    LinearLayout frontLayout = ViewBindings.findChildViewById(rootView, id);
    if (frontLayout == null) {
      break missingId;
    }

    id = R.id.goalId;
    TextView goalId = ViewBindings.findChildViewById(rootView, id);
    if (goalId == null) {
      break missingId;
    }

    id = R.id.goalName;
    TextView goalName = ViewBindings.findChildViewById(rootView, id);
    if (goalName == null) {
      break missingId;
    }

    id = R.id.goalTitle;
    TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
    if (goalTitle == null) {
      break missingId;
    }

    id = R.id.ivThumbnailImagePlaceholder;
    ImageView ivThumbnailImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
    if (ivThumbnailImagePlaceholder == null) {
      break missingId;
    }

    id = R.id.pbVideoUpload;
    ProgressBar pbVideoUpload = ViewBindings.findChildViewById(rootView, id);
    if (pbVideoUpload == null) {
      break missingId;
    }

    id = R.id.thumbnailImage;
    ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
    if (thumbnailImage == null) {
      break missingId;
    }

    id = R.id.thumbnailUploadLayout;
    ConstraintLayout thumbnailUploadLayout = ViewBindings.findChildViewById(rootView, id);
    if (thumbnailUploadLayout == null) {
      break missingId;
    }

    id = R.id.tvEventRowPreview;
    TextView tvEventRowPreview = ViewBindings.findChildViewById(rootView, id);
    if (tvEventRowPreview == null) {
      break missingId;
    }

    id = R.id.tvProgressHeader;
    TextView tvProgressHeader = ViewBindings.findChildViewById(rootView, id);
    if (tvProgressHeader == null) {
      break missingId;
    }

    id = R.id.tvThumbnailUploadTitle;
    TextView tvThumbnailUploadTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvThumbnailUploadTitle == null) {
      break missingId;
    }

    id = R.id.tvVideoUploadProgress;
    TextView tvVideoUploadProgress = ViewBindings.findChildViewById(rootView, id);
    if (tvVideoUploadProgress == null) {
      break missingId;
    }

    id = R.id.uploadProgressContainer;
    ConstraintLayout uploadProgressContainer = ViewBindings.findChildViewById(rootView, id);
    if (uploadProgressContainer == null) {
      break missingId;
    }

    // The cast happens only after all children are found. A root of any other type passes every
    // lookup and then fails here with a ClassCastException.
    return new FragmentImageUploadBinding((ConstraintLayout) rootView, btnAddImage, btnCancel,
        btnSave, dimView, draftTV, eventRowPreviewLayout, frontLayout, goalId, goalName, goalTitle,
        ivThumbnailImagePlaceholder, pbVideoUpload, thumbnailImage, thumbnailUploadLayout,
        tvEventRowPreview, tvProgressHeader, tvThumbnailUploadTitle, tvVideoUploadProgress,
        uploadProgressContainer);
  }
  // getResourceName turns the numeric id into its full package:type/name form. For example, if
  // btnAddImage is found but btnCancel is absent, the block breaks with id set to btnCancel's id,
  // the message ends in id/btnCancel, and the later 17 views are never checked.
  String missingId = rootView.getResources().getResourceName(id);
  // Only the first missing view is reported. Once it is restored, a second missing view further
  // down the order would surface on the next call.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
