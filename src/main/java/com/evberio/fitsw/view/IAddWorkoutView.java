/*
 * Declares void callbacks for workout editing. Adding workouts and adding, editing or deleting
 * exercises each report a message string, while publish-or-draft success takes no argument.
 * Exercise lists and dashboard results arrive as models, and failure paths pass only text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.ClientOpenCompleteDashboard;
import com.evberio.fitsw.model.exercise.ExercisesList;

public interface IAddWorkoutView {

    void onAddWorkOutSuccess(String st);

    void onAddExerciseSuccess(String st);

    void onEditExerciseSuccess(String st);

    void onDeleteWorkOutSuccess(String st);

    void onAddWorkOutAsPublishOrDraftSuccess();

    void validListDetailsGet(ExercisesList resp, String st_Res);

    void inValidDetailsGet(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);

    void validListDetailsWorkout(ClientOpenCompleteDashboard resp);
}
