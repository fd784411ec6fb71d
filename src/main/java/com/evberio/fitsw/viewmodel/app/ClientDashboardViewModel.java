/*
 * Backs the client dashboard. Each load method starts one network request through a repository,
 * NetworkService or ListInteractor, and posts the result into its own LiveData on the main thread,
 * where observers pick it up. Every subscription joins the base class's CompositeDisposable, so
 * onCleared stops them. These loads write the shared loading value directly instead of counting:
 * several set it to 1 when they start, and their callbacks reset it to 0. Dashboard details arrive
 * through the IListDashboardFinshListner callbacks, which fill clientId and trainerPic. The
 * setCompletion overloads only build a request and hand the Single to the caller.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.interactors.ListInteractor;
import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.ListClientPicture;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.achievements.Achievement;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.Compliance;
import com.evberio.fitsw.model.revamped.UserEvent;
import com.evberio.fitsw.model.revamped.events.MultiEventData;
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.network.repository.AchievementsRepository;
import com.evberio.fitsw.network.repository.EventRepository;
import com.evberio.fitsw.network.repository.FitnessAnalyticsRepository;
import com.evberio.fitsw.network.repository.WearablesRepository;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientDashboardViewModel extends BaseViewModel implements IListDashboardFinshListner {

    /**
     * Hides the base TAG, so log lines from this class use this tag while the base constructor's
     * callbacks keep theirs.
     */
    private static final String TAG = "ClientDashboardViewMode";
    private EventRepository eventRepository;
    private AchievementsRepository achievementsRepository;
    private FitnessAnalyticsRepository fitnessAnalyticsRepository;
    private WearablesRepository wearablesRepository;

    /**
     * Filled by onValidDetails from the first dashboard detail's client id number.
     */
    private MutableLiveData<String> clientId = new MutableLiveData<>();
    private MutableLiveData<String> trainerPic = new MutableLiveData<>();
    private MutableLiveData<List<ListClientPicture.ClientPicture>> clientPictures = new MutableLiveData<>();
    private MutableLiveData<MultiEventData> multiEventData = new MutableLiveData<>();
    private MutableLiveData<List<Achievement>> achievements = new MutableLiveData<>();
    private MutableLiveData<GraphAssessment> progressData = new MutableLiveData<>();
    private MutableLiveData<WearableAllHealthDataClasses.HealthDataHolder> healthData = new MutableLiveData<>();
    /**
     * Starts as an empty map. The weekly, monthly and ranged compliance loads all write here, so
     * the reply that arrives last is the one observers see.
     */
    private MutableLiveData<Map<String, Compliance>> complianceData = new MutableLiveData<>(new HashMap<>());

    public ClientDashboardViewModel(@NonNull Application application) {
        super(application);
        // Keeps the bag made in the base constructor, so the user and refresh subscriptions
        // already added there are still cleared in onCleared.
        if (disposable == null) disposable = new CompositeDisposable();
        eventRepository = EventRepository.getInstance();
        achievementsRepository = AchievementsRepository.getInstance();
        fitnessAnalyticsRepository = FitnessAnalyticsRepository.getInstance();
        wearablesRepository = WearablesRepository.getInstance();
        // Placeholders, so observers get a non-null events object and an assessment with an empty
        // data list before any reply arrives.
        multiEventData.setValue(new MultiEventData());
        GraphAssessment graphAssessment = new GraphAssessment();
        graphAssessment.setData(new ArrayList<>());
        progressData.setValue(graphAssessment);
    }

    public LiveData<Map<String, Compliance>> getComplianceDataLiveData() { return complianceData;}
    public LiveData<String> getClientIdLiveData() { return clientId; }

    public LiveData<List<ListClientPicture.ClientPicture>> getClientPicturesLiveData() { return clientPictures; }

    public LiveData<MultiEventData> getMultiEventDataLiveData() { return multiEventData; }

    public LiveData<List<Achievement>> getAchievementsLiveData() {
        return achievements;
    }

    public LiveData<GraphAssessment> getProgressDataLiveData() {
        return progressData;
    }

    public LiveData<WearableAllHealthDataClasses.HealthDataHolder> getHealthDataLiveData() {
        return healthData;
    }

    /**
     * Does not set loading to 1 before starting, but its callbacks still reset it to 0.
     */
    public void getTodaysEvents(User user){
        internetConnectionDetector.isConnectingToInternet();
        Log.e(TAG, "TAG http getTodayEvents : getTodaysEvents clientdashboard view model");
        // A reply with data replaces the events and clears loading. An unsuccessful or empty reply
        // only logs, and both the events and the loading value keep what they had.
        eventRepository.getTodaysEvents(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<MultiEventData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<MultiEventData> response) {
                        if(response.getSuccess().equals("1") && response.getData() != null){
                            multiEventData.setValue(response.getData());
                            loadingData.setValue(0);
                        } else {
                            Log.d(TAG, "onNext: empty Events");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadingData.setValue(0);
                    }
                });
    }

    public void getAllAchievements(User user){
        // Passes a null clientID, whereas AchievementsViewModel forwards the caller's. An
        // unsuccessful reply keeps the previous list.
        achievementsRepository.getAllAchievements(user, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<Achievement>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<Achievement>> response) {
                        if(response.getSuccess().equals("1") && response.getData()!=null){
                            achievements.setValue(response.getData());
                        }else {
                            Log.d(TAG, "onNext: empty Events");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        // Only the error path touches the loading value here. A successful reply
                        // leaves it unchanged.
                        loadingData.setValue(0);
                    }
                });
    }

    public void getWeeklyCompliance(User user){
        // Same handling as the monthly and ranged loads, plus debug logging of the raw success
        // flag and data.
        fitnessAnalyticsRepository.getWeeklyCompliance(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Map<String, Compliance>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Map<String, Compliance>> stringComplianceApiResponse) {
                        Log.d(TAG, "onSuccess: "+stringComplianceApiResponse.getSuccess()+" data "+stringComplianceApiResponse.getData());
                        // Success means the flag equals the text "1", the test every reply in this
                        // class uses.
                        if(stringComplianceApiResponse.getSuccess().equals("1") && stringComplianceApiResponse.getData()!=null){
                            Log.d(TAG, "onSuccess: compliance retrieved");
                            complianceData.setValue(stringComplianceApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadingData.setValue(0);
                    }
                });
    }

    public void getMonthlyCompliance(User user){
        // A successful monthly reply replaces whatever weekly or ranged map complianceData holds.
        fitnessAnalyticsRepository.getMonthlyCompliance(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Map<String, Compliance>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Map<String, Compliance>> stringComplianceApiResponse) {
                        if(stringComplianceApiResponse.getSuccess().equals("1") && stringComplianceApiResponse.getData()!=null){
                            complianceData.setValue(stringComplianceApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadingData.setValue(0);
                    }
                });
    }

    /**
     * Both dates go to the repository as given. No parsing or ordering check happens here.
     */
    public void getComplianceInRange(User user, String startDate, String endDate){
        fitnessAnalyticsRepository.getComplianceInRange(user, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<Map<String, Compliance>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<Map<String, Compliance>> stringComplianceApiResponse) {
                        if(stringComplianceApiResponse.getSuccess().equals("1") && stringComplianceApiResponse.getData()!=null){
                            complianceData.setValue(stringComplianceApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadingData.setValue(0);
                    }
                });
    }

    public Single<ApiResponse<Object>> setCompletion(User user, UserEvent userEvent, int complete){
        // Builds a one-entry body holding the flag as decimal text. For example, complete 1 gives
        // the entry complete = "1". The event type and id are taken from the UserEvent.
        HashMap<String, String> body = new HashMap<>();
        body.put("complete", Integer.toString(complete));
        // Returned without subscribing, so nothing joins this view model's disposable bag. The
        // caller subscribes and owns disposal.
        return eventRepository.updateEvent(user, userEvent.getEventType(), body, userEvent.getEvent_id());
    }

    /**
     * The same request, for callers that hold the event type and id but not a UserEvent.
     */
    public Single<ApiResponse<Object>> setCompletion(User user, final String eventType, final String eventId, int complete){
        HashMap<String, String> body = new HashMap<>();
        body.put("complete", Integer.toString(complete));
        return eventRepository.updateEvent(user, eventType, body, eventId);
    }

    public void getProgressData(User user, String clientId){
        // Sets the loading value straight to 1 rather than incrementing. Whichever callback writes
        // 0 first clears it, even while other loads are still running.
        loadingData.setValue(1);
        // This endpoint returns an Observable, so a plain Observer is used. The email and access
        // token come from the user's data.
        NetworkService.Factory.create("general")
                .graphListDetail(user.getDataNoArray().getEmail(),user.getDataNoArray().getAccessToken(), clientId, "1", "android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<GraphAssessment>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposable.add(d);
                }

                @Override
                public void onNext(GraphAssessment graphAssessment) {
                    // Only a successful reply with data replaces the placeholder assessment.
                    // Loading is cleared in both branches.
                    if(graphAssessment.getSuccess().equals("1") && graphAssessment.getData() != null){
                        progressData.setValue(graphAssessment);
                    } else {
                        Log.d(TAG, "onNext: empty ProgressData");
                    }
                    loadingData.setValue(0);
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(TAG, "onError: "+e.getMessage() );
                    loadingData.setValue(0);
                }

                @Override
                public void onComplete() {
                }
            });
    }

    public void getHealthData(User user){
        loadingData.setValue(1);
        // observeOn comes before subscribeOn here, which still works: subscribeOn moves the
        // request to the io pool wherever it sits, and observeOn delivers results on the main
        // thread.
        wearablesRepository.readAllData(user, null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ApiResponse<WearableAllHealthDataClasses.HealthDataHolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<WearableAllHealthDataClasses.HealthDataHolder> healthDataHolderApiResponse) {
                        if(healthDataHolderApiResponse.getSuccess().equals("1") && healthDataHolderApiResponse.getData() != null){
                            // Only a successful reply with data is posted. healthData has no
                            // starting value, so it stays null until then.
                            healthData.setValue(healthDataHolderApiResponse.getData());
                        } else {
                            Log.d(TAG, "onNext: empty ProgressData");
                        }
                        loadingData.setValue(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: "+e.getMessage() );
                        loadingData.setValue(0);
                    }
                });
    }

    public void getUserDetails(User user, Context context) {
        internetConnectionDetector.isConnectingToInternet();
        loadingData.setValue(1);
        // Passes this view model to ListInteractor as the listener. The result comes back through
        // onValidDetails, onInvalidDetails or onError, and each of them resets loading to 0.
        new ListInteractor().callWebserviceToGetUserListDetail(this, user, context, "0", "0", "0", "", "0", "0");
    }

    public LiveData<String> getTrainerPic() { return trainerPic; }

    @Override
    public void onError(String message) { loadingData.setValue(0); }

    @Override
    public void onValidDetails(ListDashboard listDashboard) {
        // Loading is cleared first, so it ends even when the reply is unsuccessful or holds no
        // details.
        loadingData.setValue(0);
        if(listDashboard.getSuccess().equals("1") && listDashboard.getData() != null){
            List<ListDashboard.ListDashboard_Detail> listDashboardDetails = listDashboard.getData();
            // Only the first detail is read. An empty list or a null client id number leaves
            // clientId unchanged.
            if(listDashboardDetails.size() > 0){
                if(listDashboardDetails.get(0).getClientIDNumber() != null){
                    String clientUserId = listDashboardDetails.get(0).getClientIDNumber();
                    clientId.setValue(clientUserId);
                }
            }
            // The trainer picture is set only when both the user data and its picture are present.
            if(listDashboard.getUserData() != null && listDashboard.getUserData().getTrainerProfilePic() != null){
                trainerPic.setValue(listDashboard.getUserData().getTrainerProfilePic());
            }
        }
    }

    @Override
    public void onInvalidDetails(String message) { Log.d(TAG, "onNext: invalid list details"); loadingData.setValue(0); }

    public void getPictures(User user, String clientId){
        // When offline, nothing happens: no request, no change to loading, and clientPictures
        // keeps its value.
        if(internetConnectionDetector.isConnectingToInternet()) {
            loadingData.setValue(1);
            // Uses the "mail" service configuration, while progress data uses "general".
            NetworkService.Factory.create("mail")
                    .getClientPictures(user.getDataNoArray().getEmail(),user.getDataNoArray().getAccessToken(), clientId, "1", "android")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new Observer<ListClientPicture>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                        }

                        @Override
                        public void onNext(ListClientPicture listClientPicture) {
                            if(listClientPicture.getSuccess().equals("1") && listClientPicture.getData() != null){
                                // Sorted in place before posting, so observers receive the list
                                // highest id first.
                                sortPicturesById(listClientPicture.getData());
                                clientPictures.setValue(listClientPicture.getData());
                                // The loading flag is cleared on success here and on an
                                // unsuccessful reply below.
                                loadingData.setValue(0);
                            } else {
                                Log.d(TAG, "onNext: empty Pictures");
                                loadingData.setValue(0);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e(TAG, "onError: "+e.getMessage() );
                            loadingData.setValue(0);
                        }

                        @Override
                        public void onComplete() { }
                    });
        }
    }

    // Sorts pictures by descending numeric picture id
    private void sortPicturesById(List<ListClientPicture.ClientPicture> pictures){
        // A null or empty list is left as it is. Otherwise the comparator parses both picture ids
        // of each pair as ints.
        if (pictures!=null && !pictures.isEmpty())
            Collections.sort(pictures, (clientPicture, t1) -> {
                // If the first id fails to parse, both stay 0 and the pair compares equal. If only
                // the second fails, it counts as 0.
                int lhs = 0, rhs = 0;
                try {
                    lhs = Integer.parseInt(clientPicture.getPictureID());
                    rhs = Integer.parseInt(t1.getPictureID());
                } catch (Throwable e) {
                    Log.e(TAG, "Comparing pictures problem: " + Log.getStackTraceString(e));
                }
                // Swapping the arguments gives descending order. Ids 3 and 10 yield compare(10, 3)
                // = 1, so 10 sorts before 3.
                return Integer.compare(rhs, lhs);
            });

    }

}
