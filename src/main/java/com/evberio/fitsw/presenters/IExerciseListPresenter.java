/*
 * Declares one call deleting a user's exercise item, passing a defaultItem string along.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IExerciseListPresenter {


    void deleteUserTaskItem(User user, String exerciseItemId, String defaultItem);

}
