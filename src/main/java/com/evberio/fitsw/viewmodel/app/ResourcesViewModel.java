/*
 * Fetches the external resources data for a user and exposes it as LiveData. The request runs on
 * the IO scheduler with the result on the main thread, and its subscription goes into the
 * inherited disposable container. loadingData goes to 1 on subscribe and back to 0 when a reply or
 * error arrives. Any failure posts one generic error message and is also reported to Firebase
 * Crashlytics.
 */
package com.evberio.fitsw.viewmodel.app;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.evberio.fitsw.R;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.revamped.ApiResponse;
import com.evberio.fitsw.model.revamped.resources.ResourcesData;
import com.evberio.fitsw.network.repository.ResourcesRepository;
import com.evberio.fitsw.viewmodel.BaseViewModel;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResourcesViewModel extends BaseViewModel {

    private MutableLiveData<ResourcesData> resources = new MutableLiveData<>();

    private final ResourcesRepository repository;

    public ResourcesViewModel(@NonNull Application application) {
        super(application);
        repository = ResourcesRepository.getInstance();
    }

    /**
     * Returns the same resources LiveData on every call, immediately; it is set when the reply
     * arrives.
     */
    public LiveData<ResourcesData> getExternalResources(User user) {
        repository.getExternalResources(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse<ResourcesData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loadingData.setValue(1);
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ApiResponse<ResourcesData> externalResourceApiResponse) {
                        loadingData.setValue(0);
                        if (externalResourceApiResponse.getSuccess().equals("1")) {
                            resources.setValue(externalResourceApiResponse.getData());
                        } else {
                            // A non-success reply has its server message logged as a Crashlytics
                            // breadcrumb and keeps the previous resources value, while a thrown
                            // error below is recorded as a full exception.
                            FirebaseCrashlytics.getInstance().log("getExternalResources: " + externalResourceApiResponse.getMessage());
                            errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("BaseViewModel", "onError fetching recipes: ", e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        errorMessages.onNext(getApplication().getString(R.string.something_went_wrong));
                        loadingData.setValue(0);
                    }
                });

        return resources;
    }

}
