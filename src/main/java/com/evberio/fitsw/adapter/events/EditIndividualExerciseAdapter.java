/*
 * Makes the per-group exercise list editable in a workout. After the base binding, each
 * non-heading row is made clickable and its completion check is hidden. A click reports the
 * resolved exercise to the shared listener with set index 0. Drag moves swap entries in the
 * group's exercise id list, except in a "superset" group, where nothing moves.
 */
package com.evberio.fitsw.adapter.events;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.evberio.fitsw.interfaces.ItemTouchHelperAdapter;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.Workout;

import java.util.Collections;

public class EditIndividualExerciseAdapter extends WorkoutIndividualExerciseAdapter implements ItemTouchHelperAdapter {

    public EditIndividualExerciseAdapter(Context context, Workout workout, ExerciseGroup exerciseGroup, WorkoutDetailsExerciseAdapter.ExerciseListClickListener listener, boolean compactMode, boolean isSuperSet, boolean isEdit, boolean isThisClient) {
        super(context, workout, exerciseGroup, listener, compactMode, isSuperSet, isEdit,isThisClient);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        if (!exerciseGroup.getTypeEnum().equals(ExerciseGroup.TypeEnum.HEADING)) {
            String exerciseId;
            ExercisePair exercisePair;
            // A non-compact superset row always shows the group's first pair, whatever its
            // position. Otherwise the row index picks the pair, so position must lie within
            // getExercise_ids().
            if (isSuperset && !compactMode) {
                exercisePair = exerciseGroup.getExercise_ids().get(0);
            } else {
                exercisePair = exerciseGroup.getExercise_ids().get(position);
            }
            exerciseId = exercisePair.getId();
            Exercise e = null;
            // The pair type selects which workout map is searched. Any other type leaves e null,
            // and the click then passes null.
            if (exercisePair.getTypeEnum() == ExercisePair.TypeEnum.EXERCISE) {
                e = workout.getExerciseMap().get(exerciseId);
            } else if (exercisePair.getTypeEnum() == ExercisePair.TypeEnum.CARDIO) {
                e = workout.getCardioMap().get(exerciseId);
            }

            holder.binding.exerciseCL.setClickable(true);
            holder.binding.exerciseCompleteCheck.setVisibility(View.GONE);

            // e is reassigned above, so the lambda needs this effectively final copy.
            Exercise finalE = e;
            holder.binding.exerciseCL.setOnClickListener(v -> listener.onExerciseClicked(finalE, position, 0));
        }

    }

    @Override
    public String onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries directly rather than shifting the ones between, and returns
        // "from,to". For example, a move from 2 to 3 returns "2,3". A "superset" group is left
        // untouched and returns only "2".
        if (!exerciseGroup.getType().equals("superset")) {
            Collections.swap(exerciseGroup.getExercise_ids(), fromPosition, toPosition);
            Log.d("EditIndiExerciseAdapter", "onItemMove: " + exerciseGroup.getExercise_ids());
            notifyItemMoved(fromPosition, toPosition);
            return fromPosition + "," + toPosition;
        }
        return String.valueOf(fromPosition);
    }

    /**
     * Swipe dismissal has no effect on the group.
     */
    @Override
    public void onItemDismiss(int position) {
    }


}
