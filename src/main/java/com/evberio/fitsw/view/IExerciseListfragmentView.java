/*
 * Declares void callbacks for an exercise list. Both valid and invalid outcomes receive the
 * ExercisesList model, while errors and lost connections receive only text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.exercise.ExercisesList;

public interface IExerciseListfragmentView {

    void validExerciseDetailsList(ExercisesList resp);

    void inValidExerciseDetails(ExercisesList resp);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
