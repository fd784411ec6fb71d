/*
 * Lists each exercise by name above a nested list of its recorded sessions. Every bind of an outer
 * row gives its inner RecyclerView a new ExerciseTableValueItemAdapter over that exercise's data,
 * plus a new layout manager. As a result, a recycled row shows only the exercise it is now bound
 * to.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.exercise.ExerciseProgressData;

import java.util.List;

public class ExerciseTableDataAdapter extends RecyclerView.Adapter<ExerciseTableDataAdapter.ExerciseTableViewHolder> {

	private List<ExerciseProgressData> progressData;

	/**
	 * Holds only the inner adapter made by the latest bind; each bind overwrites it.
	 */
	private ExerciseTableValueItemAdapter exerciseTableValueItemAdapter;

	private Context context;

	public ExerciseTableDataAdapter(List<ExerciseProgressData> progressData, Context context) {
		this.context = context;
		this.progressData = progressData;
	}

	@Override
	public ExerciseTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_table_item, parent, false);
		return new ExerciseTableViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ExerciseTableViewHolder holder, int position) {
		ExerciseProgressData exerciseProgressData = progressData.get(position);
		holder.textViewExerciseName.setText(exerciseProgressData.getExerciseName());
		exerciseTableValueItemAdapter = new ExerciseTableValueItemAdapter(context,exerciseProgressData.getExerciseData());
		// A new vertical LinearLayoutManager replaces the one from the holder's earlier bind.
		holder.recyclerViewValues.setLayoutManager(new LinearLayoutManager(context));
		holder.recyclerViewValues.setAdapter(exerciseTableValueItemAdapter);
	}

	@Override
	public int getItemCount() {
		return progressData.size();
	}

	class ExerciseTableViewHolder extends RecyclerView.ViewHolder {

		TextView textViewExerciseName;

		RecyclerView recyclerViewValues;

		ExerciseTableViewHolder(View itemView) {
			super(itemView);
			textViewExerciseName = itemView.findViewById(R.id.textViewExerciseName);
			recyclerViewValues = itemView.findViewById(R.id.recyclerViewValues);
		}
	}
}
