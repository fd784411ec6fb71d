/*
 * Shows one row per set of an exercise, pairing a planned value with an editable actual value, for
 * either weights or reps. The type chosen at construction decides which exercise lists are used
 * and how numbers are parsed and printed. An edit is written into the actual list when its field
 * loses focus, and the raw text is also sent to the ResultsMediator with the type and row index.
 * updateSize and fillActual change the row count or the actual values from outside, then rebind
 * every row.
 */
package com.evberio.fitsw.adapter;

import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlannedActualRowAdapter extends RecyclerView.Adapter<PlannedActualRowAdapter.ViewHolder> {

	/**
	 * Receives each row's entered text together with the list it belongs to and the zero-based set
	 * index.
	 */
	public interface ResultsMediator {
		void sendRowResults(String value, Type type, Integer index);
	}

	public enum Type {
		WEIGHTS,REPS
	}

	private ResultsMediator resultsMediator;
	private Exercise exercise;
	private Type type;
	private List<Number> planned;
	private List<Number> actual;

	public PlannedActualRowAdapter(ResultsMediator resultsMediator, Exercise exercise, Type type) {
		this.resultsMediator = resultsMediator;
		this.exercise = exercise;
		this.type = type;

		// Null lists from the exercise are replaced by empty ones, so binding and editing can
		// index them without null checks.
		if (type == Type.WEIGHTS) {
			this.planned = exercise.getWeights();
			this.actual = exercise.getWeightsResult();
		} else {
			this.planned = exercise.getReps();
			this.actual = exercise.getRepsResult();
		}
		if (planned == null) {
			planned = new ArrayList<>();
		}
		if (actual == null) {
			actual = new ArrayList<>();
		}
		Log.d(Utils.TAG, "PlannedActualRowAdapter: type = " + type + " planned = " + planned.toString() + " actual = " + actual.toString());
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_row_planned_actual, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// Gives each field a one-based tag such as "rep1" or "weight3", which the focus listener
		// logs.
		String tag = "";
		if (type == Type.REPS) {
			tag = "rep" + (position + 1);
		} else {
			tag = "weight" + (position + 1);
			holder.etActual.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
		holder.etActual.setTag(tag);

		// Rows past the end of a list show empty text, so there can be more rows than stored
		// values.
		if (position < actual.size()) {
			Number rep = actual.get(position);
			holder.etActual.setText(stringValue(rep));
		} else {
			holder.etActual.setText("");
		}
		if (position < planned.size()) {
			Number plannedNumber = planned.get(position);
			holder.tvPlanned.setText(stringValue(plannedNumber));
		} else {
			holder.tvPlanned.setText("");
		}
		holder.etActual.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Parsing happens only when focus leaves the field. Weights accept decimals, while
				// reps must be whole numbers and are stored as a double.
				if (!hasFocus) {
					String value = ((EditText)view).getText().toString().trim();
					try {
						Log.d(Utils.TAG, "onFocusChange: tag = " + view.getTag() + " value = " + value);
						Double result = type == Type.WEIGHTS ? Double.parseDouble(value) : (double)Integer.parseInt(value);
						if (position < actual.size()) {
							actual.set(position, result);
						} else {
							// pad skipped rows with zeros up to this position
							while (position >= actual.size()) {
								if (position == actual.size()) {
									actual.add(result);
								} else {
									actual.add(0);
								}
							}
						}
					} catch (NullPointerException|NumberFormatException e) {
						Log.d(Utils.TAG, "onFocusChange: value was null or NaN");
					}
					// The raw text is still forwarded when parsing failed, so the mediator can
					// receive an empty string.
					if (value != null) {
						resultsMediator.sendRowResults(value, type, position);
					}
				}
			}
		});
	}

	/**
	 * Reps are truncated to an int, so 8.0 shows as "8", while weights keep a decimal, for example
	 * "8.0".
	 */
	private String stringValue(Number value) {
		if (type == Type.REPS) {
			return Integer.toString(value.intValue());
		}
		return Double.toString(value.doubleValue());
	}

	@Override
	public int getItemCount() {
		// Row count prefers the result set count, then the planned set count, then the longer
		// list, and is never below 1. For example, with no set counts and three planned values it
		// is 3; with everything empty it is 1.
		return Math.max(exercise.getSetsResult() != null ? exercise.getSetsResult() : (exercise.getSets() != null ? exercise.getSets() : Math.max(planned.size(), actual.size())), 1);
	}

	/**
	 * Writes the count into the exercise because getItemCount reads it from there, then rebinds
	 * all rows.
	 */
	public void updateSize(Integer setsResult) {
		exercise.setSetsResult(setsResult);
		notifyDataSetChanged();
	}

	/**
	 * Copies every planned value into actual at the same index and reports each one. Actual
	 * entries beyond the planned size are kept.
	 */
	public void fillActual() {
		for (int i = 0; i < planned.size(); i++) {
			if (i < actual.size()) {
				actual.set(i, planned.get(i));
			} else {
				actual.add(planned.get(i));
			}
			resultsMediator.sendRowResults(planned.get(i).toString(), type, i);
		}
		notifyDataSetChanged();
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		TextView tvPlanned;
		EditText etActual;

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			tvPlanned = itemView.findViewById(R.id.tvPlanned);
			etActual = itemView.findViewById(R.id.etActual);
		}
	}
}
