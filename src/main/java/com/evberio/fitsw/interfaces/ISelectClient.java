/*
 * Notified when a client entry from a ListDashboard is checked in a list.
 */
package com.evberio.fitsw.interfaces;

import com.evberio.fitsw.model.ListDashboard;

public interface ISelectClient {

    void onCheckClicked(ListDashboard.ListDashboard_Detail listDashboard_detail);

}
