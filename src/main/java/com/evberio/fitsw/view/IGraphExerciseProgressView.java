/*
 * Declares void callbacks for an exercise progress graph: graph data arrives as
 * ExerciseProgressGraphAssessment, while invalid data, errors and lost connections arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;

public interface IGraphExerciseProgressView {

    void ValidAssessment_graph(ExerciseProgressGraphAssessment resp);

    void inValidData(String st_Res);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);
}
