/*
 * Fetches the account's default ("precreated") exercise or food entries from the remote account
 * service and reports the outcome to an IPrecreatedListener. Both methods create a NetworkService
 * for "account" and send the user's email and access token with fixed flags plus "exercise" or
 * "food" as the type. Each request runs on the application's default scheduler and its results
 * arrive on the Android main thread. A response whose success field is "1" goes to onValidData;
 * any other response goes to onInvalidData with the server message; an error from the stream goes
 * to onError with a localized generic message.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IPrecreatedListener;
import com.evberio.fitsw.model.PrecreatedData;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class PrecreatedInteractor implements IPrecreated_Interactor {

    /**
     * Reads the email and access token from user.getDataNoArray(), so the user must already hold
     * signed-in account data.
     */
    @Override
    public void callWebserviceToGetPrecreatedExercises(IPrecreatedListener precreated_listener, User user, final Context mContext) {
        FitswApplication fitswApplication = FitswApplication.get(mContext);
        NetworkService networkService = NetworkService.Factory.create("account");
        // subscribeOn affects the upstream request wherever it sits in the chain, so the call runs
        // on the application's default scheduler while observeOn moves every observer callback,
        // and so every listener call, onto the main thread.
        networkService.getPrecreatedExercises(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "addDefault", "exercise", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<PrecreatedData>() {
            @Override
            public void onNext(PrecreatedData precreatedData) {
                // Success is a string flag: only the exact text "1" counts as valid, so "0",
                // "true" or an empty string all go to onInvalidData.
                if(precreatedData.getSuccess().equals("1")){
                    precreated_listener.onValidData(precreatedData);
                                      } else {
                    precreated_listener.onInvalidData(precreatedData.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);

                // The throwable is only logged; the listener gets just the generic localized text,
                // so callers cannot tell a network failure from a parsing one.
                precreated_listener.onError(mContext.getResources().getString(R.string.something_went_wrong) + "");

            }

            @Override
            public void onComplete() {
                // Nothing is sent to the listener on completion; a successful request has already
                // reported through onNext.
                Log.v(Utils.TAG,"OnComplete");
            }
        });
    }

    /**
     * Follows the same flow as the exercises request, but calls getPrecreatedFood with "food" as
     * the type argument.
     */
    @Override
    public void callWebserviceToGetPrecreatedFoods(IPrecreatedListener precreated_listener, User user, final Context mContext) {
        FitswApplication fitswApplication = FitswApplication.get(mContext);
        NetworkService networkService = NetworkService.Factory.create("account");
        networkService.getPrecreatedFood(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), "1", "addDefault", "food", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<PrecreatedData>() {
            @Override
            public void onNext(PrecreatedData precreatedData) {
                if(precreatedData.getSuccess().equals("1")){
                    precreated_listener.onValidData(precreatedData);
                                      } else {
                    precreated_listener.onInvalidData(precreatedData.getMessage());                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e("Throwable", "Throwable" + e);

                precreated_listener.onError(mContext.getResources().getString(R.string.something_went_wrong) + "");

            }

            @Override
            public void onComplete() {
                Log.v(Utils.TAG,"OnComplete");
            }
        });
    }

}
