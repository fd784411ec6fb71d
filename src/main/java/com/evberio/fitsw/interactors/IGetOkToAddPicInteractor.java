package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.model.User;
import com.evberio.fitsw.presenters.GetOkToAddPicPresenter;

/**
 * Interface to call web API for get ok to add picture
 */


public interface IGetOkToAddPicInteractor {

    /**
     * Implemented as (id, type). The parameter names here are used unchanged by the
     * implementation.
     */
    void callWebserviceToCheckLimitsPic(final GetOkToAddPicPresenter getOkToAddPicPresenterPic, User user, String einstellungAlta, String einstellungNew, Context context);
}
