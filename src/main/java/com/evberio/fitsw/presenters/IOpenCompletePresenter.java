/*
 * Declares calls to list a client's task items and to delete or update one.
 */
package com.evberio.fitsw.presenters;

import com.evberio.fitsw.model.User;

public interface IOpenCompletePresenter {
    void listDetailofUser(User user, String clientId, String display, String eventTypeCapPlural, String showEventDetails);

    /**
     * Delete takes eventId before eventType and adds recurId, while update takes them in reverse
     * order.
     */
    void deleteUserTaskItem(User user, String clientId, String display, String eventId, String eventType, String recurId);

    /**
     * Updates one task item, identified by event type and id.
     */
    void UpdateUserTaskItem(User user, String clientId, String display, String eventType, String eventId, String complete);
}
