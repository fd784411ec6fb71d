/*
 * Loads a single task and sends small status edits for it, routing every response through one
 * shared observer that writes the task into the inherited event LiveData. getTask,
 * updateCompletionStatus, updateClientNotes and updatePublishedStatus all subscribe with
 * eventObserver, so an edit's response replaces the displayed task in the same way as a fresh
 * load. Unlike the add and edit view models, none of these methods checks connectivity first.
 */
package com.evberio.fitsw.viewmodel.events.task;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Task;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.EventDetailsViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class TaskDetailsViewModel extends EventDetailsViewModel {

    private SingleObserver<ApiResponse<Task>> eventObserver = new SingleObserver<ApiResponse<Task>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable.add(d);
            working = true;
        }

        @Override
        public void onSuccess(@NonNull ApiResponse<Task> holder) {
            // event changes only when success is "1"; either way progress goes back to 0.
            if (holder.getSuccess().equals("1")) {
                event.setValue(holder.getData());
            }
            progress.setValue(0);
            workerSubject.onNext(0);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            Log.e(Utils.TAG, "onError: ", e);
            progress.setValue(0);
            workerSubject.onNext(0);
        }
    };

    public Single<ApiResponse<Task>> getTask(String id, User user) {
        Single<ApiResponse<Task>> task = repository.getTaskDetails(id, user);
        // subscribeOn takes effect wherever it sits in the chain, so the request still runs on the
        // io scheduler and callbacks arrive on the main thread. The Single itself is also
        // returned, and a caller that subscribes to it starts its own subscription.
        task.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(eventObserver);
        return task;
    }

    @Override
    public void updateCompletionStatus(User user, String eventId, int completion) {
        HashMap<String, String> options = new HashMap<>();
        // Sent as a string, e.g. completion 1 becomes "1".
        options.put("complete", Integer.toString(completion));
        repository.updateTask(user, options, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    @Override
    public void updateClientNotes(User user, String eventId, String note) {
        HashMap<String, String> options = new HashMap<>();
        // Only the client_note field is sent; the returned task then replaces event through
        // eventObserver.
        options.put("client_note", note);
        repository.updateTask(user, options, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    @Override
    public void updatePublishedStatus(User user, String eventId, int status) {
        HashMap<String, String> options = new HashMap<>();
        options.put("published", Integer.toString(status));
        repository.updateTask(user, options, eventId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }
    
    public Single<ApiResponse<Task>> copyAndEdit(User user, String eventId, String clientId) {
        // The two trailing arguments are passed as null, and the Single is returned without
        // subscribing, so nothing is sent until the caller subscribes.
        return repository.copyAndEditTask(user, eventId, clientId, null, null);
    }
}
