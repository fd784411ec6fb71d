/*
 * Declares workout and exercise callbacks: a fetch gives an ExercisesList, an add gives a
 * dashboard, and several add, edit and delete outcomes report message strings only.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.exercise.ExercisesList;

public interface IMultipleGetFinshListner{
    void onValidDetailsGet(ExercisesList response, String message);
    void onValidDetailsAdd_workout(ClientOpenCompleteDashboard response);
    void onInvalidDetailsGet(String message);
    void onError(String message);
    void onAddExerciseSuccess(String message);
    void onAddWorkOutSuccess(String message);
    void onEditExerciseSuccess(String message);
    void onAddWorkOutAsPublishOrDraftSuccess(String message);
    void onDeleteWorkOutSuccess(String message);
}
