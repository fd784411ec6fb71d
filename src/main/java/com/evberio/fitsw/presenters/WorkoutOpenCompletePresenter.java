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

/**
 * Presenter between the open/complete workout view and its interactor; interactor callbacks come
 * back here and are forwarded to the view.
 */
public class WorkoutOpenCompletePresenter implements IOpenCompleteTaskFinishListener , IWorkoutOpenCompletePresenter {

    /**
     * Replaced by a fresh interactor on every request, so it holds only the one started last.
     */
    IOpenCompleteTaskInteractor iOpenCompleteTaskInteractor;
    private IOpenCompleteTaskView iOpen_complete_task_view;
    Context context;

    public WorkoutOpenCompletePresenter(IOpenCompleteTaskView iOpen_complete_task_view, Context context) {
        this.context = context;
        this.iOpen_complete_task_view = iOpen_complete_task_view;
    }


    /**
     * The "get" and "Detail" branches do nothing; every type reaches the view's onError the same
     * way. A null type throws before the view is told.
     */
    @Override
    public void onError( String error_message,String type) {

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

    /**
     * Hides the progress shown by addWorkoutAsPublishOrDraft before reporting success; the message
     * text is not passed on.
     */
    @Override
    public void onAddWorkOutAsPublishOrDraftSuccess(String success_message) {
        iOpen_complete_task_view.hideProgress();
        iOpen_complete_task_view.onAddTaskAsPublishOrDraftSuccess( );
    }

    @Override
    public void onDeleteTaskSuccess(String success_message) { }

    /**
     * The type is passed to the view so it can tell a list load from a detail load; the empty
     * branches add nothing.
     */
    @Override
    public void onValidTaskDetails( ClientOpenCompleteDashboard client_open_complete_dashboard,String type) {
        if(type.equals("get")){

        }else if (type.equals("Detail")) {

        }


        iOpen_complete_task_view.validTaskDetails( client_open_complete_dashboard,type);
    }

    /**
     * As in onError, a null type throws here and the view never hears of the failure.
     */
    @Override
    public void onInvalidTaskDetails(String error_message,String type) {

        if(type.equals("get")){

        }else if (type.equals("Detail")) {

        }

        iOpen_complete_task_view.inValidTaskDetails(error_message);
    }

    @Override
    public void onValidTaskDelete(String tasks) { }

    /**
     * Needs both a connection and a user; a null user gets the same no-internet message as a
     * missing connection.
     */
    @Override
    public void listDetailofUser(User user,String pageId, String startDate, String endDate, String  type) {
        if (Utils.DETECT_INTERNET_CONNECTION(context) && user != null) {
            iOpen_complete_task_view.showProgress();
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToWorkOutDetails(this,user,pageId,startDate,endDate,type,context);
        } else {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        }
    }
    /**
     * Shows no progress, unlike the list and save calls, and does not check the user for null.
     */
    @Override
    public void deleteUserWorkOutItem(User user,String deleteID, String startDate, String endDate, String pageIndex, String pageNumber) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        } else {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToWorkOutDelete(this,user,deleteID,startDate,endDate,pageIndex,pageNumber,context);
        }
    }
    /**
     * The id parameter is named deleteID but is passed to the update call.
     */
    @Override
    public void UpdateUserWorkOutItem(User user,String deleteID, String startDate, String endDate, String pageIndex, String pageNumber) {
        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        } else {
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToWorkOutUpdate(this,user,deleteID,startDate,endDate,pageIndex,pageNumber,context);
        }
    }

    /**
     * Progress is shown before the call and hidden in onAddWorkOutAsPublishOrDraftSuccess; on
     * failure, hiding it is left to the view's error handling.
     */
    @Override
    public void addWorkoutAsPublishOrDraft(User user,
                                           String session_id,String workoutId,String locationId,  String title,
                                           String description,
                                           String workoutType,
                                           String workoutSequence,
                                           String startDate,
                                           String endDate,
                                           String startTime,
                                           String endTime,
                                           String action, String notifyPublished,
                                           ArrayList<ListDashboard.ListDashboard_Detail> list_detail,
                                           String session_created_date,
                                           String session_count_without_weekends,
                                           String session_count_with_weekends,
                                           String tag){

        if (!Utils.DETECT_INTERNET_CONNECTION(context)) {
            iOpen_complete_task_view.noInternetConnection(context.getResources().getString(R.string.no_internet_connection) + "");
        } else {
            iOpen_complete_task_view.showProgress();
            iOpenCompleteTaskInteractor = new OpenCompleteTasksInteractor();
            iOpenCompleteTaskInteractor.callWebserviceToRegisterWorkoutAsPublishOrDraft_edit(this, user, session_id,workoutId, locationId, title,
                    description,
                    workoutType,
                    workoutSequence,
                    startDate, endDate, startTime, endTime,
                    action, notifyPublished, list_detail,
                    session_created_date,
                    session_count_without_weekends,
                    session_count_with_weekends,
                    tag, context);
        }
    }
}
