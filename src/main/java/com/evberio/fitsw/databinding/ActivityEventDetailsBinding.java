/*
 * Inflates or wraps the activity_event_details layout and exposes its required child views as
 * typed final fields, with the ConstraintLayout root returned by getRoot. Callers start from
 * either inflate overload, which inflates the layout and hands the new tree to bind, or they call
 * bind directly on a tree they already have. bind looks up each view ID in a fixed order inside
 * one labelled block. The first lookup that returns null breaks out, and the shared id variable
 * still holds that view's ID, which becomes a resource name in the NullPointerException message.
 * Only when every lookup succeeds is the private constructor called, so no instance ever holds a
 * null child reference.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evberio.fitsw.R;

/**
 * Every public field is final and set once by the private constructor, so one binding describes
 * exactly one view tree. Binding a different tree needs a new bind call.
 */
public final class ActivityEventDetailsBinding implements ViewBinding {
  /**
   * This root is what getRoot returns. bind casts the supplied view to ConstraintLayout, so a tree
   * whose root is another type fails with ClassCastException, and only after every child lookup
   * has passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView actionsCard;

  @NonNull
  public final RelativeLayout addEditVideoFragment;

  @NonNull
  public final CardView basicInfoCard;

  /**
   * btnComplete, btnNotMet and btnOpen are typed TextView, not Button, so Button-only API needs a
   * cast. Click listeners still work, because they are set on View.
   */
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageButton btnCopy;

  @NonNull
  public final ImageButton btnEmail;

  @NonNull
  public final ImageButton btnFavorite;

  @NonNull
  public final ImageButton btnFile;

  @NonNull
  public final ImageButton btnLink;

  @NonNull
  public final TextView btnNotMet;

  @NonNull
  public final TextView btnOpen;

  /**
   * btnPlay and btnPublishOrDraft are the only Button fields. The other btn-prefixed fields are
   * TextView or ImageButton.
   */
  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPublishOrDraft;

  @NonNull
  public final ImageButton btnTimer;

  @NonNull
  public final CardView cardClientNotes;

  @NonNull
  public final CardView clientNameCard;

  @NonNull
  public final CardView completionCard;

  /**
   * contentCL is a ConstraintLayout found below the root and is a different view from rootView.
   * getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout contentCL;

  @NonNull
  public final EditText etClientNotes;

  @NonNull
  public final RelativeLayout goalItemsRl;

  @NonNull
  public final RelativeLayout guidedWorkoutFragmentHolder;

  /**
   * Its view ID is interval_text_work. setsRemainingWork, timerBoxWork, timerChronoWork,
   * timerClearWork and timerPauseWork split the same way between an underscore ID and a camelCase
   * field, so a search by field name alone will not find their IDs.
   */
  @NonNull
  public final TextView intervalTextWork;

  @NonNull
  public final RelativeLayout itemsRL;

  @NonNull
  public final ImageView ivEventThumbnail;

  @NonNull
  public final CardView notesCard;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final RecyclerView recyclerItemsGoals;

  @NonNull
  public final RecyclerView recyclerSimplifiedFood;

  @NonNull
  public final CardView saveCard;

  @NonNull
  public final TextView setsRemainingWork;

  @NonNull
  public final CardView simplifiedFoodCard;

  @NonNull
  public final LinearLayout timerBoxWork;

  @NonNull
  public final CardView timerCard;

  @NonNull
  public final TextView timerChronoWork;

  @NonNull
  public final ImageView timerClearWork;

  @NonNull
  public final ImageView timerPauseWork;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvClientName;

  @NonNull
  public final TextView tvClientNotesLabel;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final FrameLayout youtubeStub;

  @NonNull
  public final RelativeLayout ytPlayerFragment;

