/*
 * Holds typed references to every view of the workout detail row layout, so callers reach the
 * views through fields instead of looking them up by id. The inflate overloads build the layout
 * without attaching it, optionally add it to a parent, and always pass the root to bind. bind
 * looks up each child by id in a fixed sequence and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. When every lookup succeeds, bind passes all
 * the views to the private constructor, which stores them in final fields. The root is exposed
 * both through getRoot and as mainLl.
 */
package com.evberio.fitsw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.evberio.fitsw.R;

import pl.droidsonroids.gif.GifImageView;

public final class WorkoutDetailRowBinding implements ViewBinding {
  /**
   * This is the same object as mainLl, because bind passes the cast root for both parameters. It
   * stays private and is reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actualDataLl;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout completeCL;

  @NonNull
  public final CheckBox exerciseCompleteCheck;

  @NonNull
  public final ImageButton exerciseDetailDemoBtn;

  @NonNull
  public final ImageButton exerciseDetailPreviewBtn;

  @NonNull
  public final ConstraintLayout exerciseDetailRowContent;

  @NonNull
  public final ImageButton exerciseDetailViewHistoryBtn;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout linearLayout3;

  /**
   * Unlike every other field, this one is not found by an id lookup. It is the root view itself,
   * cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLl;

  @NonNull
  public final LinearLayout noteActualL;

  @NonNull
  public final TextView noteDetail;

  @NonNull
  public final TextView noteDetailActual;

  @NonNull
  public final LinearLayout noteL;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final LinearLayout repsActualLL;

  @NonNull
  public final TextView repsDetail;

  @NonNull
  public final TextView repsDetailActual;

  @NonNull
  public final LinearLayout restActualLL;

  @NonNull
  public final TextView restDetail;

  @NonNull
  public final TextView restDetailActual;

  @NonNull
  public final TextView sDTitle;

  @NonNull
  public final LinearLayout setsActualLL;

  @NonNull
  public final TextView setsDetail;

  @NonNull
  public final TextView setsDetailActual;

  @NonNull
  public final LinearLayout timeActualLL;

  @NonNull
  public final TextView timeDetail;

  @NonNull
  public final TextView timeDetailActual;

  @NonNull
  public final RelativeLayout titleRowRL;

  @NonNull
  public final TextView tvActualData;

  @NonNull
  public final TextView tvExerciseName;

  @NonNull
  public final TextView tvRepsDetail;

  @NonNull
  public final TextView tvRepsDetailActual;

  @NonNull
  public final TextView tvRestDetail;

  @NonNull
  public final TextView tvRestDetailActual;

  @NonNull
  public final TextView tvSetsDetail;

  @NonNull
  public final TextView tvSetsDetailActual;

  @NonNull
  public final TextView tvShowActualData;

  @NonNull
  public final TextView tvTimeDetail;

  @NonNull
  public final TextView tvTimeDetailActual;

  @NonNull
  public final TextView tvWeightDetail;

  @NonNull
  public final TextView tvWeightDetailActual;

  /**
   * The field is typed as plain View, so the layout can use any view class for this id without
   * breaking the cast in bind.
   */
  @NonNull
  public final View viewSupersetBorder;

  /**
   * The type comes from the imported YouTube player library, so the layout must declare that class
   * at this id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final YoutubePlayerView webViewDetail;

  @NonNull
  public final LinearLayout webviewLayout;

  @NonNull
  public final LinearLayout weightActualLL;

  @NonNull
  public final TextView weightDetail;

  @NonNull
  public final TextView weightDetailActual;

  /**
   * The type comes from the imported GIF library and, like webViewDetail, must match the class
   * declared in the layout.
   */
  @NonNull
  public final GifImageView workoutDetailPreviewView;

