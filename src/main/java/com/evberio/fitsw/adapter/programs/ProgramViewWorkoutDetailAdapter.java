/*
 * Lists exercise details in a RecyclerView, one data-bound row per exercise. onBindViewHolder
 * chooses labels and values by routine type: cardio rows put distance, resistance and incline into
 * the three slots that other rows use for sets, reps and weight. Every row also shows the exercise
 * name, time and rest. Each label is a string resource with a colon added, so a resource "X" is
 * shown as "X:".
 */
package com.evberio.fitsw.adapter.programs;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.databinding.ProgramExerciseInfoRowBinding;
import com.evberio.fitsw.model.ViewDetailItems;

import java.util.List;

public class ProgramViewWorkoutDetailAdapter extends RecyclerView.Adapter<ProgramViewWorkoutDetailAdapter.ViewHolder>{

    private List<ViewDetailItems.Vie_Items> exercises;
    private Context context;

    /**
     * The exercises list must not be null, because getItemCount calls size on it; the context
     * supplies the resources for the row labels.
     */
    public ProgramViewWorkoutDetailAdapter(Context context, List<ViewDetailItems.Vie_Items> exercises) {
        this.context = context;
        this.exercises = exercises;

    }


    @Override
    public ProgramViewWorkoutDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ProgramExerciseInfoRowBinding binding = ProgramExerciseInfoRowBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProgramViewWorkoutDetailAdapter.ViewHolder holder, int position) {

        // The routine type is compared ignoring case, so "Cardio" or "CARDIO" also take the cardio
        // branch; a null routine type throws a NullPointerException at that comparison.
        ViewDetailItems.Vie_Items singleExercise = exercises.get(position);
        Resources res = context.getResources();

        // Determine if cardio vs. resistance training

        // if it's a cardio we won't display sets, reps, weight, but distance, resistance and incline
        if(singleExercise.getRoutineType().equalsIgnoreCase("cardio")){
            // Both branches write the same three label views and the same three value views, so a
            // row reused after showing the other routine type is fully overwritten.
            holder.binding.tvSets.setText(String.format("%s:", res.getString(R.string.distance)));
            holder.binding.tvReps.setText(String.format("%s:", res.getString(R.string.resist)));
            holder.binding.tvWeight.setText(String.format("%s:", res.getString(R.string.incline)));

            holder.binding.tvSetsActual.setText(singleExercise.getDistance());
            holder.binding.tvRepsActual.setText(singleExercise.getResist());
            holder.binding.tvWeightActual.setText(singleExercise.getIncline());
        }else {
            holder.binding.tvSets.setText(String.format("%s:", res.getString(R.string.sets)));
            holder.binding.tvReps.setText(String.format("%s:", res.getString(R.string.reps)));
            holder.binding.tvWeight.setText(String.format("%s:", res.getString(R.string.weight)));

            holder.binding.tvRepsActual.setText(singleExercise.getReps());
            holder.binding.tvSetsActual.setText(singleExercise.getSets());
            holder.binding.tvWeightActual.setText(singleExercise.getWeight());

        }

        holder.binding.tvExerciseName.setText(singleExercise.getExerciseName());
        // Time and rest use the same labels and getters for both routine types.
        holder.binding.tvTime.setText(String.format("%s:", res.getString(R.string.time)));
        holder.binding.tvRest.setText(String.format("%s:", res.getString(R.string.rest)));
        holder.binding.tvTimeActual.setText(singleExercise.getTime());
        holder.binding.tvRestActual.setText(singleExercise.getRest());

    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    /**
     * Keeps the inflated row binding so onBindViewHolder can reach each TextView directly.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        ProgramExerciseInfoRowBinding binding;

        public ViewHolder(ProgramExerciseInfoRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
