/*
 * Base ViewModel for an event details screen: it holds the shown event and a progress value as
 * LiveData and wraps EventRepository calls that copy the event to other clients, to favorites or
 * to the same user. The copy-to-clients and copy-to-self calls read the event type from the held
 * event, so a subclass should set event first; if none is held, a null type is sent. These request
 * methods return their streams unsubscribed, while emailDetails subscribes on its own. Completion,
 * notes and published-status updates are left abstract for subclasses.
 */
package com.evberio.fitsw.viewmodel.events;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.GetOkToAddData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.ViewDetailItems;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.repository.EventRepository;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public abstract class EventDetailsViewModel extends ViewModel {
    /**
     * Read through getProgress; onCleared posts 0 to it.
     */
    protected MutableLiveData<Integer> progress = new MutableLiveData<>();
    protected MutableLiveData<UserEvent> event = new MutableLiveData<>();
    protected boolean working = false;
    protected PublishSubject<Integer> workerSubject = PublishSubject.create();
    protected EventRepository repository;
    protected CompositeDisposable disposable = new CompositeDisposable();

    public EventDetailsViewModel() {
        // Every instance shares the repository singleton.
        repository = EventRepository.getInstance();
    }

    public boolean isWorking() {
        return working;
    }

    public Observable<Integer> getWorkerSubject() {
        return workerSubject;
    }

    public LiveData<UserEvent> getEvent() {
        return event;
    }

    public LiveData<Integer> getProgress() {
        return progress;
    }

    public void emailDetails(User mUser, Context mContext, String clientId, String eventId, String eventTypeCap, String mobile) {

        // Sends the user's email and access token with the ids; the literals "1" and "android" go
        // as they stand.
        NetworkService.Factory.create("mail")
                .userWorkoutSendMail(mUser.getDataNoArray().getEmail(), mUser.getDataNoArray().getAccessToken(), clientId, eventId, eventTypeCap, mobile, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<ViewDetailItems>() {
                    @Override
                    public void onNext(ViewDetailItems mViewDetailItemsCall) {
                        Log.d("EmailDetails", "onNext: " + mViewDetailItemsCall.getMessage());
                        // Shows whatever message the server returned.
                        Utils.showSnackbarShort(mContext.getApplicationContext(), mViewDetailItemsCall.getMessage());
                        dispose();
                    }

                    @Override
                    public void onError(Throwable e) {

                        Utils.showSnackbarShort(mContext.getApplicationContext(), mContext.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                        dispose();
                    }

                    @Override
                    public void onComplete() {

                        Log.v(Utils.TAG, "OnComplete");
                        dispose();
                    }
                });
    }

    public Single<ApiResponse<Object>> copyEventToOtherClients(
            User user,
            String eventId,
            ArrayList<String> clientIdList,
            String title,
            String from,
            Integer published,
            String date,
            String startDate,
            String endDate,
            String dayString,
            String recurrenceType) {

        // The event type comes from the held event, or stays null when none is held.
        UserEvent e = event.getValue();

        String type = null;

        if (e != null) {
            type = e.getEventType();
        }

        // The three nulls fill repository parameters this method doesn't offer; recurrenceType is
        // passed as the string given, with no mapping.
        return repository.copyEventToOtherClients(user, type, eventId, clientIdList, title, from, published, null, null, null, date, startDate, endDate, dayString, recurrenceType);
    }

    public Single<ApiResponse<Object>> copyEventToFavorites(
            User user,
            String eventType,
            String eventId) {

        // Here the caller supplies eventType instead of it being read from the held event.
        return repository.copyEventToFavorites(user, eventType, eventId);
    }

    public Single<ApiResponse<Object>> copyEventToSelf(
            User user,
            String eventId,
            String title,
            int published,
            String addToSchedule,
            String startTime,
            String endTime,
            String date,
            String startDate,
            String endDate,
            String dayString,
            String recurrenceType) {
        UserEvent e = event.getValue();

        String type = null;
        if (e != null) {
            type = e.getEventType();
        }

        return repository.copyEventToSelf(user,
                type,
                eventId,
                title,
                published,
                addToSchedule,
                startTime,
                endTime,
                date,
                startDate,
                endDate,
                dayString,
                recurrenceType);
    }

    public Observable<GetOkToAddData> checkIfItIsOkToCopyEvent(User user, String contentId) {
        return repository.checkIfItIsOkToCopyEvent(user, contentId);
    }

    /**
     * Subclasses decide how each update is sent and what it updates.
     */
    public abstract void updateCompletionStatus(User user, String eventId, int completion);

    public abstract void updateClientNotes(User user, String eventId, String note);

    public abstract void updatePublishedStatus(User user, String eventId, int status);

    @Override
    protected void onCleared() {
        disposable.dispose();
        // postValue can be called from any thread and delivers the 0 later on the main thread.
        progress.postValue(0);
        super.onCleared();
    }
}
