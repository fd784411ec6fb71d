package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.PrecreatedData;

/**
 * Results of loading the precreated exercises or foods.
 */
public interface IPrecreatedListener {
    /**
     * Serves both the exercises and the foods call; precreatedData holds either.
     */
    void onValidData(PrecreatedData precreatedData);
    void onInvalidData(String message);
    void onError(String message);
}
