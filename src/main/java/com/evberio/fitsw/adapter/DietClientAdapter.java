/*
 * Backs a ListView of dashboard client rows. Each row shows a client name, a profile picture or a
 * stock icon, and a three-part progress bar of complete, not-met and open counts with percentage
 * labels. Entries whose client id is "favorite" or "all" show a fixed icon and title instead of a
 * client's details. Each row's views are inflated once and cached in a ViewHolder kept as the
 * row's tag, so every bind has to reset each visibility it changes. Taps on the name box or either
 * progress area all go to the fragment, acting as ListClickListener, with the row's entry and the
 * tag "workout".
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.diet.DietClientFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

@Deprecated
public class DietClientAdapter extends BaseAdapter {

    private final Context context;
    ListDashboard listDashboard;
    private final int singleRow;
    DietClientFragment contexts;
    ListClickListener list_click_listner;

    /**
     * The fragment serves only as the click listener, and every row is inflated from the workout
     * client layout.
     */
    public DietClientAdapter(DietClientFragment contexts, Context context, ListDashboard listData) {
        this.context = context;
        singleRow = R.layout.adapter_workout_client;
        this.listDashboard = listData;
        this.list_click_listner = contexts;
    }

    @Override
    public int getCount() {
        // A null ListDashboard counts as an empty list.
        return listDashboard == null ? 0 : listDashboard.getData().size();
    }

    @Override
    public Object getItem(int i) {
        return listDashboard.getData().get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView _Profile_Image, _Stock_Image, _Complete_Bar, _NotMet_Bar, _Open_Bar;
        TextView _WorkOut_Client, _tv_Complete_Bar, _tv_NotMet_Bar, _tv_Open_Bar;
        LinearLayout _Client_Box, _ll_Progress_Bar, _ll_tv_Progress_Bar;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        // The entry is read once up front and used for every field set below.
        final ListDashboard.ListDashboard_Detail tripData = listDashboard.getData().get(position);

        // Only new rows are inflated and have their child views looked up; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(singleRow, parent, false);

            final ViewHolder holder = new ViewHolder();

            // referencing the views
            holder._WorkOut_Client = (TextView) rowView.findViewById(R.id.workout_client_name);
            holder._Profile_Image = (ImageView) rowView.findViewById(R.id.android_dashboard);
            holder._Stock_Image= (ImageView) rowView.findViewById(R.id.stock_image);
            holder._Client_Box = (LinearLayout) rowView.findViewById(R.id.client_box);
            holder._Complete_Bar = (ImageView) rowView.findViewById(R.id.complete_bar);
            holder._NotMet_Bar = (ImageView) rowView.findViewById(R.id.notmet_bar);
            holder._Open_Bar = (ImageView) rowView.findViewById(R.id.open_bar);
            holder._tv_Complete_Bar = (TextView) rowView.findViewById(R.id.tv_complete_bar);
            holder._tv_NotMet_Bar = (TextView) rowView.findViewById(R.id.tv_notmet_bar);
            holder._tv_Open_Bar = (TextView) rowView.findViewById(R.id.tv_open_bar);
            holder._ll_Progress_Bar = (LinearLayout) rowView.findViewById(R.id.progress_bar_ll);
            holder._ll_tv_Progress_Bar = (LinearLayout) rowView.findViewById(R.id.progress_bar_tv_ll);

            rowView.setTag(holder);

        }

        final ViewHolder holder = (ViewHolder) rowView.getTag();

        // The real display name goes in first and is overwritten below for the favorite and all
        // entries.
        holder._WorkOut_Client.setText(tripData.getClientDisplayName());

        // Each listener looks up the entry by position at tap time, in whatever list the adapter
        // holds then, and passes the fixed tag "workout".
        holder._Client_Box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                list_click_listner.listClickListener(listDashboard.getData().get(position), "workout");

            }
        });

        holder._ll_tv_Progress_Bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_click_listner.listClickListener(listDashboard.getData().get(position), "workout");

            }
        });

        holder._ll_Progress_Bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list_click_listner.listClickListener(listDashboard.getData().get(position), "workout");

            }
        });

        final String imageUrl = tripData.getProfilePic();

        // The client id string picks the row kind, so it must be non-null here or equals throws.
        if (tripData.getClientIDNumber().equals("favorite")) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_favorites);
            holder._Profile_Image.setVisibility(View.GONE);
            holder._WorkOut_Client.setText(context.getResources().getString(R.string.favorites));

        } else if (tripData.getClientIDNumber().equals("all")) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_all_clients);
            holder._Profile_Image.setVisibility(View.GONE);
            holder._WorkOut_Client.setText(context.getResources().getString(R.string.all_clients));

        } else {


            // A real client with a non-empty picture URL has it loaded through Glide, and
            // otherwise the generic picture icon is shown. Both image views get their visibility
            // set each time because the row may have been recycled from another kind.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                GlideApp.with(context).load(imageUrl).fitCenter().centerCrop().into(holder._Profile_Image);
                holder._Profile_Image.setVisibility(View.VISIBLE);
                holder._Stock_Image.setVisibility(View.GONE);
            } else {
                holder._Profile_Image.setVisibility(View.GONE);
                holder._Stock_Image.setVisibility(View.VISIBLE);
                holder._Stock_Image.setBackgroundResource(R.drawable.ic_pic);
            }
        }

        // if complete, notmet and open values is null then progress bar gone
        if (tripData != null && tripData.getComplete() != null && tripData.getNotMet() != null && tripData.getOpen() != null) {
            try {
                String complete = tripData.getComplete();
                String notmet = tripData.getNotMet();
                String open = tripData.getOpen();

                String completePercent = tripData.getCompletePercent();
                String notmetPercent = tripData.getNotMetPercent();
                String openPercent = tripData.getOpenPercent();

                // Any count that is not numeric throws NumberFormatException and hides
                // both bars in the catch.
                double completeDouble = Double.valueOf(complete);
                double notmetDouble = Double.valueOf(notmet);
                double openDouble = Double.valueOf(open);

                // Each bar's layout weight is its share of the total. For example, counts 2, 1 and
                // 1 give a total of 4 and weights 0.5, 0.25 and 0.25, so the three bars split the
                // row width in that ratio.
                double arrayComplete = completeDouble + notmetDouble + openDouble;

                double completePer = completeDouble / arrayComplete;
                double notmetPer = notmetDouble / arrayComplete;
                double openPer = openDouble / arrayComplete;
                // A zero total hides the bar row, and since it is only made visible again when the
                // total is non-zero, a recycled row stays hidden in that case too.
                if (arrayComplete == 0) // if complete, notmet and open values are all zero then progress bar gone
                {
                    holder._ll_Progress_Bar.setVisibility(View.GONE);

                }
                // A width of 0 with a weight makes the LinearLayout size each bar by its share
                // rather than by its content.
                LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) completePer);
                holder._Complete_Bar.setLayoutParams(lLp);

                // The label pairs the percentage text supplied with the data and the raw count
                // through the format string resource; the percentages are not worked out from the
                // counts.
                holder._tv_Complete_Bar.setText(String.format(context.getResources().getString(R.string.complete_bar), completePercent, complete));


                LinearLayout.LayoutParams lLpa = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) notmetPer);
                holder._NotMet_Bar.setLayoutParams(lLpa);
                holder._tv_NotMet_Bar.setText(String.format(context.getResources().getString(R.string.notmet_bar), notmetPercent, notmet));

                LinearLayout.LayoutParams lLpb = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) openPer);
                holder._Open_Bar.setLayoutParams(lLpb);
                holder._tv_Open_Bar.setText(String.format(context.getResources().getString(R.string.open_bar), openPercent, open));


                if (arrayComplete != 0) {
                    holder._ll_Progress_Bar.setVisibility(View.VISIBLE);
                }
                // The text labels stay visible even when a zero total has hidden the bars.
                holder._ll_tv_Progress_Bar.setVisibility(View.VISIBLE);

            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder._ll_Progress_Bar.setVisibility(View.GONE);
                holder._ll_tv_Progress_Bar.setVisibility(View.GONE);

            } catch (Resources.NotFoundException e) {
                // A missing format string resource also hides both bar areas instead of failing
                // the row.
                e.printStackTrace();
                holder._ll_Progress_Bar.setVisibility(View.GONE);
                holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
            }


        } else {
            // With any count missing both bars are hidden, including on reused rows.
            holder._ll_Progress_Bar.setVisibility(View.GONE);
            holder._ll_tv_Progress_Bar.setVisibility(View.GONE);

        }
        // Utils.FONTS is applied to the name and the three labels on every bind, whether the row
        // is new or recycled.
        Utils.FONTS(context, holder._WorkOut_Client);
        Utils.FONTS(context, holder._tv_Complete_Bar);
        Utils.FONTS(context, holder._tv_NotMet_Bar);
        Utils.FONTS(context, holder._tv_Open_Bar);

        return rowView;

    }
}
