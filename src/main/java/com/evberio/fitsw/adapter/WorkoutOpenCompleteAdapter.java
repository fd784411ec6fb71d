/*
 * Binds workout or diet entries to rows that each have a front area plus a tray of open, complete,
 * not-met and delete buttons that a slide button opens and closes. Rows come from one of two
 * sources: a dashboard object or a list of Workout records. When the dashboard is set it takes
 * priority in binding, counting and removal. Per-row UI state lives in buttonsOpen and checked,
 * indexed by adapter position and kept aligned with the data by the constructors, remove and
 * updateList. Row taps go back to the fragment through the listener (edit_task, update_task) or,
 * after a confirmation dialog, through deleteWorkout or deleteAllSeries.
 */
package com.evberio.fitsw.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.adapter.viewholder.EventOverviewViewHolder;
import com.evberio.fitsw.fragment.app.GifDialogFragment;
import com.evberio.fitsw.fragment.workout.WorkoutDietOpenCompleteFragment;
import com.evberio.fitsw.listeners.OpenCompleteListnerUpdate;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.GlideApp;
import com.evberio.fitsw.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Rows are never distinguished by type, so a recycled holder keeps whatever visibility or text the
 * last bind left on it unless the bind sets that view again.
 */
public class WorkoutOpenCompleteAdapter extends RecyclerView.Adapter<EventOverviewViewHolder> {

    /**
     * Read for the trainer flag that, together with canDelete, hides the delete button, and for
     * the client check that gates the high-five dialog.
     */
    User user;
    private final Context context;
    WorkoutOpenCompleteAdapter context_this;
    WorkoutDietOpenCompleteFragment taskFragment;
    /**
     * The single layout inflated for every row; getItemViewType always returns 0, so no other
     * layout is used.
     */
    private final int singleRow;
    /**
     * When non-null, onBindViewHolder, getItemCount, remove and getCheckedEvents read from this
     * instead of workoutEventsList.
     */
    ClientOpenCompleteDashboard clientOpenCompleteDashboard;
    /**
     * One entry per row telling whether its button tray is open; it is needed because holders are
     * recycled and would otherwise show another row's tray state.
     */
    ArrayList<Boolean> buttonsOpen;
    /**
     * Checkbox state per row for batch deletion, read by getCheckedEvents; its length must track
     * the item count or the index lookups in bind go out of range.
     */
    private boolean[] checked;
    /**
     * Holds the same fragment as taskFragment, seen through the listener interface that receives
     * edit and status-change calls.
     */
    OpenCompleteListnerUpdate openCompleteListnerUpdate;
    /**
     * Compared against "workout" only; any other value is treated as diet for ids, dialog texts
     * and favorite labels.
     */
    String Action;
    /**
     * clientName is compared with the all-clients string resource to append client names, and with
     * "My Favorites" to show a favorite label and hide status buttons.
     */
    String clientName, openComplete;
    /**
     * Delete is hidden only when this is false and the user's trainer flag is "0"; a true value
     * keeps delete for non-trainers.
     */
    private boolean canDelete;
    /**
     * Private preferences file named after the package; this adapter writes has_completed_item
     * into it on every status change.
     */
    SharedPreferences prefs;

