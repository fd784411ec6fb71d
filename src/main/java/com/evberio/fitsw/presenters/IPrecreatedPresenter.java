/*
 * Declares calls loading a user's precreated exercises and precreated foods.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IPrecreatedPresenter {

    void getPrecreatedExercises(User user);

    void getPrecreatedFoods(User user);
}
