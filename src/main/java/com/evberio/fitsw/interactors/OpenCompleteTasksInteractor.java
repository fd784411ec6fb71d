/*
 * Sends task and workout requests for a client's open/complete list through NetworkService and
 * reports each outcome to a listener or presenter. Every method builds a service and supplies the
 * signed-in user's email and access token plus fixed trailing fields. It subscribes on the
 * application's default scheduler and delivers the reply on the Android main thread. A reply whose
 * success field is "1" goes to the valid callback, any other value goes to the invalid callback
 * with the server message, and a stream error goes to onError with the localized generic message.
 * Each callback also carries a short action label, so one receiver can tell detail, delete, update
 * and get replies apart. No state is kept between calls.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.application.FitswApplication;
import com.evberio.fitsw.listeners.IOpenCompleteTaskFinishListener;
import com.evberio.fitsw.model.AddWorkout;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.network.NetworkService;
import com.evberio.fitsw.presenters.WorkoutOpenCompletePresenter;
import com.evberio.fitsw.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Holds only a log tag, and each call builds its own service and observer, so one instance can
 * issue several requests.
 */
public class OpenCompleteTasksInteractor implements IOpenCompleteTaskInteractor {
    private static final String TAG = "Open_Complete";

    /**
     * Fetches a client's task list for the given display and event type. The device's time zone
     * id, for example "Europe/London", is sent as the last field.
     */
    @Override
    public void callWebserviceToTaskDetails(IOpenCompleteTaskFinishListener open_complete_task_Finish_listener, User mUser, String clientId, String display, String eventTypeCapPlural, String showEventDetails, Context ctx) {
        FitswApplication app = FitswApplication.get(ctx);
        // Uses the "general" service, while the task delete and update in this class use
        // "account".
        NetworkService networkService = NetworkService.Factory.create("general");
        networkService
                .userTaskOpenComplete(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        display,
                        eventTypeCapPlural,
                        showEventDetails,
                        "1",
                        "android",
                        TimeZone.getDefault().getID()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientOpenCompleteDashboard>() {
                    @Override
                    public void onNext(ClientOpenCompleteDashboard mWelcomeDashboard) {
                        Log.e(Utils.TAG, "event task");
                        // Only the exact text "1" counts as success; "0", an empty string or any
                        // other value goes to onInvalidTaskDetails with the server's message.
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            // The "Detail" label tells the shared listener that this reply answers
                            // the fetch rather than a delete or update.
                            open_complete_task_Finish_listener.onValidTaskDetails(mWelcomeDashboard, "Detail");
                        } else {
                            open_complete_task_Finish_listener.onInvalidTaskDetails(mWelcomeDashboard.getMessage(), "Detail");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is only logged, so the listener receives the same
                        // localized text for every kind of failure.
                        open_complete_task_Finish_listener.onError("" + ctx.getResources().getString(R.string.something_went_wrong), "Detail");
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        // Completion is only logged; the result has already reached the listener
                        // in onNext.
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Removes one event of a client, identified by eventId, eventType and recurId. Replies reuse
     * the listener methods of the fetch with the label "Delete".
     */
    @Override
    public void callWebserviceToTaskDelete(IOpenCompleteTaskFinishListener open_complete_task_Finish_listener, User mUser, String clientId, String display, String eventId, String eventType, String recurId, Context ctx) {
        FitswApplication app = FitswApplication.get(ctx);
        // Delete sends the recurrence id as the last field and, unlike the detail fetch, sends no
        // time zone.
        NetworkService networkService = NetworkService.Factory.create("account");
        networkService
                .userTaskOpenCompleteDelete(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        display,
                        eventId,
                        eventType,
                        "1",
                        "android",
                        recurId
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientOpenCompleteDashboard>() {
                    @Override
                    public void onNext(ClientOpenCompleteDashboard mWelcomeDashboard) {
                        // Same success rule as the fetch: only "1" is treated as success.
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            open_complete_task_Finish_listener.onValidTaskDetails(mWelcomeDashboard, "Delete");
                        } else {
                            open_complete_task_Finish_listener.onInvalidTaskDetails(mWelcomeDashboard.getMessage(), "Delete");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The listener gets the generic message with the "Delete" label and never
                        // sees the throwable.
                        open_complete_task_Finish_listener.onError("" + ctx.getResources().getString(R.string.something_went_wrong), "Delete");
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Changes the completion state of one event. The parameter order here is eventType then
     * eventId, the reverse of the delete method, and the request keeps that order.
     */
    @Override
    public void callWebserviceToTaskUpdate(IOpenCompleteTaskFinishListener open_complete_task_presenter, User mUser, String clientId, String display, String eventType, String eventId, String complete, Context ctx) {
        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("account");
        // complete is passed through unchanged, in whatever format the caller has already
        // built.
        networkService
                .userTaskOpenCompleteUpdate(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        display,
                        eventType,
                        eventId,
                        complete,
                        "1",
                        "android"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientOpenCompleteDashboard>() {
                    @Override
                    public void onNext(ClientOpenCompleteDashboard mWelcomeDashboard) {
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            open_complete_task_presenter.onValidTaskDetails(mWelcomeDashboard, "Update");
                        } else {
                            // The server's failure message is logged before it is forwarded to the
                            // presenter.
                            Log.e("dhl", "callWebserviceToTaskUpdate Failed" + mWelcomeDashboard.getMessage());
                            open_complete_task_presenter.onInvalidTaskDetails(mWelcomeDashboard.getMessage(), "Update");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are tagged "Update" so the receiver can tell them from detail and
                        // delete errors.
                        open_complete_task_presenter.onError("" + ctx.getResources().getString(R.string.something_went_wrong), "Update");
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }


    /* Function for Workout (Start) */
    @Override
    public void callWebserviceToWorkOutDetails(WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User mUser, String clientId, String display, String eventTypeCapPlural, String showEventDetails, Context ctx) {
        // Workout version of the detail fetch: it sends the same fields and time zone but calls
        // userWorkoutOpenCompleteUpdate. Replies go to the workout presenter with the label "get"
        // instead of "Detail".
        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("general");
        networkService
                .userWorkoutOpenCompleteUpdate(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        display,
                        eventTypeCapPlural,
                        showEventDetails,
                        "1",
                        "android",
                        TimeZone.getDefault().getID()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientOpenCompleteDashboard>() {
                    @Override
                    public void onNext(ClientOpenCompleteDashboard mWelcomeDashboard) {
                        Log.e(Utils.TAG, "event open workout ");
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            // The success value is logged on both branches before the presenter is
                            // notified.
                            Log.i(Utils.TAG, "" + mWelcomeDashboard.getSuccess());
                            workoutOpenCompletePresenter.onValidTaskDetails(mWelcomeDashboard, "get");
                        } else {
                            Log.e("dhl", "Within the onFail of callWebserviceToWorkoutDetails in Open_Complete_Task_Interactor.");
                            Log.e(Utils.TAG, "" + mWelcomeDashboard.getSuccess());
                            // Any non-"1" value reaches the presenter as invalid with the server
                            // message and the label "get".
                            workoutOpenCompletePresenter.onInvalidTaskDetails(mWelcomeDashboard.getMessage(), "get");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors reach the presenter with the generic text and
                        // the label "get".
                        workoutOpenCompletePresenter.onError("" + ctx.getResources().getString(R.string.something_went_wrong), "get");

                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    @Override
    public void callWebserviceToWorkOutDelete(WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User mUser, String clientId, String display, String eventId, String eventType, String recurId, Context ctx) {
        // Workout delete sends the same userTaskOpenCompleteDelete request as the task delete,
        // recurrence id included. It differs only in reporting to the workout presenter.
        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("account");
        networkService.userTaskOpenCompleteDelete(
                mUser.getDataNoArray().getEmail(),
                mUser.getDataNoArray().getAccessToken(),
                clientId,
                display,
                eventId,
                eventType,
                "1",
                "android",
                recurId
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientOpenCompleteDashboard>() {
                    @Override
                    public void onNext(ClientOpenCompleteDashboard mWelcomeDashboard) {
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            // The "Delete" label matches the task version, so a presenter that
                            // handles both sees the same label.
                            workoutOpenCompletePresenter.onValidTaskDetails(mWelcomeDashboard, "Delete");
                        } else {
                            workoutOpenCompletePresenter.onInvalidTaskDetails(mWelcomeDashboard.getMessage(), "Delete");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        workoutOpenCompletePresenter.onError("" + ctx.getResources().getString(R.string.something_went_wrong), "Delete");
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Workout update sends the same userTaskOpenCompleteUpdate request as the task update, with
     * complete passed through as given. It reports to the workout presenter with the label
     * "Update".
     */
    @Override
    public void callWebserviceToWorkOutUpdate(WorkoutOpenCompletePresenter workoutOpenCompletePresenter, User mUser, String clientId, String display, String eventType, String eventId, String complete, Context ctx) {
        FitswApplication app = FitswApplication.get(ctx);
        NetworkService networkService = NetworkService.Factory.create("account");
        networkService
                .userTaskOpenCompleteUpdate(
                        mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        clientId,
                        display,
                        eventType,
                        eventId,
                        complete,
                        "1",
                        "android"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<ClientOpenCompleteDashboard>() {
                    @Override
                    public void onNext(ClientOpenCompleteDashboard mWelcomeDashboard) {
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            workoutOpenCompletePresenter.onValidTaskDetails(mWelcomeDashboard, "Update");
                        } else {
                            workoutOpenCompletePresenter.onInvalidTaskDetails(mWelcomeDashboard.getMessage(), "Update");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Like the other methods, it forwards only the localized message and logs
                        // the throwable.
                        workoutOpenCompletePresenter.onError("" + ctx.getResources().getString(R.string.something_went_wrong), "Update");
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(TAG, "OnComplete");
                    }
                });
    }

    /**
     * Saves a workout event with its schedule and invited clients. The invited list is first
     * turned into indexed form fields by createStringForClients. Every other value is passed
     * through unchanged, with the fixed "1" and "android" fields last.
     */
    @Override
    public void callWebserviceToRegisterWorkoutAsPublishOrDraft_edit(
            WorkoutOpenCompletePresenter edit_workout_presenter,
            User mUser,
            String eventType,
            String eventId,
            String operation,
            String published,
            String clientId,
            String recurrenceType,
            String startDate,
            String endDate,
            String dayString,
            String showOnSchedule,
            String alreadyOnSchedule,
            String startTime,
            String endTime,
            ArrayList<ListDashboard.ListDashboard_Detail> invitedClientsList,
            String note,
            String longNote,
            String updateAllRelatedEvents,
            String recurringId,
            Context ctx) {
        FitswApplication app = FitswApplication.get(ctx);
        // If the list is empty or conversion fails, the map is empty and the request carries no
        // additional clients.
        HashMap clientsList = createStringForClients(invitedClientsList);
        NetworkService networkService = NetworkService.Factory.create("account");
        // The reply type here is AddWorkout rather than ClientOpenCompleteDashboard, and the
        // presenter callbacks take no action label.
        networkService
                .addWorkoutAsPublishOrDraft(mUser.getDataNoArray().getEmail(),
                        mUser.getDataNoArray().getAccessToken(),
                        eventType,
                        eventId,
                        operation,
                        published,
                        clientId,
                        recurrenceType,
                        startDate,
                        endDate,
                        dayString,
                        showOnSchedule,
                        alreadyOnSchedule,
                        startTime,
                        endTime,
                        clientsList,
                        note,
                        longNote,
                        updateAllRelatedEvents,
                        recurringId,
                        "1",
                        "android"
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(app.getDefaultSchedule())
                .subscribeWith(new DisposableObserver<AddWorkout>() {
                    @Override
                    public void onNext(AddWorkout mWelcomeDashboard) {
                        Log.e("Task Instructor", "Workout Added Successfullt:");
                        // Only a success value of exactly "1" notifies the presenter, and it
                        // passes an empty message. Any other value reports the general error.
                        if (mWelcomeDashboard.getSuccess().equals("1")) {
                            edit_workout_presenter.onAddWorkOutAsPublishOrDraftSuccess("");

                        } else {
                            // This onError takes only a message, unlike the two-argument form used
                            // by the task and workout callbacks above. A server-side failure
                            // therefore looks the same to the presenter as a network error.
                            edit_workout_presenter.onError("" + ctx.getResources().getString(R.string.something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is logged only after the presenter has been notified.
                        edit_workout_presenter.onError("" + ctx.getResources().getString(R.string.something_went_wrong));
                        Log.e("Throwable", "Throwable" + e);
                    }

                    @Override
                    public void onComplete() {
                        Log.v(Utils.TAG, "OnComplete");
                    }
                });

    }


    /**
     * Turns each invited client into a JSON string stored under the key "additionalClients[i]".
     * For example, two clients give additionalClients[0] and additionalClients[1], each holding
     * text like {"clientIDNumber":"12","email":"u7","name":"A"}. The "email" key holds
     * getClientUserID.
     */
    private HashMap createStringForClients(ArrayList<ListDashboard.ListDashboard_Detail> clientList) {
        // One JSONObject is reused for every client. This works because the same three keys are
        // overwritten on each pass, and toString() copies the current contents into the map before
        // the next pass.
        JSONObject mainObj = new JSONObject();
        HashMap paramsMap = new HashMap();
        try {

            // An empty list skips the loop and returns an empty map.
            if (clientList.size() > 0) {
                for (int i = 0; i < clientList.size(); i++) {

                    // The "" + forces each value to text, so a null value is sent as the word
                    // "null".
                    mainObj.put("clientIDNumber", "" + clientList.get(i).getClientIDNumber());
                    mainObj.put("email", "" + clientList.get(i).getClientUserID());
                    mainObj.put("name", "" + clientList.get(i).getClientDisplayName());

                    paramsMap.put("additionalClients[" + i + "]", mainObj.toString());
                }

            }

        } catch (Exception e) {
            // A JSONException, or a NullPointerException from a null list, is printed here.
            // Whatever entries were added before the failure are still returned.
            e.printStackTrace();
        }

        // The whole map, including every invited client's details, is written to the error log.
        Log.e("app", "Json Array : " + paramsMap.toString());
        return paramsMap;
    }

}
