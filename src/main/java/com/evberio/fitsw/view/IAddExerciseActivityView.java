/*
 * Declares void callbacks for adding exercises. Exercise-type results arrive as GetExerciseType or
 * UpdateAddExerciseType together with a string, exercise lists arrive as ExercisesList, and
 * failures arrive as text.
 */
package com.evberio.fitsw.view;

import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.exercise.ExercisesList;

public interface IAddExerciseActivityView {

    void validListDetailsGet(GetExerciseType resp, String action);

    void inValidDetailsGet(String st_Res);

    void validExerciseDetailsList(ExercisesList resp);

    /**
     * The failure variant still receives the whole ExercisesList model, not a message string.
     */
    void inValidExerciseDetails(ExercisesList resp);

    void onError(String errorDetails);

    void showProgress();

    void hideProgress();

    void noInternetConnection(String st);

    void validListDetailsUpdate_Get(UpdateAddExerciseType resp, String st_Res);
}
