package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.MyTrainerData;

/**
 * Results of loading the client's trainer.
 */
public interface IMyTrainerListener {
    /**
     * Called with the client's trainer data once it has loaded.
     */
    void onValidTrainerData(MyTrainerData myTrainerData);
    void onInvalidTrainerData(String message);
    void onError(String message);
}
