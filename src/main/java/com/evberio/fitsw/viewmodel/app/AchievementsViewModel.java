/*
 * Loads a user's achievement list from AchievementsRepository into a LiveData, which the same call
 * returns. The request is counted in the base loading counter, and failures are reported on the
 * base error stream.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.achievements.Achievement;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.network.repository.AchievementsRepository;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AchievementsViewModel extends BaseViewModel {

    /**
     * Every call returns this one LiveData, so repeated calls refresh the same observers.
     */
    private MutableLiveData<List<Achievement>> achievements = new MutableLiveData<>();
    private AchievementsRepository repository;

    public AchievementsViewModel(@NonNull Application application) {
        super(application);
        repository = AchievementsRepository.getInstance();
    }

    public LiveData<List<Achievement>> getAllAchievements(User user, String clientID) {
        // When offline, no request is made and the LiveData comes back with whatever value it
        // holds, which is null before the first load.
        if (internetConnectionDetector.isConnectingToInternet()) {
            repository.getAllAchievements(user,clientID)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ApiResponse<List<Achievement>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable.add(d);
                            // Incremented on subscribe and decremented in both onSuccess and
                            // onError, so each request leaves the counter where it started.
                            incrementLoading();
                        }

                        @Override
                        public void onSuccess(ApiResponse<List<Achievement>> response) {
                            // An unsuccessful reply or missing data posts an empty list, so
                            // observers get a non-null list after any reply.
                            if (response.getSuccess().equals("1") && response.getData() != null) {
                                achievements.setValue(response.getData());
                            } else {
                                achievements.setValue(new ArrayList<>());
                            }
                            decrementLoading();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The generic text goes to subscribers of getErrorMessages, and
                            // achievements keeps its last value.
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                            decrementLoading();
                        }
                    });
        }
        return achievements;
    }
}
