/*
 * Binds the rows of a RecyclerView that show either the sets of one exercise or, in superset mode,
 * one set across the exercises of a group. For each row, the bind looks up the exercise in the
 * workout's exercise or cardio map by the pair's type and id. It reads that row's assigned and
 * result values from the exercise's set data and fills up to six label/value slots, one per
 * tracked item. Row, complete, autofill, video, demo and history clicks go to the shared listener
 * with the exercise and a set index. Whether each row's sliding button panel is open is kept in
 * buttonsOpen by adapter position, so a recycled view gets the right state back when it is bound
 * again.
 */
package com.evberio.fitsw.adapter.events;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.AdapterWorkoutExercisesItemBinding;
import com.evberio.fitsw.enums.RegularTrackedItems;
import com.evberio.fitsw.model.revamped.AssignedResult;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.SetData;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.GetStringResourceKt;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.apache.commons.text.WordUtils;

/**
 * Rows are sets of a single exercise by default. When isSuperset is set and compactMode is not,
 * rows are the exercises of exerciseGroup at set setNr instead.
 */
public class WorkoutIndividualExerciseItemAdapter extends RecyclerView.Adapter<WorkoutIndividualExerciseItemAdapter.ViewHolder> {

    protected Workout workout;
    /**
     * In superset non-compact mode, onBindViewHolder overwrites this with the group's pair for the
     * row being bound, so afterwards it holds the pair of the last bound row.
     */
    protected ExercisePair pair;
    protected boolean compactMode;
    protected boolean isResults, isSuperset, isEdit, isClient;
    /**
     * Number of rows outside compact mode. In superset non-compact mode the row position indexes
     * exercise_ids, so count must not be larger than that list.
     */
    protected Integer count;
    /**
     * Zero-based set index used in superset mode; the row label shows it one-based, so setNr 0 is
     * shown as set 1.
     */
    protected Integer setNr;
    protected ExerciseGroup exerciseGroup;
    protected Context context;
    protected WorkoutDetailsExerciseAdapter.ExerciseListClickListener listener;
    /**
     * One open/closed flag per row, indexed by adapter position and kept for the adapter's
     * lifetime.
     */
    protected ArrayList<Boolean> buttonsOpen;

