/*
 * Wraps the fragment_video_upload layout in a holder with final references to its root
 * ConstraintLayout and twenty-two child views: buttons, layouts, text and progress widgets, a
 * Spinner and a VideoView. The inflate overloads produce the view tree and forward it to bind.
 * bind looks up all twenty-two ids one after another, in the same order as the constructor
 * parameters. Construction happens only after every lookup succeeds, so no public field is ever
 * null. A single missing id stops the search and raises a NullPointerException naming that id.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

public final class FragmentVideoUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view reference that was given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddVideo;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDeleteVideo;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RelativeLayout dimView;

  @NonNull
  public final RelativeLayout dimViewProgressContainer;

  @NonNull
  public final EditText etTrainerComment;

  @NonNull
  public final ImageView ivNoVideo;

  @NonNull
  public final LinearLayoutCompat llUploadSubtitle;

  @NonNull
  public final ProgressBar pbVideoUpload;

  /**
   * Typed as Spinner both here and in bind, so the element with this id must be a Spinner or a
   * subclass.
   */
  @NonNull
  public final Spinner spSets;

  @NonNull
  public final TextView tvNoVideo;

  @NonNull
  public final TextView tvProgressHeader;

  @NonNull
  public final TextView tvUploadVideoRemaining;

  @NonNull
  public final TextView tvVideoUploadProgress;

  @NonNull
  public final TextView tvVideoUploadSubtitle;

  @NonNull
  public final TextView tvVideoUploadTitle;

  @NonNull
  public final ConstraintLayout uploadProgressContainer;

  @NonNull
  public final VideoView uploadVideoView;

  @NonNull
  public final FrameLayout uploadVideoViewContainer;

  @NonNull
  public final ConstraintLayout videoImagePlaceholder;

  @NonNull
  public final ConstraintLayout videoUploadLayout;

  /**
   * Takes twenty-three references and only stores them. bind is its only caller, so adding a view
   * means extending the lookup chain, this parameter list and the call in bind together.
   */
  private FragmentVideoUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddVideo, @NonNull Button btnCancel, @NonNull Button btnDeleteVideo,
      @NonNull Button btnSave, @NonNull RelativeLayout dimView,
      @NonNull RelativeLayout dimViewProgressContainer, @NonNull EditText etTrainerComment,
      @NonNull ImageView ivNoVideo, @NonNull LinearLayoutCompat llUploadSubtitle,
      @NonNull ProgressBar pbVideoUpload, @NonNull Spinner spSets, @NonNull TextView tvNoVideo,
      @NonNull TextView tvProgressHeader, @NonNull TextView tvUploadVideoRemaining,
      @NonNull TextView tvVideoUploadProgress, @NonNull TextView tvVideoUploadSubtitle,
      @NonNull TextView tvVideoUploadTitle, @NonNull ConstraintLayout uploadProgressContainer,
      @NonNull VideoView uploadVideoView, @NonNull FrameLayout uploadVideoViewContainer,
      @NonNull ConstraintLayout videoImagePlaceholder,
      @NonNull ConstraintLayout videoUploadLayout) {
    // Assignments follow the parameter list. Swapping two same-typed arguments in bind, such as
    // two Buttons, would still compile but point fields at the wrong views.
    this.rootView = rootView;
    this.btnAddVideo = btnAddVideo;
    this.btnCancel = btnCancel;
    this.btnDeleteVideo = btnDeleteVideo;
    this.btnSave = btnSave;
    this.dimView = dimView;
    this.dimViewProgressContainer = dimViewProgressContainer;
    this.etTrainerComment = etTrainerComment;
    this.ivNoVideo = ivNoVideo;
    this.llUploadSubtitle = llUploadSubtitle;
    this.pbVideoUpload = pbVideoUpload;
    this.spSets = spSets;
    this.tvNoVideo = tvNoVideo;
    this.tvProgressHeader = tvProgressHeader;
    this.tvUploadVideoRemaining = tvUploadVideoRemaining;
    this.tvVideoUploadProgress = tvVideoUploadProgress;
    this.tvVideoUploadSubtitle = tvVideoUploadSubtitle;
    this.tvVideoUploadTitle = tvVideoUploadTitle;
    this.uploadProgressContainer = uploadProgressContainer;
    this.uploadVideoView = uploadVideoView;
    this.uploadVideoViewContainer = uploadVideoViewContainer;
    this.videoImagePlaceholder = videoImagePlaceholder;
    this.videoUploadLayout = videoUploadLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and left detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, LayoutInflater returns the parent rather than
    // the inflated root, and bind would then search and cast the wrong view. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each break out of this labeled block skips the constructor call and falls through to the
    // error lines. The order of the lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnAddVideo;
      // findChildViewById is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment rather than returning null.
      Button btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        // Example: if btnAddVideo is found but btnCancel is not, the break leaves id equal to
        // R.id.btnCancel. The remaining twenty views are never looked up, so only the first gap is
        // reported per call.
        break missingId;
      }

      id = R.id.btnDeleteVideo;
      Button btnDeleteVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteVideo == null) {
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

      id = R.id.dimViewProgressContainer;
      RelativeLayout dimViewProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (dimViewProgressContainer == null) {
        break missingId;
      }

      id = R.id.etTrainerComment;
      EditText etTrainerComment = ViewBindings.findChildViewById(rootView, id);
      if (etTrainerComment == null) {
        break missingId;
      }

      id = R.id.ivNoVideo;
      ImageView ivNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideo == null) {
        break missingId;
      }

      id = R.id.llUploadSubtitle;
      // The local is typed LinearLayoutCompat, so the layout must use that class or a subclass for
      // this id; a plain LinearLayout fails the cast.
      LinearLayoutCompat llUploadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llUploadSubtitle == null) {
        break missingId;
      }

      id = R.id.pbVideoUpload;
      ProgressBar pbVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (pbVideoUpload == null) {
        break missingId;
      }

      id = R.id.spSets;
      Spinner spSets = ViewBindings.findChildViewById(rootView, id);
      if (spSets == null) {
        break missingId;
      }

      id = R.id.tvNoVideo;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      id = R.id.tvProgressHeader;
      TextView tvProgressHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressHeader == null) {
        break missingId;
      }

      id = R.id.tvUploadVideoRemaining;
      TextView tvUploadVideoRemaining = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideoRemaining == null) {
        break missingId;
      }

      id = R.id.tvVideoUploadProgress;
      TextView tvVideoUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvVideoUploadSubtitle;
      TextView tvVideoUploadSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUploadSubtitle == null) {
        break missingId;
      }

      id = R.id.tvVideoUploadTitle;
      TextView tvVideoUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoUploadTitle == null) {
        break missingId;
      }

      id = R.id.uploadProgressContainer;
      ConstraintLayout uploadProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressContainer == null) {
        break missingId;
      }

      id = R.id.uploadVideoView;
      VideoView uploadVideoView = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoView == null) {
        break missingId;
      }

      id = R.id.uploadVideoViewContainer;
      FrameLayout uploadVideoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoViewContainer == null) {
        break missingId;
      }

      id = R.id.videoImagePlaceholder;
      ConstraintLayout videoImagePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoImagePlaceholder == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all twenty-two views were found.
      id = R.id.videoUploadLayout;
      ConstraintLayout videoUploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoUploadLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element of fragment_video_upload is not
      // a ConstraintLayout.
      return new FragmentVideoUploadBinding((ConstraintLayout) rootView, btnAddVideo, btnCancel,
          btnDeleteVideo, btnSave, dimView, dimViewProgressContainer, etTrainerComment, ivNoVideo,
          llUploadSubtitle, pbVideoUpload, spSets, tvNoVideo, tvProgressHeader,
          tvUploadVideoRemaining, tvVideoUploadProgress, tvVideoUploadSubtitle, tvVideoUploadTitle,
          uploadProgressContainer, uploadVideoView, uploadVideoViewContainer, videoImagePlaceholder,
          videoUploadLayout);
    }
    // getResourceName turns the stored int into its package:type/entry name. In the btnCancel case
    // above, the message ends in id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
