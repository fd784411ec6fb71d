/*
 * Shows a client's tasks as rows that slide open to reveal reopen, complete, not-met and delete
 * actions, and can switch to a mode where each row shows a delete checkbox instead. State for each
 * row is kept in two parallel structures, buttonsOpen for the slide state and checked for the
 * checkbox, both indexed by adapter position. They must stay the same length as the data list,
 * which remove() and updateList() maintain. Edits and status changes go to the fragment through
 * OpenCompleteListnerUpdate, which is the fragment itself. Deletions go to the fragment's
 * deleteTask or deleteAllSeries after a confirmation dialog.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.viewholder.EventOverviewViewHolder;
import com.evberio.fitsw.fragment.app.GifDialogFragment;
import com.evberio.fitsw.fragment.task.TaskOpenCompleteFragment;
import com.evberio.fitsw.listeners.OpenCompleteListnerUpdate;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import me.drakeet.materialdialog.MaterialDialog;

public class TaskOpenCompleteAdapter extends RecyclerView.Adapter<EventOverviewViewHolder> {

    private final Context context;
    private final int singleRow;
    /**
     * Rows come from getData(); this reference is replaced wholesale by updateList.
     */
    ClientOpenCompleteDashboard clientOpenCompleteDashboad;
    TaskOpenCompleteFragment taskFragment;
    /**
     * Slide state is stored here rather than in the holder, so a recycled holder is rebound to the
     * state of its new position.
     */
    ArrayList<Boolean> buttonsOpen;
    OpenCompleteListnerUpdate openCompleteListnerUpdate;
    private boolean[] checked;
    String clientName;
    /**
     * addDialog and the views below are shared fields, reassigned each time the series-delete
     * dialog is built, so button listeners always dismiss the most recently created dialog.
     */
    AlertDialog addDialog = null;
    TextView Msg, title;
    Button cancelButton, first_option, second_option;
    /**
     * Holds the recurring flag of the row last chosen for deletion; single deletion from the
     * series dialog resets it to "0".
     */
    String recurrance;
    /**
     * The celebration GIF is shown at most once for each adapter instance.
     */
    private boolean highFiveShown = false;
    private boolean isDeletingItems = false;
    User user;
    /**
     * Only appears in the getItemCount log line.
     */
    String openComplete;
    SharedPreferences prefs;

    /**
     * getData() must be non-null, since its size is read straight away, and taskFragment also
     * serves as the update listener.
     */
    public TaskOpenCompleteAdapter(User user, TaskOpenCompleteFragment taskFragment, Context context, ClientOpenCompleteDashboard clientOpenCompleteDash, String clientName, String openComplete,boolean canDelete) {
        this.user = user;
        this.context = context;
        this.taskFragment = taskFragment;
        this.singleRow = R.layout.layout_event_overview;
        this.clientOpenCompleteDashboad = clientOpenCompleteDash;
        // Collections.nCopies returns an immutable list; copying it into an ArrayList lets set()
        // and remove() work on it.
        this.buttonsOpen = new ArrayList<Boolean>(Collections.nCopies(clientOpenCompleteDashboad.getData().size(), false));
        // Delete-checkbox state per row, all unchecked; remove() shifts it with the data.
        this.checked = new boolean[clientOpenCompleteDashboad.getData().size()];
        Arrays.fill(checked, false);
        this.openCompleteListnerUpdate = taskFragment;
        this.clientName = clientName;
        this.openComplete = openComplete;
        this.canDelete = canDelete;
        // Preferences file named after the package; setNotMetComplete writes a flag to it.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Ids come from task ids in getItemId; if one fails to parse, stable ids are switched off
        // there, so each id is read once here, before a list observes the adapter.
        setHasStableIds(true);
        for (int i = 0; i < clientOpenCompleteDashboad.getData().size(); i++) getItemId(i);
    }

    private boolean canDelete;

    @NonNull
    @Override
    public EventOverviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(singleRow, parent, false);
        EventOverviewViewHolder holder = new EventOverviewViewHolder(view);
        view.setTag(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull EventOverviewViewHolder holder, int position) {
        ClientOpenCompleteDashboard.OpenCompleteDetails openCompleteDetails = clientOpenCompleteDashboad.getData().get(position);

        // Restores the saved slide state, so a recycled holder does not keep the previous row's
        // open or closed buttons.
        if (buttonsOpen.get(holder.getAdapterPosition())) {
            holder.openButtons(false);
        } else {
            holder.closeButtons(false);
        }

        // The position is read when the tap happens, not at bind time, so the flag still lands on
        // the right index after earlier rows were removed.
        holder._Slide_Button.setOnClickListener(v -> {
            if (holder.isOpen()) {
                buttonsOpen.set(holder.getAdapterPosition(), false);
                holder.closeButtons(true);
            } else {
                buttonsOpen.set(holder.getAdapterPosition(), true);
                holder.openButtons(true);
            }
        });
        // setting up short description thumbnail
        String thumbnail = openCompleteDetails.getThumbnail();
        // getThumbnail() must not return null; an empty string hides the image.
        if (!thumbnail.equals("")) {
            GlideApp.with(context).load(thumbnail).fitCenter().centerCrop().into(holder._thumbnailImage);
            holder._thumbnailImage.setVisibility(View.VISIBLE);
        } else {
            holder._thumbnailImage.setVisibility(View.GONE);
        }

        // The old listener is cleared first, because otherwise setChecked on a recycled checkbox
        // would fire it and write into another row's slot in checked.
        holder.checkDelete.setOnCheckedChangeListener(null);
        holder.checkDelete.setChecked(checked[holder.getAdapterPosition()]);
        holder.checkDelete.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checked[holder.getAdapterPosition()] = isChecked;
        });

        // Delete mode swaps the slide button for the checkbox; setDeletingItems rebinds every row
        // so they all switch together.
        if (isDeletingItems) {
            holder._Slide_Button.setVisibility(View.GONE);
            holder.checkDelete.setVisibility(View.VISIBLE);
        } else {
            holder._Slide_Button.setVisibility(View.VISIBLE);
            holder.checkDelete.setVisibility(View.GONE);
        }

        // setting up open-complete name
        holder._Goal_Name.setText(openCompleteDetails.getNote());
        holder._Goal_Name.setTextSize(14f);

        //hide delete button for non trainer users
        if ("0".equals(user.getDataNoArray().getTrainer()) && !canDelete) {
            holder._Slide_Delete.setVisibility(View.GONE);
        }

        // Hide the action matching the current status: "0" hides reopen, "1" hides complete, "2"
        // hides not-met. The others are shown again, as a recycled holder may have hidden them.
        holder._Slide_Open.setVisibility(openCompleteDetails.getComplete().equals("0") ? View.GONE : View.VISIBLE);
        holder._Slide_Complete.setVisibility(openCompleteDetails.getComplete().equals("1") ? View.GONE : View.VISIBLE);
        holder._Slide_NotMet.setVisibility(openCompleteDetails.getComplete().equals("2") ? View.GONE : View.VISIBLE);

        if (clientName.equals("My Favorites")) {
            holder._Goal_date.setText(context.getResources().getString(R.string.favorite_task));
        } else {
            holder._Goal_date.setText(Utils.getFormattedDateWithWeekday(openCompleteDetails.getShortDate()));
            String startAndEndTime = openCompleteDetails.getStartAndEndTime();
            // Time is hidden when empty, as a recycled row may still show another task's time.
            if (startAndEndTime != null && startAndEndTime.length() > 0) {
                holder._Goal_time.setVisibility(View.VISIBLE);
                holder._Goal_time.setText(startAndEndTime);
            } else {
                holder._Goal_time.setVisibility(View.GONE);
            }
        }

        // setting up listeners for the edit, update (incomplete, complete, notmet) completion status
        // and deletion of client-open-completes
        holder._Front_Layout.setOnClickListener(v -> {
            openCompleteListnerUpdate.edit_task(openCompleteDetails);
        });

        holder._Slide_Delete.setOnClickListener(v -> {
            // The size check stops a tap on a row whose position is now past the end of the data.
            if (taskFragment != null && clientOpenCompleteDashboad.getData().size() > holder.getAdapterPosition()) {
                recurrance = clientOpenCompleteDashboad.getData().get(holder.getAdapterPosition()).getRecurring();
                // A recurring value other than "0" opens the series dialog (this task or the whole
                // series); "0" gets a plain confirm.
                if (!recurrance.equals("0")) {
                    showDialogForDuplicationWorkoutToDelete(holder, holder.getAdapterPosition(), context.getResources().getString(R.string.duplicate_task_detail), "recurence_group", context.getString(R.string.delete_this_task) + "?");
                } else {
                    showDialogForSingleWorkoutToDelete(holder, holder.getAdapterPosition(), context.getResources().getString(R.string.are_you_sure_delete), recurrance, "recurence_none", context.getString(R.string.alert));
                }
            }
        });

        holder._Slide_Open.setOnClickListener(v -> {
            // Each of the three status actions passes its status name, which setNotMetComplete
            // maps to an index.
            setNotMetComplete(openCompleteDetails, holder.getAdapterPosition(), "incomplete",holder);
        });

        holder._Slide_Complete.setOnClickListener(v -> {
            setNotMetComplete(openCompleteDetails, holder.getAdapterPosition(), "complete",holder);
        });

        holder._Slide_NotMet.setOnClickListener(v -> {
            setNotMetComplete(openCompleteDetails, holder.getAdapterPosition(), "notMet",holder);
        });

        // Runs after the status-based visibility above, so on the favorites list all three status
        // actions end up hidden whatever the status.
        if (clientName.equals("My Favorites")) {
            holder._Slide_Complete.setVisibility(View.GONE);
            holder._Slide_NotMet.setVisibility(View.GONE);
            holder._Slide_Open.setVisibility(View.GONE);
        }

        // Published "1" hides the draft tag and "0" shows it; null or any other value leaves its
        // visibility as it was.
        if (openCompleteDetails.getPublished() != null && openCompleteDetails.getPublished().equals("1")) {
            holder._Draft.setVisibility(View.GONE);
        } else if (openCompleteDetails.getPublished() != null && openCompleteDetails.getPublished().equals("0")) {
            holder._Draft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Drops the row from the data, the slide flags and the check flags together.
     */
    public void remove(int position) {
        // Example: with 5 rows, remove(2) drops index 2 from the data and from buttonsOpen,
        // arraycopy moves checked[3..4] down to [2..3], and copyOf trims checked to length 4. An
        // out-of-range position throws from List.remove before the arrays are touched.
        clientOpenCompleteDashboad.getData().remove(position);
        buttonsOpen.remove(position);
        System.arraycopy(checked, position + 1, checked, position, checked.length - position - 1);
        checked = Arrays.copyOf(checked, checked.length - 1);
        notifyItemRemoved(position);
    }

    /**
     * Resets every slide and checkbox state to false for the new list.
     */
    public void updateList(ClientOpenCompleteDashboard myList) {
        this.clientOpenCompleteDashboad = myList;
        this.buttonsOpen = new ArrayList<Boolean>(Collections.nCopies(myList.getData().size(), false));
        this.checked = new boolean[myList.getData().size()];
        Arrays.fill(checked, false);
        notifyDataSetChanged();
    }

    /**
     * Finds the index of the status name in Constants.completeTypes, and the last match wins. A
     * name with no match leaves the index at 0. The index, the client and task ids and the
     * position go to update_task, and then a snackbar is picked by name: "incomplete", "notMet",
     * or otherwise the complete message.
     */
    private void setNotMetComplete(ClientOpenCompleteDashboard.OpenCompleteDetails openCompleteDetails, int adapterPosition, String notmet,EventOverviewViewHolder holder) {
        int completeTypeIndex = 0;
        for (int i = 0; i < Constants.completeTypes.length; i++) {
            if (Constants.completeTypes[i].equals(notmet)) {
                completeTypeIndex = i;
            }
        }
        openCompleteListnerUpdate.update_task(openCompleteDetails.getClientID(), openCompleteDetails.getTaskId(), adapterPosition, completeTypeIndex);
        if (notmet.equals("incomplete")) {
            Utils.showSnackbar(context, "" + context.getResources().getString(R.string.reopen_task));
        } else if (notmet.equals("notMet")) {
            Utils.showSnackbar(context, "" + context.getResources().getString(R.string.notmet_task));
        } else {
            Utils.showSnackbar(context, "" + context.getResources().getString(R.string.complete_task));
        }
        // The flag is set on every status change, whatever the status.
        prefs.edit().putBoolean("has_completed_item", true).apply();

        // The GIF appears only for index 1, only for client users, and only once. If showing it
        // throws, the exception is swallowed and highFiveShown stays false, so a later status
        // change tries again.
        if (completeTypeIndex == 1 && !highFiveShown && user != null && user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()) {
            try {
                GifDialogFragment dialog = GifDialogFragment.newInstance("https://cdn.app.example/assets/img/badges/HighFive.gif");
                dialog.show(taskFragment.getChildFragmentManager(), "gif_dialog_fragment");
                highFiveShown = true;
            } catch (Exception ignored) {
                // don't show
            }
        }
    }
    public boolean isDeletingItems() {
        return isDeletingItems;
    }

    public void setDeletingItems(boolean deletingItems) {
        isDeletingItems = deletingItems;
        notifyDataSetChanged();
    }

    /**
     * Index i of checked matches data index i, because remove() shifts both together; an empty
     * list is returned when nothing is checked.
     */
    public ArrayList<String> getCheckedEvents() {
        ArrayList<String> chckedEvents = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                chckedEvents.add(clientOpenCompleteDashboad.getData().get(i).getTaskId());
            }
        }
        return chckedEvents;
    }

    /**
     * Uses the numeric task id as a stable id; a non-numeric id falls back to the position, and
     * turns stable ids off while no list observes the adapter yet (they can't change after).
     */
    @Override
    public long getItemId(int position) {
        try {
            return Long.parseLong(clientOpenCompleteDashboad.getData().get(position).getTaskId());
        } catch (NumberFormatException ignored) {
            if (!hasObservers()) setHasStableIds(false);
        }
        return position;
    }

    /**
     * position is fixed when the dialog opens, and each button closes the row's slide buttons
     * before dismissing.
     */
    private void showDialogForDuplicationWorkoutToDelete(EventOverviewViewHolder holder,int position, String msg, String recurGroup, String title1) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View dialogView = layoutInflater.inflate(R.layout.custom_dialog_for_delete_series, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);

        // Must run before the texts and listeners below are set, since it fills the shared view
        // fields they use.
        initViewCustom(dialogView);

        title.setText(title1);
        Msg.setText(msg);
        first_option.setText(context.getResources().getString(R.string.delete_this_task));
        first_option.setOnClickListener(v -> {
            // Recorded as non-recurring before only this occurrence is deleted.
            recurrance = "0";
            taskFragment.deleteTask(position);
            holder.closeButtons(true);
            addDialog.dismiss();
        });
        second_option.setOnClickListener(v -> {
            taskFragment.deleteAllSeries(position);
            holder.closeButtons(true);
            addDialog.dismiss();
        });

        cancelButton.setOnClickListener(v -> {
            holder.closeButtons(true);
            addDialog.dismiss();
        });
        addDialog = alertDialogBuilder.create();
        addDialog.show();
        // Back press or an outside touch will not dismiss it, so only the three buttons close the
        // dialog.
        addDialog.setCancelable(false);
    }

    private void initViewCustom(View dialogView) {
        title = dialogView.findViewById(R.id.title);
        Msg = dialogView.findViewById(R.id.msg);
        first_option = dialogView.findViewById(R.id.first_option);
        second_option = dialogView.findViewById(R.id.second_option);
        cancelButton = dialogView.findViewById(R.id.cancel_option);
    }

    private void showDialogForSingleWorkoutToDelete(EventOverviewViewHolder holder,int position, String msg, String recurrance, String recurGroup, String title) {

        // Only Cancel closes the row's slide buttons; OK calls deleteTask with the position
        // captured when the dialog opened.
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setTitle("" + title);
        dialog.setMessage("" + msg);
        dialog.setPositiveButton(context.getResources().getString(R.string.ok), v -> {
            taskFragment.deleteTask(position);
            dialog.dismiss();
        });

        dialog.setNegativeButton(context.getResources().getString(R.string.cancel), v -> {
            holder.closeButtons(true);
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Logs the size and the page label on every call.
        Log.d(Utils.TAG, "Size in adapter getItemCount : " + clientOpenCompleteDashboad.getData().size() + " || page : " + openComplete);
        return clientOpenCompleteDashboad.getData().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 reports type 1 and the rest report 0; onCreateViewHolder ignores the type and
        // inflates the same layout for both.
        if (position == 0) {
            return 1;
        }
        return 0;
    }

}
