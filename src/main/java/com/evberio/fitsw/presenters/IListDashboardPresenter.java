package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Client list actions; results go to the IListDashboardfragmentView.
 */
public interface IListDashboardPresenter {

    /**
     * Loads the client list; the five flags are passed to the list call as given.
     */
    void listDetailofUser(User user, String associate, String memberAgreement, String note, String tags, String sort);

    /**
     * Takes no filter values; only the user is passed, unlike listDetailofUser.
     */
    void listAssessmentListUsers(User user);

    /**
     * Returns nothing; the outcome goes back through the view.
     */
    void deleteUser(User user, String id);

    void getClientDetails(User user, String clientId);
}
