/*
 * Shows progress entries as a value and date per row, with a sticky-note icon when the entry has a
 * non-blank note, and forwards the tapped row's data to the hosting screen. The data arrives as
 * parallel lists read at the same position, so values, stat_ID and any progressNotes must hold at
 * least as many entries as date.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.exercise_progress.ExerciseProgressDataActivity;
import com.evberio.fitsw.listeners.ClickAssessmentItem;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;

public class ExerciseProgressDataAdapter extends RecyclerView.Adapter<ExerciseProgressDataAdapter.ViewHolder> {

    private final Context context;
    private final int singleRow;
    ExerciseProgressDataActivity exerciseProgressData;
    ArrayList<String> values;
    ArrayList<String> date;
    ArrayList<String> stat_ID;
    ArrayList<String> progressNotes;
    ClickAssessmentItem click_assessment_item;

    public ExerciseProgressDataAdapter(ExerciseProgressDataActivity exerciseProgressData, Context context, ArrayList<String> values, ArrayList<String> date, ArrayList<String> stat_ID){
        this.context = context;
        this.singleRow = R.layout.adapter_progress_list_item;
        this.exerciseProgressData = exerciseProgressData;
        this.values = values;
        this.date = date;
        this.stat_ID = stat_ID;
        // The listener is the context cast to ClickAssessmentItem, so a context that does not
        // implement it makes construction throw ClassCastException.
        click_assessment_item = (ClickAssessmentItem) context;
    }

    public ExerciseProgressDataAdapter(ExerciseProgressDataActivity exerciseProgressData, Context context, ArrayList<String> values, ArrayList<String> date, ArrayList<String> stat_ID, ArrayList<String> progressNotes) {
        this.context = context;
        this.singleRow = R.layout.adapter_progress_list_item;
        this.exerciseProgressData = exerciseProgressData;
        this.values = values;
        this.date = date;
        this.stat_ID = stat_ID;
        this.progressNotes = progressNotes;
        click_assessment_item = (ClickAssessmentItem) context;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(singleRow, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String _Date = date.get(position);
        Log.d("ExerciseProgress", "onBindViewHolder: date is " + _Date);
        String _Value = values.get(position);
        String _Stat_Id = stat_ID.get(position);
        // the five-argument constructor leaves progressNotes unset
        String _progressNote = progressNotes != null ? progressNotes.get(position) : null;

        holder._Value_tv.setText(_Value);
        holder._Date_tv.setText(_Date);

        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a note lay
        // out alike.
        if (_progressNote != null && _progressNote.trim().length() > 0) {
            holder._Sticky_Note_iv.setVisibility(View.VISIBLE);
        } else {
            holder._Sticky_Note_iv.setVisibility(View.INVISIBLE);
        }

        // The callback receives the position and the strings captured at bind time, including a
        // null note when none was supplied.
        holder._Progress_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click_assessment_item.Row_Clicked(position, _Date, _Value, _Stat_Id, _progressNote);
            }
        });
        Utils.FONTS(context, holder._Value_tv);
    }

    @Override
    public int getItemCount() {
        // The row count comes from date alone; the other lists are read at the same indexes.
        return date.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        TextView _Value_tv, _Date_tv;
        ImageView _Sticky_Note_iv;
        LinearLayout _Progress_ll;
        public ViewHolder(View itemView) {
            super(itemView);
            _Value_tv = itemView.findViewById(R.id.value_progress);
            _Date_tv = itemView.findViewById(R.id.date_progress);
            _Progress_ll = itemView.findViewById(R.id.One_progress);
            _Sticky_Note_iv = itemView.findViewById(R.id.sticky_note);
        }
    }
}
