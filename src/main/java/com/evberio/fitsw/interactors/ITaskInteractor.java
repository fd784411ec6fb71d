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
     * additionalData is a string and is passed through to the server unchanged.
     */
    void callWebserviceToAuthenticateTaskDetail(ITaskDashboardFinshListner iTaskFinshListner, User user, Context context, String includeFavorites, String includeAllClients, String additionalData);

    /**
     * call api to clone the task
     *
     * @param presenter
     * @param user
     * @param eventType
     * @param eventId
     * @param operation
     * @param note
     * @param startDate
     * @param clientId
     * @param recurrenceType
     * @param mContext
     */
    void callApiToCopyTaskToSelectedClient(TaskDashboardPresenter presenter, User user, String eventType, String eventId, String operation, String note, String startDate, String clientId, String recurrenceType, Context mContext);
}
