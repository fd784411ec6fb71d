package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.ListDashboard;
import com.evberio.fitsw.model.User;

/**
 * The pictures screen: loads its client list and reacts to a chosen client.
 */
public interface IPicturePresenter {

    void loadInitialScreen(User user);

    void onClientSelected(int position, ListDashboard listDashboard);
}
