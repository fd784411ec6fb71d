/*
 * Deletes one exercise entry for the signed-in user and reports the server's answer to an
 * ExerciseListPresenter. The request runs on the application's default scheduler with callbacks on
 * the Android main thread. A success of "1" goes to onValidExerciseDetails, and any other response
 * goes to onInvalidExerciseDetails with the whole ExercisesList. A thrown error becomes the
 * generic something_went_wrong text.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExercisesList;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.ExerciseListPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * Holds no state; each call reports only to the presenter passed into it.
 */
public class ExerciseListInteractor implements IExerciseListInteractor {


    /**
     * id_exercise and default_item are forwarded exactly as given, and nothing here checks them
     * for null or empty values.
     */
    @Override
    public void callwebservicetogetexerciselistitem_delete(final ExerciseListPresenter
                                                                   exercise_list_presenter, User user, String id_exercise, String default_item, final Context context) {
        final FitswApplication application = FitswApplication.get(context);
        NetworkService networkService  = NetworkService.Factory.create("account");

        // id_exercise and default_item together identify the entry. The type field is "exercise",
        // where the food delete sends "food".
        Observable<ExercisesList> view = networkService.exerciseListDetailItemDelete(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(), "delete", "exercise",
                id_exercise, default_item, "1", "android");
        // The delete runs on the application's default scheduler, and the presenter is called back
        // on the main thread.
        view.observeOn(AndroidSchedulers.mainThread()).subscribeOn(application.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ExercisesList>() {
                    @Override
                    public void onNext(ExercisesList exercisesList) {
                        // The full response goes to the presenter in both branches, so a rejected
                        // delete still carries whatever the server returned.
                        if (exercisesList.getSuccess().equals("1")) {
                            exercise_list_presenter.onValidExerciseDetails(exercisesList);
                        } else {
                            exercise_list_presenter.onInvalidExerciseDetails(exercisesList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the log sees the throwable; the presenter gets the localized
                        // generic text.
                        Log.e("Throwable", "Throwable" + e);
                        exercise_list_presenter.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");
                    }
                });
    }
}
