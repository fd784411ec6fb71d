package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.TrainerDashboard;

/**
 * Results of the trainer list calls.
 */
public interface ITrainerListFinishListener {
    /**
     * Shared by all the trainer list calls; result holds the list.
     */
    void onValidDetails(TrainerDashboard result);
    void onInvalidDetails(String message);
    void onError(String message);
}
