/*
 * Declares task dashboard callbacks, including a copy result as CopyWorkout.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.TaskDashboard;

public interface ITaskDashboardFinshListner {
    void onValidTask(TaskDashboard response);
    void onSuccessOfCopyTask(CopyWorkout response);
    void onInvalidTasks(String message);
    void onError(String message);
}
