/*
 * Backs a ListView-style multi-select list of equipment, one row per exercise-type entry, showing
 * its equipment name and a check box icon. getView reuses recycled rows through a ViewHolder kept
 * in the row tag. It redraws the icon from each entry's selected flag, so toggling a selection
 * means changing the entry and then refreshing the adapter.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.workout.SelectEquipmentFragment;
import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.utils.Utils;

import info.androidhive.fontawesome.FontTextView;

import java.util.List;

public class EquipmentMultiSelectAdapter extends BaseAdapter {
    private final Context context;
    private final int singleRow;
    List<GetExerciseType.Details_Exercise> exerciseDetail;

    public EquipmentMultiSelectAdapter(SelectEquipmentFragment selectEquipmentFragment, Context context, List<GetExerciseType.Details_Exercise> data) {
        this.context            = context;
        this.singleRow          = R.layout.adapter_multiselect;
        this.exerciseDetail     = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem and getView still assume a non-null list.
        return exerciseDetail == null ? 0 : exerciseDetail.size();
    }

    @Override
    public Object getItem(int i) {
        return exerciseDetail.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        final GetExerciseType.Details_Exercise exercise = exerciseDetail.get(i);
        View row = view;

        // A new row is inflated only when no recycled view is passed in; its holder is stored as
        // the tag and read back when the row is reused.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(singleRow, viewGroup, false);
            holder = new ViewHolder();

            holder._Equipment_Name           = (TextView) row.findViewById(R.id.equipment_name);
            holder._Check_Box                = (FontTextView) row.findViewById(R.id.check_box_multiselect);

            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Set visible on every bind because a recycled row's state is not otherwise reset.
        holder._Check_Box.setVisibility(View.VISIBLE);
        holder._Equipment_Name.setText(exercise.getEquipmentItem());

        // Selected entries get the checked-square icon string and all others the empty square,
        // both drawn by the FontTextView.
        if(exercise.isSelected())
            holder._Check_Box.setText(context.getResources().getString(R.string.fa_check_square));
        else
            holder._Check_Box.setText(context.getResources().getString(R.string.fa_square));

        Utils.FONTS(context, holder._Equipment_Name);
        return row;
    }

    class ViewHolder{
        TextView _Equipment_Name;
        FontTextView _Check_Box;
    }
}
