/*
 * Declares the client list presenter: load the list, load users for assessments, delete a client
 * and fetch one client's details, each given the signed-in User.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Client list actions; results go to the IListDashboardfragmentView.
 */
public interface IListDashboardPresenter {

    /**
     * Loads the client list; the five flags are passed to the list call as given.
     */
    void listDetailofUser(User user, String includeFavorites, String includeAllClients, String excludeID, String getMessages, String additionalData);

    void listAssessmentListUsers(User user);

    void deleteUser(User user, String clientId);

    void getClientDetails(User user, String clientId);
}
