/*
 * Fetches additional exercise data for the signed-in user and hands it to an
 * AdditionalExerciseDataListPresenter. The request goes through the equipmentListDetail endpoint
 * with the action "getAdditionalExerciseData", runs on the application's default scheduler and
 * reports back on the Android main thread.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.aditionaldata.AdditionalExerciseData;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.AdditionalExerciseDataListPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

public class AdditionalExerciseDataListInteractor implements IAdditionalExerciseDataListInteractor {
    /**
     * Log tag shared by the error and completion logs below.
     */
    public static final String TAG = "AdditionalExerciseData";

    @Override
    public void callWebServiceToGetAdditionalExerciseData(final AdditionalExerciseDataListPresenter
                                                                  additionalExerciseDataListPresenter, User user, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService = NetworkService.Factory.create("account");
        // The second field sent is the user's stored password value, followed by the fixed "1" and
        // the action name.
        Observable<AdditionalExerciseData> view = networkService.equipmentListDetail(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getPassword(), "1",
                "getAdditionalExerciseData");
        view.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<AdditionalExerciseData>() {
                    @Override
                    public void onNext(AdditionalExerciseData additionalExerciseData) {
                        // A rejected response, one whose success is anything but "1", still
                        // reaches the presenter whole, so the presenter can read the server's
                        // details instead of a generic message.
                        if (additionalExerciseData.getSuccess().equals("1"))
                            additionalExerciseDataListPresenter.onValidAdditionalExerciseData(additionalExerciseData);
                        else additionalExerciseDataListPresenter.onInvalidAdditionalExerciseData(additionalExerciseData);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Logs the full stack trace, then gives the presenter only the localized
                        // something_went_wrong text.
                        Log.e(TAG,Log.getStackTraceString(e));
                        additionalExerciseDataListPresenter.onAdditionalExerciseDataError(""+context.getResources().getString(R.string.something_went_wrong));
                    }
                    @Override
                    public void onComplete() {
                        Log.v(TAG,"OnComplete EquipmentList");
                    }
                });
    }
}
