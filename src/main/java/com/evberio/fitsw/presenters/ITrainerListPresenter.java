/*
 * Declares calls to list trainers, list assignable ones, and delete one by id.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface ITrainerListPresenter {

    void listTrainerDetail(User user);

    void getAssignableTrainers(User user);

    void deleteTrainer(User user, String trainer_id);
}
