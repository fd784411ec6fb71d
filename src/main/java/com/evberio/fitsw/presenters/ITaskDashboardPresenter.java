package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Task dashboard contract: paged listing and copying to a client.
 */
public interface ITaskDashboardPresenter {
    void TaskDetailofUser(User user, String tab, String next, String task_type);

    /**
     * Copies a task from one client to the selected client.
     */
    void copyTaskToTheSelectedClient(User user, String name, String detail, String due_date, String date, String oldSelectedClientId, String toString, String week_date);
}
