/*
 * Creates, updates and deletes tasks through the inherited repository, running each request on the
 * io scheduler and handling results on the Android main thread. Every public method first checks
 * connectivity and does nothing when offline. Creation goes through newTaskObserver, which stores
 * the returned task in the shared event LiveData and reports the outcome on workerSubject. Updates
 * and deletes subscribe with empty handlers.
 */
package com.evberio.fitsw.viewmodel.events.task;

import android.app.Application;

import androidx.annotation.NonNull;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.viewmodel.events.AddEditEventViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class AddEditTaskViewModel extends AddEditEventViewModel {

    /**
     * Shared by every createTask call; working is true from subscription until either a result or
     * an error arrives.
     */
    private SingleObserver<ApiResponse<Task>> newTaskObserver = new SingleObserver<ApiResponse<Task>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable.add(d);
            working = true;
        }

        @Override
        public void onSuccess(@NonNull ApiResponse<Task> taskApiResponse) {
            // Fills event only when nothing with an id is held yet: once a first create has stored
            // a task with an id, a later create response leaves event unchanged.
            if (taskApiResponse.getData() != null &&
                    (event.getValue() == null || event.getValue().getEvent_id() == null)) {
                event.setValue(taskApiResponse.getData());
            }
            working = false;
            // Emits 1 after success and 0 after an error, so listeners can tell the two outcomes
            // apart.
            workerSubject.onNext(1);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            working = false;
            workerSubject.onNext(0);
        }
    };

    public AddEditTaskViewModel(@NonNull Application application) {
        super(application);
    }

    public void createTask(User user, String title, String date, String
            notes, String link, String clientId, Integer isFavorite, String thumbnail,
                           Integer previewWidth, Integer previewHeight) {
        // Offline calls return without subscribing, so neither working nor workerSubject changes.
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        repository.createTask(user, title, date, notes, link, clientId, isFavorite, thumbnail, previewWidth, previewHeight)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(newTaskObserver);
    }

    public void updateTask(User user, String eventId, String title, String date,
                           String notes, String link, String thumbnail,
                           Integer previewWidth, Integer previewHeight) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // Only non-null arguments become entries; preview sizes are sent as decimal strings, so a
        // previewWidth of 640 becomes "640".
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

        // Fire-and-forget: the result is not used and any error is ignored here, and event is not
        // refreshed.
        repository.updateTask(user, options, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, error -> { });
    }

    public void deleteTasks(User user, List<String> eventIds) {
        if (!internetConnectionDetector.isConnectingToInternet()) return;

        // Uses the shared deleteEvents call with the event type "task"; the result and any error
        // are dropped, so nothing here reflects the deletion.
        repository.deleteEvents(user, "task", eventIds).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(response -> { }, error -> { });
    }

}
