/*
 * Loads a nutrition event for display and sends single-field updates to it, feeding most responses
 * through one observer into the inherited event LiveData. That observer sets working when a
 * request starts and, on success or error, resets progress to 0 and emits 0 on workerSubject.
 * Completion, client note and published updates each send a one-entry map to updateNutrition and
 * let the server response replace event. None of these methods checks connectivity before sending.
 */
package com.evberio.fitsw.viewmodel.events.nutrition;

import android.util.Log;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Nutrition;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.events.EventDetailsViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class NutritionDetailsViewModel extends EventDetailsViewModel {
    private SingleObserver<ApiResponse<Nutrition>> eventObserver = new SingleObserver<ApiResponse<Nutrition>>() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable.add(d);
            working = true;
        }

        @Override
        public void onSuccess(ApiResponse<Nutrition> dietDetailsObjectApiResponse) {
            if (dietDetailsObjectApiResponse.getSuccess().equals("1")) {
                // A success of "1" replaces event even when data is null; any other success value
                // keeps the old event.
                event.setValue(dietDetailsObjectApiResponse.getData());
            }
            // progress and workerSubject are reset on both paths, so the 0 emission means the
            // request ended, not that it succeeded.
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

    /**
     * Subscribes eventObserver and returns the source Single, not the chain with schedulers, so a
     * caller that subscribes to the result gets no threading applied here.
     */
    public Single<ApiResponse<Nutrition>> getDiet(String clientEventId, User user) {
        Single<ApiResponse<Nutrition>> single = repository.getNutritionDetails(clientEventId, user);
        single.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(eventObserver);
        return single;
    }

    @Override
    public void updateCompletionStatus(User user, String eventId, int completion) {
        HashMap<String, String> params = new HashMap<>();
        // The int is sent as decimal text, so 1 becomes "1"; the server response then replaces
        // event through eventObserver.
        params.put("complete", Integer.toString(completion));
        repository.updateNutrition(user, params, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    @Override
    public void updateClientNotes(User user, String eventId, String note) {
        HashMap<String, String> params = new HashMap<>();
        // note is stored as given, with null included, so it is sent even when there is no
        // note.
        params.put("client_note", note);
        repository.updateNutrition(user, params, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    @Override
    public void updatePublishedStatus(User user, String eventId, int status) {
        HashMap<String, String> params = new HashMap<>();
        // Same pattern as updateCompletionStatus, with the key "published".
        params.put("published", Integer.toString(status));
        repository.updateNutrition(user, params, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(eventObserver);
    }

    public void updateSimplifiedFood(User user, String id, Integer quantity, Double completed) {
        repository.updateSimplifiedFood(user, id, quantity, completed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> objectApiResponse) {
                        // After a success "1" the current event is reloaded through getDiet, whose
                        // returned Single is ignored; with no event loaded nothing is reloaded.
                        if (objectApiResponse.getSuccess().equals("1") && event.getValue() != null) {
                            getDiet(event.getValue().getEvent_id(), user);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public Single<ApiResponse<Nutrition>> copyAndEdit(User user, String nutritionId, String clientId) {
        // The last two repository arguments are always passed as null; the Single is returned
        // unsubscribed for the caller to schedule.
        return repository.copyAndEditNutrition(user, nutritionId, clientId, null, null);
    }
}
