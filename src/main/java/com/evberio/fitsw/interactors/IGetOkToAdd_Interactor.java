package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GetOkToAddPresenter;

/**
 * Interface to call web API for get ok list to add
 */

public interface IGetOkToAdd_Interactor {

    /**
     * The implementation sends name as the type parameter.
     */
    void callWebserviceToCheckLimits(final GetOkToAddPresenter ok_to_add_presenter, User user, String name, Context context);
}
