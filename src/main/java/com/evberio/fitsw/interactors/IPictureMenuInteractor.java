package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.User;

/**
 * Loads the client list of the pictures screen.
 */
public interface IPictureMenuInteractor {

    /**
     * Unlike the dashboard call, this one takes no filter flags.
     */
    void callWebserviceToGetUserListDetail(IListDashboardFinshListner iListDashboardFinshListner, User user, Context context);
}
