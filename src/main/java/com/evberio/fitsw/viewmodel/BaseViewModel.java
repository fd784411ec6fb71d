/*
 * Base class for the app's view models. It holds a shared loading counter, a stream of error
 * messages and one CompositeDisposable that subclass subscriptions are added to. The constructor
 * loads the signed-in user from PrefManager, then subscribes to the application's user stream so
 * that the public user field follows later updates. Both of those startup subscriptions go into
 * the same bag. Subclasses count requests with incrementLoading and decrementLoading, push text to
 * errorMessages, and rely on onCleared to dispose everything in the bag.
 */
package com.evberio.fitsw.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.InternetConnectionDetector;
import com.evberio.fitsw.utils.PrefManager;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public abstract class BaseViewModel extends AndroidViewModel {

    protected static final String TAG = "BaseViewModel";

    /**
     * Count of loads in flight, starting at 0. Any value of 1 or more means loading.
     */
    protected MutableLiveData<Integer> loadingData = new MutableLiveData<>(0);
    /**
     * A PublishSubject does not replay, so a message pushed before a view subscribes never reaches
     * that view.
     */
    protected PublishSubject<String> errorMessages = PublishSubject.create();
    protected InternetConnectionDetector internetConnectionDetector;
    protected CompositeDisposable disposable;
    public User user;
    protected FitswApplication fitswApplication;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        internetConnectionDetector = new InternetConnectionDetector(getApplication());
        disposable = new CompositeDisposable();
        user = PrefManager.getInstance(getApplication()).getUser();
        // The cast throws a ClassCastException unless the Application passed in is a
        // FitswApplication.
        fitswApplication = (FitswApplication)application;
        // Emissions arrive on the main thread, where each one replaces the user first read from
        // preferences.
        fitswApplication.getUserObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(User user) {
                        BaseViewModel.this.user = user;
                        Log.i(TAG, "BaseViewModel, on next, user updated");

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
        fitswApplication.getRefreshObservable()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onNext(String message) {
                        // The refresh stream is only logged here and changes no state.
                        Log.e(TAG, "getRefreshObservable. user refreshed");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public LiveData<Integer> getLoadingData() {
        return loadingData;
    }

    public void incrementLoading() {
        // Must run on the main thread because LiveData.setValue requires it. A null value counts
        // as zero, so the first call gives 1.
        Integer current = loadingData.getValue();
        if (current == null) loadingData.setValue(1);
        else loadingData.setValue(current + 1);
    }

    public void decrementLoading() {
        final Integer current = loadingData.getValue();
        // The count never goes below zero: a null or zero count, or a decrement with no matching
        // increment, leaves 0.
        if (current != null && current > 0) loadingData.setValue(current - 1);
        else loadingData.setValue(0);
    }

    public boolean isLoading(){ return loadingData.getValue()!=null && loadingData.getValue() >= 1; }

    public Observable<String> getErrorMessages() {
        return errorMessages;
    }

    /**
     * Reloads the user from preferences while it is still null, then needs both a user and a live
     * connection. For example, a stored user while offline gives false.
     */
    protected boolean checkReady() {
        if(user==null){
            user = PrefManager.getInstance(getApplication()).getUser();
        }
        return user != null && internetConnectionDetector.isConnectingToInternet();
    }

    public void logError(Throwable error) {
        // getClass names the concrete subclass in the log. A short snackbar with the generic error
        // text follows.
        Log.e(TAG, getClass().toString() + " logError: ", error);
        Utils.showSnackbarShort(getApplication(), getApplication().getString(R.string.something_went_wrong));
    }

    @Override
    protected void onCleared() {
        // Resets the counter and disposes every subscription in the bag, including the two made in
        // the constructor, before the framework finishes clearing.
        loadingData.setValue(0);
        disposable.clear();
        super.onCleared();
    }

}
