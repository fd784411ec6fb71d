package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IPrecreatedListener;
import com.evberio.fitsw.model.User;

/**
 * Loads the precreated exercises and foods; results go to the IPrecreatedListener.
 */
public interface IPrecreated_Interactor {

    /**
     * The outcome of the exercises call arrives through the given listener, never as a return
     * value.
     */
    void callWebserviceToGetPrecreatedExercises(IPrecreatedListener precreatedListener, User user, Context context);

    void callWebserviceToGetPrecreatedFoods(IPrecreatedListener precreatedListener, User user, Context context);
}
