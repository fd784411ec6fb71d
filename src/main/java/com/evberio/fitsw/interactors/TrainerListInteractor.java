/*
 * Runs three account-service requests for the signed-in user: fetching the trainer list, deleting
 * a trainer, and fetching assignable trainers. Each reports its result to the
 * ITrainerListFinishListener passed in. Each method builds its call from the user's email and
 * access token, does the work on the application's default scheduler and delivers results on the
 * Android main thread. A reply whose success field equals "1" goes to onValidDetails, any other
 * reply goes to onInvalidDetails with the server message, and a stream error goes to onError with
 * a localized generic text. The class keeps no state between calls.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.ITrainerListFinishListener;
import com.evberio.fitsw.model.TrainerDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

public class TrainerListInteractor implements ITrainerListInteractor {


    /**
     * Log tag used only by the onComplete callbacks; error logs use the separate "Throwable" tag.
     */
    private static final String TAG = "TrainerList_Interactor";


    /**
     * Requests the trainer dashboard. Each emitted dashboard goes to either onValidDetails or
     * onInvalidDetails, and a stream failure goes to onError instead.
     */
    @Override
    public void callWebserviceToGetTrainerListDetail(final ITrainerListFinishListener iTrainerListFinishListener, User user, final Context context) {

        // Needed only for its default scheduler, which subscribeOn uses below so the network call
        // stays off the main thread.
        final FitswApplication app = FitswApplication.get(context);

        // The fixed "1", empty string and "android" fill positional parameters of gymListDetail,
        // so their order must match that method's declaration.
        NetworkService.Factory.create("account")
                .gymListDetail(
                        user.getDataNoArray().getEmail(),
                        user.getDataNoArray().getAccessToken(),
                        "1",
                        "",
                        "android"
                )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<TrainerDashboard>() {
                    // Runs on the main thread because of observeOn, so the listener can update
                    // views directly.
                    @Override
                    public void onNext(@NonNull TrainerDashboard value) {
                        // Only the exact string "1" counts as success; for example "0" sends
                        // value.getMessage() to onInvalidDetails.
                        if (value.getSuccess().equals("1")) {
                            iTrainerListFinishListener.onValidDetails(value);
                        } else {
                            iTrainerListFinishListener.onInvalidDetails(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        // The Throwable is only logged. The listener receives just the
                        // something_went_wrong text, so it cannot tell one failure kind from
                        // another.
                        iTrainerListFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }


                });

    }

    /**
     * Deletes one trainer by id. The reply is parsed as a TrainerDashboard and routed exactly like
     * the list request, to the same listener methods.
     */
    @Override
    public void callWebserviceToDeleteTrainer(final ITrainerListFinishListener iTrainerListFinishListener, User user, String trainerId, final Context context) {
        final FitswApplication app = FitswApplication.get(context);

        Log.d("Delete Trainer", "Deleting trainer: " + trainerId);
        // Argument order is email, token, trainerId, then the fixed "1", the "delete" mode and
        // "android"; moving trainerId changes which field the server reads it as.
        NetworkService.Factory.create("account")
                .deleteTrainer(

                        user.getDataNoArray().getEmail(),
                        user.getDataNoArray().getAccessToken(),
                        trainerId,
                        "1",
                        "delete",
                        "android"

                )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<TrainerDashboard>() {
                    @Override
                    public void onNext(@NonNull TrainerDashboard value) {
                        if (value.getSuccess().equals("1")) {
                            iTrainerListFinishListener.onValidDetails(value);
                        } else {
                            iTrainerListFinishListener.onInvalidDetails(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iTrainerListFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }


                });

    }


    /**
     * Same flow as the list request, but it calls getAssignableTrainers with "1" in both fixed
     * slots. Results reach the same listener methods, so a listener shared between requests cannot
     * tell which one produced a given dashboard.
     */
    @Override
    public void callWebserviceToGetAssignableTrainers(final ITrainerListFinishListener iTrainerListFinishListener, User user, final Context context) {

        final FitswApplication app = FitswApplication.get(context);

        NetworkService.Factory.create("account")
                .getAssignableTrainers(
                        user.getDataNoArray().getEmail(),
                        user.getDataNoArray().getAccessToken(),
                        "1",
                        "1",
                        "android"
                )

                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<TrainerDashboard>() {
                    @Override
                    public void onNext(@NonNull TrainerDashboard value) {
                        if (value.getSuccess().equals("1")) {
                            iTrainerListFinishListener.onValidDetails(value);
                        } else {
                            iTrainerListFinishListener.onInvalidDetails(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        iTrainerListFinishListener.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }


                });

    }
}
