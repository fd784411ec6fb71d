/*
 * Lists one exercise group of a workout in a RecyclerView. getItemCount picks the row count from
 * the group's type, the superset flag and compact mode. onBindViewHolder fills each row and nests
 * a WorkoutIndividualExerciseItemAdapter for that row's inner list. Exercises are found by id
 * through exerciseOf, in the workout's exercise or cardio map. Completion changes and button
 * clicks go to the shared ExerciseListClickListener, together with the exercise and the row
 * position.
 */
package com.evberio.fitsw.adapter.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.AdapterWorkoutExercisesBinding;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.GlideApp;

/**
 * The exercises of one routine group, each row hosting its sets. An expanded superset instead has
 * one row per set, each listing every exercise of the group for that set. Headings have no rows.
 */
public class WorkoutIndividualExerciseAdapter extends RecyclerView.Adapter<WorkoutIndividualExerciseAdapter.ViewHolder> {

    protected Context context;
    protected Workout workout;
    protected ExerciseGroup exerciseGroup;
    protected WorkoutDetailsExerciseAdapter.ExerciseListClickListener listener;
    /**
     * Only a superset outside compact mode switches to one row per set. isEdit hides the
     * completion check, and isClient is only passed on to the nested adapter.
     */
    protected boolean compactMode, isSuperset, isEdit, isClient;

    public WorkoutIndividualExerciseAdapter(Context context, Workout workout, ExerciseGroup exerciseGroup, WorkoutDetailsExerciseAdapter.ExerciseListClickListener listener, boolean compactMode, boolean isSuperset, boolean isEdit, boolean isClient) {
        this.context = context;
        this.workout = workout;
        this.exerciseGroup = exerciseGroup;
        this.listener = listener;
        this.compactMode = compactMode;
        this.isSuperset = isSuperset;
        this.isEdit = isEdit;
        this.isClient = isClient;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterWorkoutExercisesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // This must agree with the test in getItemCount. Outside set rows, position indexes
        // exercise_ids, which works because the row count is then that list's size. In set rows,
        // the first exercise's pair is what the nested adapter receives.
        boolean setRows = isSuperset && !compactMode;
        // An expanded superset row is a set of the whole group; any other row is one exercise.
        ExercisePair pair = exerciseGroup.getExercise_ids().get(setRows ? 0 : position);
        Exercise exercise = exerciseOf(pair);
        // A missing exercise or null set data counts as zero sets, so such a row nests an empty
        // list.
        int setCount = exercise == null || exercise.getSet_data() == null ? 0 : exercise.getSet_data().size();

        // Hidden on every bind, so a recycled row never opens with the previous exercise's preview
        // showing.
        holder.binding.previewLayout.setVisibility(View.GONE);
        // A set row, or a pair that did not resolve (another type, or an id absent from the map),
        // gets a bare title and skips bindExercise, which reads the exercise. For example,
        // position 2 in set rows is titled with the set string and 3.
        if (setRows || exercise == null) {
            holder.binding.tvExerciseName.setText(setRows ? context.getString(R.string.set) + " " + (position + 1) : "");
            holder.binding.tvSets.setVisibility(View.GONE);
            holder.binding.completeCL.setVisibility(View.GONE);
            holder.binding.btnDemo.setVisibility(View.GONE);
            holder.binding.btnPreview.setVisibility(View.GONE);
            holder.binding.btnViewHistory.setVisibility(View.GONE);
        } else {
            holder.binding.tvExerciseName.setText(exercise.getName());
            holder.binding.tvSets.setVisibility(View.VISIBLE);
            holder.binding.tvSets.setText(setCount + " " + context.getString(R.string.sets));
            holder.binding.completeCL.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            holder.binding.btnDemo.setVisibility(View.VISIBLE);
            holder.binding.btnPreview.setVisibility(View.VISIBLE);
            holder.binding.btnViewHistory.setVisibility(View.VISIBLE);
            bindExercise(holder, exercise, position);
        }

        // A superset row lists the group's exercises for its set; any other row lists the sets.
        int count = setRows ? exerciseGroup.getExercise_ids().size() : setCount;
        // A fresh layout manager and adapter are made on every bind, so a recycled row keeps
        // nothing of its former list.
        holder.binding.rvExerciseList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // For a superset with 3 exercises and 4 sets, this adapter shows 4 rows, and row 1 nests 3
        // items for set index 1. Any other row nests its exercise's sets with set index 0. The
        // nested adapter also gets this adapter's row count.
        holder.binding.rvExerciseList.setAdapter(new WorkoutIndividualExerciseItemAdapter(context, workout, pair,
                false, compactMode, isSuperset, count, setRows ? position : 0, exerciseGroup, isEdit, isClient,
                getItemCount(), listener));
    }

