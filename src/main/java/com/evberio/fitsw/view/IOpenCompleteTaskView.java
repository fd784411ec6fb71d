/*
 * Declares void callbacks for tasks: add, delete and publish-or-draft successes, task results in
 * two overloaded forms, a delete confirmation message, and text-only failures.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.revamped.Workout;

import java.util.ArrayList;

public interface IOpenCompleteTaskView {

    void onAddTaskAsPublishOrDraftSuccess();

    void onAddTaskSuccess(String st);

    void onDeleteTaskSuccess(String st);

    /**
     * One overload takes a Workout list, the other a ClientOpenCompleteDashboard with a type
     * string, so implementers must handle both.
     */
    void validTaskDetails(ArrayList<Workout> resp, String st_Res);

    void validTaskDetails(ClientOpenCompleteDashboard resp, String type);

    void inValidTaskDetails(String st_Res);

    void onValidTaskDelete(String msg);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
