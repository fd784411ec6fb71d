/*
 * Shows one row per recorded session of an exercise: its date, actual against expected sets, and
 * per-set reps and weights as "actual / expected" lines. Each list of values is joined with
 * newlines, and removeLastChar drops the trailing one, so a session with several sets stacks one
 * set per line.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.exercise.ExerciseData;
import com.evberio.fitsw.utils.Utils;

import java.util.List;

public class ExerciseTableValueItemAdapter extends RecyclerView.Adapter<ExerciseTableValueItemAdapter.ExerciseTableValueViewHolder> {

	private List<ExerciseData> exerciseDataList;

	private Context context;

	public ExerciseTableValueItemAdapter(Context context, List<ExerciseData> exerciseDataList) {
		this.context = context;
		this.exerciseDataList = exerciseDataList;
	}

	@Override
	public ExerciseTableValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exercise_value_item, parent, false);
		return new ExerciseTableValueViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ExerciseTableValueViewHolder holder, int position) {
		ExerciseData exerciseData = exerciseDataList.get(position);
		String date = Utils.formatSlashSeparatedToLocaleDefaultMMM(Utils.formatEnglishDateToSlashSeparated(exerciseData.getLongDate()));
		// If formatting the long date gives null or blank text, the raw long date string is shown
		// instead.
		if (date == null || date.trim().isEmpty()) {
			date = exerciseData.getLongDate();
		}
		holder.textViewExerciseDate.setText(date);
		holder.textViewExerciseSets.setText(exerciseData.getActualSets() + " / " + exerciseData.getExpectedSets());

		// Expected reps must hold at least as many items as actual reps, since both are read by
		// the same index. A null actual list clears the text so a recycled row does not keep old
		// values.
		if (exerciseData.getActualReps() != null) {
			String extra = "";
			for (int i = 0; i < exerciseData.getActualReps().size(); i++) {
				// Two sets with actual "10","8" and expected "12","10" build "10 / 12\n8 / 10\n";
				// a single set gets no separator and gives "10 / 12".
				String separator = exerciseData.getActualReps().size() == 1 ? "" : "\n";
				extra = extra + exerciseData.getActualReps().get(i) + " / " + exerciseData.getExpectedReps().get(i) + separator;
			}
			// Drops the trailing newline; with one set, or an empty list that left the text empty,
			// the text comes back unchanged.
			String textReps = removeLastChar(extra, exerciseData.getActualReps().size());
			holder.textViewExerciseReps.setText(textReps);
		} else {
			holder.textViewExerciseReps.setText("");
		}

		// Same rules as the reps: expected weights are read at the actual weights' indices, and a
		// null list clears the text.
		if (exerciseData.getActualWeight() != null) {
			String extra1 = "";
			for (int i = 0; i < exerciseData.getActualWeight().size(); i++) {
				String separator = exerciseData.getActualWeight().size() == 1 ? "" : "\n";
				extra1 = extra1 + exerciseData.getActualWeight().get(i) + " / " + exerciseData.getExpectedWeight().get(i) + separator;
			}
			String textWeight = removeLastChar(extra1, exerciseData.getActualWeight().size());
			holder.textViewWeight.setText(textWeight);
		} else {
			holder.textViewWeight.setText("");
		}
	}

	/**
	 * Returns s without its last character unless s is null or empty, or size is 1, the case where
	 * no separator was added.
	 */
	private String removeLastChar(String s, int size) {
		if ((s == null) || (s.length() == 0) || size == 1) {
			return s;
		}
		return s.substring(0, s.length() - 1);
	}

	@Override
	public int getItemCount() {
		// One row per session in the given list, which must not be null.
		return exerciseDataList.size();
	}

	class ExerciseTableValueViewHolder extends RecyclerView.ViewHolder {

		TextView textViewExerciseDate;

		TextView textViewExerciseSets;

		TextView textViewExerciseReps;

		TextView textViewWeight;

		ExerciseTableValueViewHolder(View itemView) {
			super(itemView);
			textViewExerciseDate = itemView.findViewById(R.id.textViewExerciseDateValue);
			textViewExerciseSets = itemView.findViewById(R.id.textViewExerciseSetsValue);
			textViewExerciseReps = itemView.findViewById(R.id.textViewExerciseRepsValue);
			textViewWeight = itemView.findViewById(R.id.textViewExerciseWeightValue);
		}
	}
}
