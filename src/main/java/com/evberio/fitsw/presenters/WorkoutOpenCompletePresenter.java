/*
 * Connects a workout list view to a web-service interactor. The view calls listDetailofUser,
 * deleteUserWorkOutItem, UpdateUserWorkOutItem or addWorkoutAsPublishOrDraft. Each one first
 * checks connectivity with the stored context, and when offline it sends the localized no-internet
 * string to the view instead of calling out. When online, each request creates a new
 * OpenCompleteTasksInteractor, stores it in the shared field and passes this presenter as the
 * callback listener. The interactor answers through the listener methods here, which mostly pass
 * results or errors on to the view; progress is shown before the detail and publish requests.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IOpenCompleteTaskInteractor;
import com.evberio.fitsw.interactors.OpenCompleteTasksInteractor;
import com.evberio.fitsw.listeners.IOpenCompleteTaskFinishListener;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IOpenCompleteTaskView;

import java.util.ArrayList;

public class WorkoutOpenCompletePresenter implements IOpenCompleteTaskFinishListener , IWorkoutOpenCompletePresenter {

    /**
     * Replaced by a new interactor on every request, so it holds only the most recent one; it
     * stays null until the first request.
     */
    IOpenCompleteTaskInteractor iOpenCompleteTaskInteractor;
    private IOpenCompleteTaskView iOpen_complete_task_view;
    Context context;

    /**
     * The context is kept for the connectivity checks, for string resources and for passing on to
     * the interactor; no interactor is created here.
     */
    public WorkoutOpenCompletePresenter(IOpenCompleteTaskView iOpen_complete_task_view, Context context) {
        this.context = context;
        this.iOpen_complete_task_view = iOpen_complete_task_view;
    }


    @Override
    public void onError( String error_message,String type) {

        // Both branches are empty, so every type, known or unknown, reaches the view's onError the
        // same way; type must not be null, or equals throws.
        if(type.equals("get")){

        }else if (type.equals("Detail")) {

        }
        iOpen_complete_task_view.onError(error_message);
    }

    @Override
    public void onError(String error_message) {
        iOpen_complete_task_view.onError(error_message);
    }

    @Override
    public void onAddTaskSuccess(String success_message) {

    }

    @Override
    public void onAddWorkOutAsPublishOrDraftSuccess(String success_message) {
        // Hides the progress that addWorkoutAsPublishOrDraft showed, then tells the view the save
        // succeeded; the success message itself is not passed on.
        iOpen_complete_task_view.hideProgress();
        iOpen_complete_task_view.onAddTaskAsPublishOrDraftSuccess( );
    }

    @Override
    public void onDeleteTaskSuccess(String success_message) { }

    @Override
    public void onValidTaskDetails( ClientOpenCompleteDashboard client_open_complete_dashboard,String type) {
        // The type string goes to the view unchanged along with the dashboard, so the view, not
        // this presenter, decides how each type is handled.
        if(type.equals("get")){

        }else if (type.equals("Detail")) {

        }


        iOpen_complete_task_view.validTaskDetails( client_open_complete_dashboard,type);
    }

    @Override
    public void onInvalidTaskDetails(String error_message,String type) {

        if(type.equals("get")){

        }else if (type.equals("Detail")) {

        }

        // Only the message reaches the view; the type is dropped after the empty checks.
        iOpen_complete_task_view.inValidTaskDetails(error_message);
    }

    @Override
    public void onValidTaskDelete(String tasks) { }

    @Override
    public void listDetailofUser(User user,String clientId, String display, String eventTypeCapPlural, String  showEventDetails) {
        // Unlike the other requests, this one also needs a non-null user; a null user gets the
        // same no-internet message as being offline.
        if (Utils.DETECT_INTERNET_CONNECTION(context) && user != null) {
            iOpen_complete_task_view.showProgress();
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToWorkOutDetails(this,user,clientId,display,eventTypeCapPlural,showEventDetails,context);
        } else {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }
    @Override
    public void deleteUserWorkOutItem(User user,String clientId, String display, String eventId, String eventType, String recurId) {
        // Delete shows no progress indicator before calling out, unlike the detail and publish
        // requests.
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        } else {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToWorkOutDelete(this,user,clientId,display,eventId,eventType,recurId,context);
        }
    }
    @Override
    public void UpdateUserWorkOutItem(User user,String clientId, String display, String eventType, String eventId, String complete) {
        // Update also skips the progress indicator and reports only the offline case itself.
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        } else {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToWorkOutUpdate(this,user,clientId,display,eventType,eventId,complete,context);
        }
    }

    @Override
    public void addWorkoutAsPublishOrDraft(User user,
                                           String eventType,String eventId,String operation,  String published,
                                           String clientId,
                                           String recurrenceType,
                                           String startDate,
                                           String endDate,
                                           String dayString,
                                           String showOnSchedule,
                                           String alreadyOnSchedule,
                                           String startTime, String endTime,
                                           ArrayList<ListDashboard.ListDashboard_Detail> list_detail,
                                           String note,
                                           String longNote,
                                           String updateAllRelatedEvents,
                                           String recurringId){

        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        } else {
            // This progress indicator is hidden by onAddWorkOutAsPublishOrDraftSuccess.
            iOpen_complete_task_view.showProgress();
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            // Every argument is passed through unchanged and in the same order, with this
            // presenter as the listener and the context last.
            iOpenCompleteTaskInteractor.callWebserviceToRegisterWorkoutAsPublishOrDraft_edit(this, user, eventType,eventId, operation, published,
                    clientId,
                    recurrenceType,
                    startDate,
                    endDate, dayString, showOnSchedule, alreadyOnSchedule,
                    startTime, endTime, list_detail,
                    note,
                    longNote,
                    updateAllRelatedEvents,
                    recurringId, context);
        }
    }
}
