/*
 * Receives trainer load, add and edit outcomes; a valid result arrives with the action string it
 * was requested for.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.TrainerAddUpdateDashboard;

/**
 * Results of loading, adding and editing a trainer. After an add the result may be null.
 */
public interface ITrainerDetailFinishListener {
    void onValidDetails(TrainerAddUpdateDashboard result, String action);
    void onInvalidDetails(String message);
    void onError(String message);
}
