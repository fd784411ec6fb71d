package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListDashboard;

/**
 * Results of the client list calls.
 */
public interface IListDashboardFinshListner {
    /**
     * Shared by all the client list calls; listDashboard holds the list.
     */
    void onValidDetails(ListDashboard listDashboard);
    void onInvalidDetails(String message);
    void onError(String message);
}
