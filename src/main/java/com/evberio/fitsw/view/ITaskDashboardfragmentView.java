/*
 * Declares void callbacks for a task dashboard: tasks arrive as TaskDashboard and a copied task as
 * CopyWorkout, while invalid results, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.CopyWorkout;
import com.evberio.fitsw.model.TaskDashboard;

public interface ITaskDashboardfragmentView {

    void validDetailsTasks(TaskDashboard taskDashboard);

    void inValidTasks(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);

    void onSuccessOfCopyTask(CopyWorkout copyWorkout);
}
