package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ClientUpdateAddGoals;

/**
 * Results of updating a client's goals, password or profile.
 */
public interface IClientGoalUpadateFinshListner {
    /**
     * The same callback serves goal, password and profile updates alike.
     */
    void onValidDetails(ClientUpdateAddGoals item, String message);
    void onInvalidDetails(String message);
    void onError(String message);
}
