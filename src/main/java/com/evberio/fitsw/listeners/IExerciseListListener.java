/*
 * Declares exercise list callbacks; valid and invalid both carry the ExercisesList.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.exercise.ExercisesList;

public interface IExerciseListListener {
    void onValidExerciseDetails(ExercisesList response);
    void onInvalidExerciseDetails(ExercisesList response);
    void onError(String message);
}
