package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AdditionalExerciseDataListPresenter;

/**
 * Interface to call web API for additional exercise data list
 */

public interface IAdditionalExerciseDataListInteractor {

    /**
     * Loads additional exercise data for the user; results go to the presenter.
     */
    void callWebServiceToGetAdditionalExerciseData(final AdditionalExerciseDataListPresenter additionalExerciseDataListPresenter, User user, Context context);
}