    private void bindExercise(ViewHolder holder, Exercise exercise, int position) {
        // Cleared first so restoring a recycled row's state does not report a change.
        holder.binding.exerciseCompleteCheck.setOnCheckedChangeListener(null);
        // Only a complete value of exactly 1 checks the box; null or any other value leaves it
        // unchecked.
        holder.binding.exerciseCompleteCheck.setChecked(exercise.getComplete() != null && exercise.getComplete() == 1);
        // The lambda captures the position as it was at bind time, and the listener receives that
        // value.
        holder.binding.exerciseCompleteCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                listener.onCompleteChecked(exercise, position, isChecked));

        String preview = exercise.getPreview_src();
        boolean hasPreview = preview != null && !preview.isEmpty();
        // Without a preview the button is dimmed to 0.25 and its click listener is cleared, so
        // tapping it does nothing.
        holder.binding.btnPreview.setAlpha(hasPreview ? 1f : 0.25f);
        if (hasPreview) {
            if (!(preview.contains("https://") || preview.contains("http://"))) preview = "https://" + preview;
            GlideApp.with(context).load(preview).error(R.drawable.no_image_placeholder).into(holder.binding.previewGIV);
            // Each tap flips the preview area between shown and hidden.
            holder.binding.btnPreview.setOnClickListener(v -> holder.binding.previewLayout.setVisibility(
                    holder.binding.previewLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        } else {
            holder.binding.btnPreview.setOnClickListener(null);
        }

        String youtubeId = exercise.getYoutube_id();
        // The demo button is only dimmed when there is no YouTube id; its click is passed to the
        // listener either way.
        holder.binding.btnDemo.setAlpha(youtubeId == null || youtubeId.isEmpty() ? 0.25f : 1f);
        holder.binding.btnDemo.setOnClickListener(v -> listener.onDemoClicked(exercise));
        holder.binding.btnViewHistory.setOnClickListener(v -> listener.onHistoryClicked(exercise));
    }

    /**
     * Returns null for any other pair type and for an id absent from the workout's map;
     * onBindViewHolder then binds a row without exercise content.
     */
    protected Exercise exerciseOf(ExercisePair pair) {
        if (pair.getTypeEnum() == ExercisePair.TypeEnum.EXERCISE) {
            return workout.getExerciseMap().get(pair.getId());
        } else if (pair.getTypeEnum() == ExercisePair.TypeEnum.CARDIO) {
            return workout.getCardioMap().get(pair.getId());
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Headings and groups with no exercise ids have no rows, which also keeps onBindViewHolder
        // from reading an empty list.
        if (exerciseGroup.getTypeEnum() == ExerciseGroup.TypeEnum.HEADING || exerciseGroup.getExercise_ids() == null
                || exerciseGroup.getExercise_ids().isEmpty()) {
            return 0;
        }
        if (isSuperset && !compactMode) {
            // In set rows the count is the group's set total: 4 sets give 4 rows, whatever the
            // number of exercises. A null total gives none.
            return exerciseGroup.getSets() == null ? 0 : exerciseGroup.getSets();
        }
        return exerciseGroup.getExercise_ids().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public AdapterWorkoutExercisesBinding binding;

        public ViewHolder(AdapterWorkoutExercisesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
