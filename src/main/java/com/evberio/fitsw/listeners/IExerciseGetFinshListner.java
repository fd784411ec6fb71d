/*
 * Declares result callbacks for exercise data. Fetching types gives an action string, updating or
 * adding gives a message, and exercise lists go to separate valid and invalid callbacks.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.GetExerciseType;
import com.evberio.fitsw.model.UpdateAddExerciseType;
import com.evberio.fitsw.model.exercise.ExercisesList;

public interface IExerciseGetFinshListner {
    void onValidDetailsGet(GetExerciseType response, String action);
    void onValidDetailsUpdate_Add(UpdateAddExerciseType response, String message);
    void onValidExerciseDetails(ExercisesList response);
    /**
     * The invalid case still delivers the full ExercisesList, not just a message.
     */
    void onInvalidExerciseDetails(ExercisesList response);
    void onInvalidDetailsGet(String message);
    void onError(String message);
}
