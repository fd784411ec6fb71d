/*
 * Loads the task dashboard and copies a task or workout to a chosen client through the account
 * service. Both methods build a NetworkService, send the user's email and access token, run on the
 * application's default scheduler and report on the main thread. The dashboard fetch reports to an
 * ITaskDashboardFinshListner, passing a valid TaskDashboard to onValidTask or the server message
 * to onInvalidTasks. The copy call reports straight to a TaskDashboardPresenter, which receives
 * the CopyWorkout reply on success and a generic localized message on any failure.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.ITaskDashboardFinshListner;
import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.TaskDashboardPresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.TimeZone;

public class TaskInteractor implements ITaskInteractor {

    private static final String TAG = "TaskInteractor";

    /**
     * includeFavorites, includeAllClients and additionalData are passed through as strings without
     * checks, so their meaning rests with the server.
     */
    @Override
    public void callWebserviceToAuthenticateTaskDetail(final ITaskDashboardFinshListner iTaskDashboardFinshListner, User user, final Context context, String includeFavorites, String includeAllClients, String additionalData) {

        FitswApplication fitswApplication = FitswApplication.get(context);
        NetworkService networkSrvice = NetworkService.Factory.create("account");


        // The device's default time zone ID is sent along, so the server reads dates in the
        // phone's zone.
        networkSrvice.userTaskDetail(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(), includeFavorites, includeAllClients, additionalData, "1", "android", TimeZone.getDefault().getID())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<TaskDashboard>() {
            @Override
            public void onNext(TaskDashboard dashboard) {
                Log.d("Task Instructor", "value is list:" + dashboard.getSuccess());
                if ( dashboard.getSuccess().equals("1")) {

                    iTaskDashboardFinshListner.onValidTask(dashboard);
                } else {

                    iTaskDashboardFinshListner.onInvalidTasks(dashboard.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {

                // The listener is told before the throwable is logged, and only the generic text
                // reaches it.
                iTaskDashboardFinshListner.onError(context.getResources().getString(R.string.something_went_wrong) + "");

                Log.e("Throwable", "Throwable" + e);

            }

            @Override
            public void onComplete() {
                Log.v(TAG,"OnComplete");
            }
        });
    }

    /**
     * Takes the Context last, unlike the other interactor methods, which take it before or among
     * the request arguments.
     */
    @Override
    public void callApiToCopyTaskToSelectedClient(final TaskDashboardPresenter task_dashboard_presenter, User user, String eventType, String eventId, String operation, String note, String startDate, String clientId, String recurrenceType, Context mcontext) {
        FitswApplication fitswApplication = FitswApplication.get(mcontext);
        NetworkService networkSrvice = NetworkService.Factory.create("account");


        // The service order differs from this method's signature: the fixed "1" follows the token,
        // and "android" sits between note and startDate, so the two lists must be matched by
        // position when either changes.
        networkSrvice.copyWorkoutToSelectedClient(user.getDataNoArray().getEmail(),
                user.getDataNoArray().getAccessToken(),"1",eventType,eventId,operation,note,"android",startDate,clientId,recurrenceType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(fitswApplication.getDefaultSchedule()).subscribeWith(new DisposableObserver<CopyWorkout>() {
            @Override
            public void onNext(CopyWorkout copyWorkout) {
                Log.d("Task Instructor", "Success:" +copyWorkout.getSuccess());
                if ( copyWorkout.getSuccess().equals("1")) {

                    task_dashboard_presenter.onSuccessOfCopyTask(copyWorkout);
                } else {

                    // A reply whose flag is not "1" gets the same generic message as a network
                    // error; the server's own message is dropped, so the presenter cannot tell
                    // these cases apart.
                    task_dashboard_presenter.onError(mcontext.getResources().getString(R.string.something_went_wrong) + "");
                }
            }

            @Override
            public void onError(Throwable e) {

                task_dashboard_presenter.onError(mcontext.getResources().getString(R.string.something_went_wrong) + "");

                Log.e("Throwable", "Throwable" + e);

            }

            @Override
            public void onComplete() {
                Log.v(Utils.TAG,"OnComplete");
            }
        });
    }
}
