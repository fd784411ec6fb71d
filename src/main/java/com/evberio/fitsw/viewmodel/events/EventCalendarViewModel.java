/*
 * Loads calendar days of events from EventRepository into one LiveData list, page by page, and
 * moves, completes or batch-deletes events. getEventsInRange replaces the list, while loadMore
 * merges a new page into it and drops days already held. Both store the client, type and start
 * date they were called with, and a failed move or any finished batch delete reloads the first 25
 * items with those stored values. Each network call made here is gated by checkReady, except
 * setCompletion, which returns its Single for the caller to run.
 */
package com.evberio.fitsw.viewmodel.events;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.events.DayData;
import com.evberio.fitsw.network.repository.EventRepository;
import com.evberio.fitsw.utils.DateHelper;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EventCalendarViewModel extends BaseViewModel {

    /**
     * Starts as an empty list rather than null, so observers get a list before the first response
     * arrives.
     */
    private MutableLiveData<List<DayData>> events = new MutableLiveData<>(Collections.emptyList());

    private EventRepository repository;

    /**
     * clientId, selectedDate and selectedEventType are overwritten by every getEventsInRange or
     * loadMore call and read back by the reloads in moveEvent and deleteMultiple; before any load,
     * clientId is still null.
     */
    private String clientId;
    private String selectedDate = DateHelper.getTodayFormattedMinusDays(15);
    private String selectedEventType = "all";
    /**
     * Read from PrefManager at construction and may be null; checkReady tries again.
     */
    private User user;

    public EventCalendarViewModel(Application application) {
        super(application);
        repository = EventRepository.getInstance();
        user = PrefManager.getInstance(application).getUser();
    }

    @Override
    public boolean checkReady() {
        if (user == null) {
            user = PrefManager.getInstance(getApplication()).getUser();
        }
        // The connection detector is the inherited field.
        return user != null && internetConnectionDetector.isConnectingToInternet();
    }

    /**
     * Starts a request and returns the same LiveData at once; the data arrives later, and each
     * call sends a new request.
     */
    public LiveData<List<DayData>> getEventsLiveData(String clientId,
                                                     String type,
                                                     String startDate,
                                                     int offset,
                                                     int limit) {

        getEventsInRange(clientId, type, startDate, offset, limit);
        return events;
    }

    public void getEventsInRange(String clientId,
                                 String type,
                                 String startDate,
                                 int offset,
                                 int limit) {
        this.clientId = clientId;
        this.selectedDate = startDate;
        this.selectedEventType = type;

        if (checkReady()) {
            // Work runs on the io scheduler and results come back on the main thread, where
            // setValue is allowed.
            repository
                    .getEventsInRange(user, clientId, type, startDate, offset, limit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<List<DayData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                            // loadingData is 1 while the request is in flight and 0 after success
                            // or error.
                            loadingData.setValue(1);
                        }

                        @Override
                        public void onSuccess(ApiResponse<List<DayData>> dayDataApiResponse) {
                            // Only success "1" with non-null data replaces the list; any other
                            // response keeps the old list but still clears loading.
                            if (dayDataApiResponse.getSuccess().equals("1") && dayDataApiResponse.getData() != null) {
                                events.setValue(dayDataApiResponse.getData());
                            }
                            loadingData.setValue(0);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On error the current list is kept and only a short snackbar is
                            // shown.
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                            loadingData.setValue(0);
                        }
                    });
        }
    }

    /**
     * Same request as getEventsInRange, but on success the new page is merged in rather than
     * replacing the list.
     */
    public void loadMore(String clientId,
                         String type,
                         String startDate,
                         int offset,
                         int limit) {
        this.clientId = clientId;
        this.selectedDate = startDate;
        this.selectedEventType = type;

        if (checkReady()) {
            repository
                    .getEventsInRange(user, clientId, type, startDate, offset, limit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<List<DayData>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                            loadingData.setValue(1);
                        }

                        @Override
                        public void onSuccess(ApiResponse<List<DayData>> dayDataApiResponse) {
                            if (dayDataApiResponse.getSuccess().equals("1") && dayDataApiResponse.getData() != null) {
                                List<DayData> oldList = events.getValue();
                                List<DayData> newList = dayDataApiResponse.getData();

                                if (oldList != null) {
                                    // LinkedHashSet keeps old days first and appends only new days
                                    // not already held, judged by DayData's equals and hashCode:
                                    // old [A, B] plus new [B, C] gives [A, B, C].
                                    Set<DayData> tempSet = new LinkedHashSet<>(oldList);
                                    tempSet.addAll(newList);
                                    events.setValue(new ArrayList<>(tempSet));
                                } else {
                                    // Reached only if the list was set to null.
                                    events.setValue(newList);
                                }
                            }
                            loadingData.setValue(0);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                            loadingData.setValue(0);
                        }
                    });
        }
    }


    /**
     * Sends only the new date; loading state is untouched, and on success the local list is left
     * as it is.
     */
    public void moveEvent(UserEvent event, String newDate) {
        if (checkReady()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("date", newDate);
            repository
                    .updateEvent(user, event.getEventType(), map, event.getEvent_id())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<Object>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onSuccess(ApiResponse<Object> response) {
                            // A non-"1" response shows the server message and reloads from offset
                            // 0 with a limit of 25.
                            if (!response.getSuccess().equals("1")) {
                                Utils.showSnackbar(getApplication(), response.getMessage());
                                getEventsInRange(clientId, selectedEventType, selectedDate, 0, 25);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
                            getEventsInRange(clientId, selectedEventType, selectedDate, 0, 25);
                        }
                    });
        }
    }

    /**
     * Not gated by checkReady and not subscribed here; completion goes as a string, so 1 becomes
     * "1".
     */
    public Single<ApiResponse<Object>> setCompletion(User user, UserEvent event, int completion) {
        HashMap<String, String> map = new HashMap<>();
        map.put("complete", Integer.toString(completion));
        return repository
                .updateEvent(user, event.getEventType(),
                        map,
                        event.getEvent_id());
    }

    /**
     * Ends at once if checkReady fails.
     */
    public void deleteMultiple(ArrayList<UserEvent> selectedIems) {
        if (!checkReady()) {
            return;
        }

        ArrayList<String> workoutIds = new ArrayList<>();
        ArrayList<String> taskIds = new ArrayList<>();
        ArrayList<String> nutritionIds = new ArrayList<>();

        for (UserEvent event : selectedIems) {
            // Events whose type is not task, nutrition or workout are left out; a null type throws
            // NullPointerException at this switch.
            switch (event.getEventType()) {
                case "task":
                    taskIds.add(event.getEvent_id());
                    break;
                case "nutrition":
                    nutritionIds.add(event.getEvent_id());
                    break;
                case "workout":
                    workoutIds.add(event.getEvent_id());
                    break;
            }
        }

        // subscribeOn acts wherever it sits in the chain, so the request still runs on io and
        // results arrive on the main thread.
        repository
                .deleteEventBatches(user, workoutIds, taskIds, nutritionIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                        // Each incrementLoading here is matched by one decrementLoading in
                        // onSuccess or onError.
                        incrementLoading();
                    }

                    @Override
                    public void onSuccess(ApiResponse<Object> responseBody) {
                        // Reloads after any response, whatever its success flag; on error nothing
                        // is reloaded.
                        getEventsInRange(clientId, selectedEventType, selectedDate, 0, 25);
                        decrementLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        logError(e);
                        decrementLoading();
                    }
                });

    }
}
