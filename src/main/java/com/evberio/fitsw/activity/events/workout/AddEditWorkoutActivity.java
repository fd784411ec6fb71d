/*
 * Lets a user create, edit or copy a workout event. A workout has general details, a date, a
 * thumbnail, a compact mode and an ordered routine of exercises, supersets and headings, all shown
 * in one RecyclerView. The launching intent seeds the event in init, and AddEditWorkoutViewModel
 * is handed that event in setViewModel. The event LiveData pushes every non-null result back into
 * the activity field and then into the adapter through updateUI. Adapter callbacks, drag and swipe
 * gestures, and dialogs turn user actions into view model requests, and most of them end by
 * calling refresh() to reload the workout. A workout with a null event id is not yet created on
 * the server: the first name, note, link or date creates it, and later edits become updates of
 * that id.
 */
package com.evberio.fitsw.activity.events.workout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evberio.fitsw.R;
import com.evberio.fitsw.activity.events.AddEditEventActivity;
import com.evberio.fitsw.activity.exercise_progress.AssessmentExerciseProgressGraphActivity;
import com.evberio.fitsw.activity.workout.ExerciseListActivity;
import com.evberio.fitsw.adapter.events.AddEditWorkoutAdapter;
import com.evberio.fitsw.adapter.viewholder.AddEditFooterViewHolder;
import com.evberio.fitsw.fragment.events.EditExerciseDialogFragment;
import com.evberio.fitsw.fragment.utility.ImageUploadFragment;
import com.evberio.fitsw.fragment.workout.WorkoutAddClientsFragment;
import com.evberio.fitsw.fragment.workout.YouTubeVideoFragment;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseGroup;
import com.evberio.fitsw.model.revamped.ExerciseHeadingHolder;
import com.evberio.fitsw.model.revamped.ExerciseHolder;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.SetData;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.utils.Constants;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.ReviewsUtil;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.ImageUploadViewModel;
import com.evberio.fitsw.viewmodel.events.workout.AddEditWorkoutViewModel;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as the listener for three sources: row and button callbacks from AddEditWorkoutAdapter, the
 * date picker, and the per-exercise edit dialog. So most public methods below are entry points
 * driven by UI events, not called from inside this class.
 */
