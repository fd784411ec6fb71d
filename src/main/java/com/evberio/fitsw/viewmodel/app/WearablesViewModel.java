/*
 * Loads wearable health readings for a client: steps, calories burned, heart rate, body fat,
 * weight and activity each come from their own repository call into their own LiveData, and an
 * aggregate holder comes from one call into healthData. Each call runs on the IO scheduler,
 * delivers on the main thread and adds its subscription to the inherited disposable container.
 * None of these calls change loadingData. In the per-metric getters a reply whose success is not
 * "1" is dropped with no message, and only a thrown error posts the generic error; getHealthData
 * only logs in both cases.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.wearables.ActivityData;
import com.evberio.fitsw.model.revamped.wearables.HealthData;
import com.evberio.fitsw.model.revamped.wearables.StepData;
import com.evberio.fitsw.model.revamped.wearables.WearableAllHealthDataClasses.HealthDataHolder;
import com.evberio.fitsw.network.repository.WearablesRepository;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WearablesViewModel extends BaseViewModel {

    /**
     * One holder per metric; each getter sets and returns only its own, so calling one getter
     * never changes another's data. healthData is read through getHealthDataLiveData.
     */
    private MutableLiveData<List<StepData>> stepData = new MutableLiveData<>();
    private MutableLiveData<List<HealthData>> caloriesData = new MutableLiveData<>();
    private MutableLiveData<List<ActivityData>> activityData = new MutableLiveData<>();
    private MutableLiveData<List<HealthData>> heartRateData = new MutableLiveData<>();
    private MutableLiveData<List<HealthData>> bodyFatData = new MutableLiveData<>();
    private MutableLiveData<List<HealthData>> weightData = new MutableLiveData<>();
    private MutableLiveData<HealthDataHolder> healthData = new MutableLiveData<>();


    private WearablesRepository repository;

    public WearablesViewModel(@NonNull Application application) {
        super(application);
        repository = WearablesRepository.getInstance();
    }

    public LiveData<HealthDataHolder> getHealthDataLiveData() {
        return healthData;
    }

    /**
     * Returns stepData at once and sets it when the reply arrives; calls for different clientIds
     * reuse this one holder, so the reply that arrives last decides its value.
     */
    public LiveData<List<StepData>> getClientStepData(User user, String clientId) {
        repository.readSteps(user, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<StepData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<StepData>> stepDataApiResponse) {
                        // A non-success reply keeps the previous list and posts no error.
                        if (stepDataApiResponse.getSuccess().equals("1")) {
                            stepData.setValue(stepDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return stepData;

    }

    /**
     * The four HealthData getters share readHealthData and differ only in the metric key
     * ("calories_burned" here, then "heart_rate", "body_fat" and "weight") and in the holder they
     * set; they return MutableLiveData, so callers can also write to it.
     */
    public MutableLiveData<List<HealthData>> getClientCaloriesData(User user, String clientId) {
        repository.readHealthData(user, clientId, "calories_burned")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<HealthData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<HealthData>> wearablesDataApiResponse) {
                        if (wearablesDataApiResponse.getSuccess().equals("1")) {
                            caloriesData.setValue(wearablesDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return caloriesData;

    }

    /**
     * Same pattern as the calories getter with the "heart_rate" key; results go only to
     * heartRateData.
     */
    public MutableLiveData<List<HealthData>> getClientHeartRateData(User user, String clientId) {
        repository.readHealthData(user, clientId, "heart_rate")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<HealthData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<HealthData>> wearablesDataApiResponse) {
                        if (wearablesDataApiResponse.getSuccess().equals("1")) {
                            heartRateData.setValue(wearablesDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return heartRateData;

    }

    /**
     * Same pattern with the "body_fat" key; results go only to bodyFatData.
     */
    public MutableLiveData<List<HealthData>> getClientBodyFatData(User user, String clientId) {
        repository.readHealthData(user, clientId, "body_fat")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<HealthData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<HealthData>> wearablesDataApiResponse) {
                        if (wearablesDataApiResponse.getSuccess().equals("1")) {
                            bodyFatData.setValue(wearablesDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return bodyFatData;

    }

    /**
     * Same pattern with the "weight" key; results go only to weightData.
     */
    public MutableLiveData<List<HealthData>> getClientWeightData(User user, String clientId) {
        repository.readHealthData(user, clientId, "weight")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<HealthData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<HealthData>> wearablesDataApiResponse) {
                        if (wearablesDataApiResponse.getSuccess().equals("1")) {
                            weightData.setValue(wearablesDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return weightData;

    }

    /**
     * Activity uses its own repository call and ActivityData type rather than readHealthData, but
     * otherwise follows the same pattern into activityData.
     */
    public MutableLiveData<List<ActivityData>> getClientActivityData(User user, String clientId) {
        repository.readActivityData(user, clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<List<ActivityData>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<List<ActivityData>> activityDataApiResponse) {
                        if (activityDataApiResponse.getSuccess().equals("1")) {
                            activityData.setValue(activityDataApiResponse.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                    }
                });
        return activityData;

    }

    /**
     * Fetches every reading at once in one HealthDataHolder and returns nothing, so callers
     * observe getHealthDataLiveData. subscribeOn placed after observeOn still runs the request on
     * the IO scheduler, because subscribeOn acts on the source wherever it sits in the chain,
     * while observeOn keeps the callbacks on the main thread.
     */
    public void getHealthData(User user, String clientId) {
        repository.readAllData(user, clientId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<ApiResponse<HealthDataHolder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<HealthDataHolder> healthDataHolderApiResponse) {
                        // The null check keeps a success reply without data from overwriting the
                        // last holder with null.
                        if (healthDataHolderApiResponse.getSuccess().equals("1") && healthDataHolderApiResponse.getData() != null) {
                            HealthDataHolder data = healthDataHolderApiResponse.getData();
                            healthData.setValue(data);
                        } else {
                            Log.d("BaseViewModel", "onNext: empty ProgressData");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are only logged; unlike the per-metric getters, no generic
                        // message is posted to errorMessages.
                        Log.e("BaseViewModel", "onError: " + e.getMessage());
                    }
                });
    }
}
