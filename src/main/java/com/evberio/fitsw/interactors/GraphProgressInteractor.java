/*
 * Reads and updates a client's progress graph data through the "general" NetworkService and
 * reports to a GraphProgressPresenter. Both methods follow the same path: a new service per call,
 * the request subscribed on the application's default scheduler, and the result delivered on the
 * Android main thread. A success value of "1" passes the GraphAssessment to
 * onValidAssessment_graph, and any other value passes its message to onInvalidAssessment. Because
 * of this, a read and an update reach the presenter through the same callbacks. Transport errors
 * are logged and reported to onError as a localized generic string.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.model.GraphAssessment;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.GraphProgressPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

/**
 * Interactor that plot graph
 */
public class GraphProgressInteractor implements IGraphProgressInteractor {


    @Override
    public void callWebserviceToGetProgressGraph(final GraphProgressPresenter graph_progressPresenter, User user, String clientId, final Context context) {

        FitswApplication application = FitswApplication.get(context);
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();

        // Uses the "general" service name, unlike the exercise graph and limit checks in this
        // package, which use "account".
        NetworkService mgraphService = NetworkService.Factory.create("general");
        // Sends email and access token from the user record, then the client id, then the fixed
        // "1" and "android".
        mgraphService.graphListDetail(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), clientId, "1", "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<GraphAssessment>() {
                    @Override
                    public void onNext(@NonNull GraphAssessment graphAssessment) {
                        if(graphAssessment.getSuccess().equals("1")){
                            graph_progressPresenter.onValidAssessment_graph(graphAssessment);
                        }else{
                            graph_progressPresenter.onInvalidAssessment(graphAssessment.getMessage());
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable","Throwable"+e);
                        graph_progressPresenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }

    /**
     * Sends one change to a progress entry, described by operation. All fields are strings and are
     * forwarded without any checks here.
     */
    @Override
    public void callWebserviceToUpdateProgressGraph(final GraphProgressPresenter graph_progressPresenter, User user, String clientId, String operation, String statId, String assessmentName, String assessmentId, String progressDate, String progressValue, String notes, String mobile, final Context context) {
        FitswApplication application = FitswApplication.get(context);
        Scheduler defaultSubscribeScheduler = application.getDefaultSchedule();
        NetworkService malgraphService = NetworkService.Factory.create("general");
        // Unlike the read, mobile comes from the caller rather than a fixed literal. The twelve
        // arguments are positional, so their order must match the service method exactly.
        malgraphService.graphListUpdate(user.getDataNoArray().getEmail(), user.getDataNoArray().getAccessToken(), clientId, operation, statId, assessmentName, assessmentId, progressDate, progressValue, notes, mobile, "android")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(defaultSubscribeScheduler)
                .subscribeWith(new DisposableObserver<GraphAssessment>() {
                    @Override
                    public void onNext(@NonNull GraphAssessment updatedGraphAssessment) {
                        // A successful update goes to the same callback as a read, so the
                        // presenter receives the graph data the server returns after each change.
                        if(updatedGraphAssessment.getSuccess().equals("1")){
                            graph_progressPresenter.onValidAssessment_graph(updatedGraphAssessment);
                        }else{
                            graph_progressPresenter.onInvalidAssessment(updatedGraphAssessment.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.e("Throwable","Throwable"+e);
                        graph_progressPresenter.onError(""+context.getResources().getString(R.string.something_went_wrong));
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG,"OnComplete");
                    }
                });
    }
}
