/*
 * Lists clients by display name with their profile picture, and shows a stock image when no
 * picture URL is given. Taps are caught by each ViewHolder and passed to the ListClickListener
 * with the row's current adapter position and the tapped view.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

public class ListTrainersClientAdapter extends RecyclerView.Adapter<ListTrainersClientAdapter.ViewHolder> {

    private final Context context;
    private final int singleRow;
    Context contexts;
    ListDashboard listDashboard;
    ListClickListener list_click_listner;

    /**
     * The callback receives the position and the row view of the tapped client.
     */
    public interface ListClickListener {
        void onListClicked(int position, View view);
    }

    public ListTrainersClientAdapter(ListClickListener listClickListener, Context context, ListDashboard listDashboard) {

        this.context = context;
        singleRow = R.layout.adapter_list_client;
        this.listDashboard = listDashboard;
        this.contexts = contexts;
        this.list_click_listner = listClickListener;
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
        final ListDashboard.ListDashboard_Detail listDashboard_detail = listDashboard.getData().get(position);
        holder._Name.setText(listDashboard_detail.getClientDisplayName());

        String profileUrl = listDashboard_detail.getProfilePic();
        // Each branch sets the visibility of both images, so a recycled row never keeps the
        // previous client's picture state. A null URL and an empty URL both show the stock image.
        if (profileUrl != null && !profileUrl.isEmpty()) {
            // Glide loads the URL into the profile view asynchronously.
            GlideApp.with(context).load(profileUrl).fitCenter().centerCrop().into(holder._Profile_Image);
            holder._Profile_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setVisibility(View.GONE);
        } else {
            holder._Profile_Image.setVisibility(View.GONE);
            holder._Stock_Image.setVisibility(View.VISIBLE);
        }

        Utils.FONTS(context, holder._Name);
    }


    @Override
    public int getItemCount() {

        // listDashboard.getData() must be non-null; its size is the row count.
        return listDashboard.getData().size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView _Name;
        ImageView _Profile_Image, _Stock_Image;

        public ViewHolder(final View itemView) {
            super(itemView);
            _Name = itemView.findViewById(R.id.workout_client_name);
            _Profile_Image = itemView.findViewById(R.id.android_dashboard);
            _Stock_Image = itemView.findViewById(R.id.stock_image);
            // The holder registers itself once, so one listener serves the row through every
            // rebind.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns the row's current position, not the one it had at bind
            // time, and can be RecyclerView.NO_POSITION while the data is changing. Taps are
            // ignored when no listener was given.
            if (list_click_listner != null)
                list_click_listner.onListClicked(getAdapterPosition(), v);
        }

    }


}
