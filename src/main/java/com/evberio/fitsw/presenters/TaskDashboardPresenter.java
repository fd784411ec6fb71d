/*
 * Fetches the task dashboard for a user and copies a task to a chosen client, each through a new
 * TaskInteractor that reports back to this presenter. Both calls check connectivity with the
 * stored context. When online they show progress; when offline they show the no-internet message
 * instead. Every callback hides progress before passing on the outcome: the task list, a copied
 * workout, an invalid-data message or an error.
 */
package com.evberio.fitsw.presenters;

import android.content.Context;

import com.evberio.fitsw.R;
import com.evberio.fitsw.interactors.ITaskInteractor;
import com.evberio.fitsw.interactors.TaskInteractor;
import com.evberio.fitsw.listeners.ITaskDashboardFinshListner;
import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.TaskDashboard;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.utils.Utils;
import com.evberio.fitsw.view.ITaskDashboardfragmentView;

public class TaskDashboardPresenter implements ITaskDashboardPresenter, ITaskDashboardFinshListner {

    private Context context;
    private ITaskDashboardfragmentView taskDashboardfragmentView;
    /**
     * Replaced by a new TaskInteractor on each request.
     */
    private ITaskInteractor iTaskInteractor;

    public TaskDashboardPresenter(ITaskDashboardfragmentView taskDashboardfragmentView,Context context) {
        this.context                    = context;
        this.taskDashboardfragmentView  = taskDashboardfragmentView;
    }

    @Override
    public void onError(String s) {

        taskDashboardfragmentView.hideProgress();
        taskDashboardfragmentView.onError(s);
    }


    @Override
    public void onValidTask(TaskDashboard result) {
        taskDashboardfragmentView.hideProgress();
        taskDashboardfragmentView.validDetailsTasks(result);
    }


    @Override
    public void onInvalidTasks(String message) {

        taskDashboardfragmentView.hideProgress();
        taskDashboardfragmentView.inValidTasks(message);
    }

    /**
     * A copy success carries the returned CopyWorkout, not a dashboard, and goes to its own view
     * method rather than to validDetailsTasks.
     */
    @Override
    public void onSuccessOfCopyTask(CopyWorkout copyWorkout) {
        taskDashboardfragmentView.hideProgress();
        taskDashboardfragmentView.onSuccessOfCopyTask(copyWorkout);
    }

    /**
     * The three flags arrive as strings and go to the interactor unchanged; the presenter does not
     * read or convert them.
     */
    @Override
    public void TaskDetailofUser(User user, String includeFavorites, String includeAllClients, String additionalData) {
        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            taskDashboardfragmentView.showProgress();
            iTaskInteractor = new TaskInteractor();
            iTaskInteractor.callWebserviceToAuthenticateTaskDetail(this,user,context,includeFavorites,includeAllClients,additionalData);
        } else {
            taskDashboardfragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));

        }
    }

    @Override
    public void copyTaskToTheSelectedClient(User user, String event_type, String event_id, String operation, String note, String start_date, String client_id, String recurrence_type) {

        if (Utils.DETECT_INTERNET_CONNECTION(context)){
            taskDashboardfragmentView.showProgress();
            iTaskInteractor = new TaskInteractor();
            iTaskInteractor.callApiToCopyTaskToSelectedClient(this,user, event_type,event_id,operation,note,start_date,client_id,recurrence_type,context);
        } else {
            taskDashboardfragmentView.noInternetConnection("" + context.getResources().getString(R.string.no_internet_connection));

        }

    }


}
