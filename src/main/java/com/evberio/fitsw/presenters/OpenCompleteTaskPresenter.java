/*
 * Connects the open/complete task screen to OpenCompleteTasksInteractor. Listing, deleting and
 * updating a client's task items each check connectivity, create a new interactor and pass this
 * presenter as the listener; with no connection they only report the no_internet_connection text
 * to the view. Results arrive through the IOpenCompleteTaskFinishListener methods. The
 * two-argument error, the valid details and the invalid details are forwarded to the view, while
 * onError(String) and the delete, add and publish callbacks leave the view untouched. None of
 * these paths show or hide progress.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;
import android.util.Log;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.IOpenCompleteTaskInteractor;
import com.evberio.fitsw.interactors.OpenCompleteTasksInteractor;
import com.evberio.fitsw.listeners.IOpenCompleteTaskFinishListener;
import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.IOpenCompleteTaskView;

public class OpenCompleteTaskPresenter implements IOpenCompleteTaskFinishListener, IOpenCompletePresenter
{

    private IOpenCompleteTaskView iOpen_complete_task_view;
    private Context context;
    IOpenCompleteTaskInteractor iOpenCompleteTaskInteractor;

    public OpenCompleteTaskPresenter(IOpenCompleteTaskView iOpenCompleteTaskView, Context context)
    {
        this.context = context;
        this.iOpen_complete_task_view = iOpenCompleteTaskView;
    }

    @Override
    public void listDetailofUser(User user, String clientId, String display,String eventTypeCapPlural, String showEventDetails)
    {
        if (Utils.DETECT_INTERNET_CONNECTION(context))
        {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToTaskDetails(this, user, clientId, display,eventTypeCapPlural, showEventDetails, context);
        } else {
            iOpen_complete_task_view.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void deleteUserTaskItem(User user, String clientId, String display, String eventId,String eventType, String recurId) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToTaskDelete(this, user, clientId, display, eventId,eventType, recurId, context);
        } else {
            iOpen_complete_task_view.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void UpdateUserTaskItem(User user, String clientId, String display, String eventType,String eventId, String complete) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToTaskUpdate(this, user, clientId, display, eventType,eventId, complete, context);
        } else {
            iOpen_complete_task_view.noInternetConnection(""+context.getResources().getString(R.string.no_internet_connection));
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onError(String error, String callType) 
    {
        // callType must not be null, since equals is called on it; the error reaches the view
        // whatever callType holds.
        if (callType.equals("get"))
        {

        }
        else if ((callType.equals("Detail")))
        {

        }

        iOpen_complete_task_view.onError(error);
    }

    @Override
    public void onValidTaskDetails(ClientOpenCompleteDashboard success, String callType) 
    {
        if (callType.equals("get"))
        {

        }
        else if ((callType.equals("Detail")))
        {

        }

        // getData() must be non-null here; the log records how many items arrived.
        Log.d("app","In Presenter : " + success.getData().size());

        // callType is passed on with the details so the view receives the same value the
        // interactor reported.
        iOpen_complete_task_view.validTaskDetails(success, callType);
    }

    @Override
    public void onInvalidTaskDetails(String error, String callType) 
    {
        if (callType.equals("get"))
        {

        }
        else if ((callType.equals("Detail")))
        {

        }
        // Only the error text reaches the view; callType is not passed on.
        iOpen_complete_task_view.inValidTaskDetails(error);
    }


    @Override
    public void onValidTaskDelete(String message) {

    }

    @Override
    public void onAddTaskSuccess(String message) {

    }

    @Override
    public void onDeleteTaskSuccess(String message) {

    }

    @Override
    public void onAddWorkOutAsPublishOrDraftSuccess(String message) {

    }
}
