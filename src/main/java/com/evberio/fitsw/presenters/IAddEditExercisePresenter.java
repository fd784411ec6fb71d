/*
 * Declares a single call fetching every exercise group name for a user.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IAddEditExercisePresenter {


    void get_all_exercise_group_name(User user,String action);

}
