/*
 * Declares paired select and deselect callbacks for dashboard client rows.
 */
package com.evberio.fitsw.listeners;

import com.evberio.fitsw.model.ListDashboard;

public interface ISelectClientListener {

    void clientSelected(ListDashboard.ListDashboard_Detail client);
    void clientDeselected(ListDashboard.ListDashboard_Detail client);
}
