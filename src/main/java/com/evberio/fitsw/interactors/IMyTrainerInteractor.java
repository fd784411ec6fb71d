/*
 * Declares one call that fetches the user's trainer data and reports the results to an
 * IMyTrainerListener.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IMyTrainerListener;
import com.evberio.fitsw.model.User;

public interface IMyTrainerInteractor {

    void callWebserviceToGetTrainerData(final IMyTrainerListener iMyTrainerListener, User user, Context context);
}