    public WorkoutIndividualExerciseItemAdapter(Context context, Workout workout, ExercisePair pair, boolean isResults, boolean compactMode, boolean isSuperset, int count, int setNr, ExerciseGroup exerciseGroup, boolean isEdit, boolean isClient, int currentItemCount, WorkoutDetailsExerciseAdapter.ExerciseListClickListener listener) {
        this.context = context;
        this.workout = workout;
        this.isResults = isResults;
        this.pair = pair;
        this.compactMode = compactMode;
        this.isSuperset = isSuperset;
        this.count = count;
        this.setNr = setNr;
        this.exerciseGroup = exerciseGroup;
        this.listener = listener;
        this.isEdit = isEdit;
        this.isClient = isClient;
        // Sized the same way as getItemCount and filled with false, so every row starts closed and
        // lookups by adapter position stay in range.
        buttonsOpen = new ArrayList<>(Collections.nCopies(compactMode ? 1 : count, false));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        AdapterWorkoutExercisesItemBinding binding = AdapterWorkoutExercisesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only superset non-compact rows show the set label and the exercise name. Every other
        // mode hides both, and a later block uses the name's visibility to decide whether to wire
        // up the preview, demo and history buttons.
        if (isSuperset && !compactMode) {
            pair = exerciseGroup.getExercise_ids().get(position);
            holder.binding.tvSets.setVisibility(View.VISIBLE);
            String setText = context.getString(R.string.set) + ": " + (setNr + 1);
            holder.binding.tvSets.setText(setText);
            holder.binding.tvExerciseName.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvSets.setVisibility(View.GONE);
            holder.binding.tvExerciseName.setVisibility(View.GONE);
        }

        // Restored without animation because the view may have been showing another row before it
        // was recycled.
        if(buttonsOpen.get(holder.getAbsoluteAdapterPosition())) {
            holder.openButtons(false);
        }else {
            holder.closeButtons(false);
        }

        if(!isEdit) {
            try {
                holder.binding.ivSlideButton.setClickable(true);
                holder.binding.ivSlideButton.setFocusable(true);
                // This listener replaces any earlier one on each bind. The position is read when
                // the click happens, so the flag that changes is the one for the row the view
                // shows at that moment.
                holder.binding.ivSlideButton.setOnClickListener(view -> {
                    Log.i("WorkoutIndividualExc", "Slide Button clicked");
                    if(holder.isOpen()) {
                        buttonsOpen.set(holder.getAbsoluteAdapterPosition(), false);
                        holder.closeButtons(true);
                    }else {
                        buttonsOpen.set(holder.getAbsoluteAdapterPosition(), true);
                        holder.openButtons(true);
                    }
                });
            } catch (Exception e) {
                Log.e("WorkoutOpenComplete", "Slide Button clicked exception, : " + e);
            }
        }else {
            // In edit mode the panel cannot be toggled, because its toggle button is hidden.
            holder.binding.ivSlideButton.setVisibility(View.GONE);
        }

        String id = pair.getId();
        Exercise exercise = null;
        // Pair types other than EXERCISE and CARDIO leave exercise null.
        if (pair.getTypeEnum() == ExercisePair.TypeEnum.EXERCISE) {
            exercise = workout.getExerciseMap().get(id);
        } else if (pair.getTypeEnum() == ExercisePair.TypeEnum.CARDIO) {
            exercise = workout.getCardioMap().get(id);
        }

        AssignedResult result = null;
        String videoUrl = "";
        String videoNotes = "";

        // Chooses the set index: setNr for superset non-compact rows, otherwise the row position.
        // In compact mode the only position is 0. Preview, demo and history are hidden in the
        // non-superset path.
        if (isSuperset && !compactMode) {
            result = exercise.getSet_data().get(setNr).getResult();
            videoUrl = exercise.getSet_data().get(setNr).getResultVideoUrl();
            videoNotes = exercise.getSet_data().get(setNr).getResultVideoNotes();
        } else {
            holder.binding.btnPreview.setVisibility(View.GONE);
            holder.binding.btnDemo.setVisibility(View.GONE);
            holder.binding.btnViewHistory.setVisibility(View.GONE);
            result = exercise.getSet_data().get(position).getResult();
            videoUrl = exercise.getSet_data().get(position).getResultVideoUrl();
            videoNotes = exercise.getSet_data().get(position).getResultVideoNotes();
        }

        // The upload indicator appears only when the set's result has a non-empty video URL.
        if (videoUrl != null && !videoUrl.equals("")) {
            holder.binding.checkUploadIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.binding.checkUploadIndicator.setVisibility(View.GONE);
        }

        AssignedResult assigned = null;
        int completeStatus = 0;

        // In results mode, assigned holds the assigned values of the row's set, read with the
        // same set index as above. completeStatus stays 0.
        if (isResults) {
            assigned = exercise.getSet_data().get(isSuperset && !compactMode ? setNr : position).getAssigned();
            completeStatus = 0;
        } else if (isSuperset && !compactMode) {
            assigned = exercise.getSet_data().get(setNr).getAssigned();
            completeStatus = exercise.getSet_data().get(setNr).getComplete();
        } else {
            assigned = exercise.getSet_data().get(position).getAssigned();
            completeStatus = exercise.getSet_data().get(position).getComplete();
        }

        int completeColor = ContextCompat.getColor(context, R.color.exercise_complete);
        int whiteColor = ContextCompat.getColor(context, R.color.white);
        int blackColor = ContextCompat.getColor(context, R.color.black);

        // Status 1 marks the set as done: the row takes the complete color and the button turns
        // white with the "open" label, so the next press reopens the set. Status 0 and every other
        // value show the white row with the "complete" button.
        switch (completeStatus) {
            case 0:
                holder.binding.clViewHolder.setBackgroundColor(whiteColor);
                holder.binding.slideComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.call_button));
                holder.binding.slideComplete.setText(context.getResources().getText(R.string.complete));
                holder.binding.slideComplete.setTextColor(whiteColor);//white text
                break;
            case 1:
                Log.i("IndividualAdapter", "case 1");
                holder.binding.clViewHolder.setBackgroundColor(completeColor);
                holder.binding.slideComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.white_button));
                holder.binding.slideComplete.setText(context.getResources().getText(R.string.open));
                holder.binding.slideComplete.setTextColor(blackColor);//black text
                break;
            default:
                holder.binding.clViewHolder.setBackgroundColor(whiteColor);//white background
                holder.binding.slideComplete.setBackground(ContextCompat.getDrawable(context, R.drawable.call_button));
                holder.binding.slideComplete.setText(context.getResources().getText(R.string.complete));
                holder.binding.slideComplete.setTextColor(whiteColor);//white text
                break;
        }

        // Visibility is set on every bind, so a recycled view shows or hides the notes of the row
        // it now holds. The same applies to the result notes below.
        if (assigned.getNotes() != null && !assigned.getNotes().equals("")) {
            String notesText = context.getString(R.string.set_notes) + assigned.getNotes();
            holder.binding.tvSetNotes.setText(notesText);
            holder.binding.tvSetNotes.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvSetNotes.setVisibility(View.GONE);
        }

        if (result.getNotes() != null && !result.getNotes().equals("")) {
            String resultText = context.getString(R.string.result_notes) + result.getNotes();
            holder.binding.tvResultNotes.setText(resultText);
            holder.binding.tvResultNotes.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvResultNotes.setVisibility(View.GONE);
        }

        // True only for superset non-compact rows, because of the visibility set at the top of
        // this method.
        if (holder.binding.tvExerciseName.getVisibility() == View.VISIBLE) {
            holder.binding.tvExerciseName.setText(exercise.getName());
            String previewImageUrl = exercise.getPreview_src();
            String demoYoutubeUrl = exercise.getDemo_link();

            String demoVideoUrl = "";
            if(exercise.getDemo_video() != null) demoVideoUrl = exercise.getDemo_video();
            String finalDemoVideoUrl = demoVideoUrl;
            // Reset on each bind so a recycled holder does not keep the toggle state of its
            // previous row.
            holder.previewClicked = false;
            holder.demoClicked = false;

            if (previewImageUrl != null && previewImageUrl.length() > 0) {
                if(!(previewImageUrl.contains("https://") || previewImageUrl.contains("http://"))) previewImageUrl = "https://" + previewImageUrl;

                // The image is loaded now, while its layout stays hidden until the preview button
                // is pressed; a failed load shows the placeholder drawable.
                GlideApp.with(context).load(previewImageUrl)
                        .error(R.drawable.no_image_placeholder)
                        .into(holder.binding.previewGIV);
                holder.binding.previewLayout.setVisibility(View.GONE);
                holder.binding.btnPreview.setAlpha(1);
            } else {
                holder.binding.previewLayout.setVisibility(View.GONE);
                // Clearing stops a recycled view from showing the previous row's image. The faded
                // button shows that there is nothing to preview.
                GlideApp.with(context).clear(holder.binding.previewGIV);
                holder.binding.btnPreview.setAlpha(0.25f);
            }
            //Verify if link exists, if not grey the video button
            if (demoYoutubeUrl == null || demoYoutubeUrl.isEmpty()) {
                if (demoVideoUrl.isEmpty()) {
                    holder.binding.btnDemo.setAlpha(0.25f);
                } else {
                    holder.binding.btnDemo.setAlpha(1);
                }
            } else {
                holder.binding.btnDemo.setAlpha(1);
            }

            // Toggles the preview layout. When it opens and demoClicked is set, the demo button's
            // click handler also runs.
            holder.binding.btnPreview.setOnClickListener(view -> {
                if (!holder.previewClicked) {
                    holder.binding.previewLayout.setVisibility(View.VISIBLE);
                    holder.previewClicked = true;
                    if (holder.demoClicked) {
                        holder.binding.btnDemo.callOnClick();
                    }
                } else {
                    holder.binding.previewLayout.setVisibility(View.GONE);
                    holder.previewClicked = false;
                }
            });

            Exercise finalExercise = exercise;
            // Tries the sources in order: a YouTube id goes to the listener, falling back to the
            // demo link if no activity can handle it. Next comes the demo link, and the uploaded
            // demo video only when there is no demo link. With none of these, a click does
            // nothing.
            holder.binding.btnDemo.setOnClickListener(v -> {
                if (finalExercise.getYoutube_id() != null && !finalExercise.getYoutube_id().isEmpty()) {
                    try {
                        listener.onDemoClicked(finalExercise);
                    } catch (ActivityNotFoundException e) {
                        attemptToOpen(demoYoutubeUrl);
                    }
                } else if (demoYoutubeUrl == null || demoYoutubeUrl.isEmpty()) {
                    if (!finalDemoVideoUrl.isEmpty()) {
                        attemptToOpen(finalDemoVideoUrl);
                    }
                } else {
                    attemptToOpen(demoYoutubeUrl);
                }
            });

            holder.binding.btnViewHistory.setOnClickListener(v -> {
                listener.onHistoryClicked(finalExercise);
            });
        }

        // Makes the whole row clickable so a tap on it goes to onExerciseClicked.
        holder.binding.getRoot().setClickable(true);

        Exercise finalExercise2 = exercise;
        int finalPosition = position;
        holder.binding.getRoot().setOnClickListener(view -> {
            listener.onExerciseClicked(finalExercise2, setNr, setNr);
        });

        // The status is captured at bind time. The click handlers change no views, so the row
        // shows a new status only after it is bound again.
        int finalCompleteStatus = completeStatus;

        // Status 0 asks the listener to complete the set and any other status asks it to reopen.
        // In superset mode the index is setNr, or 0 in compact mode; otherwise it is the row
        // position.
        holder.binding.slideComplete.setOnClickListener(view -> {
            if (finalCompleteStatus == 0) {
                if (isSuperset) {
                    listener.onSetStatus(finalExercise2, !compactMode ? setNr : 0, true);
                } else {
                    listener.onSetStatus(finalExercise2, finalPosition, true);
                }
                Log.i("WIEIA", "slideCompleteClick");
            } else {
                if (isSuperset) {
                    listener.onSetStatus(finalExercise2, compactMode ? 0 : setNr, false);
                } else {
                    listener.onSetStatus(finalExercise2, finalPosition, false);
                }
                Log.i("WIEIA", "slideOpenClick");
            }
        });

        // Uses the same set index rule as the complete button.
        holder.binding.slideAutofill.setOnClickListener(view -> {
            if (isSuperset) {
                listener.onAutofillClicked(finalExercise2, compactMode ? 0 : setNr);
            } else {
                listener.onAutofillClicked(finalExercise2, finalPosition);
            }
        });

        // WordUtils.capitalize upper-cases the first letter of each whitespace-separated word in
        // the label.
        if (isClient) {
            holder.binding.slideUploadVideo.setText(WordUtils.capitalize(holder.binding.getRoot().getContext().getString(R.string.upload_video)));
            // The comment view appears only when the result video has non-empty notes; the notes
            // are captured for the click handler.
            if (videoNotes != null && !videoNotes.equals("")) {
                holder.binding.viewCommentRl.setVisibility(View.VISIBLE);
                String notes = videoNotes;
                holder.binding.slideViewComment.setOnClickListener(view -> listener.onVideoCommentClick(notes));
            } else {
                holder.binding.viewCommentRl.setVisibility(View.GONE);
            }
        } else {
            holder.binding.viewCommentRl.setVisibility(View.GONE);
            holder.binding.slideUploadVideo.setText(WordUtils.capitalize(holder.binding.getRoot().getContext().getString(R.string.play_video)));
            // For coaches the play button is hidden only when the URL is exactly empty. A null URL
            // keeps it visible, and the button is shown again when the view is rebound.
            if (Objects.equals(videoUrl, ""))
                holder.binding.slideUploadVideo.setVisibility(View.GONE);
            else
                holder.binding.slideUploadVideo.setVisibility(View.VISIBLE);
        }

        // Unlike complete and autofill, this passes setNr in compact superset mode too, not 0.
        holder.binding.slideUploadVideo.setOnClickListener(view -> {
            if (isSuperset) {
                listener.onUploadVideoClick(finalExercise2, setNr);
            } else {
                listener.onUploadVideoClick(finalExercise2, finalPosition);
            }
        });

        SetData setData = null;

        // In superset mode the AMRAP and rep-range flags are read from the first set, so every row
        // in that mode uses the flags of set 0.
        if (isSuperset) {
            setData = exercise.getSet_data().get(0);
        } else {
            setData = exercise.getSet_data().get(position);
        }

        int amrapValue = 0;

        // amrapValue is 0 for normal reps, 1 for AMRAP and 2 for a rep range. Both flags must be
        // non-null, otherwise it stays 0. AMRAP wins: isAmrap 1 with repRange 1 gives 1.
        if (setData != null && setData.isAmrap() != null && setData.getRepRange() != null) {
            if (setData.isAmrap() == 1) {
                amrapValue = 1;
            } else if (setData.getRepRange() == 1) {
                amrapValue = 2;
            }
        }

        // Hides every slot first so slots filled by a previous row with more tracked items do not
        // stay visible.
        hideAllItems(holder);

        // Works on a copy, so removing Notes leaves the exercise's own list as it was. Notes are
        // shown separately as set and result notes. List.remove(Object) removes only the first
        // match.
        List<String> trackedItemsTemp = new ArrayList<>(exercise.getTracked_items());
        trackedItemsTemp.remove(RegularTrackedItems.Notes.getValue());

        int index = 0;
        // Slots fill in list order. For example, [weight, reps, rest] fills slots 1 to 3 and
        // leaves 4 to 6 hidden. The switch has no case past 5, so items after the sixth are not
        // shown.
        for (String item : trackedItemsTemp) {
            switch (index) {
                case 0:
                    holder.binding.tvLabel1.setVisibility(View.VISIBLE);
                    holder.binding.tvValue1.setVisibility(View.VISIBLE);

                    holder.binding.tvLabel1.setText(GetStringResourceKt.getExerciseStringResource(context, item));
                    holder.binding.tvValue1.setText(getValueByKey(item, result, assigned, amrapValue));
                    break;
                case 1:
                    holder.binding.tvLabel2.setVisibility(View.VISIBLE);
                    holder.binding.tvValue2.setVisibility(View.VISIBLE);

                    holder.binding.tvLabel2.setText(GetStringResourceKt.getExerciseStringResource(context, item));
                    holder.binding.tvValue2.setText(getValueByKey(item, result, assigned, amrapValue));
                    break;
                case 2:
                    holder.binding.tvLabel3.setVisibility(View.VISIBLE);
                    holder.binding.tvValue3.setVisibility(View.VISIBLE);

                    holder.binding.tvLabel3.setText(GetStringResourceKt.getExerciseStringResource(context, item));
                    holder.binding.tvValue3.setText(getValueByKey(item, result, assigned, amrapValue));
                    break;
                case 3:
                    holder.binding.tvLabel4.setVisibility(View.VISIBLE);
                    holder.binding.tvValue4.setVisibility(View.VISIBLE);

                    holder.binding.tvLabel4.setText(GetStringResourceKt.getExerciseStringResource(context, item));
                    holder.binding.tvValue4.setText(getValueByKey(item, result, assigned, amrapValue));
                    break;
                case 4:
                    holder.binding.tvLabel5.setVisibility(View.VISIBLE);
                    holder.binding.tvValue5.setVisibility(View.VISIBLE);

                    holder.binding.tvLabel5.setText(GetStringResourceKt.getExerciseStringResource(context, item));
                    holder.binding.tvValue5.setText(getValueByKey(item, result, assigned, amrapValue));
                    break;
                case 5:
                    holder.binding.tvLabel6.setVisibility(View.VISIBLE);
                    holder.binding.tvValue6.setVisibility(View.VISIBLE);

                    holder.binding.tvLabel6.setText(GetStringResourceKt.getExerciseStringResource(context, item));
                    holder.binding.tvValue6.setText(getValueByKey(item, result, assigned, amrapValue));
                    break;
            }

            index++;
        }
    }

    /**
     * Hides the six label/value slots; the loop in onBindViewHolder shows again only those it
     * fills.
     */
    private void hideAllItems(ViewHolder holder) {
        holder.binding.tvLabel1.setVisibility(View.GONE);
        holder.binding.tvLabel2.setVisibility(View.GONE);
        holder.binding.tvLabel3.setVisibility(View.GONE);
        holder.binding.tvLabel4.setVisibility(View.GONE);
        holder.binding.tvLabel5.setVisibility(View.GONE);
        holder.binding.tvLabel6.setVisibility(View.GONE);

        holder.binding.tvValue1.setVisibility(View.GONE);
        holder.binding.tvValue2.setVisibility(View.GONE);
        holder.binding.tvValue3.setVisibility(View.GONE);
        holder.binding.tvValue4.setVisibility(View.GONE);
        holder.binding.tvValue5.setVisibility(View.GONE);
        holder.binding.tvValue6.setVisibility(View.GONE);
    }

    /**
     * open follows the panel state of this view, while the adapter's buttonsOpen list holds the
     * state of each row across recycling.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        AdapterWorkoutExercisesItemBinding binding;
        boolean demoClicked = false;
        boolean previewClicked = false;
        boolean open = false;

        public ViewHolder(AdapterWorkoutExercisesItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Attaches the panel's end to the container's end and clears its start so the panel slides
         * into view. A duration of 0 makes the change happen at once, without animation, when it
         * is restored on bind.
         */
        public void openButtons(boolean animate) {
            int transitionDuration = animate ? 350 : 0;
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.topClItem);
            cs.connect(binding.ocnButtonsRL.getId(), ConstraintSet.END, binding.topClItem.getId(), ConstraintSet.END);
            cs.clear(binding.ocnButtonsRL.getId(), ConstraintSet.START);
            Transition transition = new AutoTransition();
            transition.setDuration(transitionDuration);
            // beginDelayedTransition has to run before applyTo so the constraint change is
            // captured and animated.
            TransitionManager.beginDelayedTransition(binding.topClItem, transition);
            cs.applyTo(binding.topClItem);
            binding.ivSlideButton.setRotation(180);
            open = true;
        }
        /**
         * Attaches the panel's start to the container's end, which places it just past the right
         * edge and out of view, and turns the arrow back to 0 degrees.
         */
        public void closeButtons(boolean animate) {
            int transitionDuration = animate ? 350 : 0;
            ConstraintSet cs = new ConstraintSet();
            cs.clone(binding.topClItem);
            cs.connect(binding.ocnButtonsRL.getId(), ConstraintSet.START, binding.topClItem.getId(), ConstraintSet.END);
            cs.clear(binding.ocnButtonsRL.getId(), ConstraintSet.END);
            Transition transition = new AutoTransition();
            transition.setDuration(transitionDuration);
            TransitionManager.beginDelayedTransition(binding.topClItem, transition);
            cs.applyTo(binding.topClItem);
            binding.ivSlideButton.setRotation(0);
            open = false;
        }

        public boolean isOpen() { return open; }
    }

    @Override
    public int getItemCount() {
        // Compact mode always shows a single row, matching the size of buttonsOpen.
        return compactMode ? 1 : count;
    }

    private void attemptToOpen(String url) {
        try {
            if (url != null && !url.equals("")) {
                if (!url.contains("http://") && !url.contains("https://") && !url.contains("http"))
                    url = "https://" + url;
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // NEW_TASK is needed because startActivity may be called on a context that is not
                // an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(i);
            }
        } catch (Exception e) {
            Utils.showSnackbarShort(context, context.getString(R.string.something_went_wrong));
            Log.e(Utils.TAG(context), "attemptToOpen: ", e);
        }
    }

    /**
     * Builds "result / assigned" text for one tracked item. The result part is left out when it is
     * null or empty, and for reps and weight also when it is "0". A null assigned value is shown
     * as "0". For example, result weight "80" with assigned "75" gives "80 / 75", and result "0"
     * gives "75".
     */
    private String getValueByKey(String item, AssignedResult result, AssignedResult assigned, int amrapValue) {
        String strRepRange = "";
        switch (amrapValue) {
            case 1: // amrap only
                // AMRAP: result reps "12" gives "12 / " followed by the AMRAP label; with no
                // result, only the label is shown.
                strRepRange = ((result.getReps() != null && !result.getReps().equals("") && !result.getReps().equals("0")) ? result.getReps() + " / " : "") + context.getString(R.string.amrap);
                break;
            case 2: //amrap + range
                // Rep range: result "10" with assigned "8" and upper limit "12" gives "10 / 8-12".
                // An empty or "0" upper limit leaves "8-", and null assigned reps give "0" with no
                // dash.
                strRepRange = ((result.getReps() != null && !result.getReps().equals("") && !result.getReps().equals("0")) ? result.getReps() + " / " : "") + (assigned.getReps() != null ? assigned.getReps() + "-" + ((assigned.getRepsUpperLimit() != null && !assigned.getRepsUpperLimit().equals("") && !assigned.getRepsUpperLimit().equals("0") ? assigned.getRepsUpperLimit() : "")) : "0");
                break;
            default: // normal reps
                strRepRange = ((result.getReps() != null && !result.getReps().equals("") && !result.getReps().equals("0")) ? result.getReps() + " / " : "") + (assigned.getReps() != null ? assigned.getReps() : "0");
                break;
        }

        String strWeight = (result.getWeight() != null && !result.getWeight().equals("") && !result.getWeight().equals("0") ? result.getWeight() + " / " : "") + (assigned.getWeight() != null ? assigned.getWeight() : "0");
        // Unlike reps and weight, a result of "0" is still shown for rest, time, distance,
        // incline, resistance and RPE.
        String strRest = (result.getRest() != null && !result.getRest().equals("") ? result.getRest() + " / " : "") + (assigned.getRest() != null ? assigned.getRest() : "0");
        String strTime = (result.getTime() != null && !result.getTime().equals("") ? result.getTime() + " / " : "") + (assigned.getTime() != null ? assigned.getTime() : "0");
        String strDistance = (result.getDistance() != null && !result.getDistance().equals("") ? result.getDistance() + " / " : "") + (assigned.getDistance() != null ? assigned.getDistance() : "0");
        String strIncline = (result.getIncline() != null && !result.getIncline().equals("") ? result.getIncline() + " / " : "") + (assigned.getIncline() != null ? assigned.getIncline() : "0");
        String strResistance = (result.getResistance() != null && !result.getResistance().equals("") ? result.getResistance() + " / " : "") + (assigned.getResistance() != null ? assigned.getResistance() : "0");
        String strRPE = (result.getRpe() != null && !result.getRpe().equals("") ? result.getRpe() + " / " : "") + (assigned.getRpe() != null ? assigned.getRpe() : "0");
        String strAmrap = strRepRange;

        // "reps", "rep_range" and "amrap" all return the rep text built from amrapValue. Any key
        // not listed here reaches the exception below.
        switch (item) {
            case "rep_range":
                return strRepRange;
            case "weight":
                return strWeight;
            case "rest":
                return strRest;
            case "time":
                return strTime;
            case "reps":
                return strRepRange;
            case "amrap":
                return strAmrap;
            case "distance":
                return strDistance;
            case "incline":
                return strIncline;
            case "resistance":
                return strResistance;
            case "rpe":
                return strRPE;
        }

        // Unknown tracked item key
        throw new IllegalStateException("Unexpected value: " + item);
    }
}
