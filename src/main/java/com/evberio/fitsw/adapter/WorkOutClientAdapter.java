/*
 * Binds each entry of a ListDashboard's data list to a recycled row showing the client's name and
 * either a loaded profile picture or a stock icon; entries whose ID is "favorite" or "all" get
 * fixed labels and icons instead. When a row has complete, not-met and open counts, it sizes three
 * bar segments by each count's share of the total and fills matching labels with percentage and
 * count. Rows with missing or unparsable counts hide the bar and labels. Taps on the row box or
 * either bar area pass the row's entry, tagged "workout", to the listener given at construction.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.fragment.workout.WorkoutClientFragment;
import com.evberio.fitsw.listeners.ListClickListener;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

@Deprecated
public class WorkOutClientAdapter extends android.widget.BaseAdapter {
    /**
     * When null, getCount reports zero rows; getItem and getView read it without a null check.
     */
    ListDashboard listDashboard;
    private final Context context;
    ListClickListener list_click_listner;
    /**
     * Layout resource inflated for every new row.
     */
    private final int singleRow;

    /**
     * The fragment is kept only as the ListClickListener that receives row taps.
     */
    public WorkOutClientAdapter(WorkoutClientFragment listClickListener, Context context, ListDashboard listDashboard) {
        this.context = context;
        singleRow = R.layout.adapter_workout_client;
        this.listDashboard = listDashboard;
        list_click_listner = listClickListener;
    }

    /**
     * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    class ViewHolder {
        TextView _WorkOut_Client, _tv_Complete_Bar, _tv_NotMet_Bar, _tv_Open_Bar;
        ImageView _Profile_Image, _Stock_Image, _Complete_Bar, _NotMet_Bar, _Open_Bar;
        LinearLayout _Client_Box, _ll_Progress_Bar, _ll_tv_Progress_Bar;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A null convertView means a new row is inflated; otherwise the recycled row's holder is
        // reused. Every view state set below must therefore be set on each call, or values from
        // the row's earlier entry would remain.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With attachToRoot false, the parent supplies only layout params and the list adds
            // the row itself.
            view = inflater.inflate(singleRow, parent, false);
            holder = new ViewHolder();
            holder._WorkOut_Client = view.findViewById(R.id.workout_client_name);
            holder._Profile_Image = view.findViewById(R.id.android_dashboard);
            holder._Stock_Image = view.findViewById(R.id.stock_image);
            holder._Client_Box = view.findViewById(R.id.client_box);
            holder._Complete_Bar = view.findViewById(R.id.complete_bar);
            holder._NotMet_Bar = view.findViewById(R.id.notmet_bar);
            holder._Open_Bar = view.findViewById(R.id.open_bar);
            holder._tv_Complete_Bar = view.findViewById(R.id.tv_complete_bar);
            holder._tv_NotMet_Bar = view.findViewById(R.id.tv_notmet_bar);
            holder._tv_Open_Bar = view.findViewById(R.id.tv_open_bar);
            holder._ll_Progress_Bar = view.findViewById(R.id.progress_bar_ll);
            holder._ll_tv_Progress_Bar = view.findViewById(R.id.progress_bar_tv_ll);
            holder._WorkOut_Client = view.findViewById(R.id.workout_client_name);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The click listeners below read the entry again by position when tapped, not this
        // captured reference.
        final ListDashboard.ListDashboard_Detail listDashboard_detail = listDashboard.getData().get(position);

        holder._WorkOut_Client.setText(listDashboard_detail.getClientDisplayName());

        // The row box and both bar areas report the same entry and tag, so a tap anywhere on the
        // row acts alike.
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

        final String client_image_url = listDashboard_detail.getProfilePic();

        // A null client ID skips both special cases and is shown as an ordinary client.
        if (listDashboard_detail.getClientIDNumber() != null && listDashboard_detail.getClientIDNumber().equals("favorite")) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_favorites);
            holder._Profile_Image.setVisibility(View.GONE);
            holder._WorkOut_Client.setText(context.getResources().getString(R.string.favorites));
        } else if (listDashboard_detail.getClientIDNumber() != null && listDashboard_detail.getClientIDNumber().equals("all")) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_all_clients);
            holder._Profile_Image.setVisibility(View.GONE);
            holder._WorkOut_Client.setText(context.getResources().getString(R.string.all_clients));
        } else {
            // A null or empty URL falls back to the generic ic_pic icon instead of loading an
            // image.
            if (client_image_url != null && !client_image_url.isEmpty()) {
                // Glide loads the image asynchronously into the profile view, which is made
                // visible at once.
                GlideApp.with(context).load(client_image_url).fitCenter().centerCrop().into(holder._Profile_Image);
                holder._Profile_Image.setVisibility(View.VISIBLE);
                holder._Stock_Image.setVisibility(View.GONE);
            } else {
                holder._Profile_Image.setVisibility(View.GONE);
                holder._Stock_Image.setVisibility(View.VISIBLE);
                holder._Stock_Image.setBackgroundResource(R.drawable.ic_pic);
            }
        }

        // A row missing any of the complete, notMet or open counts hides the bar and its labels.
        if (listDashboard_detail != null && listDashboard_detail.getComplete() != null
                && listDashboard_detail.getNotMet() != null && listDashboard_detail.getOpen() != null) {
            // Parsing errors and missing string resources are caught below, and both hide the bar
            // and labels.
            try {
                String complete = listDashboard_detail.getComplete();
                String notMet = listDashboard_detail.getNotMet();
                String open = listDashboard_detail.getOpen();
                String completePercentage = listDashboard_detail.getCompletePercent();
                String notMetPercentage = listDashboard_detail.getNotMetPercent();
                String openPercentage = listDashboard_detail.getOpenPercent();

                // Each bar segment is weighted by its share of the total count
                double c = Double.valueOf(complete);
                // Double.valueOf throws NumberFormatException for non-numeric text, including an
                // empty string.
                double n = Double.valueOf(notMet);
                double o = Double.valueOf(open);
                // For example, complete "3", notMet "1" and open "0" give total 4 and weights
                // 0.75, 0.25 and 0.0. With zero widths, the segments share the bar's width in
                // those proportions.
                double total = c + n + o;
                double completeWeight = c / total;
                double notmetWeight = n / total;
                double openWeight = o / total;

                // With total 0, each weight is 0.0/0.0, which is NaN rather than an exception, so
                // the bar is hidden instead.
                if (total == 0) {
                    holder._ll_Progress_Bar.setVisibility(View.GONE);
                }

                LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) completeWeight);
                holder._Complete_Bar.setLayoutParams(l1);
                // The label shows the entry's own percentage string followed by the raw count; the
                // computed weights are not used for the text.
                holder._tv_Complete_Bar.setText(String.format(context.getResources().getString(R.string.complete_bar), completePercentage, complete));

                LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) notmetWeight);
                holder._NotMet_Bar.setLayoutParams(l2);
                holder._tv_NotMet_Bar.setText(String.format(context.getResources().getString(R.string.notmet_bar), notMetPercentage, notMet));

                LinearLayout.LayoutParams l3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) openWeight);
                holder._Open_Bar.setLayoutParams(l3);
                holder._tv_Open_Bar.setText(String.format(context.getResources().getString(R.string.open_bar), openPercentage, open));

                // Visibility is set again on every bind, so a recycled row whose bar was hidden
                // shows it again when its total is nonzero.
                holder._ll_Progress_Bar.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                holder._ll_tv_Progress_Bar.setVisibility(View.VISIBLE);

            } catch (NumberFormatException ne) {
                ne.printStackTrace();
                holder._ll_Progress_Bar.setVisibility(View.GONE);
                holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
            } catch (Resources.NotFoundException rb) {
                rb.printStackTrace();
                holder._ll_Progress_Bar.setVisibility(View.GONE);
                holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
            }
        } else {
            holder._ll_Progress_Bar.setVisibility(View.GONE);
            holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
        }

        // Applied to the name and all three labels on every bind, including recycled rows.
        Utils.FONTS(context, holder._WorkOut_Client);
        Utils.FONTS(context, holder._tv_Complete_Bar);
        Utils.FONTS(context, holder._tv_NotMet_Bar);
        Utils.FONTS(context, holder._tv_Open_Bar);

        return view;
    }

    @Override
    public int getCount() {
        // The size of the data list is the number of rows the list will request.
        return (listDashboard == null) ? 0 : listDashboard.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ListDashboard_Detail at that index, the same object getView binds.
        return listDashboard.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the ID, so IDs follow list order and change when entries move.
        return position;
    }

}
