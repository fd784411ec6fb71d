/*
 * Loads progress graph data for one exercise of one client and passes it to a
 * GraphExerciseProgressPresenter. The request goes through the "account" NetworkService on the
 * application's default scheduler, and results are observed on the Android main thread. A success
 * value of "1" hands the whole assessment to onValidAssessment_graph. Any other value sends a
 * local string resource to onInvalidAssessment instead of the server's message. Transport failures
 * are logged and sent to onError as a generic localized string.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.GraphExerciseProgressPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

/**
 * Interactor that plot graph for exercise progress
 */

public class GraphExerciseProgressInteractor implements IGraphExerciseProgressInteractor {

    /**
     * Context comes before exerciseId in this signature, matching the interface, so callers must
     * pass them in that order.
     */
    @Override
    public void callWebserviceToGetExerciseProgressGraph(final GraphExerciseProgressPresenter graph_progress, User user, String clientId, final Context context, String exerciseId) {
        FitswApplication application = FitswApplication.get(context);
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();

        NetworkService mgraphExerciseProgressService = NetworkService.Factory.create("account");
        // exerciseId is sent last, after the fixed "list" literal, while clientId follows the
        // user's credentials.
        mgraphExerciseProgressService.graphExerciseProgressDetails(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), clientId, "1", "android", "list", exerciseId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<ExerciseProgressGraphAssessment>() {
                    @Override
                    public void onNext(@NonNull ExerciseProgressGraphAssessment exerciseProgressGraphAssessment) {
                        if (exerciseProgressGraphAssessment.getSuccess().equals("1")) {
                            graph_progress.onValidAssessment_graph(exerciseProgressGraphAssessment);
                        } else {
                            // The server's own message is ignored here, so every unsuccessful
                            // reply shows the same local no-data text.
                            String msg = context.getString(R.string.no_exercise_server_data);
                            graph_progress.onInvalidAssessment(msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable", "Throwable" + e);
                        graph_progress.onError("" + context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");

                    }
                });
    }

}