  private ActivityEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView actionsCard, @NonNull RelativeLayout addEditVideoFragment,
      @NonNull CardView basicInfoCard, @NonNull TextView btnComplete, @NonNull ImageButton btnCopy,
      @NonNull ImageButton btnEmail, @NonNull ImageButton btnFavorite, @NonNull ImageButton btnFile,
      @NonNull ImageButton btnLink, @NonNull TextView btnNotMet, @NonNull TextView btnOpen,
      @NonNull Button btnPlay, @NonNull Button btnPublishOrDraft, @NonNull ImageButton btnTimer,
      @NonNull CardView cardClientNotes, @NonNull CardView clientNameCard,
      @NonNull CardView completionCard, @NonNull ConstraintLayout contentCL,
      @NonNull EditText etClientNotes, @NonNull RelativeLayout goalItemsRl,
      @NonNull RelativeLayout guidedWorkoutFragmentHolder, @NonNull TextView intervalTextWork,
      @NonNull RelativeLayout itemsRL, @NonNull ImageView ivEventThumbnail,
      @NonNull CardView notesCard, @NonNull RecyclerView recyclerItems,
      @NonNull RecyclerView recyclerItemsGoals, @NonNull RecyclerView recyclerSimplifiedFood,
      @NonNull CardView saveCard, @NonNull TextView setsRemainingWork,
      @NonNull CardView simplifiedFoodCard, @NonNull LinearLayout timerBoxWork,
      @NonNull CardView timerCard, @NonNull TextView timerChronoWork, @NonNull ImageView timerClearWork,
      @NonNull ImageView timerPauseWork, @NonNull FrameLayout topLayout,
      @NonNull TextView tvClientName, @NonNull TextView tvClientNotesLabel,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName, @NonNull TextView tvEventTime,
      @NonNull TextView tvNotes, @NonNull TextView tvStatus, @NonNull FrameLayout youtubeStub,
      @NonNull RelativeLayout ytPlayerFragment) {
    // The fields are assigned in parameter order. Adding a view means adding a field, a parameter,
    // an assignment here and a lookup in bind, and the argument order at the constructor call must
    // match this signature.
    this.rootView = rootView;
    this.actionsCard = actionsCard;
    this.addEditVideoFragment = addEditVideoFragment;
    this.basicInfoCard = basicInfoCard;
    this.btnComplete = btnComplete;
    this.btnCopy = btnCopy;
    this.btnEmail = btnEmail;
    this.btnFavorite = btnFavorite;
    this.btnFile = btnFile;
    this.btnLink = btnLink;
    this.btnNotMet = btnNotMet;
    this.btnOpen = btnOpen;
    this.btnPlay = btnPlay;
    this.btnPublishOrDraft = btnPublishOrDraft;
    this.btnTimer = btnTimer;
    this.cardClientNotes = cardClientNotes;
    this.clientNameCard = clientNameCard;
    this.completionCard = completionCard;
    this.contentCL = contentCL;
    this.etClientNotes = etClientNotes;
    this.goalItemsRl = goalItemsRl;
    this.guidedWorkoutFragmentHolder = guidedWorkoutFragmentHolder;
    this.intervalTextWork = intervalTextWork;
    this.itemsRL = itemsRL;
    this.ivEventThumbnail = ivEventThumbnail;
    this.notesCard = notesCard;
    this.recyclerItems = recyclerItems;
    this.recyclerItemsGoals = recyclerItemsGoals;
    this.recyclerSimplifiedFood = recyclerSimplifiedFood;
    this.saveCard = saveCard;
    this.setsRemainingWork = setsRemainingWork;
    this.simplifiedFoodCard = simplifiedFoodCard;
    this.timerBoxWork = timerBoxWork;
    this.timerCard = timerCard;
    this.timerChronoWork = timerChronoWork;
    this.timerClearWork = timerClearWork;
    this.timerPauseWork = timerPauseWork;
    this.topLayout = topLayout;
    this.tvClientName = tvClientName;
    this.tvClientNotesLabel = tvClientNotesLabel;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.tvNotes = tvNotes;
    this.tvStatus = tvStatus;
    this.youtubeStub = youtubeStub;
    this.ytPlayerFragment = ytPlayerFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root held since construction. No inflation or lookup happens here.
    return rootView;
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. LayoutInflater then has no parent to resolve the
    // root's layout_ attributes against and ignores them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the call returns the new
    // root rather than the parent. A non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_event_details, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here. The
    // view is added before bind runs, so if a lookup in bind then fails, the view is already
    // attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root, so a layout that lacks any required ID throws
    // NullPointerException from this call.
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere. The view passed must be the root of this layout: a
   * ConstraintLayout containing every required ID.
   */
  @NonNull
  public static ActivityEventDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, and any null breaks out of this block to the throw
    // below. The return inside the block is reached only when all lookups succeed, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.actionsCard;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none match. Its result is cast to the declared local type on assignment, so a
      // view of the wrong class under this ID fails with ClassCastException rather than with the
      // missing-view message.
      CardView actionsCard = ViewBindings.findChildViewById(rootView, id);
      if (actionsCard == null) {
        break missingId;
      }

      id = R.id.addEditVideoFragment;
      RelativeLayout addEditVideoFragment = ViewBindings.findChildViewById(rootView, id);
      if (addEditVideoFragment == null) {
        break missingId;
      }

      id = R.id.basicInfoCard;
      CardView basicInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoCard == null) {
        break missingId;
      }

      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      ImageButton btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      ImageButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnFile;
      ImageButton btnFile = ViewBindings.findChildViewById(rootView, id);
      if (btnFile == null) {
        break missingId;
      }

      id = R.id.btnLink;
      ImageButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.btnNotMet;
      TextView btnNotMet = ViewBindings.findChildViewById(rootView, id);
      if (btnNotMet == null) {
        break missingId;
      }

      id = R.id.btnOpen;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPublishOrDraft;
      Button btnPublishOrDraft = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishOrDraft == null) {
        break missingId;
      }

      id = R.id.btnTimer;
      ImageButton btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      id = R.id.cardClientNotes;
      CardView cardClientNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardClientNotes == null) {
        break missingId;
      }

      id = R.id.clientNameCard;
      CardView clientNameCard = ViewBindings.findChildViewById(rootView, id);
      if (clientNameCard == null) {
        break missingId;
      }

      id = R.id.completionCard;
      CardView completionCard = ViewBindings.findChildViewById(rootView, id);
      if (completionCard == null) {
        break missingId;
      }

      id = R.id.contentCL;
      ConstraintLayout contentCL = ViewBindings.findChildViewById(rootView, id);
      if (contentCL == null) {
        break missingId;
      }

      id = R.id.etClientNotes;
      EditText etClientNotes = ViewBindings.findChildViewById(rootView, id);
      if (etClientNotes == null) {
        break missingId;
      }

      id = R.id.goalItemsRl;
      RelativeLayout goalItemsRl = ViewBindings.findChildViewById(rootView, id);
      if (goalItemsRl == null) {
        break missingId;
      }

      id = R.id.guidedWorkoutFragmentHolder;
      RelativeLayout guidedWorkoutFragmentHolder = ViewBindings.findChildViewById(rootView, id);
      if (guidedWorkoutFragmentHolder == null) {
        break missingId;
      }

      id = R.id.interval_text_work;
      TextView intervalTextWork = ViewBindings.findChildViewById(rootView, id);
      if (intervalTextWork == null) {
        break missingId;
      }

      id = R.id.itemsRL;
      RelativeLayout itemsRL = ViewBindings.findChildViewById(rootView, id);
      if (itemsRL == null) {
        break missingId;
      }

      id = R.id.ivEventThumbnail;
      ImageView ivEventThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivEventThumbnail == null) {
        break missingId;
      }

      id = R.id.notesCard;
      CardView notesCard = ViewBindings.findChildViewById(rootView, id);
      if (notesCard == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.recyclerItemsGoals;
      RecyclerView recyclerItemsGoals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemsGoals == null) {
        break missingId;
      }

      id = R.id.recyclerSimplifiedFood;
      RecyclerView recyclerSimplifiedFood = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSimplifiedFood == null) {
        break missingId;
      }

      id = R.id.saveCard;
      CardView saveCard = ViewBindings.findChildViewById(rootView, id);
      if (saveCard == null) {
        break missingId;
      }

      id = R.id.sets_remaining_work;
      TextView setsRemainingWork = ViewBindings.findChildViewById(rootView, id);
      if (setsRemainingWork == null) {
        break missingId;
      }

      id = R.id.simplifiedFoodCard;
      CardView simplifiedFoodCard = ViewBindings.findChildViewById(rootView, id);
      if (simplifiedFoodCard == null) {
        break missingId;
      }

      id = R.id.timer_box_work;
      LinearLayout timerBoxWork = ViewBindings.findChildViewById(rootView, id);
      if (timerBoxWork == null) {
        break missingId;
      }

      id = R.id.timerCard;
      CardView timerCard = ViewBindings.findChildViewById(rootView, id);
      if (timerCard == null) {
        break missingId;
      }

      id = R.id.timer_chrono_work;
      TextView timerChronoWork = ViewBindings.findChildViewById(rootView, id);
      if (timerChronoWork == null) {
        break missingId;
      }

      id = R.id.timer_clear_work;
      ImageView timerClearWork = ViewBindings.findChildViewById(rootView, id);
      if (timerClearWork == null) {
        break missingId;
      }

      id = R.id.timer_pause_work;
      ImageView timerPauseWork = ViewBindings.findChildViewById(rootView, id);
      if (timerPauseWork == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      id = R.id.tvClientNotesLabel;
      TextView tvClientNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvClientNotesLabel == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvNotes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.youtubeStub;
      FrameLayout youtubeStub = ViewBindings.findChildViewById(rootView, id);
      if (youtubeStub == null) {
        break missingId;
      }

      id = R.id.ytPlayerFragment;
      RelativeLayout ytPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (ytPlayerFragment == null) {
        break missingId;
      }

      // Every local here is non-null, and the cast is where a root of another type fails. The
      // arguments must stay in the constructor's parameter order. Neighbours such as tvEventDate
      // and tvEventName share a type, so swapping them would still compile but bind the wrong
      // views.
      return new ActivityEventDetailsBinding((ConstraintLayout) rootView, actionsCard,
          addEditVideoFragment, basicInfoCard, btnComplete, btnCopy, btnEmail, btnFavorite, btnFile,
          btnLink, btnNotMet, btnOpen, btnPlay, btnPublishOrDraft, btnTimer, cardClientNotes,
          clientNameCard, completionCard, contentCL, etClientNotes, goalItemsRl,
          guidedWorkoutFragmentHolder, intervalTextWork, itemsRL, ivEventThumbnail, notesCard,
          recyclerItems, recyclerItemsGoals, recyclerSimplifiedFood, saveCard, setsRemainingWork,
          simplifiedFoodCard, timerBoxWork, timerCard, timerChronoWork, timerClearWork,
          timerPauseWork, topLayout, tvClientName, tvClientNotesLabel, tvEventDate, tvEventName,
          tvEventTime, tvNotes, tvStatus, youtubeStub, ytPlayerFragment);
    }
    // id still holds the ID whose lookup failed, because it was set just before that search. For
    // example, if both tvNotes and tvStatus were absent, tvNotes comes first in the order above
    // and is the one named. getResourceName returns the package:type/entry form, so the message
    // would end in id/tvNotes.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
