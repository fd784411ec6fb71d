/*
 * Makes one bar-chart row for each progress value of the first entry in graphAssessment. The item
 * count is the only place the data is read; each bound row gets a new list of bar models added to
 * its chart.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.progress.MetricProgressGraphActivity;
import com.evberio.fitsw.model.GraphAssessment;

import java.util.ArrayList;

import me.ithebk.barchart.BarChart;
import me.ithebk.barchart.BarChartModel;

public class GraphViewAdapter extends RecyclerView.Adapter<GraphViewAdapter.ViewHolder> {
    private final Context context;
    private final int singleRow;
    MetricProgressGraphActivity assessmentList_q;
    GraphAssessment graphAssessment;

    public GraphViewAdapter(MetricProgressGraphActivity assessmentList_q, Context context, GraphAssessment graphAssessment) {

        this.context = context;
        singleRow = R.layout.adapter_graph_item;
        this.graphAssessment = graphAssessment;
        this.assessmentList_q = assessmentList_q;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(singleRow, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ArrayList<BarChartModel> barChartModelList = new ArrayList<>();
        holder._Graph_bar.addBar(barChartModelList);
    }

    @Override
    public int getItemCount() {
        // Returns 0 if getData() is empty.
        if (graphAssessment.getData().isEmpty()) {
            return 0;
        }
        // Only the first entry sets the count. For example, a first entry with 6 progress values
        // gives 6 rows, whatever the other entries hold. That entry's getProgressValue() must be
        // non-null.
        return graphAssessment.getData().get(0).getProgressValue().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Holds the chart and name views found in adapter_graph_item.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView Exercise_Name;
        BarChart _Graph_bar;

        public ViewHolder(final View itemView) {
            super(itemView);
            _Graph_bar = itemView.findViewById(R.id.bar_chart_horizental);
            Exercise_Name = itemView.findViewById(R.id.name_fitness);


        }
    }


}
