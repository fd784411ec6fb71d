package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

/**
 * Open and complete list contract with filter parameters.
 */
public interface IOpenCompletePresenter {
    void listDetailofUser(User user, String associate, String memberAgreement, String note, String tags);

    void deleteUserTaskItem(User user, String task, String id, String associate, String memberAgreement, String tags);

    /**
     * Updates one task item, identified by type and id.
     */
    void UpdateUserTaskItem(User user, String name, String iD, String type, String task, String id);
}