    /**
     * Dashboard-backed constructor: workoutEventsList stays null, so all reads go through the
     * dashboard, which must be non-null because its size is read here. Every tray starts closed
     * and every checkbox unchecked.
     */
    public WorkoutOpenCompleteAdapter(User user, WorkoutDietOpenCompleteFragment taskFragment, Context context, ClientOpenCompleteDashboard clientOpenCompleteDashboard,
                                      String s, String clientName, String openComplete, boolean canDelete) {
        this.user = user;
        this.context = context;
        this.context_this = this;
        this.taskFragment = taskFragment;
        this.singleRow = R.layout.layout_event_overview;
        this.clientOpenCompleteDashboard = clientOpenCompleteDashboard;
        this.buttonsOpen = new ArrayList<>(Collections.nCopies(clientOpenCompleteDashboard.getData().size(), false));
        this.checked = new boolean[clientOpenCompleteDashboard.getData().size()];
        Arrays.fill(this.checked, false);
        // The assignment compiles only because the fragment type implements the listener
        // interface, so edits and status updates reach the same fragment that performs deletes.
        openCompleteListnerUpdate = taskFragment;
        Action = s;
        this.clientName = clientName;
        this.openComplete = openComplete;
        this.canDelete = canDelete;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * List-backed constructor: clientOpenCompleteDashboard stays null, so every dashboard check
     * fails and binding, counting and removal use the list, which must be non-null.
     */
    public WorkoutOpenCompleteAdapter(User user, WorkoutDietOpenCompleteFragment taskFragment, Context context, ArrayList<Workout> workoutEventsList,
                                      String s, String clientName, String openComplete, boolean canDelete) {
        this.user = user;
        this.context = context;
        this.context_this = this;
        this.taskFragment = taskFragment;
        this.singleRow = R.layout.layout_event_overview;
        this.workoutEventsList = workoutEventsList;
        this.buttonsOpen = new ArrayList<>(Collections.nCopies(workoutEventsList.size(), false));
        this.checked = new boolean[workoutEventsList.size()];
        Arrays.fill(this.checked, false);
        openCompleteListnerUpdate = taskFragment;
        Action = s;
        this.clientName = clientName;
        this.openComplete = openComplete;
        this.canDelete = canDelete;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Uses the position as the id, so after a removal the rows below take new ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public EventOverviewViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(singleRow, parent, false);
        final EventOverviewViewHolder _viewHolder = new EventOverviewViewHolder(view);
        view.setTag(_viewHolder);
        return _viewHolder;
    }

    @Override
    public void onBindViewHolder(final EventOverviewViewHolder holder, final int position) {
        // A dashboard row is bound only when its note is non-null; otherwise control falls to the
        // list test, which in dashboard mode fails because the list is null, leaving that row's
        // views as the recycled holder had them.
        if (clientOpenCompleteDashboard != null && clientOpenCompleteDashboard.getData().get(position).getNote() != null) {
            ClientOpenCompleteDashboard.OpenCompleteDetails detail = clientOpenCompleteDashboard.getData().get(position);

            // An empty note still renders, but the detail is logged to Analytics as a render error
            // with the detail parcelled into the event bundle.
            if(detail.getNote().length() == 0) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putParcelable("workout", detail);
                bundle.putString("location", "Workout_Open_Complete_Adapter.java:142");
                mFirebaseAnalytics.logEvent("Workout_Render_Error", bundle);
            }

            // An empty URL hides the thumbnail instead of loading it; getThumbnail must not return
            // null or equals throws.
            if (!detail.getThumbnail().equals("")) {
                GlideApp.with(context)
                        .load(detail.getThumbnail())
                        .fitCenter()
                        .centerCrop()
                        .into(holder._thumbnailImage);

                holder._thumbnailImage.setVisibility(View.VISIBLE);
            } else {
                holder._thumbnailImage.setVisibility(View.GONE);
            }

            // In the all-clients view the client name is appended after a dash, e.g. note "Legs"
            // for client "A" shows "Legs-A"; otherwise only the note is shown.
            if(clientName.equals(context.getResources().getString(R.string.all_clients))){
                holder._Goal_Name.setText(detail.getNote() + "-" + detail.getClientName());
            }else{
                holder._Goal_Name.setText(detail.getNote());
            }

            if(holder._Goal_Name.length() > 30){
                holder._Goal_Name.setTextSize(14);
            }else{
                holder._Goal_Name.setTextSize(14);
            }

            // The delete button is only ever hidden, never set back to visible, so a recycled
            // holder carries over an earlier hidden state.
            if("0".equals(user.getDataNoArray().getTrainer()) && !canDelete){
                holder._Slide_Delete.setVisibility(View.GONE);
            }
            // Status codes "0", "1" and "2" each hide the button for the row's current state and
            // show the other two, e.g. complete "1" hides Complete and shows Open and Not Met;
            // setting both directions clears state left by a recycled holder.
            holder._Slide_Open.setVisibility(detail.getComplete().equals("0") ? View.GONE : View.VISIBLE);
            holder._Slide_Complete.setVisibility(detail.getComplete().equals("1") ? View.GONE : View.VISIBLE);
            holder._Slide_NotMet.setVisibility(detail.getComplete().equals("2") ? View.GONE : View.VISIBLE);
            // Favorites show a fixed workout or diet label in place of the date, and the time view
            // is left as it was.
            if(clientName.equals("My Favorites")){
                if(Action.equals("workout")){
                    holder._Goal_date.setText(context.getResources().getString(R.string.favorite_workout));
                }else{
                    holder._Goal_date.setText(context.getResources().getString(R.string.favorite_diet));
                }
            } else{
                // The short date is formatted with its weekday; the time view is shown only when
                // the start-and-end string is non-empty.
                holder._Goal_date.setText(Utils.getFormattedDateWithWeekday(detail.getShortDate()));

                String startEndTime = detail.getStartAndEndTime();
                if (startEndTime != null && startEndTime.length()>0){
                    holder._Goal_time.setVisibility(View.VISIBLE);
                    holder._Goal_time.setText(startEndTime);
                } else {
                    holder._Goal_time.setVisibility(View.GONE);
                }
            }

            // A tap on the front layout passes this row's detail to the fragment for editing.
            holder._Front_Layout.setOnClickListener(view -> {
                Log.i("dhl", "_Front_Layout clicked.");
                openCompleteListnerUpdate.edit_task(detail);
            });

            // The saved tray state is applied without animation, which a freshly bound holder
            // needs so it does not animate into another position's state.
            if(buttonsOpen.get(holder.getAdapterPosition())){
                holder.openButtons(false);
            }else{
                holder.closeButtons(false);
            }

            try {
                // The toggle updates both the holder and buttonsOpen, with the position read at
                // tap time, so the state survives scrolling and rebinding.
                holder._Slide_Button.setOnClickListener(view -> {
                    Log.i("WorkoutOpenComplete", "Slide Button clicked");
                    if (holder.isOpen()) {
                        buttonsOpen.set(holder.getAdapterPosition(), false);
                        holder.closeButtons(true);
                    } else {
                        buttonsOpen.set(holder.getAdapterPosition(), true);
                        holder.openButtons(true);
                    }
                });
            }catch (Exception e){
                Log.e("WorkoutOpenComplete", "Slide Button clicked exception, : "+e);
            }

            // The old listener is removed first so that restoring the saved value does not fire it
            // and write into checked.
            holder.checkDelete.setOnCheckedChangeListener(null);
            holder.checkDelete.setChecked(checked[holder.getAdapterPosition()]);

            // The position is read inside the listener so a tap writes to the row's current index
            // even after earlier rows were removed.
            holder.checkDelete.setOnCheckedChangeListener((view, isChecked) -> checked[holder.getAdapterPosition()] = isChecked);

            // Delete mode swaps the slide button for the checkbox on every row; setDeletingItems
            // triggers the rebind that applies it.
            if(isDeletingItems){
                holder._Slide_Button.setVisibility(View.GONE);
                holder.checkDelete.setVisibility(View.VISIBLE);
            }else{
                holder._Slide_Button.setVisibility(View.VISIBLE);
                holder.checkDelete.setVisibility(View.GONE);
            }

            // The recurring value decides the dialog: "0" means a single entry and gets a plain
            // OK/Cancel prompt, any other value gets the series dialog offering one or all. The
            // value is stored in recurrance.
            holder._Slide_Delete.setOnClickListener(view -> {
                if (taskFragment != null) {
                    if(Action.equals("workout")) {
                        recurrance = clientOpenCompleteDashboard.getData().get(holder.getAdapterPosition()).getRecurring();
                        if(!recurrance.equals("0")){
                            showDialogForRapeatDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.duplicate_workout_detail),context.getResources().getString(R.string.duplicate_workout_title),"Delete This Workout");
                        }
                        else{
                            showDialogForSingleDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.are_you_sure_delete),context.getResources().getString(R.string.alert));
                        }
                    }
                    else{
                        recurrance = clientOpenCompleteDashboard.getData().get(holder.getAdapterPosition()).getRecurring();
                        if(!recurrance.equals("0")){
                            showDialogForRapeatDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.duplicate_diet_detail),context.getResources().getString(R.string.duplicate_diet_title),"Delete This Nutrition");
                        }
                        else{
                            showDialogForSingleDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.are_you_sure_delete),context.getResources().getString(R.string.alert));
                        }
                    }
                }
            });

            // Each status button sends its key to setNotMetComplete, which turns it into an index
            // into Constants.completeTypes.
            holder._Slide_Open.setOnClickListener(view -> {
                setNotMetComplete(detail, holder.getAdapterPosition(), "incomplete");
            });

            holder._Slide_Complete.setOnClickListener(view -> {
                setNotMetComplete(detail, holder.getAdapterPosition(), "complete");
            });

            holder._Slide_NotMet.setOnClickListener(view -> {
                setNotMetComplete(detail, holder.getAdapterPosition(), "notMet");
            });

            // Favorites have no status, so all three status buttons are hidden, overriding the
            // visibility set a few lines above.
            if(clientName.equals("My Favorites")){
                holder._Slide_Complete.setVisibility(View.GONE);
                holder._Slide_NotMet.setVisibility(View.GONE);
                holder._Slide_Open.setVisibility(View.GONE);
            }

            // Published "1" hides the draft marker and "0" shows it; null or any other value
            // leaves the marker as the recycled holder had it.
            if (detail.getPublished() != null && detail.getPublished().equals("1")) {
                holder._Draft.setVisibility(View.GONE);
            } else if (detail.getPublished() != null && detail.getPublished().equals("0")){
                holder._Draft.setVisibility(View.VISIBLE);
            }
        } else if (workoutEventsList != null && workoutEventsList.get(position).getNote() != null) {
            Workout workout = workoutEventsList.get(position);

            // Putting the Workout into the bundle as a Parcelable requires that Workout implements
            // Parcelable, as OpenCompleteDetails does above.
            if (workout.getNote().length() == 0) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                Bundle bundle = new Bundle();
                bundle.putParcelable("workout", workout);
                bundle.putString("location", "Workout_Open_Complete_Adapter.java:142");
                mFirebaseAnalytics.logEvent("Workout_Render_Error", bundle);
            }

            if (!workout.getThumbnail().equals("")) {
                GlideApp.with(context)
                        .load(workout.getThumbnail())
                        .fitCenter()
                        .centerCrop()
                        .into(holder._thumbnailImage);

                holder._thumbnailImage.setVisibility(View.VISIBLE);
            } else {
                holder._thumbnailImage.setVisibility(View.GONE);
            }

            if (clientName.equals(context.getResources().getString(R.string.all_clients))) {
                holder._Goal_Name.setText(workout.getNote() + "-" + workout.getClientName());
            }else{
                holder._Goal_Name.setText(workout.getNote());
            }

            holder._Goal_Name.setTextSize(14);

            if("0".equals(user.getDataNoArray().getTrainer()) && !canDelete){
                holder._Slide_Delete.setVisibility(View.GONE);
            }
            if(workout.getComplete().equals("0")){
                holder._Slide_Open.setVisibility(View.GONE);
            }
            if(workout.getComplete().equals("1")){
                holder._Slide_Complete.setVisibility(View.GONE);
            }
            if(workout.getComplete().equals("2")){
                holder._Slide_NotMet.setVisibility(View.GONE);
            }
            if(clientName.equals("My Favorites")){
                if(Action.equals("workout")){
                    holder._Goal_date.setText(context.getResources().getString(R.string.favorite_workout));
                }else{
                    holder._Goal_date.setText(context.getResources().getString(R.string.favorite_diet));
                }
            } else{
                // This branch formats getDate, not a short date field, for the weekday display.
                holder._Goal_date.setText(Utils.getFormattedDateWithWeekday(workout.getDate()));

                // Time shows only when both ends are non-null, joined with a dash, e.g. "08:00"
                // and "09:00" give "08:00-09:00"; an empty string still passes and shows.
                if (workout.getStart_time() != null && workout.getEnd_time() != null) {
                    String eventTime = workout.getStart_time() + "-" + workout.getEnd_time();
                    holder._Goal_time.setVisibility(View.VISIBLE);
                    holder._Goal_time.setText(eventTime);
                } else {
                    holder._Goal_time.setVisibility(View.GONE);
                }
            }

            holder._Front_Layout.setOnClickListener(view -> {
                Log.i("dhl", "_Front_Layout clicked.");
                openCompleteListnerUpdate.edit_task(workout);
            });

            if(buttonsOpen.get(holder.getAdapterPosition())){
                holder.openButtons(false);
            }else{
                holder.closeButtons(false);
            }

            try {
                holder._Slide_Button.setOnClickListener(view -> {
                    Log.i("WorkoutOpenComplete", "Slide Button clicked");
                    if (holder.isOpen()) {
                        buttonsOpen.set(holder.getAdapterPosition(), false);
                        holder.closeButtons(true);
                    } else {
                        buttonsOpen.set(holder.getAdapterPosition(), true);
                        holder.openButtons(true);
                    }
                });
            }catch (Exception e){
                Log.e("WorkoutOpenComplete", "Slide Button clicked exception, : "+e);
            }

            holder.checkDelete.setOnCheckedChangeListener(null);
            holder.checkDelete.setChecked(checked[holder.getAdapterPosition()]);

            holder.checkDelete.setOnCheckedChangeListener((view, isChecked) -> checked[holder.getAdapterPosition()] = isChecked);

            if(isDeletingItems){
                holder._Slide_Button.setVisibility(View.GONE);
                holder.checkDelete.setVisibility(View.VISIBLE);
            }else{
                holder._Slide_Button.setVisibility(View.VISIBLE);
                holder.checkDelete.setVisibility(View.GONE);
            }

            holder._Slide_Delete.setOnClickListener(view -> {
                if (taskFragment != null) {
                    if(Action.equals("workout")) {
                        // The recurring value is converted with toString so it can be compared to
                        // "0"; a null value would throw here.
                        recurrance = workoutEventsList.get(holder.getAdapterPosition()).getRecurring().toString();
                        if(!recurrance.equals("0")){
                            showDialogForRapeatDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.duplicate_workout_detail),context.getResources().getString(R.string.duplicate_workout_title),"Delete This Workout");
                        }
                        else{
                            showDialogForSingleDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.are_you_sure_delete),context.getResources().getString(R.string.alert));
                        }

                    }
                    else{
                        recurrance = workoutEventsList.get(holder.getAdapterPosition()).getRecurring().toString();
                        if(!recurrance.equals("0")){
                            showDialogForRapeatDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.duplicate_diet_detail),context.getResources().getString(R.string.duplicate_diet_title),"Delete This Nutrition");
                        }
                        else{
                            showDialogForSingleDietWorkoutToDelete(holder,holder.getAdapterPosition(),context.getResources().getString(R.string.are_you_sure_delete),context.getResources().getString(R.string.alert));
                        }
                    }
                }
            });

            holder._Slide_Open.setOnClickListener(view -> {
                setNotMetComplete(workout, holder.getAdapterPosition(), "incomplete");
            });

            holder._Slide_Complete.setOnClickListener(view -> {
                setNotMetComplete(workout, holder.getAdapterPosition(), "complete");
            });

            holder._Slide_NotMet.setOnClickListener(view -> {
                setNotMetComplete(workout, holder.getAdapterPosition(), "notMet");
            });

            if(clientName.equals("My Favorites")){
                holder._Slide_Complete.setVisibility(View.GONE);
                holder._Slide_NotMet.setVisibility(View.GONE);
                holder._Slide_Open.setVisibility(View.GONE);
            }

            // Published is numeric here, with 1 hiding the draft marker and 0 showing it; null or
            // other values leave it unchanged.
            if (workout.getPublished() != null && workout.getPublished() == 1) {
                holder._Draft.setVisibility(View.GONE);
            } else if (workout.getPublished() != null && workout.getPublished() == 0){
                holder._Draft.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This returns ids of the checked rows in index order. For workouts it reads event ids from
     * workoutEventsList, or workout ids from the dashboard data when the adapter shows that.
     * Otherwise it reads diet ids from the dashboard data.
     */
    public ArrayList<String> getCheckedEvents(){
        ArrayList<String> checkedEvents = new ArrayList<>();
        // Index i must refer to the same row in checked and in the data list, which remove and
        // updateList keep aligned.
        for (int i = 0; i < checked.length; i++)
            if(checked[i]){
                if(Action.equals("workout") && clientOpenCompleteDashboard == null)
                checkedEvents.add(workoutEventsList.get(i).getEvent_id());
                else if(Action.equals("workout"))
                    checkedEvents.add(clientOpenCompleteDashboard.getData().get(i).getWorkout_id());
                else
                    checkedEvents.add(clientOpenCompleteDashboard.getData().get(i).getDiet_id());
            }

        return checkedEvents;
    }

    ClientOpenCompleteDashboard.OpenCompleteDetails detail;
    /**
     * Null in dashboard mode; getItemCount falls back to it whenever the dashboard is null.
     */
    ArrayList<Workout> workoutEventsList;
    /**
     * Holds the recurring value of the last row whose delete was tapped; the single-delete option
     * in the series dialog resets it to "0".
     */
    String recurrance;

    /**
     * The item, its buttonsOpen entry and its checked entry are removed together so all stay
     * aligned by index. An out-of-range position is reported to Crashlytics instead of thrown.
     */
    public void remove(int position) {
        try {
            if(clientOpenCompleteDashboard != null)
                clientOpenCompleteDashboard.getData().remove(position);
            else if (workoutEventsList != null)
                workoutEventsList.remove(position);
            // The int overload of ArrayList.remove is chosen, so this removes by index and not the
            // first matching Boolean.
            buttonsOpen.remove(position);
            // Shifts the tail left and drops the last slot, e.g. [a,b,c] at position 0 becomes
            // [b,c,c] and then [b,c].
            System.arraycopy(checked, position + 1, checked, position, checked.length - position - 1);
            checked = Arrays.copyOf(checked, checked.length - 1);
            // Only the removed row is notified, so the rows below keep their holders and their
            // listeners read the new positions through getAdapterPosition.
            notifyItemRemoved(position);
        } catch (ArrayIndexOutOfBoundsException e) {
            Throwable caughtE = new Throwable("Error while removing item", e);
            FirebaseCrashlytics.getInstance().recordException(caughtE);
        }
    }

    /**
     * Trays all close, while checkbox flags are kept by index: growing from 3 to 5 rows turns
     * [t,f,t] into [t,f,t,f,f], and shrinking truncates. The list field is not cleared, but the
     * dashboard takes priority wherever it is non-null.
     */
    public void updateList(ClientOpenCompleteDashboard clientOpenCompleteDashboard) {
        this.clientOpenCompleteDashboard = clientOpenCompleteDashboard;
        this.buttonsOpen = new ArrayList<>(Collections.nCopies(clientOpenCompleteDashboard.getData().size(), false));
        this.checked = Arrays.copyOf(this.checked, clientOpenCompleteDashboard.getData().size());
        notifyDataSetChanged();
    }

    /**
     * Same reset as the dashboard overload, for the list source; the dashboard field is left as it
     * is, and if it is non-null it still takes priority.
     */
    public void updateList(ArrayList<Workout> workoutEventsList) {
        this.workoutEventsList = workoutEventsList;
        this.buttonsOpen = new ArrayList<>(Collections.nCopies(workoutEventsList.size(), false));
        this.checked = Arrays.copyOf(this.checked, workoutEventsList.size());
        notifyDataSetChanged();
    }

    private boolean isDeletingItems = false;

    public boolean isDeletingItems() {
        return isDeletingItems;
    }

    /**
     * A full refresh is needed because every bound row has to swap its slide button and checkbox.
     */
    public void setDeletingItems(boolean deletingItems) {
        isDeletingItems = deletingItems;
        notifyDataSetChanged();
    }

    /**
     * The status key is looked up across the whole array, so the last match wins and an unknown
     * key gives 0. The index goes to update_task together with the client id, the workout or diet
     * id and the row position, and a snackbar confirms the change.
     */
    private void setNotMetComplete(ClientOpenCompleteDashboard.OpenCompleteDetails detail, int position, String notMetOpenComplete){
        // index of the requested status in Constants.completeTypes
        int open_complete = 0;
        for (int i = 0; i < Constants.completeTypes.length; i++){
            if(Constants.completeTypes[i].equals(notMetOpenComplete)){
                open_complete = i;
            }
        }
        if(Action.equals("workout")) {
            openCompleteListnerUpdate.update_task(detail.getClientID(), detail.getWorkout_id(), position, open_complete);
            if (notMetOpenComplete.equals("incomplete"))
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.reopen_workout));
            else if (notMetOpenComplete.equals("notMet"))
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.notmet_workout));
            else
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.complete_workout));
        }else{
            openCompleteListnerUpdate.update_task(detail.getClientID(), detail.getDiet_id(), position, open_complete);
            if (notMetOpenComplete.equals("incomplete"))
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.reopen_diet));
            else if (notMetOpenComplete.equals("notMet"))
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.notmet_diet));
            else
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.complete_diet));
        }

        // Set on any status change, including reopening, not only on completion.
        prefs.edit().putBoolean("has_completed_item", true).apply();

        // The GIF dialog is shown only for index 1, only to client users, and only once per
        // adapter instance. The flag is set only after show returns, so a failed launch leaves it
        // free to try again.
        if (open_complete == 1 && !highFiveShown && user != null &&
                user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()) {
            try {
                GifDialogFragment.newInstance("https://cdn.trainerapp.example/assets/img/badges/HighFive.gif").show(taskFragment.getChildFragmentManager(), "gif_dialog_fragment");
                highFiveShown = true;
            } catch (Exception e) {
                // issue launching
            }
        }
    }

    /**
     * Workout overload: when Action is not "workout" it sends no update and shows no snackbar,
     * though the preference write and GIF check still run.
     */
    private void setNotMetComplete(Workout workout, int position, String notMetOpenComplete){
        // index of the requested status in Constants.completeTypes
        int open_complete = 0;
        for (int i = 0; i < Constants.completeTypes.length; i++){
            if(Constants.completeTypes[i].equals(notMetOpenComplete)){
                open_complete = i;
            }
        }
        if(Action.equals("workout")) {
            openCompleteListnerUpdate.update_task(workout.getClient_id(), workout.getWorkout_id(), position, open_complete);
            if (notMetOpenComplete.equals("incomplete"))
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.reopen_workout));
            else if (notMetOpenComplete.equals("notMet"))
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.notmet_workout));
            else
                Utils.showSnackbar(context, "" + context.getResources().getString(R.string.complete_workout));
        }

        prefs.edit().putBoolean("has_completed_item", true).apply();

        if (open_complete == 1 && !highFiveShown && user != null &&
                user.getDataNoArray() != null && user.getDataNoArray().isUserAClient()) {
            try {
                GifDialogFragment.newInstance("https://cdn.trainerapp.example/assets/img/badges/HighFive.gif").show(
                        taskFragment.getChildFragmentManager(), "gif_dialog_fragment"
                );
                highFiveShown = true;
            } catch (Exception e) {
                // issue launching
            }
        }
    }

    @Override
    public int getItemCount() {
        // In list mode workoutEventsList must be non-null, or the count throws.
        if(clientOpenCompleteDashboard != null)
            return clientOpenCompleteDashboard.getData().size();
        else
            return (workoutEventsList.size());
    }
    @Override
    public int getItemViewType(final int position) {
        return 0;
    }

    /**
     * These fields hold views from the most recently built series dialog; init_view_custom
     * replaces them each time, and the button lambdas read addDialog when clicked.
     */
    AlertDialog addDialog = null;
    Button first_option, second_option, cancelButton;
    TextView Msg, title;
    int promptNum = 0;

    /**
     * The first option deletes only this occurrence, the second deletes the whole series, and
     * cancel deletes nothing; each one also closes the row's tray. The position is the one
     * captured when delete was tapped.
     */
    private void showDialogForRapeatDietWorkoutToDelete(EventOverviewViewHolder holder, final int position, String messageToShow, String messageTitle, String delText) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view1 = inflater.inflate(R.layout.custom_dialog_for_delete_series, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view1);
        // Must run before the texts are set, otherwise the fields would still point at the
        // previous dialog's views.
        init_view_custom(view1);

        title.setText(messageTitle);
        Msg.setText(messageToShow);
        first_option.setText(delText);

        first_option.setOnClickListener(view -> {
            // delete only selectedworkout
            recurrance = "0";
            taskFragment.deleteWorkout(position);
            holder.closeButtons(true);
            addDialog.dismiss();
        });

        second_option.setOnClickListener(view -> {
            // delete all repeat workout
            taskFragment.deleteAllSeries(position);
            holder.closeButtons(true);
            addDialog.dismiss();
        });

        cancelButton.setOnClickListener(view -> {
            holder.closeButtons(true);
            addDialog.dismiss();
        });
        // addDialog is assigned before any button can be clicked, so each dismiss call reaches
        // this dialog.
        addDialog = builder.create();
        addDialog.show();
        // With cancelling disabled, back and outside taps do nothing, so the dialog closes only
        // through one of its three buttons, each of which closes the tray.
        addDialog.setCancelable(false);
    }

    private void init_view_custom(View view1) {
        title = (TextView) view1.findViewById(R.id.title);
        Msg = (TextView) view1.findViewById(R.id.msg);
        first_option = (Button) view1.findViewById(R.id.first_option);
        second_option = (Button) view1.findViewById(R.id.second_option);
        cancelButton = (Button) view1.findViewById(R.id.cancel_option);

    }

    /**
     * OK deletes just this entry through the fragment; both buttons close the row's tray before
     * dismissing.
     */
    private void showDialogForSingleDietWorkoutToDelete(EventOverviewViewHolder holder, final int position, String messageToShow, String messageTitle) {

        final MaterialDialog result = new MaterialDialog(context);
        result.setTitle("" + messageTitle);
        result.setMessage("" + messageToShow);
        result.setPositiveButton(context.getResources().getString(R.string.ok), view -> {
            taskFragment.deleteWorkout(position);
            holder.closeButtons(true);
            result.dismiss();
        });
        result.setNegativeButton(context.getResources().getString(R.string.cancel), view -> {
            holder.closeButtons(true);
            result.dismiss();
        });
        result.show();
    }

    /**
     * Lives only as long as this adapter, so a new adapter instance can show the GIF dialog again.
     */
    private boolean highFiveShown = false;

}
