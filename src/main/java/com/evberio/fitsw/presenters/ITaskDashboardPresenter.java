/*
 * Declares calls to load the task dashboard with filter strings and to copy a task to a chosen
 * client.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface ITaskDashboardPresenter {
    void TaskDetailofUser(User user, String includeFavorites, String includeAllClients, String additionalData);

    void copyTaskToTheSelectedClient(User user, String event_type, String event_id, String operation, String note, String start_date, String client_id, String recurrence_type);
}
