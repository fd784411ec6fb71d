/*
 * Loads one workout and sends partial updates for it through the inherited repository. Each
 * request runs on the io scheduler, and its result is handled on the Android main thread.
 * getWorkout puts the fetched workout into the inherited event holder, while the three update
 * overrides each build a one-key map and share the single eventObserver. Every success and error
 * path sets progress to 0 and emits 0 on workerSubject, so watchers of those values see the
 * request end either way. getWorkout and setExerciseComplete start their request themselves and
 * also return the cold Single, so a caller who subscribes again sends a second request.
 */
package com.evberio.fitsw.viewmodel.events.workout;

import android.util.Log;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Exercise;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.model.revamped.WorkoutHolder;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.EventDetailsViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WorkoutDetailsViewModel extends EventDetailsViewModel {

    /**
     * The scheduler calls below act on a derived Single, so the returned one has no schedulers
     * set, and subscribing to it repeats the fetch on the subscriber's own thread.
     */
    public Single<ApiResponse<WorkoutHolder>> getWorkout(String id, User user) {
        Single<ApiResponse<WorkoutHolder>> single = repository.getWorkout(id, user);
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ApiResponse<WorkoutHolder>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(ApiResponse<WorkoutHolder> response) {
                        // Only a success flag of "1" replaces the workout in event; any other flag
                        // keeps the previous workout, but progress is still cleared below.
                        if(response.getSuccess().equals("1"))
                            event.setValue(response.getData().getWorkout());
                        progress.setValue(0);
                        workerSubject.onNext(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error, the throwable is logged and progress and workerSubject are
                        // cleared.
                        Log.e("Fetch workout error", "onError: ", e);
                        progress.setValue(0);
                        workerSubject.onNext(0);
                    }
                });
        return single;
    }

    @Override
    public void updateCompletionStatus(User user, String eventId, int completion) {
        // updateWorkout takes field names mapped to string values, so the completion int is sent
        // as its decimal text, e.g. 1 becomes "1".
        HashMap<String, String> refs = new HashMap<>();
        refs.put("complete", Integer.toString(completion));
        repository.updateWorkout(user, refs, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    @Override
    public void updateClientNotes(User user, String eventId, String note) {
        HashMap<String, String> refs = new HashMap<>();
        // The note is put in unchanged; HashMap accepts a null value, so a null note is passed
        // along as a null entry.
        refs.put("client_note", note);
        repository.updateWorkout(user, refs, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    @Override
    public void updatePublishedStatus(User user, String eventId, int status) {
        HashMap<String, String> refs = new HashMap<>();
        refs.put("published", Integer.toString(status));
        repository.updateWorkout(user, refs, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    /**
     * Fires the request once here, ignoring the result and logging any error, then returns the
     * same cold Single; subscribing to it again repeats the request.
     */
    public Single<ApiResponse<Exercise>> setExerciseComplete(User user, String exerciseId, String exerciseType, int completion) {
        HashMap<String, String> refs = new HashMap<>();
        refs.put("complete", Integer.toString(completion));

        Single<ApiResponse<Exercise>> single = repository.assignExerciseValues(user, exerciseId, exerciseType, refs);
        single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, e -> Log.e(Utils.TAG, "setExerciseComplete: ", e));
        return single;
    }

    /**
     * Unlike its neighbours, this method neither subscribes nor sets schedulers, so nothing is
     * sent until the caller subscribes, on threads the caller chooses; the last two repository
     * arguments are always null.
     */
    public Single<ApiResponse<Workout>> copyAndEdit(User user, String eventId, String clientId) {
        return repository.copyAndEditWorkout(user, eventId, clientId, null, null);
    }

    //MARK: - Network callbacks
    private SingleObserver<ApiResponse<Workout>> eventObserver = new SingleObserver<ApiResponse<Workout>>() {

        // This one observer instance serves all three update methods; each subscription adds its
        // Disposable to the inherited disposable container and sets working to true.
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
            working = true;
        }

        @Override
        public void onSuccess(ApiResponse<Workout> response) {
            if(response.getSuccess().equals("1")) {

            }
            // Progress is cleared whatever the success flag, so the waiting state ends after every
            // update that gets a response.
            progress.setValue(0);
            workerSubject.onNext(0);
        }

        @Override
        public void onError(Throwable e) {
            Log.e(Utils.TAG, "onError: ", e);
            progress.setValue(0);
            workerSubject.onNext(0);
        }
    };
}
