package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Loads exercise progress graph data for a client and exercise.
 */
public interface IGraphExerciseProgress {

    void listExerciseDetailsGraph(User user, String clientId, String exerciseId);
}
