package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GraphExerciseProgressPresenter;

/**
 * Interface to call web API for graph exercise progress
 */

public interface IGraphExerciseProgressInteractor {

    /**
     * Note that the context comes before the exercise id, unlike most interactor methods.
     */
    void callWebserviceToGetExerciseProgressGraph(final GraphExerciseProgressPresenter graph_progress, User user, String clientId, Context context, String exerciseId);
}
