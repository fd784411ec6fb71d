/*
 * Lists trainers from a TrainerDashboard, each row showing user id, display name and phone, plus
 * either the profile picture or a stock image. Tapping a row passes its detail to the
 * TrainerListFragment, as ListClickListener, with the action "forward". The constructor casts the
 * fragment's activity to HomeScreenActivity, so the fragment has to be hosted by that activity.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.base.HomeScreenActivity;
import com.evberio.fitsw.fragment.app.TrainerListFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

public class TrainerDashboardAdapter extends RecyclerView.Adapter<TrainerDashboardAdapter.ViewHolder> {

    private final Context context;
    private final int singleRow;
    private TrainerDashboard trainerDashboard;
    private ListClickListener list_click_listner;
    private HomeScreenActivity activity;
    private SharedPreferences prefs;
    private int promptNum = 0;

    public TrainerDashboardAdapter(TrainerListFragment list_click_listner, Context context, TrainerDashboard trainerDashboard) {
        this.context = context;
        singleRow = R.layout.adapter_list_dashboard;
        this.trainerDashboard = trainerDashboard;
        this.list_click_listner = list_click_listner;
        // A different host activity throws ClassCastException here; a detached fragment yields
        // null.
        this.activity = (HomeScreenActivity) list_click_listner.getActivity();
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the layout_* attributes on the row's root view are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(singleRow, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainerDashboard.TrainerDashboard_Detail trainer = trainerDashboard.getData().get(position);

        // Despite the view names, _Email shows the user id and _Date shows the phone.
        holder._Email.setText(trainer.getTrainerUserID());
        holder._Name.setText(trainer.getTrainerDisplayName());
        holder._Date.setText(trainer.getTrainerPhone());

        holder._Client_Box_Down.setOnClickListener(v -> {
            // The row is looked up again by its bind-time position when tapped.
            list_click_listner.listClickListener(trainerDashboard.getData().get(position), "forward");
        });

        String profilePicUrl = trainer.getTrainerProfilePic();
        // A null or empty URL shows the stock image. Both views get a visibility on every bind, so
        // recycled rows never show both.
        if (profilePicUrl != null && !profilePicUrl.isEmpty()) {
            GlideApp.with(context).load(profilePicUrl).fitCenter().centerCrop().into(holder._Profile_Image);
            holder._Profile_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setVisibility(View.GONE);
        } else {
            holder._Profile_Image.setVisibility(View.GONE);
            holder._Stock_Image.setVisibility(View.VISIBLE);
        }

        // Fonts are applied again on each bind.
        Utils.FONTS(context, holder._Name);
        Utils.FONTS(context, holder._Email);
        Utils.FONTS(context, holder._Date);
    }

    @Override
    public int getItemCount() {
        return trainerDashboard.getData().size();
    }
    @Override
    public long getItemId(int position) {
        // The id is just the position.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView _Name, _Email, _Date;
        ConstraintLayout _Client_Box_Down;
        ImageView _Profile_Image, _Stock_Image;

        ImageButton btnClientNotes;

        public ViewHolder(View v) {
            super(v);
            _Name = (TextView) v.findViewById(R.id.name);
            _Email = (TextView) v.findViewById(R.id.email);
            _Date = (TextView) v.findViewById(R.id.date_join);
            _Client_Box_Down = (ConstraintLayout) v.findViewById(R.id.client_box);
            _Profile_Image = (ImageView) v.findViewById(R.id.android_dashboard);
            _Stock_Image = (ImageView) v.findViewById(R.id.stock_image);

            btnClientNotes = v.findViewById(R.id.btnClientNotes);
            // The notes button is hidden in every row.
            btnClientNotes.setVisibility(View.GONE);

        }
    }
}
