/*
 * Shows progress entries in a RecyclerView, one row per index across parallel lists of values,
 * dates, stat IDs and optional notes. Binding a row formats its value, as a time when the unit is
 * "time", and prettifies its date, falling back to the raw text. It shows a sticky-note icon when
 * the note has text and passes row taps to the context, which must implement ClickAssessmentItem.
 * The item count comes from the date list alone, so every other list must be at least that long.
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
import com.evberio.fitsw.activity.progress.ProgressDataActivity;
import com.evberio.fitsw.listeners.ClickAssessmentItem;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.MetricTimePickerKt;
import com.evberio.fitsw.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class ProgressDataAdapter extends RecyclerView.Adapter<ProgressDataAdapter.ViewHolder> {
    /**
     * Layout resource for each row; both constructors set it to the same layout.
     */
    private final int singleRow;
    ClickAssessmentItem click_assessment_item;
    ProgressDataActivity progressFragment;
    ArrayList<String> values;
    ArrayList<String> date;
    ArrayList<String> stat_ID;
    ArrayList<String> progressNotes;
    private String unit;
    private final Context context;

    /**
     * This constructor leaves progressNotes and unit null, so rows from an adapter built here show
     * no sticky note and display values as plain text.
     */
    public ProgressDataAdapter(ProgressDataActivity progressFragment, Context context,
                               ArrayList<String> values, ArrayList<String> date, ArrayList<String> stat_ID) {
        this.context = context;
        singleRow = R.layout.adapter_progress_list_item;
        this.progressFragment = progressFragment;
        this.values = values;
        this.date = date;
        this.stat_ID = stat_ID;
        // The context doubles as the click listener; a context that does not implement
        // ClickAssessmentItem makes this cast throw ClassCastException at construction.
        this.click_assessment_item = (ClickAssessmentItem) context;
    }

    public ProgressDataAdapter(ProgressDataActivity progressFragment,
                               Context context,
                               ArrayList<String> values,
                               ArrayList<String> date,
                               ArrayList<String> stat_ID,
                               ArrayList<String> notes,
                               String unit) {
        this.context = context;
        singleRow = R.layout.adapter_progress_list_item;
        this.progressFragment = progressFragment;
        this.values = values;
        this.date = date;
        this.stat_ID = stat_ID;
        this.progressNotes = notes;
        // Same cast as the shorter constructor: the context must implement ClickAssessmentItem.
        this.click_assessment_item = (ClickAssessmentItem) context;
        this.unit = unit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //LayoutInflater's Inflate method converts xml data into a View object (similar to findViewById)
        View view = LayoutInflater.from(parent.getContext()).inflate(singleRow, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Every list is read at the same position, so values, stat_ID and progressNotes must line
        // up index by index with date.
        final String _date = date.get(position);
        Log.d("ProgressData", "onBindViewHolder: date is " + _date);
        final String _value = values.get(position);
        final String _statID = stat_ID.get(position);
        // With no notes list, the note is null, which hides the icon and passes null to the click
        // callback.
        final String _notes = progressNotes != null ? progressNotes.get(position) : null;

        // For time units the stored value is parsed as a double and truncated to whole units
        // before conversion, e.g. "95.7" becomes 95; a non-numeric value makes parseDouble throw
        // here.
        if("time".equals(unit))
            holder.tvValue.setText(MetricTimePickerKt.metricToTime((int) Double.parseDouble(_value)));
        else
            holder.tvValue.setText(_value);

        // If prettifyDate cannot parse the stored date, the raw string is shown instead of failing
        // the bind.
        try {
            holder.tvDate.setText(DateHelper.prettifyDate(_date));
        } catch (ParseException e) {
            holder.tvDate.setText(_date);
        }

        // Whitespace-only notes count as empty, and both branches set visibility because recycled
        // holders keep the previous row's state; INVISIBLE keeps the icon's space so rows stay
        // aligned.
        if(_notes != null && _notes.trim().length() > 0)
            holder.ivStickyNote.setVisibility(View.VISIBLE);
        else
            holder.ivStickyNote.setVisibility(View.INVISIBLE);

        // The lambda captures this bind's position and values, so the callback gets the data shown
        // when the row was bound.
        holder.progressLL.setOnClickListener(view -> click_assessment_item.Row_Clicked(position, _date, _value, _statID, _notes));
        Utils.FONTS(context, holder.tvValue);

    }

    @Override
    public int getItemCount() {
        return date.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across changes to the lists.
        return position;
    }

    //ViewHolder class that extends RecyclerView.ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue, tvDate;
        LinearLayout progressLL;
        ImageView ivStickyNote;

        //Constructor Class for the ViewHolder Class
        public ViewHolder(View itemView) {
            super(itemView);

            tvValue = itemView.findViewById(R.id.value_progress);
            tvDate = itemView.findViewById(R.id.date_progress);
            progressLL = itemView.findViewById(R.id.One_progress);
            ivStickyNote = itemView.findViewById(R.id.sticky_note);
        }
    }
}
