package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.ExerciseListPresenter;

/**
 * Interface to call web API for Exercise List
 */
public interface IExerciseListInteractor {

    /**
     * Deletes an exercise list item, identified by plan task id and workout id.
     */
    void callwebservicetogetexerciselistitem_delete(final ExerciseListPresenter listPresenter, User user, String id_exercise, String default_item, Context context);
}
