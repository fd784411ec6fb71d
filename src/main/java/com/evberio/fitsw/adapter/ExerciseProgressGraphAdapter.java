/*
 * Shows, for each exercise in a RecyclerView, two line charts comparing planned and actual values
 * for one chosen set across the exercise's recorded entries: weight on the left axis and reps on
 * the right. Binding walks the row's entries, takes the selected set's value from each entry that
 * has it, and draws the result. A spinner lists the sets counted from the first entry. The
 * selected set for each row lives in one list shared by all rows and indexed by position. A
 * spinner choice writes into that list and asks for the row to be bound again, so its charts are
 * rebuilt.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.SpinnerSelectedIndexHelper;
import com.evberio.fitsw.model.exercise.ExerciseDataIOS;
import com.evberio.fitsw.model.exercise.ExerciseProgressData;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.mortbay.log.Log;

public class ExerciseProgressGraphAdapter extends RecyclerView.Adapter<ExerciseProgressGraphAdapter.ViewHolder> {

    private final Context context;
    /**
     * Kept as given and replaced only through setProgressData; getItemCount and every bind read
     * it, so it must not be null.
     */
    private List<ExerciseProgressData> progressData;
    /**
     * One counter for every row: each spinner callback adds one, and when it reaches 2 the row
     * that fired is redrawn and the count goes back to 0.
     */
    private int initCount = 0;

    /**
     * Holds the selected set index for each row position and starts empty; onBindViewHolder pads
     * it with zeros up to the bound position, the spinner listener writes into it, and
     * setProgressData zeroes it.
     */
    private final SpinnerSelectedIndexHelper helper = new SpinnerSelectedIndexHelper(new ArrayList<>());

    /**
     * Stores the given list itself rather than a copy, so changes made to that list show up on the
     * next bind.
     */
    public ExerciseProgressGraphAdapter(Context context, List<ExerciseProgressData> monthlyProgressData) {
        this.progressData = monthlyProgressData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exercise_progress_graph, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured once so the spinner listener built in this bind keeps writing to, and
        // redrawing, the row it was bound for.
        final int layoutPosition = holder.getLayoutPosition();
        // RecyclerView binds only positions below getItemCount, so this stays inside the list.
        ExerciseProgressData exerciseProgressData = progressData.get(position);

        if (exerciseProgressData.getExerciseDataIOS() != null) {

            // Grows the index list until it covers this position; entries are reset to 0 when
            // the data is replaced.
            while (position > helper.getSpinnerSelectedIndex().size() - 1) {
                helper.getSpinnerSelectedIndex().add(0);
            }

            // Each entry pairs a value with an x index equal to the number of dates already added;
            // with set 1 selected and entries whose actual reps hold 3, 1 and 3 values, the first
            // and third give points at x 0 and 1, the middle one is skipped, and two reps dates
            // remain.
            List<Entry> valueSetWeight = new ArrayList<>();
            List<Entry> valueWeight = new ArrayList<>();
            List<Entry> valueSetReps = new ArrayList<>();
            List<Entry> valueReps = new ArrayList<>();
            List<String> weightDates = new ArrayList<>();
            List<String> repsDates = new ArrayList<>();
            List<String> spSets = new ArrayList<>();

            // Every pass rebuilds both charts from the points gathered so far, so after the last
            // pass each chart shows all entries; the visibility check at the end of the body also
            // runs once per entry.
            for (int i = 0; i < exerciseProgressData.getExerciseDataIOS().size(); i++) {

                ExerciseDataIOS exerciseDataIOS = exerciseProgressData.getExerciseDataIOS().get(i);

                // The spinner choices come only from the first entry's expected weight count:
                // three planned weights give "Set 1" to "Set 3". They are filled before the
                // visibility check can break out of the loop.
                if (i == 0) {
                    for (int j = 0; j < exerciseDataIOS.getExpectedWeight().size(); j++) {
                        spSets.add("Set " + (j + 1));
                    }
                }

                if (exerciseDataIOS.getActualReps() != null && helper.getSpinnerSelectedIndex().get(layoutPosition) < exerciseDataIOS.getActualReps().size()) {
                    // The selected set index is used against actual reps, expected reps and rep
                    // dates alike; an entry without that set in its actual reps is skipped, and the
                    // other two lists must be at least as long. Each value must
                    // be parseable as a float, or parseFloat throws.
                    valueSetReps.add(new Entry(Float.parseFloat(exerciseDataIOS.getActualReps().get(helper.getSpinnerSelectedIndex().get(layoutPosition))), repsDates.size()));
                    valueReps.add(new Entry(Float.parseFloat(exerciseDataIOS.getExpectedReps().get(helper.getSpinnerSelectedIndex().get(layoutPosition))), repsDates.size()));

                    String date = Utils.formatSlashSeparatedToLocaleDefaultMMM(Utils.formatEnglishDateToSlashSeparated(exerciseDataIOS.getRepsDates().get(helper.getSpinnerSelectedIndex().get(layoutPosition))));
                    // When the two-step formatting yields nothing, the raw first reps date of this
                    // entry is shown, whichever set is selected.
                    if (date == null || date.trim().isEmpty()) {
                        date = exerciseDataIOS.getRepsDates().get(0);
                    }
                    repsDates.add(date);
                }

                if (exerciseDataIOS.getActualWeight() != null && helper.getSpinnerSelectedIndex().get(layoutPosition) < exerciseDataIOS.getActualWeight().size()) {
                    // Follows the same rules as the reps entries: an entry without the selected set
                    // is skipped, the other weight lists must cover it, and each value must parse as a float.
                    valueSetWeight.add(new Entry(Float.parseFloat(exerciseDataIOS.getActualWeight().get(helper.getSpinnerSelectedIndex().get(layoutPosition))), weightDates.size()));
                    valueWeight.add(new Entry(Float.parseFloat(exerciseDataIOS.getExpectedWeight().get(helper.getSpinnerSelectedIndex().get(layoutPosition))), weightDates.size()));

                    String date = Utils.formatSlashSeparatedToLocaleDefaultMMM(Utils.formatEnglishDateToSlashSeparated(exerciseDataIOS.getWeightDates().get(helper.getSpinnerSelectedIndex().get(layoutPosition))));
                    // Same fallback as for reps: the raw first weight date of the entry.
                    if (date == null || date.trim().isEmpty()) {
                        date = exerciseDataIOS.getWeightDates().get(0);
                    }
                    weightDates.add(date);
                }


                // In the weight chart the planned series is blue and the actual series red, both
                // on the left axis; the reps chart below uses the same colors on the right axis.
                LineDataSet weight1 = new LineDataSet(valueWeight, context.getString(R.string.plan));
                weight1.setAxisDependency(YAxis.AxisDependency.LEFT);
                weight1.setCircleColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                weight1.setColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                weight1.setDrawFilled(true);
                weight1.setFillColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                weight1.setFillAlpha(context.getResources().getInteger(R.integer.graph_alpha_fill_opacity));

                LineDataSet set4A = new LineDataSet(valueSetWeight, context.getString(R.string.actual));
                set4A.setAxisDependency(YAxis.AxisDependency.LEFT);
                set4A.setCircleColor(context.getResources().getColor(R.color.red_btn_bg_color));
                set4A.setColor(context.getResources().getColor(R.color.red_btn_bg_color));
                set4A.setDrawFilled(true);
                set4A.setFillColor(context.getResources().getColor(R.color.red_btn_bg_color));
                set4A.setFillAlpha(context.getResources().getInteger(R.integer.graph_alpha_fill_opacity));

                List<ILineDataSet> dataSetsWeight = new ArrayList<>();
                dataSetsWeight.add(weight1);
                dataSetsWeight.add(set4A);

                // The x labels come from the dates list, which grows by one for each entry that has
                // the selected set; the entries use their place in that list as their x index.
                LineData data = new LineData(weightDates, dataSetsWeight);
                String set = context.getString(R.string.set) + " " + (i + 1) + " " + context.getString(R.string.weight);

                data.setDrawValues(true);
                data.setValueTextSize(9f);

                // Setting new data replaces whatever the recycled holder's chart showed before.
                holder.lineChartWeight.setData(data);
                holder.lineChartWeight.setHorizontalScrollBarEnabled(true);
                holder.lineChartWeight.setDescription(set);
                holder.lineChartWeight.setDescriptionTextSize(18);
                holder.lineChartWeight.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                holder.lineChartWeight.getXAxis().setAvoidFirstLastClipping(true);
                holder.lineChartWeight.setDoubleTapToZoomEnabled(false);

                // Places the plan and actual labels below the chart at the left.
                Legend l = holder.lineChartWeight.getLegend();
                l.setFormSize(10f);
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setTextSize(16f);
                l.setTextColor(Color.BLACK);

                LineDataSet setReps1 = new LineDataSet(valueReps, context.getString(R.string.plan));
                setReps1.setAxisDependency(YAxis.AxisDependency.RIGHT);
                setReps1.setCircleColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                setReps1.setColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                setReps1.setDrawFilled(true);
                setReps1.setFillColor(context.getResources().getColor(R.color.blue_btn_bg_color));
                setReps1.setFillAlpha(context.getResources().getInteger(R.integer.graph_alpha_fill_opacity));

                LineDataSet seRepsA = new LineDataSet(valueSetReps, context.getString(R.string.actual));
                seRepsA.setAxisDependency(YAxis.AxisDependency.RIGHT);
                seRepsA.setCircleColor(context.getResources().getColor(R.color.red_btn_bg_color));
                seRepsA.setColor(context.getResources().getColor(R.color.red_btn_bg_color));
                seRepsA.setDrawFilled(true);
                seRepsA.setFillColor(context.getResources().getColor(R.color.red_btn_bg_color));
                seRepsA.setFillAlpha(context.getResources().getInteger(R.integer.graph_alpha_fill_opacity));

                List<ILineDataSet> dataSetsReps = new ArrayList<>();
                dataSetsReps.add(setReps1);
                dataSetsReps.add(seRepsA);

                // Reps points use their own dates list for labels, which can differ in length from
                // the weight dates when an entry has the selected set for one measure but not the
                // other.
                LineData dataRep = new LineData(repsDates, dataSetsReps);
                set = context.getString(R.string.set) + " " + (i + 1) + " " + context.getString(R.string.reps);

                dataRep.setDrawValues(true);
                dataRep.setValueTextSize(9f);

                holder.lineChartReps.setData(dataRep);
                holder.lineChartReps.setHorizontalScrollBarEnabled(true);
                holder.lineChartReps.setDescription(set);
                holder.lineChartReps.setDescriptionTextSize(18);
                holder.lineChartReps.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                holder.lineChartReps.getXAxis().setAvoidFirstLastClipping(true);
                holder.lineChartReps.setDoubleTapToZoomEnabled(false);

                l = holder.lineChartReps.getLegend();
                l.setFormSize(10f);
                l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
                l.setTextSize(16f);
                l.setTextColor(Color.BLACK);
                // Runs on every pass, but the name is the same each time.
                holder.tvExerciseName.setText(exerciseProgressData.getExerciseName());

                View view = new View(context);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
                lp.setMargins(0, 20, 0, 0);
                view.setLayoutParams(lp);
                view.setBackground(ContextCompat.getDrawable(context, R.drawable.app_base_color_button));


                // The charts only appear once the first entry has at least two actual weights or
                // two actual reps. Otherwise the no-data text is shown and the loop stops there; a
                // later entry with fewer sets keeps the charts and adds its point.
                if ((exerciseDataIOS.getActualWeight() != null && exerciseDataIOS.getActualWeight().size() >= 2)
                        || (exerciseDataIOS.getActualReps() != null && exerciseDataIOS.getActualReps().size() >= 2)) {
                    holder.lineChartWeight.setVisibility(View.VISIBLE);
                    holder.spSets.setVisibility(View.VISIBLE);
                    holder.lineChartReps.setVisibility(View.VISIBLE);
                    holder.tvNoGraphData.setVisibility(View.GONE);
                } else if (i == 0) {
                    holder.lineChartWeight.setVisibility(View.GONE);
                    holder.lineChartReps.setVisibility(View.GONE);
                    holder.spSets.setVisibility(View.GONE);
                    holder.tvNoGraphData.setVisibility(View.VISIBLE);
                    break;
                }
            }

            // Built after the loop, so a row whose first entry has too little data still gets its
            // set choices even though its spinner is hidden.
            ArrayAdapter adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, spSets);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // A recycled holder's listener belongs to its earlier bind; it must not hear this bind.
            holder.spSets.setOnItemSelectedListener(null);
            holder.spSets.setAdapter(adapter);
            // Restores the row's stored choice; right after setProgressData this is 0, the first
            // set.
            holder.spSets.setSelection(helper.getSpinnerSelectedIndex().get(position));

            // Inside this listener, position is the chosen spinner item and shadows the row
            // position of the enclosing method.
            holder.spSets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Records the choice for the bound row even when no redraw follows, so the
                    // next bind of this row uses it.
                    helper.getSpinnerSelectedIndex().set(layoutPosition, position);
                    initCount++;
                    if (initCount > 1) {
                        Log.info("Init count is: " + initCount + " set position is: " + helper.getSpinnerSelectedIndex().get(layoutPosition) + " layout position is: " + layoutPosition);
                        // Rebinding the row rebuilds both charts from the new set index and
                        // attaches a fresh spinner listener.
                        notifyItemChanged(layoutPosition);
                        initCount = 0;
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // The spinner is hidden and its listener dropped, so a recycled holder does not keep
            // a spinner that an earlier row made visible.
            holder.spSets.setOnItemSelectedListener(null);
            holder.spSets.setVisibility(View.GONE);
            holder.lineChartWeight.setVisibility(View.GONE);
            holder.lineChartReps.setVisibility(View.GONE);
            holder.tvNoGraphData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the list and redraws every row. The per-row set indices are reset to the first
     * set, and the list keeps its size for a selection callback still pending from the old rows.
     */
    public void setProgressData(List<ExerciseProgressData> progressData) {
        this.progressData = progressData;
        Collections.fill(helper.getSpinnerSelectedIndex(), 0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Throws if the list is null, so both the constructor and setProgressData need a real
        // list.
        return progressData.size();
    }

    /**
     * Looks up the row's views once when the layout is inflated, so binding only changes content
     * and visibility.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvExerciseName,tvNoGraphData;
        LineChart lineChartWeight, lineChartReps;
        Spinner spSets;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvExerciseName = itemView.findViewById(R.id.tvExerciseName);
            tvNoGraphData = itemView.findViewById(R.id.tvNoGraphData);
            lineChartReps = itemView.findViewById(R.id.lineChartReps);
            lineChartWeight = itemView.findViewById(R.id.lineChartWeight);
            spSets = itemView.findViewById(R.id.spSets);
        }
    }
}
