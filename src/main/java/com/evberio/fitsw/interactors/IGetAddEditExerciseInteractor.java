/*
 * Declares the web calls behind adding and editing exercises in a group. It fetches the group's
 * exercises for an action, saves one exercise with its sets, reps, weight, rest and equipment, and
 * deletes an exercise. Every call reports back to the AddEditExercisePresenter passed in.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.AddEditExercisePresenter;

/**
 * Exercise group web calls of the add/edit exercise screen; results go to the presenter.
 */
public interface IGetAddEditExerciseInteractor {

    void callWebserviceToGetGroupExercise(AddEditExercisePresenter presenter, User user, String action, Context context);

    void callWebserviceToUpdate_AddGroupExercise(AddEditExercisePresenter presenter, User user, String id, String memberId, String programTaskId, String exerciseGroupId, String exerciseId, String sets, String reps, String weight, String rest, String equipments, Context context);

    void callWebserviceToGetExerciseListItemDelete(AddEditExercisePresenter presenter, User user, String exerciseId, String defaultItem, Context context);
}
