/*
 * Lists clients by display name with either a profile photo or a stock image, and reports a tapped
 * row to the progress fragment. Rows are recycled through convertView with a ViewHolder stored in
 * its tag, and each getView call rebinds the name, click handler and image visibility for the
 * current position.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.app.ExerciseProgressFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

public class ExerciseProgressClientAdapter extends BaseAdapter {

    private final Context context;
    private final int singleRow;
    ListDashboard listDashboard;
    ExerciseProgressFragment contexts;
    ListClickListener list_click_listner;

    public ExerciseProgressClientAdapter(ExerciseProgressFragment contexts, Context context, ListDashboard listDashboard) {
        this.context = context;
        this.singleRow = R.layout.adapter_workout_client;
        this.listDashboard = listDashboard;
        this.contexts = contexts;
        // The same fragment serves as the click listener, so it must implement ListClickListener.
        this.list_click_listner = contexts;
    }

    @Override
    public Object getItem(int position) {
        return listDashboard.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ListDashboard.ListDashboard_Detail listDashboard_detail = listDashboard.getData().get(position);
        ViewHolder mViewHolder;
        // Child views are looked up only when a new row is inflated; a recycled row takes its
        // cached holder from the tag.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(singleRow, parent, false);
            mViewHolder = new ViewHolder();

            // Cache the children views in the view holder
            mViewHolder._WorkOut_Client = convertView.findViewById(R.id.workout_client_name);
            mViewHolder._Profile_Image = convertView.findViewById(R.id.android_dashboard);
            mViewHolder._Stock_Image = convertView.findViewById(R.id.stock_image);
            mViewHolder._Client_Box = convertView.findViewById(R.id.client_box);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder._WorkOut_Client.setText(listDashboard_detail.getClientDisplayName());
        mViewHolder._Client_Box.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reads the item by position at tap time and passes the string progress as the
                // listener's second argument.
                ListDashboard.ListDashboard_Detail listPlansData = listDashboard.getData().get(position);
                list_click_listner.listClickListener(listPlansData, "progress");
            }
        });

        String _Profile_Pic = listDashboard_detail.getProfilePic();
        // Both image views are set in each branch because a recycled row may still show the other
        // state; with no picture the stock image takes the photo's place.
        if (_Profile_Pic != null && !_Profile_Pic.isEmpty()) {
            GlideApp.with(context).load(_Profile_Pic).fitCenter().centerCrop().into(mViewHolder._Profile_Image);
            mViewHolder._Profile_Image.setVisibility(View.VISIBLE);
            mViewHolder._Stock_Image.setVisibility(View.GONE);
        } else {
            mViewHolder._Profile_Image.setVisibility(View.GONE);
            mViewHolder._Stock_Image.setVisibility(View.VISIBLE);
        }

        Utils.FONTS(context, mViewHolder._WorkOut_Client);
        return convertView;
    }

    @Override
    public int getCount() {
        // A null dashboard reports zero rows, so the list does not call getView or getItem while
        // it is null.
        return listDashboard == null ? 0 : listDashboard.getData().size();
    }

    static class ViewHolder {

        TextView _WorkOut_Client;
        ImageView _Profile_Image, _Stock_Image;
        LinearLayout _Client_Box;
    }
}
