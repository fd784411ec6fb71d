package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.ITaskDashboardFinshListner;
import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.TaskDashboardPresenter;

/**
 * Task web calls; results come back through a listener or the presenter passed in.
 */
public interface ITaskInteractor {

    /**
     * The day number is a string and is passed through to the server unchanged.
     */
    void callWebserviceToAuthenticateTaskDetail(ITaskDashboardFinshListner iTaskFinshListner, User user, Context context, String selectedClientId, String taskName, String dayNumber);

    /**
     * call api to clone the task
     *
     * @param presenter
     * @param user
     * @param clientId
     * @param slectedId
     * @param taskName
     * @param description
     * @param startDate
     * @param dateTime
     * @param completeToShow
     * @param mContext
     */
    void callApiToCopyTaskToSelectedClient(TaskDashboardPresenter presenter, User user, String clientId, String slectedId, String taskName, String description, String startDate, String dateTime, String completeToShow, Context mContext);
}
