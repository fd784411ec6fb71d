/*
 * Declares callbacks for exercise progress graph data: a success object, an invalid message or an
 * error.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.exercise.ExerciseProgressGraphAssessment;

public interface IGraphExerciseListFinishListener {
    void onValidAssessment_graph(ExerciseProgressGraphAssessment response);
    void onInvalidAssessment(String message);
    void onError(String message);
}
