/*
 * Declares one call fetching the user's trainer data.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IMyTrainerPresenter {


    void getMyTrainerData(User user);
}