public class AddEditWorkoutActivity extends AddEditEventActivity implements
        AddEditWorkoutAdapter.AddEditWorkoutInterface,
        DatePickerDialog.OnDateSetListener,
        EditExerciseDialogFragment.EditExerciseListener {

    private static final String TAG = "AddEditWorkoutActivity";
    /**
     * Holds the edit dialog opened most recently by callEditExerciseDialog. The exerciseLiveData
     * observer forwards updated exercises to it only while this field is non-null.
     */
    EditExerciseDialogFragment editExerciseDialogFragment;
    private ImageUploadViewModel viewModelThumbnail;
    /**
     * Filled by the ImageUploadViewModel observers and stay null until the upload view model
     * reports them. Both are passed along with every create and update request.
     */
    private Integer imageHeight, imageWidth;
    /**
     * URL of the uploaded thumbnail, set by the image URL observer and sent with every
     * updateWorkout call.
     */
    private String thumbnail;
    /**
     * One progress dialog shared by the reorder request and the compact-mode request; each caller
     * checks isShowing before showing or dismissing it.
     */
    private SweetAlertDialog pDialog;
    /**
     * The list ExerciseListActivity returned last, handed back to it when the picker is opened
     * again; it is null until the first picker result arrives.
     */
    private ExercisesList exercisesList;
    /**
     * Set in onNameClicked from the exercise being edited, sent to the picker for request 98, then
     * read back from its result to know which assigned exercise to swap out.
     */
    private Exercise exerciseToReplace;
    /**
     * Written by callEditExerciseDialog and by the exerciseLiveData observer; historyClicked and
     * onNameClicked read it.
     */
    private Exercise exercise; //exercise selected for assessment actions

    /**
     * Starts false and becomes true only when the edited workout has compact_mode equal to 1. The
     * adapter and the edit dialog receive it at construction, so a change needs a new adapter, as
     * resetAdapter builds.
     */
    private boolean compactMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass runs first; setupRecyclerView below casts event to Workout, so event must
        // already be assigned by the time it runs.
        super.onCreate(savedInstanceState);
        // The dialog is dismissed if it is already showing, so it starts hidden whatever
        // Utils.progressDialog returned.
        pDialog = Utils.progressDialog(context);
        if (pDialog.isShowing())
            pDialog.dismiss();
        viewModelThumbnail = new ViewModelProvider(this).get(ImageUploadViewModel.class);
        // Width and height are only cached here. They go out with the next create or update
        // request rather than triggering one.
        viewModelThumbnail.getImageWidth().observe(this, width -> imageWidth = width);
        viewModelThumbnail.getImageHeight().observe(this, height -> imageHeight = height);
        // A new thumbnail URL runs the general-details path with all three text values null. For
        // an existing workout, that sends an update carrying only the thumbnail and its size; with
        // no event id, the all-null values reach Utils.allNullOrEmpty first.
        viewModelThumbnail.getImageURL().observe(this, thumbnail -> {
            this.thumbnail = thumbnail;
            onGeneralDetailChanged(null,null,null);
        });
        setupRecyclerView();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // A missing extra means "add". Any value other than "add" takes the edit branch below,
        // which includes copying.
        addOrEdit = intent.getStringExtra("addOrEdit") == null ? "add" : intent.getStringExtra("addOrEdit");
        clientId = intent.getStringExtra("client_id");
        Log.d(TAG, "clientId: " + clientId);
        copying = intent.getBooleanExtra("copying", false);
        isFavorite = intent.getBooleanExtra("is_favorite", false);
        clientName = intent.getStringExtra("client_name");
        dateExtra = intent.getStringExtra("date_extra");
        if (addOrEdit.equals("add")) {
            // An empty routine list is attached so that code iterating getRoutine(), such as the
            // reorder handler, has a list to walk before anything is loaded.
            Workout newWorkout = new Workout();
            List<ExerciseGroup> newRoutine = new ArrayList<>();
            newWorkout.setRoutine(newRoutine);
            // A fresh workout is used only when event is still null, so an event already set on
            // the activity is kept.
            if (event == null)
                event = newWorkout;
            initToolbar(getString(R.string.add_workout), null);
        } else {
            // Expects the event extra to be a Workout. A null compact_mode leaves compactMode
            // false; only the value 1 turns it on.
            event = intent.getParcelableExtra("event");
            if (((Workout) event).getCompact_mode() != null)
                compactMode = ((Workout) event).getCompact_mode() == 1;
            // The separately passed routine is used only when the parceled workout arrived without
            // one.
            ArrayList<ExerciseGroup> routine = intent.getParcelableArrayListExtra("routine");
            if (((Workout) event).getRoutine() == null)
                ((Workout) event).setRoutine(routine);
            // The copying flag only changes the toolbar title here; the same flag is also handed
            // to the adapter.
            if (copying)
                initToolbar(getString(R.string.copy_workout), null);
            else {
                initToolbar(getString(R.string.edit_workout), null);
            }
        }
        initBackButton();
        // Falls back to the user stored in PrefManager when the intent carries none.
        user = intent.getParcelableExtra("user");
        if (user == null)
            user = PrefManager.getInstance(context).getUser();
    }

    /**
     * Applies a date handed in by the intent. It does nothing while offline. With no event id and
     * no request in progress, it creates a workout with empty name and note on that date, but an
     * empty or null dateExtra stops it. With an event id, only the date and thumbnail fields are
     * updated. With no id but a request already running, the date is not applied.
     */
    private void createFromDateExtra(String dateExtra) {
        if (event != null && internetConnectionDetector.isConnectingToInternet()) {
            if (event.getEvent_id() == null && !viewModel.isWorking()) {
                if (dateExtra == null || dateExtra.isEmpty())
                    return;
                int isFavorite = this.isFavorite ? 1 : 0;
                ((AddEditWorkoutViewModel) viewModel).createWorkout(user, "", dateExtra, "", null, clientId, isFavorite, null, imageWidth, imageHeight);
            } else if (event.getEvent_id() != null) {
                ((AddEditWorkoutViewModel) viewModel).updateWorkout(user, event.getEvent_id(), null, dateExtra, null, null, thumbnail, imageWidth, imageHeight);
            }
        }
    }

    @Override
    protected void setViewModel() {
        // The view model is seeded with the event built in init, so init must have run before
        // this.
        viewModel = new ViewModelProvider(this).get(AddEditWorkoutViewModel.class);
        viewModel.initialData(event);
        // Null emissions are ignored. Each non-null workout replaces the activity's copy and is
        // pushed into the adapter.
        viewModel.getEvent().observe(this, event -> {
            if (event != null) {
                this.event = event;
                updateUI();
            }
        });
        ((AddEditWorkoutViewModel) viewModel).exerciseLiveData.observe(this, assignedExercise -> {
            if (assignedExercise != null && editExerciseDialogFragment != null) {
                exercise = assignedExercise;
                editExerciseDialogFragment.updateExerciseAdapter(assignedExercise);
                refresh();
            }
        });
        // Runs after both observers are registered, so the create or update result it triggers
        // reaches the UI.
        if (dateExtra != null) {
            createFromDateExtra(dateExtra);
        }
    }

    private void setupRecyclerView() {
        // An attached AddEditWorkoutAdapter is reused and just given the current workout. Only the
        // first build subscribes to reorderSubject and attaches the touch helper, so calling this
        // again does not stack subscriptions.
        if (adapter != null && binding.recyclerItems.getAdapter() != null && adapter instanceof AddEditWorkoutAdapter) {
            ((AddEditWorkoutAdapter) adapter).replaceWorkout(((Workout) event));
        } else {
            binding.recyclerItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            adapter = new AddEditWorkoutAdapter(this, (Workout) event, clientName, clientId, compactMode, copying, this);
            ((AddEditWorkoutAdapter) adapter).setReorderSubject(reorderSubject);
            binding.recyclerItems.setAdapter(adapter);
            binding.recyclerItems.setItemViewCacheSize(16);
            attachItemTouchHelper();
            // Each drag step emits into reorderSubject, and debounce forwards only the last
            // emission after 500 ms without another. For example, five row moves within 300 ms and
            // then a pause produce one order request, about 500 ms after the last move.
            reorderSubject
                    .debounce(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Integer integer) {
                            if (event instanceof Workout) {
                                // Flattens the routine into one list of exercise pairs in display
                                // order, which is the order sent to the server.
                                ArrayList<ExercisePair> exerciseIds = new ArrayList<>();
                                for (ExerciseGroup routine : ((Workout) event).getRoutine()) {
                                    if (routine.getExercise_ids() != null) {
                                        exerciseIds.addAll(routine.getExercise_ids());
                                    } else if (routine.getTypeEnum().equals(ExerciseGroup.TypeEnum.HEADING) && routine.getExercise_ids() == null) {
                                        routine.setExercise_ids(new ArrayList<>(Collections.singleton(new ExercisePair("heading", routine.getId()))));
                                        exerciseIds.addAll(routine.getExercise_ids());
                                    }
                                }
                                if (pDialog != null && !pDialog.isShowing()) {
                                    pDialog.show();
                                }
                                ((AddEditWorkoutViewModel) viewModel).updateWorkoutOrder(user, event.getEvent_id(), exerciseIds)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SingleObserver<ApiResponse<Workout>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onSuccess(ApiResponse<Workout> result) {
                                                // Only a success value of "1" replaces the local
                                                // workout with the server's version and redraws it.
                                                if (result.getSuccess().equals("1")) {
                                                    event = result.getData();
                                                    updateUI();
                                                    if (pDialog != null && pDialog.isShowing()) {
                                                        pDialog.dismiss();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // On failure the workout is reloaded, so the
                                                // server's order replaces the order the user dragged
                                                // locally.
                                                Utils.showSnackbar(context, getString(R.string.something_went_wrong));
                                                refresh();
                                                if (pDialog != null && pDialog.isShowing()) {
                                                    pDialog.dismiss();
                                                }
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showSnackbar(context, getString(R.string.something_went_wrong));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    private void resetAdapter() {
        // Always builds a new adapter because compactMode and copying are fixed at adapter
        // construction. The ItemTouchHelper stays attached to the RecyclerView itself, so it is
        // not attached again here.
        binding.recyclerItems.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AddEditWorkoutAdapter(this, (Workout) event, clientName, clientId, compactMode, copying, this);
        ((AddEditWorkoutAdapter) adapter).setReorderSubject(reorderSubject);
        binding.recyclerItems.setAdapter(adapter);
        binding.recyclerItems.setItemViewCacheSize(8);
    }

    private void attachItemTouchHelper() {
        // Rows can be dragged in all four directions but swiped only toward START; swiping a row
        // out starts the delete flow.
        ItemTouchHelper.SimpleCallback touchHelper = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                | ItemTouchHelper.START | ItemTouchHelper.END, ItemTouchHelper.START) {
            @Override
            public int interpolateOutOfBoundsScroll(@NonNull RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
                // Doubling the elapsed time makes edge auto-scroll during a drag speed up twice as
                // fast. For example, 300 ms of dragging near the edge is scrolled as if 600 ms had
                // passed.
                long doubleTime = 2 * msSinceStartScroll;
                return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, doubleTime);
            }

            @Override
            public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Header and footer rows return 0 flags, so they can be neither swiped nor
                // dragged.
                if (viewHolder instanceof AddEditFooterViewHolder || viewHolder instanceof AddEditWorkoutAdapter.AddEditWorkoutHeaderViewHolder) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public int getDragDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof AddEditFooterViewHolder || viewHolder instanceof AddEditWorkoutAdapter.AddEditWorkoutHeaderViewHolder) {
                    return 0;
                }
                return super.getDragDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return super.isLongPressDragEnabled();
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Refusing header and footer targets keeps those two rows pinned at the ends of
                // the list.
                if (target instanceof AddEditWorkoutAdapter.AddEditWorkoutHeaderViewHolder || target instanceof AddEditFooterViewHolder) {
                    return false;
                } else {
                    // Absolute adapter positions include the header row; the adapter's onItemMove
                    // works in those same positions.
                    int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                    int toPosition = target.getAbsoluteAdapterPosition();
                    if (adapter != null && adapter instanceof AddEditWorkoutAdapter) {
                        ((AddEditWorkoutAdapter) adapter).onItemMove(fromPosition, toPosition);
                        // This emission feeds the debounced subscription in setupRecyclerView, and
                        // that subscription sends the order request.
                        reorderSubject.onNext(1); //this will start a debouncer, which fires after a delay to send the request (in other words debouncer blocks until user stops moving the list)
                        return true;
                    } else {
                        return false;
                    }
                }
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // The row is already swiped out of view at this point; onExerciseSwiped asks for
                // confirmation and reloads on cancel so the row comes back.
                onExerciseSwiped(viewHolder);
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchHelper);
        itemTouchHelper.attachToRecyclerView(binding.recyclerItems);
    }

    @Override
    protected void updateUI() {
        // Does nothing unless the event is a Workout. Otherwise the adapter receives the whole
        // workout to redraw.
        if (event instanceof Workout)
            ((AddEditWorkoutAdapter) adapter).replaceWorkout(((Workout) event));
    }

    private void refresh() {
        // Needs both an event and a user. It only asks the view model to reload the workout by its
        // event id; this method itself does not touch the adapter.
        if (event == null || user == null)
            return;
        ((AddEditWorkoutViewModel) viewModel).getWorkout(event.getEvent_id(), user);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // zero-pad month and day to two digits
        String date = year + "-" +
                (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1)) + "-" + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
        // The new date is stored on the local workout before any request, so the header row shows
        // it right away.
        if(event ==null)
            return;
		((Workout) event).setDate(date);
		// Same create-or-update split as createFromDateExtra. A create starts with an empty name
		// and the picked date; an update sends only the date, the thumbnail and its size.
		if (event.getEvent_id() == null && !viewModel.isWorking()) {
			int isFavorite = this.isFavorite ? 1 : 0;
			((AddEditWorkoutViewModel) viewModel).createWorkout(user, "", date, null, null, clientId, isFavorite, null, imageWidth, imageHeight);
		} else if (event.getEvent_id() != null) {
			((AddEditWorkoutViewModel) viewModel).updateWorkout(user, event.getEvent_id(), null, date, null, null, thumbnail, imageWidth, imageHeight);
		}
        // Row 0 is the header row that shows the date, so only that row is redrawn.
        adapter.notifyItemChanged(0);
	}

    @Override
    public void onSupersetDoneClicked(ArrayList<ExercisePair> list) {
        ((AddEditWorkoutViewModel) viewModel).createSuperset(user, list);
    }

    @Override
    public void onRemoveSupersetClicked(ExerciseGroup model, int position) {
        if(event instanceof Workout) {
            ((AddEditWorkoutViewModel) viewModel).splitSuperset(user, model.getColor(), ((Workout) event).getWorkout_id());
        }
    }

    @Override
    public void onSupersetNumberClicked(ExerciseGroup model, int position) {
		// Digit-only input in a padded container. The value stays a string and is checked only for
		// blankness before it is sent.
		EditText input = new EditText(context);
		LinearLayout container = new LinearLayout(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		container.setPadding(25, 5, 25, 5);
		container.setLayoutParams(containerParams);
		input.setLayoutParams(containerParams);
		container.addView(input);
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(getString(R.string.supersets))
				.setMessage("Enter the number of supersets:")
				.setView(container)
				.setPositiveButton(R.string.ok, (dialog1, which) -> {
					if (event instanceof Workout) {
						// The set count is applied through the superset's first exercise. Its type
						// selects the workout's exercise map and its id finds the Exercise in that
						// map.
						ExercisePair firstExercise = model.getExercise_ids().get(0);
						Exercise exercise = ((Workout) event).getMap(firstExercise.getType()).get(firstExercise.getId());
						setNumberOfSupersets(exercise, input.getText().toString().trim());
					}
					dialog1.dismiss();
				})
				.setNegativeButton(R.string.cancel, (dialog1, which) ->
						dialog1.dismiss())
				.create();
		// The window exists once create() has run, so the background can be set before show().
		dialog.getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.rounded_corners_background_white));
		dialog.show();
	}

	private void setNumberOfSupersets(Exercise exercise, String setCount) {
		Log.d(TAG, "setNumberOfSupersets: " + exercise + " " + setCount);
		// A missing exercise or a blank entry means nothing is sent; a non-empty count goes to the
		// view model as typed.
		if (exercise == null || setCount == null || setCount.isEmpty())
			return;
		((AddEditWorkoutViewModel) viewModel).assignExerciseSets(user, exercise, setCount);
	}

	@Override
	public void onExerciseClicked(Exercise exercise, int position, int setPosition) {
		// The row position is not needed; setPosition tells the dialog which set to open on.
		callEditExerciseDialog(exercise,setPosition);
	}

	@Override
	public void onHeaderClicked(int adapterPosition, boolean isCreate) {
		EditText input = new EditText(context);
		LinearLayout container = new LinearLayout(context);
		// Without isCreate, adapterPosition is used directly as an index into the routine to
		// prefill and later edit that heading.
		List<ExerciseGroup> routine = ((Workout) event).getRoutine();
		if (!isCreate) {
			String currentHeading = routine.get(adapterPosition).getHeading();
			input.setText(currentHeading);
		}
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		container.setPadding(25, 5, 25, 5);
		container.setLayoutParams(containerParams);
		input.setLayoutParams(containerParams);
		container.addView(input);
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setTitle(R.string.heading)
				.setMessage(getString(isCreate ? R.string.create_heading : R.string.edit_heading))
				.setView(container)
				.setPositiveButton(R.string.ok, (dialog1, which) -> {
					if (isCreate) {
						// Falls back to the event id when the workout has no separate workout_id.
						String workoutId = (((Workout) event).getWorkout_id() == null ? event.getEvent_id() : ((Workout) event).getWorkout_id());
						// The new heading's position is 2 plus the number of existing headings.
						// For example, a routine that already holds two headings gives position 4.
						int position = 2;
						for (ExerciseGroup mRoutine : routine) {
							if (mRoutine.getTypeEnum() == ExerciseGroup.TypeEnum.HEADING)
								position++;
						}
						((AddEditWorkoutViewModel) viewModel).
								createRoutineHeading(user, input.getText().toString(), workoutId, position)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new SingleObserver<ApiResponse<ExerciseHeadingHolder>>() {
									@Override
									public void onSubscribe(Disposable d) {

									}

									@Override
									public void onSuccess(ApiResponse<ExerciseHeadingHolder> heading) {
										// The snackbar and reload happen only on success "1". The
										// dialog is dismissed on every outcome, including errors.
										if (heading.getSuccess().equals("1")) {
											Utils.showSnackbar(context, getString(R.string.exercise_header_created));
											refresh();
										}
										dialog1.dismiss();
									}

									@Override
									public void onError(Throwable e) {
										Utils.showSnackbar(context, getString(R.string.something_went_wrong));
										refresh();
										dialog1.dismiss();
									}
								});
					} else {
						((AddEditWorkoutViewModel) viewModel).
								editRoutineHeading(user, routine.get(adapterPosition).getId(), input.getText().toString())
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new SingleObserver<ApiResponse<ExerciseHeadingHolder>>() {
									@Override
									public void onSubscribe(Disposable d) {

									}

									@Override
									public void onSuccess(ApiResponse<ExerciseHeadingHolder> heading) {
										if (heading.getSuccess().equals("1")) {
											Utils.showSnackbar(context, getString(R.string.exercise_header_changed));
											refresh();
										}
										dialog1.dismiss();
									}

									@Override
									public void onError(Throwable e) {
										Utils.showSnackbar(context, getString(R.string.something_went_wrong));
										refresh();
										dialog1.dismiss();
									}
								});
					}
				})
				.setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
				.create();
		dialog.getWindow().setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.rounded_corners_background_white));
		dialog.show();
	}

	@Override
	public void onHistoryClicked(Exercise exercise) {
		// Requires the exercise's database id. The client id sent to the graph screen comes from
		// the event itself, not from the clientId extra.
		if (event != null && exercise != null && exercise.getExercise_db_id() != null) {
			Intent intent = new Intent(this, AssessmentExerciseProgressGraphActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("user_detail", user);
			bundle.putString("client_id", event.getClient_id());
			bundle.putString("client_name", clientName);
			bundle.putString("exerciseId", exercise.getExercise_db_id().toString());
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	private void gotoNextActivityForExerciseList(ExercisesList exerciseList, boolean newExercise) {
		// An add request opens the picker with the event and no list, under
		// REQUEST_CODE_ADD_EXERCISE. A replace request sends the current list and
		// exerciseToReplace under request 98. onActivityResult tells the two apart by these codes.
		if (newExercise) {
			Log.d(TAG, "new exercise");
			Intent intent = new Intent(this, ExerciseListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("user", user);
			bundle.putParcelable("event", event);
			bundle.putParcelable("exercise_list", null);
			intent.putExtras(bundle);
			startActivityForResult(intent, Constants.REQUEST_CODE_ADD_EXERCISE);
		} else {
			Log.d(TAG, " edit exercise");
			Intent intent = new Intent(this, ExerciseListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("user", user);
			bundle.putParcelable("exercise_list", exerciseList);
			bundle.putParcelable("exercise_to_replace", exerciseToReplace);
			intent.putExtras(bundle);
			startActivityForResult(intent, 98);
		}
	}

	private void saveExerciseDetails(Exercise exercise, Integer setIndex, String type, String value, Boolean applyAll) {
		// Offline, nothing is queued; the change is dropped after a snackbar.
		if (!internetConnectionDetector.isConnectingToInternet()) {
			Utils.showSnackbarShort(context, getString(R.string.no_internet_connection));
			return;
		}
		HashMap<String, String> params = new HashMap<>();
		// The field name is wrapped into the request key. For example, type "x" with value "10"
		// sends update[assigned_x]=10.
		params.put("update[assigned_" + type + "]", value);
		// applyAll must be non-null. When true, the value goes to every set of the exercise in one
		// request; otherwise setIndex must be a valid index into set_data.
		if (applyAll) {
			ArrayList<String> setIds = new ArrayList<>();
			for (SetData set : exercise.getSet_data()) {
				setIds.add(String.valueOf(set.getId()));
			}
			((AddEditWorkoutViewModel) viewModel).updateExerciseSets(user, exercise.getType(), setIds, event.getEvent_id(), params);
		} else {
			String setId = String.valueOf(exercise.getSet_data().get(setIndex).getId());
			((AddEditWorkoutViewModel) viewModel).updateExerciseSet(user, exercise.getType(), setId, event.getEvent_id(), params, false);
		}
	}

	@Override
	public void onExerciseSwiped(RecyclerView.ViewHolder viewHolder) {
		if (event == null)
			return;
		// Adapter row 0 is the header, so routine index = adapter position - 1. The bounds check
		// turns the header, the footer and stale positions into a no-op.
		int position = viewHolder.getAbsoluteAdapterPosition() - 1;
		List<ExerciseGroup> routine = ((Workout) event).getRoutine();
		if (routine == null || position < 0 || position >= routine.size())
			return;
		ExerciseGroup exerciseGroup = ((Workout) event).getRoutine().get(position);
		// Supersets are deleted as a whole by color and headings by their id; any other group
		// deletes its single exercise. Supersets get a different warning text.
		boolean isSuperSet = exerciseGroup.getTypeEnum() == ExerciseGroup.TypeEnum.SUPERSET;
		String confirmationMessage = isSuperSet ? getString(R.string.message_super_set) : getString(R.string.are_you_sure_delete);
		new AlertDialog.Builder(context)
				.setTitle(getString(R.string.alert))
				.setMessage(confirmationMessage)
				.setPositiveButton(R.string.ok, (dialog, which) -> {
					// Re-checked because the event may have changed while the dialog was open.
					if (event == null) {
						dialog.dismiss();
						return;
					}
					if (isSuperSet) {
						((AddEditWorkoutViewModel) viewModel).deleteSuperset(user, event.getEvent_id(), exerciseGroup.getColor());
					} else if (exerciseGroup.getTypeEnum() == ExerciseGroup.TypeEnum.HEADING) {
						((AddEditWorkoutViewModel) viewModel).removeRoutineHeading(user, exerciseGroup.getId())
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribe(new SingleObserver<ApiResponse<ExerciseHeadingHolder>>() {
									@Override
									public void onSubscribe(Disposable d) {

									}

									@Override
									public void onSuccess(ApiResponse<ExerciseHeadingHolder> heading) {
										if (heading.getSuccess().equals("1")) {
											Utils.showSnackbar(context, getString(R.string.exercise_header_deleted));
											refresh();
										}
									}

									@Override
									public void onError(Throwable e) {
										Utils.showSnackbar(context, getString(R.string.something_went_wrong));
										refresh();
									}
								});
					} else {
						// A plain group is resolved through its first exercise pair: the pair's
						// type picks the exercise map and its id finds the Exercise. A delete
						// request goes out only when the exercise is found, but the row is removed
						// from the adapter either way.
						String exerciseId = exerciseGroup.getExercise_ids().get(0).getId();
						String type = exerciseGroup.getExercise_ids().get(0).getType();
						Exercise exercise = ((Workout) event).getMap(type).get(exerciseId);
						if (exercise != null)
							((AddEditWorkoutViewModel) viewModel).deleteExercise(user, exercise);
						((AddEditWorkoutAdapter) adapter).removeExercise(viewHolder.getAbsoluteAdapterPosition() - 1);
					}
				})
				.setNegativeButton(R.string.cancel, (dialog, which) -> {
					// Cancel, and the back-press cancel below, reload the workout so the
					// swiped-out row is drawn again.
					dialog.dismiss();
					refresh();
				})
				.setOnCancelListener(dialog -> refresh())
				.create()
				.show();
	}

	@Override
	public void onDemoClicked(Exercise exercise) {
        // Only exercises with a non-empty YouTube id open the player. The player is placed in its
        // own container on the back stack, so back closes it.
        if(exercise == null)
            return;
        String youtubeId = exercise.getYoutube_id();
        if (youtubeId != null && !youtubeId.isEmpty()) {
            YouTubeVideoFragment fragment = YouTubeVideoFragment.newInstance(youtubeId);

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.ytPlayerFragment, fragment)
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onVideoCommentClick(String comment) {

    }

    @Override
    public void onAutofillClicked(Exercise model, int position) {

    }
    @Override
    public void onSetStatus(Exercise model, int position, boolean isComplete) {

    }

    @Override
    public void onUploadVideoClick(Exercise model, int position) {

    }

    private void callEditExerciseDialog(Exercise exercise,int setPosition){
        // Clearing exerciseToReplace first means a later replace uses only what onNameClicked
        // sets. Each call creates a new dialog and stores it in editExerciseDialogFragment.
        exerciseToReplace = null;
        this.exercise = exercise;

        editExerciseDialogFragment = new EditExerciseDialogFragment().newInstance(exercise,user,compactMode,setPosition);
        editExerciseDialogFragment.setCancelable(true);
        editExerciseDialogFragment.show(getSupportFragmentManager(), "EditExerciseDialog");
    }
    @Override
    public void callEditFieldsDialogFragment() {

    }

    @Override
    public void openThumbnailFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Add mode opens an empty upload fragment; edit mode passes the current event to it.
        if (addOrEdit.equals("add")) {
            fragmentTransaction.
                    replace(R.id.addEditImageFragment, new ImageUploadFragment().newInstance())
                    .addToBackStack(null)
                    .commit();
        } else {
            fragmentTransaction.
                    replace(R.id.addEditImageFragment, new ImageUploadFragment().newInstance(event))
                    .addToBackStack(null)
                    .commit();
        }
    }

	@Override
	public void setCompactMode(boolean compactChosen) {
		// A workout not yet on the server only changes the local flag and rebuilds the adapter. A
		// saved workout sends the change, and the flag is set from the reply.
		if (event.getEvent_id() == null) {
			compactMode = compactChosen;
			resetAdapter();
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
		} else {
			if (pDialog != null && !pDialog.isShowing()) {
				pDialog.show();
			}
			viewModel.setWorkoutCompact(user, compactChosen, event.getEvent_id())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SingleObserver<ApiResponse<Workout>>() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						@Override
						public void onSuccess(ApiResponse<Workout> result) {
							// Any workout returned replaces the local one. The server's
							// compact_mode wins when the reply succeeded and carries it; otherwise
							// the chosen value is kept. For example, choosing true and getting
							// success "1" with compact_mode 0 yields false.
							Workout data = result.getData();
							if (data != null)
								event = data;
							if (result.getSuccess().equals("1") && data != null && data.getCompact_mode() != null)
								compactMode = data.getCompact_mode() == 1;
							else
								compactMode = compactChosen;
							resetAdapter();
							if (pDialog != null && pDialog.isShowing()) {
								pDialog.dismiss();
							}
						}

						@Override
						public void onError(Throwable e) {
							// On error only the progress dialog is closed; compactMode and the
							// adapter keep their previous state.
							if (pDialog != null && pDialog.isShowing()) {
								pDialog.dismiss();
							}
						}
					});
		}
    }

    @Override
    public void onLinkButtonClicked(String url) {
        // A null URL is ignored; any other URL is handed to attemptToOpen.
        if (url != null) {
            attemptToOpen(url);
        }
    }

    @Override
    public void onAdapterItemClicked(View view) {
        internetConnectionDetector.isConnectingToInternet();
        View currentFocus = getCurrentFocus();
        if (currentFocus != null)
            currentFocus.clearFocus();
        switch (view.getId()) {
            case R.id.btnAddItem:
                // Adding an exercise needs a created workout. In add mode with no id and no
                // request running, the user is asked for a name first. While a request is running,
                // the picker waits for the view model's worker signal.
                if (addOrEdit.equals("add") && event != null && event.getEvent_id() == null && !viewModel.isWorking()) {
                    Utils.showSnackbarShort(context, getString(R.string.please_enter_workout_name_first));
                } else if (viewModel.isWorking()) {
                    showProgress();
                    viewModel.getWorkerSubject()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new DisposableObserver<Integer>() {
                                @Override
                                public void onNext(Integer integer) {
                                    // Reacts to the first signal only and then disposes itself.
                                    // The picker opens only if that request left the event with an
                                    // id.
                                    hideProgress();
                                    if (event != null && event.getEvent_id() != null)
                                        gotoNextActivityForExerciseList(exercisesList, true);
                                    dispose();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    hideProgress();
                                    dispose();
                                }

                                @Override
                                public void onComplete() {
                                }
                            });
                } else {
                    gotoNextActivityForExerciseList(exercisesList, true);
                }
                break;
			case R.id.btnAddHeader:
				// In create mode the heading dialog ignores the position, so -1 is only a
				// placeholder.
				onHeaderClicked(-1, true);
				break;
			// The calendar button and the date field both open the picker; the result arrives in
			// onDateSet.
			case R.id.btnCalendar:
			case R.id.etEventDate:
				pickDate();
				break;
			case R.id.btnSuperset:
				((AddEditWorkoutAdapter) adapter).toggleSupersetActions();
				break;
			case R.id.btnDelete:
				deleteEvent();
				break;
		}
	}

	@Override
    public void onAdditionalClientsPressed() {
        // The fragment receives the user, the event's client id and "from" = "event". The list is
        // hidden while the fragment occupies the content container.
        Bundle bundle = new Bundle();
        bundle.putParcelable("user_detail", user);
        bundle.putString("client_id", event.getClient_id());
        bundle.putString("from", "event");
        WorkoutAddClientsFragment fragment = WorkoutAddClientsFragment.newInstance(user);
        fragment.setArguments(bundle);
        if (binding != null)
            binding.recyclerItems.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onUpdatePressed(int recurrenceType, int recurrencePosition, int status, String showOnSchedule, ArrayList<ListDashboard.ListDashboard_Detail> additionalClients, String startTime, String endTime, String startDate, String endDate, String days) {
        // Sends the schedule, recurrence and extra-client options together with the event's own
        // date and type. The subscription is added to the shared disposable container.
        viewModel.applyAdditionalOptions(user, event.getEvent_id(), event.getEventType(), additionalClients, showOnSchedule, startTime, endTime, status, event.getDate(), startDate,
                endDate, days, recurrenceType, recurrencePosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> result) {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null)
                            currentFocus.clearFocus();
                        // On success, ReviewsUtil decides whether to show the feedback flow first;
                        // the screen finishes either way, through the flow's callback or directly.
                        if (ReviewsUtil.registerInteraction())
                            ReviewsUtil.launchFeedbackFlow(getSupportFragmentManager(), AddEditWorkoutActivity.this::finish);
                        else
                            finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        View currentFocus = getCurrentFocus();
                        if (currentFocus != null)
                            currentFocus.clearFocus();
                        // An error also closes the screen, after which the snackbar is shown.
                        finish();
                        Utils.showSnackbarShort(context, getString(R.string.something_went_wrong));
                    }
                });

    }

    @Override
    protected void deleteEvent() {
        new AlertDialog.Builder(context)
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.delete_workout_string))
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    // A delete request is sent only when there is a user and a saved event id.
                    if (user != null && event != null && event.getEvent_id() != null)
                        ((AddEditWorkoutViewModel) viewModel).deleteWorkouts(user, Collections.singletonList(event.getEvent_id()));
                    // The result code RESULT_EVENT_DELETED is set even when no delete request was
                    // sent because the event had no id.
                    setResult(Constants.RESULT_EVENT_DELETED);
                    finish();
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                .create()
                .show();
    }

    @Override
    public void onGeneralDetailChanged(String name, String longNote, String link) {
        if (event != null && internetConnectionDetector.isConnectingToInternet()) {
            // A workout is created only when at least one of name, longNote or link has
            // content, and only if no create is already running; after that, changes become
            // updates.
            if (event.getEvent_id() == null && !viewModel.isWorking()) {
                // No request is made while name, note and link are all null or empty.
                if (Utils.allNullOrEmpty(name,longNote,link))
                    return;
                int isFavorite = this.isFavorite ? 1 : 0;
                ((AddEditWorkoutViewModel) viewModel).createWorkout(user, name, "", longNote, link, clientId, isFavorite, thumbnail, imageWidth, imageHeight);
            } else if (event.getEvent_id() != null) {
                ((AddEditWorkoutViewModel) viewModel).updateWorkout(user, event.getEvent_id(), name, null, longNote, link, thumbnail, imageWidth, imageHeight);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Request REQUEST_CODE_ADD_EXERCISE adds a new exercise, and 98 replaces the one in
            // exerciseToReplace. These codes must match the ones used in
            // gotoNextActivityForExerciseList.
            if (requestCode == Constants.REQUEST_CODE_ADD_EXERCISE && data != null) {
                // The event is overwritten with the one the picker returns, and that copy's id is
                // used for the add request.
                ExercisesList.ExerciseDetail exerciseDetail = data.getParcelableExtra("exercise_detail");
                exercisesList = data.getParcelableExtra("exercise_list");
                event = data.getParcelableExtra("event");
                if (event == null || exerciseDetail == null)
                    return;
                if (!internetConnectionDetector.isConnectingToInternet()) {
                    Utils.showSnackbarShort(context, getString(R.string.no_internet_connection));
                    return;
                }
                ((AddEditWorkoutViewModel) viewModel)
                        .addExerciseToWorkout(user, Integer.valueOf(exerciseDetail.getExerciseID()), event.getEvent_id())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(newExerciseObserver);
                ((AddEditWorkoutViewModel) viewModel).getWorkout(event.getEvent_id(), user);
            } else if (requestCode == 98 && data != null) {
                ExercisesList.ExerciseDetail exerciseDetail = data.getParcelableExtra("exercise_detail");
                exercisesList = data.getParcelableExtra("exercise_list");
                exerciseToReplace = data.getParcelableExtra("exercise_to_replace");
                if (exerciseDetail == null || exerciseToReplace == null)
                    return;
                if (!internetConnectionDetector.isConnectingToInternet()) {
                    Utils.showSnackbarShort(context, getString(R.string.no_internet_connection));
                    return;
                }
                try {
                    // Both ids must parse as integers; if either does not, no swap is sent and
                    // only a snackbar appears.
                    int newExerciseId = Integer.parseInt(exerciseDetail.getExerciseID());
                    int replacedExerciseId = Integer.parseInt(exerciseToReplace.getExercise_id());
                    String type = exerciseToReplace.getType();
                    ((AddEditWorkoutViewModel) viewModel)
                            .swapAssignedExercise(user, newExerciseId, replacedExerciseId, type)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(newExerciseObserver);
                } catch (NumberFormatException e) {
                    Utils.showSnackbarShort(this, getString(R.string.something_went_wrong));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing a still-showing dialog before the activity is destroyed avoids leaking its
        // window.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void onNameClicked() {
        // Replacing starts from the exercise open in the dialog. exerciseToReplace is set here,
        // after callEditExerciseDialog had cleared it, and the picker then opens in replace mode.
        editExerciseDialogFragment.dismiss();
        exerciseToReplace = exercise;
        gotoNextActivityForExerciseList(exercisesList,false);
    }


    @Override
    public void onCompleteChecked(Exercise model, int position, boolean isComplete) {

    }

    @Override
    public void saveDetails(Exercise updatedExercise, Integer index, String type, String value, Boolean isAssigned, Boolean shouldRefresh, Boolean applyToAll) {
        // Only the exercise, set index, field, value and apply-to-all flag are forwarded to
        // saveExerciseDetails.
        saveExerciseDetails(updatedExercise, index, type, value, applyToAll);
    }

    /**
     * Shared by both the add and the swap requests. Its subscription goes into the shared
     * disposable container.
     */
    private SingleObserver<ApiResponse<ExerciseHolder>> newExerciseObserver = new SingleObserver<ApiResponse<ExerciseHolder>>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onSuccess(ApiResponse<ExerciseHolder> result) {
            //replace the newExercise with new exercise and show set manager with updated exercise 
            refresh();
            // After a successful add or swap, the edit dialog opens on the returned exercise at
            // set 0, so its sets can be filled in right away.
            if (result.getSuccess().equals("1") && result.getData() != null) {
                Exercise exerciseResult = result.getData().getExercise();
                callEditExerciseDialog(exerciseResult,0);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Failures are only logged; the reload still runs so the list reflects the server.
            Log.e(Utils.TAG(context), "onError: ", e);
            refresh();
        }
    };

    @Override
    public void historyClicked() {
        // Same graph screen as onHistoryClicked, but for the exercise held in the exercise field,
        // which the edit dialog paths set.
        if (event != null && exercise != null && exercise.getExercise_db_id() != null) {
            Intent intent = new Intent(this, AssessmentExerciseProgressGraphActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("user_detail", user);
            bundle.putString("client_id", event.getClient_id());
            bundle.putString("client_name", clientName);
            bundle.putString("exerciseId", exercise.getExercise_db_id().toString());
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void refreshSetCountData() {
        // A change to set counts is shown by reloading the whole workout.
        refresh();
    }
}
