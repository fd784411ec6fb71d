/*
 * Fills a ListView with one row per task dashboard entry, showing the client's name, a picture or
 * stock icon, and a three-part bar of complete, not-met and open task counts with their labels.
 * Rows are inflated once and their views cached in a ViewHolder stored in the row's tag, then
 * rebound on reuse. Taps on the client box, the bar or its labels all call TaskClickListener with
 * the entry and the current user.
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
import com.evberio.fitsw.fragment.task.TasksDashboardFragment;
import com.evberio.fitsw.listeners.TaskClickListener;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

public class TaskDashboardAdapter extends BaseAdapter {
    TaskDashboard taskDashboard;
    User _user;

    private final Context context;
    private final int singleRow;
    TaskClickListener task_click_listener;

    /**
     * The fragment is stored as the TaskClickListener, so it must implement that interface for
     * this assignment to compile.
     */
    public TaskDashboardAdapter(TasksDashboardFragment task_click_listener, Context context, TaskDashboard taskDashboard, User currentUser) {
        this.context = context;
        this.singleRow = R.layout.adapter_workout_client;

        this.taskDashboard = taskDashboard;
        this._user = currentUser;

        this.task_click_listener = task_click_listener;
    }

    /*Number of rows in the list; 0 when there is no dashboard data.*/
    @Override
    public int getCount() {
        return taskDashboard == null ? 0 : taskDashboard.getData().size();
    }

    @Override
    public Object getItem(int i) {
        // Unlike getCount, this reads the data without a null check on taskDashboard.
        return taskDashboard.getData().get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*Builds or reuses the row showing the task summary for the entry at the given position.*/
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        View row;
        // The entry is read before the row is prepared, so every later step binds this position's
        // data.
        final TaskDashboard.DetailTaskDashboard tasks = taskDashboard.getData().get(position);

        if (view == null) {
            LayoutInflater layout = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = layout.inflate(singleRow, parent, false);

            holder = new ViewHolder();
            /*New row: look up its views once and keep them in the tag for reuse.*/
            holder._Name = row.findViewById(R.id.workout_client_name);
            holder._Client_Box = row.findViewById(R.id.client_box);
            holder._Profile_Image = row.findViewById(R.id.android_dashboard);
            holder._Stock_Image = row.findViewById(R.id.stock_image);
            holder._Complete_Bar = row.findViewById(R.id.complete_bar);
            holder._NotMet_Bar = row.findViewById(R.id.notmet_bar);
            holder._Open_Bar = row.findViewById(R.id.open_bar);
            holder._tv_Complete_Bar = row.findViewById(R.id.tv_complete_bar);
            holder._tv_NotMet_Bar = row.findViewById(R.id.tv_notmet_bar);
            holder._tv_Open_Bar = row.findViewById(R.id.tv_open_bar);
            holder._ll_Progress_Bar = row.findViewById(R.id.progress_bar_ll);
            holder._ll_tv_Progress_Bar = row.findViewById(R.id.progress_bar_tv_ll);
            row.setTag(holder);

            /*Recycled row: get the cached ViewHolder back.*/
        } else {
            holder = (ViewHolder) view.getTag();
            row = view;
        }

        //sets the model values to the views
        holder._Name.setText(tasks.getClientDisplayName());
        // All three click areas report the same entry, looked up by position again when clicked.
        holder._Client_Box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task_click_listener.Task_Click_Listner(taskDashboard.getData().get(position), _user);
            }
        });

        holder._ll_tv_Progress_Bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task_click_listener.Task_Click_Listner(taskDashboard.getData().get(position), _user);
            }
        });

        holder._ll_Progress_Bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                task_click_listener.Task_Click_Listner(taskDashboard.getData().get(position), _user);
            }
        });

        String profilepic;
        profilepic = tasks.getProfilePic();
        // Special picture values mark grouping rows: the name is replaced by a string resource and
        // a stock icon shown instead of a loaded photo.
        if ("favorites".equals(profilepic)) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_favorites);
            holder._Name.setText(context.getResources().getString(R.string.favorites));
            holder._Profile_Image.setVisibility(View.GONE);
        } else if ("allClients".equals(profilepic)) {
            holder._Stock_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setBackgroundResource(R.drawable.ic_all_clients);
            holder._Name.setText(context.getResources().getString(R.string.all_clients));
            holder._Profile_Image.setVisibility(View.GONE);
        } else if (profilepic == null || profilepic.isEmpty()) {
            holder._Profile_Image.setVisibility(View.GONE);
            holder._Stock_Image.setVisibility(View.VISIBLE);
        } else {
            GlideApp.with(context)
                    .load(profilepic)
                    .fitCenter().centerCrop()
                    .into(holder._Profile_Image);
            holder._Profile_Image.setVisibility(View.VISIBLE);
            holder._Stock_Image.setVisibility(View.GONE);
        }

        // A null complete, notMet or open count hides both bars.
        if (tasks == null || tasks.getComplete() == null || tasks.getNotMet() == null || tasks.getOpen() == null) {
            holder._ll_Progress_Bar.setVisibility(View.GONE);
            holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
        } else {
            try {
                String complete = tasks.getComplete();
                String notMet = tasks.getNotMet();
                String open = tasks.getOpen();

                String completePercent = tasks.getCompletePercent();
                String notMetPercent = tasks.getNotMetPercent();
                String openPercent = tasks.getOpenPercent();

                // Counts arrive as strings; a non-numeric one throws NumberFormatException, caught
                // below to hide both bars.
                double completeFloat = Double.valueOf(complete);
                double notMetFLoat = Double.valueOf(notMet);
                double openFloat = Double.valueOf(open);

                // Each segment's weight is its share of the total, e.g. complete 3, notMet 1, open
                // 4 gives total 8 and weights 0.375, 0.125 and 0.5, so with zero widths the layout
                // splits the bar in those proportions.
                double total = completeFloat + notMetFLoat + openFloat;
                double w1 = completeFloat / total;
                double w2 = notMetFLoat / total;
                double w3 = openFloat / total;

                // With a zero total the weights are 0/0, which is NaN, so the bar row is hidden
                // while the labels still show.
                if (total == 0)
                    holder._ll_Progress_Bar.setVisibility(View.GONE);

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) w1);
                holder._Complete_Bar.setLayoutParams(params1);
                // The label text combines the model's percentage string with the raw count;
                // percentages are taken as given, not derived from the weights.
                holder._tv_Complete_Bar.setText(String.format(context.getResources().getString(R.string.complete_bar), completePercent, complete));

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) w2);
                holder._NotMet_Bar.setLayoutParams(params2);
                holder._tv_NotMet_Bar.setText(String.format(context.getResources().getString(R.string.notmet_bar), notMetPercent, notMet));

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, (float) w3);
                holder._Open_Bar.setLayoutParams(params3);
                holder._tv_Open_Bar.setText(String.format(context.getResources().getString(R.string.open_bar), openPercent, open));

                // Visibility is set explicitly in both cases because recycled rows may have hidden
                // these layouts on an earlier bind.
                holder._ll_Progress_Bar.setVisibility(total == 0 ? View.GONE : View.VISIBLE);
                holder._ll_tv_Progress_Bar.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                holder._ll_Progress_Bar.setVisibility(View.GONE);
                holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
                holder._ll_Progress_Bar.setVisibility(View.GONE);
                holder._ll_tv_Progress_Bar.setVisibility(View.GONE);
            }
        }
        // Fonts are applied on every bind, for new and recycled rows alike.
        Utils.FONTS(context, holder._Name);
        Utils.FONTS(context, holder._tv_Complete_Bar);
        Utils.FONTS(context, holder._tv_NotMet_Bar);
        Utils.FONTS(context, holder._tv_Open_Bar);
        return row;

    }

    //Caches the row's views so they are looked up only once per row.
    class ViewHolder {
        TextView _Name, _tv_Complete_Bar, _tv_NotMet_Bar, _tv_Open_Bar;
        LinearLayout _ll_Progress_Bar, _ll_tv_Progress_Bar, _Client_Box;
        /**
         * The three bar segments are ImageViews sized only by their layout weights.
         */
        ImageView _Profile_Image, _Stock_Image, _Complete_Bar, _NotMet_Bar, _Open_Bar;
    }
}
