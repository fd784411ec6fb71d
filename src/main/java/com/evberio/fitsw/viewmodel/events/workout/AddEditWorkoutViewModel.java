/*
 * Backs the screen that creates and edits a workout and its exercises, sets, supersets and routine
 * headings, calling the inherited repository for each change. Requests run on the io scheduler and
 * report on the Android main thread. The workout shown is kept in the inherited event LiveData,
 * which three observers fill: one for creation, one for a full reload through getWorkout, and one
 * for superset changes. After sets are assigned, a set is updated or an exercise is deleted,
 * getWorkout reloads the workout so event reflects the change. Other methods return their Single
 * for the caller to subscribe, and several of these return null when offline.
 */
package com.evberio.fitsw.viewmodel.events.workout;

import android.app.Application;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.ExerciseHeadingHolder;
import com.evberio.fitsw.model.revamped.ExerciseHolder;
import com.evberio.fitsw.model.revamped.ExercisePair;
import com.evberio.fitsw.model.revamped.SetDataHolder;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.model.revamped.WorkoutHolder;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.AddEditEventViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddEditWorkoutViewModel extends AddEditEventViewModel {

    /**
     * Holds the completion value of the last updated set, or -1 when there is none to report; it
     * starts at -1 and updateExerciseSet writes one or the other.
     */
    private final MutableLiveData<Integer> _exerciseStatus = new MutableLiveData<>(-1);
    public LiveData<Integer> exerciseStatus = _exerciseStatus;

    /**
     * Pairs a flag with an exercise; starts as (false, null) and changes only through
     * setShouldRefresh.
     */
    private final MutableLiveData<Pair<Boolean, Exercise>> _shouldRefresh =
            new MutableLiveData<>(new Pair<>(false, null));
    public final LiveData<Pair<Boolean, Exercise>> shouldRefresh = _shouldRefresh;

    /**
     * Set from the exercise returned by updateExerciseSets, or directly through
     * setExerciseLiveData; it has no initial value.
     */
    private final MutableLiveData<Exercise> _exerciseLiveData = new MutableLiveData<>();
    public final LiveData<Exercise> exerciseLiveData = _exerciseLiveData;

    /**
     * Used only by createWorkout: working is true while the request runs, event takes the new
     * workout only if no event with an id is held yet, and workerSubject gets 1 on success or 0 on
     * error.
     */
    private SingleObserver<ApiResponse<Workout>> newWorkoutObserver = new SingleObserver<ApiResponse<Workout>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable.add(d);
            working = true;
        }

        @Override
        public void onSuccess(@NonNull ApiResponse<Workout> response) {
            if (response.getData() != null &&
                    (event.getValue() == null || event.getValue().getEvent_id() == null)) {
                event.setValue(response.getData());
            }
            working = false;
            workerSubject.onNext(1);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            working = false;
            workerSubject.onNext(0);
        }
    };

    /**
     * Shared by deleteSuperset, splitSuperset and createSuperset; a response's data replaces event
     * outright, even when it is null, and errors are dropped without any signal.
     */
    private SingleObserver<ApiResponse<Workout>> eventObserver = new SingleObserver<ApiResponse<Workout>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onSuccess(@NonNull ApiResponse<Workout> response) {
            event.setValue(response.getData());
        }

        @Override
        public void onError(@NonNull Throwable e) {}
    };

    /**
     * Used by getWorkout; the response wraps the workout in a WorkoutHolder, so event gets the
     * inner workout, and a response without data leaves event unchanged.
     */
    private SingleObserver<ApiResponse<WorkoutHolder>> newEventObserver = new SingleObserver<ApiResponse<WorkoutHolder>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable.add(d);
        }

        @Override
        public void onSuccess(@NonNull ApiResponse<WorkoutHolder> response) {
            if (response.getData() != null)
                event.setValue(response.getData().getWorkout());
        }

        @Override
        public void onError(@NonNull Throwable e) {}
    };

    public AddEditWorkoutViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * pos is stored as given; it shares exerciseStatus with updateExerciseSet, so a later set
     * update overwrites it.
     */
    public void setExerciseStatus(int pos) {
        _exerciseStatus.setValue(pos);
    }

    public void setShouldRefresh(boolean shouldRefresh, Exercise exercise) {
        _shouldRefresh.setValue(new Pair<>(shouldRefresh, exercise));
    }

    public void setExerciseLiveData(Exercise exercise) {
        _exerciseLiveData.setValue(exercise);
    }

    public void getWorkout(String id, User user) {
        // Offline, nothing is loaded and event keeps its current value. Every reload goes through
        // newEventObserver whatever called it, so refreshes after set or exercise changes update
        // event the same way as a first load.
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        repository.getWorkout(id, user).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(newEventObserver);
    }

    public void createWorkout(User user, String title, String date, String notes,
                              String link, String clientId, Integer isFavorite, String thumbnail,
                              Integer previewWidth, Integer previewHeight) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        repository.createWorkout(user, title, date, notes, link, clientId, isFavorite, thumbnail, previewWidth, previewHeight)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newWorkoutObserver);
    }

    public void updateWorkout(User user, String eventId, String title, String date,
                              String notes, String link, String thumbnail,
                              Integer previewWidth, Integer previewHeight) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // Same as updateTask: only non-null arguments are sent, preview sizes as decimal strings,
        // and the response and any error are dropped, so event is not refreshed.
        HashMap<String, String> options = new HashMap<>();
        if (title != null) {
            options.put("title", title);
        }
        if (date != null) {
            options.put("date", date);
        }
        if (notes != null) {
            options.put("notes", notes);
        }
        if (link != null) {
            options.put("link", link);
        }
        if (thumbnail != null) {
            options.put("thumbnail", thumbnail);
        }
        if (previewWidth != null) {
            options.put("preview_width", previewWidth.toString());
        }
        if (previewHeight != null) {
            options.put("preview_height", previewHeight.toString());
        }

        repository.updateWorkout(user, options, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {}, e -> {});
    }

    public void deleteWorkouts(User user, List<String> eventIds) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // Deletes through the shared deleteEvents call with the type "workout"; results are
        // ignored.
        repository.deleteEvents(user, "workout", eventIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {}, e -> {});
    }

    /**
     * Returns the repository Single without a connectivity check or subscription; the caller must
     * subscribe for the request to run.
     */
    @Deprecated
    public Single<ApiResponse<Exercise>> addExercise(User user, Integer itemDbId, String eventId, String exerciseType) {
        return repository.addExercise(user, itemDbId, eventId, exerciseType);
    }

    /**
     * Like addExercise, returns the request unsubscribed and skips the connectivity check; the
     * caller subscribes and handles the ExerciseHolder result.
     */
    public Single<ApiResponse<ExerciseHolder>> addExerciseToWorkout(User user, Integer exerciseDbId, String eventId) {
        return repository.addExerciseToWorkout(user, exerciseDbId, eventId);
    }

    public void assignExerciseSets(User user, Exercise exercise, String setCount) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        HashMap<String, String> details = new HashMap<>();
        // The set count is sent as given under the "sets" key; it is a string and is not parsed
        // here.
        details.put("sets", setCount);

        repository.assignExerciseValues(user, exercise.getExercise_id(), exercise.getType() , details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Exercise>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<Exercise> exerciseApiResponse) {
                        // The response carries only the exercise, so on success "1" the whole
                        // workout is reloaded, but only when one is already held in event.
                        if (exerciseApiResponse.getSuccess().equals("1")) {
                            if (event.getValue() != null) {
                                getWorkout(event.getValue().getEvent_id(), user);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {}
                });
    }

    public void updateExerciseSet(User user, String exerciseType, String setId, String eventId,
                                  HashMap<String, String> details, boolean shouldSetStatus) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        
        repository.updateExerciseSet(user, setId, exerciseType, details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<SetDataHolder>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<SetDataHolder> response) {
                        if (response.getSuccess().equals("1")) {
                            org.mortbay.log.Log.info("SUCCESS!");
                            // With shouldSetStatus the set's complete value is published on
                            // exerciseStatus; otherwise -1 is published, so observers can tell no
                            // status applies.
                            if (shouldSetStatus) {
                                _exerciseStatus.setValue(response.getData().getSet().getComplete());
                            } else {
                                _exerciseStatus.setValue(-1);
                            }
                            if (response.getSuccess().equals("1")) {
                                // A snackbar is shown only when the update included the result
                                // video key.
                                if (details.containsKey("update[result_video_url]")) {
                                    Utils.showSnackbar(getApplication(),
                                            getApplication().getString(R.string.video_successfully_saved));
                                }
                                // Reloads by the held event's id, falling back to the eventId
                                // argument when no event has been loaded yet.
                                if (event.getValue() != null) {
                                    getWorkout(event.getValue().getEvent_id(), user);
                                } else {
                                    getWorkout(eventId, user);
                                }
                            } else {
                                Utils.showSnackbar(getApplication(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged; exerciseStatus and event stay as they were.
                        org.mortbay.log.Log.info(e.toString());
                    }
                });
    }

    public void updateExerciseSets(User user, String exerciseType, ArrayList<String> setIds,
                                  String eventId, HashMap<String, String> details) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // Unlike updateExerciseSet, this path does not reload the workout; the returned exercise
        // is pushed to exerciseLiveData for observers to apply.
        repository.updateExerciseSets(user, setIds, exerciseType, details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ExerciseHolder>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<ExerciseHolder> response) {
                        // Only a success "1" response updates exerciseLiveData; any other
                        // response, and any error, leaves it unchanged.
                        if (response.getSuccess().equals("1")) {
                            org.mortbay.log.Log.info("SUCCESS!");
                            if (response.getSuccess().equals("1")) {

                                setExerciseLiveData(response.getData().getExercise());

                            } else {
                                Utils.showSnackbar(getApplication(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        org.mortbay.log.Log.info(e.toString());
                    }
                });
    }

    public Single<ApiResponse<Exercise>> autoFillExerciseResults(User user, String exerciseId, String exerciseType) {
        if(!internetConnectionDetector.isConnectingToInternet()) {
            // Offline, returns a Single whose subscribeActual does nothing, so a subscriber gets
            // no onSubscribe, success or error callback and simply waits.
            return new Single<ApiResponse<Exercise>>() {
                @Override
                protected void subscribeActual(SingleObserver<? super ApiResponse<Exercise>> observer) {

                }
            };
        }
        return repository.autoFillExerciseResults(user, exerciseId, exerciseType);
    }

    public Single<ApiResponse<Object>> autoFillExerciseSets(User user, String setId, String exerciseType, HashMap<String, String> details) {
        if (!internetConnectionDetector.isConnectingToInternet()) {
            // Offline, returns the same silent Single as autoFillExerciseResults.
            return new Single<ApiResponse<Object>>() {
                @Override
                protected void subscribeActual(SingleObserver<? super ApiResponse<Object>> observer) {

                }
            };
        }
        return repository.autoFillExerciseSets(user, setId, exerciseType, details);
    }

    public void deleteExercise(User user, Exercise exercise) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;
        
        // The exercise id is parsed to an int first, so an id that is not a decimal integer throws
        // NumberFormatException before any request is made.
        repository.deleteExercise(user, Integer.parseInt(exercise.getExercise_id()), exercise.getType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull ApiResponse<String> response) {
                        // Reloads only on success "1" and only when event holds a workout; errors
                        // are dropped.
                        if (response.getSuccess().equals("1")) {
                            if (event.getValue() != null) {
                                getWorkout(event.getValue().getEvent_id(), user);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {}
                });
    }

    @Deprecated
    public Single<ApiResponse<Exercise>> replaceExercise(User user, Integer itemDbId, Integer currentItemId, String currentExerciseType) {
        return repository.replaceExercise(user, itemDbId, currentItemId, currentExerciseType);
    }

    /**
     * Like replaceExercise, passes the ids straight through, returns the Single unsubscribed and
     * has no connectivity check.
     */
    public Single<ApiResponse<ExerciseHolder>> swapAssignedExercise(User user, Integer newExerciseDbId,
                                                                    Integer currentExerciseId, String currentExerciseType) {
        return repository.swapAssignedExercise(user, newExerciseDbId, currentExerciseId, currentExerciseType);
    }

    public void deleteSuperset(User user, String workoutId, Integer supersetId) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // workoutId must parse as an int, or NumberFormatException is thrown.
        repository.deleteSuperset(user, Integer.parseInt(workoutId), supersetId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    public void splitSuperset(User user, Integer supersetId, String workoutId) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // Unlike deleteSuperset, the workout id is passed on as a string, and the updated workout
        // from the response replaces event through eventObserver.
        repository.splitSuperset(user, supersetId, workoutId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    public void createSuperset(User user, ArrayList<ExercisePair> exercises) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // The list of pairs is passed as is; the resulting workout replaces event through
        // eventObserver.
        repository.createSuperset(user, exercises)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    public Single<ApiResponse<Workout>> updateWorkoutOrder(User user, String eventId, ArrayList<ExercisePair> exercises) {
        // Returns null when offline, so callers must check for null before subscribing; online,
        // the Single is returned unsubscribed.
        if(!internetConnectionDetector.isConnectingToInternet()) {
            return null;
        }
        return repository.updateWorkoutOrder(user, eventId, exercises);
    }

    public Single<ApiResponse<ExerciseHolder>> updateExerciseSetCount(User user, String exerciseId, String exerciseType, String sets) {
        if(!internetConnectionDetector.isConnectingToInternet()) {
            return null;
        }
        // Subscribed here, ignoring the result and any error, and returned as well; another
        // subscription by the caller may send a second request, depending on the repository.
        Single<ApiResponse<ExerciseHolder>> response = repository.updateExerciseSetCount(user, exerciseId, exerciseType, sets);
        response.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {}, e -> {});
        return response;
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> removeRoutineHeading(User user, String id) {
        // Like updateWorkoutOrder, returns null offline and an unsubscribed Single otherwise;
        // editRoutineHeading and createRoutineHeading below do the same.
        if (!internetConnectionDetector.isConnectingToInternet()) {
            return null;
        }
        return repository.removeRoutineHeading(user, id);
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> editRoutineHeading(User user, String headingId, String heading) {
        if(!internetConnectionDetector.isConnectingToInternet()) {
            return null;
        }
        return repository.editRoutineHeading(user, headingId, heading);
    }

    public Single<ApiResponse<ExerciseHeadingHolder>> createRoutineHeading(User user, String heading, String workoutId, int sortOrder) {
        if(!internetConnectionDetector.isConnectingToInternet()) {
            return null;
        }
        // sortOrder is passed through unchanged; its range is not checked here.
        return repository.createRoutineHeading(user, heading, workoutId, sortOrder);
    }

    public Single<ApiResponse<ExerciseHolder>> updateTrackedExerciseItems(User user, String exerciseId, String exerciseType, List<String> trackedItems) {
        // Returns null offline; online, the tracked items list is handed to the repository as is
        // and the Single is returned for the caller to subscribe.
        if (!internetConnectionDetector.isConnectingToInternet()) {
            return null;
        }
        return repository.updateTrackedExerciseItems(user, exerciseId, exerciseType, trackedItems);
    }
}
