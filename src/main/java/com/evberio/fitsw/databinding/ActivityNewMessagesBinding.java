/*
 * Binds the activity_new_messages layout to 28 typed view fields plus its root. inflate turns the
 * layout into a view tree and passes the root to bind. bind looks up each required child by
 * resource id in a fixed order and calls the private constructor only if all are found. A failed
 * lookup ends bind with a NullPointerException naming the first missing id, so a returned instance
 * never holds a null field. Callers reach the views through the public final fields and must place
 * getRoot() in a hierarchy themselves unless they ask inflate to attach it.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;
import com.evberio.fitsw.customview.CustomButton;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

public final class ActivityNewMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout audioCL;

  @NonNull
  public final RelativeLayout audioContainer;

  @NonNull
  public final CustomButton cancelSelectionModeBtn;

  @NonNull
  public final CustomButton copySelectedMessagesBtn;

  @NonNull
  public final CustomButton deleteSelectedMessagesBtn;

  @NonNull
  public final RelativeLayout editUsersFragmentHolder;

  @NonNull
  public final ImageButton ibCancelAudio;

  @NonNull
  public final ImageButton ibCancelImage;

  @NonNull
  public final ImageButton ibCancelVideo;

  /**
   * Unlike the neighbouring containers, this is a ConstraintLayout. If the layout changes its
   * type, this field, the constructor parameter and the variable in bind must change together.
   */
  @NonNull
  public final ConstraintLayout imageCL;

  @NonNull
  public final MessageInput input;

  @NonNull
  public final RelativeLayout inputOverlay;

  @NonNull
  public final ImageView ivImageToSend;

  @NonNull
  public final TextView memoExpirationNote;

  @NonNull
  public final TextView memoExpirationNoteSecond;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final RelativeLayout messagesSelectionOverlay;

  @NonNull
  public final RelativeLayout playbackAudio;

  @NonNull
  public final RelativeLayout playerFragmentHolder;

  @NonNull
  public final ProgressBar progressImage;

  @NonNull
  public final RelativeLayout recordAudio;

  @NonNull
  public final ToggleButton recordAudioToggle;

  @NonNull
  public final TextView remainingRecordTime;

  @NonNull
  public final TextView selectedMessagesCount;

  @NonNull
  public final RelativeLayout selectedMessagesCountContainer;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final RelativeLayout videoCL;

  @NonNull
  public final VideoView vvVideoToSend;

  /**
   * Private, so bind is the only caller. It assigns the arguments without checks because bind has
   * already rejected every null view.
   */
  private ActivityNewMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout audioCL, @NonNull RelativeLayout audioContainer,
      @NonNull CustomButton cancelSelectionModeBtn, @NonNull CustomButton copySelectedMessagesBtn,
      @NonNull CustomButton deleteSelectedMessagesBtn,
      @NonNull RelativeLayout editUsersFragmentHolder, @NonNull ImageButton ibCancelAudio,
      @NonNull ImageButton ibCancelImage, @NonNull ImageButton ibCancelVideo,
      @NonNull ConstraintLayout imageCL, @NonNull MessageInput input,
      @NonNull RelativeLayout inputOverlay, @NonNull ImageView ivImageToSend,
      @NonNull TextView memoExpirationNote, @NonNull TextView memoExpirationNoteSecond,
      @NonNull MessagesList messagesList, @NonNull RelativeLayout messagesSelectionOverlay,
      @NonNull RelativeLayout playbackAudio, @NonNull RelativeLayout playerFragmentHolder,
      @NonNull ProgressBar progressImage, @NonNull RelativeLayout recordAudio,
      @NonNull ToggleButton recordAudioToggle, @NonNull TextView remainingRecordTime,
      @NonNull TextView selectedMessagesCount,
      @NonNull RelativeLayout selectedMessagesCountContainer, @NonNull FrameLayout topLayout,
      @NonNull RelativeLayout videoCL, @NonNull VideoView vvVideoToSend) {
    this.rootView = rootView;
    this.audioCL = audioCL;
    this.audioContainer = audioContainer;
    this.cancelSelectionModeBtn = cancelSelectionModeBtn;
    this.copySelectedMessagesBtn = copySelectedMessagesBtn;
    this.deleteSelectedMessagesBtn = deleteSelectedMessagesBtn;
    this.editUsersFragmentHolder = editUsersFragmentHolder;
    this.ibCancelAudio = ibCancelAudio;
    this.ibCancelImage = ibCancelImage;
    this.ibCancelVideo = ibCancelVideo;
    this.imageCL = imageCL;
    this.input = input;
    this.inputOverlay = inputOverlay;
    this.ivImageToSend = ivImageToSend;
    this.memoExpirationNote = memoExpirationNote;
    this.memoExpirationNoteSecond = memoExpirationNoteSecond;
    this.messagesList = messagesList;
    this.messagesSelectionOverlay = messagesSelectionOverlay;
    this.playbackAudio = playbackAudio;
    this.playerFragmentHolder = playerFragmentHolder;
    this.progressImage = progressImage;
    this.recordAudio = recordAudio;
    this.recordAudioToggle = recordAudioToggle;
    this.remainingRecordTime = remainingRecordTime;
    this.selectedMessagesCount = selectedMessagesCount;
    this.selectedMessagesCountContainer = selectedMessagesCountContainer;
    this.topLayout = topLayout;
    this.videoCL = videoCL;
    this.vvVideoToSend = vvVideoToSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the layout
   * file are not applied and the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ActivityNewMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while still returning the inflated view. If asked to attach, LayoutInflater would
    // return parent itself, which bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_new_messages, parent, false);
    // Attaching happens here instead. parent must be non-null whenever attachToParent is true,
    // since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMessagesBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it holds exactly the id that was not
    // found.
    int id;
    // Each of the 28 lookups breaks out of this labeled block on null. Only reaching the return
    // inside it means every view exists; the statements after the block are the failure path.
    missingId: {
      id = R.id.audioCL;
      // findChildViewById searches the descendants of rootView for the id. The result is cast to
      // the variable's type at this assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the null path.
      RelativeLayout audioCL = ViewBindings.findChildViewById(rootView, id);
      if (audioCL == null) {
        break missingId;
      }

      id = R.id.audioContainer;
      RelativeLayout audioContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.cancelSelectionModeBtn;
      CustomButton cancelSelectionModeBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelSelectionModeBtn == null) {
        break missingId;
      }

      id = R.id.copySelectedMessagesBtn;
      CustomButton copySelectedMessagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (copySelectedMessagesBtn == null) {
        break missingId;
      }

      id = R.id.deleteSelectedMessagesBtn;
      CustomButton deleteSelectedMessagesBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectedMessagesBtn == null) {
        break missingId;
      }

      id = R.id.editUsersFragmentHolder;
      RelativeLayout editUsersFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (editUsersFragmentHolder == null) {
        break missingId;
      }

      id = R.id.ibCancelAudio;
      ImageButton ibCancelAudio = ViewBindings.findChildViewById(rootView, id);
      if (ibCancelAudio == null) {
        break missingId;
      }

      id = R.id.ibCancelImage;
      ImageButton ibCancelImage = ViewBindings.findChildViewById(rootView, id);
      if (ibCancelImage == null) {
        break missingId;
      }

      id = R.id.ibCancelVideo;
      ImageButton ibCancelVideo = ViewBindings.findChildViewById(rootView, id);
      if (ibCancelVideo == null) {
        break missingId;
      }

      id = R.id.imageCL;
      ConstraintLayout imageCL = ViewBindings.findChildViewById(rootView, id);
      if (imageCL == null) {
        break missingId;
      }

      // R.id.input is one shared constant, also used by the message-multiple binding. The lookup
      // searches only the tree under rootView, so it can match only the view in this layout.
      id = R.id.input;
      MessageInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.inputOverlay;
      RelativeLayout inputOverlay = ViewBindings.findChildViewById(rootView, id);
      if (inputOverlay == null) {
        break missingId;
      }

      id = R.id.ivImageToSend;
      ImageView ivImageToSend = ViewBindings.findChildViewById(rootView, id);
      if (ivImageToSend == null) {
        break missingId;
      }

      // The id is memo_expiration_note in snake_case while the field is memoExpirationNote. The
      // same mapping holds for memo_expiration_note_second, which matters when searching the
      // layout file for these views.
      id = R.id.memo_expiration_note;
      TextView memoExpirationNote = ViewBindings.findChildViewById(rootView, id);
      if (memoExpirationNote == null) {
        break missingId;
      }

      id = R.id.memo_expiration_note_second;
      TextView memoExpirationNoteSecond = ViewBindings.findChildViewById(rootView, id);
      if (memoExpirationNoteSecond == null) {
        break missingId;
      }

      id = R.id.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.messagesSelectionOverlay;
      RelativeLayout messagesSelectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (messagesSelectionOverlay == null) {
        break missingId;
      }

      id = R.id.playbackAudio;
      RelativeLayout playbackAudio = ViewBindings.findChildViewById(rootView, id);
      if (playbackAudio == null) {
        break missingId;
      }

      id = R.id.playerFragmentHolder;
      RelativeLayout playerFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerFragmentHolder == null) {
        break missingId;
      }

      id = R.id.progressImage;
      ProgressBar progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      id = R.id.recordAudio;
      RelativeLayout recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recordAudioToggle;
      ToggleButton recordAudioToggle = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioToggle == null) {
        break missingId;
      }

      id = R.id.remainingRecordTime;
      TextView remainingRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingRecordTime == null) {
        break missingId;
      }

      id = R.id.selectedMessagesCount;
      TextView selectedMessagesCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedMessagesCount == null) {
        break missingId;
      }

      id = R.id.selectedMessagesCountContainer;
      RelativeLayout selectedMessagesCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedMessagesCountContainer == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.videoCL;
      RelativeLayout videoCL = ViewBindings.findChildViewById(rootView, id);
      if (videoCL == null) {
        break missingId;
      }

      id = R.id.vvVideoToSend;
      VideoView vvVideoToSend = ViewBindings.findChildViewById(rootView, id);
      if (vvVideoToSend == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. Several adjacent
      // arguments share a type, such as RelativeLayout, CustomButton or ImageButton, so a swap
      // would still compile but bind the wrong views.
      return new ActivityNewMessagesBinding((RelativeLayout) rootView, audioCL, audioContainer,
          cancelSelectionModeBtn, copySelectedMessagesBtn, deleteSelectedMessagesBtn,
          editUsersFragmentHolder, ibCancelAudio, ibCancelImage, ibCancelVideo, imageCL, input,
          inputOverlay, ivImageToSend, memoExpirationNote, memoExpirationNoteSecond, messagesList,
          messagesSelectionOverlay, playbackAudio, playerFragmentHolder, progressImage, recordAudio,
          recordAudioToggle, remainingRecordTime, selectedMessagesCount,
          selectedMessagesCountContainer, topLayout, videoCL, vvVideoToSend);
    }
    // Example: if only vvVideoToSend is absent, the 27 earlier lookups succeed and the last one
    // breaks with id equal to R.id.vvVideoToSend. getResourceName then yields a name such as
    // <package>:id/vvVideoToSend, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every one of the 28 lookups is mandatory, so this exception means the layout no longer
    // contains some view this class requires; no view in this binding is optional.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