  private WorkoutDetailRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actualDataLl, @NonNull CardView cardView,
      @NonNull ConstraintLayout completeCL, @NonNull CheckBox exerciseCompleteCheck,
      @NonNull ImageButton exerciseDetailDemoBtn, @NonNull ImageButton exerciseDetailPreviewBtn,
      @NonNull ConstraintLayout exerciseDetailRowContent,
      @NonNull ImageButton exerciseDetailViewHistoryBtn, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout linearLayout3, @NonNull ConstraintLayout mainLl,
      @NonNull LinearLayout noteActualL, @NonNull TextView noteDetail,
      @NonNull TextView noteDetailActual, @NonNull LinearLayout noteL,
      @NonNull LinearLayout previewLayout, @NonNull LinearLayout repsActualLL,
      @NonNull TextView repsDetail, @NonNull TextView repsDetailActual,
      @NonNull LinearLayout restActualLL, @NonNull TextView restDetail,
      @NonNull TextView restDetailActual, @NonNull TextView sDTitle,
      @NonNull LinearLayout setsActualLL, @NonNull TextView setsDetail,
      @NonNull TextView setsDetailActual, @NonNull LinearLayout timeActualLL,
      @NonNull TextView timeDetail, @NonNull TextView timeDetailActual,
      @NonNull RelativeLayout titleRowRL, @NonNull TextView tvActualData,
      @NonNull TextView tvExerciseName, @NonNull TextView tvRepsDetail,
      @NonNull TextView tvRepsDetailActual, @NonNull TextView tvRestDetail,
      @NonNull TextView tvRestDetailActual, @NonNull TextView tvSetsDetail,
      @NonNull TextView tvSetsDetailActual, @NonNull TextView tvShowActualData,
      @NonNull TextView tvTimeDetail, @NonNull TextView tvTimeDetailActual,
      @NonNull TextView tvWeightDetail, @NonNull TextView tvWeightDetailActual,
      @NonNull View viewSupersetBorder, @NonNull YoutubePlayerView webViewDetail,
      @NonNull LinearLayout webviewLayout, @NonNull LinearLayout weightActualLL,
      @NonNull TextView weightDetail, @NonNull TextView weightDetailActual,
      @NonNull GifImageView workoutDetailPreviewView) {
    // Only bind calls this private constructor, and only after every lookup has returned a view,
    // so each field holds a non-null reference for the life of the binding.
    this.rootView = rootView;
    this.actualDataLl = actualDataLl;
    this.cardView = cardView;
    this.completeCL = completeCL;
    this.exerciseCompleteCheck = exerciseCompleteCheck;
    this.exerciseDetailDemoBtn = exerciseDetailDemoBtn;
    this.exerciseDetailPreviewBtn = exerciseDetailPreviewBtn;
    this.exerciseDetailRowContent = exerciseDetailRowContent;
    this.exerciseDetailViewHistoryBtn = exerciseDetailViewHistoryBtn;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.mainLl = mainLl;
    this.noteActualL = noteActualL;
    this.noteDetail = noteDetail;
    this.noteDetailActual = noteDetailActual;
    this.noteL = noteL;
    this.previewLayout = previewLayout;
    this.repsActualLL = repsActualLL;
    this.repsDetail = repsDetail;
    this.repsDetailActual = repsDetailActual;
    this.restActualLL = restActualLL;
    this.restDetail = restDetail;
    this.restDetailActual = restDetailActual;
    this.sDTitle = sDTitle;
    this.setsActualLL = setsActualLL;
    this.setsDetail = setsDetail;
    this.setsDetailActual = setsDetailActual;
    this.timeActualLL = timeActualLL;
    this.timeDetail = timeDetail;
    this.timeDetailActual = timeDetailActual;
    this.titleRowRL = titleRowRL;
    this.tvActualData = tvActualData;
    this.tvExerciseName = tvExerciseName;
    this.tvRepsDetail = tvRepsDetail;
    this.tvRepsDetailActual = tvRepsDetailActual;
    this.tvRestDetail = tvRestDetail;
    this.tvRestDetailActual = tvRestDetailActual;
    this.tvSetsDetail = tvSetsDetail;
    this.tvSetsDetailActual = tvSetsDetailActual;
    this.tvShowActualData = tvShowActualData;
    this.tvTimeDetail = tvTimeDetail;
    this.tvTimeDetailActual = tvTimeDetailActual;
    this.tvWeightDetail = tvWeightDetail;
    this.tvWeightDetailActual = tvWeightDetailActual;
    this.viewSupersetBorder = viewSupersetBorder;
    this.webViewDetail = webViewDetail;
    this.webviewLayout = webviewLayout;
    this.weightActualLL = weightActualLL;
    this.weightDetail = weightDetail;
    this.weightDetailActual = weightDetailActual;
    this.workoutDetailPreviewView = workoutDetailPreviewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Callers add this view to a hierarchy or hand it to a container. It is the view that bind
    // received, not a copy.
    return rootView;
  }

  @NonNull
  public static WorkoutDetailRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root. The result is detached, and its layout attributes take effect only once it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so the inflater never attaches the root itself. When a parent is
    // given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.workout_detail_row, parent, false);
    if (attachToParent) {
      // Attaching happens here instead. A true attachToParent therefore requires a non-null
      // parent, because addView is called on it.
      parent.addView(root);
    }
    // Lookup and validation happen in bind, whether or not the root was attached, so a layout
    // missing a view fails here.
    return bind(root);
  }

  @NonNull
  public static WorkoutDetailRowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can read whichever id
    // was being looked up when a break left it.
    int id;
    // Each lookup that returns null breaks out of this block. Only a complete set of views reaches
    // the return inside, so falling past the block always means a failed lookup. The lookups run
    // in order of field name, so when several views are absent, the one reported is the earliest
    // in this sequence.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view currently being sought. For
      // example, if only completeCL were absent, the first two lookups would succeed, id would
      // then become R.id.completeCL, and that lookup's null would break with that id.
      id = R.id.actual_data_ll;
      // findChildViewById searches the descendants of rootView. If the view it finds has a
      // different class than the variable, the assignment throws ClassCastException instead of
      // breaking.
      ConstraintLayout actualDataLl = ViewBindings.findChildViewById(rootView, id);
      if (actualDataLl == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.completeCL;
      ConstraintLayout completeCL = ViewBindings.findChildViewById(rootView, id);
      if (completeCL == null) {
        break missingId;
      }

      id = R.id.exerciseCompleteCheck;
      CheckBox exerciseCompleteCheck = ViewBindings.findChildViewById(rootView, id);
      if (exerciseCompleteCheck == null) {
        break missingId;
      }

      id = R.id.exercise_detail_demo_btn;
      ImageButton exerciseDetailDemoBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailDemoBtn == null) {
        break missingId;
      }

      id = R.id.exercise_detail_preview_btn;
      ImageButton exerciseDetailPreviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailPreviewBtn == null) {
        break missingId;
      }

      id = R.id.exercise_detail_row_content;
      ConstraintLayout exerciseDetailRowContent = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailRowContent == null) {
        break missingId;
      }

      id = R.id.exercise_detail_view_history_btn;
      ImageButton exerciseDetailViewHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (exerciseDetailViewHistoryBtn == null) {
        break missingId;
      }

      // A Guideline is a view in the hierarchy like any other child, so it has to be present at
      // this id for bind to succeed.
      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      ConstraintLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // This needs no null check because rootView is annotated non-null. If the layout's root is
      // not a ConstraintLayout, this cast fails with ClassCastException before the remaining
      // lookups run.
      ConstraintLayout mainLl = (ConstraintLayout) rootView;

      id = R.id.note_actual_l;
      LinearLayout noteActualL = ViewBindings.findChildViewById(rootView, id);
      if (noteActualL == null) {
        break missingId;
      }

      id = R.id.note_detail;
      TextView noteDetail = ViewBindings.findChildViewById(rootView, id);
      if (noteDetail == null) {
        break missingId;
      }

      id = R.id.note_detail_actual;
      TextView noteDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (noteDetailActual == null) {
        break missingId;
      }

      id = R.id.note_l;
      LinearLayout noteL = ViewBindings.findChildViewById(rootView, id);
      if (noteL == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      // Each row kind has a container lookup followed by lookups of its text views, and every one
      // of them must be present. No view is treated as optional.
      id = R.id.repsActualLL;
      LinearLayout repsActualLL = ViewBindings.findChildViewById(rootView, id);
      if (repsActualLL == null) {
        break missingId;
      }

      id = R.id.reps_detail;
      TextView repsDetail = ViewBindings.findChildViewById(rootView, id);
      if (repsDetail == null) {
        break missingId;
      }

      id = R.id.reps_detail_actual;
      TextView repsDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (repsDetailActual == null) {
        break missingId;
      }

      id = R.id.restActualLL;
      LinearLayout restActualLL = ViewBindings.findChildViewById(rootView, id);
      if (restActualLL == null) {
        break missingId;
      }

      id = R.id.rest_detail;
      TextView restDetail = ViewBindings.findChildViewById(rootView, id);
      if (restDetail == null) {
        break missingId;
      }

      id = R.id.rest_detail_actual;
      TextView restDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (restDetailActual == null) {
        break missingId;
      }

      id = R.id.s_d_title;
      TextView sDTitle = ViewBindings.findChildViewById(rootView, id);
      if (sDTitle == null) {
        break missingId;
      }

      id = R.id.setsActualLL;
      LinearLayout setsActualLL = ViewBindings.findChildViewById(rootView, id);
      if (setsActualLL == null) {
        break missingId;
      }

      id = R.id.sets_detail;
      TextView setsDetail = ViewBindings.findChildViewById(rootView, id);
      if (setsDetail == null) {
        break missingId;
      }

      id = R.id.sets_detail_actual;
      TextView setsDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (setsDetailActual == null) {
        break missingId;
      }

      id = R.id.timeActualLL;
      LinearLayout timeActualLL = ViewBindings.findChildViewById(rootView, id);
      if (timeActualLL == null) {
        break missingId;
      }

      id = R.id.time_detail;
      TextView timeDetail = ViewBindings.findChildViewById(rootView, id);
      if (timeDetail == null) {
        break missingId;
      }

      id = R.id.time_detail_actual;
      TextView timeDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (timeDetailActual == null) {
        break missingId;
      }

      // This is the only RelativeLayout in the row, so this id must carry that exact class in the
      // layout.
      id = R.id.titleRowRL;
      RelativeLayout titleRowRL = ViewBindings.findChildViewById(rootView, id);
      if (titleRowRL == null) {
        break missingId;
      }

      id = R.id.tv_actual_data;
      TextView tvActualData = ViewBindings.findChildViewById(rootView, id);
      if (tvActualData == null) {
        break missingId;
      }

      id = R.id.tvExerciseName;
      TextView tvExerciseName = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseName == null) {
        break missingId;
      }

      id = R.id.tv_reps_detail;
      TextView tvRepsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRepsDetail == null) {
        break missingId;
      }

      id = R.id.tv_reps_detail_actual;
      TextView tvRepsDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (tvRepsDetailActual == null) {
        break missingId;
      }

      id = R.id.tv_rest_detail;
      TextView tvRestDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDetail == null) {
        break missingId;
      }

      id = R.id.tv_rest_detail_actual;
      TextView tvRestDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (tvRestDetailActual == null) {
        break missingId;
      }

      id = R.id.tv_sets_detail;
      TextView tvSetsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsDetail == null) {
        break missingId;
      }

      id = R.id.tv_sets_detail_actual;
      TextView tvSetsDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (tvSetsDetailActual == null) {
        break missingId;
      }

      id = R.id.tv_show_actual_data;
      TextView tvShowActualData = ViewBindings.findChildViewById(rootView, id);
      if (tvShowActualData == null) {
        break missingId;
      }

      id = R.id.tv_time_detail;
      TextView tvTimeDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_time_detail_actual;
      TextView tvTimeDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDetailActual == null) {
        break missingId;
      }

      id = R.id.tv_weight_detail;
      TextView tvWeightDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDetail == null) {
        break missingId;
      }

      id = R.id.tv_weight_detail_actual;
      TextView tvWeightDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDetailActual == null) {
        break missingId;
      }

      // A null here still breaks, even though any view class is accepted for this id.
      id = R.id.view_superset_border;
      View viewSupersetBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewSupersetBorder == null) {
        break missingId;
      }

      id = R.id.web_view_detail;
      YoutubePlayerView webViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (webViewDetail == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      id = R.id.weightActualLL;
      LinearLayout weightActualLL = ViewBindings.findChildViewById(rootView, id);
      if (weightActualLL == null) {
        break missingId;
      }

      id = R.id.weight_detail;
      TextView weightDetail = ViewBindings.findChildViewById(rootView, id);
      if (weightDetail == null) {
        break missingId;
      }

      id = R.id.weight_detail_actual;
      TextView weightDetailActual = ViewBindings.findChildViewById(rootView, id);
      if (weightDetailActual == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every local variable is non-null and the
      // constructor below can run.
      id = R.id.workout_detail_preview_view;
      GifImageView workoutDetailPreviewView = ViewBindings.findChildViewById(rootView, id);
      if (workoutDetailPreviewView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast root appears twice, first as
      // rootView and again as mainLl, and a swapped pair of same-typed arguments would compile but
      // store views in the wrong fields.
      return new WorkoutDetailRowBinding((ConstraintLayout) rootView, actualDataLl, cardView,
          completeCL, exerciseCompleteCheck, exerciseDetailDemoBtn, exerciseDetailPreviewBtn,
          exerciseDetailRowContent, exerciseDetailViewHistoryBtn, guideline1, guideline2,
          linearLayout, linearLayout3, mainLl, noteActualL, noteDetail, noteDetailActual, noteL,
          previewLayout, repsActualLL, repsDetail, repsDetailActual, restActualLL, restDetail,
          restDetailActual, sDTitle, setsActualLL, setsDetail, setsDetailActual, timeActualLL,
          timeDetail, timeDetailActual, titleRowRL, tvActualData, tvExerciseName, tvRepsDetail,
          tvRepsDetailActual, tvRestDetail, tvRestDetailActual, tvSetsDetail, tvSetsDetailActual,
          tvShowActualData, tvTimeDetail, tvTimeDetailActual, tvWeightDetail, tvWeightDetailActual,
          viewSupersetBorder, webViewDetail, webviewLayout, weightActualLL, weightDetail,
          weightDetailActual, workoutDetailPreviewView);
    }
    // Only reached by a break, so id is the first missing view; getResourceName turns it into a
    // readable name, for example a form like "com.evberio.fitsw:id/cardView", and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a more specific type, and its message combines
    // the fixed prefix with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
