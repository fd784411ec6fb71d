/*
 * Holds the event being added or edited and the extra clients picked for it as LiveData, and turns
 * the screen's option values into EventRepository calls that return RxJava Singles. initialData
 * and setAdditionalClients push values in, and getEvent and getAdditionalClientList hand them out
 * read-only. applyAdditionalOptions reduces the client details to ID strings and the recurrence
 * int to a repeat word before handing off. None of the request methods subscribe, so the caller
 * runs and disposes the returned Single.
 */
package com.evberio.fitsw.viewmodel.events;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.Workout;
import com.evberio.fitsw.network.repository.EventRepository;
import com.evberio.fitsw.utils.InternetConnectionDetector;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public abstract class AddEditEventViewModel extends AndroidViewModel {

    /**
     * Set only through initialData; observers of getEvent see each new value.
     */
    protected MutableLiveData<UserEvent> event = new MutableLiveData<>();
    /**
     * Pairs the picked client details with a StringBuilder of their names, both exactly as passed
     * to setAdditionalClients.
     */
    protected MutableLiveData<Pair<ArrayList<ListDashboard.ListDashboard_Detail>, StringBuilder>> additionalClients = new MutableLiveData<>();
    protected MutableLiveData<StringBuilder> clientNames = new MutableLiveData<>();
    protected boolean working = false;
    /**
     * Handed out typed as Observable by getWorkerSubject, so callers get only the reading side.
     */
    protected PublishSubject<Integer> workerSubject = PublishSubject.create();
    protected EventRepository repository;
    /**
     * Disposed in onCleared; after that, anything added to it is disposed at once.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();
    protected InternetConnectionDetector internetConnectionDetector;

    /**
     * Every instance shares the repository singleton, while the connection detector is built fresh
     * on the application.
     */
    public AddEditEventViewModel(Application application) {
        super(application);
        repository = EventRepository.getInstance();
        internetConnectionDetector = new InternetConnectionDetector(application);
    }

    public void initialData(UserEvent e) {
        // setValue must run on the main thread.
        event.setValue(e);
    }

    public void setAdditionalClients(ArrayList<ListDashboard.ListDashboard_Detail> clients, StringBuilder clientNames) {
        // The Pair holds the caller's list and builder themselves, so later edits to them show in
        // the current value without a new emission.
        additionalClients.setValue(new Pair<>(clients, clientNames));
    }

    public LiveData<Pair<ArrayList<ListDashboard.ListDashboard_Detail>, StringBuilder>> getAdditionalClientList() {
        return additionalClients;
    }

    public LiveData<UserEvent> getEvent() {
        return event;
    }

    public boolean isWorking() {
        return working;
    }

    public Observable<Integer> getWorkerSubject() {
        return workerSubject;
    }

    /**
     * Builds the request for the repository; recurrenceType picks the repeat value, and other
     * values of it are passed on unchanged.
     */
    public Single<ApiResponse<Object>> applyAdditionalOptions(User user,
                                                        String eventId,
                                                        String eventType,
                                                        ArrayList<ListDashboard.ListDashboard_Detail> additionalClients,
                                                        String addToSchedule,
                                                        String startTime,
                                                        String endTime,
                                                        int published,
                                                        String date,
                                                        String startDate,
                                                        String endDate,
                                                        String dayString,
                                                        int recurrenceType,
                                                        int applyToRecurring) {
        internetConnectionDetector.isConnectingToInternet();

        ArrayList<String> additionalClientsList = new ArrayList<>();

        // Details with a null client ID are skipped: three clients, one without an ID, give a
        // two-item list. An empty list gives an empty list, and a null list throws
        // NullPointerException here.
        for (ListDashboard.ListDashboard_Detail detail : additionalClients) {
            if (detail.getClientIDNumber() != null) {
                additionalClientsList.add(detail.getClientIDNumber());
            }
        }
        // recurrenceType 1 gives "daily", 2 gives "weekly", and any other value leaves repeat null.
        String repeat = null;
        if (recurrenceType == 1) {
            repeat = "daily";
        } else if (recurrenceType == 2) {
            repeat = "weekly";
        }

        // The repository takes eventType before eventId, the reverse of this method's parameter
        // order.
        return repository.applyAdditionalOptions(user, eventType, eventId, additionalClientsList, addToSchedule, startTime, endTime, published, date, startDate, endDate, dayString, repeat, applyToRecurring);
    }

    public Single<ApiResponse<Workout>> setWorkoutCompact(User user, boolean isChecked, String wId) {
        // Passed straight through; nothing is subscribed here.
        return repository.setWorkoutCompact(user, isChecked, wId);
    }

    /**
     * Forwards to setWorkoutCompact with eventId as the ID, the same call as setWorkoutCompact above.
     */
    public Single<ApiResponse<Workout>> setExerciseComplete(User user, boolean isChecked, String eventId) {
        return repository.setWorkoutCompact(user, isChecked, eventId);
    }


    @Override
    protected void onCleared() {
        // Cancels any work still held before the ViewModel goes away.
        disposable.dispose();
        super.onCleared();
    }
}
