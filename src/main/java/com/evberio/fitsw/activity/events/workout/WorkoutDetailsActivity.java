/*
 * Shows one workout and its exercises, and lets the user record results, mark sets complete, view
 * demos and history, and copy or edit the workout. init reads the launch intent and fills the
 * header. It keeps the extra as workout when it is a Workout, otherwise as openCompleteDetails,
 * and later id lookups read whichever was kept. refresh asks WorkoutDetailsViewModel to reload by
 * workout id, and updateUI turns a loaded Workout into the exercise list, play button and status.
 * Exercise adapter callbacks land in this class; set updates go through AddEditWorkoutViewModel,
 * whose exerciseStatus observer refreshes the list and closes the shared progress dialog pDialog.
 * The copy flow returns through onActivityResult, which asks the server for a copy and then opens
 * it in editEvent.
 */
package com.evberio.fitsw.activity.events.workout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.CopyEventActivity;
import com.evberio.fitsw.activity.events.EventDetailsActivity;
import com.evberio.fitsw.activity.exercise_progress.AssessmentExerciseProgressGraphActivity;
import com.evberio.fitsw.activity.workout.WorkoutSetActualV2Activity;
import com.evberio.fitsw.adapter.events.WorkoutDetailsExerciseAdapter;
import com.evberio.fitsw.fragment.GuidedWorkoutPlayerFragment;
import com.evberio.fitsw.fragment.utility.VideoUploadFragment;
import com.evberio.fitsw.fragment.workout.YouTubeVideoFragment;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.VideoUploadViewModel;
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel;
import com.evberio.fitsw.viewmodel.events.workout.WorkoutDetailsViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class WorkoutDetailsActivity extends EventDetailsActivity implements WorkoutDetailsExerciseAdapter.ExerciseListClickListener {
    /**
     * Log tag for the debug and error lines written by this screen.
     */
    private static final String TAG = "WorkoutDetailsActivity";

    /**
     * Launch-time Workout; null when the extra was a dashboard entry. It is only assigned in init:
     * updateUI declares a local variable of the same name, so refresh and getEventId keep using
     * the ids from the intent.
     */
    private Workout workout;
    /**
     * Progress dialog shared by set updates and autofill; each path shows it only if hidden and
     * dismisses it only if showing, so overlapping calls don't stack dialogs.
     */
    private SweetAlertDialog pDialog;
    /**
     * True when the workout's compact_mode is 1; passed to every adapter this class builds.
     */
    private boolean compactMode = false;
    private String key = null;

    @Override
    protected void init() {
        // Created once here; later code only shows or dismisses this instance.
        pDialog = Utils.progressDialog(context);
        initToolbar(context.getResources().getString(R.string.workout_details), null);
        initBackButton();

        final Intent intent = getIntent();
        // A user passed in the intent wins; otherwise the stored user from PrefManager is used.
        user = intent.getParcelableExtra("user");
        if (user == null) {
            user = PrefManager.getInstance(context).getUser();
        }

        alreadyOnSchedule = intent.getStringExtra("showOnSchedule");

        // The "event" extra may be a Workout or an open/complete dashboard entry; the rest of the
        // screen reads from whichever of workout and openCompleteDetails is non-null. A missing
        // extra finishes the screen.
        if (intent.getParcelableExtra("event") instanceof Workout) {
            // Only compact_mode equal to 1 turns compact mode on; any other number turns it off,
            // and null keeps the default false.
            workout = intent.getParcelableExtra("event");
            if (workout.getCompact_mode()!=null) {
                compactMode = workout.getCompact_mode() == 1;
            }
        } else {
            openCompleteDetails = intent.getParcelableExtra("event");
            if (openCompleteDetails == null) {
                this.finish();
                return;
            }
        }

        clientNameTitle = intent.getStringExtra("clientName");
        clientId = intent.getStringExtra("clientId");
        Log.d(TAG, "clientId: " + clientId);
        // The client id "favorite", matched case-insensitively, marks a favorite workout;
        // editEvent forwards this flag as is_favorite.
        if (clientId != null && clientId.equalsIgnoreCase("favorite")) {
            isFavorite = true;
        }
        status = intent.getStringExtra("status");

        // The toolbar's top-right text becomes the Edit action, and clicks on it go to this
        // activity's click listener.
        tvEdit = getTvTopRightMessage();
        tvEdit.setText(getResources().getString(R.string.edit));

        // Edit and copy are hidden only for a client whose workout_edit flag is exactly "0";
        // trainers, and clients with a null or other value, keep the Edit action.
        if (user!=null && user.getDataNoArray() != null
                && user.getDataNoArray().isUserAClient()
                && user.getDataNoArray().getWorkout_edit() != null
                && user.getDataNoArray().getWorkout_edit().equals("0")) {
            tvEdit.setVisibility(View.GONE);
            binding.btnCopy.setVisibility(View.GONE);
        } else {
            tvEdit.setVisibility(View.VISIBLE);
        }

        tvEdit.setOnClickListener(this);

        binding.tvClientName.setText(clientNameTitle);
        if (workout != null) {
            binding.tvEventName.setText(workout.getNote());
        } else {
            binding.tvEventName.setText(openCompleteDetails.getNote());
        }

        String tempTime;
        // An unparseable date leaves the date blank instead of stopping the screen.
        try {
            if (workout!=null) {
                binding.tvEventDate.setText(DateHelper.prettifyDate(workout.getDate()));
            } else {
                binding.tvEventDate.setText(DateHelper.prettifyDate(openCompleteDetails.getShortDate()));
            }
        } catch (ParseException e) {
            binding.tvEventDate.setText("");
        }
        if (workout != null) {
            // With start "09:00" and end "10:00" this shows "09:00-10:00"; a dashboard entry
            // supplies its own combined string.
            tempTime = workout.getStart_time() + "-" + workout.getEnd_time();
        } else {
            tempTime = openCompleteDetails.getStartAndEndTime();
        }
        binding.tvEventTime.setText(tempTime);
    }

    @Override
    protected void setViewModel() {
        // Two view models: WorkoutDetailsViewModel loads the workout and marks exercises complete,
        // and AddEditWorkoutViewModel updates individual sets.
        viewModel = new ViewModelProvider(this).get(WorkoutDetailsViewModel.class);
        workoutViewModel = new ViewModelProvider(this).get(AddEditWorkoutViewModel.class);
        // The list is refreshed for every emitted value, including -1. Then 1 shows "moved to
        // complete", 0 "moved to open", and any other value except -1, for example 2, "not met".
        // Each of these resets the status to -1 and closes the dialog. The value -1 only closes
        // the dialog.
        workoutViewModel.exerciseStatus.observe(this, statusCode -> {
            refresh();
            switch (statusCode) {
                case 1:
                    Utils.showSnackbar(context, getString(R.string.exercise_moved_to_complete));
                    break;
                case 0:
                    Utils.showSnackbar(context, getString(R.string.exercise_moved_to_open));
                    break;
                case -1:
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    return;
                default:
                    Utils.showSnackbar(context, getString(R.string.exercise_moved_to_not_met));
                    break;
            }
            // Leaves -1 as the held value, which this observer treats as having no message to
            // show.
            workoutViewModel.setExerciseStatus(-1);
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        });
        // Requested with this activity as owner, so any fragment asking this activity's provider
        // for VideoUploadViewModel shares the same instance.
        VideoUploadViewModel viewModel1 = new ViewModelProvider(this).get(VideoUploadViewModel.class);
        // Each emission is a triple of value, exercise and set position; an uploaded video URL is
        // saved into that set's result_video_url.
        viewModel1.getVideoUrlAndSet().observe(this, videoUri -> {
            if (videoUri != null) {
                updateValueForSet(videoUri.getFirst(), videoUri.getSecond(), videoUri.getThird(), "update[result_video_url]");
            }
        });
        // A trainer comment goes through the same triple path into the set's result_video_notes.
        viewModel1.getTrainerComment().observe(this, data -> {
            if (data != null) {
                updateValueForSet(data.getFirst(), data.getSecond(), data.getThird(), "update[result_video_notes]");
            }
        });
    }

    @Override
    protected void refresh() {
        // Reloads by the workout id from the launch extra, not from the last loaded event.
        if (workout != null) {
            ((WorkoutDetailsViewModel) viewModel).getWorkout(workout.getWorkout_id(), user);
        } else {
            ((WorkoutDetailsViewModel) viewModel).getWorkout(openCompleteDetails.getWorkout_id(), user);
        }
    }

    @Override
    protected void updateUI(UserEvent event) {
        // Events that are not a Workout are ignored.
        if (event instanceof Workout) {
            setGeneralDetails(event);
            Workout workout = (Workout) event;
            // As in init, a null compact mode keeps the current value; the adapter below is built
            // with the updated compactMode.
            if (workout.getCompact_mode() != null) {
                boolean compact = workout.getCompact_mode() == 1;
                if (compactMode != compact) {
                    compactMode = compact;
                }
            }
            // The first load builds the adapter; every later load builds a new one through
            // resetAdapter, so a changed compactMode reaches the list.
            if (adapter == null) {
                setAdapter(workout);
            } else {
                resetAdapter(workout);
            }
            // The play button appears only when is_playable is 1; null counts as not playable.
            setPlayable(workout.getIs_playable() != null && workout.getIs_playable() == 1);
            setStatus(event);
        }
    }

    /**
     * Reuses an existing exercise adapter through replaceWorkout; otherwise sets a vertical list
     * and a new adapter, with this activity as the click listener and the client flag from user.
     */
    private void setAdapter(Workout workout) {
        if (adapter != null && adapter instanceof WorkoutDetailsExerciseAdapter) {
            ((WorkoutDetailsExerciseAdapter) adapter).replaceWorkout(workout);
        } else {
            binding.recyclerItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            adapter = new WorkoutDetailsExerciseAdapter(context, workout, false, compactMode, false, user.getDataNoArray().isUserAClient(), this);
            binding.recyclerItems.setAdapter(adapter);
        }
    }

    /**
     * Always replaces both the layout manager and the adapter, so constructor-only options such as
     * compactMode are applied again.
     */
    private void resetAdapter(Workout workout) {
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new WorkoutDetailsExerciseAdapter(context, workout, false, compactMode, false, user.getDataNoArray().isUserAClient(), this);
        binding.recyclerItems.setAdapter(adapter);
    }

    private void setPlayable(boolean playable) {
        if (playable) {
            binding.btnPlay.setVisibility(View.VISIBLE);
            // The event is read when the button is clicked, not when the listener is set; the
            // player is added to the back stack so Back closes it.
            binding.btnPlay.setOnClickListener(view ->
                    getSupportFragmentManager().beginTransaction().replace(R.id.guidedWorkoutFragmentHolder,
                            GuidedWorkoutPlayerFragment.newInstance((Workout) event)).addToBackStack(null).commit()
            );
        } else {
            binding.btnPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Request code COPY_EDIT marks a copy and STANDARD_EDIT a plain edit, so onActivityResult can
     * tell the two apart.
     */
    @Override
    protected void editEvent(final UserEvent event, final boolean copying, String clientId, String clientName) {

        // With no event, no editor is started.
        if (event==null) return;

        Intent intent = new Intent(this, AddEditWorkoutActivity.class);
        Bundle extras = new Bundle();
        // Cast to ArrayList because putParcelableArrayList only accepts an ArrayList.
        ArrayList<ExerciseGroup> routine = (ArrayList<ExerciseGroup>) ((Workout) event).getRoutine();
        extras.putParcelable("event", event);
        extras.putParcelableArrayList("routine", routine);
        extras.putParcelable("user", user);
        extras.putString("client_name", clientName);
        extras.putString("client_id", clientId);
        extras.putBoolean("is_favorite", isFavorite);
        extras.putBoolean("copying", copying);
        // addOrEdit is "edit" even when copying; the copying extra and the request code mark a
        // copy.
        extras.putString("addOrEdit", "edit");
        intent.putExtras(extras);
        if (copying) {
            startActivityForResult(intent, COPY_EDIT);
        } else {
            startActivityForResult(intent, STANDARD_EDIT);
        }
    }

    @Override
    public void onExerciseClicked(Exercise exercise, int position, int setPosition) {
        // The set editor gets the whole workout, the exercise, its position and the number of
        // exercise groups. Its ENTER_RESULTS reply goes to onActivityResult, which hands every
        // request to the superclass before its own check.
        if (exercise != null) {
            Intent intent = new Intent(this, WorkoutSetActualV2Activity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("workout", event);
            bundle.putParcelable("exercise", exercise);
            bundle.putInt("position", position);
            bundle.putInt("exercise_group_count", ((Workout) event).getRoutine().size());
            bundle.putParcelable("user", user);
            intent.putExtras(bundle);
            startActivityForResult(intent, ENTER_RESULTS);
        }
    }

    @Override
    public void onHistoryClicked(Exercise exercise) {
        // The history graph is keyed by the exercise's database id, so exercises without one, or a
        // screen with no event yet, open nothing.
        if (event == null || exercise == null || exercise.getExercise_db_id() == null)
            return;

        Intent intent = new Intent(this, AssessmentExerciseProgressGraphActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id", event.getClient_id());
        bundle.putString("client_name", clientNameTitle);
        bundle.putString("exerciseId", exercise.getExercise_db_id().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onHeaderClicked(int adapterPosition, boolean isCreate) {

    }

    @Override
    public void onCompleteChecked(Exercise exercise, int position, boolean isChecked) {
        // For example, "Squat " plus the "complete" string when checked, or plus "incomplete" when
        // unchecked.
        String message = exercise.getName() + " ";
        if (isChecked) {
            message += getString(R.string.complete);
        } else {
            message += getString(R.string.incomplete);
        }

        Utils.showSnackbarShort(context, message);

        // The server flag is 1 for checked and 0 for unchecked.
        int isCompleted = 0;
        if (isChecked) {
            isCompleted = 1;
        }
        ((WorkoutDetailsViewModel) viewModel).setExerciseComplete(user, exercise.getExercise_id(), exercise.getType(), isCompleted);
    }

    @Override
    public void onDemoClicked(Exercise exercise) {
        if (exercise == null) {
            return;
        }
        // A null or empty YouTube id shows no player; otherwise the video fragment goes on the
        // back stack.
        String URL = exercise.getYoutube_id();
        if (URL != null && !URL.isEmpty()) {
            YouTubeVideoFragment fragment = YouTubeVideoFragment.newInstance(URL);
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction()
                    .replace(R.id.ytPlayerFragment, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onSetStatus(Exercise exercise, int setPosition, boolean isChecked) {

        // The dialog opened here is closed in the exerciseStatus observer set up in setViewModel.
        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.show();
        }

        HashMap<String, String> data = new HashMap<>();
        // setPosition indexes the exercise's set_data; a position outside that list throws before
        // any request is sent.
        String setId = String.valueOf(exercise.getSet_data().get(setPosition).getId());
        data.put("update[complete]", isChecked ? "1" : "0");
        // Normally set in setViewModel; fetched again here if it is missing.
        if (workoutViewModel == null) {
            workoutViewModel = new ViewModelProvider(this).get(AddEditWorkoutViewModel.class);
        }
        // Sends only update[complete] as "1" or "0" for that set id, with true as the last
        // argument, unlike updateValueForSet.
        workoutViewModel.updateExerciseSet(user, exercise.getType(), setId, getEventId(), data, true);
    }

    /**
     * Writes one result field, named by tag, for one set; the video URL and trainer comment
     * observers use it with result_video_url or result_video_notes.
     */
    private void updateValueForSet(String value, Exercise exercise, int setPosition, String tag) {

        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.show();
        }

        HashMap<String, String> data = new HashMap<>();
        String setIdString = String.valueOf(exercise.getSet_data().get(setPosition).getId());
        data.put(tag, value);
        if (workoutViewModel == null) {
            workoutViewModel = new ViewModelProvider(this).get(AddEditWorkoutViewModel.class);
        }
        workoutViewModel.updateExerciseSet(user, exercise.getType(), setIdString, getEventId(), data, false);
    }

    /**
     * For a Workout the event_id wins over workout_id; a dashboard entry offers only workout_id.
     * With no id it shows an error, finishes the screen and returns an empty string to the caller.
     */
    private String getEventId() {
        if (workout != null) {
            if (workout.getEvent_id() != null) {
                return workout.getEvent_id();
            } else if (workout.getWorkout_id() != null) {
                return workout.getWorkout_id();
            } else {
                Utils.showSnackbar(context, getString(R.string.something_went_wrong));
                finish();
            }
        } else {
            if (openCompleteDetails != null && openCompleteDetails.getWorkout_id() != null) {
                return openCompleteDetails.getWorkout_id();
            } else {
                Utils.showSnackbar(context, getString(R.string.something_went_wrong));
                finish();
            }
        }
        return "";
    }

    @Override
    public void onAutofillClicked(Exercise exercise, int position) {
        if (pDialog != null && !pDialog.isShowing()) {
            pDialog.show();
        }

        // Here position is the set's index in set_data, not the exercise's position in the list.
        int id = exercise.getSet_data().get(position).getId();

        HashMap<String, String> data = new HashMap<>();
        // A set of type "exercise" copies assigned reps, weight, time, rest, AMRAP, rep range and
        // RPE into the result fields. Any other type copies resistance, distance, incline, time,
        // rest and RPE. A null AMRAP or rep range makes requireNonNull throw before anything is
        // sent.
        if (exercise.getSet_data().get(position).getType().equals("exercise")) {
            data.put("update[result_reps]", exercise.getSet_data().get(position).getAssigned().getReps());
            data.put("update[result_weight]", exercise.getSet_data().get(position).getAssigned().getWeight());
            data.put("update[result_time]", exercise.getSet_data().get(position).getAssigned().getTime());
            data.put("update[result_rest]", exercise.getSet_data().get(position).getAssigned().getRest());
            data.put("update[amrap]", Objects.requireNonNull(exercise.getSet_data().get(position).isAmrap()).toString());
            data.put("update[rep_range]", Objects.requireNonNull(exercise.getSet_data().get(position).getRepRange()).toString());
            data.put("update[result_rpe]", exercise.getSet_data().get(position).getAssigned().getRpe());
        } else {
            data.put("update[result_resistance]", exercise.getSet_data().get(position).getAssigned().getResistance());
            data.put("update[result_distance]", exercise.getSet_data().get(position).getAssigned().getDistance());
            data.put("update[result_incline]", exercise.getSet_data().get(position).getAssigned().getIncline());
            data.put("update[result_time]", exercise.getSet_data().get(position).getAssigned().getTime());
            data.put("update[result_rest]", exercise.getSet_data().get(position).getAssigned().getRest());
            data.put("update[result_rpe]", exercise.getSet_data().get(position).getAssigned().getRpe());
        }

        // The request runs on the io scheduler and its result is handled on the main thread, where
        // a success reloads the workout.
        workoutViewModel.autoFillExerciseSets(user, String.valueOf(id), exercise.getType(), data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<Object> objectApiResponse) {
                        // When the response is not a success, the dialog is closed and an error
                        // is shown.
                        if (objectApiResponse.getSuccess().equals("1") && objectApiResponse.getSuccess().equals("1")) {
                            refresh();
                        } else {
                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                        }
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request is logged and the dialog closed, with no message to the
                        // user.
                        Log.e(TAG, e.toString());
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onUploadVideoClick(Exercise exercise, int position) {
        // Trainer mode is the opposite of the client flag; the upload fragment is added to the
        // back stack so Back closes it.
        boolean isTrainer = !user.getDataNoArray().isUserAClient();
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.addEditVideoFragment, new VideoUploadFragment().newInstance(true, exercise, position, isTrainer))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onVideoCommentClick(String comment) {
        AlertDialog.Builder builder;
        // The comment is shown read-only; the neutral button has no listener, so tapping it just
        // closes the dialog.
        builder = new AlertDialog.Builder(context);

        builder.setTitle(getString(R.string.video_comment))
                .setMessage(comment)
                .setNeutralButton("Ok", null)
                .create()
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled here; all other results stop after the superclass
        // call.
        if (resultCode == RESULT_OK) {
            // Request COPY_AND_EDIT returns the clients chosen for a copy. Only a single choice
            // is handled: "favorite" saves the workout to favorites, and any other client gets a
            // server-side copy that is then opened for editing.
            if (requestCode == CopyEventActivity.COPY_AND_EDIT && data!= null) {
                String clientName = data.getStringExtra("client_name");
                UserEvent event = data.getParcelableExtra("event");
                // The event already on screen takes precedence; the returned event is used only
                // when none is set yet.
                if (this.event == null) {
                    this.event = event;
                }
                ArrayList<String> clients = data.getStringArrayListExtra("selectedClients");
                // Zero or several selected clients lead to no action.
                if (clients != null && clients.size() == 1) {
                    String client = clients.get(0);

                    if (client.equals("favorite")) {
                        addToFavorites(this.event);
                    } else {
                        ((WorkoutDetailsViewModel) viewModel).copyAndEdit(user, this.event.getEvent_id(), client)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<ApiResponse<Workout>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // The subscription joins the inherited disposable
                                        // container, so it is tracked with the activity's other
                                        // subscriptions.
                                        WorkoutDetailsActivity.this.disposable.add(d);
                                    }

                                    @Override
                                    public void onSuccess(ApiResponse<Workout> workoutApiResponse) {
                                        // A copy counts only with success "1", a workout in data
                                        // and an event_id. It then opens in editEvent as a copy,
                                        // using request COPY_EDIT and the chosen client's id and
                                        // name.
                                        if (workoutApiResponse.getSuccess().equals("1") && workoutApiResponse.getData()!=null && workoutApiResponse.getData().getEvent_id()!=null) {
                                            editEvent(workoutApiResponse.getData(), true, client, clientName);
                                        } else {
                                            Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                                    }
                                });
                    }
                }
            }
        }
    }

    @Override
    protected void getEventFromServer() {

    }

    @Override
    protected void onDestroy() {
        // Closed before the activity is destroyed so the dialog window does not outlive it.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
    }
}
