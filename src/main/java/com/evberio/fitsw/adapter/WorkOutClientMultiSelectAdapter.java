/*
 * Shows clients from a ListDashboard as a multi-select list, reusing the workout client row layout
 * with its check-box glyph made visible. Each row shows a name, a profile picture or stock icon,
 * and a glyph chosen by the entry's isSelected flag. Tapping the glyph passes the entry to the
 * ISelectClient callback. The adapter never changes the flag, so a glyph changes only when its row
 * is bound again after the flag has been updated.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.workout.WorkoutAddClientsFragment;
import com.evberio.fitsw.interfaces.ISelectClient;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import info.androidhive.fontawesome.FontTextView;

public class WorkOutClientMultiSelectAdapter extends android.widget.BaseAdapter {
    ListDashboard listDashboard;
    private final Context context;
    private final int singleRow;
    /**
     * Receives each glyph tap together with the tapped entry.
     */
    private ISelectClient iSelectClient;

    public WorkOutClientMultiSelectAdapter(ISelectClient iSelectClient, WorkoutAddClientsFragment workoutAddClientsFragment, Context context, ListDashboard listDashboard) {
        this.context = context;
        singleRow = R.layout.adapter_workout_client;
        this.listDashboard = listDashboard;
        this.iSelectClient = iSelectClient;
    }


    /**
     * Holds only the views this adapter sets, cached in the row's tag for recycling.
     */
    class ViewHolder {
        TextView _WorkOut_Client;
        ImageView _Profile_Image, _Stock_Image;
        FontTextView _Check_Box;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        // Read before inflation and captured as final, so the click listener reports this exact
        // entry object.
        final ListDashboard.ListDashboard_Detail listDashboard_detail = listDashboard.getData().get(position);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(singleRow, parent, false);
            holder = new ViewHolder();
            holder._WorkOut_Client = view.findViewById(R.id.workout_client_name);
            holder._Profile_Image = view.findViewById(R.id.android_dashboard);
            holder._Stock_Image = view.findViewById(R.id.stock_image);
            holder._Check_Box = view.findViewById(R.id.check_box_workouts);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Set to visible on every bind, whatever state the inflated layout or a recycled row had.
        holder._Check_Box.setVisibility(View.VISIBLE);

        holder._WorkOut_Client.setText(listDashboard_detail.getClientDisplayName());
        final String client_image_url = listDashboard_detail.getProfilePic();

        // Putting the constant first makes a null client ID fall through to the ordinary-client
        // branch without an exception.
        if ("favorite".equals(listDashboard_detail.getClientIDNumber())) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_favorites);
            holder._Profile_Image.setVisibility(View.GONE);
            holder._WorkOut_Client.setText(context.getResources().getString(R.string.favorites));
        } else if ("all".equals(listDashboard_detail.getClientIDNumber())) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_all_clients);
            holder._Profile_Image.setVisibility(View.GONE);
            holder._WorkOut_Client.setText(context.getResources().getString(R.string.all_clients));
        } else {
            // A null or empty URL shows the generic ic_pic icon; otherwise Glide loads the picture
            // asynchronously.
            if (client_image_url != null && !client_image_url.isEmpty()) {
                GlideApp.with(context).load(client_image_url).fitCenter().centerCrop().into(holder._Profile_Image);
                holder._Profile_Image.setVisibility(View.VISIBLE);
                holder._Stock_Image.setVisibility(View.GONE);
            } else {
                holder._Profile_Image.setVisibility(View.GONE);
                holder._Stock_Image.setVisibility(View.VISIBLE);
                holder._Stock_Image.setBackgroundResource(R.drawable.ic_pic);
            }
        }

        // The glyph text is one of two icon-font string resources rendered by FontTextView, chosen
        // again on each bind.
        if (listDashboard_detail.isSelected()) {
            holder._Check_Box.setText(context.getResources().getString(R.string.fa_check_square));
        } else {
            holder._Check_Box.setText(context.getResources().getString(R.string.fa_square));
        }


        // The listener is replaced on each bind, so a recycled row reports its current entry and
        // not the earlier one.
        holder._Check_Box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iSelectClient.onCheckClicked(listDashboard_detail);
            }
        });


        // Only the name gets this font treatment; the glyph keeps its icon font.
        Utils.FONTS(context, holder._WorkOut_Client);
        return view;
    }

    @Override
    public int getCount() {
        // A null dashboard yields an empty list.
        return (listDashboard == null) ? 0 : listDashboard.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ListDashboard_Detail entry, the same object passed to onCheckClicked.
        return listDashboard.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so it is not stable when entries are reordered.
        return position;
    }

}
