/*
 * Feeds a Spinner with exercise detail entries and labels each one by its muscle group. Both the
 * closed view and the drop-down rows are plain black TextViews built in code, with no layout file,
 * and item ids are just list positions.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.evberio.fitsw.model.GetExerciseType;

import java.util.List;

public class CustomMuscleSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

    private final Context activity;
    private List<GetExerciseType.Details_Exercise> listDetail;

    // Constructor
    public CustomMuscleSpinnerAdapter(Context context, List<GetExerciseType.Details_Exercise> listData) {
        // The list is held by reference, not copied.
        listDetail = listData;
        activity = context;
    }

    @Override
    public int getCount() {
        return listDetail.size();
    }

    @Override
    public Object getItem(int i) {
        return listDetail.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {

        // The recycled view argument is ignored, so each call creates a new centred 16sp label for
        // the selected entry.
        TextView txt = new TextView(activity);
        txt.setGravity(Gravity.CENTER);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(16);
        txt.setText(listDetail.get(i).getMuscleGroup());
        txt.setTextColor(Color.parseColor("#000000"));

        return txt;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewgroup) {

        // Drop-down rows use 18sp text that is centred only vertically, unlike the closed view's
        // fully centred 16sp label.
        TextView txt = new TextView(activity);
        txt.setPadding(16, 16, 16, 16);
        txt.setTextSize(18);
        txt.setGravity(Gravity.CENTER_VERTICAL);
        txt.setText(listDetail.get(i).getMuscleGroup());
        txt.setTextColor(Color.parseColor("#000000"));

        return txt;

    }
}
