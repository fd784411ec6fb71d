/*
 * Declares one call loading the additional exercise data list for a user.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IAdditionalExerciseDataListPresenter {

    void getAdditionalExerciseDataListDetail(User user);
}
