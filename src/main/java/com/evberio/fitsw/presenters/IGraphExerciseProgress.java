package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Loads graph data for exercise sets over a period.
 */
public interface IGraphExerciseProgress {

    void listExerciseDetailsGraph(User user, String exercise_sets, String period);
}
