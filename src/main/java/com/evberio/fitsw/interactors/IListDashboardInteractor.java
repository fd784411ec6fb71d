/*
 * Declares the client list web calls: load the list with its inclusion flags, delete a client and
 * load one client's details. Each call takes the listener that receives the outcome.
 */
package com.evberio.fitsw.interactors;

import android.content.Context;

import com.evberio.fitsw.listeners.IListDashboardFinshListner;
import com.evberio.fitsw.model.User;

/**
 * Client list web calls; results are delivered to the IListDashboardFinshListner.
 */
public interface IListDashboardInteractor {

    /**
     * includeDefaults has no counterpart in IListDashboardPresenter.listDetailofUser, so callers
     * of that presenter method cannot set it.
     */
    void callWebserviceToGetUserListDetail(IListDashboardFinshListner finishListener, User user, Context context, String includeFavorites, String includeAllClients, String includeDefaults, String excludeID, String getMessages, String additionalData);

    void callWebserviceToGetUserItemDelete(IListDashboardFinshListner finishListener, User user, Context context, String clientId);

    void callWebserviceToGetClientDetails(IListDashboardFinshListner finishListener, User user, Context context, String clientId);
}
